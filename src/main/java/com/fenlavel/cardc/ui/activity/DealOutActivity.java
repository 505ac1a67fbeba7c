/*
 * Drives the screen that records a car's sale and checkout. It loads the car's booking data and
 * the finance plans from the server, lets the user edit the price, fees, customer and optional
 * insurance and finance details, and posts everything back. Two handlers bring network replies to
 * the main thread: one fills the form and reports the submit result, and the other stores the plan
 * list that the plan, ratio and period pickers index into. Finance figures are derived in text
 * watchers, and the loan amount they compute is kept in a shared field that the rebate watcher
 * also reads.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 成交出库
 */
public class DealOutActivity extends BaseActivity implements View.OnClickListener,CarViewMore {

    /**
     * Container of the insurance fields. Its visibility follows the insurance toggle, and in
     * submitData it decides whether those fields are sent at all.
     */
    private LinearLayout layout_or_agent;
    private EditText edit_deal_price, edit_insurance_company, edit_business;
    private EditText edit_coerce, edit_deposit, edit_transfer;
    private EditText edit_commission, edit_other_cost, edit_remarks;
    private TextView tv_sale_type, tv_reserve_date, tv_deal_employee;
    private TextView tv_choose_custom, tv_custom_name, tv_call_number, tv_card_number;
    /**
     * Booking record id taken from the intent extra "id" and sent with both the load request and
     * the submit request.
     */
    private String id;
    /**
     * Set by bindData and by the customer picker result; submitData refuses to post while it is
     * empty.
     */
    private String customID = null;// 客户ID
    /**
     * Parsed from the stored "config" JSON. Its first table-info entry supplies the Erpid, the
     * employee name and the comma-separated sale types.
     */
    private ConfigInfoDto mConfigInfo;
    private CarPrice carPrice;
    private Button btn_out;
    private LinearLayout anjiell;
    /**
     * Finance toggle: shows or hides anjiell, and its checked state decides fukuanleixing and
     * whether the finance keys are filled at submit.
     */
    private ToggleButton whbj;
    private final boolean more_info = false;// 是否属于金融信息
    private final double first_pay_ratio = 0.1;// 首付款比例
    private final double loan_ratio = 0.01;// 贷款利率
    private final int cycle = 12;// 贷款周期

    private int deal_price;

    private EditText edit_fdbl;
    private EditText et_fandianjine;
    private TextView tv_meiyuehuankuan;
    private TextView tv_zonghuankuan;
    private TextView tv_jieshutime;
    private TextView tv_kaishitime;
    private TextView tv_daikuanedu;
    private TextView tv_sale_lilv;
    private TextView tv_sale_bili;
    private TextView tv_sale_zhouqi;
    private TextView tv_sale_fangan;

    /**
     * Assigned only by the down-payment ratio watcher, so it stays 0.0 until a ratio is chosen;
     * the rebate watcher and the fee figure both multiply by it.
     */
    private double result;//贷款额度

