/*
 * Builds xUtils request parameters for a URL with the connect timeout preset to 4500 ms, which a
 * caller can still change later.
 */
package com.fenlavel.cardc.http;

import org.xutils.http.RequestParams;

public class MyRequestParams extends RequestParams {
    public MyRequestParams(String url) {
        super(url);
        setConnectTimeout(4500);//设置超时时间
    }

}
