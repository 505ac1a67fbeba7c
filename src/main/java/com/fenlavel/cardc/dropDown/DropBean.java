package com.fenlavel.cardc.dropDown;

/**
 * One choice of a DropdownButton.
 */
public class DropBean {

    private final String name;

    public DropBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