    TextView txt_title;
    ImageView iv_back;
    /**
     * Period entries of the chosen plan's lilv string, rebuilt on each tap of the period field.
     */
    private String[] st;
    private TextView tv_shouxufei;
    /**
     * Plan objects from the server's "canshu" array; null until a reply with code "1" arrives, and
     * its positions match the names in sbb.
     */
    private JSONArray jsonArray;
    private TextView tv_shouxulv;
    /**
     * Fee percentage of the chosen plan, set by shDialog and parsed by the ratio watcher.
     */
    private String shouxulv;
    /**
     * Insurance toggle; its tag is written only when the checked state changes, so it is null
     * before the first change.
     */
    private ToggleButton mtoogleButton;
    /**
     * Index of the chosen plan in jsonArray, 0 until a plan is picked.
     */
    private int in_zhouqi=0;
    /**
     * Plan names in array order, each followed by a comma; split(",") drops the trailing empty
     * piece, so dialog position i matches jsonArray index i.
     */
    private final StringBuffer sbb=new StringBuffer();
    /**
     * Stays true until the plan request answers with code "-1", which makes the plan picker show a
     * "no plans" notice instead of a list.
     */
    private boolean hasFinancePlans=true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_deal_out);
        // Must be read before init, because init starts loadJinRong and the bind/submit paths,
        // which all read mConfigInfo.getTableInfo().get(0).
        mConfigInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        id = getIntent().getStringExtra("id");
        // id has to be set first, since init ends by calling getData, which sends it.
        init();
    }

    @Override
    public void init() {
        tv_jieshutime =  findViewById(R.id.tv_jieshutime);
        tv_kaishitime =  findViewById(R.id.tv_kaishitime);
        // Start and end dates both default to today as yyyy-MM-dd; the DateUtil pickers replace
        // them and submitData sends them as kaishishijian and jieshushijian.
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        tv_kaishitime.setText(format.format(new Date()));
        tv_jieshutime.setText(format.format(new Date()));
        tv_shouxulv = (TextView) findViewById(R.id.tv_shouxulv);
        edit_fdbl = findViewById(R.id.et_fandianbili);
        et_fandianjine = findViewById(R.id.et_fandianjine);
        tv_shouxufei = findViewById(R.id.tv_shouxufei);
        tv_meiyuehuankuan = findViewById(R.id.tv_meiyuehuankuan);
        tv_zonghuankuan = findViewById(R.id.tv_zonghuankuan);
        tv_daikuanedu = findViewById(R.id.tv_daikuanedu);
        tv_sale_lilv =  findViewById(R.id.tv_sale_lilv);
        tv_sale_bili =  findViewById(R.id.tv_sale_bili);
        tv_sale_zhouqi =  findViewById(R.id.tv_sale_zhouqi);
        tv_sale_fangan =  findViewById(R.id.tv_sale_fangan);
        anjiell =  findViewById(R.id.anjiell);
        whbj =  findViewById(R.id.if_anjie);
        txt_title =  findViewById(R.id.txt_title);
        txt_title.setText("成交出库");
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                finish();
            }
        });
        layout_or_agent =  findViewById(R.id.layout_item_or_agent);
        edit_deal_price = findViewById(R.id.edit_deal_price);
        edit_remarks =  findViewById(R.id.edit_remarks);
        edit_insurance_company = findViewById(R.id.edit_insurance_company);
        edit_business = findViewById(R.id.edit_business);
        edit_coerce = findViewById(R.id.edit_coerce);
        edit_deposit = findViewById(R.id.edit_deposit);
        edit_transfer = findViewById(R.id.edit_transfer);
        edit_commission = findViewById(R.id.edit_commission);
        edit_other_cost = findViewById(R.id.edit_other_cost);
        tv_sale_type =  findViewById(R.id.tv_sale_type);
        tv_reserve_date = (TextView) findViewById(R.id.tv_reserve_date);
        tv_deal_employee =  findViewById(R.id.tv_deal_employee);
        tv_choose_custom =  findViewById(R.id.tv_choose_custom);
        tv_custom_name =  findViewById(R.id.tv_custom_name);
        tv_call_number =  findViewById(R.id.tv_call_number);
        tv_card_number =  findViewById(R.id.tv_card_number);
        edit_deal_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every price change, including the setText done by bindData, reruns the finance
                // figures through ToCalculate.
                ToCalculate();
            }
        });
        btn_out =  findViewById(R.id.btn_out);
        mtoogleButton = (ToggleButton) findViewById(R.id.toggleButton_insurance);
        mtoogleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag written here is what submitData sends for shifoudaibanbaoxian when the
                // insurance block is shown.
                if (isChecked) {
                    //设置tag值就为选中的值
                    mtoogleButton.setTag("有");
                    layout_or_agent.setVisibility(View.VISIBLE);
                } else {
                    //设置tag值就为选中的值
                    mtoogleButton.setTag("无");
                    layout_or_agent.setVisibility(View.GONE);
                }
            }
        });
        whbj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//显示金融信息
                    anjiell.setVisibility(View.VISIBLE);
                } else {//隐藏金融信息
                    anjiell.setVisibility(View.GONE);
                }
            }
        });
        tv_sale_fangan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A different plan makes its period, ratio and rate invalid. Clearing the ratio
                // fires its watcher, which stops at the empty check, so the previous loan figures
                // stay on screen until a new ratio is picked.
                tv_sale_zhouqi.setText("");
                tv_sale_bili.setText("");
                tv_sale_lilv.setText("");
            }
        });
        tv_sale_bili.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //根据首付 周期  来计算贷款额度以及月供
            @Override
            public void afterTextChanged(Editable s) {
                if (!tv_sale_bili.getText().toString().equals("")) {
                    // A ratio item looks like "30 %"; removing "%" leaves "30 ", and Float.valueOf
                    // trims the space, giving 30.0.
                    double bil = Double.parseDouble(String.valueOf(Float.valueOf(tv_sale_bili.getText().toString().replaceAll("%", ""))));
                    // Expects the price field to hold a number; ToCalculate only re-fires this
                    // watcher when the price matches its decimal pattern.
                    double zonghuankuan = Double.parseDouble(edit_deal_price.getText().toString());
                    // Loan amount is the price minus the down payment, e.g. price 100000 with
                    // ratio 30 gives 100000 * 0.7 = 70000.0.
                    double daikuanedu = (zonghuankuan * (1 - (bil / 100)));
                    result = Double.valueOf(daikuanedu);
                    tv_daikuanedu.setText(daikuanedu + "");
                    // The period text looks like "12 期"; the first space-separated token, "12", is
                    // the number of months.
                    String zhouqi = tv_sale_zhouqi.getText().toString().split(" ")[0];
                    // The rate text is shown as "6 %", and the number before the first space is
                    // the percentage. It is empty until a period/rate has been chosen, and the
                    // payment figures wait until then.
                    if (!tv_daikuanedu.getText().toString().equals("") && !tv_sale_lilv.getText().toString().equals("")) {
                        double lilv = Double.parseDouble(tv_sale_lilv.getText().toString().split(" ")[0]);
                        double year = Double.parseDouble(zhouqi);
                        // Total repayment adds simple monthly interest over the period: 70000 at
                        // rate 6 over 12 months is 70000 * (0.005 * 12 + 1) = 74200.0, rounded
                        // half-up to two decimals.
                        BigDecimal b = new BigDecimal((Double.valueOf(result) * ((lilv / 100 / 12) * year + 1)));
                        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tv_zonghuankuan.setText(f1 + "");
                        // Monthly payment is the same unrounded total divided by the months: 74200
                        // / 12 = 6183.333..., shown as 6183.33.
                        double mm = (Double.valueOf(result) * ((lilv / 100 / 12) * year + 1) / year);
                        BigDecimal b1 = new BigDecimal(mm);
                        double f2 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tv_meiyuehuankuan.setText(f2 + "");
                        // Fee is the plan's percentage of the loan, not rounded: with shouxulv "2"
                        // and loan 70000 it shows 1400.0.
                        double shouxufei= Double.parseDouble(shouxulv) / 100;
                        tv_shouxufei.setText(shouxufei*result+"");

                    }
                }
            }
        });
        edit_fdbl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebate amount is a percentage of the current loan amount, recomputed only when
                // this field changes, not when the loan changes.
                String fdbl = edit_fdbl.getText().toString();
                if (fdbl.equals("")) {
                    et_fandianjine.setText("");
                } else {
                    // Example: ratio text "1.5" with loan 70000 gives 70000 * 0.015 = 1050.0.
                    double v = Double.parseDouble(fdbl) / 100;
                    et_fandianjine.setText(result * v + "");

                }
            }
        });
        tv_sale_lilv.setOnClickListener(this);
        tv_sale_bili.setOnClickListener(this);
        tv_sale_zhouqi.setOnClickListener(this);
        tv_sale_fangan.setOnClickListener(this);
        tv_jieshutime.setOnClickListener(this);
        tv_kaishitime.setOnClickListener(this);
        btn_out.setOnClickListener(this);
        tv_sale_type.setOnClickListener(this);
        tv_reserve_date.setOnClickListener(this);
        tv_deal_employee.setOnClickListener(this);
        tv_choose_custom.setOnClickListener(this);
        // Both requests are asynchronous and may answer in either order. The ratio and period
        // pickers reach jsonArray only after a plan name is shown, and the plan picker needs a
        // non-null list first.
        loadJinRong();
        getData();
    }
    /**
     * 接口
     * 请求金融信息初始列表（银行，以及配置）
     */
    private void loadJinRong() {
        JinRongHandler rongHandler = new JinRongHandler();
        String url = HttpInvokeConstant.BASEURL + "/hander/GetAnJieCanShu.ashx";
        Map<String, String> map = new HashMap<String, String>();
        // The Erpid comes from the first config entry; the reply selects which finance plans are
        // offered.
        map.put("Erpid", mConfigInfo.getTableInfo().get(0).getErpid());
        map.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, map, new StringCallback() {

            // On failure the plan list stays empty and a network error is shown.
            @Override
            public void onError(Call call, Exception e, int id) {
                Message msg = rongHandler.obtainMessage();
                msg.what = 0;
                msg.obj = "网络错误,请稍后重试";
                rongHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(String str, int id) {
                // The raw text is passed on unparsed; the JSON is parsed later on the main thread
                // in JinRongHandler.
                String response = String.valueOf(str);
                Message msg = rongHandler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = response;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    rongHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 未选择首付款比例时，贷款额度即为成交价
     */
    private void ToCalculate() {
        // The pattern accepts plain decimals such as 120000 or 99.5; signs, separators or a
        // trailing dot fail it, and then nothing is recomputed.
        String deal_price = edit_deal_price.getText().toString();
        if (tv_sale_bili.getText().toString().equals("")) {
            tv_daikuanedu.setText(deal_price);
        } else if (deal_price.matches("\\d+(\\.\\d+)?")) {
            // Re-setting the ratio fires its watcher, which recomputes the loan figures.
            tv_sale_bili.setText(tv_sale_bili.getText().toString());
        }
    }

    /**
     * 填充车辆信息
     */
    @Override
    public void bindData(CarPrice car) {
        // Leaves the form untouched when there is no car object.
        if (car == null)
            return;
        // Setting the price fires its watcher, so the finance figures are refreshed as soon as the
        // data arrives.
        edit_deal_price.setText(car.getXiaoshouchengjiaojia());
        edit_insurance_company.setText(car.getDaibanbaoxiangongsi());
        edit_business.setText(car.getShangyexianjine());
        edit_coerce.setText(car.getJiaoqiangxianjine());
        edit_deposit.setText(car.getDingjin());
        edit_transfer.setText(car.getGuohufei());
        edit_commission.setText(car.getYongjin());
        edit_other_cost.setText(car.getQitafei());
        // An empty sale type defaults to the retail option.
        if (TextUtils.isEmpty(car.getPifalingshouleixing())) {
            tv_sale_type.setText("零售");
        } else {
            tv_sale_type.setText(car.getPifalingshouleixing());
        }
        // A missing booking time defaults to today in yyyy-MM-dd.
        if (TextUtils.isEmpty(car.getYudingshijian())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            tv_reserve_date.setText(format.format(new Date()));
        } else {
            tv_reserve_date.setText(car.getYudingshijian());
        }
        // The employee shown is the configured real name, or the stored user name when that is
        // empty; the employee picker offers the same single choice.
        if (TextUtils.isEmpty(mConfigInfo.getTableInfo().get(0).getTruename())) {
            tv_deal_employee.setText(SpUtil.getInstance().readString("userName"));
        } else {
            tv_deal_employee.setText(mConfigInfo.getTableInfo().get(0).getTruename());
        }
        // The customer id is both shown in the picker field and kept for submitData's check.
        tv_choose_custom.setText(car.getCustomid());
        customID = car.getCustomid();
        tv_custom_name.setText(car.getCustomname());
        tv_call_number.setText(car.getTelstr());
        tv_card_number.setText(car.getZhengjianhaoma());
        edit_remarks.setText(car.getChukushuoming());
    }

    /*
     * 获取预订信息
     */
    @Override
    public void getData() {
        // Loads the booking record for checkout; urltype "chuku" is sent alongside the record id.
        String url = HttpInvokeConstant.BASEURL + "/json/CarYuDing_View.ashx";
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("urltype", "chuku");
        map.put("id", id);
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onResponse(String str, int id) {
                String response = String.valueOf(str);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    // JSON is mapped to CarPrice on the callback thread; any exception here turns
                    // the message into the -1 error case.
                    msg.obj = JsonUtil.jsonToBean(response, CarPrice.class);
                } catch (Exception e) {
                    msg.what = -1;
                    msg.obj = "网络异常，请检查网络连接或稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
            // On failure the fields keep their defaults and a network error is shown.
            @Override
            public void onError(Call call, Exception e, int id) {
                Message msg = handler.obtainMessage();
                msg.what = -1;
                msg.obj = "网络异常，请检查网络连接或稍后重试！";
                handler.sendMessage(msg);
            }
        });
    }

    /*
     * 成交出库
     */
    @Override
    public void submitData() {
        // Checks run in order: a customer first, then a non-empty deal price; either failure shows
        // a toast and sends nothing.
        if(TextUtils.isEmpty(customID)){
            Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(edit_deal_price.getText())){
            Toast.makeText(this, "请输入成交价", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = HttpInvokeConstant.BASEURL + "/json/CarChuKu.ashx";
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("posttype", "chuku");
        map.put("id", id);
        map.put("pifalingshouleixing", tv_sale_type.getText().toString().trim());//销售类型
        map.put("xiaoshouchengjiaoshijian", tv_reserve_date.getText().toString().trim());
        map.put("xiaoshouchengjiaojia", edit_deal_price.getText().toString().trim());
        map.put("customid", customID);
        // Default insurance flag from the toggle; replaced below by the tag when the insurance
        // block is visible and the tag has been set.
        map.put("shifoudaibanbaoxian", mtoogleButton.isChecked() ? "有" : "无");
        // View.isShown is true only when this view and all its ancestors are visible, so the
        // insurance company and amounts are omitted whenever the block is hidden.
        if(layout_or_agent.isShown()){
            if(mtoogleButton.getTag()!=null)
                map.put("shifoudaibanbaoxian", mtoogleButton.getTag().toString());
            map.put("daibanbaoxiangongsi", edit_insurance_company.getText().toString());
            map.put("shangyexianjine", edit_business.getText().toString().trim());
            map.put("jiaoqiangxianjine", edit_coerce.getText().toString().trim());
        }
        map.put("dingjin", edit_deposit.getText().toString().trim());
        map.put("guohufei", edit_transfer.getText().toString().trim());
        map.put("yongjin", edit_commission.getText().toString().trim());
        map.put("qitafei", edit_other_cost.getText().toString().trim());
        // These finance keys are first sent empty. When finance is on the chosen ones are replaced
        // below, because HashMap.put overwrites an earlier value for the same key.
        map.put("anjiegongsi", "");
        map.put("anjieshoufukuanjine", "");
        map.put("anjiedaikuanedu", "");
        map.put("anjiefeiyong", "");
        map.put("anjieyajin", "");
        map.put("cheliangchukushuoming", edit_remarks.getText().toString().trim());
        // With finance on, the empty finance keys above are replaced by the chosen plan's values
        // and the computed figures.
        if (whbj.isChecked()){
            map.put("fukuanleixing", "是");
            // When the server's plan list has arrived, jsonArray is read at the chosen index (0 if
            // no plan was picked).
            String jinRongId = jsonArray == null ? "" : ((JSONObject) jsonArray.get(in_zhouqi)).getString("jinrongid");
            if(!"".equals(jinRongId)){
                map.put("jinrongid",jinRongId);
            }
            // Picked periods look like "12 期", so a space means a choice was made; only the number
            // before it is sent.
            if(tv_sale_zhouqi.getText().toString().contains(" ")){
                map.put("anjiezhouqi",tv_sale_zhouqi.getText().toString().split(" ")[0]);
            }
            if(tv_sale_bili.getText().toString().contains(" ")){
                // The down-payment key receives the ratio percentage, e.g. "30" from "30 %", not a
                // money amount.
                map.put("anjieshoufukuanjine",tv_sale_bili.getText().toString().split(" ")[0]);
            }
            if(tv_sale_lilv.getText().toString().contains(" ")){
                map.put("anjiedaikuanlilv",tv_sale_lilv.getText().toString().split(" ")[0]);
            }
            // anjiefeiyong carries the total repayment text computed by the ratio watcher.
            map.put("anjiefeiyong",tv_zonghuankuan.getText().toString());
            map.put("anjiedaikuanedu",tv_daikuanedu.getText().toString());
            map.put("anjieyuejine",tv_meiyuehuankuan.getText().toString());
            map.put("shouxufei",tv_shouxufei.getText().toString());
            map.put("fandianbilv",edit_fdbl.getText().toString());
            map.put("fandianjine",et_fandianjine.getText().toString());
            map.put("kaishishijian",tv_kaishitime.getText().toString());
            map.put("jieshushijian",tv_jieshutime.getText().toString());
            // shoufujine is always sent as the fixed value "是" when finance is on.
            map.put("shoufujine","是");
        }else {
            // With finance off, only the payment-type flag changes and every finance key keeps the
            // empty value set above.
            map.put("fukuanleixing", "否");
        }
        map.put("zhengjianhaoma", tv_card_number.getText().toString());
        map.put("customname", tv_custom_name.getText().toString());
        map.put("telstr", tv_call_number.getText().toString());
        // The loading dialog stays up until the handler receives the reply or the error message,
        // and dismisses it there.
        CustomProgressDialog.showLoading(DealOutActivity.this);
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onResponse(String str, int id) {
                String response = String.valueOf(str);
                Message msg = handler.obtainMessage();
                try {
                    // The raw reply text is passed on; the handler decides success by searching it
                    // for a keyword.
                    msg.what = 2;
                    msg.obj = response;
                } catch (Exception e) {
                    msg.what = -1;
                    msg.obj = "网络异常，请检查网络连接或稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
            // On failure the handler dismisses the loading dialog from submitData and shows a
            // network error.
            @Override
            public void onError(Call call, Exception e, int id) {
                Message msg = handler.obtainMessage();
                msg.what = -1;
                msg.obj = "网络异常，请检查网络连接或稍后重试！";
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Built on the main thread, so the messages posted from network callbacks are handled there.
     * It serves getData replies (1), submit replies (2) and errors (-1).
     */
    private final Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                // Runs for every message, including the load reply that never showed a dialog; any
                // exception is printed and ignored.
                CustomProgressDialog.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (msg.what) {
                case 1: // 获取车辆成交信息
                    carPrice = (CarPrice) msg.obj;
                    bindData(carPrice);
                    break;
                case 2: // 成交出库
                    // Success is judged by the reply containing "成功". The message dialog then
                    // closes the screen with a slide animation, and any other reply is shown as a
                    // long toast.
                    if (msg.obj.toString().contains("成功")) {
                        new MyAppThemeDialog.MyBuilder(DealOutActivity.this)
                                .setTitle("友情提示")
                                .setMessage(msg.obj.toString())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                                    }
                                }).show();
                    } else {
                        Toast.makeText(DealOutActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case -1:
                    // Shows a fixed short error text rather than the message carried in msg.obj.
                    Toast.makeText(DealOutActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press closes the screen; auto-repeats are ignored. Returning false
        // leaves every key to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sale_zhouqi:   ///快速选择周期    换算出利率和首付比例
            if(edit_deal_price.getText().toString().equals("")){
                Toast.makeText(DealOutActivity.this, "请先填写成交价格", Toast.LENGTH_SHORT).show();
            } else {
                if(tv_sale_fangan.getText().toString().equals("")){
                    Toast.makeText(DealOutActivity.this, "请先选择金融方案", Toast.LENGTH_SHORT).show();
                } else {
                    // Each period entry is "rate|months", and entries are joined by "p"; for
                    // example "6|12p8|24" yields periods "12 期", "24 期" and rates "6 %", "8 %".
                    st = ((JSONObject) jsonArray.get(in_zhouqi)).getString("lilv").split("p");
                    final StringBuffer sbs=new StringBuffer();
                    final StringBuffer sbll=new StringBuffer();
                    for (int i = 0; i < st.length; i++) {
                        String[] ss = st[i].split("\\|");
                        sbs.append(ss[1]+" 期,");
                        sbll.append(ss[0]+" %,");
                    }
                    // Both arrays are built in the same order, so the period picked at index i
                    // selects the rate at index i.
                    showTest(DealOutActivity.this,"按揭周期", sbs.toString().split(","),tv_sale_zhouqi,sbll.toString().split(","));
                }
            }
            break;
            case R.id.tv_sale_fangan:   //选择金融方案
                if(edit_deal_price.getText().toString().equals("")){
                    Toast.makeText(DealOutActivity.this, "请先填写成交价格", Toast.LENGTH_SHORT).show();
                } else {
                   // Three outcomes: show the list when plans have loaded, show a network error
                   // while the list is still null, or show a notice when the server reported no
                   // plans.
                   if(hasFinancePlans && jsonArray != null){
                       shDialog(DealOutActivity.this,"金融方案", sbb.toString().split(","),tv_sale_fangan);
                   } else if(hasFinancePlans){
                       Toast.makeText(DealOutActivity.this, "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                   } else {
                       new MyAppThemeDialog.MyBuilder(DealOutActivity.this)
                               .setTitle("友情提示")
                               .setMessage("该车辆未添加金融方案,请点击右边按钮添加保存后,然后再选择金融方案!")
                               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       dialog.dismiss();
                                   }
                               }).show();
                   }

                }
            break;
            case R.id.tv_sale_bili:     //选择首付款比例 --- 调用贷款额度和月供计算
                if(edit_deal_price.getText().toString().equals("")){
                    Toast.makeText(DealOutActivity.this, "请先填写成交价格", Toast.LENGTH_SHORT).show();
                } else {
                    if(tv_sale_fangan.getText().toString().equals("")){
                        Toast.makeText(DealOutActivity.this, "请先选择金融方案", Toast.LENGTH_SHORT).show();
                    } else {
                        // Ratios are "|"-separated percentages; "20|30" becomes the choices "20 %"
                        // and "30 %".
                        String[] st = ((JSONObject) jsonArray.get(in_zhouqi)).getString("shoufubili").split("\\|");
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < st.length; i++) {
                            sb.append(st[i]+" %,");
                        }
                        String[] sts = sb.toString().split(",");
                        showDialogLists(DealOutActivity.this, "首付款比例",sts,tv_sale_bili);
                    }
                }
                break;
            case R.id.tv_jieshutime: // 结束时间
                DateUtil.setDate(DealOutActivity.this, tv_jieshutime);
                break;
            case R.id.tv_kaishitime: // 开始时间
                DateUtil.setDate(DealOutActivity.this, tv_kaishitime);
                break;
            case R.id.tv_choose_custom: // 选择客户
                Intent intent = new Intent(DealOutActivity.this, CustomManageListActivity.class);
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("rootPath", HttpInvokeConstant.BASEURL);
                // 需要的字段（选）
                intent.putExtra("status", "yuding");
                //填写from名称
                intent.putExtra("from", "预定");
                // Request code 1 is matched in onActivityResult, which also requires result code
                // 1.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_deal_employee: // 成交员工
                // Offers a single choice, the same name bindData fills in.
                DialogUtils.showDialogList(DealOutActivity.this,"成交员工", new String[]{
                        TextUtils.isEmpty(mConfigInfo.getTableInfo().get(0).getTruename()) ? SpUtil.getInstance().readString("userName") : mConfigInfo.getTableInfo().get(0).getTruename()
                }, tv_deal_employee);
                break;
            case R.id.tv_sale_type: // 销售类型
                // Sale types come from the configured comma-separated list.
                DialogUtils.showDialogList(DealOutActivity.this,"销售类型", mConfigInfo.getTableInfo().get(0).getXiaoshouleixing().split(","),
                        tv_sale_type);
                break;
            case R.id.tv_reserve_date: // 预订时间
                DateUtil.setDate(DealOutActivity.this, tv_reserve_date);
                break;
            case R.id.btn_out:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * Plan picker. Choosing an item sets the plan text, which fires its watcher and clears the
     * period, ratio and rate. It then stores the index and reads that plan's fee rate.
     */
    public void shDialog(final Context context, String tittle, final String[] list, final TextView v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(tittle);
        builder.setItems(list, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String li = list[which];
                v.setText(li);
                // The index has to be stored before the period and ratio pickers run, because they
                // read jsonArray at in_zhouqi.
                in_zhouqi=which;
                JSONObject jsonObject = (JSONObject) jsonArray.get(in_zhouqi);
                shouxulv= jsonObject.getString("shouxufei");
                // The label shows the plan's fee percentage, and the ratio watcher reads shouxulv
                // when it computes the fee.
                tv_shouxulv.setText("手续费("+shouxulv+"%)");

            }
        });
        builder.show();

    }

    /*
     * 首付款比例
     */
    public void showDialogLists(final Context context, String tittle, final String[] list, final TextView v) {
        // Ratio picker; the chosen text fires the ratio watcher, and the ToCalculate call after it
        // sets the same text again, which runs the same calculation a second time.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(tittle);
        builder.setItems(list, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String li = list[which];
                v.setText(li);
                ToCalculate();
            }
        });
        builder.show();
    }

    /*
     * 贷款期限
     */
    public void showTest(final Context context, String tittle, final String[] list, final TextView v, final String[] lilv) {
        // Period picker; lilv is parallel to list, so one choice sets both the period and its
        // rate.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(tittle);
        builder.setItems(list, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String li = list[which];
                String scll = lilv[which];
                v.setText(li);
                // The rate is set before ToCalculate, because ToCalculate re-sets the ratio text
                // and its watcher reads the rate. With no ratio yet, the loan field simply shows
                // the deal price.
                tv_sale_lilv.setText(scll);
                ToCalculate();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the customer list is used; a cancel or any other code
        // leaves the current customer in place.
        if (requestCode == 1 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            // The new customer id replaces the one from bindData and is what submitData sends.
            customID = bundle.getString("customID");
            String attribution = bundle.getString("attribution");
            String customName = bundle.getString("customName");
            String callNumber = bundle.getString("callNumber");
            String cardNumber = bundle.getString("cardNumber");
            tv_card_number.setText(cardNumber);
            tv_custom_name.setText(customName);
            tv_call_number.setText(callNumber);
        }
    }

    /**
     * Created in loadJinRong on the main thread. Code 0 shows the error text, and code 1 parses
     * the plan reply and fills jsonArray and sbb.
     */
    class JinRongHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(DealOutActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    JSONArray messageArray = jsonObject.getJSONArray("messgeinfo");
                    // Only the first messgeinfo entry is read. Its code "-1" means no plans, "1"
                    // means plans are present, and any other code changes nothing.
                    JSONObject messageObject = (JSONObject) messageArray.get(0);
                    String code = messageObject.getString("code");
                    if (code.equals("-1")) {
                        hasFinancePlans=false;
                    } else if (code.equals("1")) {
                        jsonArray = messageObject.getJSONArray("canshu");
                        // Names are appended in array order, so the plan picker's position equals
                        // the jsonArray index.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                            String jinrongname = jsonObject1.getString("jinrongname");
                            sbb.append(jinrongname + ",");
                        }
                    }
                    break;
            }
        }
    }
}
