/*
 * Screen that edits two status values of one car and posts both to the server. onCreate reads the
 * permission string, the car id and the current values from the launching intent. It then shows
 * one or both status rows, depending on two permission markers, and fills each label from the
 * intent or from the first entry of its string array. Tapping a row opens a list dialog that
 * writes the chosen entry into that row's label. Either save control calls save(), which sends
 * both label texts; the reply goes through mHandler, which shows it as a toast and closes the
 * screen.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CarStatusChangeActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cheliang_status)
    TextView tvCheliangStatus;
    @BindView(R.id.rl_cheliang_status)
    RelativeLayout rlCheliangStatus;
    @BindView(R.id.tv_zhengbei_status)
    TextView tvZhengbeiStatus;
    @BindView(R.id.rl_zhengbei_status)
    RelativeLayout rlZhengbeiStatus;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Assigned in onCreate after the row visibility is set. It is used for toasts, dialogs and the
     * loading indicator.
     */
    private Context mContext;
    private String carId;
    private String quanxian;
    /**
     * Option lists for the two list dialogs. Index 0 is the fallback label when the intent carries
     * no value.
     */
    private String[] strsZhengBeiStatus;
    private String[] strsCheLiangStatus;
    /**
     * cyzt and zhengbeizhuangtai hold the values passed in the intent. save() sends the labels'
     * text instead, which the dialogs may have changed.
     */
    private String cyzt;
    private String zhengbeizhuangtai;

    /**
     * Created while the activity is built, so it is bound to that thread's looper. handleMessage
     * therefore runs there and may touch views and call finish().
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message paramAnonymousMessage) {
            super.handleMessage(paramAnonymousMessage);
            // obj must be non-null, because toString is called before what is checked. save()
            // always puts a non-null string here.
            String message = paramAnonymousMessage.obj.toString();
            switch (paramAnonymousMessage.what) {

                case 1://保存状态

                    // Both branches show the reply, dismiss the loading indicator and finish. A
                    // reply without this text closes the screen the same way as one that contains
                    // it.
                    if (message.contains("成功")) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        CustomProgressDialog.dismissLoading();
                        finish();
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        CustomProgressDialog.dismissLoading();
                        finish();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_status);
        ButterKnife.bind(this);
        // The intent must carry quanxian, since contains is called on it with no null check. The
        // markers are matched together with their pipes, so "|ZBGLA|" does not match inside
        // "|ZBGLAX|".
        quanxian = getIntent().getStringExtra("quanxian");
        carId = getIntent().getStringExtra("carID");
        cyzt = getIntent().getStringExtra("cyzt");
        strsCheLiangStatus = getResources().getStringArray(R.array.CheLiangStatus);
        // Exactly one marker shows only its own row, and both markers show both rows. With neither
        // marker, no branch runs and both rows keep the visibility set in the layout.
        if (quanxian.contains("|ZKCLXGZT|") && !quanxian.contains("|ZBGLA|")) {
            rlCheliangStatus.setVisibility(View.VISIBLE);
            rlZhengbeiStatus.setVisibility(View.GONE);

        } else if (!quanxian.contains("|ZKCLXGZT|") && quanxian.contains("|ZBGLA|")) {
            rlCheliangStatus.setVisibility(View.GONE);
            rlZhengbeiStatus.setVisibility(View.VISIBLE);
        } else if (quanxian.contains("|ZKCLXGZT|") && quanxian.contains("|ZBGLA|")) {
            rlCheliangStatus.setVisibility(View.VISIBLE);
            rlZhengbeiStatus.setVisibility(View.VISIBLE);
        }
        mContext = this;
        if (!StringUtil.isEmpty(cyzt)) {
            tvCheliangStatus.setText(cyzt);
        } else {
            // A missing or empty cyzt falls back to entry 0, so the array must have at least one
            // entry.
            tvCheliangStatus.setText(strsCheLiangStatus[0]);
        }
        zhengbeizhuangtai = getIntent().getStringExtra("zhengbeizhuangtai");
        strsZhengBeiStatus = getResources().getStringArray(R.array.ZhengBeiStatus);
        if (!StringUtil.isEmpty(zhengbeizhuangtai)) {
            tvZhengbeiStatus.setText(zhengbeizhuangtai);
        } else {
            tvZhengbeiStatus.setText(strsZhengBeiStatus[0]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //保存状态
    private void save() {
        // Both labels are checked and sent even when a row is hidden. A hidden row sends its
        // intent value or its array default.
        if (StringUtil.isEmpty(tvCheliangStatus.getText().toString())) {
            Toast.makeText(mContext, "请选择车辆状态", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isEmpty(tvZhengbeiStatus.getText().toString())) {
            Toast.makeText(mContext, "请选择整备状态", Toast.LENGTH_LONG).show();
            return;
        }

        // Posts the user name, the value stored under "eprid" (sent as erpid), the car id, both
        // label texts and the device type.
        String bzurl = HttpInvokeConstant.BASEURL + "/json/UpdateCarZhuangTai.ashx";
        Map<String, String> bzturl = new HashMap<>();
        bzturl.put("username", SpUtil.getInstance().readString("userName"));
        bzturl.put("id", carId);
        bzturl.put("erpid", SpUtil.getInstance().readString("eprid"));
        bzturl.put("cyzt", tvCheliangStatus.getText().toString());
        bzturl.put("zhengbeizhuangtai", tvZhengbeiStatus.getText().toString());
        bzturl.put("MobileDevice", "Android");

        // Shown before the request starts. The handler dismisses it on any reply, onError on failure.
        CustomProgressDialog.showLoading(mContext);// 显示加载进度条对话框

        MyOkHttpUtils.doPost(bzurl, bzturl, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                CustomProgressDialog.dismissLoading();
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                // String.valueOf turns a null body into "null", so the handler never calls
                // toString on null.
                String str = String.valueOf(s);
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.obj = str;
                mHandler.sendMessage(message);
            }
        });
    }


    /**
     * tv_save and btnSave both call save(), so either save control sends the same request.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.rl_cheliang_status, R.id.rl_zhengbei_status, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_save:
                save();
                break;

            case R.id.rl_cheliang_status:
                // The dialog writes the selected entry into the given TextView, and save() later
                // reads it from there.
                DialogUtils.showDialogList(mContext, "车辆状态", strsCheLiangStatus, tvCheliangStatus);
                break;
            case R.id.rl_zhengbei_status:
                DialogUtils.showDialogList(mContext, "整备状态", strsZhengBeiStatus, tvZhengbeiStatus);
                break;

            case R.id.btnSave:
                save();
                break;

        }
    }
}
