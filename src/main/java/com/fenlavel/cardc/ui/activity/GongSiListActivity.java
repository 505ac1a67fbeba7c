/*
 * Picks a company name. Each search, run once on open and again on every keyboard search action,
 * posts the trimmed keyword. The network callback parses the reply's "data" array into Company
 * objects and sends them to the handler. The handler replaces the names list and refreshes the
 * ArrayAdapter. Tapping a row returns that name with result code 520 under "select" and closes the
 * screen. Row positions follow the most recently handled reply, because the click listener and the
 * handler share names.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.Company;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 查询公司名称 for registration: searches the registered companies by keyword; the tapped name goes
 * back with result code 520 as "select". The reply is {"data":[{id, letter, title}]}.
 */
public class GongSiListActivity extends BaseActivity {
    private static final String URL = "https://service.example/Admin/json/GongSiList.ashx";
    /**
     * This is the ArrayAdapter's backing list. handleMessage clears and refills it, so the
     * position in onItemClick indexes straight into it.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_gongsi_list);
        ((TextView) findViewById(R.id.txt_title)).setText("查询公司名称");
        etSearch = (EditText) findViewById(R.id.et_search);
        ListView lvGongsi = (ListView) findViewById(R.id.lv_gongsi);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvGongsi.setAdapter(adapter);
        lvGongsi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("select", names.get(position));
                // The caller must test for result code 520, not RESULT_OK, before reading
                // "select".
                setResult(520, intent);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query. Any other action returns false, so
                // the keyboard handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        // The first load runs with whatever the search field holds at creation, before the user
        // has typed anything.
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // Trimming means a keyword such as "  abc " is sent as "abc".
        params.put("keyword", etSearch.getText().toString().trim());
        MyOkHttpUtils.doPost(URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.obtainMessage(0, "网络错误,请稍后重试").sendToTarget();
            }

            @Override
            public void onResponse(String response, int id) {
                // Parsing happens here on the callback, not in the handler. The handler therefore
                // receives either a ready List<Company> or a text.
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = JSON.parseArray(JSON.parseObject(response).getString("data"), Company.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    // Sending from finally makes each reply produce exactly one message, whether
                    // success or error.
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Results replace the previous search instead of being appended to it.
                names.clear();
                for (Company company : (List<Company>) msg.obj) {
                    names.add(company.getTitle());
                }
                adapter.notifyDataSetChanged();
                // An empty result has already cleared the list before this toast, so earlier
                // matches disappear too.
                if (names.size() == 0) {
                    Toast.makeText(GongSiListActivity.this, "没有找到该公司", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(GongSiListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
