/*
 * Static helpers that show an AlertDialog or DatePickerDialog and write the picked value straight
 * into a TextView. Both year-month entry points share showYM. It opens on today's date and writes
 * only the year and month, dropping the day.
 */
package com.fenlavel.cardc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 常用对话框: 列表选择、提示、年月选择
 */
public class DialogUtils {

    /** 列表选择, 选中项写入 tv */
    public static void showDialogList(Context context, String title, final String[] items, final TextView tv) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row in items, so the TextView gets
                        // exactly that string.
                        tv.setText(items[which]);
                    }
                })
                .show();
    }

    /** 提示框 */
    public static void showToastDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /** 选择年月, 以 "yyyy-MM" 写入 tv; theme 为 AlertDialog 的主题 */
    public static void setDateWithYM(Activity activity, TextView tv, int theme) {
        showYM(activity, tv, theme, false);
    }

    /** 同 setDateWithYM, 但不能选今天以后的日期(上牌、出厂等) */
    public static void setDateWithYMthisYear(Activity activity, TextView tv, int theme) {
        showYM(activity, tv, theme, true);
    }

    private static void showYM(Activity activity, final TextView tv, int theme, boolean untilNow) {
        // The picker opens on the current year, month and day.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, theme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run from 0 to 11, so month 2 is written as "-03"; %02d pads
                // one-digit months with a zero.
                tv.setText(String.format(Locale.getDefault(), "%d-%02d", year, month + 1));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (untilNow) {
            // Caps the picker at the current moment, so later dates cannot be chosen.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }
}
