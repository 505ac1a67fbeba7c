/*
 * Collects the inputs for a used-car valuation and opens the result as a web page. onCreate parses
 * the stored config to preset the location label. Two pickers are then started for results: a city
 * picker (request 4004) and a car model picker (request 4097). onActivityResult writes their
 * replies back into the labels and into carPrice and chexingid. The valuation button reads brand,
 * date and location back from the on-screen labels, checks brand and date, and opens Html5Activity
 * with a query URL in which each value is Uri-encoded; the location label's one-space "province
 * city" form is written by initView and the city result and split by the button.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GuJiaActivity extends BaseActivity implements View.OnClickListener  {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_pinpai)
    ImageView ivPinpai;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.rl_pinpai)
    RelativeLayout rlPinpai;
    @BindView(R.id.iv_riqi)
    ImageView ivRiqi;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.rl_riqi)
    RelativeLayout rlRiqi;
    @BindView(R.id.tv_suozaidi1)
    TextView tvSuozaidi1;
    @BindView(R.id.iv_suozaidi)
    ImageView ivSuozaidi;
    @BindView(R.id.tv_suozaidi)
    TextView tvSuozaidi;
    @BindView(R.id.rl_suozaidi)
    RelativeLayout rlSuozaidi;
    @BindView(R.id.et_gongli)
    EditText etGongli;
    @BindView(R.id.ll_ll)
    LinearLayout llLl;
    @BindView(R.id.btn_guche)
    Button btnGuche;
    /**
     * 记录车品牌
     */
    private String pinpai;
    /**
     * 记录车型号
     */
    private String clxh;
    /**
     * 记录车车系
     */
    private String clcx;
    /**
     * 上牌日期
     */
    private CustomerDatePickerDialog mDialog;

    Date myDate = new Date();
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Today's year, zero-based month and day, captured in onCreate from calendar.
     */
    private int year, month, day;


    private ConfigInfoDto mConfigInfoDto;
    /**
     * Set only by a 4097 picker result, and sent as xinchezhidaojia in the valuation URL.
     */
    private String carPrice;   //新车指导价格
    private String clpp;    //车辆品牌 ：例（大众，奔驰，.....）
    private String chexi;  //车系：（汽车列表车系，）
    private String chexingid;
    /**
     * Default location, taken from the first table entry of the stored config; an empty value
     * falls back to a fixed city name.
     */
    private String privince;  //记录车所在地 省份
    private String citys; //记录车所在地 城市

    /**
     * The transition call comes after finish() so it replaces the exit animation of this closing
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_gujia);


        Gson gson = new Gson();
        // Expects the "config" preference to hold ConfigInfoDto JSON with at least one table
        // entry; the province and city of entry 0 seed the location label.
        mConfigInfoDto = gson.fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);

        privince = mConfigInfoDto.getTableInfo().get(0).getProvince();
        if(TextUtils.isEmpty(privince)){
            privince="北京";
        }
        citys = mConfigInfoDto.getTableInfo().get(0).getCity();
        if(TextUtils.isEmpty(citys)){
            citys="北京";
        }

        // Pins calendar to the moment of creation, so getSysYear later reports the year in which
        // the screen was opened, not a fresh clock reading.
        calendar.setTime(myDate);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // initView binds the views, so it must run after baseSetContentView has set the layout.
        initView();

    }

    private void initView() {
        ButterKnife.bind(this);
        // The single space here is the separator the valuation button splits on to get province
        // and city.
        tvSuozaidi.setText(privince + " " + citys);
        txt_title.setText("我要估价");

    }

    @OnClick({R.id.btn_guche, R.id.iv_back, R.id.rl_pinpai, R.id.rl_riqi, R.id.rl_suozaidi, R.id.txt_user})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_riqi:
                // tvRiqi is handed to the date dialog; the button later splits that label's text
                // on '-' and uses parts 0 and 1 as year and month.
                DialogUtils.setDateWithYMthisYear(this, tvRiqi, 2);
                break;
            case R.id.rl_suozaidi:
                Intent it = new Intent(this, CityActivity.class);
                // 4004 is the request code onActivityResult matches for the city reply.
                startActivityForResult(it, 4004);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.rl_pinpai:
                Intent it2 = new Intent();
                it2.setClass(this, CarClppActiviity3.class);
                String cheli = "";
                it2.putExtra("data", cheli);
                // 4097 matches the model branch of onActivityResult; the "data" extra is sent as
                // an empty string.
                startActivityForResult(it2, 4097);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.btn_guche:
                String car = tvPinpai.getText().toString();
                if ("".equals(car)) {
                    Toast.makeText(this, "请选择车辆品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The brand label must split into exactly three comma parts, as written by a
                // picker result; "A,B,C" passes, while "A,B" stops with a toast.
                String[] ss = car.split(",");
                if (ss != null && ss.length != 3) {
                    Toast.makeText(MyApplication.applicationContext, "品牌车系型号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                int length = ss.length;
                StringBuffer sb = new StringBuffer();
                // The length check above allows only 3 parts, so this loop appends just ss[2],
                // giving "C" for "A,B,C".
                for (int k = 2; k < length; k++) {
                    sb.append(ss[k]);
                }
                String time = tvRiqi.getText().toString();
                if ("".equals(time)) {
                    Toast.makeText(this, "请选择上牌日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A label of the form year-month, such as the prefix + "-01" text set in
                // onActivityResult, gives spnf the year and spyf "01".
                String[] dates = time.split("-");
                String address = tvSuozaidi.getText().toString();
                // Without a space the whole label is sent as the province and the city is empty;
                // "P C" gives province P and city C.
                String sheng = address;
                String chengshi = "";
                if (address.contains(" ")) {
                    String[] addr = address.split(" ");
                    sheng = addr[0];
                    chengshi = addr[1];
                }

                // Uri.encode keeps commas, spaces and non-ASCII names intact in the query string;
                // the mileage is read straight from etGongli with no check, so it may be empty.
                Intent it5 = new Intent(this, Html5Activity.class);
                it5.putExtra("title", "估价结果");
                it5.putExtra("url", HttpInvokeConstant.BASEURL + "/mweb/gujia_view.aspx?H_clpp=" + Uri.encode(ss[0]) + "&H_clcx=" + Uri.encode(ss[1]) + "&H_clxh="
                        + Uri.encode(sb.toString()) + "&spnf=" + Uri.encode(dates[0]) + "&spyf=" + Uri.encode(dates[1]) + "&province2=" + Uri.encode(sheng) + "&city2=" + Uri.encode(chengshi)
                        + "&xinchezhidaojia=" + Uri.encode(carPrice) + "&xslc=" + Uri.encode(etGongli.getText().toString()) + "&chexingid=" + Uri.encode(chexingid));
                startActivity(it5);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The city picker answers 0 with spsf and spcs, as for AddCarActivity.
        if (requestCode == 4004 && resultCode == 0 && !"请选择城市".equals(data.getStringExtra("num_caty"))) {
            tvSuozaidi.setText(data.getStringExtra("spsf") + " " + data.getStringExtra("spcs"));
        }
        // Picker result 103 fills the model. Any other result leaves the fields and labels unchanged.
        if (requestCode == 4097 && resultCode == 103) {
            // All five extras are read before the label check, so carPrice and chexingid are
            // replaced even when clpp is empty.
            carPrice = data.getStringExtra("carPrice");
            clpp = data.getStringExtra("clpp");
            clxh = data.getStringExtra("clxh");
            clcx = data.getStringExtra("clcx");
            chexingid = data.getStringExtra("chexingid");
            if (clpp != null && !TextUtils.isEmpty(clpp)) {
                // The label order clpp, clxh, clcx is what the button's three-part split reads
                // back as ss[0], ss[1] and ss[2].
                tvPinpai.setText(clpp + "," + clxh + "," + clcx);

                // Only series text whose trimmed form starts with four digits presets date and
                // mileage; shorter text returns here, so the super call at the end is not reached.
                if(clcx.trim().length()<4){
                    return;
                }
                String chusheriqi = clcx.trim().substring(0, 4);
                if (isNumeric(chusheriqi)) {
                    tvRiqi.setText(chusheriqi + "-01");
                    // Mileage is preset to the absolute year gap: a prefix four years before the
                    // current year gives 4, and a later year gives the same positive gap.
                    int sub = Integer.parseInt(getSysYear()) - Integer.parseInt(chusheriqi);
                    etGongli.setText(Math.abs(sub) + "");

                    // 将光标移动到最后，再进行字符插入操作。可以保证数据的完整性
                    etGongli.setSelection(etGongli.getText().length());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 判断字符串是否为数字
     */
    public boolean isNumeric(String str) {


        // Scans from the last character backwards, and reaching index -1 means every character was
        // a digit. So "1234" returns true and so does the empty string, while "12a4" stops at 'a'
        // and returns false.
        int i = str.length();

        do {
            --i;

            if (i < 0) {
                return true;
            }

        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    /**
     * Date dialog whose title follows the picker as year and month, with month + 1 because
     * DatePicker months are zero-based, so 0 shows as 1. It titles the mDialog field, so that
     * field must refer to this dialog.
     */
    class CustomerDatePickerDialog extends DatePickerDialog {
        public CustomerDatePickerDialog(Context context, OnDateSetListener dateSetListener, int
                year, int monthOfYear, int dayOfMonth) {
            super(context, dateSetListener, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
            super.onDateChanged(view, year1, monthOfYear, dayOfMonth);
            mDialog.setTitle(String.valueOf(year1) + "年" + String.valueOf(monthOfYear +
                    1) + "月");
        }
    }

    /**
     * Year of calendar, which was fixed at onCreate time.
     */
    private String getSysYear() {
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
}
