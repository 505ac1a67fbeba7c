/*
 * A mutable holder for one banner item's type, title, url and src. The plain setters accept any
 * value, null included. It mirrors the fields of AppBannerBean, so one is copied into the other
 * field by field.
 */
package com.fenlavel.cardc.homebanner;

/**
 * 首页轮播图一项
 */
public class ImageInfo {
    private String type;
    private String title;
    private String url;
    private String src;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
