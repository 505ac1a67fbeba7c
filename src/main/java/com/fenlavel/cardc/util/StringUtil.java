/*
 * String helpers: a null-or-empty test, copying an array into a list, and a check that text parses
 * as a JSON object or array.
 */
package com.fenlavel.cardc.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 字符串
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static ArrayList<String> StringTOArrayList(String[] arr) {
        // A new ArrayList is built, so the returned list can grow, unlike the fixed-size view from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(arr));
    }

    /** 是否是 JSON 对象或数组(服务器出错时回的是文字) */
    public static boolean isJson(String str) {
        if (isEmpty(str)) {
            return false;
        }
        try {
            // Plain values such as 123 parse, but they are neither JSONObject nor JSONArray, so
            // they give false. Text that cannot be parsed ends up in the catch.
            Object json = JSON.parse(str);
            return json instanceof JSONObject || json instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }
}
