/*
 * Mutable record for one vehicle photo: a server id, a description, a path, an optional decoded
 * Bitmap and two flags. Every field is null or false until set, and nothing here keeps path and
 * bitmap in step, so callers decide which one to use.
 */
package com.fenlavel.cardc.model;

import android.graphics.Bitmap;

/**
 * 车辆照片: 服务器 id、描述(照片名)、本地路径或网址、图片, 是否已上传、是否默认图
 */
public class ImageBean {
    private String id;
    private String des;
    private String path;
    /**
     * Stores the Bitmap reference it is given; the bean neither copies nor recycles it.
     */
    private Bitmap bitmap;
    private boolean upload;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
