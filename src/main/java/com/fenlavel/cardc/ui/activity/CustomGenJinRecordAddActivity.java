/*
 * Adds a follow-up record for the customer whose id arrives in the "customID" extra, and lists
 * that customer's earlier records beneath the form. Option lists come from the "config" JSON
 * cached in SpUtil, and the user name comes from the same store. Two POST requests, one loading
 * the list and one saving the form, hand their results to a single Handler as messages. A what
 * code of 1 carries the save reply and 2 carries the parsed list. The handler turns these into a
 * result dialog or a list adapter.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.RecordDetails;
import com.fenlavel.cardc.ui.adapter.RecordListAdapter;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.utils.DateUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.DateTimePickerDialog;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.fenlavel.cardc.view.MyListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 新增跟进记录
 *
 */
public class CustomGenJinRecordAddActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_discuss_stage;
    private TextView tv_record_time;
    private ToggleButton ifdaodian;
    private TextView tv_contact_way,tv_remind_time;
    private EditText edit_remind_context;
    private EditText  lin_fa_car_genjin;
    private TextView  lin_fa_interfrom;
    private MyListView lvGenjin;
    ImageView iv_back;
    TextView txt_title;
    TextView txt_user;
    private String customid;
    /**
     * Parsed in onCreate from the cached "config" string, and read only when the contact-way or
     * stage picker opens.
     */
    private ConfigInfoDto configInfo;

    private List<RecordDetails> recordDetails = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_add_followup);
        // Read before init, because init immediately starts getRecordDetail, and that request
        // sends customid.
        customid = getIntent().getStringExtra("customID");
        configInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        init();
    }

    /**
     * The form starts with defaults that are submitted as they are unless changed: today's time
     * for both times, "电话联系", "初步沟通" and "是".
     */
    private void init() {
        lvGenjin = (MyListView) findViewById(R.id.lv_genjin);
        ifdaodian = (ToggleButton) findViewById(R.id.ifdaodian);
        txt_title= (TextView) findViewById(R.id.txt_title);
        iv_back=(ImageView) findViewById(R.id.iv_back);
        txt_user=(TextView) findViewById(R.id.txt_user);
        txt_title.setText("新增跟进");
        txt_user.setText("保存");
        iv_back.setOnClickListener(this);
        txt_user.setOnClickListener(this);

        tv_record_time = (TextView) findViewById(R.id.tv_record_time);
        tv_record_time.setText(DateUtil.getTodayTime());

        tv_contact_way = (TextView) findViewById(R.id.tv_contact_way);
        tv_contact_way.setText("电话联系");
        tv_discuss_stage = (TextView) findViewById(R.id.tv_discuss_stage);
        tv_discuss_stage.setText("初步沟通");
        tv_remind_time = (TextView) findViewById(R.id.tv_remind_time);
        tv_remind_time.setText(DateUtil.getTodayTime());
        lin_fa_interfrom = (TextView) findViewById(R.id.lin_fa_interfrom);
        lin_fa_interfrom.setText("是");
        lin_fa_car_genjin = (EditText) findViewById(R.id.lin_fa_car_genjin);
        edit_remind_context = (EditText)findViewById(R.id.edit_remind_context);
        lin_fa_interfrom.setOnClickListener(this);
        tv_record_time.setOnClickListener(this);
        tv_contact_way.setOnClickListener(this);
        tv_discuss_stage.setOnClickListener(this);
        tv_remind_time.setOnClickListener(this);
        getRecordDetail();
    }

    /**
     * The server gets the text currently shown in each field, so the values picked in dialogs
     * reach it through those TextViews.
     */
    private void submitData(){
        String url = HttpInvokeConstant.BASEURL + "/json/ERPLinkLog_Add.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("CustomId", customid);
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("linkresult", lin_fa_car_genjin.getText().toString());
        params.put("tixing", lin_fa_interfrom.getText().toString());
        // The toggle is sent as the string "1" when checked and "0" when not.
        if (ifdaodian.isChecked()){//是否到店
            params.put("shifoudaodian", "1");
        }else {
            params.put("shifoudaodian", "0");
        }
        params.put("linktime", tv_record_time.getText().toString());
        params.put("tixingtime", tv_remind_time.getText().toString());
        params.put("tixingcontent", edit_remind_context.getText().toString());
        params.put("shangjijieduan", tv_discuss_stage.getText().toString());
        params.put("linktype", tv_contact_way.getText().toString());
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Shown as a reply with "错误" in it.
                handler.sendMessage(handler.obtainMessage(1, "网络错误,请稍后重试"));
            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                // Nothing in this block can throw, so every reply goes out as what=1, and the
                // handler decides between success and error from the reply text.
                try {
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
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled on
     * the UI thread, where views may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the screen was left shows nothing.
            if (isFinishing()) {
                return;
            }
            switch (msg.what){
                case 1:
                    // Matching on "成功" and "错误" is a plain substring test on the raw reply, so a
                    // reply containing neither word shows no dialog at all.
                    if (msg.obj.toString().contains("成功")){
                        MyAppThemeDialog.MyBuilder mAlertDialog = new MyAppThemeDialog.MyBuilder(CustomGenJinRecordAddActivity.this);
                        mAlertDialog.setTitle("友情提示").setMessage("提交操作成功!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming success opens the customer detail screen for the same
                                // id, passed as "unionId", and closes this form, so pressing back
                                // will not return to it.
                                Intent in = new Intent();
                                in.setClass(CustomGenJinRecordAddActivity.this, CustomDetailActivity.class);
                                in.putExtra("unionId",customid);
                                startActivity(in);
                                finish();
                                overridePendingTransition(R.anim.uptodown,R.anim.dismiss2);
                            }
                        }).show();
                    }else if (msg.obj.toString().contains("错误")){
                        MyAppThemeDialog.MyBuilder mAlertDialog = new MyAppThemeDialog.MyBuilder(CustomGenJinRecordAddActivity.this);
                        mAlertDialog.setTitle("系统提示").setMessage(msg.obj.toString()).setPositiveButton("我知道了",null).show();
                    }
                    break;
                case 2:
                    // Replaces the empty initial list. A new adapter is built each time, and it is
                    // given the URL used to look up true names.
                    recordDetails = (List<RecordDetails>) msg.obj;
                    RecordListAdapter recordAdapter = new RecordListAdapter(CustomGenJinRecordAddActivity.this, recordDetails, HttpInvokeConstant.BASEURL + "/json/returnTrueName.ashx");
                    lvGenjin.setAdapter(recordAdapter);
                    lvGenjin.setCacheColorHint(0);
                    lvGenjin.setBackgroundColor(Color.WHITE);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_user:
                submitData();
                break;
            case R.id.tv_record_time:
                setTime(tv_record_time);
                break;
            case R.id.lin_fa_interfrom:
                // Both choices are fixed here. The other pickers take their choices from the
                // server config.
                final String[] interfroms = { "是", "否" };
                final TextView tv_interfrom = lin_fa_interfrom;
                DialogUtils.showDialogList(CustomGenJinRecordAddActivity.this, "是否提醒", interfroms, tv_interfrom);
                break;
            case R.id.tv_contact_way:
                // The options are the comma-separated genjinfangshi value of the first TableInfo
                // entry, so "a,b,c" gives three choices. An empty config string gives one empty
                // choice.
                final String[] contacts=configInfo.getTableInfo().get(0).getGenjinfangshi().split(",");
                final TextView tv_contact_way1 = tv_contact_way;
                DialogUtils.showDialogList(CustomGenJinRecordAddActivity.this, "联系方式", contacts, tv_contact_way1);
                break;
            case R.id.tv_discuss_stage:
                final String[] discusses=configInfo.getTableInfo().get(0).getShangjijieduan().split(",");
                final TextView tv_discuss_stage1 = tv_discuss_stage;
                DialogUtils.showDialogList(CustomGenJinRecordAddActivity.this, "商机阶段", discusses, tv_discuss_stage1);
                break;
            case R.id.tv_remind_time:
                setTime(tv_remind_time);
                break;
        }
    }

    /**
     * The picker opens at the current time, and whatever the user confirms overwrites the given
     * TextView in getStringDate's format.
     */
    private void setTime(final TextView tv) {//设置时间
        DateTimePickerDialog dialog=new DateTimePickerDialog(this, System.currentTimeMillis());
        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(AlertDialog dialog, long date) {
                String times = getStringDate(date);
                tv.setText(times);
            }
        });
        dialog.show();
        // This comes after show() because an AlertDialog's buttons are created only when the
        // dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(CustomGenJinRecordAddActivity.this,R.color.theme));
    }

    /**
     * Formats epoch milliseconds in the device's default time zone. For example, 0 in a UTC zone
     * gives "1970-01-01 00:00:00", the same pattern as the default times set in init.
     */
    public static String getStringDate(Long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(date);
        return sdf.format(d);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the form without saving anything, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
        }
        return false;
    }

    private void getRecordDetail(){
        String url = HttpInvokeConstant.BASEURL + "/json/ERPLinkLog_List.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("customid", customid);
        params.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 2;

                    // Only the "TableInfo" array is used. If that key is missing, or the reply is
                    // not JSON, the catch sends what=0, which has no case in the handler, so the
                    // list stays empty.
                    JSONObject o = JSON.parseObject(result);
                    JSONArray jsonArray = (JSONArray) o.get("TableInfo");//表TableInfo
                    msg.obj = JSON.parseArray(jsonArray.toString(), RecordDetails.class);

                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    handler.sendMessage(msg);
                }


            }
        });
    }
}
