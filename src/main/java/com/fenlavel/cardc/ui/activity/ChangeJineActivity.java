/*
 * Lets the user edit one price of a car and save it to the server. onCreate reads the brand, car
 * id, purchase price, price type and source screen from the Intent, fills the form and installs a
 * filter on the amount field. Tapping the "保存" text calls fukuang, which finishes at once if the
 * amount is unchanged and otherwise posts it with a mapped price type. The response is passed to
 * handler, which shows it as a toast and closes the screen only when it reports success.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.util.Utils;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangeJineActivity extends BaseActivity {

    private Context mContext;
    private String clpp; //车辆品牌
    private String carid;//车辆ID号
    private String shougouprice;
    private String mLeixing; //价格类型
    /**
     * The source screen; only the value "caiwu_tuiche" changes the form, relabelling the field as
     * sales price and prefilling "xiaoshoujia".
     */
    private String from;

    @BindView(R.id.tv_clpp)
    TextView tvClpp;

    @BindView(R.id.etBenCiFuKuang)
    EditText etBenCiFuKuang;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.txt_user)
    TextView txt_user;

    /**
     * The no-argument Handler attaches to the looper of the thread that creates the activity (the
     * main thread), so the toast and finish() in handleMessage run there whatever thread the
     * callback used.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String result = msg.obj.toString();
                    // A response containing "成功" counts as success and closes the screen; any
                    // other text is only shown, and the user stays to try again.
                    if (result.contains("成功")) {
                        Toast.makeText(MyApplication.applicationContext, result, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(MyApplication.applicationContext, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_xiugaijine);
        ButterKnife.bind(this);
        mContext = this;
        // Sets a numeric keyboard that also allows a decimal point; the text watcher below filters
        // further.
        etBenCiFuKuang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        txt_title.setText("修改价格");
        txt_user.setText("保存");

        Intent intent = getIntent();
        clpp = intent.getStringExtra("clpp");
        carid = intent.getStringExtra("carid");
        shougouprice = intent.getStringExtra("shougoujia");
        mLeixing = intent.getStringExtra("leixing");
        from = intent.getStringExtra("from");
        initData();
        initListening();
    }

    private void initData() {
        tvClpp.setText(clpp);
        etBenCiFuKuang.setText(shougouprice);

        // When opened from "caiwu_tuiche", the field shows the "xiaoshoujia" extra instead of
        // shougouprice; fukuang still compares the edited value against shougouprice.
        if (!StringUtil.isEmpty(from) && from.equals("caiwu_tuiche")) {
            tvName.setText("销售价格");
            etBenCiFuKuang.setText(getIntent().getStringExtra("xiaoshoujia"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListening() {
        etBenCiFuKuang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read before editing, because the cursor position decides which character to
                // remove.
                int cursorPos = etBenCiFuKuang.getSelectionStart();
                int selEndIndex = etBenCiFuKuang.getSelectionEnd();
                // When Utils.isOnlyPointNumber rejects the text, the character just before the
                // cursor (the one just typed) is deleted. For example, typing a second "." into
                // "12.5" at the end removes that ".".
                if (!Utils.isOnlyPointNumber(etBenCiFuKuang.getText().toString())) {
                    if (s.length() > 0) {
                        s.delete(cursorPos - 1, selEndIndex);
                        // setText fires this watcher again; the shortened text is checked once
                        // more, and the cursor is then moved to the end.
                        etBenCiFuKuang.setText(s);
                        etBenCiFuKuang.setSelection(s.length());
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.txt_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_user:
                fukuang();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    private void fukuang() {
        String content = etBenCiFuKuang.getText().toString();

        // If the field still equals the purchase price the screen closes with no request; a null
        // shougouprice becomes "null" here, so any typed value will differ.
        if (content.equals(String.valueOf(shougouprice))) {
            finish();
            return;
        }
        String queryUrl = HttpInvokeConstant.UpdatePrice;
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("username", SpUtil.getInstance().readString("userName"));
        queryParams.put("MobileDevice","Android");
        queryParams.put("shougouprice",content);
        queryParams.put("carid",carid);
        // match turns the screen's price type into the server's "leixing" value.
        queryParams.put("leixing", match(mLeixing));

        MyOkHttpUtils.doPost(queryUrl, queryParams, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MyApplication.applicationContext, "保存失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                String s = String.valueOf(response);
                // Every response is sent to the handler as what 1; handleMessage ignores other
                // values.
                int what = 1;
                String result = s;
                Message message = handler.obtainMessage();
                try {
                    message.what = what;
                    message.obj = result;
                } catch (Exception e) {
                    message.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Maps "shouche" to "fukuan", "tuiche" to itself and "maiche" to "shoukuan"; anything else
     * gives an empty string. equals is called on the argument, so a missing "leixing" extra throws
     * here.
     */
    private String match(String leixing) {
        if (leixing.equals("shouche")) {
            leixing = "fukuan";
        } else if (leixing.equals("tuiche")) {
            leixing = "tuiche";
        } else if (leixing.equals("maiche")) {
            leixing = "shoukuan";
        } else {
            leixing = "";
        }

        return leixing;
    }
}
