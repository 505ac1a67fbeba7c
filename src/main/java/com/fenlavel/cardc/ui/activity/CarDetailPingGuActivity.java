/*
 * Shows the evaluation result for one car, taken from a CarDetailsDto.TableInfoBean passed in the
 * launching Intent under "CarDetails", together with the "state" and "shougouren" string extras.
 * onCreate binds the views, styles the status bar, reads the extras and then calls initData to
 * fill the price, budget, contact, phone and follow-up count. onClick handles the three clickable
 * views: back closes the screen, the follow-up row opens GenJinRecordActivity with the car's
 * fields, and the call text checks CALL_PHONE before opening showCallDialog. The number dialed is
 * the text already shown in the phone TextView.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.widget.MyTextView;
import com.gyf.immersionbar.ImmersionBar;

import pub.devrel.easypermissions.EasyPermissions;

public class CarDetailPingGuActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Same object as this; kept for the calls that take a Context, namely the permission check and
     * the dialog builder.
     */
    private Context mContext;
    /**
     * Null when the launching Intent carried no "CarDetails" extra; initData and the follow-up
     * click both return early in that case.
     */
    private CarDetailsDto.TableInfoBean mCarDetails;

    /**
     * Holds the raw "state" extra, which is only passed on unchanged to GenJinRecordActivity.
     */
    private String state;
    /**
     * Holds the "shougouren" extra, which is forwarded under the same key.
     */
    private String lururen;


    @BindView(R.id.txt_carPingguBaoJia)
    TextView txtCarPingguBaoJia;
    @BindView(R.id.txt_carPingguZBYuSuan)
    TextView txtCarPingguZBYuSuan;
    @BindView(R.id.txt_carPingguCarOwner)
    TextView txtCarPingguCarOwner;
    @BindView(R.id.txt_carPingguCarPhone)
    TextView txtCarPingguCarPhone;
    @BindView(R.id.tvDetailPinGuGenJingBtn)
    MyTextView tvDetailPinGuGenJingBtn;
    @BindView(R.id.tvDetailPinGuGenJingJiLuNum)
    TextView tvDetailPinGuGenJingJiLuNum;
    @BindView(R.id.rlDetailPinGuGenJingBtn)
    RelativeLayout rlDetailPinGuGenJingBtn;
    @BindView(R.id.txt_call_chezhu)
    TextView txtCallChezhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_clpp_detail_pingu_more);
        // Must run after baseSetContentView so the @BindView fields can be found in the inflated
        // layout; every later use of those fields depends on it.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .barColor(R.color.white)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        mContext = this;
        txt_title.setText("评估结果");

        state = getIntent().getStringExtra("state");
        lururen = getIntent().getStringExtra("shougouren");
        mCarDetails = (CarDetailsDto.TableInfoBean) getIntent().getSerializableExtra("CarDetails");
        // Runs only after the extras are read, because initData works entirely from mCarDetails.
        initData();
    }

    private void initData() {
        if (mCarDetails == null) {
            return;
        }

        // An empty value becomes "0元" rather than a blank, and a value of "12" shows as "12元".
        if (!StringUtil.isEmpty(mCarDetails.getPinggubaojia())) {
            txtCarPingguBaoJia.setText(mCarDetails.getPinggubaojia() + "元");
        } else {
            txtCarPingguBaoJia.setText("0元");
        }

        if (!StringUtil.isEmpty(mCarDetails.getZhengbeiyusuan())) {
            txtCarPingguZBYuSuan.setText(mCarDetails.getZhengbeiyusuan() + "元");
        } else {
            txtCarPingguZBYuSuan.setText("0元");
        }

        if (!StringUtil.isEmpty(mCarDetails.getLxr())) {
            txtCarPingguCarOwner.setText(mCarDetails.getLxr());
        } else {
            txtCarPingguCarOwner.setText("-");
        }

        // With no phone number the call text is hidden, so showCallDialog can only be reached when
        // the phone TextView holds a real number rather than "-".
        if (!StringUtil.isEmpty(mCarDetails.getLxdh())) {
            txtCarPingguCarPhone.setText(mCarDetails.getLxdh());
        } else {
            txtCarPingguCarPhone.setText("-");
            txtCallChezhu.setVisibility(View.GONE);
        }

        // The count is shown as returned, so "3" gives "共有3条跟进记录"; an empty value shows a count of
        // 0.
        if (!StringUtil.isEmpty(mCarDetails.getLinklogcount())) {
            tvDetailPinGuGenJingJiLuNum.setText("共有" + mCarDetails.getLinklogcount() + "条跟进记录");
        } else {
            tvDetailPinGuGenJingJiLuNum.setText("共有0条跟进记录");
        }


    }


    //--- 权限相关
    String[] mPermissionList = new String[]{
            Manifest.permission.CALL_PHONE,
    };
    /**
     * Request code handed to EasyPermissions when asking for CALL_PHONE, so the permission result
     * can be matched to this request.
     */
    public static final int TAKE_CALL_REQUEST = 1001;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @OnClick({R.id.iv_back, R.id.rlDetailPinGuGenJingBtn, R.id.txt_call_chezhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlDetailPinGuGenJingBtn:
                // Without car details there is no id to hand over, so the tap does nothing.
                if (mCarDetails == null) {
                    break;
                }
                Intent intent = new Intent(this, GenJinRecordActivity.class);
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                // The car id goes out twice, under both "carid" and "id".
                intent.putExtra("carid", mCarDetails.getId());
                intent.putExtra("state", state);
                intent.putExtra("id", mCarDetails.getId());
                // The model text is the three fields joined by single spaces.
                intent.putExtra("clpp", mCarDetails.getClpp() + " " + mCarDetails.getClcx() + " " + mCarDetails.getClxh());
                intent.putExtra("shougouren", lururen);
                intent.putExtra("sjjd", mCarDetails.getSaletype());
                startActivity(intent);
                // Must come directly after startActivity to replace the default transition for
                // that launch.
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.txt_call_chezhu:
                //在申请电话权限前先做判断
                if (EasyPermissions.hasPermissions(mContext, mPermissionList)) {
                    showCallDialog();
                } else {
                    EasyPermissions.requestPermissions(this,
                            "请求必要的权限,拒绝权限可能会无法使用app",
                            TAKE_CALL_REQUEST,
                            mPermissionList);

                }
                break;
        }
    }

    private void showCallDialog() {
        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
        // The number comes from the phone TextView rather than from mCarDetails, so the dialog and
        // the call use exactly what the screen displays.
        builder.setMessage(txtCarPingguCarPhone.getText().toString());
        builder.setTitle("打电话");
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri = Uri.parse("tel:" + txtCarPingguCarPhone.getText().toString());
                Intent intent = new Intent();
                // ACTION_CALL places the call at once without showing the dialer, which is why
                // CALL_PHONE is checked before this dialog is offered.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create(true).show();
    }
}
