/*
 * Stores strings and booleans in one private SharedPreferences file, reached through the
 * application context held by MyApplication, so any class can use it once that context is set.
 * Writing the "baseurl" key also pushes the value into HttpInvokeConstant, so later requests use
 * the new server. Reads return "" or false when a key is absent.
 */
package com.fenlavel.cardc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.constant.HttpInvokeConstant;

/**
 * 本地存储(SharedPreferences), 用 MyApplication 的 applicationContext
 */
public class SpUtil {

    private static final String SP_NAME = "cardc_sp";
    private static final SpUtil instance = new SpUtil();

    private SpUtil() {
    }

    public static SpUtil getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        // Android keeps one SharedPreferences object per file name, so looking it up on each call
        // returns the same shared object.
        return MyApplication.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void write(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a readString right
        // after this already sees the value.
        sp().edit().putString(key, value).apply();
        //服务器地址变了, 接口地址跟着变
        if ("baseurl".equals(key)) {
            HttpInvokeConstant.setBaseUrl(value);
        }
    }

    public void write(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String readString(String key) {
        return sp().getString(key, "");
    }

    public boolean readBoolean(String key) {
        return sp().getBoolean(key, false);
    }
}
