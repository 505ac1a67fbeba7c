/*
 * Date-range dialog: two DatePickers from views_double_date_picker, both opening at the given
 * year, month and day. The constructor can hide the day column of both pickers. 确定 reads both
 * pickers in onClick and passes their values to the callback. 取消 has no listener, so it only
 * closes the dialog. The dialog does not check whether the start date comes before the end date;
 * that is left to the callback.
 */
package com.fenlavel.cardc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.fenlavel.cardc.R;

/**
 * Picks a date range: a start and an end DatePicker side by side, both opening at the given date.
 * 确定 hands both pickers and their year, month (0-based) and day to the OnDateSetListener.
 */
public class DoubleDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker mDatePickerStart;
    private final DatePicker mDatePickerEnd;
    private final OnDateSetListener mCallBack;

    public interface OnDateSetListener {
        void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth,
                       DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth);
    }

    /**
     * @param isDayVisible false hides the day column of both pickers
     */
    public DoubleDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year,
                                  int monthOfYear, int dayOfMonth, boolean isDayVisible) {
        super(context, theme);
        mCallBack = callBack;
        setButton(BUTTON_POSITIVE, "确定", this);
        // A null listener still closes the dialog, because AlertDialog dismisses on any button
        // press.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        View view = LayoutInflater.from(context).inflate(R.layout.views_double_date_picker, null);
        setView(view);
        mDatePickerStart = (DatePicker) view.findViewById(R.id.views_picker_start);
        mDatePickerEnd = (DatePicker) view.findViewById(R.id.views_picker_end);
        // The null change listener means values are read only once, when 确定 is pressed.
        mDatePickerStart.init(year, monthOfYear, dayOfMonth, null);
        mDatePickerEnd.init(year, monthOfYear, dayOfMonth, null);
        if (!isDayVisible) {
            // The day column is found by the platform's internal "day" id. When a picker style has
            // no such view, the lookup yields nothing, the day stays visible, and the null check
            // below skips it.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            for (DatePicker picker : new DatePicker[]{mDatePickerStart, mDatePickerEnd}) {
                View day = picker.findViewById(dayId);
                if (day != null) {
                    day.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no callback, 确定 only closes the dialog.
        if (mCallBack != null) {
            // clearFocus commits any value still being typed into a picker field, so the getters
            // return what the user sees.
            mDatePickerStart.clearFocus();
            mDatePickerEnd.clearFocus();
            mCallBack.onDateSet(mDatePickerStart, mDatePickerStart.getYear(), mDatePickerStart.getMonth(),
                    mDatePickerStart.getDayOfMonth(), mDatePickerEnd, mDatePickerEnd.getYear(),
                    mDatePickerEnd.getMonth(), mDatePickerEnd.getDayOfMonth());
        }
    }
}
