/*
 * Shows the detail of one entry fetched by id and lets the user phone its contact. onCreate reads
 * a title and an id from the launching intent, shows the title, and then posts the id along with
 * the saved user name. The string response passes through a main-thread Handler and is parsed with
 * Gson, and the first row of its table fills the text views. Tapping the user label or the phone
 * field opens a confirm dialog that places the call, but only when CALL_PHONE is already granted;
 * otherwise the code asks for that permission.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.XunCheCarDetailDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.widget.MyTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class DetailActivityXunChe extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.tv_clpp)
    TextView tvClpp;
    @BindView(R.id.tv_xunche_leixing)
    TextView tvXuncheLeixing;
    @BindView(R.id.tv_out_color)
    TextView tvOutColor;
    @BindView(R.id.tv_in_color)
    TextView tvInColor;
    @BindView(R.id.tv_sp_city)
    TextView tvSpCity;
    @BindView(R.id.tv_qiwang_jiage)
    TextView tvQiwangJiage;
    @BindView(R.id.tv_zhidaojia)
    TextView tvZhidaojia;
    @BindView(R.id.tv_bz_xuqiu)
    TextView tvBzXuqiu;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_tel)
    MyTextView tvContactTel;
    private Context mContext;

    /**
     * Request code passed to EasyPermissions when asking for CALL_PHONE.
     */
    public static final int TAKE_CALL_REQUEST = 1001;
    String[] mPermissionList = new String[]{
            Manifest.permission.CALL_PHONE,
    };

    /**
     * Parsed response. It stays null until a response parses, and initData is reached only after
     * that check.
     */
    private XunCheCarDetailDto mDto;
    private String carid;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_xunche_detail);
        ButterKnife.bind(this);
        mContext = this;

        // Either extra may be absent and then reads as null; carid is put into the request map as
        // it is.
        title = getIntent().getStringExtra("title");
        carid = getIntent().getStringExtra("carid");

        txt_title.setText(title);
        tvClpp.setText(title);

        // Context.getDrawable(int) needs API level 21 or higher.
        Drawable drawablePhone = mContext.getDrawable(R.drawable.c5_tel);
        // 这一步必须要做,否则不会显示.
        drawablePhone.setBounds(0, 0, drawablePhone.getMinimumWidth(), drawablePhone.getMinimumHeight());
        // 设置到txt_user的右边显示.
        txt_user.setCompoundDrawables(null ,null, drawablePhone, null);
        // getData returns at once. The detail views fill in later, when the response reaches the
        // handler.
        getData();
        initListening();
    }

    @OnClick({R.id.iv_back, R.id.txt_user, R.id.tv_contact_tel})
    public void onClick(View view) {
        // The user label and the phone field open the same dialog.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_user:
                showCallDialog();
                break;
            case R.id.tv_contact_tel:
                showCallDialog();
                break;
        }
    }

    private void showCallDialog() {
        // The dialog is offered only once CALL_PHONE is granted, because ACTION_CALL dials without
        // a further prompt and needs that permission. Otherwise the permission is requested, and
        // the user must tap again after granting it.
        if (EasyPermissions.hasPermissions(mContext, mPermissionList)) {
            //click DIAL btn
            MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
            builder.setMessage(tvContactTel.getText().toString());
            builder.setTitle("打电话");
            builder.setPositiveButton("呼叫",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // Dials whatever text the phone field shows at the moment of the tap.
                            // initData sets that text to "-" when the number is empty.
                            Uri uri = Uri.parse("tel:" + tvContactTel.getText().toString());
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });

            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });

            MyAppThemeDialog dialog = builder.create(true);
            dialog.show();

        } else {
            EasyPermissions.requestPermissions(this, "请求必要的权限,拒绝权限可能会无法使用app",
                    TAKE_CALL_REQUEST, mPermissionList);
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition must come right after finish to replace the exit animation
        // with these two.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    private void getData() {
        // Posts the user name saved under "userName", the entry id and a device marker. onError
        // does nothing, so after a failure the fields keep their layout text.
        String url = HttpInvokeConstant.XunChe_Detail;
        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("id", carid);
        map.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The message is sent in finally, so the handler receives either 0x01 with the
                // response text or 0x00 with no payload.
                Message message = handler.obtainMessage();
                try {
                    String result = String.valueOf(response);
                    message.what = 0x01;
                    message.obj = result;
                } catch (Exception e) {
                    message.what = 0x00;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    // 定义并实例化 handler
    private final Handler handler = new Handler() {

        // The no-argument Handler binds to the Looper of the thread that creates it. Here that is
        // the main thread, since this field is set while the activity is constructed, so this
        // method may update the views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String json;
            switch (msg.what) {
                // 0x00 carries nothing and leaves the screen unchanged.
                case 0x00:
                    break;
                case 0x01:
                    json = msg.obj.toString();
                    try {
                        // On malformed JSON the error is logged and the case ends without touching
                        // the views; mDto keeps its previous value.
                        mDto = new Gson().fromJson(json, XunCheCarDetailDto.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        break;
                    }
                    // initData reads row 0 only, so it is called only when the table has at least
                    // one row.
                    if (mDto != null && mDto.getTableInfo() != null && !mDto.getTableInfo().isEmpty()) {
                        initData();
                    }
                    break;
            }

        }
    };

    private void initData() {
        // Every field read here must be non-null, because equals is called on it. An empty string
        // is shown as "-".
        String buytype = mDto.getTableInfo().get(0).getBuytype();
        if (buytype.equals("")) {
            buytype = "-";
        }
        tvXuncheLeixing.setText(buytype);

        String clys = mDto.getTableInfo().get(0).getClys();
        if (clys.equals("")) {
            clys = "-";
        }
        tvOutColor.setText(clys);

        String nsys = mDto.getTableInfo().get(0).getNsys();
        if (nsys.equals("")) {
            nsys = "-";
        }
        tvInColor.setText(nsys);

        String city = mDto.getTableInfo().get(0).getCity();
        if (city.equals("")) {
            city = "-";
        }
        tvSpCity.setText(city);

        // The 万 unit is appended only when a price is present. For example, "12.5" is shown as
        // "12.5万", while "" is shown as "-".
        String jiage = mDto.getTableInfo().get(0).getJiage();
        if (jiage.equals("")) {
            jiage = "-";
        } else {
            jiage = mDto.getTableInfo().get(0).getJiage() + "万";
        }
        tvQiwangJiage.setText(jiage);

        String xinchejia = mDto.getTableInfo().get(0).getXinchejia();
        if (xinchejia.equals("")) {
            xinchejia = "-";
        } else {
            xinchejia = mDto.getTableInfo().get(0).getXinchejia() + "万";
        }
        tvZhidaojia.setText(xinchejia);

        String description = mDto.getTableInfo().get(0).getDescription();
        if (description.equals("")) {
            description = "-";
        }
        tvBzXuqiu.setText(description);

        String contactname = mDto.getTableInfo().get(0).getContactname();
        if (contactname.equals("")) {
            contactname = "-";
        }
        tvContactName.setText(contactname);

        String contacttel = mDto.getTableInfo().get(0).getContacttel();
        if (contacttel.equals("")) {
            contacttel = "-";
        }
        // showCallDialog later reads and dials this text, so an empty number leaves "-" in the
        // field.
        tvContactTel.setText(contacttel);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListening() {

    }
}
