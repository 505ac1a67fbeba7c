/*
 * Carries one push message as plain strings. Each setter stores its argument unchecked, so every
 * field is null until its setter runs.
 */
package com.fenlavel.cardc.dto;

/**
 * 阿里推送的dto
 */
public class AliPushDto {

    private String type;
    /**
     * Web_url and webUrl are separate fields. Setting one through its setter leaves the other
     * null, so a reader must use the getter that matches the field that was set.
     */
    private String Web_url;
    private String webUrl;


    private String HD_title;
    private String nowtime;
    private String HD_content;

    public String getWeb_url() {
        return Web_url;
    }

    public void setWeb_url(String web_url) {
        this.Web_url = web_url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getHD_title() {
        return HD_title;
    }

    /**
     * The parameter shadows the field, so this. is needed here; without it the assignment would
     * hit the parameter and the field would stay null.
     */
    public void setHD_title(String HD_title) {
        this.HD_title = HD_title;
    }

    public String getNowtime() {
        return nowtime;
    }

    public void setNowtime(String nowtime) {
        this.nowtime = nowtime;
    }

    public String getHD_content() {
        return HD_content;
    }

    public void setHD_content(String HD_content) {
        this.HD_content = HD_content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
