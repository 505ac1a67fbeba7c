package com.fenlavel.cardc.dto;

/**
 * 网页经 JS 传来的动作: type 为 "web" 时 content 是要打开的网址
 */
public class JSDto {
    private String type;
    private String title;
    private String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
