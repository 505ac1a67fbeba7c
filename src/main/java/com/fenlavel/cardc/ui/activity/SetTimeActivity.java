/*
 * Collects a date range and hands it back to the calling screen. Tapping either date field opens a
 * DatePickerDialog set to today, and the chosen date is written into that field as zero-padded
 * yyyy-MM-dd text. 确定 checks that both fields are filled and in order, returns them with result
 * code 410, and closes with the slide-down animation. The back arrow closes the screen without
 * setting a result, so the caller sees the default canceled result.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 设置时间: picks a start and an end date (yyyy-MM-dd) and returns them with result code 410 as
 * "t1" and "t2".
 */
public class SetTimeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvStart;
    private TextView tvEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_set_time);
        ((TextView) findViewById(R.id.txt_title)).setText("设置时间");
        tvStart = (TextView) findViewById(R.id.tv_start_time);
        tvEnd = (TextView) findViewById(R.id.tv_end_time);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Both fields share one picker routine, and the tapped view itself is the target,
                // so the picked date always lands in the field that was tapped.
                pickDate((TextView) v);
                break;
            case R.id.btn_ok:
                String t1 = tvStart.getText().toString();
                String t2 = tvEnd.getText().toString();
                // If either date was never picked, a toast is shown and the screen stays open; no
                // result is set.
                if (TextUtils.isEmpty(t1) || TextUtils.isEmpty(t2)) {
                    Toast.makeText(this, "请设置起始时间/终止时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A plain string comparison gives date order only because pickDate always writes
                // fixed-width, zero-padded text. For example, month "09" sorts before "10" since
                // '0' < '1', whereas unpadded "9" would sort after "10". Equal dates pass, because
                // compareTo returns 0.
                if (t1.compareTo(t2) > 0) {
                    Toast.makeText(this, "起始时间不能晚于终止时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("t1", t1);
                intent.putExtra("t2", t2);
                // The caller must match result code 410 and read the start and end text from the
                // extras "t1" and "t2".
                setResult(410, intent);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
        }
    }

    private void pickDate(final TextView target) {
        // The dialog always opens at the current date, whatever the field already shows.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1. The %02d padding keeps the text
                // fixed-width for the comparison in onClick, and Locale.CHINA keeps the digits
                // ASCII.
                target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
