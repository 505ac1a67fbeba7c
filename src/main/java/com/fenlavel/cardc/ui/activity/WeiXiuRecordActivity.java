/*
 * Lists maintenance and repair query records for the car whose id comes in the carId extra.
 * initData posts carid, page 1 and the stored userName, and the response reaches TestHandler as a
 * Message. The handler parses TableInfo and refills the shared list. It sets a new
 * MyWeiXiuAdapter, or shows the no-records text when no rows came back. onRestart calls initData
 * again, so the records refresh whenever the user returns to this screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.utils.SpUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 维修记录
 */
public class WeiXiuRecordActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.lv_weixiurecord)
    ListView lvWeixiurecord;
    @BindView(R.id.text_zanwu2)
    TextView textZanwu2;

    /**
     * Replaced by a new instance on each non-empty response, and null until the first one.
     */
    private MyWeiXiuAdapter adapter;

    private final ArrayList<JSONObject> list = new ArrayList<>();
    private String carId;
    /**
     * Taken from the xingshizhengpic extra and passed on unchanged as the picurl extra of the
     * query screen.
     */
    private String picurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_weixiurecord);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        ButterKnife.bind(this);
        txt_title.setText("维修保养记录");
        txt_user.setVisibility(View.GONE);
        txt_user.setText("立即查询");
        carId = getIntent().getStringExtra("carId");
        picurl = getIntent().getStringExtra("xingshizhengpic");
        initData();
        lvWeixiurecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Only the first page is requested. The handler is created on the thread that calls initData,
     * so with the no-argument Handler constructor its messages run on that thread's looper.
     * onError sends nothing, so a failed request leaves the list as it was.
     */
    private void initData() {
        String url = HttpInvokeConstant.BASEURL+"/json/getChaxunjilu.ashx";
        Map<String,String> params = new HashMap<>();
        params.put("carid",carId);
        params.put("page","1");
        params.put("username",SpUtil.getInstance().readString("userName"));
        TestHandler handler = new TestHandler();
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String str = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try{
                    msg.what = 1;
                    msg.obj  = str;
                }catch(Exception e){
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj  = "网络错误,请稍后重试";
                }finally{
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.txt_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回按钮监听
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.txt_user:
                // 立即查询跳转
                Intent intent = new Intent(this,MaintenanceQueryActivity.class);
                intent.putExtra("title","4S店维修保养查询");
                intent.putExtra("picurl",picurl);
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    class TestHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what=1 is handled, and an empty body is skipped.
            if(msg.what==1){
                if (!msg.obj.toString().equals("")) {
                    JSONArray tableinfo;
                    // A body that is not valid JSON or has no TableInfo array ends handling here,
                    // with the list and the adapter unchanged.
                    try {
                        JSONObject json = JSON.parseObject(msg.obj.toString());
                        tableinfo = json == null ? null : json.getJSONArray("TableInfo");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (tableinfo == null) {
                        return;
                    }
                    // Cleared before filling because repeated refreshes reuse the same list.
                    list.clear();
                    for(int i=0;i<tableinfo.size();i++){
                        JSONObject object=(JSONObject) tableinfo.get(i);
                        if (!object.toString().equals("")) {
                            list.add(object);
                        }
                    }
                    // With no rows, the list view gets whatever the adapter field holds, which is
                    // null before any non-empty result, and the no-records text is shown.
                    if (list.size() == 0){
                        lvWeixiurecord.setAdapter(adapter);
                        textZanwu2.setVisibility(View.VISIBLE);
                    }else{
                        adapter = new MyWeiXiuAdapter(WeiXiuRecordActivity.this,list);
                        lvWeixiurecord.setAdapter(adapter);
                        textZanwu2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
