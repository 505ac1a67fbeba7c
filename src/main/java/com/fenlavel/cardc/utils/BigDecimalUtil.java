/*
 * Does arithmetic on decimal strings and doubles through BigDecimal, so results come from exact
 * decimal values rather than binary floating point.
 */
package com.fenlavel.cardc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算(BigDecimal, 避免 double 误差)
 */
public class BigDecimalUtil {

    /** v1 - v2 */
    public static double sub(String v1, String v2) {
        // Both strings must be plain decimal numbers, or BigDecimal throws NumberFormatException.
        // The exact difference is turned back into a double only at the end.
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).doubleValue();
    }

    /** 四舍五入到 scale 位小数 */
    public static double round(double v, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // Double.toString gives the shortest decimal form. So 2.675 rounds to 2.68 at scale 2,
        // where new BigDecimal(2.675) would give 2.67.
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 比较大小: v1 小于、等于、大于 v2 时分别为 -1、0、1 */
    public static int compareTo(String v1, String v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2));
    }

    /** 去掉小数末尾的 0 和多余的小数点: "100.0" → "100", "2.50" → "2.5" */
    public static String replaceZero(String s) {
        // indexOf > 0 skips strings with no point and strings that start with one, so "100" keeps
        // its zeros.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }
}
