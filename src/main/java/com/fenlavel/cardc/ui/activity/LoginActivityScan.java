/*
 * Shows a confirmation screen for a scanned login code, and when the user taps confirm it sends
 * the stored account details, the scanned code and this device's IP to the address that was
 * scanned. onCreate reads the platform name, target address and code from the launching Intent and
 * works out the IP once. scanLogin fills a ScanLoginDto, turns it into JSON with Gson, passes it
 * through DesEncryptorUtil.getDesData with a constant key, and posts the result as the single form
 * field "params". The network callback passes a non-empty reply to the main-thread handler, which
 * uses it to decide whether to close the screen or show the reply as a toast.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.ScanLoginDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.DesEncryptorUtil;
import com.fenlavel.cardc.utils.NetworkUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginActivityScan extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;

    @BindView(R.id.tv_platform_name)
    TextView tvPlatformName;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_login_scan)
    TextView tvLoginScan;

    private Context mContext;
    /**
     * These start as empty strings, but onCreate overwrites platform, url and code with Intent
     * extras, so they are null when the launching Intent lacks that extra.
     */
    private String platform = "";
    private String url = "";
    private String code = "";
    private String ip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_login_scan);
        ButterKnife.bind(this);
        mContext = this;

        txt_title.setText("安全登录");
        txt_user.setText("取消");

        platform = getIntent().getStringExtra("platform");
        tvPlatformName.setText(platform);

        url = getIntent().getStringExtra("key");//扫描得到的网址
        code = getIntent().getStringExtra("code");

        // The IP is worked out once here and reused both for display and in the request body, so a
        // network change after opening is not picked up.
        ip = getIp();

        tvIp.setText(ip);
    }

    /**
     * 扫码登录接口
     */
    private void scanLogin() {
        // The loading dialog opened here is closed on every callback path: in onError, and in the
        // finally block of onResponse.
        CustomProgressDialog.showLoading(mContext);
        ScanLoginDto dto = new ScanLoginDto();
        dto.setMobileDevice("Android");
        // The account name, password and "eprid" come from values saved earlier under these keys,
        // so the user is not asked for credentials on this screen.
        dto.setUsername(SpUtil.getInstance().readString("userName"));
        dto.setUserpwd(SpUtil.getInstance().readString("password"));
        dto.setErpid(SpUtil.getInstance().readString("eprid"));
        dto.setCode(code);
        dto.setAppid("com.fenlavel.cardc");
        dto.setIp(ip);

        String jsonString = new Gson().toJson(dto);
        String message = DesEncryptorUtil.getDesData(jsonString, "YOUR_DES_SECRET_KEY");
        Map<String, String> map = new HashMap<>();
        map.put("params", message);
        // The request goes to the address taken from the scanned code, not to a fixed server
        // constant.
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                Toast.makeText(mContext, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // msg.what stays at its default 0 for an empty reply, so the handler ignores that
                // message even though it is still sent. String.valueOf on a null reply yields the
                // text "null", which counts as non-empty and is passed on as a reply.
                Message msg = handler.obtainMessage();
                String str = String.valueOf(response);
                try {
                    if (!StringUtil.isEmpty(str)) {
                        msg.what = 1;
                        msg.obj = str;
                    }
                } catch (Exception e) {
                } finally {
                    handler.sendMessage(msg);
                    CustomProgressDialog.dismissLoading();
                }
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs it, which is the main
     * thread during activity creation, so handleMessage can touch views and finish the activity.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                CustomProgressDialog.dismissLoading();
                // "1" confirms the login; any other reply is the reason it failed.
                if ("1".equals(msg.obj)) {
                    finish();
                } else {
                    Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back arrow and the "取消" text both close the screen without sending anything. Only
     * tv_login_scan starts the request, and a tap on tv_ip does nothing.
     */
    @OnClick({R.id.iv_back, R.id.txt_user, R.id.tv_ip, R.id.tv_login_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_user:
                finish();
                break;
            case R.id.tv_login_scan:
                scanLogin();
                break;
            case R.id.tv_ip:

                break;
        }
    }

    /**
     * Returns an empty string when NetworkUtil throws, so the screen shows a blank IP and the
     * request carries "" instead of failing.
     */
    private String getIp() {
        String ip = "";
        try {
            ip = NetworkUtil.getIp(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }
}
