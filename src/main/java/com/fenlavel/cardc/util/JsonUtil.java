/*
 * Reads values from fastjson objects and maps server replies onto beans, unwrapping the first row
 * when the reply carries a TableInfo array.
 */
package com.fenlavel.cardc.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

/**
 * JSON 取值与转对象(fastjson)
 */
public class JsonUtil {

    /** 取字符串, 没有该键或值为 null 时返回 "" */
    public static String getString(JSONObject object, String key) {
        String value = object.getString(key);
        return value == null ? "" : value;
    }

    /** 转成对象(按字段名填充); 服务器的 {"TableInfo":[{...}]} 取第一行 */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        // For example, {"TableInfo":[{"a":1},{"a":2}]} gives a bean built from {"a":1}, while a
        // reply without TableInfo is mapped whole. The reply must be a JSON object in both cases.
        JSONArray tableInfo = JSON.parseObject(json).getJSONArray("TableInfo");
        String row = tableInfo == null ? json : tableInfo.getString(0);
        // SupportNonPublicField lets fastjson fill private fields that have no setters.
        return JSON.parseObject(row, clazz, Feature.SupportNonPublicField);
    }
}
