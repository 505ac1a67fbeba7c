/*
 * Runs the car reservation screen: it fetches the current reservation record for the id passed in
 * the intent, fills the form from it, lets the user change the sale type, customer source,
 * employee, date and customer, then posts the form back to the server. Both network callbacks hand
 * their results to the main-thread handler as message codes, which updates the views or shows the
 * server's reply. Submitting depends on the fetched record having arrived first, because it stays
 * blocked while carPrice is null and reuses one of that record's prices. The JSON config stored in
 * preferences supplies the choice lists and the employee name, always from its first table row.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.CarPrice;
import com.fenlavel.cardc.services.CarViewMore;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.utils.DateUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

public class ReserveCarActivity extends BaseActivity implements View.OnClickListener, CarViewMore {


    /**********预定*********/
    @BindView(R.id.edit_deal_price)
    EditText edit_deal_price;
    @BindView(R.id.edit_deposit_price)
    EditText edit_deposit_price;
    @BindView(R.id.edit_remarks)
    EditText edit_remarks;
    @BindView(R.id.btn_reserve_car)
    Button btn_reserve_car;
    @BindView(R.id.tv_reserve_date)//预定时间
            TextView tv_reserve_date;
    @BindView(R.id.tv_sale_type)//销售类型
            TextView tv_sale_type;
    @BindView(R.id.tv_custom_from)//客户来源
            TextView tv_custom_from;
    @BindView(R.id.tv_deal_employee)//成交员工
            TextView tv_deal_employee;
    @BindView(R.id.tv_choose_custom)//选择客户
            TextView tv_choose_custom;
    @BindView(R.id.tv_custom_name)//客户姓名
            TextView tv_custom_name;
    @BindView(R.id.tv_call_number)//联系电话
            TextView tv_call_number;
    /**
     * Set to this activity in onCreate so the network callbacks and the progress dialog have a
     * context.
     */
    private Context mContext;

    /**
     * Parsed in onCreate from the "config" preference. Only row 0 of its table is ever read, for
     * the choice lists and the employee name.
     */
    private ConfigInfoDto configInfo;
    /**
     * Starts null. It is filled first from the fetched record, then replaced by a customer picked
     * in onActivityResult. submitData posts this value, not the text shown on screen.
     */
    private String customID = null;
    /**
     * Null until handler case 1 stores the parsed reply. submitData refuses to post while it is
     * null.
     */
    private CarPrice carPrice;
    /**
     * Record id taken from the "id" intent extra and sent as "id" to both the view and the submit
     * endpoints.
     */
    private String id;
    String urltype;

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private TextView tv_pzxq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_reserve_car);
        mContext = this;
        Gson gson = new Gson();
        // Done before init(), because the views and the click handlers read configInfo.
        configInfo = gson.fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        id = getIntent().getStringExtra("id");
        urltype = getIntent().getStringExtra("urltype");
        init();
    }


    @Override
    public void init() {
        // Must run before any bound field is touched below. It assigns every @BindView field from
        // the inflated layout.
        ButterKnife.bind(this);
        txt_title.setText("车辆预定");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the asynchronous fetch. The form stays empty until handler case 1 calls bindData.
        getData();
        btn_reserve_car.setOnClickListener(this);
        tv_sale_type.setOnClickListener(this);
        tv_reserve_date.setOnClickListener(this);
        tv_custom_from.setOnClickListener(this);
        tv_deal_employee.setOnClickListener(this);
        tv_choose_custom.setOnClickListener(this);
    }

    @Override
    public void bindData(CarPrice carPrice) {
        // A null record leaves every view as laid out.
        if (carPrice == null) return;
        customID = carPrice.getCustomid();
        edit_deal_price.setText(carPrice.getXiaoshouchengjiaojia());
        edit_deposit_price.setText(carPrice.getDingjin());
        // Falls back to retail when the record has no sale type. An empty or null string both
        // count as missing.
        if (TextUtils.isEmpty(carPrice.getPifalingshouleixing())) tv_sale_type.setText("零售");
        else tv_sale_type.setText(carPrice.getPifalingshouleixing());
        // An empty reservation date defaults to today, formatted as a four-digit year, month and
        // day joined by hyphens.
        if (TextUtils.isEmpty(carPrice.getYudingshijian()))
            tv_reserve_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        else tv_reserve_date.setText(carPrice.getYudingshijian());
        tv_custom_from.setText(carPrice.getLaiyuan());
        // Shows the config's true name if there is one, otherwise the logged-in user name from
        // preferences. The same rule builds the employee choice list in onClick.
        if (TextUtils.isEmpty(configInfo.getTableInfo().get(0).getTruename()))
            tv_deal_employee.setText(SpUtil.getInstance().readString("userName"));
        else tv_deal_employee.setText(configInfo.getTableInfo().get(0).getTruename());
        tv_choose_custom.setText(carPrice.getCustomid());
        tv_custom_name.setText(carPrice.getCustomname());
        tv_call_number.setText(carPrice.getTelstr());
        edit_remarks.setText(carPrice.getYudingshuoming());

    }

    @Override
    public void getData() {
        // Always sends the fixed urltype "yuding", whatever value arrived in the intent.
        String path = HttpInvokeConstant.BASEURL + "/json/CarYuDing_View.ashx";
        HashMap<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("urltype", "yuding");
        params.put("id", id);
        MyOkHttpUtils.doPost(path, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {
                // On a null body, String.valueOf yields the text "null", and parsing then decides
                // the message code.
                String response = String.valueOf(s);
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    // A parse failure moves to code -1. The finally block still sends exactly one
                    // message either way.
                    message.obj = JsonUtil.jsonToBean(response, CarPrice.class);
                } catch (Exception e) {
                    message.what = -1;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void submitData() {
        // Posts the form to the reservation endpoint. Validation returns early with a toast and
        // posts nothing.
        String path = HttpInvokeConstant.BASEURL + "/json/CarYuDing.ashx";
        // Customer is checked before price, and these are the only two required inputs besides the
        // loaded view data. Every other field is posted as it stands, even if empty.
        if (carPrice == null) {
            Toast.makeText(ReserveCarActivity.this, "网络异常，请检查网络连接或稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(customID)) {
            Toast.makeText(ReserveCarActivity.this, "请选择客户", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edit_deal_price.getText())) {
            Toast.makeText(ReserveCarActivity.this, "请输入成交价", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("posttype", "yuding");
        params.put("laiyuan", tv_custom_from.getText().toString());
        params.put("id", id);
        params.put("pifalingshouleixing", tv_sale_type.getText().toString().trim());
        params.put("yudingshijian", tv_reserve_date.getText().toString().trim());
        params.put("xiaoshouchengjiaojia", edit_deal_price.getText().toString().trim());
        params.put("customid", customID);
        // The listed price comes from the fetched record, not from any input field. It is trimmed
        // without a null check.
        params.put("xiaoshouxianjia", carPrice.getXiaoshouxianjia().trim());
        params.put("cheliangyudingshuoming", edit_remarks.getText().toString().trim());
        params.put("dingjin", edit_deposit_price.getText().toString().trim());
        // Dismissed in handler case 2 after a response body arrives, or in onError on failure.
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(path, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismisses the loading dialog here because handler case 2 never runs on a failed
                // request.
                CustomProgressDialog.dismissLoading();
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(String s, int id) {
                String response = String.valueOf(s);
                Message message = handler.obtainMessage();
                try {
                    message.what = 2;
                    message.obj = response;
                } catch (Exception e) {
                    message.what = -1;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * Message codes: 1 is parsed view data, 2 is the submit reply text, -1 is a parse or submit failure.
     * Other codes are ignored.
     */
    private final Handler handler = new Handler() {
        // Runs on the thread whose looper the handler was created with, here the one constructing
        // the activity. That is why network results reach the views only through it.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Keeps the parsed record so that submitData can pass its null check and read
                    // its listed price.
                    carPrice = (CarPrice) msg.obj;
                    bindData(carPrice);
                    break;
                case 2:
                    // The dismissal is wrapped so that an exception from it still lets the reply
                    // dialog show.
                    try {
                        CustomProgressDialog.dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Shows the server's reply text as it came back. Confirming closes this screen
                    // with the up-to-down animation, whatever the reply says.
                    new MyAppThemeDialog.MyBuilder(ReserveCarActivity.this).setTitle("友情提示").setCancelable(true)
                            .setMessage(msg.obj.toString())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ReserveCarActivity.this.finish();
                                    ReserveCarActivity.this.overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                                }
                            }).show();
                    break;
                // Shows its own fixed text and ignores any message put in msg.obj.
                case -1:
                    Toast.makeText(ReserveCarActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * The first, non-repeated back press finishes the activity. Returning false for every key
     * reports the event as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果点击的是回退键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 按下BACK，同时没有重复
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sale_type:
                // The choices are the config's comma-separated string split on commas, so "A,B"
                // offers two entries. The chosen one is written into tv_sale_type.
                DialogUtils.showDialogList(this, "销售类型", configInfo.getTableInfo().get(0).getXiaoshouleixing().split(","), tv_sale_type);
                break;
            case R.id.tv_custom_from:
                DialogUtils.showDialogList(this, "客户来源", configInfo.getTableInfo().get(0).getKehulaiyuan().split(","), tv_custom_from);
                break;
            case R.id.tv_deal_employee:
                // This is a one-item list holding the same name bindData shows.
                DialogUtils.showDialogList(this, "成交员工", new String[]{TextUtils.isEmpty(configInfo.getTableInfo().get(0).getTruename()) ? SpUtil.getInstance().readString("userName") : configInfo.getTableInfo().get(0).getTruename()}, tv_deal_employee);
                break;
            case R.id.tv_reserve_date:
                DateUtil.setDate(this, tv_reserve_date);
                break;
            case R.id.tv_choose_custom:
                // Opens the customer list in reservation mode. Its result comes back in
                // onActivityResult with request code 1.
                Intent intent = new Intent(this, CustomManageListActivity.class);
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("rootPath", HttpInvokeConstant.BASEURL);
                intent.putExtra("status", "yuding");
                intent.putExtra("from", "预定");
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.btn_reserve_car:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code are 1. Any other result leaves
        // the selected customer unchanged.
        if (requestCode == 1 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            // The picked id overrides the one from the fetched record and is what submitData
            // validates and posts. tv_choose_custom is not updated here.
            customID = bundle.getString("customID");
            String customName = bundle.getString("customName");
            String callNumber = bundle.getString("callNumber");
            tv_custom_name.setText(customName);
            tv_call_number.setText(callNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
