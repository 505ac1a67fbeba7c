/*
 * Picks one of two fixed colour lists by the type extra, shows it in a grid through MyColorAdapter
 * and returns the tapped name. The grid position indexes the same array that was given to the
 * adapter.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.adapter.MyColorAdapter;

/**
 * 选择颜色: extra "type" is "out" (外观) or "in" (内饰). The tapped colour goes back with result
 * code 300 as "color".
 */
public class ColorChooseActivity extends BaseActivity {
    private static final String[] OUT_COLORS = {"黑色", "白色", "银色", "灰色", "红色", "蓝色", "绿色", "黄色",
            "橙色", "香槟色", "金色", "紫色", "棕色", "其他"};
    private static final String[] IN_COLORS = {"黑色", "米黄", "米灰", "棕色", "灰色", "红色", "白色", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_color_choose);
        // Only the exact value "in" selects the interior list; "out", any other value or no extra
        // shows the exterior colours.
        boolean in = "in".equals(getIntent().getStringExtra("type"));
        final String[] colors = in ? IN_COLORS : OUT_COLORS;
        ((TextView) findViewById(R.id.txt_title)).setText(in ? "内饰颜色" : "外观颜色");
        GridView gvColor = (GridView) findViewById(R.id.gv_color);
        gvColor.setAdapter(new MyColorAdapter(this, colors));
        gvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // colors is final so the listener can read it; position 1 in the interior list
                // returns 米黄.
                intent.putExtra("color", colors[position]);
                setResult(300, intent);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setResult, so the caller gets RESULT_CANCELED and no color extra.
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
    }
}
