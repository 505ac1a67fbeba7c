/*
 * Records one payment received against a car. The car's receivable, received and remaining amounts
 * come from a serialized car-detail extra if one is present. Otherwise they come from separate
 * Intent extras when the "from" tag is one of the two finance values. They are shown read-only,
 * and a text watcher keeps the amount field to digits and a point. Saving validates the amount
 * against the remaining balance and posts it with a note. The reply goes through a Handler that
 * closes the screen on success. The submitting flag, set before the POST and cleared on failure,
 * blocks a second submission while one is pending.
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
 * 录入收款 界面
 */
public class LuruShouKuangActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.tv_clpp)
    TextView tvClpp;
    @BindView(R.id.tv_yingShouKuang)
    TextView tvYingShouKuang;
    @BindView(R.id.tv_yiShouKuang)
    TextView tvYiShouKuang;
    @BindView(R.id.tv_yingShouYuKuang)
    TextView tvYingShouYuKuang;
    @BindView(R.id.etBenCiShouKuang)
    EditText etBenCiShouKuang;
    @BindView(R.id.etShouKuangMiaoShu)
    EditText etShouKuangMiaoShu;

    /**
     * Taken from the "CarDetails" extra; when present it supplies the id and all three amounts,
     * and the "from" branches are not consulted.
     */
    private CarDetailsDto.TableInfoBean mCarDetail;
    private String carid;
    private String clpp;// 车辆品牌
    private String yingshoukuang;
    private String yishoukuang;
    private String yukuang;
    private String from;
    /**
     * True while a save request is pending; cleared on a network error or a reply without the
     * success text, and left set on success because the screen then finishes.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_lurushoukuang);
        ButterKnife.bind(this);
        mContext = this;

        txt_title.setText("录入收款");
        txt_user.setText("保存");
        mCarDetail = (CarDetailsDto.TableInfoBean) getIntent().getSerializableExtra("CarDetails");
        clpp = getIntent().getStringExtra("clpp");
        // 来源标记，无车辆详情时据此从 Intent 取数据
        from = getIntent().getStringExtra("from");

        // The two "from" values read the same extra keys, so both finance entry points fill the
        // fields identically; with neither a car detail nor a known tag, carid and the amounts
        // stay null.
        if (mCarDetail != null) {
            carid = mCarDetail.getId();
            yingshoukuang = mCarDetail.getYingshouchekuan();
            yishoukuang = mCarDetail.getYishouchekuan();
            yukuang = mCarDetail.getShenyuchekuan();
            clpp = getIntent().getStringExtra("clpp");
        } else if (!StringUtil.isEmpty(from) && from.equals("caiwu_tuiche")) {
            carid = getIntent().getStringExtra("carid");
            clpp = getIntent().getStringExtra("clpp");
            yingshoukuang = getIntent().getStringExtra("yingkuan");
            yishoukuang = getIntent().getStringExtra("yikuan");
            yukuang = getIntent().getStringExtra("yukuan");
        } else if (!StringUtil.isEmpty(from) && from.equals("caiwu_maiche")) {
            carid = getIntent().getStringExtra("carid");
            clpp = getIntent().getStringExtra("clpp");
            yingshoukuang = getIntent().getStringExtra("yingkuan");
            yishoukuang = getIntent().getStringExtra("yikuan");
            yukuang = getIntent().getStringExtra("yukuan");
        }
        initData();
        initListening();
    }


    private void initData() {
        // The numeric keyboard with the decimal flag offers digits and a point; the watcher below
        // rejects anything Utils.isOnlyPointNumber refuses.
        etBenCiShouKuang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        tvClpp.setText(clpp);
        tvYingShouKuang.setText(yingshoukuang);
        tvYiShouKuang.setText(yishoukuang);
        tvYingShouYuKuang.setText(yukuang);
    }

    private void initListening() {
        etBenCiShouKuang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 输入内容不是合法数字时，删除刚输入的字符
             * @param s
             */
            @Override
            public void afterTextChanged(Editable s) {
                // With a collapsed cursor, start equals end. For example, after typing a fifth
                // character start=end=5, so start-- and delete(4,5) removes exactly that
                // character. setText then fires this watcher again on the shortened text, and the
                // cursor is moved to the end.
                int start = etBenCiShouKuang.getSelectionStart();
                int end = etBenCiShouKuang.getSelectionEnd();
                if (!Utils.isOnlyPointNumber(etBenCiShouKuang.getText().toString())) {
                    if (s.length() > 0) {
                        start--;
                        s.delete(start, end);
                        etBenCiShouKuang.setText(s);
                        etBenCiShouKuang.setSelection(s.length()); //set the cursor at end of the EditText
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.txt_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_user:
                shoukuang();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * 提交收款流程
     */
    private void shoukuang() {
        // Checks run in order: the remaining balance must be nonzero, the amount non-empty, then
        // not above the balance, then not zero. Each failure shows a toast and returns before any
        // request is built.
        String mount = etBenCiShouKuang.getText().toString();

        // Only the exact text "0" stops here; a balance such as "0.00" continues to the BigDecimal
        // checks.
        if (StringUtil.isEmpty(yukuang) || yukuang.equals("0")) {
            Toast.makeText(mContext,"您的应付余款为0元", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(mount) || mount.length() == 0) {
            Toast.makeText(mContext, "付款金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // new BigDecimal throws NumberFormatException on text that is not a decimal number, so
        // both strings must parse by this point.
        BigDecimal yingfu = new BigDecimal(yukuang);
        BigDecimal benriyingfu = new BigDecimal(mount);
        // When Utils.cpmpare returns false for (balance, amount), the amount is treated as larger
        // than the remaining balance.
        boolean cpmpare = Utils.cpmpare(yingfu, benriyingfu);
        if (!cpmpare) {
            Toast.makeText(mContext, "本次付款金额不能大于应付余额", Toast.LENGTH_SHORT).show();
            return;
        }

        // Comparing the parsed double catches every spelling of zero; for example "0.00" parses to
        // 0.0 and is rejected.
        double zero = Math.abs(Double.parseDouble(mount));
        if (zero == 0) {
            Toast.makeText(mContext, "付款金额不能为0", Toast.LENGTH_SHORT).show();
            return;
        }

        String bz = etShouKuangMiaoShu.getText().toString();

        String url = HttpInvokeConstant.SHOUKUANADD;
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("jine", mount);
        params.put("carid", carid);
        params.put("MobileDevice", "Android");
        params.put("bz", bz);


        // The guard sits after the parameters are built, so a second tap while a request is
        // pending returns silently.
        if (submitting) {
            return;
        }
        submitting = true;
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                submitting = false;
                Toast.makeText(mContext, "网络请求失败，收款未保存", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                // The reply text is forwarded as a what=1 message, so the result is handled by the
                // handler rather than inside this callback.
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = result;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that built the
     * activity. A reply containing "成功" counts as success: it is toasted through the application
     * context and the screen finishes. Any other reply only clears submitting so the user can save
     * again.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String data = msg.obj.toString();
                    if(data.contains("成功")){
                        Toast.makeText(MyApplication.applicationContext,data,Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        submitting = false;
                    }
                    break;
            }
        }
    };
}
