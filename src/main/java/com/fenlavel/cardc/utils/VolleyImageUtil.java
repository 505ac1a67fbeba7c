/*
 * Builds an absolute image URL by putting HttpInvokeConstant.BASEURL in front of relative paths,
 * then appends width and height. For example, "/a.jpg" with 100 and 200 gives BASEURL +
 * "/a.jpg?width=100&height=200". A URL that already has "?" gets "&width=..." instead.
 */
package com.fenlavel.cardc.utils;

import com.fenlavel.cardc.constant.HttpInvokeConstant;

/**
 * 图片地址: 相对地址拼上服务器地址, 并带上要显示的宽高(像素)
 */
public class VolleyImageUtil {

    public static String formateImageUrl(String url, int width, int height) {
        if (!url.startsWith("http")) {
            url = HttpInvokeConstant.BASEURL + url;
        }
        return url + (url.contains("?") ? "&" : "?") + "width=" + width + "&height=" + height;
    }
}
