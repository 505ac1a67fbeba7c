/*
 * Lets the user record a payment against one car. It shows the amount due, the amount paid and the
 * remaining balance, and takes an amount and a note. Car data arrives either as a serialized
 * CarDetails object or, when "from" is "caiwu_shouche", as separate string extras. fukuang checks
 * the entered amount against the remaining balance and against zero, then posts it with the car id
 * and the stored user name to HttpInvokeConstant.FUKUANADD. The isPosting flag, shared by fukuang,
 * onError and the handler, allows only one request in flight. The reply goes through the
 * main-thread handler, which closes the screen when the reply text contains "成功".
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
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
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.util.Utils;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 录入付款
 */
public class LuruFuKuangActivity extends BaseActivity {

    //title
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;

    @BindView(R.id.tv_clpp)
    TextView tvClpp;
    @BindView(R.id.tv_yingFuKuang)
    TextView tvYingFuKuang;
    @BindView(R.id.tv_yiFuKuang)
    TextView tvYiFuKuang;
    @BindView(R.id.tv_yingFuYuKuang)
    TextView tvYingFuYuKuang;
    @BindView(R.id.etBenCiFuKuang)
    EditText etBenCiFuKuang;
    @BindView(R.id.etFuKuangMiaoShu)
    EditText etFuKuangMiaoShu;
    /**
     * These fields stay null when the Intent matches neither input path, and the amount views then
     * keep their layout defaults.
     */
    private String carid;
    private String clpp;
    private String yingfu;
    private String yifu;
    private String yukuan;
    private CarDetailsDto.TableInfoBean mCarDetail;
    private Context mContext;
    /**
     * Set just before the post and cleared in onError or at the start of handleMessage, so taps on
     * save while a request is pending are ignored.
     */
    private boolean isPosting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_lurufukuang);
        ButterKnife.bind(this);
        mContext = this;
        // Restricts the keyboard to digits and a decimal point. Further filtering happens in the
        // text watcher set up by initListening.
        etBenCiFuKuang.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType
                .TYPE_CLASS_NUMBER);

        txt_title.setText("录入付款");
        txt_user.setText("保存");

        String from = getIntent().getStringExtra("from");
        // The serialized car object takes precedence. The separate string extras are read only
        // when it is absent.
        mCarDetail = (CarDetailsDto.TableInfoBean) getIntent()
                .getSerializableExtra("CarDetails");

        if (mCarDetail != null) {
            // Even on this path the car brand label comes from its own "clpp" extra, not from the
            // car object.
            clpp = getIntent().getStringExtra("clpp");
            carid = mCarDetail.getId();
            yingfu = mCarDetail.getYingfuchekuan();
            yifu = mCarDetail.getYifuchekuan();
            yukuan = mCarDetail.getShengyuchekuan();
            tvClpp.setText(clpp);
            tvYingFuKuang.setText(yingfu);
            tvYiFuKuang.setText(yifu);
            tvYingFuYuKuang.setText(yukuan);
        } else if (!StringUtil.isEmpty(from) && from.equals("caiwu_shouche")) {
            carid = getIntent().getStringExtra("carid");
            clpp = getIntent().getStringExtra("clpp");
            yingfu = getIntent().getStringExtra("yingkuan");
            yifu = getIntent().getStringExtra("yikuan");
            yukuan = getIntent().getStringExtra("yukuan");
            tvClpp.setText(clpp);
            tvYingFuKuang.setText(yingfu);
            tvYiFuKuang.setText(yifu);
            tvYingFuYuKuang.setText(yukuan);

        }
        initListening();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListening() {

        etBenCiFuKuang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the whole text fails Utils.isOnlyPointNumber, the range from one before the
                // selection start to the selection end is deleted, which is the character just
                // typed when nothing is selected. For example, with the cursor at 5, index 4 is
                // removed. setText then runs this watcher again on the shortened text, and the
                // cursor is moved to the end.
                int selectionStart = etBenCiFuKuang.getSelectionStart();
                int selectionEnd = etBenCiFuKuang.getSelectionEnd();
                String srt = etBenCiFuKuang.getText().toString();
                if (Utils.isOnlyPointNumber(srt) == false) {
                    if (s.length() > 0) {
                        s.delete(selectionStart - 1, selectionEnd);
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

    /**
     * Only the system back key plays the uptodown/dismiss2 transition. The on-screen back arrow
     * calls finish without it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * Checks run in this order: the remaining balance exists and is not "0", the entered amount is
     * not empty, the amount is not above the balance, and the amount is not zero. Only then is the
     * request sent.
     */
    private void fukuang() {
        final String benci = etBenCiFuKuang.getText().toString();

        // This compares text, so a balance of "0.00" passes this check and is rejected only later
        // by the comparison with the entered amount.
        if (!StringUtil.isEmpty(yukuan) && !yukuan.equals("0")) {

            if (StringUtil.isEmpty(benci) == false && benci.length() != 0) {

                // A false result from Utils.cpmpare is treated as the entered amount being larger
                // than the remaining balance.
                boolean isyuk = Utils.cpmpare(new BigDecimal(yukuan), new BigDecimal(benci));
                if (!isyuk) {
                    Toast.makeText(mContext, "本次付款金额不能大于应付余额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Taking the absolute value makes "0", "0.00" and "-0" all parse to 0.0 and be
                // rejected here.
                double dbenci = Math.abs(Double.parseDouble(benci));
                if (dbenci == 0) {
                    Toast.makeText(mContext, "付款金额不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }

                String bz = etFuKuangMiaoShu.getText().toString();

                String url = HttpInvokeConstant.FUKUANADD;
                Map<String, String> map = new HashMap<>();
                map.put("username", SpUtil.getInstance().readString("userName"));
                map.put("jine", benci);
                map.put("carid", carid);
                map.put("MobileDevice", "Android");
                map.put("bz", bz);

                // The guard comes after validation and map building, so a second tap still gets
                // validation toasts but sends no request.
                if (isPosting) {
                    return;
                }
                isPosting = true;
                MyOkHttpUtils.doPost(url, map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        isPosting = false;
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Every reply, empty or not, is sent with what = 1, so the handler always
                        // judges it.
                        String str = String.valueOf(response);
                        Message msg = handler.obtainMessage();
                        try {
                            msg.what = 1;
                            msg.obj = str;

                        } catch (Exception e) {
                            msg.what = 0;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(msg);
                        }
                    }
                });
            } else {
                Toast.makeText(mContext, "付款金额不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "您的应付余款为0元", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isPosting is reset for any message before the reply is read. Success is detected only by the
     * reply containing "成功". The success toast uses the application context because the activity
     * finishes right after showing it.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isPosting = false;
            if (msg.what == 1) {
                String result = msg.obj.toString();
                if (result.contains("成功")) {
                    Toast.makeText(MyApplication.applicationContext,
                            result, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
