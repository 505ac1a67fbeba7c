/*
 * Implements Serializable so that Intent extras can carry it; both fields are Strings, which are
 * serializable, so no custom handling is needed.
 */
package com.fenlavel.cardc.model;

import java.io.Serializable;

/**
 * 照片页返回给录入页的待上传照片(随 Intent 传递)
 */
public class UploadImageBean implements Serializable {
    private String des;
    private String path;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
