/*
 * Small helpers for order numbers and amounts: a timestamp-based number, a balance check and a
 * test for the money format.
 */
package com.fenlavel.cardc.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 编号与金额输入
 */
public class Utils {
    /**
     * The pattern is digits, an optional point, then zero to two digits. "12", "12.", "12.5" and
     * "12.34" match; ".5" and "12.345" do not.
     */
    private static final Pattern POINT_NUMBER = Pattern.compile("^\\d+\\.?\\d{0,2}$");

    /** 委托编号: 当前时间到毫秒 */
    public static String createStockNumber() {
        // Gives 17 digits, from the year down to milliseconds. Two calls within the same
        // millisecond return the same number.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /** 余额 yue 不小于本次金额 benci 时为 true */
    public static boolean cpmpare(BigDecimal yue, BigDecimal benci) {
        return yue.compareTo(benci) >= 0;
    }

    /** 金额输入: 数字, 最多两位小数 */
    public static boolean isOnlyPointNumber(String number) {
        return POINT_NUMBER.matcher(number).matches();
    }
}
