/*
 * Checks a car into stock. onCreate fills the read-only labels from Intent extras, sets the
 * stock-in time to now and the preparation status to the first configured option, and starts two
 * requests: one for financing plans, and one for the member list unless MemberInfoDtoUtils already
 * holds it. Replies come back through Handlers created on the UI thread and fill memberInfoDto,
 * jsonArray and the comma-joined name buffer sb_jinrong. The user edits fields through pickers and
 * the purchaser screen, whose result updates tvSgry. Tapping txt_user runs GoRuku, which checks
 * the inputs, posts the form and shows the reply in a dialog whose OK button closes the screen.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dto.MemberInfoDto;
import com.fenlavel.cardc.dtoUtils.MemberInfoDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.CustomAlertDialog;
import com.fenlavel.cardc.view.DateTimePickerDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 车辆入库
 *
 */
public class CarRuKuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.tv_kcbh)
    TextView tvKcbh;
    @BindView(R.id.tv_clpp)
    TextView tvClpp;
    @BindView(R.id.tv_clcx)
    TextView tvClcx;
    @BindView(R.id.tv_pql)
    TextView tvPql;
    @BindView(R.id.tv_spsj)
    TextView tvSpsj;
    @BindView(R.id.tv_xczdj1)
    TextView tvXczdj1;
    @BindView(R.id.rLayout_shougou)
    RelativeLayout rLayoutShougou;

    @BindView(R.id.tv_sgry)
    TextView tvSgry;
    @BindView(R.id.iv_sgry)
    ImageView ivSgry;
    @BindView(R.id.tv_khbj)
    TextView tvKhbj;
    @BindView(R.id.rLayout_zhengbei)
    RelativeLayout rLayoutZhengbei;
    @BindView(R.id.tv_zbzt)
    TextView tvZbzt;
    @BindView(R.id.iv_zbzt)
    ImageView ivZbzt;
    @BindView(R.id.et_sgj)
    EditText etSgj;
    @BindView(R.id.rLayout_ruku)
    RelativeLayout rLayoutRuku;
    @BindView(R.id.tv_rksj)
    TextView tvRksj;
    @BindView(R.id.iv_rksj)
    ImageView ivRksj;
    @BindView(R.id.tv_pgsbj)
    TextView tvPgsbj;
    @BindView(R.id.tv_ycz)
    EditText tvYcz;
    @BindView(R.id.et_yczdh)
    EditText etYczdh;
    @BindView(R.id.et_jysj)
    EditText etJysj;
    @BindView(R.id.auth_CarYaoshishumu)
    TextView authCarYaoshishumu;
    @BindView(R.id.te_beizhu)
    EditText teBeizhu;
    @BindView(R.id.tBtn_anjie)
    ToggleButton tBtnAnjie;
    @BindView(R.id.switch_lianmeng)
    ToggleButton switchLianmeng;
    @BindView(R.id.switch_xiaoshou)
    ToggleButton switchXiaoshou;
    /**
     * wtbh through pgsbj hold Intent extras read in onCreate and are only shown on screen by
     * InitData; GoRuku sends none of them.
     */
    private String wtbh;
    private String clpp;
    private String clcx;
    private String pql;
    private String spnf;
    private String spyf;
    private String khbj;
    private String pgsbj;
    private CustomerDatePickerDialog mDialog;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private int year;
    private int month;
    private int day;

    /**
     * Set from the purchaser screen's result code 200; GoRuku resolves the purchaser from tvSgry's
     * text, not from these.
     */
    private String mPgsTruename = "";
    private String mPgsUsername = "";

    private String suoshuyuangong;

    /**
     * d starts at the moment the activity object is built; onCreate copies year, month and day
     * from it once as the stock-in date picker's start date, and DateSet later moves d but not
     * those three fields.
     */
    Date myDate = new Date();
    Calendar d = Calendar.getInstance(Locale.CHINA);

    private MemberInfoDto memberInfoDto;//信息实体类

    /**
     * Runs on the thread that created the activity. A reply with what 1 is parsed as MemberInfoDto
     * and stored in memberInfoDto and the shared MemberInfoDtoUtils instance.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            int what = msg.what;
            String obj = msg.obj.toString();
            // getMember sends what 1 for every reply, so any response body is handed to Gson here
            // and must match the MemberInfoDto shape.
            if (what == 1) {
                MemberInfoDto dto = gson.fromJson(obj,MemberInfoDto.class);
                MemberInfoDtoUtils.getInstance().setDto(dto);
                memberInfoDto = dto;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.car_ruku);
        ButterKnife.bind(this);

        // The default stock-in time uses the same yyyy-MM-dd HH:mm:ss pattern that setTime writes;
        // only DateSet writes a date without a time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        String format1 = format.format(new Date());
        tvRksj.setText(format1);

        d.setTime(myDate);

        year = d.get(Calendar.YEAR);
        month = d.get(Calendar.MONTH);
        day = d.get(Calendar.DAY_OF_MONTH);
        if (MemberInfoDtoUtils.getInstance().getDto() != null) {
            memberInfoDto = MemberInfoDtoUtils.getInstance().getDto();
        }else {
            getMember();
        }
        // The stored config JSON supplies its first table row, which gives the default purchaser
        // name, the preparation status options and, in loadJinRong, the Erpid.
        mConfigInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        tvSgry.setText(mConfigInfo.getTableInfo().get(0).getTruename());
        wtbh = getIntent().getStringExtra("wtbh");
        clpp = getIntent().getStringExtra("clpp");
        clcx = getIntent().getStringExtra("clcx");
        pql = getIntent().getStringExtra("pql");
        spnf = getIntent().getStringExtra("spnf");
        spyf = getIntent().getStringExtra("spyf");
        khbj = getIntent().getStringExtra("khbj");
        pgsbj = getIntent().getStringExtra("pgsbj");
        chezhuxingming = getIntent().getStringExtra("chezhuxingming");
        chezhudianhua = getIntent().getStringExtra("chezhudianhua");
        // A name or phone passed by the caller pre-fills the original owner fields; an empty
        // string leaves the field as the layout has it.
        if(!"".equals(chezhuxingming)){
            tvYcz.setText(chezhuxingming);
        }
        if(!"".equals(chezhudianhua)) {
            etYczdh.setText(chezhudianhua);
        }
        // Must be read before InitData, which formats it into the guide price label.
        xinchezhidaojia = getIntent().getStringExtra("xinchezhidaojia");

        id = getIntent().getStringExtra("id");

        txt_title.setText("车辆入库");
        txt_user.setText("入库");
        InitData();
        // The first entry of the comma-separated status list is the default, e.g. "a,b,c" shows a.
        tvZbzt.setText(mConfigInfo.getTableInfo().get(0).getZhengbeizhuangtai().split(",")[0]);

        // The financing plan row is visible only while the mortgage toggle is on; GoRuku likewise
        // sends the chosen plan only when the toggle is checked.
        tBtnAnjie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked){
                   llJrfa.setVisibility(View.VISIBLE);
               }else {
                   llJrfa.setVisibility(View.GONE);
               }
            }
        });
        // Called once per creation; each successful reply appends names to sb_jinrong rather than
        // replacing them.
        loadJinRong();

    }

    /**
     * Collects the form into POST parameters for Car_CheLiangRuKu.ashx and submits it; the user
     * sees the reply text itself, not a parsed status.
     */
    private void GoRuku() {
        // Submission returns with no message while memberInfoDto or its table is null;
        // memberInfoDto is assigned in onCreate from the cached dto, or when the member reply arrives.
        if(memberInfoDto==null ) return;
        if(memberInfoDto.getTableInfo()==null)
            return;

        String strURL = HttpInvokeConstant.BASEURL+"/json/Car_CheLiangRuKu.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("ID",id);
        params.put("rukushijian",tvRksj.getText().toString());
        params.put("zhengbeizhuangtai",tvZbzt.getText().toString());
        params.put("rukushuoming",teBeizhu.getText().toString());
        // Maps the purchaser's displayed name back to a username by scanning the member table. The
        // first row whose truename equals tvSgry's text wins; if none matches, username2 and
        // suoshuyuangong are not sent at all.
        for (int i=0;i<memberInfoDto.getTableInfo().size();i++){
            if (memberInfoDto.getTableInfo().get(i).getTruename().equals(tvSgry.getText().toString())){
                params.put("username2",memberInfoDto.getTableInfo().get(i).getUsername());
                params.put("suoshuyuangong",memberInfoDto.getTableInfo().get(i).getUsername());
                break;
            }
        }

        // Checks run in a fixed order: owner name, phone, purchase price, suggested price. The
        // first empty field shows its toast and stops the submission before any progress dialog or
        // request. Only the two prices are trimmed when sent.
        if(tvYcz.getText().toString().equals("")){
            Toast.makeText(this,"请输入原车主姓名",Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("lxr",tvYcz.getText().toString());
        if(etYczdh.getText().toString().equals("")){
            Toast.makeText(this,"请输入原车主电话",Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("lxdh",etYczdh.getText().toString());

        if(etSgj.getText().toString().equals("")){
            Toast.makeText(this,"请输入收购价",Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("pinggujia",etSgj.getText().toString().trim());

        if(etJysj.getText().toString().equals("")){
            Toast.makeText(this,"请输入建议售价",Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("jianyishoujia",etJysj.getText().toString().trim());
        String jinrongfangan ="";
        // temp_fangan is the index last picked in showDiaList, and it indexes jsonArray because
        // sb_jinrong lists names in jsonArray order. With no pick (-1), no plans loaded or an
        // index past the end, the plan id stays empty.
        if (temp_fangan!=-1 && jsonArray!=null && temp_fangan<jsonArray.size()){
            //选择了一个金融方案
            JSONObject jsonObject = (JSONObject) jsonArray.get(temp_fangan);
            jinrongfangan = jsonObject.getString("jinrongid");
        }

        // jinrongfanan is added only when the mortgage toggle is on; otherwise the key is absent
        // from the request.
        if (tBtnAnjie.isChecked()){
            params.put("anjie", "是");
            params.put("jinrongfanan", jinrongfangan);
        }else {
            params.put("anjie","否");
        }

        if (switchLianmeng.isChecked()){
            params.put("ifshare", "1");
        }else {
            params.put("ifshare", "0");
        }

        if (switchXiaoshou.isChecked()){
            params.put("shangjialeixing", "1");
        }else {
            params.put("shangjialeixing", "0");
        }

        // HHandler is created here on the UI thread, so its handleMessage runs there and can
        // dismiss the progress dialog shown next.
        HHandler huodong = new HHandler();
        CustomProgressDialog.showLoading(this);

        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(strURL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
                // what 0 only makes HHandler dismiss the progress dialog; the toast carries the
                // failure message.
                huodong.sendEmptyMessage(0);
                Toast.makeText(CarRuKuActivity.this,"网络错误,请稍后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw response body becomes the dialog text in HHandler; it is not parsed
                // here.
                String obj = String.valueOf(response);
                Message msg = huodong.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = obj;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                }finally {
                    huodong.sendMessage(msg);
                }
            }
        });

    }
    /**
     * Parsed once in onCreate; every reader in this class takes its first table row.
     */
    private ConfigInfoDto mConfigInfo;

    /**
     * Record id from the Intent, sent as ID with the submission.
     */
    private String id;
    /**
     * Plan objects from the last successful financing reply, in the same order as the names in
     * sb_jinrong; null until that reply arrives.
     */
    private JSONArray jsonArray;
    private void loadJinRong() {
        JinRongHandler jinRongHandler = new JinRongHandler();
        //请求金融信息
        String strURL = HttpInvokeConstant.BASEURL+"/hander/GetAnJieCanShu.ashx";
        Map<String, String> params = new HashMap<>();
        // The plan list is requested for the Erpid of the config's first table row.
        params.put("Erpid", mConfigInfo.getTableInfo().get(0).getErpid());
        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(strURL, params, new StringCallback() {
            // A failed request is ignored: jsonArray stays null, so GoRuku sends an empty plan id
            // whatever the user picks.
            @Override
            public void onError(Call call, Exception e,int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String obj = String.valueOf(response);
                Message msg = jinRongHandler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = obj;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                }finally {
                    jinRongHandler.sendMessage(msg);
                }
            }
        });


    }

    /**
     * Expects a body whose messgeinfo array starts with an object holding code and, for code 1, a
     * canshu array. For plans named A and B, sb_jinrong becomes "A,B,", and String.split drops the
     * trailing empty entry, so the dialog lists A and B at indexes 0 and 1, matching jsonArray.
     * Codes other than 1 change nothing.
     */
    class JinRongHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==1) {
                JSONObject jsonObjects = JSON.parseObject(msg.obj.toString());
                JSONArray jsonArrays = jsonObjects.getJSONArray("messgeinfo");
                JSONObject jsonObject = (JSONObject) jsonArrays.get(0);
                String code = jsonObject.getString("code");
                if(code.equals("-1")){
                    return;
                }
                if(code.equals("1")){
                    jsonArray = jsonObject.getJSONArray("canshu");
                    for(int i = 0;i<jsonArray.size();i++){
                        JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                        String jinrongname = jsonObject2.getString("jinrongname");//金融名字
                        sb_jinrong.append(jinrongname+",");
                    }
                }
            }
        }
    }

    /**
     * Unknown first-registration date and assessor price show 不详. Amounts get the 元 suffix, e.g.
     * khbj 80000 shows 80000元, and the displacement gets L.
     */
    private void InitData() {
        tvKcbh.setText(wtbh);
        tvClpp.setText(clpp);
        tvClcx.setText(clcx);
        tvPql.setText(pql+"L");
        if(spnf.equals("")){
            tvSpsj.setText("不详");
        }else{
            tvSpsj.setText(spnf+"-"+spyf);
        }
        if(xinchezhidaojia.equals("")){
            tvXczdj1.setText("");
        }else{
            tvXczdj1.setText(xinchezhidaojia+"元");
        }
        tvKhbj.setText(khbj+"元");
        if(pgsbj.equals("")){
            tvPgsbj.setText("不详");
        }else{
            tvPgsbj.setText(pgsbj+"元");
        }
    }
    /**
     * The progress dialog is dismissed first, and a failure there is only logged so the reply can
     * still be shown. For what 1 the server text appears with an OK button that closes the screen;
     * what 0 shows nothing more.
     */
    class HHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                CustomProgressDialog.dismissLoading();
            }catch (Exception e){
                e.printStackTrace();
            }
            if(msg.what==1){
                new CustomAlertDialog.Builder(CarRuKuActivity.this)
                        .setTitle("提示")
                        .setMessage(msg.obj.toString())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                            }
                        }).show();
            }
        }
    }

    /**
     * Uses the same exit animation as the back icon and the success dialog.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.txt_user, R.id.iv_rksj, R.id.iv_zbzt, R.id.tv_rksj, R.id.rLayout_ruku, R.id.rLayout_shougou, R.id.rLayout_zhengbei, R.id.ll_jrfa})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.rLayout_ruku:
                // The picker opens at the date captured in onCreate, not at the last date chosen;
                // DateSet replaces the field's text with a date-only value.
                new DatePickerDialog(this, DateSet,year,month,day).show();
                break;

            case R.id.iv_zbzt:
            case R.id.rLayout_zhengbei:
            case R.id.tv_zbzt:
                // Offers the same comma-separated options that onCreate used for the default, with
                // tvZbzt as the target view.
                DialogUtils.showDialogList(this,"整备状态",mConfigInfo.getTableInfo().get(0).getZhengbeizhuangtai().split(","),tvZbzt);
                break;
            case R.id.tv_rksj:
            case R.id.iv_rksj:
                setTime(tvRksj);
                break;
            case R.id.txt_user:
                GoRuku();
                break;
            case R.id.rLayout_shougou:{
                // The result arrives in onActivityResult, which branches on the result code and
                // ignores requestCode 0.
                Intent intent = new Intent(this, ShouGouRenActivity.class);
                startActivityForResult(intent,0);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            }
            case R.id.ll_jrfa:{

                // Before the plan reply arrives, sb_jinrong is empty and split yields one empty
                // entry; picking it still leaves GoRuku's plan id empty because jsonArray is null.
                showDiaList(this,"金融方案",sb_jinrong.toString().split(","),tvJrfa);
                break;
            }
            default:
                break;

        }
    }

    @BindView(R.id.tv_jrfa)
    TextView tvJrfa;
    @BindView(R.id.ll_jrfa)
    LinearLayout llJrfa;

    /**
     * monthOfYear is zero-based, so 1 is added, and the parts are not zero-padded: year y, month
     * index 2 and day 5 give y-3-5.
     */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int y, int monthOfYear,
                                  int dayOfMonth) {
                d.set(Calendar.YEAR, y);
                d.set(Calendar.MONTH, monthOfYear);
                d.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String set = y + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                System.out.println("set is " + set);
                tvRksj.setText(set);
            }

    };
    /**
     * Names of the financing plans, each followed by a comma, appended by JinRongHandler in
     * jsonArray order.
     */
    private final StringBuffer sb_jinrong = new StringBuffer();
    /**
     * -1 means no plan has been picked; otherwise it holds the list index from showDiaList.
     */
    private int temp_fangan = -1;
    /**
     * A tap writes the item text into tv and stores its index in temp_fangan, which GoRuku maps
     * into jsonArray. In this class only the financing row calls it, so the index refers to plan
     * names.
     */
    public void showDiaList(Context context,String title,final String[] list,final TextView tv) {


        // 2. 构造AlertDialog.Builder
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);

        // 3. 设置对话框标题栏的内容
        builder.setTitle(title);

        builder.setItems(list, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //which 点击的那一项
                //list[which]文字内容
                String item = list[which];
                tv.setText(item);
                temp_fangan = which;
            }
        });
        // 6. 显示
        builder.show();
    }


    /**
     * 设置时间
     *
     * @param textView textView
     */
    private void setTime(final TextView textView) {
        // Each time it opens, the picker starts at the current time, not at the field's value.
        DateTimePickerDialog dateTimePickerDialog =
                new DateTimePickerDialog(this, System.currentTimeMillis());
        dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {

            @Override
            public void OnDateTimeSet(AlertDialog dialog, long date) {
                String s = CarRuKuActivity.getStringDate(date);
                textView.setText(s);

            }
        });

        dateTimePickerDialog.show();

        // Looked up only after show(), because an AlertDialog creates its buttons when it is
        // shown.
        dateTimePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)//确定按钮
                .setTextColor(ContextCompat.getColor(this, R.color.theme));
    }

    // 获取到返回的车主姓名和电话
    private String chezhuxingming;
    private String chezhudianhua;
    /**
     * New-car guide price extra: an empty value gives an empty label, otherwise InitData shows it
     * with 元.
     */
    private String xinchezhidaojia;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, chooses the branch: 200 carries both names of the
        // purchaser, 115 the selected display name and its list position.
        if (resultCode == 200) {
            mPgsTruename = data.getStringExtra("mPgsTruename");
            mPgsUsername = data.getStringExtra("mPgsUsername");
            tvSgry.setText(mPgsTruename);
        }
        if (resultCode == 115){
            if (!TextUtils.isEmpty(data.getStringExtra("select"))){
                tvSgry.setText(data.getStringExtra("select"));
                temp_position = data.getIntExtra("position",0);
                // Maps truename to username from the member table; for duplicate truenames, the
                // later row's username stays in the map.
                Map<String, String> map = new HashMap<>();
                // memberInfoDto stays null until the member list is cached or its reply arrives.
                if (memberInfoDto!=null && memberInfoDto.getTableInfo()!=null){
                    for (int i = 0;i<memberInfoDto.getTableInfo().size();i++){
                        map.put(memberInfoDto.getTableInfo().get(i).getTruename(),memberInfoDto.getTableInfo().get(i).getUsername());
                    }
                }
                // A name missing from the map leaves suoshuyuangong null.
                suoshuyuangong = map.get(data.getStringExtra("select"));
            }
        }
    }
    /**
     * Position returned with result code 115, or 0 when the extra is missing.
     */
    private int temp_position;
    /**
     * On every date change, mDialog's title is set to the year and the one-based month, e.g. month
     * index 0 shows 1月.
     */
    class CustomerDatePickerDialog extends DatePickerDialog {

        public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
            super.onDateChanged(view, year, month, dayOfMonth);
            mDialog.setTitle(year + "年" + (month + 1) + "月");
        }
    }

    /**
     * Searches depth first in child order, entering each nested ViewGroup before the next sibling.
     * Returns the first DatePicker found, or null for a null group or when there is none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * 将毫秒数转换为yyyy-MM-dd HH:mm:ss格式
     *
     * @param milSecond 毫秒数
     * @return 返回时间的字符串格式
     */
    public static String getStringDate(Long milSecond) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(milSecond);
        return dateFormat.format(date);
    }

    /**
     * Requests the member list for the username stored under userName. Replies reach the handler
     * field as what 1; failures are dropped, so memberInfoDto stays null.
     */
    private void getMember(){
        String strURL = HttpInvokeConstant.GET_MEMBER;
        Map<String, String> params = new HashMap<>();
        params.put("mPgsUsername", SpUtil.getInstance().readString("userName"));
        params.put("AppType", "车商通");
        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(strURL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                String obj = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = obj;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                }finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
