/*
 * Shows the follow-up records of one car. onCreate sets up the list and sends carid and username
 * to the log endpoint once. The network callback passes either the raw reply (what 1) or an error
 * text (what 0) to the handler. The handler runs on the main thread, parses the "TableInfo" array
 * into the list that the adapter shares, and then shows or hides the empty hint. Nothing here
 * clears the list; records are only ever appended.
 */
package com.fenlavel.cardc.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.TheRecordAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 跟进记录 of one car: extras "username", "carid" and "clpp" (brand, series and model). The
 * records come from ERPLinkLog_List.ashx by carid.
 */
public class GenJinRecordActivity extends BaseActivity {
    /**
     * The adapter reads this same list object, so records added in handleMessage appear only after
     * notifyDataSetChanged is called.
     */
    private final ArrayList<JSONObject> list = new ArrayList<>();
    private TextView tvEmpty;
    private TheRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_genjin_record);
        ((TextView) findViewById(R.id.txt_title)).setText("跟进记录");
        ((TextView) findViewById(R.id.tv_carname)).setText(getIntent().getStringExtra("clpp"));
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The adapter gets the list itself, not a copy, which is why handleMessage can fill the
        // list directly.
        adapter = new TheRecordAdapter(this, list);
        ((ListView) findViewById(R.id.lv_record)).setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The exit animation is set right after finish; onBackPressed uses the same pair
                // so both ways out look alike.
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("carid", getIntent().getStringExtra("carid"));
        params.put("username", getIntent().getStringExtra("username"));
        // Neither callback touches views. Each sends a Message to the handler, and the success
        // path passes the reply string unparsed.
        MyOkHttpUtils.doPost(HttpInvokeConstant.BASEURL + "/json/ERPLinkLog_List.ashx", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.obtainMessage(0, "网络错误,请稍后重试").sendToTarget();
            }

            @Override
            public void onResponse(String response, int id) {
                handler.obtainMessage(1, response).sendToTarget();
            }
        });
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // Expects a reply like {"TableInfo":[{...},{...}]}. Malformed JSON, a missing
                    // key or a non-object element throws, and the catch block handles it.
                    JSONArray jsonArray = JSON.parseObject(msg.obj.toString()).getJSONArray("TableInfo");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(jsonArray.getJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the empty hint is hidden, not shown. The refresh still
                    // displays any records added before the throw.
                    tvEmpty.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(GenJinRecordActivity.this, "数据解析失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: "TableInfo":[] leaves the list at size 0, so the hint becomes visible.
                tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                // Only onError sends what 0, so obj is the network error text shown in the toast.
                Toast.makeText(GenJinRecordActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
