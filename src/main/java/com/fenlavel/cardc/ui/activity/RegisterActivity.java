/*
 * Drives a registration screen where the user enters company, contact, password, phone and
 * SMS-code fields, requests a code and submits the form to a web service. Network callbacks and a
 * countdown worker thread report back by posting Messages to the shared handler. The handler then
 * updates the views by message code. The countdown and isSubmit fields are the state shared
 * between these paths. ButterKnife.bind in init must run before any bound view is used. onDestroy
 * stops the countdown, drops pending messages and unbinds.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.Md5Utils;
import com.fenlavel.cardc.view.CustomAlertDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 智慧二手车    注册界面activity
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_get_code_r)
    TextView tv_get_code_r;
    @BindView(R.id.edit_company_name)
    MultiAutoCompleteTextView edit_company_name;
    @BindView(R.id.edit_relation_man)
    EditText edit_relation_man;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.edit_confirm)
    EditText edit_confirm;
    @BindView(R.id.edit_phone_number_r)
    EditText edit_phone_number_r;
    @BindView(R.id.edit_confirm_code)
    EditText edit_confirm_code;

    private RelativeLayout chaxungongsi;

    private Unbinder unbinder;

    /**
     * These three views and chaxungongsi are looked up by hand in init, so the unbinder does not
     * null them.
     */
    private CheckBox check_xieyi;
    private TextView cheshangtongxieyi;
    private EditText edit_tuijianren;

    /**
     * Seconds left on the resend timer. It is volatile because the worker thread reads and
     * decrements it while the main thread resets it to 90 (message -8) or to 0 (onError,
     * onDestroy).
     */
    private volatile int countdown = 90;
    /**
     * Gate for registration. It starts true and is cleared when the confirm field loses focus with
     * a mismatched password. It is set again only by the register button's else branch.
     */
    private boolean isSubmit = true;

    /**
     * Set only in onActivityResult, from the extras of a request-4004 result.
     */
    private String spsf;
    private String spcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_register);
        init();
    }

    /**
     * The bind must come first because later lines call methods on txt_title, edit_company_name
     * and edit_confirm, which stay null until it runs.
     */
    private void init() {
        unbinder = ButterKnife.bind(this);
        //绑定布局文件,后续不用多次findViewById
        edit_tuijianren = findViewById(R.id.edit_tuijianren);
        check_xieyi = findViewById(R.id.check_xieyi);
        cheshangtongxieyi = findViewById(R.id.cheshangtongxieyi);
        // This replaces the debouncing listener the generated binding attached to these two views
        // during bind. Their clicks still reach onClick, but without debounce.
        cheshangtongxieyi.setOnClickListener(this);
        chaxungongsi = findViewById(R.id.chaxungongsi);
        chaxungongsi.setOnClickListener(this);
        txt_title.setText("注册账号");


        //公司名称输入框监听
        edit_company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //密码监听
        edit_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The check runs only when focus leaves the confirm field. For example, pwd "abc1" and
            // confirm "abc" gives a toast and isSubmit false, and typing a match later does not
            // set it back here.
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!edit_pwd.getText().toString().equals(edit_confirm.getText().toString())) {
                        Toast.makeText(RegisterActivity.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                        isSubmit = false;
                    }
                }
            }
        });

    }

    /**
     * The handler is created without a Looper, so it runs on the thread that builds the activity.
     * Codes: 0 error toast, 1 SMS reply, 2 registration reply, -9 countdown tick, -8 countdown
     * end, 3 company-name suggestions.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // unbind nulls the bound views, so a network reply or countdown tick that arrives
            // afterwards is dropped here instead of touching a null view.
            if (tv_get_code_r == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // The passed text is shown with "  -1" appended.
                    Toast.makeText(RegisterActivity.this, msg.obj.toString() + "  -1", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // 发送验证码
                    if (!msg.obj.toString().contains("-")) {
                        Toast.makeText(RegisterActivity.this, "验证码已发送,请注意查收！", Toast.LENGTH_LONG).show();
                    } else if ("-9".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "发送失败,手机号不存在", Toast.LENGTH_LONG).show();
                    } else if ("-90".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "发送失败，验证码已发送,90s内请勿重复获取！", Toast.LENGTH_SHORT).show();
                    } else if ("-99".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "验证码发送失败!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2:
                    // 注册
                    btn_register.setEnabled(true);
                    CustomProgressDialog.dismissLoading();
                    // "1" opens the login screen without finishing this activity. "0" through "5"
                    // each map to a toast, and any other text shows nothing.
                    if ("1".equals(msg.obj)) {
                        Intent intent = new Intent();
                        intent.setClass(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else if ("0".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "注册失败，表单输入不完整", Toast.LENGTH_SHORT).show();
                    } else if ("2".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "注册失败，手机号已经被注册", Toast.LENGTH_SHORT).show();
                    } else if ("3".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "注册失败，手机验证码不正确", Toast.LENGTH_SHORT).show();
                    } else if ("4".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "注册失败，用户名已存在", Toast.LENGTH_SHORT).show();
                    } else if ("5".equals(msg.obj)) {
                        Toast.makeText(RegisterActivity.this, "注册失败，错误", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case -8:
                    // 倒计时结束恢复
                    tv_get_code_r.setText("获取验证码");
                    tv_get_code_r.setClickable(true);
                    // The value is restored for the next request. By the time -8 arrives the
                    // worker loop has already ended.
                    countdown = 90;
                    break;
                case -9:
                    // 倒计时中
                    tv_get_code_r.setText("重新发送(" + countdown + ")");
                    break;
                case 3:
                    // 获取公司全称命名
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        JSONArray array = (JSONArray) object.get("data");
                        String[] variantName = new String[array.length() - 1];
                        for (int i = 0; i < array.length() - 1; i++) {
                            JSONObject name = (JSONObject) array.get(i);
                            variantName[i] = name.getString("title");
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(RegisterActivity.this,
                            android.R.layout.simple_list_item_1, variantName);
                        edit_company_name.setAdapter(adapter);
                        edit_company_name.setThreshold(1);
                        edit_company_name.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        }
    };

    /**
     * The generated binding routes clicks from each listed id to this method. tv_query_company has
     * no case below, so it reaches default.
     */
    @OnClick({
        R.id.iv_back, R.id.btn_register, R.id.tv_get_code_r, R.id.tv_query_company, R.id.chaxungongsi,
        R.id.cheshangtongxieyi,
    }) @Override public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.btn_register:
                // 提交注册
                if (isSubmit) {
                    if (check_xieyi.isChecked()) {
                        btn_register.setEnabled(false);
                        // 验证信息确认
                        CustomProgressDialog.showLoading(RegisterActivity.this, "正在注册");
                        checkCode();
                    } else {
                        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
                        builder.setTitle("温馨提示")
                            .setMessage("请确认您已阅读并确认《智慧二手车服务协议及隐私政策》")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "请检查数据填写是否正确", Toast.LENGTH_SHORT).show();
                    // This recomputes the gate. For example, after a mismatch the user fixes the
                    // confirm field: the first press only shows this toast and sets isSubmit true,
                    // and the second press submits.
                    isSubmit = edit_pwd.getText().toString().equals(edit_confirm.getText().toString());
                }
                break;
            case R.id.tv_get_code_r:
                // 获取验证码
                if (!TextUtils.isEmpty(edit_phone_number_r.getText().toString().trim())) {
                    getCode();
                    tv_get_code_r.setClickable(false);
                    tv_get_code_r.setText("重新发送(" + countdown + ")");
                    // Each pass posts a tick, sleeps a second, then decrements. Starting at 90,
                    // that is about ninety ticks over ninety seconds, followed by -8. Setting
                    // countdown to 0 elsewhere ends the loop after the current sleep. The inner
                    // check catches a reset that lands between the loop test and the post.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (countdown > 0) {
                                handler.sendEmptyMessage(-9);
                                if (countdown <= 0) {
                                    break;
                                }
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                countdown--;
                            }
                            handler.sendEmptyMessage(-8);
                        }
                    }).start();
                } else {
                    Toast.makeText(RegisterActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chaxungongsi:
                // 点击查询公司名称
                Intent intentgs = new Intent(RegisterActivity.this, GongSiListActivity.class);
                // Request code 416 is matched in onActivityResult, which expects result code 520.
                startActivityForResult(intentgs, 416);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.cheshangtongxieyi:
                // 点击  协议  隐私政策
                Intent intent = new Intent(this, Html5ActivityZhanBao.class);
                // The web activity reads the page title and address from these two extras.
                intent.putExtra("title", "智慧二手车服务协议&隐私政策");
                intent.putExtra("url", "https://service.example/Admin/json/about/about.aspx?postype=xieyi");
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity. The extra finish and transition give the back key
        // the same exit animation as the back icon.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The Key is the uppercased MD5 of the seconds timestamp, a fixed string and the trimmed
        // phone, concatenated in that order. The same timestamp is also sent on its own.
        Map<String, String> map = new HashMap<>();
        long time = System.currentTimeMillis() / 1000;
        String key = time + "YOUR_SMS_SALT" + edit_phone_number_r.getText().toString().trim();
        map.put("Key", Md5Utils.md5(key).toUpperCase());
        map.put("timestamp", String.valueOf(time));
        map.put("mobiles", edit_phone_number_r.getText().toString().trim());

        MyOkHttpUtils.doPost("https://service.example/Admin/hander/SendSMS.ashx", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Zeroing countdown makes the worker loop exit and post -8, which restores the
                // resend control.
                countdown = 0;
                handler.sendMessage(handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！"));
            }

            @Override
            public void onResponse(String response, int id) {
                String text = String.valueOf(response);
                // The raw reply goes to the handler under code 1, which turns it into a message
                // for the user.
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    message.obj = text;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * 验证信息确认 注册
     */
    private void checkCode() {
        // The phone number fills both username (untrimmed) and telstr (trimmed). edit_tuijianren
        // supplies yaoqingma.
        Map<String, String> map = new HashMap<>();
        map.put("username", edit_phone_number_r.getText().toString());
        map.put("telstr", edit_phone_number_r.getText().toString().trim());
        map.put("bumenname", edit_company_name.getText().toString().trim());
        map.put("chargeman", edit_relation_man.getText().toString().trim());//姓名
        map.put("code", edit_confirm_code.getText().toString().trim());//验证码
        map.put("password", edit_pwd.getText().toString().trim());
        map.put("yaoqingma", edit_tuijianren.getText().toString().trim());
        map.put("MobileDevice", "Android");
        map.put("AppType", "车商通");
        MyOkHttpUtils.doPost("https://service.example/Admin/json/UserREG.ashx", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Code 2 with empty text re-enables the button and closes the loading dialog
                // without matching any result branch. Code 0 then shows the network toast.
                handler.sendMessage(handler.obtainMessage(2, ""));
                handler.sendMessage(handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！"));
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw reply goes to the handler under code 2, which matches it against "0"
                // through "5".
                String text = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    message.what = 2;
                    message.obj = text;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 4004 with result 0, the two extras are stored. The num_caty extra is read
        // but not kept.
        if (requestCode == 4004) {
            if (resultCode == 0) {
                // 接收省市区的数据
                data.getStringExtra("num_caty");
                spsf = data.getStringExtra("spsf");
                spcs = data.getStringExtra("spcs");
            }
        }
        // Request 416 comes from chaxungongsi. Result 520 replaces the company field's text with
        // the "select" extra.
        if (requestCode == 416) {
            // 公司名称
            if (resultCode == 520) {
                String select = data.getStringExtra("select");
                edit_company_name.setText(select);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The order matters: zeroing countdown stops the worker, removing messages drops queued
        // ticks, and unbinding nulls the views so any message posted later hits the handler's null
        // guard.
        countdown = 0;
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }
}
