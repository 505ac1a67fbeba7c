/*
 * Shows the signed-in user's wallet: it fetches the profile over HTTP on every resume, parses the
 * JSON with Gson and fills in the general amount, the special amount and their rounded total. The
 * network callback hands the raw response to a Handler, which calls bindValue to update the views
 * and the shared UserInfoDtoUtils singleton. The click handler reads the parsed profile and the
 * visibility that bindValue set, so its recharge branch only acts after a response has bound. The
 * withdrawal and call paths depend on the CALL_PHONE permission already being granted.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.UserInfoDto;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.ClickUtils;
import com.fenlavel.cardc.utils.KeyboardUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Wallet screen; its views are injected by ButterKnife in onCreate before any other member touches
 * them.
 */
public class WalletActivity extends BaseActivity {


    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.common_jine)
    TextView commonJine;
    @BindView(R.id.fcp_jine)
    TextView fcpJine;
    @BindView(R.id.ll_wallet_bottom)
    LinearLayout llWalletBottom;
    @BindView(R.id.rl_chongzhi)
    RelativeLayout rlChongzhi;
    @BindView(R.id.rl_tixian)
    RelativeLayout rlTixian;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    /**
     * 跳到系统拨打电话
     */
    public static final int TAKE_CALL_REQUEST = 1001;
    /**
     * The same array is used both to check and to request the phone permission, so the two stay in
     * step.
     */
    String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
    @BindView(R.id.tv_totalJine)
    TextView tvTotalJine;
    private Intent mBackValueIntent;
    /**
     * Last successfully parsed profile; stays null until the first response binds, and the
     * recharge click does nothing while it is null.
     */
    private UserInfoDto mUserPhoto;
    private Context mContext;
    /**
     * Keeps its previous value when both amounts come back empty, so the total shown is the last
     * computed one ("0" at first).
     */
    private String mToalMoney = "0";
    /**
     * A no-argument Handler uses the looper of the creating thread, here the UI thread, so
     * bindValue can touch views even though the HTTP callback produced the message.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            // obj is dereferenced before the switch, so every message sent here must carry a
            // non-null obj.
            String resultValue = msg.obj.toString();
            switch (msg.what) {
                case 1:
                    bindValue(gson, resultValue);
                    break;
            }
        }
    };

    /**
     * Parses the profile response and binds the amounts from the first tableInfo row; it returns
     * early, leaving the views and mUserPhoto unchanged, when the JSON fails to parse or parses to
     * null.
     */
    private void bindValue(Gson gson, String result) {
        try {
            mUserPhoto = gson.fromJson(result, UserInfoDto.class);
        } catch (JsonParseException e) {
            return;
        }
        if (mUserPhoto == null) {
            return;
        } else {
            // Publishes the profile through the shared singleton so code outside this screen can
            // read the latest copy.
            UserInfoDtoUtils.getInstance().setDto(mUserPhoto);
        }
        // Assumes tableInfo has at least one row; both amounts are read as raw strings and are
        // parsed only for the total below.
        String commonJine = mUserPhoto.getTableInfo().get(0).getJine();
        String special = mUserPhoto.getTableInfo().get(0).getFcpjine();
        //没有专用金额时隐藏
        if (!StringUtil.isEmpty(special) && special.length() != 0) {
            llWalletBottom.setVisibility(View.VISIBLE);
        } else {
            llWalletBottom.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(commonJine) && commonJine.length() != 0) {
            this.commonJine.setText(mUserPhoto.getTableInfo().get(0).getJine() + "元");
        } else {
            this.commonJine.setText("0元");
        }
        if (!StringUtil.isEmpty(special) && special.length() != 0) {
            this.fcpJine.setText(mUserPhoto.getTableInfo().get(0).getFcpjine() + "元");
        } else {
            this.fcpJine.setText("0元");
        }

        // Each non-empty amount is summed, rounded half-up to 2 places and stripped of trailing
        // zeros, e.g. "10.5" + "2.345" = 12.845 → 12.85; "10" + "0.50" = 10.50 → "10.5"; "100"
        // alone → 100.00 → 1E+2, which toPlainString prints as "100".
        if (!StringUtil.isEmpty(commonJine) && !StringUtil.isEmpty(special)) {
            BigDecimal deci_jine = new BigDecimal(commonJine);
            BigDecimal deci_fcp = new BigDecimal(special);
            deci_jine = deci_jine.add(deci_fcp);
            deci_jine = deci_jine.setScale(2,BigDecimal.ROUND_HALF_UP);
            mToalMoney = String.valueOf(deci_jine.stripTrailingZeros().toPlainString());
        } else if (!StringUtil.isEmpty(commonJine) && StringUtil.isEmpty(special)) {
            BigDecimal deci_jine = new BigDecimal(commonJine);
            deci_jine = deci_jine.setScale(2,BigDecimal.ROUND_HALF_UP);
            mToalMoney = String.valueOf(deci_jine.stripTrailingZeros().toPlainString());
        } else if (StringUtil.isEmpty(commonJine) && !StringUtil.isEmpty(special)) {
            BigDecimal deci_jine = new BigDecimal(special);
            deci_jine = deci_jine.setScale(2,BigDecimal.ROUND_HALF_UP);
            mToalMoney = String.valueOf(deci_jine.stripTrailingZeros().toPlainString());
        }
        tvTotalJine.setText(mToalMoney);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the required views are not
        // found.
        baseSetContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        mContext = this;
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init();
        mBackValueIntent = getIntent();
        txt_title.setText("钱包");
        txt_user.setText("账单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume refreshes the balances after returning from recharge or other
        // screens.
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The exit animation is applied after finish so it covers this activity's close.
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * Single entry point for the five bound views; ButterKnife routes each of their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.txt_user, R.id.rl_chongzhi, R.id.rl_tixian, R.id.rl_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_user:
                startActivity(new Intent(WalletActivity.this, ChongZhiRecordListActivity.class));
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.rl_chongzhi:
                // Each guarded branch proceeds only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    if (mUserPhoto != null) {
                        String vipcompany = mUserPhoto.getTableInfo().get(0).getVipcompany();
                        // A company value without "VIP" only shows a notice whose two buttons just
                        // dismiss it; no navigation happens.
                        if (!vipcompany.contains("VIP")) {
                            MyAppThemeDialog.MyBuilder customBuilder = new MyAppThemeDialog.MyBuilder(WalletActivity.this);
                            customBuilder.setMessage("您的公司未认证,请先实名认证!");
                            customBuilder.setTitle("温馨提示");
                            customBuilder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            customBuilder.create(false).show();
                        } else {
                            if (mUserPhoto.getTableInfo().get(0).getVipcompany().contains("VIP")) {
                                Intent intent = new Intent(WalletActivity.this, ChongZhiActivity.class);
                                // A hidden bottom section means bindValue found no special amount,
                                // and then the recharge screen is told to use the CSTCHONGZHI
                                // mode.
                                if (llWalletBottom.getVisibility() == View.GONE) {
                                    intent.putExtra("activity_chongzhi", Constant.CSTCHONGZHI);
                                }
                                startActivity(intent);
                                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                            }
                        }
                    }

                }
                break;
            case R.id.rl_tixian:
                if (ClickUtils.isFastClick()) {

                    // The withdrawal dialog is shown only when the permission is already held;
                    // otherwise this tap just requests it, with TAKE_CALL_REQUEST as the request
                    // code, and the user must tap again.
                    if (EasyPermissions.hasPermissions(mContext, mPermissionList)) {
                        MyAppThemeDialog.MyBuilder customBuilder = new MyAppThemeDialog.MyBuilder(WalletActivity.this);
                        customBuilder.setMessage("如需提现请联系客服,我们会核对确认您的信息后以原方式返还到你的支付账户中，谢谢合作!");
                        customBuilder.setTitle("APP提现请联系客服");
                        customBuilder.setPositiveButton("咨询客服", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //调起系统电话
                                showCallDialog();
                            }
                        });

                        customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });


                        customBuilder.setCancelable(true);
                        customBuilder.create(true).show();

                    } else {
                        EasyPermissions.requestPermissions(((WalletActivity) this),
                                "请求必要的权限,拒绝权限可能会无法使用app",
                                TAKE_CALL_REQUEST, mPermissionList);
                    }


                }
                break;
            case R.id.rl_tips:
                if (ClickUtils.isFastClick()) {
                    // The keyboard is hidden first so it does not stay open over the help page.
                    KeyboardUtil.hideKeyboard(txt_user);
                    Intent intent = new Intent(WalletActivity.this, Html5Activity.class);
                    intent.putExtra("title", "充值说明");
                    intent.putExtra("url", "http://help.example/Admin/help/ChongZhiHelp.aspx");
                    startActivity(intent);
                    overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
                break;
        }
    }

    /**
     * Confirms the number before dialing; ACTION_CALL places the call directly, which is why the
     * permission was checked before this dialog could be reached.
     */
    private void showCallDialog() {
        MyAppThemeDialog.MyBuilder customBuilder = new MyAppThemeDialog.MyBuilder(WalletActivity.this);
        customBuilder.setMessage("400-555-0100");
        customBuilder.setTitle("打电话");
        customBuilder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri phone = Uri.parse("tel:4005550100");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(phone);
                startActivity(intent);
            }
        });

        customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        customBuilder.create(true).show();
    }


    /**
     * Posts the stored user name with fixed request-type fields; the result arrives asynchronously
     * through the handler, so the views update some time after onResume returns.
     */
    public void getUserInfo() {
        String url = HttpInvokeConstant.USER_INFO;
        Map<String, String> mapParams = new HashMap<>();
        // The user name comes from the shared preferences key "userName" written elsewhere.
        mapParams.put("username", SpUtil.getInstance().readString("userName"));
        mapParams.put("GetType", "GetPhoto");
        mapParams.put("AppType", "车商通");
        mapParams.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, mapParams, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = result;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                } finally {
                    // Sending from finally means a message always reaches the handler, even when
                    // the response was not tagged with what = 1.
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
