/*
 * Drives a car-list filter screen made of several single-choice checkbox groups, a chain-store
 * group, a colour picker, an assessor chosen on a second screen and a two-year range dialog. Every
 * change calls loadData, which reads the whole current view state into a parameter map and posts
 * it to one of two endpoints chosen by the "from" extra. The reply passes through DataListHandler
 * on the main looper, which shows the returned CarCount on the confirm button. mRequestSeq is
 * shared by loadData and the handler so that only the newest request's reply is shown. The confirm
 * button packs the selections into an Intent and finishes with result code 310, and init must run
 * before any bound view is touched because it performs the ButterKnife binding.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.views.widget.WheelView;
import com.fenlavel.cardc.views.widget.adapters.AbstractWheelTextAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The selections live only in the views themselves, as checked flags and label texts, and both
 * loadData and the confirm handler read them back from the views each time instead of keeping
 * separate selection fields.
 */
public class MoreSearchActivity extends BaseActivity {


    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Its text doubles as state: loadData compares it with "不限" to decide whether username2
     * carries mPgsUsername or an empty string, and reset writes "不限" back into it.
     */
    @BindView(R.id.txt_pingguname)
    TextView txtPingguname;
    /**
     * Holds either "不限" or a "year-year" string written by showDate; loadData sends it as spsj
     * unless it reads "不限", and the confirm handler returns the text unchanged as the "sp" extra.
     */
    @BindView(R.id.txt_sptime)
    TextView txtSptime;
    /**
     * First member of list_bj; init checks it and gives it the theme colour so this group starts
     * on its "不限" choice.
     */
    @BindView(R.id.bj_buxian)
    CheckBox bjBuxian;
    @BindView(R.id.bj_5)
    CheckBox bj5;
    @BindView(R.id.bj_510)
    CheckBox bj510;
    @BindView(R.id.bj_1020)
    CheckBox bj1020;
    @BindView(R.id.bj_2030)
    CheckBox bj2030;
    @BindView(R.id.bj_3040)
    CheckBox bj3040;
    @BindView(R.id.bj_40)
    CheckBox bj40;
    @BindView(R.id.lc_buxian)
    CheckBox lcBuxian;
    @BindView(R.id.lc_1)
    CheckBox lc1;
    @BindView(R.id.lc_15)
    CheckBox lc15;
    @BindView(R.id.lc_510)
    CheckBox lc510;
    @BindView(R.id.lc_10)
    CheckBox lc10;
    @BindView(R.id.bs_buxian)
    CheckBox bsBuxian;
    @BindView(R.id.bs_sd)
    CheckBox bsSd;
    @BindView(R.id.bs_zd)
    CheckBox bsZd;
    @BindView(R.id.bs_szyt)
    CheckBox bsSzyt;
    @BindView(R.id.car_buxian)
    CheckBox carBuxian;
    @BindView(R.id.car_jc)
    CheckBox carJc;
    @BindView(R.id.car_wxc)
    CheckBox carWxc;
    @BindView(R.id.car_xxc)
    CheckBox carXxc;
    @BindView(R.id.car_jcxc)
    CheckBox carJcxc;
    @BindView(R.id.car_zxc)
    CheckBox carZxc;
    @BindView(R.id.car_dzxc)
    CheckBox carDzxc;
    @BindView(R.id.car_hhc)
    CheckBox carHhc;
    @BindView(R.id.car_mpv)
    CheckBox carMpv;
    @BindView(R.id.car_suv)
    CheckBox carSuv;
    @BindView(R.id.car_pc)
    CheckBox carPc;
    @BindView(R.id.car_pk)
    CheckBox carPk;
    @BindView(R.id.car_mbc)
    CheckBox carMbc;
    /**
     * These free-text bounds are read only by the confirm handler, where a non-empty side replaces
     * the list_bj choice in the "bj" extra; loadData does not read them, so typing here leaves the
     * count on the button as it was.
     */
    @BindView(R.id.et_leftnum)
    EditText etLeftnum;
    @BindView(R.id.et_rightnum)
    EditText etRightnum;
    @BindView(R.id.cb_buxian)
    CheckBox cbBuxian;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    /**
     * Shown or hidden by onCreate depending on how many comma-separated chain-store labels the
     * feature DTO supplies; reset checks its visibility to choose which box becomes the default.
     */
    @BindView(R.id.ls_buxian)
    CheckBox lsBuXian;
    @BindView(R.id.ls_bendian)
    CheckBox lsBendian;
    @BindView(R.id.ls_qita)
    CheckBox lsQita;
    /**
     * init hides this row and liansuodian when the first config table entry's IfLianSuo is not
     * "1".
     */
    @BindView(R.id.lsd)
    RelativeLayout lsd;
    @BindView(R.id.liansuodian)
    RelativeLayout liansuodian;
    /**
     * Tapping this row opens the two-wheel year dialog built in showDate.
     */
    @BindView(R.id.rl_shangpai)
    RelativeLayout rlShangpai;
    /**
     * Hidden by init when from is "联盟"; otherwise a tap starts ShouGouRenActivity, whose result is
     * handled in onActivityResult.
     */
    @BindView(R.id.rl_pinggushi)
    RelativeLayout rlPinggushi;
    @BindView(R.id.button_cz)
    Button buttonCz;
    /**
     * DataListHandler rewrites its label as "确定(n)" with the latest count, and a tap builds the
     * result Intent and finishes.
     */
    @BindView(R.id.button_qd)
    Button buttonQd;
    @BindView(R.id.linear_yanse_one)
    LinearLayout linearYanseOne;
    @BindView(R.id.linear_yanse_two)
    LinearLayout linearYanseTwo;
    @BindView(R.id.color_buxian)
    RelativeLayout colorBuxian;
    @BindView(R.id.color_black)
    RelativeLayout colorBlack;
    @BindView(R.id.color_white)
    RelativeLayout colorWhite;
    @BindView(R.id.color_silvery)
    RelativeLayout colorSilvery;
    @BindView(R.id.color_red)
    RelativeLayout colorRed;
    @BindView(R.id.color_gray)
    RelativeLayout colorGray;
    @BindView(R.id.color_blue)
    RelativeLayout colorBlue;
    @BindView(R.id.color_green)
    RelativeLayout colorGreen;
    @BindView(R.id.color_orange)
    RelativeLayout colorOrange;
    @BindView(R.id.color_xb)
    RelativeLayout colorXb;
    @BindView(R.id.color_gold)
    RelativeLayout colorGold;
    @BindView(R.id.color_purple)
    RelativeLayout colorPurple;
    @BindView(R.id.color_other)
    RelativeLayout colorOther;
    /**
     * The colour rows keep no checked state; the chosen colour exists only as this label's text,
     * which loadData sends as clys and the confirm handler returns as "color".
     */
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.hgjkjlks)
    TextView tvSpareText;
    @BindView(R.id.opopop)
    TextView opopop;
    @BindView(R.id.llkkl)
    TextView tvSpareTextTwo;
    @BindView(R.id.ssadgwss)
    ImageView ssadgwss;
    @BindView(R.id.ssadgws)
    ImageView ssadgws;


    /**
     * Copied from the launching intent's "state" extra; sent as zhuangtai on every query and
     * handed back unchanged as "state" in the confirm result.
     */
    private String state;
    /**
     * Last CarCount string parsed by DataListHandler; it feeds only the confirm-button label.
     */
    private String carCount;

    /**
     * Each list holds one checkbox group in a fixed order with its "不限" box first; onClick walks a
     * list to make the tapped box the only checked one, and loadData and the confirm handler take
     * the text of whichever box is checked.
     */
    private ArrayList<CheckBox> list_bj = new ArrayList<>();
    private ArrayList<CheckBox> list_lc = new ArrayList<>();
    private ArrayList<CheckBox> list_bs = new ArrayList<>();
    private ArrayList<CheckBox> list_cx = new ArrayList<>();
    private ArrayList<CheckBox> list_pf = new ArrayList<>();
    private ArrayList<CheckBox> list_ls = new ArrayList<>();
    private ArrayList<RelativeLayout> list_color = new ArrayList<>();

    /**
     * Display name returned by ShouGouRenActivity and written into txtPingguname.
     */
    private String mPgsTruename = "";
    /**
     * Account name returned alongside the display name; loadData sends it as username2 while the
     * label is not "不限", the confirm handler returns it as "pgs", and reset sets it back to "".
     */
    private String mPgsUsername = "";
    private Context mContext;
    /**
     * Parsed from the "config" preference in onCreate; init reads getTableInfo().get(0), so the
     * parse has to happen first and that first entry has to exist.
     */
    private ConfigInfoDto configInfo;
    /**
     * The launching intent's "from" extra; it selects the endpoint in loadData ("本地" against
     * anything else) and hides the assessor row for "联盟". equals is called on it directly, so the
     * caller has to supply it.
     */
    private String from;
    private String mAppliansuotype; //链锁店的分类
    /**
     * A new dialog is created on each showDate call; the OK and cancel listeners dismiss whatever
     * instance this field holds when they run.
     */
    private AlertDialog dialog_date;
    /**
     * Last range picked in the dialog, formatted as left year, a hyphen and right year; the same
     * text is copied into txtSptime.
     */
    private String time;
    private ImageView iv_cancel;
    private ImageView iv_ok;
    /**
     * Both wheels are reassigned every time showDate inflates a fresh picker layout.
     */
    private WheelView wheel_yearLeft;
    private WheelView wheel_yearRight;
    /**
     * May be null; onCreate then skips the chain-store label setup, leaving no list_ls box
     * checked, so loadData adds no LianSuo entry and the confirm handler adds no "liansuo" extra.
     */
    private AppHomeFeatureCountDto mAppHomeFeatureCountDto;
    /**
     * Incremented once per loadData call and compared in DataListHandler. Example: requests 3 and
     * 4 go out, reply 4 arrives first and is shown, then reply 3 arrives with arg1 3, which
     * differs from 4, and is dropped.
     */
    private int mRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init, because ButterKnife.bind looks the annotated ids
        // up in it.
        baseSetContentView(R.layout.activity_more_search);

        mContext = this;
        // The bars are coloured white with dark status-bar text, and fitsSystemWindows keeps the
        // content clear of the status bar.
        ImmersionBar.with(MoreSearchActivity.this).barColor(R.color.white).fitsSystemWindows(true).
                statusBarDarkFont(true).
                init();
        // Both extras are read before init and loadData, which depend on from right away and on
        // state for every query.
        state = getIntent().getStringExtra("state");
        from = getIntent().getStringExtra("from");
        // The cached config JSON is parsed with Gson here, ahead of init(), which needs the result
        // to decide whether the chain-store rows stay visible.
        configInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);

        // Taken from a shared singleton holder; the null check below covers the case where it
        // holds nothing.
        mAppHomeFeatureCountDto = AppHomeFeatureDtoUtils.getInstance().getDto();


        // init binds the views and fills the group lists; it has to come before the chain-store
        // block below, which writes to the bound checkboxes.
        init();
        if (mAppHomeFeatureCountDto != null) {
            // The comma-separated type string supplies the chain-store labels. Example: "x,y"
            // hides lsBuXian, checks lsBendian and labels the two remaining boxes x and y; "x,y,z"
            // shows and checks lsBuXian with labels x, y and z; a string with no comma leaves all
            // three boxes untouched and unchecked.
            mAppliansuotype = mAppHomeFeatureCountDto.getTableInfo().getAppBase().getAppLianSuoType();
            if (mAppliansuotype.contains(",")) {
                String[] v = mAppliansuotype.split(",");
                if (v.length == 2) {
                    lsBuXian.setVisibility(View.GONE);
                    lsBendian.setChecked(true);
                    lsBendian.setText(v[0]);
                    lsQita.setText(v[1]);
                } else if (v.length >= 3) {
                    lsBuXian.setVisibility(View.VISIBLE);
                    lsBuXian.setChecked(true);
                    lsBuXian.setText(v[0]);
                    lsBendian.setText(v[1]);
                    lsQita.setText(v[2]);
                }
            }
        }

        // Fetches the count for the default selections so the confirm button shows a number before
        // the user changes anything; it runs after the chain-store defaults so LianSuo reflects
        // them.
        loadData(1, 1);
    }


    /**
     * Binds the views, applies the config- and caller-based visibility rules, sets the default
     * "不限" choices and builds the group lists that onClick, loadData and the confirm handler
     * iterate.
     */
    private void init() {

        ButterKnife.bind(MoreSearchActivity.this);

        // Only the first table entry of the config is consulted; any value other than "1" hides
        // both chain-store rows, but their checkboxes are still added to list_ls below and still
        // read by loadData.
        if (!configInfo.getTableInfo().get(0).getIfLianSuo().equals("1")) {
            liansuodian.setVisibility(View.GONE);
            lsd.setVisibility(View.GONE);
        }

        // Callers that pass "联盟" lose the assessor row, so username2 stays empty for them because
        // txtPingguname keeps showing "不限".
        if (from.equals("联盟")) {
            rlPinggushi.setVisibility(View.GONE);
        }
        // Each group except list_ls starts with its "不限" box checked and theme-coloured; the
        // list_ls defaults are set in onCreate after this method returns.
        bjBuxian.setChecked(true);
        bjBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

        lcBuxian.setChecked(true);
        lcBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

        bsBuxian.setChecked(true);
        bsBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

        carBuxian.setChecked(true);
        carBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

        cbBuxian.setChecked(true);
        cbBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));


        txt_title.setText("更多筛选");

        // loadData and the confirm handler iterate in this order, and a later checked box would
        // overwrite an earlier one in the map or Intent, but onClick keeps at most one box checked
        // per group.
        list_bj.add(bjBuxian);
        list_bj.add(bj5);
        list_bj.add(bj510);
        list_bj.add(bj1020);
        list_bj.add(bj2030);
        list_bj.add(bj3040);
        list_bj.add(bj40);


        list_lc.add(lcBuxian);
        list_lc.add(lc1);
        list_lc.add(lc15);
        list_lc.add(lc510);
        list_lc.add(lc10);

        list_bs.add(bsBuxian);
        list_bs.add(bsSd);
        list_bs.add(bsZd);
        list_bs.add(bsSzyt);

        list_cx.add(carBuxian);
        list_cx.add(carJc);
        list_cx.add(carWxc);
        list_cx.add(carXxc);
        list_cx.add(carJcxc);
        list_cx.add(carZxc);
        list_cx.add(carDzxc);
        list_cx.add(carHhc);
        list_cx.add(carMpv);
        list_cx.add(carSuv);
        list_cx.add(carPc);
        list_cx.add(carPk);
        list_cx.add(carMbc);


        list_pf.add(cbBuxian);
        list_pf.add(cb1);
        list_pf.add(cb2);
        list_pf.add(cb3);
        list_pf.add(cb4);
        list_pf.add(cb5);

        list_color.add(colorBuxian);
        list_color.add(colorBlack);
        list_color.add(colorWhite);
        list_color.add(colorSilvery);
        list_color.add(colorRed);
        list_color.add(colorGray);
        list_color.add(colorBlue);
        list_color.add(colorGreen);
        list_color.add(colorOrange);
        list_color.add(colorXb);
        list_color.add(colorGold);
        list_color.add(colorPurple);
        list_color.add(colorOther);


        // The order is buxian, bendian, qita, matching the three id cases loadData uses to build
        // LianSuo.
        list_ls.add(lsBuXian);
        list_ls.add(lsBendian);
        list_ls.add(lsQita);

    }


    /**
     * Builds the full query from the current view state on every call, so callers only change a
     * view and then call it. method is handed to DataListHandler, curPage goes out as page, and
     * every caller in this file passes 1 and 1.
     */
    private void loadData(int method, int curPage) {
        Map<String, String> paramsM = new HashMap<>();
        String url = "";
        // Only the endpoint depends on from; the parameters and callbacks built below are the same
        // for both.
        if (from.equals("本地")) {
            url = HttpInvokeConstant.BASEURL + "/json/car_liststore.ashx";
        } else {
            url = HttpInvokeConstant.BASEURL + "/json/CarListAndXunCar.ashx";
        }
        // The logged-in user name comes from the shared preferences on every call, so a change
        // there is picked up by the next query.
        paramsM.put("UserName", SpUtil.getInstance().readString("userName"));
        paramsM.put("zhuangtai", state);
        // The label decides, not mPgsUsername: while the label shows "不限", username2 is empty even
        // if mPgsUsername still holds a value.
        if (txtPingguname.getText().toString().equals("不限")) {
            paramsM.put("username2", "");
        } else {
            paramsM.put("username2", mPgsUsername);
        }
        if (txtSptime.getText().toString().equals("不限")) {
            paramsM.put("spsj", "");
        } else {
            paramsM.put("spsj", txtSptime.getText().toString());
        }


        // Each group contributes one key: the checked box's text, or "" when that box reads "不限".
        // If no box in a group is checked, the key is left out of the map entirely.
        for (int i = 0; i < list_bj.size(); i++) {
            CheckBox bj = list_bj.get(i);
            if (bj.isChecked()) {
                if(bj.getText().toString().equals("不限")){
                   paramsM.put("jiage","");
                }else{
                    paramsM.put("jiage", bj.getText().toString());
                }
            }
        }

        // The list_lc choice goes out as licheng following the same rule as jiage.
        for (int i = 0; i < list_lc.size(); i++) {
            CheckBox lc = list_lc.get(i);
            if (lc.isChecked()) {
                if(lc.getText().toString().equals("不限")){
                    paramsM.put("licheng","");
                }else{
                    paramsM.put("licheng", lc.getText().toString());
                }
            }
        }

        // The list_bs choice goes out as bsq following the same rule.
        for (int i = 0; i < list_bs.size(); i++) {
            CheckBox bs = list_bs.get(i);
            if (bs.isChecked()) {
                if(bs.getText().toString().equals("不限")){
                    paramsM.put("bsq","");
                }else{
                    paramsM.put("bsq", bs.getText().toString());
                }
            }
        }

        // The list_cx choice goes out as clgl; this group has thirteen boxes.
        for (int i = 0; i < list_cx.size(); i++) {
            CheckBox cx = list_cx.get(i);
            if (cx.isChecked()) {
                if(cx.getText().toString().equals("不限")){
                   paramsM.put("clgl","");
                }else{
                    paramsM.put("clgl",cx.getText().toString());
                }
            }
        }


        // LianSuo is taken from the box id instead of its text because onCreate replaces these
        // labels with server strings: lsBuXian sends "All", lsBendian sends "" and lsQita sends
        // "Other".
        for (int i = 0; i < list_ls.size(); i++) {
            CheckBox ls = list_ls.get(i);
            if (ls.isChecked()) {
                if (ls.getId() == R.id.ls_buxian) {
                    paramsM.put("LianSuo", "All");
                } else if (ls.getId() == R.id.ls_bendian) {
                    paramsM.put("LianSuo", "");
                } else {
                    paramsM.put("LianSuo", "Other");
                }
            }
        }

        // The list_pf choice goes out as paifangleixing following the same "不限"-to-empty rule.
        for (int i = 0; i < list_pf.size(); i++) {
            CheckBox pf = list_pf.get(i);
            if (pf.isChecked()) {
                if(pf.getText().toString().equals("不限")){
                   paramsM.put("paifangleixing","");
                }else{
                    paramsM.put("paifangleixing",pf.getText().toString());
                }
            }
        }


        // Colour comes from tvColor's label alone, since the colour rows keep no checked state.
        if (tvColor.getText().toString().equals("不限")) {
            paramsM.put("clys", "");
        } else {
            paramsM.put("clys", tvColor.getText().toString());
        }


        // Page size is the shared constant and page is curPage, which is 1 for every call made
        // here.
        paramsM.put("pageSize", String.valueOf(Constant.PAGE_SIZE));
        paramsM.put("page", String.valueOf(curPage));

        // A new handler per request, bound to the main looper, so handleMessage runs on the UI
        // thread and can update buttonQd whichever thread the HTTP callback uses.
        DataListHandler handler = new DataListHandler(Looper.getMainLooper(), method);
        // The pre-increment makes this request the newest one; seq is captured by the callbacks
        // below and travels back as msg.arg1.
        final int seq = ++mRequestSeq;
        if (from.equals("本地")) {

            for (Map.Entry<String, String> entry : paramsM.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
            }


            // The raw response is forwarded as msg.obj with what set to 1; all parsing happens
            // later in DataListHandler, which does not check what.
            MyOkHttpUtils.doPost(url, paramsM, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // String.valueOf turns a null response into the text "null" before it is
                    // posted.
                    final String result = String.valueOf(response);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = seq;
                    try {
                        msg.what = 1;

                        msg.obj = result;
                    } catch (Exception e) {

                        e.printStackTrace();
                        msg.what = 0;
                        msg.obj = "网络错误,请稍后重试";
                    } finally {

                        // Sending from finally means the message is posted whether or not the try
                        // block completed.
                        handler.sendMessage(msg);
                    }
                }
            });

        } else {
            // Same callback body as the branch above; only the url chosen at the top differs
            // between the two posts.
            MyOkHttpUtils.doPost(url, paramsM, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    final String result = String.valueOf(response);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = seq;
                    try {
                        msg.what = 1;

                        msg.obj = result;
                    } catch (Exception e) {

                        e.printStackTrace();
                        msg.what = 0;
                        msg.obj = "网络错误,请稍后重试";
                    } finally {

                        handler.sendMessage(msg);
                    }
                }
            });
        }
    }


    /***
     * 重写返回键的监听
     */
    @Override
    public void onBackPressed() {
        // Back ends without setResult, so the caller receives RESULT_CANCELED and none of the
        // filter extras; the same exit animation as the back icon is applied.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /***
     * 点击事件监听
     */
    @OnClick({R.id.iv_back, R.id.bj_buxian, R.id.bj_5, R.id.bj_510, R.id.bj_1020, R.id.bj_2030, R.id.bj_3040, R.id.bj_40,
            R.id.lc_buxian, R.id.lc_1, R.id.lc_15, R.id.lc_510, R.id.lc_10, R.id.rl_shangpai, R.id.rl_pinggushi, R.id.bs_buxian, R.id.bs_sd, R.id.bs_zd, R.id.bs_szyt, R.id.car_buxian, R.id.car_jc,
            R.id.car_wxc, R.id.car_xxc, R.id.car_jcxc, R.id.car_zxc, R.id.car_dzxc, R.id.car_hhc, R.id.car_mpv, R.id.car_suv, R.id.car_pc, R.id.car_pk, R.id.car_mbc,
            R.id.color_buxian, R.id.color_black, R.id.color_white, R.id.color_silvery, R.id.color_red, R.id.color_gray, R.id.color_blue, R.id.color_green, R.id.color_orange, R.id.color_xb, R.id.color_gold, R.id.color_purple, R.id.color_other,
            R.id.button_qd, R.id.button_cz, R.id.cb_buxian, R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.ls_buxian, R.id.ls_bendian, R.id.ls_qita})
    public void onClick(View view) {
        // Every group case follows one pattern: the tapped box becomes the only checked box in its
        // list with the theme colour, the others turn black, and loadData refreshes the count.
        // Because the loop re-checks the tapped box after the CheckBox has toggled itself, tapping
        // an already checked box leaves it checked.
        switch (view.getId()) {
            // The back icon finishes without a result in the same way as onBackPressed.
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            // Request code 0 is passed, but onActivityResult ignores the request code and reacts
            // only to result code 200.
            case R.id.rl_pinggushi:
                startActivityForResult(new Intent(MoreSearchActivity.this, ShouGouRenActivity.class), 0);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            // The date dialog calls loadData itself once a range is confirmed, so nothing is
            // reloaded here.
            case R.id.rl_shangpai:
                showDate();
                break;
            // With this box checked, loadData sends jiage as "" instead of the label text.
            case R.id.bj_buxian:
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_buxian) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            // Any list_bj box other than "不限" sends its own label text as jiage.
            case R.id.bj_5:
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_5) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            case R.id.bj_510:
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_510) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.bj_1020:
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_1020) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.bj_2030:
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_2030) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.bj_3040:
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_3040) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.bj_40:
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_40) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                loadData(1, 1);
                break;
            // list_lc cases feed licheng in loadData and the "lc" extra on confirm.
            case R.id.lc_buxian:
                for (int i = 0; i < list_lc.size(); i++) {
                    CheckBox lc = list_lc.get(i);
                    if (lc.getId() == R.id.lc_buxian) {
                        lc.setChecked(true);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        lc.setChecked(false);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.lc_1:
                for (int i = 0; i < list_lc.size(); i++) {
                    CheckBox lc = list_lc.get(i);
                    if (lc.getId() == R.id.lc_1) {
                        lc.setChecked(true);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        lc.setChecked(false);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.lc_15:
                for (int i = 0; i < list_lc.size(); i++) {
                    CheckBox lc = list_lc.get(i);
                    if (lc.getId() == R.id.lc_15) {
                        lc.setChecked(true);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        lc.setChecked(false);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                loadData(1, 1);
                break;
            case R.id.lc_510:
                for (int i = 0; i < list_lc.size(); i++) {
                    CheckBox lc = list_lc.get(i);
                    if (lc.getId() == R.id.lc_510) {
                        lc.setChecked(true);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        lc.setChecked(false);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.lc_10:
                for (int i = 0; i < list_lc.size(); i++) {
                    CheckBox lc = list_lc.get(i);
                    if (lc.getId() == R.id.lc_10) {
                        lc.setChecked(true);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        lc.setChecked(false);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            // list_bs cases feed bsq in loadData and the "bs" extra on confirm.
            case R.id.bs_buxian:
                for (int i = 0; i < list_bs.size(); i++) {
                    CheckBox bs = list_bs.get(i);
                    if (bs.getId() == R.id.bs_buxian) {
                        bs.setChecked(true);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bs.setChecked(false);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            case R.id.bs_sd:
                for (int i = 0; i < list_bs.size(); i++) {
                    CheckBox bs = list_bs.get(i);
                    if (bs.getId() == R.id.bs_sd) {
                        bs.setChecked(true);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bs.setChecked(false);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            case R.id.bs_zd:
                for (int i = 0; i < list_bs.size(); i++) {
                    CheckBox bs = list_bs.get(i);
                    if (bs.getId() == R.id.bs_zd) {
                        bs.setChecked(true);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bs.setChecked(false);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.bs_szyt:
                for (int i = 0; i < list_bs.size(); i++) {
                    CheckBox bs = list_bs.get(i);
                    if (bs.getId() == R.id.bs_szyt) {
                        bs.setChecked(true);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bs.setChecked(false);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            // list_cx cases feed clgl in loadData and the "cx" extra on confirm.
            case R.id.car_buxian:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_buxian) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.car_jc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_jc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            case R.id.car_wxc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_wxc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.car_xxc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_xxc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                loadData(1, 1);
                break;
            case R.id.car_jcxc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_jcxc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.car_zxc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_zxc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            case R.id.car_dzxc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_dzxc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.car_hhc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_hhc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                loadData(1, 1);
                break;
            case R.id.car_mpv:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_mpv) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.car_suv:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_suv) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                loadData(1, 1);
                break;
            case R.id.car_pc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_pc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                loadData(1, 1);
                break;
            case R.id.car_pk:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_pk) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.car_mbc:

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_mbc) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            // list_pf cases feed paifangleixing in loadData and the "pf" extra on confirm.
            case R.id.cb_buxian:

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox cx = list_pf.get(i);
                    if (cx.getId() == R.id.cb_buxian) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.cb_1:

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox cx = list_pf.get(i);
                    if (cx.getId() == R.id.cb_1) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.cb_2:

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox cx = list_pf.get(i);
                    if (cx.getId() == R.id.cb_2) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.cb_3:

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox cx = list_pf.get(i);
                    if (cx.getId() == R.id.cb_3) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            case R.id.cb_4:

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox cx = list_pf.get(i);
                    if (cx.getId() == R.id.cb_4) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;
            case R.id.cb_5:

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox cx = list_pf.get(i);
                    if (cx.getId() == R.id.cb_5) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);
                break;

            // Colour cases only replace tvColor's text and highlight no row; choosing "不限" here
            // makes loadData send clys as "".
            case R.id.color_buxian:

                tvColor.setText("不限");

                loadData(1, 1);

                break;
            case R.id.color_black:

                tvColor.setText("黑色");

                loadData(1, 1);
                break;
            case R.id.color_white:

                tvColor.setText("白色");

                loadData(1, 1);
                break;
            case R.id.color_silvery:

                tvColor.setText("银色");

                loadData(1, 1);
                break;
            case R.id.color_red:

                tvColor.setText("红色");

                loadData(1, 1);

                break;
            case R.id.color_gray:

                tvColor.setText("灰色");

                loadData(1, 1);

                break;
            case R.id.color_blue:

                tvColor.setText("蓝色");

                loadData(1, 1);

                break;
            case R.id.color_green:

                tvColor.setText("绿色");

                loadData(1, 1);

                break;
            case R.id.color_orange:

                tvColor.setText("橙色");

                loadData(1, 1);

                break;
            case R.id.color_xb:

                tvColor.setText("香槟色");

                loadData(1, 1);

                break;
            case R.id.color_gold:

                tvColor.setText("金色");

                loadData(1, 1);

                break;
            case R.id.color_purple:

                tvColor.setText("紫色");

                loadData(1, 1);

                break;
            case R.id.color_other:

                tvColor.setText("其他");

                loadData(1, 1);

                break;

            // The chain-store cases keep the single-choice rule, and loadData then maps the
            // checked box's id to "All", "" or "Other".
            case R.id.ls_buxian:

                for (int i = 0; i < list_ls.size(); i++) {
                    CheckBox ls = list_ls.get(i);
                    if (ls.getId() == R.id.ls_buxian) {
                        ls.setChecked(true);
                        ls.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        ls.setChecked(false);
                        ls.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            // Checking this box sends LianSuo as an empty string.
            case R.id.ls_bendian:

                for (int i = 0; i < list_ls.size(); i++) {
                    CheckBox ls = list_ls.get(i);
                    if (ls.getId() == R.id.ls_bendian) {
                        ls.setChecked(true);
                        ls.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        ls.setChecked(false);
                        ls.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;
            case R.id.ls_qita:

                for (int i = 0; i < list_ls.size(); i++) {
                    CheckBox ls = list_ls.get(i);
                    if (ls.getId() == R.id.ls_qita) {
                        ls.setChecked(true);
                        ls.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        ls.setChecked(false);
                        ls.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                loadData(1, 1);

                break;

            case R.id.button_cz:

                // Resetting the labels to "不限" is what makes loadData send empty assessor and
                // plate-time filters. mPgsUsername is cleared as well.
                txtPingguname.setText("不限");
                mPgsUsername = "";
                txtSptime.setText("不限");


                // Each group goes back to its "不限" box through the same loop the individual cases
                // use, with the theme colour on that box and black on the rest.
                for (int i = 0; i < list_bj.size(); i++) {
                    CheckBox bj = list_bj.get(i);
                    if (bj.getId() == R.id.bj_buxian) {
                        bj.setChecked(true);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bj.setChecked(false);
                        bj.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }


                for (int i = 0; i < list_lc.size(); i++) {
                    CheckBox lc = list_lc.get(i);
                    if (lc.getId() == R.id.lc_buxian) {
                        lc.setChecked(true);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        lc.setChecked(false);
                        lc.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                for (int i = 0; i < list_bs.size(); i++) {
                    CheckBox bs = list_bs.get(i);
                    if (bs.getId() == R.id.bs_buxian) {
                        bs.setChecked(true);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        bs.setChecked(false);
                        bs.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.getId() == R.id.car_buxian) {
                        cx.setChecked(true);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        cx.setChecked(false);
                        cx.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox pf = list_pf.get(i);
                    if (pf.getId() == R.id.cb_buxian) {
                        pf.setChecked(true);
                        pf.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

                    } else {
                        pf.setChecked(false);
                        pf.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                    }
                }

                // "不限" is checked while it is shown. When onCreate has hidden that box, the
                // second box is checked instead.
                for (int i = 0; i < list_ls.size(); i++) {
                    CheckBox ls = list_ls.get(i);
                    if (lsBuXian.getVisibility() == View.VISIBLE) {

                        if (ls.getId() == R.id.ls_buxian) {
                            ls.setChecked(true);
                            ls.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

                        } else if (ls.getId() == R.id.ls_bendian) {
                            ls.setChecked(false);
                            ls.setTextColor(ContextCompat.getColor(mContext, R.color.black));


                        } else {
                            ls.setChecked(false);
                            ls.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                        }

                    }

                    if (lsBuXian.getVisibility() != View.VISIBLE) {

                        if (ls.getId() == R.id.ls_bendian) {
                            ls.setChecked(true);
                            ls.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

                        } else {
                            ls.setChecked(false);
                            ls.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                        }

                    }
                }

                // Colour is reset through the label alone, since the colour rows hold no state.
                tvColor.setText("不限");

                // One query for the reset state; etLeftnum and etRightnum are not cleared here, so
                // any bounds typed there still apply on confirm.
                loadData(1, 1);

                break;

            case R.id.button_qd:

                // The extras carry the raw label texts, unlike loadData: a "不限" choice is returned
                // as "不限" rather than "", and "liansuo" carries the server-supplied label rather
                // than "All", "" or "Other".
                Intent intent = new Intent(MoreSearchActivity.this, CarManageListActivity.class);
                // mPgsUsername is returned as is. Reset clears it, so a name picked before a
                // reset is not passed back here.
                intent.putExtra("pgs", mPgsUsername);
                // The text is passed as shown, so it is either "不限" or a range such as
                // "2020-2010".
                intent.putExtra("sp", txtSptime.getText().toString());

                // Both fields empty means the list_bj choice is used; otherwise the two texts are
                // joined, so "3" and "8" give "3-8" and "5" with an empty right field gives "5-".
                if (etLeftnum.getText().toString().equals("") && etRightnum.getText().toString().equals("")) {

                    for (int i = 0; i < list_bj.size(); i++) {
                        CheckBox bj = list_bj.get(i);
                        if (bj.isChecked()) {
                            intent.putExtra("bj", bj.getText().toString());
                        }
                    }
                } else {
                    intent.putExtra("bj", etLeftnum.getText().toString() + "-" + etRightnum.getText().toString());
                }


                for (int i = 0; i < list_lc.size(); i++) {
                    CheckBox lc = list_lc.get(i);
                    if (lc.isChecked()) {
                        intent.putExtra("lc", lc.getText().toString());
                    }
                }

                for (int i = 0; i < list_bs.size(); i++) {
                    CheckBox bs = list_bs.get(i);
                    if (bs.isChecked()) {
                        intent.putExtra("bs", bs.getText().toString());
                    }
                }

                for (int i = 0; i < list_cx.size(); i++) {
                    CheckBox cx = list_cx.get(i);
                    if (cx.isChecked()) {
                        intent.putExtra("cx", cx.getText().toString());
                    }
                }

                for (int i = 0; i < list_pf.size(); i++) {
                    CheckBox pf = list_pf.get(i);
                    if (pf.isChecked()) {
                        intent.putExtra("pf", pf.getText().toString());
                    }
                }
                // A group with no checked box, such as list_ls when onCreate found no comma, adds
                // no extra at all.
                for (int i = 0; i < list_ls.size(); i++) {
                    CheckBox ls = list_ls.get(i);
                    if (ls.isChecked()) {
                        intent.putExtra("liansuo", ls.getText().toString());
                    }
                }


                intent.putExtra("color", tvColor.getText().toString());
                intent.putExtra("state", state);
                // The caller receives code 310 together with these extras; the back paths never
                // reach this point and set no result.
                setResult(310, intent);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;

        }
    }

    /***
     * 时间筛选
     */
    private void showDate() {
        // A fresh picker is inflated on every call, so each opening starts both wheels at index 0
        // ("2020") rather than at the last choice.
        View inflate = LayoutInflater.from(MoreSearchActivity.this).inflate(R.layout.wheelview_picker, null);
        iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        iv_ok = (ImageView) inflate.findViewById(R.id.iv_ok);
        wheel_yearLeft = (WheelView) inflate.findViewById(R.id.year_left);
        wheel_yearRight = (WheelView) inflate.findViewById(R.id.year_right);
        //左侧年轴设置
        wheel_yearLeft.setWheelForeground(R.drawable.wheel_val_holo);
        // The left wheel uses DayAdapter and the right one HourAdapter; both list the same years
        // array.
        wheel_yearLeft.setViewAdapter(new MoreSearchActivity.DayAdapter(MoreSearchActivity.this));
        wheel_yearLeft.setCurrentItem(0);

        //右侧年轴设置
        wheel_yearRight.setWheelForeground(R.drawable.wheel_val_holo);
        wheel_yearRight.setViewAdapter(new MoreSearchActivity.HourAdapter(MoreSearchActivity.this));
        wheel_yearRight.setCurrentItem(0);


        // The dialog window is anchored to the bottom edge, centred horizontally, with zero x and
        // y offsets.
        dialog_date = new AlertDialog.Builder(MoreSearchActivity.this).create();
        dialog_date.setView(inflate);
        Window window = dialog_date.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        wl.x = 0;
        wl.y = 0;
        window.setAttributes(wl);
        dialog_date.show();
        iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the two wheel values left first, so left at index 0 and right at index 10
                // give "2020-2010"; no order between the two years is enforced, and "2010-2020" is
                // just as possible.
                time = String.valueOf(years[wheel_yearLeft.getCurrentItem()]) + "-" +
                        String.valueOf(years[wheel_yearRight.getCurrentItem()]);
                dialog_date.dismiss();
                // Writing the range into txtSptime is what moves its label off "不限", so the
                // following loadData sends it as spsj.
                txtSptime.setText(time);
                loadData(1, 1);

            }
        });
        // Cancel closes the dialog without touching time or txtSptime, so the previous range stays
        // in effect.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_date.dismiss();
            }
        });
    }

    /**
     * Thirty-one entries from "2020" at index 0 down to "1990" at index 30; both wheels index into
     * it, and as an instance field it is set before showDate can run.
     */
    private final String years[] = new String[]{"2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010"
            , "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990",};

    /**
     * Supplies the left wheel with one item per years entry, its text being the year at that
     * index.
     */
    private class DayAdapter extends AbstractWheelTextAdapter {
        protected DayAdapter(Context context) {
            super(context, R.layout.content_layout, 0);
            setItemTextResource(R.id.value);
        }

        /**
         * Adds nothing to the inherited item view.
         */
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        /**
         * The wheel therefore has years.length positions, thirty-one, which keeps every index the
         * OK listener reads inside the array.
         */
        @Override
        public int getItemsCount() {
            return years.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return years[index];
        }
    }

    /**
     * Adapter for wheel
     */
    private class HourAdapter extends AbstractWheelTextAdapter {
        /**
         * Constructor
         */
        protected HourAdapter(Context context) {
            // Same layout and text resource as DayAdapter.
            super(context, R.layout.content_layout, 0);
            setItemTextResource(R.id.value);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        /**
         * Same count and texts as DayAdapter, so both wheels list identical years.
         */
        @Override
        public int getItemsCount() {
            return years.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return years[index];
        }
    }

    /***
     * 从搜购人页面获取数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 is handled, whatever the request code; data is dereferenced then,
        // so ShouGouRenActivity has to return an Intent with that code.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            mPgsTruename = data.getStringExtra("mPgsTruename");
            mPgsUsername = data.getStringExtra("mPgsUsername");
            // Setting the label to the returned display name moves it off "不限", which is what
            // makes loadData start sending mPgsUsername as username2.
            txtPingguname.setText(mPgsTruename);
            loadData(1, 1);
        }
    }

    /**
     * Turns a posted response into the confirm-button count on the main thread.
     */
    private class DataListHandler extends Handler {
        /**
         * Holds the first argument loadData passed when it created this handler.
         */
        private int method = 0;

        public DataListHandler(Looper looper, int method) {
            super(looper);
            this.method = method;
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Only the answer to the latest query updates the count.
            if (msg.arg1 != mRequestSeq) {
                // Stale replies leave here before parsing, so they can neither change the label
                // nor raise the toast.
                return;
            }
            try {
                // fastjson parses msg.obj; a missing CarCount makes getString return null and the
                // button reads "确定(null)", while text that is not a JSON object lands in the catch
                // below.
                JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                carCount = jsonObject.getString("CarCount");
                buttonQd.setText("确定" + "(" + carCount + ")");


            } catch (Exception e) {
                // On a parse failure the toast is the only feedback, and the button keeps its
                // previous count.
                Toast.makeText(MoreSearchActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
