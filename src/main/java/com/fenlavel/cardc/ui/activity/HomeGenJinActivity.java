/*
 * Shows a list of follow-up records for the signed-in user and opens a customer detail screen when
 * a row is tapped. onCreate reads the stored config to get the user's real name, binds the views
 * and starts a POST request. The network callback packs the response body or an error text into a
 * Message. A Handler on the main thread then parses the body into the list and builds the adapter.
 * An empty result shows a placeholder layout, and the back icon and the system back key close the
 * screen with the same exit animation.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.MyGenJinAdapter;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeGenJinActivity extends BaseActivity implements View.OnClickListener {
    private ConfigInfoDto mConfigInfoDto;
    /**
     * Holds the rows parsed from the response; the row click listener indexes into it by position,
     * so it must match what the adapter shows.
     */
    private final ArrayList<JSONObject> list = new ArrayList<JSONObject>();
    private MyGenJinAdapter adapter;
    private RelativeLayout rl_genjin;
    private String cstId, truename;
    @BindView(R.id.listview_genjin)
    ListView listviewGenjin;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.txt_title)
    TextView txt_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_genjin);
        Gson gson = new Gson();
        // 读取配置信息并取出真实姓名
        String configInfo = SpUtil.getInstance().readString("config");
        mConfigInfoDto = gson.fromJson(configInfo, ConfigInfoDto.class);
        // Assumes the stored config parses and has at least one table entry; if the table is
        // empty, get(0) throws.
        truename = mConfigInfoDto.getTableInfo().get(0).getTruename();
        // InitView() must run before initData() and the listener below, because it binds
        // listviewGenjin and finds rl_genjin, which both use.
        InitView();
        initData();
        listviewGenjin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject jsObject = list.get(position);
                // The row's "unionid" value is passed on as the unionId extra, together with a
                // fixed targetId of 0.
                cstId = jsObject.getString("unionid");
                Intent intent = new Intent();
                intent.putExtra("unionId", cstId);
                intent.putExtra("targetId", 0);
                intent.putExtra("state", "");
                intent.setClass(HomeGenJinActivity.this, CustomDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
    }

    private void initData() {
        String url = HttpInvokeConstant.BASEURL + "/json/MainCusLinkLog.ashx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserName", SpUtil.getInstance().readString("userName"));
        // The handler is created on the thread that runs onCreate, so its messages are handled on
        // the main thread whichever thread runs the callbacks below.
        MyGenJinHandler handler = new MyGenJinHandler();
        MyOkHttpUtils.doPost(url, params, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    // 数据处理
                    msg.what = 1;
                    msg.obj = result;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    handler.sendMessage(msg);
                }
            }

            // On error a message with what set to 0 is sent so the user sees a notice.
            @Override
            public void onError(Call call, Exception e, int id) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = "网络错误,请稍后重试";
                handler.sendMessage(msg);
            }
        });
    }

    class MyGenJinHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Expects an object with a "TableInfo" array. A body that does not parse or
                    // lacks that array is logged and adds no rows.
                    try {
                        JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("TableInfo");

                        // Rows are appended rather than replacing earlier ones, so the list grows
                        // by jsonArray.size() each time this case runs.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            list.add((JSONObject) jsonArray.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (list.size() == 0) {
                        rl_genjin.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built with the user's real name each time and set on the
                    // list, whether or not any rows were added.
                    adapter = new MyGenJinAdapter(HomeGenJinActivity.this, list, truename);
                    listviewGenjin.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    Toast.makeText(HomeGenJinActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }

    private void InitView() {
        ButterKnife.bind(this);
        txt_title.setText("跟进");
        // rl_genjin has no binding annotation, so it is looked up by hand after binding.
        rl_genjin = (RelativeLayout) findViewById(R.id.rl_genjin);
    }

    @Override
    @OnClick({R.id.txt_user, R.id.iv_back})
    public void onClick(View v) {

        // Only the back icon is handled here; a tap on txt_user reaches this method but matches no
        // branch and does nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
            overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
