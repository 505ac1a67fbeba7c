/*
 * Throttles clicks with one timestamp shared across the whole app.
 */
package com.fenlavel.cardc.utils;

/**
 * 防重复点击: 距上次点击满 1 秒时返回 true(可以响应)
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is stored on every call, even a rejected one. Taps at 0, 600 and 1300 ms give
        // true, false and false, because each gap is measured from the previous tap.
        lastClickTime = curClickTime;
        return flag;
    }
}
