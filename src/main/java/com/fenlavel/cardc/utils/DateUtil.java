/*
 * Formats and parses server date strings with SimpleDateFormat in the default locale, and opens a
 * date picker that writes the choice into a TextView. All reading goes through parse, which uses
 * only the leading yyyy-MM-dd part, so full timestamps and bare dates both work. The formatters
 * return text they cannot read unchanged. A new formatter is made on each call, so no formatter is
 * shared between threads.
 */
package com.fenlavel.cardc.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期: 服务器时间为 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"
 */
public class DateUtil {

    /** 弹出日期选择, 选中后以 "yyyy-MM-dd" 写入 tv */
    public static void setDate(Context context, final TextView tv) {
        Calendar c = Calendar.getInstance();
        // The picker opens on the current date.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at zero, hence month + 1. Month index 2 and day 5 are
                // written as "03" and "05".
                tv.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** 当前时间 "yyyy-MM-dd HH:mm:ss" */
    public static String getTodayTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** 从 time 到现在经过的毫秒数(time 不能解析时为 0) */
    public static long getCountDownTime(String time) {
        Date date;
        try {
            // A bare "yyyy-MM-dd" fails this pattern and is retried through parse, so it counts
            // from midnight of that day.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            date = parse(time);
        }
        // The result is negative when time lies in the future.
        return date == null ? 0 : System.currentTimeMillis() - date.getTime();
    }

    /** 列表显示的日期 "yyyy-MM-dd" */
    public static String DateOut(String time) {
        return getDateFormat(time);
    }

    /** "yyyy-MM-dd" */
    public static String getDateFormat(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** "yyyy-MM" */
    public static String getDateFormatYM(String time) {
        return format(time, "yyyy-MM");
    }

    //不能解析时原样返回
    private static String format(String time, String pattern) {
        Date date = parse(time);
        // For example, "abc" comes back as "abc", while a full timestamp comes back cut down to
        // the pattern.
        return date == null ? time : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    //只取日期部分, 后面的时分秒忽略
    private static Date parse(String time) {
        try {
            // DateFormat.parse reads from the start of the text and stops after the day, so
            // trailing " HH:mm:ss" text is accepted.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
