/*
 * Plain holder pairing a local photo path with the certificate's name; both fields stay null until
 * their setters are called.
 */
package com.fenlavel.cardc.model;

/**
 * 待上传的证件照片: 本地路径与证件名称
 */
public class CertificateImageBean {
    private String path;
    private String description;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
