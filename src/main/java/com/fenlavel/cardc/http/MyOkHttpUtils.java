package com.fenlavel.cardc.http;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * 表单 POST, 回调在主线程(客户端在 MyApplication 里用 ApiDns 建好)
 */
public class MyOkHttpUtils {

    /**
     * Adds each map entry as a form parameter and runs the request asynchronously through
     * execute(callback). Nothing is returned, so success and failure both arrive only through the
     * callback.
     */
    public static void doPost(String url, Map<String, String> params, StringCallback callback) {
        OkHttpUtils.post().url(url).params(params).build().execute(callback);
    }
}
