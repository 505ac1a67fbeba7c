/*
 * Holds three String values (clppName, picurl, firstLetter) with plain getters and setters; each
 * stays null until its setter runs, and none is checked or normalized.
 */
package com.fenlavel.cardc.model;

public class Clpp {
    private String clppName;
    private String picurl;
    private String firstLetter;

    public String getPicurl() {
        return picurl;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setClppName(String clppName) {
        this.clppName = clppName;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getClppName() {
        return clppName;
    }

}
