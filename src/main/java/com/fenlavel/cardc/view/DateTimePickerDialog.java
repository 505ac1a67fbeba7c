/*
 * Builds its content from the views_date_time_picker layout, holding a DatePicker and a 24-hour
 * TimePicker. Both are filled from the given epoch time in the device's default time zone. The
 * positive button reads them back through a Calendar in the same zone. If no listener is set, the
 * click only closes the dialog.
 */
package com.fenlavel.cardc.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.fenlavel.cardc.R;

import java.util.Calendar;

/**
 * Picks a date and a time of day in one dialog. It opens at the given time; 确定 hands the picked
 * moment (epoch milliseconds, seconds zeroed) to the OnDateTimeSetListener.
 */
public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private OnDateTimeSetListener mOnDateTimeSetListener;

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, long date);
    }

    public DateTimePickerDialog(Context context, long date) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.views_date_time_picker, null);
        mDatePicker = (DatePicker) view.findViewById(R.id.views_picker_date);
        mTimePicker = (TimePicker) view.findViewById(R.id.views_picker_time);
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the pickers show local wall-clock
        // time for date.
        calendar.setTimeInMillis(date);
        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        mTimePicker.setIs24HourView(true);
        // setHour and setMinute exist from API level 23, so this constructor needs that level or
        // later.
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
        setView(view);
        // The dialog is its own positive-button listener. The negative button gets no listener, so
        // it only dismisses.
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        mOnDateTimeSetListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mOnDateTimeSetListener != null) {
            // Clearing focus makes a picker commit a value still being typed into one of its
            // fields, so that value is read below.
            mDatePicker.clearFocus();
            mTimePicker.clearFocus();
            Calendar calendar = Calendar.getInstance();
            // Seconds and milliseconds are zeroed, so an unchanged dialog opened at 10:15:42.500
            // hands back 10:15:00.000 on the same day.
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                    mTimePicker.getHour(), mTimePicker.getMinute(), 0);
            calendar.set(Calendar.MILLISECOND, 0);
            mOnDateTimeSetListener.OnDateTimeSet(this, calendar.getTimeInMillis());
        }
    }
}
