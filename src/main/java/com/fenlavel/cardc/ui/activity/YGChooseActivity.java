/*
 * Shows the strings from the "data" extra as a pick list and returns the choice to the caller. The
 * "code" extra, parsed as an integer, is the result code for every exit. Tapping a row puts the
 * row's text ("select") and index ("select_position") on the launching intent and returns it. The
 * back button returns a new empty intent, and the back key returns the launching intent as
 * received.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class YGChooseActivity extends BaseActivity {

    private int code;
    ListView lv_yg;

    ArrayList<String> data = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.chooseyg);
        lv_yg = (ListView) findViewById(R.id.lv_yg);
        data = getIntent().getStringArrayListExtra("data");
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("所属员工");
        // The extra must hold decimal integer text; anything else makes Integer.valueOf throw
        // NumberFormatException during onCreate.
        code = Integer.valueOf(getIntent().getStringExtra("code"));

        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this,
                R.layout.layout_genjin_all, R.id.textView1, data);
        lv_yg.setAdapter(arr_adapter);
        // A cache color hint of 0 is transparent, so the list background shows through while
        // scrolling.
        lv_yg.setCacheColorHint(0);
        lv_yg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                TextView t = (TextView) view.findViewById(R.id.textView1);
                // Reusing the launching intent means the result also carries every extra the
                // caller sent, such as "data" and "code".
                Intent intent = getIntent();
                String str = t.getText().toString();
                intent.putExtra("select", str);
                intent.putExtra("select_position", position);
                // Every exit reports the same caller-supplied code, so the caller tells a choice
                // from a cancel by the "select" extras, not by the code.
                setResult(code, intent);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(code, intent);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent = getIntent();
        // The back key is taken here so the result is set first; returning true stops the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(code, intent);
            finish();
            overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
