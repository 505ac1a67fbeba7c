/*
 * Shows the user's assigned service advisor and lets the user call them. On creation it posts the
 * stored user name to the advisor endpoint. The handler parses the reply into mDto and fills the
 * avatar and text fields from the first table row. The call button needs the CALL_PHONE permission
 * and loaded data; it then shows a confirm dialog whose positive button places a call straight
 * away.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.GetServiceUserDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.AnimateFirstDisplayListener;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.CircleImageView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 联系我们
 */

public class ServiceUserActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code passed to EasyPermissions when asking for the call permission.
     */
    public static final int TAKE_CALL_REQUEST = 1001;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.img_user)
    CircleImageView imgUser;//客服头像
    @BindView(R.id.xiao_shou_gu_wen)
    TextView xiaoShouGuWen;//销售顾问
    @BindView(R.id.mobile)
    TextView mobile;//手机
    @BindView(R.id.service_tel)
    TextView serviceTel;//服务热线

    @BindView(R.id.service_kouhao)
    TextView serviceKouhao;//惠享口号
    @BindView(R.id.tv_call)
    TextView tvCall;//拨打电话

    private Context mContext;

    /**
     * Null until the handler parses a reply. initData and the call button both do nothing while it
     * is null.
     */
    private GetServiceUserDto mDto;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_service_user);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // This binds the @BindView fields and wires the @OnClick ids to onClick. It must come
        // before txt_title is used on the next lines.
        ButterKnife.bind(this);
        mContext = this;
        txt_title.setText("我的顾问");
        getServiceUser();
    }

    /**
     * 动态请求打电话权限
     */
    String[] mPermissionList = new String[]{"android.permission.CALL_PHONE"};
    private void getServiceUser() {
        String path = HttpInvokeConstant.BASEURL + "/json/GetServiceUser.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(path, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures only show a toast. No handler message is sent, so mDto stays null.
                e.printStackTrace();
                Toast.makeText(mContext, "获取顾问信息失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int id) {
                String response = String.valueOf(s);
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    message.obj = response;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Code 0 is ignored by the handler, so the screen keeps its empty views.
                    message.what = 0;
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Reads only row 0 of the table. The avatar uses the same placeholder drawable while loading,
     * for an empty URL and on failure, and is cached on disk but not in memory.
     */
    private void initData() {
        if (mDto == null) return;
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.nullpic).showImageForEmptyUri(R.drawable.nullpic).showImageOnFail(R.drawable.nullpic).cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(5))// 设置成圆角图片
                .build();
        AnimateFirstDisplayListener animateFirstDisplayListener = new AnimateFirstDisplayListener();
        imageLoader.displayImage(mDto.getTableInfo().get(0).getUserphoto(), imgUser, options, animateFirstDisplayListener);

        // Each line is a fixed label followed by the server value. A null value shows as the text
        // "null".
        xiaoShouGuWen.setText("客服经理: " + mDto.getTableInfo().get(0).getXiaoshouguwen());
        mobile.setText("手机号码: " + mDto.getTableInfo().get(0).getMobile());
        serviceTel.setText("服务热线: " + mDto.getTableInfo().get(0).getServicetel());
        serviceKouhao.setText(mDto.getTableInfo().get(0).getServicekouhao());
    }


    /**
     * Both ids are wired through this annotation, so no setOnClickListener calls are needed.
     */
    @OnClick({R.id.iv_back, R.id.tv_call})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                // With the permission granted, the dialog opens only once data has loaded.
                // Otherwise the permission is requested, and this tap does not open the dialog.
                if ( EasyPermissions.hasPermissions(mContext, mPermissionList) ){
                    if ( mDto != null ) showCallDialog(mDto.getTableInfo().get(0).getMobile());
                } else {
                    // 未授权的权限集合
                    EasyPermissions.requestPermissions(this, "请求必要的权限,拒绝权限可能会无法使用app", TAKE_CALL_REQUEST, mPermissionList);
                }

                break;
            default:
                break;
        }
    }



    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A reply that is not valid JSON for GetServiceUserDto throws here, on the
                // handler's thread.
                mDto = new Gson().fromJson(msg.obj.toString(), GetServiceUserDto.class);
                initData();
            }
        }
    };

    /**
     * @param phone
     * 展示打电话对话框
     */
    private void showCallDialog(final String phone) {
        String format;
        // Numbers of eleven or more characters are split as 3, 4 and the rest, so 13812345678
        // shows as 138-1234-5678. Shorter numbers are shown as they are. Only the displayed text
        // is formatted.
        if (phone.length() >= 11){
            format = phone.substring(0, 3) + "-"+ phone.substring(3, 7) + "-" + phone.substring(7);
        } else {
            format = phone;
        }
        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
        builder.setMessage(format);
        builder.setTitle("打电话");
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The tel URI uses the raw number, not the hyphenated text.
                Uri uri = Uri.parse("tel:" + phone);
                Intent it = new Intent();
                // ACTION_CALL dials without a further confirmation screen, which is why it relies
                // on the CALL_PHONE permission checked in onClick.
                it.setAction(Intent.ACTION_CALL);
                it.setData(uri);
                startActivity(it);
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
