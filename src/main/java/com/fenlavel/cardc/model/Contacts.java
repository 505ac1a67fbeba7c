/*
 * Mutable holder for one address-book entry: a name and a phone string, both null until set.
 */
package com.fenlavel.cardc.model;

/**
 * 手机通讯录联系人
 */
public class Contacts {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
