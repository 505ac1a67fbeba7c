/*
 * Holds one company entry: an int id, letter and title as Strings, and two int flags, all behind
 * plain accessors with no validation. The flags are ints rather than booleans, so callers test
 * numeric values; unset, they read as 0, while letter and title read as null.
 */
package com.fenlavel.cardc.model;

public class Company {

    private int id;// 保险公司id
    private String letter;// 公司名称首字母
    private String title;//  公司名称
    private int is_finish;// 是否有认证接口
    private int is_need_code;// 认证接口是否需要验证码

    public void setId(int id) {
        this.id = id;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public void setIs_need_code(int is_need_code) {
        this.is_need_code = is_need_code;
    }

    public int getId() {
        return id;
    }

    public String getLetter() {
        return letter;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public int getIs_need_code() {
        return is_need_code;
    }
}
