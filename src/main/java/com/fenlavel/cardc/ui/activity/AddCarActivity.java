/*
 * Lets the user enter a new used-car record or edit an existing one, either as an appraisal
 * (rb_pinggu) or as a stock entry (rb_kucun), and posts it to the server. onCreate parses the
 * cached config JSON for the dropdown choices. It then starts asynchronous xUtils requests for the
 * member list, the per-field required flags, the financing plans and, in add modes, an internal
 * stock number. Each reply is wrapped in a Message for its own Handler, so the views are only
 * written on the main thread. Type 2 and 3 load a car by carID and fill the form through bindData,
 * while type 1 binds an empty CarDetails. Picker screens report back through onActivityResult by
 * request and result code. submitData checks the required flags of the current mode, posts the
 * form, and on a success reply toUpdataFile uploads the queued photos.
 */
package com.fenlavel.cardc.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.toolbox.Volley;
import com.androidquery.AQuery;
import com.baidu.location.BDLocation;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dto.JsVinDto;
import com.fenlavel.cardc.dto.MemberInfoDto;
import com.fenlavel.cardc.dtoUtils.MemberInfoDtoUtils;
import com.fenlavel.cardc.http.MyRequestParams;
import com.fenlavel.cardc.interfaces.MyLocationListener;
import com.fenlavel.cardc.model.CarDetails;
import com.fenlavel.cardc.model.CertificateImageBean;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.model.PicURL;
import com.fenlavel.cardc.model.UploadImageBean;
import com.fenlavel.cardc.ui.adapter.AlbumAdapter;
import com.fenlavel.cardc.ui.manager.CarPhotoManager;
import com.fenlavel.cardc.ui.popwindow.SelectPicPopupWindow;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.util.ImgUpLoadUtil;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.util.Utils;
import com.fenlavel.cardc.utils.Bimp;
import com.fenlavel.cardc.utils.DateUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.DateTimePickerDialog;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Of the three interfaces, only the location callback keeps state: cityName and province, which
 * submitData sends when no plate city was picked. The three ImgUpLoadUtil callbacks further down
 * have empty bodies.
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener, ImgUpLoadUtil.OnUploadProcessListener, MyLocationListener.LocationListener {
    @BindView(R.id.auth_CarFdjh)
    TextView authCarFdjh;
    private Context mContext;
    private MemberInfoDto memberInfoDto;
    /**
     * This Handler is built during construction on the main thread, so it posts to the main
     * looper. what == 1 carries the raw GetNeiBuBianHao reply. The same Handler also runs the 50
     * ms caret-moving runnables from initListening.
     */
    private final Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The reply body is shown as it is, without JSON parsing. The caret is then moved
                // to the end, so typing continues after the number.
                String str = msg.obj.toString();
                tv_stock_number.setText(str);
                tv_stock_number.setSelection(str.length());
            }
        }
    };
    /**
     * Filled only by onReceiveLocation, with the last character cut off. These values stay null
     * until a location with a city arrives.
     */
    private String cityName;
    private String province;
    /**
     * Row 0 of the "TableInfo" array from the required-flag reply. The auth_* strings below are
     * copied from it.
     */
    private JSONObject jo;
    /**
     * The "canshu" array of financing plans, in the same order as the names in sb_jinrong. A
     * ticked index in the plan dialog therefore picks the matching element here. It stays null
     * until JinRongHandler gets code "1".
     */
    private JSONArray jsonArray;
    /**
     * The plate province and city returned by CityActivity (request 4004). While both are empty,
     * submitData sends the location-derived province/cityName instead.
     */
    private String spsf = "";
    private String spcs = "";
    /**
     * The configuration text. ChooseConfigsActivity fills it with result code 114, and it is
     * posted as clpz.
     */
    private EditText lin_fa_che_peizi;
    /**
     * The description text. submitData posts this one field twice, as textzonghesunshang and as
     * shangchuanzhengjianziliao.
     */
    private EditText lin_fa_che_miaoshu;
    TextView txt_title, txt_user;
    ImageView iv_back;
    /**
     * 库存价格
     */
    private EditText zhantingjia, wangluojiage, xiaoshoudijia;
    /**
     * Shows "province-city" after a CityActivity pick, or "请选择城市" when that placeholder comes
     * back.
     */
    private TextView tv_licence_chepaididian;
    /**
     * Label that toggles layout_more_info. The more_info flag records which of the two labels is
     * showing.
     */
    private TextView tv_more_info;
    private LinearLayout layout_more_info;
    private TextView tv_car_state;
    private TextView tv_car_brand;
    private TextView tv_release_date;
    private TextView tv_licence_date;
    private TextView tv_buy_date;
    private TextView tv_buy_type;
    private TextView tv_outside_color;
    private TextView tv_inside_color;
    private TextView tv_exhaust_quantity;
    /**
     * The storage location, posted trimmed as cangkuweizhi.
     */
    private EditText tv_licence_kucunweizhi;
    /**
     * edit_new_car_guide_price2 is posted as kehubaojia and edit_new_car_guide_price3 as
     * pinggubaojia. The latter is disabled and shows "******" when the quanxian extra is empty.
     */
    private EditText edit_new_car_guide_price2;
    private EditText edit_new_car_guide_price3;
    private EditText edit_chepaihao;
    /**
     * Holds the internal number, filled by mhandler or by bindData from wtbh, and posted as nbbh.
     * Whether it is empty also decides whether a wtbh parameter is sent.
     */
    private EditText tv_stock_number;
    private EditText edit_vin_number;
    private EditText edit_engine_number;
    /**
     * The new-car guide price. The OCR and brand-picker results write into it after multiplying
     * the returned figure by 10000.
     */
    private EditText edit_new_car_guide_price;
    private EditText edit_driving_range;
    private EditText edit_exhaust_quantity;
    private EditText edit_liaisons,edit_liaisons_phone;
    /**
     * Shows an employee's display name. The username actually posted is kept separately in
     * suoshuyuangong.
     */
    private TextView tv_belong_employee;

    private TextView chezhujibie, chezhulaiyuan;
    private TextView kucunleixing;
    private TextView tv_car_level;//车辆级别
    private TextView tv_gear_case,tv_key_number,tv_security_service;//变速箱
    private TextView tv_ep_standards;//排放标准
    private LinearLayout scroll_view_list_peizhi_sale;
    private EditText edit_security_service_cost;
    /**
     * Each toggle's tag ("有" or "无") is the value that submitData posts, not the checked flag
     * itself. The tag is only written by CheckedChangeListener.
     */
    private ToggleButton tBtn_maintain_manual,tBtn_registration,tBtn_driving_license,tBtn_buy_tax_license,tBtn_original_invoice;
    private TextView tv_force_expire,tv_yearly_expire;
    private RelativeLayout rl_car_brand, rl_ifanjie;
    /**
     * These switches are posted as "1" or "0": ifshare, shangjialeixing and ifShangPaiSwitch.
     * bindData sets them from the same fields, where "1" means checked.
     */
    private ToggleButton switch_xiaoshou, switch_lianmeng, switch_isshangpai;
    /**
     * Holds the plan picker. It is visible only while tBtn_anjie is checked, as set by the
     * listener attached in init.
     */
    private LinearLayout ll_jrfa;
    /**
     * The checked button decides several things: which required-flag set submitData checks and
     * initMustInputHint shows, and the posted type ("pinggu" or "ruku"). It also decides the
     * select extra sent to CarPhotoActivity and which price fields are posted.
     */
    private RadioButton rb_pinggu, rb_kucun;
    private EditText chezhuxingming, chezhudianhua;
    private ImageView img_upload_pic;
    /**
     * The "quanxian" intent extra. An empty string masks and disables the appraisal-price field in
     * init.
     */
    private String quanxian;
    private TextView tv_choose_car_config;
    /**
     * Set by Utils.createStockNumber on every submitData call. toUpdataFile uses it as the photo
     * owner id in add modes (type_num other than "2").
     */
    private String wtbh;
    private String myPri;
    private String mycity;
    private String color;
    /**
     * type_num is "1" (new), "2" (edit, posts to car_modify with ID) or "3" (loads carID but saves
     * as a new car). state "pinggu" preselects appraisal mode. urltype is passed to car_view2 and
     * to CarPhotoActivity.
     */
    private String type_num, state = "", urltype = "";
    private String carID = "";
    ProgressDialog dialog = null;
    private TextView tv_jrfa;
    private final String fangan[] = {"", "", ""};
    /**
     * Values for add_or_modify. MODIFY_FLAG is also the msg.what of modify replies. Add replies
     * use what 1, which has the same value as ADD_FLAG.
     */
    private final int ADD_FLAG = 1;
    private final int MODIFY_FLAG = 2;
    private String chexingid;
    private String yuangongtemolururen = "";

    /**
     * Plan names joined with a trailing comma, such as "A,B,". split(",") drops the trailing empty
     * piece and gives 2 items. Before any plans load it is empty, and "".split(",") gives one
     * empty item.
     */
    private final StringBuffer sb_jinrong = new StringBuffer();
    /**
     * Index into jsonArray of the chosen plan, or -1 when none was chosen (tv_jrfa's dialog).
     */
    private int temp_fangan = -1;

    /**
     * Comma-split state lists from config. Element 0 is the default state used by bindData and the
     * radio listeners.
     */
    private String[] mPinGuStates;
    private String[] mKuCunStates;
    /**
     * Comma-split purchase types from config. Element 0 is the default for tv_buy_type when the
     * car has no saletype.
     */
    private String[] mCheliangleixings;
    private AlertDialog alertDialog;
    @BindView(R.id.imgbtn_vin)
    ImageView imgbtnvin;
    @BindView(R.id.auth_CarRukushijian)
    TextView authCarRukushijian;
    @BindView(R.id.auth_wtbh)
    TextView authWtbh;
    /**
     * Each auth_* label is paired with an auth_*_must view. initMustInputHint shows the _must view
     * when the current mode's flag for that field is "1".
     */
    @BindView(R.id.auth_wtbh_must)
    TextView auth_wtbh_must;
    @BindView(R.id.auth_cyzt)
    TextView authCyzt;
    @BindView(R.id.auth_cyzt_must)
    TextView auth_cyzt_must;
    @BindView(R.id.auth_CarShougouleixing)
    TextView authCarShougouleixing;
    @BindView(R.id.auth_CarShougouleixing_must)
    TextView auth_CarShougouleixing_must;
    @BindView(R.id.auth_CarClpp)
    TextView authCarClpp;
    @BindView(R.id.auth_CarClpp_must)
    TextView auth_CarClpp_must;
    @BindView(R.id.auth_CarVin)
    TextView authCarVin;
    @BindView(R.id.auth_CarVin_must)
    TextView auth_CarVin_must;
    @BindView(R.id.auth_CarPaiqiliang_must)
    TextView auth_CarPaiqiliang_must;
    @BindView(R.id.auth_CarFdjh_must)
    TextView auth_CarFdjh_must;
    @BindView(R.id.auth_Carccnf)
    TextView authCarccnf;
    @BindView(R.id.auth_Carccnf_must)
    TextView auth_Carccnf_must;
    @BindView(R.id.auth_Carspnf_must)
    TextView auth_Carspnf_must;
    @BindView(R.id.auth_CarBiansuxiang)
    TextView authCarBiansuxiang;
    @BindView(R.id.auth_CarPaiqiliang)
    TextView authCarPaiqiliang;
    @BindView(R.id.auth_CarHuanbaobiaozhun)
    TextView authCarHuanbaobiaozhun;
    @BindView(R.id.auth_CarYanbaofuwu)
    TextView authCarYanbaofuwu;
    @BindView(R.id.auth_CarYanbaofuwu_must)
    TextView auth_CarYanbaofuwu_must;
    @BindView(R.id.auth_CarYanbaofeiyong)
    TextView authCarYanbaofeiyong;
    @BindView(R.id.auth_CarYaoshishumu)
    TextView authCarYaoshishumu;
    @BindView(R.id.auth_CarWaiguanyanse)
    TextView authCarWaiguanyanse;
    @BindView(R.id.auth_CarNeishiyanse)
    TextView authCarNeishiyanse;
    @BindView(R.id.auth_CarJiaoqiangxiandaoqi_must)
    TextView auth_CarJiaoqiangxiandaoqi_must;
    @BindView(R.id.auth_CarNianjiandaoqi_must)
    TextView auth_CarNianjiandaoqi_must;
    @BindView(R.id.auth_CarXingshilicheng_must)
    TextView auth_CarXingshilicheng_must;
    @BindView(R.id.auth_CarWaiguanyanse_must)
    TextView auth_CarWaiguanyanse_must;
    @BindView(R.id.auth_CarNeishiyanse_must)
    TextView auth_CarNeishiyanse_must;
    @BindView(R.id.auth_CarHuanbaobiaozhun_must)
    TextView auth_CarHuanbaobiaozhun_must;
    @BindView(R.id.auth_CheZhulxr)
    TextView authCheZhulxr;
    @BindView(R.id.auth_CheZhulxr_must)
    TextView auth_CheZhulxr_must;
    @BindView(R.id.auth_CheZhulxdh)
    TextView authCheZhulxdh;
    @BindView(R.id.auth_CheZhulxdh_must)
    TextView auth_CheZhulxdh_must;
    @BindView(R.id.auth_Carxinchezhidaojia)
    TextView authCarxinchezhidaojia;
    @BindView(R.id.auth_Carxinchezhidaojia_must)
    TextView auth_Carxinchezhidaojia_must;
    @BindView(R.id.auth_CarCheliangjibie)
    TextView authCarCheliangjibie;
    @BindView(R.id.auth_CarShouxulianxiren)
    TextView authCarShouxulianxiren;
    @BindView(R.id.auth_CarShouxulianxiren_must)
    TextView auth_CarShouxulianxiren_must;
    @BindView(R.id.auth_CarSuoshuyuangong)
    TextView authCarSuoshuyuangong;
    @BindView(R.id.auth_Carkehubaojia)
    TextView authCarkehubaojia;
    @BindView(R.id.auth_Carkehubaojia_must)
    TextView auth_Carkehubaojia_must;
    @BindView(R.id.auth_Carpinggudaojia)
    TextView authCarpinggudaojia;
    @BindView(R.id.auth_Carpinggudaojia_must)
    TextView auth_Carpinggudaojia_must;
    @BindView(R.id.auth_Carbiaopaijiage)
    TextView authCarbiaopaijiage;
    @BindView(R.id.auth_Carbiaopaijiage_must)
    TextView auth_Carbiaopaijiage_must;
    @BindView(R.id.auth_Carwangluoshoujia)
    TextView authCarwangluoshoujia;
    @BindView(R.id.auth_Carwangluoshoujia_must)
    TextView auth_Carwangluoshoujia_must;
    @BindView(R.id.auth_Carxiaoshoudijia)
    TextView authCarxiaoshoudijia;
    @BindView(R.id.auth_Carxiaoshoudijia_must)
    TextView auth_Carxiaoshoudijia_must;
    @BindView(R.id.auth_CarShouxulianxirendianhua)
    TextView authCarShouxulianxirendianhua;
    @BindView(R.id.auth_CarShouxulianxirendianhua_must)
    TextView auth_CarShouxulianxirendianhua_must;
    @BindView(R.id.auth_CarXianSuoTiGongRen)
    TextView authCarXianSuoTiGongRen;
    @BindView(R.id.auth_CarXianSuoTiGongRen_must)
    TextView auth_CarXianSuoTiGongRen_must;
    @BindView(R.id.edit_XianSuoTiGongRen)
    EditText edit_XianSuoTiGongRen;
    @BindView(R.id.tv_CarXianSuoTiGongRenBuMen)
    TextView tv_CarXianSuoTiGongRenBuMen;
    @BindView(R.id.auth_CarXianSuoTiGongRenBuMen)
    TextView authCarXianSuoTiGongRenBuMen;
    @BindView(R.id.auth_CarXianSuoTiGongRenBuMen_must)
    TextView auth_CarXianSuoTiGongRenBuMen_must;
    /**
     * Stock-mode required flags, copied by QxHandler, where "1" means required. They are null
     * until the flag reply arrives, and a key missing from the reply also leaves null.
     */
    private String auth_ocr;
    private String auth_wtbh;
    private String auth_cyzt;
    private String auth_CarShougouleixing;
    private String auth_CarClpp;
    private String auth_CarVin;
    private String auth_CarPaiqiliang;
    private String auth_CarFdjh;
    private String auth_Carccnf;
    private String auth_Carspnf;
    private String auth_CarHuanbaobiaozhun;
    private String auth_CarYanbaofuwu;
    private String auth_CarJiaoqiangxiandaoqi;
    private String auth_CarNianjiandaoqi;
    private String auth_CarXingshilicheng;
    private String auth_CarWaiguanyanse;
    private String auth_CarNeishiyanse;
    private String auth_CheZhulxr;
    private String auth_CheZhulxdh;
    private String auth_Carxinchezhidaojia;
    private String auth_Carkehubaojia;
    private String auth_Carpinggudaojia;
    private String auth_Carbiaopaijiage;
    private String auth_Carwangluoshoujia;
    private String auth_Carxiaoshoudijia;
    private String auth_CarShouxulianxiren;
    private String auth_CarShouxulianxirendianhua;
    private String auth_CarXianSuoTiGongRen;
    private String auth_CarXianSuoTiGongRenBuMen;
    //--------------评估权限----------------------------------------------------
    private String auth_PGwtbh;
    /**
     * The appraisal-mode counterparts of the flags above. submitData checks these when rb_pinggu
     * is checked, and initMustInputHint shows their markers in that mode.
     */
    private String auth_PGcyzt;
    private String auth_PGShougouleixing;
    private String auth_PGClpp;
    private String auth_PGVin;
    private String auth_PGFdjh;
    private String auth_PGccnf;
    private String auth_PGspnf;
    private String auth_PGJiaoqiangxiandaoqi;
    private String auth_PGNianjiandaoqi;
    private String auth_PGXingshilicheng;
    private String auth_PGWaiguanyanse;
    private String auth_PGNeishiyanse;
    private String auth_PGHuanbaobiaozhun;
    private String auth_PGPaiqiliang;
    private String auth_PGCheZhulxr;
    private String auth_PGCheZhulxdh;
    private String auth_PGxinchezhidaojia;
    private String auth_PGbiaopaijiage;
    private String auth_PGwangluoshoujia;
    private String auth_PGxiaoshoudijia;
    private String auth_PGkehubaojia;
    private String auth_PGpinggudaojia;
    private String auth_PGYanbaofuwu;
    private String auth_PGShouxulianxiren;
    private String auth_PGShouxulianxirendianhua;
    private String auth_PGXianSuoTiGongRen;
    private String auth_PGXianSuoTiGongRenBuMen;

	private final ArrayList<String> list_cj = new ArrayList<String>();
	/**
	 * Certificate photos returned from CarPhotoActivity (result 5005) with their descriptions.
	 * toUpdataFile uploads them as 证件照片 and sends the description along.
	 */
	private final ArrayList<CertificateImageBean> certBeans = new ArrayList<>();
	/**
     * 更多信息填写标记
     */
    private boolean more_info = false;
    /**
     * The record loaded by getData in type 2 or 3. It is sent to CarPhotoActivity as car_details,
     * and in type 2 its wtbh names the owner of uploaded photos.
     */
    private CarDetails carDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters below. configInfo must be parsed before the state arrays and init,
        // because init → bindData reads mPinGuStates, mKuCunStates and mCheliangleixings.
        baseSetContentView(R.layout.activity_addcar);
        mContext = this;
        Volley.newRequestQueue(getApplicationContext());
        Gson gson = new Gson();
        // Reads the config JSON stored under "config". Every later dropdown and default reads row
        // 0 of its TableInfo.
        configInfo = gson.fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        mPinGuStates = configInfo.getTableInfo().get(0).getPingguzhuangtai().split(",");
        mKuCunStates = configInfo.getTableInfo().get(0).getCheliangzhuangtai().split(",");
        // Uses the member list cached in the MemberInfoDtoUtils singleton when present. Otherwise
        // getMember fetches it asynchronously, and memberInfoDto stays null until
        // MemberInfoHandler runs.
        if (MemberInfoDtoUtils.getInstance().getDto() != null) {
            memberInfoDto = MemberInfoDtoUtils.getInstance().getDto();
        } else {
            getMember();
        }
        // Read before init(), because init compares it with "" to decide whether to mask the
        // appraisal price.
        quanxian = getIntent().getStringExtra("quanxian");
        mCheliangleixings = configInfo.getTableInfo().get(0).getCheliangleixing().split(",");
        // These static selection sets are shared with AlbumAdapter. They are cleared here and
        // again in onDestroy, so picks from an earlier screen are not carried into this one.
        AlbumAdapter.mSelectedImage.clear();
        AlbumAdapter.mYXSelectedImage.clear();
        // init binds views and starts getData or getNeiBuBianHao. LoadQuanXian and loadJinRong
        // then fire their own requests. initListening comes last, so the radio listeners do not
        // fire while init sets the initial mode.
        init();
        LoadQuanXian();
        loadJinRong();
        initData();
        initListening();
    }

    private void initData() {
        // Registers this activity with MyLocationListener. Later fixes then reach
        // onReceiveLocation and fill cityName and province.
        MyLocationListener.setListener(this);//定位回调
    }

    private void getMember() {
        // Posts the stored userName to GET_MEMBER. The reply is handed to MemberInfoHandler, which
        // parses it on the main thread.
        MyRequestParams params = new MyRequestParams(HttpInvokeConstant.GET_MEMBER);
        params.addQueryStringParameter("username", SpUtil.getInstance().readString("userName"));
        MemberInfoHandler handler = new MemberInfoHandler();
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Every outcome goes through sendMessage in the finally block, so parsing happens
                // on the Handler's thread. onError and onCancelled send nothing, so after a failed
                // request MemberInfoHandler is never called.
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = result;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Created inside getMember on the main thread, so it uses the main looper. On what == 1 it
     * parses the body with Gson and stores it both here and in the singleton, which later screens
     * read.
     */
    class MemberInfoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.obj.toString();
			Gson gson = new Gson();
            if (msg.what == 1) {
                memberInfoDto = gson.fromJson(result, MemberInfoDto.class);
                MemberInfoDtoUtils.getInstance().setDto(memberInfoDto);
            }
        }
    }
	/**
	 * Parsed once in onCreate. Everything reads getTableInfo().get(0), including the Erpid sent by
	 * loadJinRong.
	 */
	private ConfigInfoDto configInfo;

    private void loadJinRong() {
        // Posts the config Erpid to GetAnJieCanShu. The reply reaches JinRongHandler, which builds
        // sb_jinrong and jsonArray.
        JinRongHandler jrfahandler = new JinRongHandler();
        MyRequestParams params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/hander/GetAnJieCanShu.ashx");
        params.addQueryStringParameter("Erpid", configInfo.getTableInfo().get(0).getErpid());
        params.addQueryStringParameter("MobileDevice", "Android");
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String arg0) {
                Message msg = jrfahandler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = arg0;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    jrfahandler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Drops the last character of both names, as in "ABC市" → "ABC市".subSequence(0, 3) = "ABC".
        // The province is trimmed the same way inside the same city null check.
        if (bdLocation != null && bdLocation.getCity() != null) {
            cityName = (String) bdLocation.getCity().subSequence(0,
                    bdLocation.getCity().length() - 1);
            province = (String) bdLocation.getProvince().subSequence(0,
                    bdLocation.getProvince().length() - 1);
        }
    }

    /**
     * 加载必填项权限
     */
    private void LoadQuanXian() {
        // Posts the stored userName. QxHandler then copies every auth_* flag and refreshes the red
        // markers through initMustInputHint.
        QxHandler qxHandler = new QxHandler();
        MyRequestParams params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/cheshangtongquanxian.ashx");
        params.addQueryStringParameter("username", SpUtil.getInstance().readString("userName"));
        params.addQueryStringParameter("MobileDevice", "Android");
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Message msg = qxHandler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = result;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    qxHandler.sendMessage(msg);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The reply shape is
     * {"messgeinfo":[{"code":..,"canshu":[{"jinrongname":..,"jinrongid":..}]}]}. Only code "1"
     * fills jsonArray and sb_jinrong. Any other code leaves them at null and empty.
     */
    class JinRongHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                JSONObject parseObject = JSON.parseObject(msg.obj.toString());
                JSONArray jsonArray1 = parseObject.getJSONArray("messgeinfo");
                JSONObject jsonobject = (JSONObject) jsonArray1.get(0);
                String code = jsonobject.getString("code");
                if (!code.equals("-1")) {
                    if (code.equals("1")) {
                        jsonArray = jsonobject.getJSONArray("canshu");
                        // Appends every plan name followed by a comma. Plans "A" and "B" give
                        // "A,B,". onClick later splits this text, so a name that contains a comma
                        // would shift the index mapping onto jsonArray.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonobject1 = (JSONObject) jsonArray.get(i);
                            String name = jsonobject1.getString("jinrongname");
                            sb_jinrong.append(name + ",");
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs on the main thread with the cheshangtongquanxian reply and copies each flag string from
     * TableInfo[0].
     */
    class QxHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                JSONObject parseObject = JSON.parseObject(msg.obj.toString());
                // This local jsonArray shadows the field of the same name. The financing plans
                // that JinRongHandler stored are not touched here.
                JSONArray jsonArray = parseObject.getJSONArray("TableInfo");
                jo = (JSONObject) jsonArray.get(0);
                // fastjson's getString returns null for an absent key. initMustInputHint tests
                // with "1".equals, so null hides the marker.
                auth_ocr = (jo.getString("auth_ocr"));
                auth_wtbh = (jo.getString("auth_wtbh"));
                auth_PGwtbh = (jo.getString("auth_PGwtbh"));
                auth_cyzt = (jo.getString("auth_cyzt"));
                auth_PGcyzt = (jo.getString("auth_PGcyzt"));
                auth_CarShougouleixing = (jo.getString("auth_CarShougouleixing"));
                auth_PGShougouleixing = (jo.getString("auth_PGShougouleixing"));
                auth_CarClpp = (jo.getString("auth_CarClpp"));
                auth_PGClpp = (jo.getString("auth_PGClpp"));
                auth_CarVin = (jo.getString("auth_CarVin"));
                auth_PGVin = (jo.getString("auth_PGVin"));
                auth_CarFdjh = (jo.getString("auth_CarFdjh"));
                auth_PGFdjh = (jo.getString("auth_PGFdjh"));
                auth_Carccnf = (jo.getString("auth_Carccnf"));
                auth_PGccnf = (jo.getString("auth_PGccnf"));
                auth_Carspnf = (jo.getString("auth_Carspnf"));
                auth_PGspnf = (jo.getString("auth_PGspnf"));
                auth_CarJiaoqiangxiandaoqi = (jo.getString("auth_CarJiaoqiangxiandaoqi"));
                auth_PGJiaoqiangxiandaoqi = (jo.getString("auth_PGJiaoqiangxiandaoqi"));
                auth_CarNianjiandaoqi = (jo.getString("auth_CarNianjiandaoqi"));
                auth_PGNianjiandaoqi = (jo.getString("auth_PGNianjiandaoqi"));
                auth_CarXingshilicheng = (jo.getString("auth_CarXingshilicheng"));
                auth_PGXingshilicheng = (jo.getString("auth_PGXingshilicheng"));
                auth_CarWaiguanyanse = (jo.getString("auth_CarWaiguanyanse"));
                auth_PGWaiguanyanse = (jo.getString("auth_PGWaiguanyanse"));
                auth_CarNeishiyanse = (jo.getString("auth_CarNeishiyanse"));
                auth_PGNeishiyanse = (jo.getString("auth_PGNeishiyanse"));
                auth_CarHuanbaobiaozhun = (jo.getString("auth_CarHuanbaobiaozhun"));
                auth_PGHuanbaobiaozhun = (jo.getString("auth_PGHuanbaobiaozhun"));
                auth_CarPaiqiliang = (jo.getString("auth_CarPaiqiliang"));
                auth_PGPaiqiliang = (jo.getString("auth_PGPaiqiliang"));
                auth_CheZhulxr = (jo.getString("auth_CheZhulxr"));
                auth_PGCheZhulxr = (jo.getString("auth_PGCheZhulxr"));
                auth_CheZhulxdh = (jo.getString("auth_CheZhulxdh"));
                auth_PGCheZhulxdh = (jo.getString("auth_PGCheZhulxdh"));
                auth_Carxinchezhidaojia = (jo.getString("auth_Carxinchezhidaojia"));
                auth_PGxinchezhidaojia = (jo.getString("auth_PGxinchezhidaojia"));
                auth_Carkehubaojia = (jo.getString("auth_Carkehubaojia"));
                auth_PGkehubaojia = (jo.getString("auth_PGkehubaojia"));
                auth_Carpinggudaojia = (jo.getString("auth_Carpinggudaojia"));
                auth_PGpinggudaojia = (jo.getString("auth_PGpinggudaojia"));
                auth_Carbiaopaijiage = (jo.getString("auth_Carbiaopaijiage"));
                auth_PGbiaopaijiage = (jo.getString("auth_PGbiaopaijiage"));
                auth_Carwangluoshoujia = (jo.getString("auth_Carwangluoshoujia"));
                auth_PGwangluoshoujia = (jo.getString("auth_PGwangluoshoujia"));
                auth_Carxiaoshoudijia = (jo.getString("auth_Carxiaoshoudijia"));
                auth_PGxiaoshoudijia = (jo.getString("auth_PGxiaoshoudijia"));
                auth_CarYanbaofuwu = (jo.getString("auth_CarYanbaofuwu"));
                auth_PGYanbaofuwu = (jo.getString("auth_PGYanbaofuwu"));
                auth_CarShouxulianxiren = (jo.getString("auth_CarShouxulianxiren"));
                auth_PGShouxulianxiren = (jo.getString("auth_PGShouxulianxiren"));
                auth_CarShouxulianxirendianhua = (jo.getString("auth_CarShouxulianxirendianhua"));
                auth_PGShouxulianxirendianhua = (jo.getString("auth_PGShouxulianxirendianhua"));

                auth_CarXianSuoTiGongRen = (jo.getString("auth_CarXianSuoTiGongRen"));
                auth_CarXianSuoTiGongRenBuMen = (jo.getString("auth_CarXianSuoTiGongRenBuMen"));
                auth_PGXianSuoTiGongRen = (jo.getString("auth_PGXianSuoTiGongRen"));
                auth_PGXianSuoTiGongRenBuMen = (jo.getString("auth_PGXianSuoTiGongRenBuMen"));

                /**
                 * 处理权限显示
                 */
                initMustInputHint();
            }

        }

    }

    /**
     * Handles both save replies. what 1 carries the Car_Add reply and what MODIFY_FLAG carries the
     * car_modify reply. Success is detected by a substring of the raw body: "新增成功" or "修改成功".
     */
    class addCarForResult extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // progressDialogd is created in submitData just before the post. It is dismissed on
            // every reply that reaches this Handler.
            if (progressDialogd.isShowing()) {
                progressDialogd.dismiss();
            }
            System.out.println("*************新增修改結果==" + msg.what
                    + "&&&&msg.obj==" + msg.obj);
            if (msg.what == 1) {
                if (msg.obj.toString().contains("新增成功")) {
                    txt_user.setClickable(true);
                    // Starts the photo uploads before the success dialog is shown. wtbh has just
                    // been set by submitData, and carDetails is used in type 2. Pressing 确定 then
                    // finishes the activity with the slide-down animation.
                    toUpdataFile();
                    MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(
                            AddCarActivity.this);
                    builder.setMessage("车辆信息新增成功..");
                    builder.setTitle("系统提示");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finish();
                                    overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                                }

                            });
                    builder.create().show();
                } else if (msg.obj.toString().contains("错误")) {
                    new MyAppThemeDialog.MyBuilder(AddCarActivity.this)
                            .setTitle("系统提示").setMessage(msg.obj.toString())
                            .setPositiveButton("我知道了", null).show();
                } else {
                    new MyAppThemeDialog.MyBuilder(AddCarActivity.this)
                            .setTitle("系统提示").setMessage(msg.obj.toString())
                            .setPositiveButton("我知道了", null).show();
                }
            }
            if (msg.what == MODIFY_FLAG) {
                if (msg.obj.toString().contains("修改成功")) {
                    // Same sequence as an add: upload the queued photos, then show the dialog
                    // whose 确定 button closes the screen.
                    toUpdataFile();
                    MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(
                            AddCarActivity.this);
                    builder.setMessage("车辆信息修改成功..");
                    builder.setTitle("系统提示");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finish();
                                    overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                                }

                            });
                    builder.create().show();
                } else if (msg.obj.toString().contains("错误")) {
                    new MyAppThemeDialog.MyBuilder(AddCarActivity.this)
                            .setTitle("系统提示").setMessage(msg.obj.toString())
                            .setPositiveButton("我知道了", null).show();
                } else {
                    new MyAppThemeDialog.MyBuilder(AddCarActivity.this)
                            .setTitle("系统提示").setMessage(msg.obj.toString())
                            .setPositiveButton("我知道了", null).show();
                }
            }
        }

    }

    private void init() {
        // Must come first in init. tv_CarXianSuoTiGongRenBuMen and the other @BindView fields are
        // used further down and by the Handlers.
        ButterKnife.bind(this);
        tv_licence_kucunweizhi = findViewById(R.id.tv_licence_kucunweizhi);
        myscrollview = findViewById(R.id.myscrollview);
        // Scrolls the form back to the top when it opens.
        myscrollview.smoothScrollTo(0, 0);
        rl_ifanjie = findViewById(R.id.rl_ifanjie);
        tv_licence_chepaididian = findViewById(R.id.tv_licence_chepaididian);
        edit_chepaihao = findViewById(R.id.edit_chepaihao);
        tBtn_anjie = findViewById(R.id.tBtn_anjie);
        ll_jrfa = findViewById(R.id.ll_jrfa);
        tv_jrfa = findViewById(R.id.tv_jrfa);

        edit_new_car_guide_price2 = findViewById(R.id.edit_new_car_guide_price2);
        zhantingjia = findViewById(R.id.zhantingjia);
        wangluojiage = findViewById(R.id.wangluojiage);
        xiaoshoudijia = findViewById(R.id.xiaoshoudijia);

        switch_isshangpai = findViewById(R.id.switch_isshangpai);
        switch_xiaoshou = findViewById(R.id.switch_xiaoshou);
        switch_lianmeng = findViewById(R.id.switch_lianmeng);
        scroll_view_list_peizhi_sale = findViewById(R.id.scroll_view_list_peizhi_sale);

        chezhuxingming = findViewById(R.id.chezhuxingming);
        chezhuxingming.setOnClickListener(this);
        chezhudianhua = findViewById(R.id.chezhudianhua);
        chezhujibie = findViewById(R.id.chezhujibie);
        chezhulaiyuan = findViewById(R.id.chezhulaiyuan);
        chezhudianhua.setOnClickListener(this);
        chezhujibie.setOnClickListener(this);
        chezhulaiyuan.setOnClickListener(this);

        tv_licence_chepaididian.setOnClickListener(this);

        rb_pinggu = findViewById(R.id.rb_pinggu);//评估
        rb_kucun = findViewById(R.id.rb_kucun);//库存
        // Stock mode is colored as the default. The state == "pinggu" branch below recolors both
        // buttons when appraisal mode is preselected.
        rb_kucun.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
        rb_kucun = findViewById(R.id.rb_kucun);//库存

        edit_new_car_guide_price3 = findViewById(R.id.edit_new_car_guide_price3);
        img_upload_pic = findViewById(R.id.img_upload_pic);
        img_upload_pic.setOnClickListener(this);

        txt_title = findViewById(R.id.txt_title);
        iv_back = findViewById(R.id.iv_back);
        txt_user = findViewById(R.id.txt_user);
        txt_user.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_stock_number = findViewById(R.id.tv_stock_number);
        tv_car_state = findViewById(R.id.tv_car_state);
        tv_car_brand = findViewById(R.id.tv_car_brand);
        rl_car_brand = findViewById(R.id.rl_car_brand);
        tv_release_date = findViewById(R.id.tv_release_date);
        tv_licence_date = findViewById(R.id.tv_licence_date);
        tv_buy_date = findViewById(R.id.tv_buy_date);
        tv_buy_type = findViewById(R.id.tv_buy_type);
        tv_outside_color = findViewById(R.id.tv_outside_color);
        tv_inside_color = findViewById(R.id.tv_inside_color);
        tv_exhaust_quantity = findViewById(R.id.tv_exhaust_quantity);
        edit_vin_number = findViewById(R.id.edit_vin_number);
        edit_engine_number = findViewById(R.id.edit_engine_number);
        edit_new_car_guide_price = findViewById(R.id.edit_new_car_guide_price);
        edit_driving_range = findViewById(R.id.edit_driving_range);
        edit_exhaust_quantity = findViewById(R.id.edit_exhaust_quantity);
        tv_choose_car_config = findViewById(R.id.tv_choose_car_config);
        tv_choose_car_config.setOnClickListener(this);
        lin_fa_che_peizi = findViewById(R.id.lin_fa_che_peizi);
        lin_fa_che_miaoshu = findViewById(R.id.lin_fa_che_miaoshu);
        tv_more_info = findViewById(R.id.tv_more_info_add);
        layout_more_info = findViewById(R.id.layout_more_info);
        tv_belong_employee = findViewById(R.id.tv_belong_employee);
        tv_car_level = findViewById(R.id.tv_car_level);
        tv_gear_case = findViewById(R.id.tv_gear_case);
        tv_ep_standards = findViewById(R.id.tv_ep_standards);
        tv_key_number = findViewById(R.id.tv_key_number);

        tv_security_service = findViewById(R.id.tv_security_service);
        edit_security_service_cost = findViewById(R.id.edit_security_service_cost);
        edit_liaisons = findViewById(R.id.edit_liaisons);
        edit_liaisons_phone = findViewById(R.id.edit_liaisons_phone);

        tBtn_maintain_manual = findViewById(R.id.tBtn_maintain_manual);
        tBtn_registration = findViewById(R.id.toggleButton_registration);
        tBtn_buy_tax_license = findViewById(R.id.toggleButton_buy_tax_license);
        tBtn_driving_license = findViewById(R.id.toggleButton_driving_license);
        tBtn_original_invoice = findViewById(R.id.toggleButton_original_invoice);
        
        // Each toggle gets its own listener instance. CompoundButton calls it only when the
        // checked state really changes. The bindData setChecked calls are therefore what first
        // give a toggle its "有" or "无" tag.
        tBtn_maintain_manual.setOnCheckedChangeListener(new CheckedChangeListener());
        tBtn_registration.setOnCheckedChangeListener(new CheckedChangeListener());
        tBtn_buy_tax_license.setOnCheckedChangeListener(new CheckedChangeListener());
        tBtn_driving_license.setOnCheckedChangeListener(new CheckedChangeListener());
        tBtn_original_invoice.setOnCheckedChangeListener(new CheckedChangeListener());

        tv_force_expire = findViewById(R.id.tv_force_expire);
        tv_yearly_expire = findViewById(R.id.tv_yearly_expire);
        tv_force_expire.setOnClickListener(this);
        tv_yearly_expire.setOnClickListener(this);

        tv_more_info.setOnClickListener(this);
        tv_jrfa.setOnClickListener(this);
        tv_car_state.setOnClickListener(this);
        tv_car_brand.setOnClickListener(this);
        rl_car_brand.setOnClickListener(this);
        tv_release_date.setOnClickListener(this);
        tv_licence_date.setOnClickListener(this);
        tv_buy_date.setOnClickListener(this);
        tv_buy_type.setOnClickListener(this);
        tv_outside_color.setOnClickListener(this);
        tv_inside_color.setOnClickListener(this);
        tv_exhaust_quantity.setOnClickListener(this);
        tv_belong_employee.setOnClickListener(this);
        tv_car_level.setOnClickListener(this);
        tv_gear_case.setOnClickListener(this);
        tv_ep_standards.setOnClickListener(this);
        tv_CarXianSuoTiGongRenBuMen.setOnClickListener(this);
        tv_key_number.setOnClickListener(this);
        tv_security_service.setOnClickListener(this);

        //无权限不给去看评估价
        if (quanxian.equals("")) {
            edit_new_car_guide_price3.setEnabled(false);
            edit_new_car_guide_price3.setText("******");
        }
        //调用方传入的type_num
        type_num = getIntent().getStringExtra("type_num");
        state = getIntent().getStringExtra("state");
        // Preselects appraisal mode before bindData runs. This makes bindData default the car
        // state to mPinGuStates[0]. The radio listeners are not attached yet, so the layout
        // changes they would make are done here by hand.
        if ("pinggu".equals(state)) {
            rb_pinggu.setChecked(true);
            rb_pinggu.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            rb_kucun.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5));
            rl_ifanjie.setVisibility(View.GONE);
            scroll_view_list_peizhi_sale.setVisibility(View.GONE);
        }
        // Type "1" binds an empty CarDetails at once. Every getter returns its default, so
        // bindData fills in defaults such as the current time, "轿车", "手自一体", "2套" and "L".
        if ("1".equals(type_num)) {
            txt_title.setText("新增车辆");
            txt_user.setText("保存");
            CarDetails car = new CarDetails();
            add_or_modify = ADD_FLAG;
            bindData(car);
        } else if ("2".equals(type_num)) {
            txt_title.setText("修改车辆");
            txt_user.setText("保存");
            urltype = getIntent().getStringExtra("urltype");
            carID = getIntent().getStringExtra("carID");
            add_or_modify = MODIFY_FLAG;
            getData(carID);
        } else if ("3".equals(type_num)) {
            txt_title.setText("新增车辆");
            txt_user.setText("保存");
            urltype = getIntent().getStringExtra("urltype");
            carID = getIntent().getStringExtra("carID");
            add_or_modify = ADD_FLAG;
            getData(carID);
        }
        // Both add modes (type 1 and 3) request a new internal number. In type 3 both this reply
        // and bindData may write tv_stock_number, and the one that lands last stays.
        if (add_or_modify == 1) {
            getNeiBuBianHao();
        }
        // Shows the plan picker only while financing is on. bindData's setChecked(true) for anjie
        // "是" also reaches this listener when the car is bound after this line.
        tBtn_anjie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    ll_jrfa.setVisibility(View.VISIBLE);
                } else {
                    ll_jrfa.setVisibility(View.GONE);
                }
            }
        });
        // Province and city from config, read once here.
        myPri = configInfo.getTableInfo().get(0).getProvince();
        mycity = configInfo.getTableInfo().get(0).getCity();
    }

    private void getNeiBuBianHao() {
        /************ 请求接口，获取内部编号 *****************/
        MyRequestParams params = new MyRequestParams(HttpInvokeConstant.GetNeiBuBianHao);
        // Erpid for this request comes from the SpUtil key "eprid", not from configInfo as in
        // loadJinRong. iOK and MobileDevice are sent as fixed values.
        params.addQueryStringParameter("Erpid", SpUtil.getInstance().readString("eprid"));
        params.addQueryStringParameter("iOK", "ok");
        params.addQueryStringParameter("MobileDevice", "Android");
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // The reply goes to mhandler as what 1. mhandler writes it into tv_stock_number on
                // the main thread.
                Message msg = mhandler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = result;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                } finally {
                    mhandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 绑定数据
     *
     * @param car
     */
    private void bindData(CarDetails car) {
        // Only the first photo URL is shown, loaded into img_upload_pic through AQuery. picurl
        // also keeps the list, which the camera popup passes on as picURLList.
        if (car.getPicurl() != null) {
            picurl = (ArrayList<PicURL>) car.getPicurl();//给车辆照片
            if (picurl.size() != 0) {
                if (picurl != null) {
                    String url = picurl.get(0).getUrl();
                    ((AQuery) new AQuery(this).id(R.id.img_upload_pic)).image(url);
                }
            }
        }
        // Only an empty string skips this. Any other value, including null, is written to the
        // storage location field.
        if (!"".equals(car.getCangkuweizhi())) {
            tv_licence_kucunweizhi.setText(car.getCangkuweizhi());
        }
        switch_lianmeng.setChecked("1".equals(car.getIfshare()));
        switch_xiaoshou.setChecked("1".equals(car.getShangjialeixing()));
        switch_isshangpai.setChecked("1".equals(car.getIfShangPaiSwitch()));
        // The plate place is shown as "province-city", for example spsf "A" and spcs "B" give
        // "A-B". It is set only when both parts are present.
        if (car.getSpsf() != null && car.getSpcs() != null) {
            tv_licence_chepaididian.setText(car.getSpsf() + "-" + car.getSpcs());
        }
        if (car.getLxr() != null) {
            chezhuxingming.setText(car.getLxr());
        }
        if (car.getLxdh() != null) {
            chezhudianhua.setText(car.getLxdh());
        }
        if (car.getKehubaojia() != null) {
            edit_new_car_guide_price2.setText(car.getKehubaojia());
        }
        if (car.getPinggubaojia() != null) {
            edit_new_car_guide_price3.setText(car.getPinggubaojia());
            edit_new_car_guide_price3.setSelection(car.getPinggubaojia().length());
        }
        if (car.getPaizhao() != null) {
            edit_chepaihao.setText(car.getPaizhao());
            edit_chepaihao.setSelection(car.getPaizhao().length());
        }
        if (car.getJibie() != null) {
            chezhujibie.setText(car.getJibie());
        }
        if (car.getLaiyuan() != null) {
            chezhulaiyuan.setText(car.getLaiyuan());
        }
        if (car.getJianyishoujia() != null) {
            zhantingjia.setText(car.getJianyishoujia());
        }
        if (car.getWangluobaojia() != null) {
            wangluojiage.setText(car.getWangluobaojia());
        }
        if (car.getXiaoshouxianjia() != null) {
            xiaoshoudijia.setText(car.getXiaoshouxianjia());
        }
        if (!TextUtils.isEmpty(car.getWtbh())) {
            tv_stock_number.setText(car.getWtbh());
        }
        // An empty state falls back to element 0 of the current mode's list, and to "" when
        // neither mode is checked.
        if (TextUtils.isEmpty(car.getCyzt())) {
            if (rb_pinggu.isChecked()) {
                tv_car_state.setText(mPinGuStates[0]);
            } else if (rb_kucun.isChecked()) {
                tv_car_state.setText(mKuCunStates[0]);
            } else {
                tv_car_state.setText("");
            }
        } else {
            tv_car_state.setText(car.getCyzt());
        }
        if (car.getVin() != null) {
            edit_vin_number.setText(car.getVin());
            edit_vin_number.setSelection(car.getVin().length());
        }
        if (car.getFdjh() != null) {
            edit_engine_number.setText(car.getFdjh());
            // The caret is moved only when the field can take focus.
            if (edit_engine_number.hasFocusable()) {
                edit_engine_number.setSelection(car.getFdjh().length());
            }
        }
        // Written as "clpp,clcx,clxh". submitData splits on "," and posts parts 0, 1 and 2 as
        // clpp, clcx and clxh.
        if (car.getClpp() != null) {
            //品牌
            tv_car_brand.setText(car.getClpp() + "," + car.getClcx() + "," + car.getClxh());
        }
        if (car.getClpz() != null) {
            lin_fa_che_peizi.setText(car.getClpz());
        }
        if (car.getTextzonghesunshang() != null) {
            lin_fa_che_miaoshu.setText(car.getTextzonghesunshang());
        }
        // The release date needs both year and month, e.g. "2018" and "03" give "2018-03".
        // Otherwise the field is cleared. submitData splits it back on "-".
        if (!TextUtils.isEmpty(car.getCcnf()) && !TextUtils.isEmpty(car.getCcyf())) {
            tv_release_date.setText(car.getCcnf() + "-" + car.getCcyf());
        } else {
            tv_release_date.setText("");
        }
        if (TextUtils.isEmpty(car.getSpnf()) && TextUtils.isEmpty(car.getSpyf())) {
            tv_licence_date.setText("");
        } else {
            tv_licence_date.setText(car.getSpnf() + "-" + car.getSpyf());
        }
        // Only the exact value "是" turns financing on. The plan name text is restored, but
        // temp_fangan is not, so the posted plan id depends on a fresh pick in the dialog.
        if ("是".equals(car.getAnjie())) {
            tBtn_anjie.setChecked(true);
            tv_jrfa.setText(car.getJinrongfananname());
        }
        if (!TextUtils.isEmpty(car.getXinchezhidaojia())) {
            edit_new_car_guide_price.setText(car.getXinchezhidaojia());
            edit_new_car_guide_price.setSelection(car.getXinchezhidaojia().length());
        }
        // A new record gets the current time as "yyyy-MM-dd HH:mm:ss" in the default locale. A
        // stored value is reformatted by DateUtil.getDateFormatYM.
        if (TextUtils.isEmpty(car.getRukushijian())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            tv_buy_date.setText(sdf.format(new Date()));
        } else {
            tv_buy_date.setText(DateUtil.getDateFormatYM(car.getRukushijian()));
        }
        if (TextUtils.isEmpty(car.getSaletype())) {
            if (mCheliangleixings != null) {
                tv_buy_type.setText(mCheliangleixings[0]);
            }
        } else {
            tv_buy_type.setText(car.getSaletype());
        }
        edit_driving_range.setText(car.getXslc());
        tv_outside_color.setText(car.getClys());
        tv_inside_color.setText(car.getNsys());
        edit_exhaust_quantity.setText(car.getPql());
        // Maps the stored display name back to a username by scanning memberInfoDto. If two
        // members share the display name, the last match wins. With no match, suoshuyuangong keeps
        // its earlier value.
        if (!TextUtils.isEmpty(car.getSuoshuyuangong())) {
            tv_belong_employee.setText(car.getSuoshuyuangong());
            for (int i = 0; i < memberInfoDto.getTableInfo().size(); i++) {
                MemberInfoDto.TableInfoBean bean = memberInfoDto.getTableInfo().get(i);
                String truename = bean.getTruename();
                if (car.getSuoshuyuangong().equals(truename)) {
                    suoshuyuangong = bean.getUsername();
                }
            }
        } else {
            // With no stored employee, the config user's display name is shown. suoshuyuangong
            // stays unset, so submitData posts the logged-in userName.
            tv_belong_employee.setText(configInfo.getTableInfo().get(0).getTruename());
        }
        //车辆级别
        if (TextUtils.isEmpty(car.getClgl())) {
            tv_car_level.setText("轿车");
        } else {
            tv_car_level.setText(car.getClgl());
        }
        //变速箱
        if (TextUtils.isEmpty(car.getBsq())) {
            tv_gear_case.setText("手自一体");
        } else {
            tv_gear_case.setText(car.getBsq());
        }
        //排放环保
        tv_ep_standards.setText(car.getPaifangleixing());
        if (TextUtils.isEmpty(car.getXiansuotigongren())) {
            edit_XianSuoTiGongRen.setText("");
        } else {
            edit_XianSuoTiGongRen.setText(car.getXiansuotigongren());
        }
        if (TextUtils.isEmpty(car.getXiansuotigongrenbumen())) {
            tv_CarXianSuoTiGongRenBuMen.setText("");
        } else {
            tv_CarXianSuoTiGongRenBuMen.setText(car.getXiansuotigongrenbumen());
        }
        if (TextUtils.isEmpty(car.getYaoshishumu())) {
            tv_key_number.setText("2套");
        } else {
            tv_key_number.setText(car.getYaoshishumu());
        }
        //设置排放标准
        tv_ep_standards.setText(car.getPaifangleixing());
        if (TextUtils.isEmpty(car.getPqldw())) {
            tv_exhaust_quantity.setText("L");
        } else {
            tv_exhaust_quantity.setText(car.getPqldw());
        }

        tv_security_service.setText(car.getYanbaoleixing());
        edit_security_service_cost.setText(car.getYanbaofeiyong());

        // Only the exact string "无" leaves a document toggle off. Null or empty fields, as in add
        // mode, turn it on, and the listener then tags it "有".
        tBtn_maintain_manual.setChecked(!"无".equals(car.getBaoyangshouce()));
        tBtn_registration.setChecked(!"无".equals(car.getDengjizheng()));
        tBtn_driving_license.setChecked(!"无".equals(car.getXingshizheng()));
        tBtn_buy_tax_license.setChecked(!"无".equals(car.getGouzhishuizheng()));
        tBtn_original_invoice.setChecked(!"无".equals(car.getYuanshifapiao()));
        // The expiry dates are reformatted by DateUtil.getDateFormat. An empty value leaves the
        // text as it is.
        if (!TextUtils.isEmpty(car.getBxdqsj())) {
            tv_force_expire.setText(DateUtil.getDateFormat(car.getBxdqsj()));
        }
        if (!TextUtils.isEmpty(car.getCjdqsj())) {
            tv_yearly_expire.setText(DateUtil.getDateFormat(car.getCjdqsj()));
        }
        edit_liaisons.setText(car.getShouxulianluoren());
        edit_liaisons_phone.setText(car.getShouxulianluorentel());
    }

    private void initListening() {
        // rb_pinggu handles both directions of the switch. Its unchecked branch restores the
        // stock-mode layout and sets the car state to element 0 of the stock states.
        rb_pinggu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rl_ifanjie.setVisibility(View.GONE);
                    scroll_view_list_peizhi_sale.setVisibility(View.GONE);
                    // The state list's first entry is used only when it is non-empty. An empty
                    // entry clears the state text instead.
                    if (!StringUtil.isEmpty(mPinGuStates[0])) {
                        tv_car_state.setText(mPinGuStates[0]);
                    } else {
                        tv_car_state.setText("");
                    }
                    rb_pinggu.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    // Refreshes the red required-field markers for the mode just chosen.
                    initMustInputHint();
                } else {
                    rl_ifanjie.setVisibility(View.VISIBLE);
                    scroll_view_list_peizhi_sale.setVisibility(View.VISIBLE);
                    rb_pinggu.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5));
                    if (!StringUtil.isEmpty(mKuCunStates[0])) {
                        tv_car_state.setText(mKuCunStates[0]);
                    } else {
                        tv_car_state.setText("");
                    }
                }
            }
        });
        // Only recolors the button and refreshes the markers. The layout and state changes for
        // stock mode happen in rb_pinggu's unchecked branch.
        rb_kucun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_kucun.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    initMustInputHint();
                } else {
                    rb_kucun.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5));
                }
            }
        });
        // This button is shown only when auth_ocr is "1". It opens the OCR web page with userName
        // and eprid in the query. A 9002 result with a "strjsvin" JSON string fills the form in
        // onActivityResult.
        imgbtnvin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, Html5Activity.class);
                it.putExtra("title", "加载中");

                String url = HttpInvokeConstant.APPAIOCR + "?MobileDevice=Android&username="
                        + SpUtil.getInstance().readString("userName")
                        + "&erpid=" + SpUtil.getInstance().readString("eprid");
                it.putExtra("url", url);
                startActivityForResult(it, 9001);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
        tv_stock_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //tv_stock_number 获得光标，并移到编辑框的末尾
                if (hasFocus) {
                    // The caret move is posted 50 ms later on mhandler, so it is applied after the
                    // focus change has been handled.
                    mhandler.postDelayed(new Runnable() {
                        public void run() {
                            String content = tv_stock_number.getText().toString();
                            tv_stock_number.setSelection(content.length());
                        }
                    }, 50);
                }
            }
        });
        edit_engine_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //发动机号 获得光标，并移到编辑框的末尾
                if (hasFocus) {
                    mhandler.postDelayed(new Runnable() {
                        public void run() {
                            String content = edit_engine_number.getText().toString();
                            edit_engine_number.setSelection(content.length());
                        }
                    }, 50);
                }
            }
        });
    }

    /**
     * Handles the two items of the photo popup. The popup is dismissed first. Camera opens
     * UploadPicActivity (request 116) with the current paths and URLs, and album opens
     * JSUploadPicActivity (request 5120).
     */
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    Intent intent_photo = new Intent(AddCarActivity.this, UploadPicActivity.class);
                    intent_photo.putExtra("wtbh", tv_stock_number.getText().toString());
                    intent_photo.putStringArrayListExtra("listPicPath", listpicPath);
                    intent_photo.putParcelableArrayListExtra("picURLList", picurl);
                    startActivityForResult(intent_photo, 116);
                    overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    break;
                case R.id.item_popupwindows_Photo:
                    Intent intent = new Intent(AddCarActivity.this, JSUploadPicActivity.class);
                    startActivityForResult(intent, 5120);
                    overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    break;
                default:
                    break;
            }
        }

    };

    private void selectImgs() {
        // Hides the keyboard using the focused view's window token. The popup is then shown at the
        // bottom of R.id.nima.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(AddCarActivity.this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        menuWindow = new SelectPicPopupWindow(AddCarActivity.this, itemsOnClick, 1);
        menuWindow.showAtLocation((View) findViewById(R.id.nima), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {

        // The tick array is rebuilt on every click, so the plan dialog always opens with nothing
        // ticked. Its length matches the split names, e.g. "A,B," gives 2. With no plans loaded
        // the length is 1.
        boolean checkedPlans[] = new boolean[sb_jinrong.toString().split(",").length];
        for (int i = 0; i < sb_jinrong.toString().split(",").length; i++) {
            checkedPlans[i] = false;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.chezhujibie:
                // DialogUtils.showDialogList writes the picked item into the given TextView. Many
                // cases below reuse it with a comma-split config list.
                DialogUtils.showDialogList(this, "车主意向级别", configInfo.getTableInfo().get(0).getKehujibie().split(","), chezhujibie);
                break;
            case R.id.chezhulaiyuan:
                DialogUtils.showDialogList(this, "采购商机来源", configInfo.getTableInfo().get(0).getKehulaiyuan().split(","), chezhulaiyuan);
                break;
            case R.id.img_upload_pic:
                // Opens the photo screen with the current number, mode and loaded car. select is
                // "2" in stock mode and "1" otherwise. A 5005 result appends the chosen photos in
                // onActivityResult.
                Intent it = new Intent(AddCarActivity.this, CarPhotoActivity.class);
                it.putExtra("wtbh", tv_stock_number.getText().toString());
                it.putExtra("type_num", type_num);
                it.putExtra("urltype", urltype);
                it.putExtra("carID", carID);
                it.putExtra("car_details", carDetails);
                if (rb_kucun.isChecked()) {
                    it.putExtra("select", "2");
                } else {
                    it.putExtra("select", "1");
                }
                startActivityForResult(it, 5120);
                //页面间切换动画
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.iv_back:
                // Back from the title bar closes the screen directly, without the exit
                // confirmation or an animation.
                finish();
                break;
            case R.id.rl_car_brand:
            case R.id.tv_car_brand:
                // Passes the current brand text to the brand picker. A 103 result returns brand,
                // model, series, model id and price.
                intent = new Intent();
                intent.setClass(this, com.fenlavel.cardc.ui.activity.CarClppActiviity3.class);
                intent.putExtra("data", tv_car_brand.getText().toString());
                startActivityForResult(intent, 4097);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_CarXianSuoTiGongRenBuMen:
                //线索提供人部门
                String XianSuoTiGongRenBuMenList = configInfo.getTableInfo().get(0).getXianSuoTiGongRenBuMenList();
                DialogUtils.showDialogList(this, "线索提供人部门", XianSuoTiGongRenBuMenList.split(","), tv_CarXianSuoTiGongRenBuMen);
                break;
            case R.id.tv_belong_employee://选择员工
                // Sends the member display names in memberInfoDto order. A 115 result returns
                // select_position, which indexes the same list to find the username.
                intent = new Intent(this, YGChooseActivity.class);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < memberInfoDto.getTableInfo().size(); i++) {
                    list.add(memberInfoDto.getTableInfo().get(i).getTruename());
                }
                intent.putStringArrayListExtra("data", list);
                intent.putExtra("title", "所属员工");
                intent.putExtra("code", "115");
                startActivityForResult(intent, 115);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_buy_date:
                // Uses the full date-time picker, so the purchase date keeps hours, minutes and
                // seconds.
                setTime(tv_buy_date);
                break;
            case R.id.tv_buy_type:
                DialogUtils.showDialogList(this, "收购类型", mCheliangleixings, tv_buy_type);
                break;
            case R.id.tv_car_level:
                String clgl = configInfo.getTableInfo().get(0).getChelaingjibie();
                DialogUtils.showDialogList(this, "车辆级别", clgl.split(","), tv_car_level);
                break;
            case R.id.tv_car_state:
                // The car-state choices come from a different config list in each mode, just as in
                // the defaults set by bindData.
                if (rb_pinggu.isChecked()) {
                    //车辆状态:评估
                    DialogUtils.showDialogList(this, "车辆状态", configInfo.getTableInfo().get(0).getPingguzhuangtai().split(","), tv_car_state);
                } else {
                    //车辆状态:现车
                    DialogUtils.showDialogList(this, "车辆状态", configInfo.getTableInfo().get(0).getCheliangzhuangtai().split(","), tv_car_state);
                }
                break;
            case R.id.tv_choose_car_config:
                intent = new Intent(AddCarActivity.this, ChooseConfigsActivity.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_ep_standards:
                //排放标准
                String paifangleixing = configInfo.getTableInfo().get(0).getPaifangleixing();
                DialogUtils.showDialogList(this, "环保标准", paifangleixing.split(","), tv_ep_standards);
                break;
            case R.id.tv_exhaust_quantity://选择排气量单位
                DialogUtils.showDialogList(this, "选择排气量单位", configInfo.getTableInfo().get(0).getPqldw().split(","), tv_exhaust_quantity);
                break;
            case R.id.tv_force_expire:
                DialogUtils.setDateWithYM(this, this.tv_force_expire, 2);
                break;
            case R.id.tv_gear_case:
                DialogUtils.showDialogList(this, "变速箱", configInfo.getTableInfo().get(0).getBsp().split(","), tv_gear_case);
                break;
            case R.id.tv_inside_color:
                intent = new Intent(AddCarActivity.this, ColorChooseActivity.class);
                intent.putExtra("type", "in");
                startActivityForResult(intent, 200);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_jrfa://选择金融方案
                // The listener only records ticks in checkedPlans. Nothing is written back until
                // 确定 is pressed.
                DialogInterface.OnMultiChoiceClickListener lis = new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        checkedPlans[which] = isChecked;
                    }
                };
                new AlertDialog.Builder(this).setTitle("金融方案(可多选)")
                        .setMultiChoiceItems(sb_jinrong.toString().split(","), checkedPlans, lis)

                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With nothing ticked, 确定 empties tv_jrfa, but temp_fangan keeps
                                // the index from any earlier pick.
                                String sb_ = "";
                                for (int i = 0; i < checkedPlans.length; i++) {
                                    if (checkedPlans[i]) {
                                        // Each ticked name is prepended, so the text comes out in
                                        // reverse order with a trailing comma. Ticking A then B
                                        // out of "A,B," yields "B,A,". The plan posted is the
                                        // one named first.
                                        sb_ = sb_jinrong.toString().split(",")[i] + "," + sb_;
                                        temp_fangan = i;
                                    }
                                }
                                tv_jrfa.setText(sb_);
                            }
                        }).show();
                break;
            case R.id.tv_key_number:
                DialogUtils.showDialogList(this, "钥匙数目", configInfo.getTableInfo().get(0).getYaoshishumu().split(","), tv_key_number);
                break;
            case R.id.tv_licence_chepaididian:
                // A CityActivity result with code 0 returns spsf, spcs and num_caty.
                intent = new Intent(AddCarActivity.this, CityActivity.class);
                startActivityForResult(intent, 4004);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_licence_date:
                DialogUtils.setDateWithYMthisYear(this, this.tv_licence_date, 2);
                break;
            case R.id.tv_more_info_add://点击加号
                // Toggles the extra-fields block and swaps the label, keeping more_info in step
                // with the visible state.
                if (!more_info) {
                    tv_more_info.setText("收起更多信息");
                    layout_more_info.setVisibility(View.VISIBLE);
                    more_info = true;
                } else {
                    tv_more_info.setText("填写更多信息");
                    layout_more_info.setVisibility(View.GONE);
                    more_info = false;
                }
                break;
            case R.id.tv_outside_color://选择外观颜色
                // The color picker is shared. type "out" uses request 100 and type "in" uses
                // request 200. Both return result code 300 with a "color" extra.
                intent = new Intent(AddCarActivity.this, ColorChooseActivity.class);
                intent.putExtra("type", "out");
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_release_date://生产日期
                DialogUtils.setDateWithYMthisYear(this,
                        this.tv_release_date, 2);
                break;
            case R.id.tv_security_service://延保服务
                DialogUtils.showDialogList(this, "延保服务", configInfo.getTableInfo().get(0).getYanbaofuwu().split(","), tv_security_service);
                break;
            case R.id.tv_yearly_expire:
                DialogUtils.setDateWithYM(this, this.tv_yearly_expire, 2);
                break;
            case R.id.txt_user:
                // Validation, the request and the photo upload all start from here.
                submitData();
                break;
            default:
                break;
        }
    }

    private void setTime(final TextView tv) {
        // The picker opens at the current time. The chosen millis are formatted by getStringDate
        // into the given TextView.
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
                AddCarActivity.this, System.currentTimeMillis());

        dateTimePickerDialog.setOnDateTimeSetListener(
                new DateTimePickerDialog.OnDateTimeSetListener() {
                    public void OnDateTimeSet(AlertDialog dialog,
                                              long date) {
                        String string = getStringDate(date);
                        tv.setText(string);
                    }
                });
        dateTimePickerDialog.show();
        // getButton is called after show(), because an AlertDialog only creates its buttons when
        // it is shown.
        dateTimePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.theme));
    }

    @SuppressLint("SimpleDateFormat")
    public static String getStringDate(Long time) {
        // Formats epoch millis as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. A new
        // formatter is built per call.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpledateformat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String date = simpledateformat.format(time);
        return date;
    }

    /**
     * Android AlertDialog 弹出列表
     */
    public void showDiaList(Context context, String title, final String[] list,
                            final TextView tv) {
        // A single-choice list that writes the item into tv and stores its position in
        // temp_fangan. A list used for plans must follow jsonArray's order for that index to be
        // meaningful.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(list, (dialog, position) -> {
            String title1 = list[position];
            tv.setText(title1);
            temp_fangan = position;
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The blocks below are separate ifs, so each result is tested against all of them. The
        // cover-image refresh at the end runs after every result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001 && resultCode == 9002) {
            String strjsvin = data.getStringExtra("strjsvin");
            mJsVinDto = new Gson().fromJson(strjsvin, JsVinDto.class);
            if (mJsVinDto != null) {
                //回填各个字段
                edit_vin_number.setText(mJsVinDto.getVin());
                edit_chepaihao.setText(mJsVinDto.getPaizhao());
                edit_engine_number.setText(mJsVinDto.getFdjh());
                String spsj = mJsVinDto.getSpsj();
                String[] spsjarr = null;
                // Keeps the first two "-" parts of the plate date, e.g. "2019-05-20" becomes
                // "2019-05". A date without "-" writes an empty string.
                if (!StringUtil.isEmpty(spsj) && spsj.length() > 0) {
                    if (spsj.contains("-")) {
                        spsjarr = spsj.split("-");
                    }
                    StringBuilder spsjbuilder = new StringBuilder();
                    if (spsjarr != null && spsjarr.length >= 2) {
                        spsjbuilder.append(spsjarr[0]);
                        spsjbuilder.append("-");
                        spsjbuilder.append(spsjarr[1]);
                    }
                    tv_licence_date.setText(spsjbuilder.toString());
                }
                chezhuxingming.setText(mJsVinDto.getChezhu());
                // The returned guide price is multiplied by 10000 as a float, e.g. "12.5" becomes
                // "125000.0". An empty value writes "0.0".
                String xcjtemp = mJsVinDto.getXingchezhidaojia();
                float xcj = 0;
                if (!TextUtils.isEmpty(xcjtemp)) {
                    xcj = Float.parseFloat(xcjtemp);
                    xcj = xcj * 10000;
                }
                edit_new_car_guide_price.setText(String.valueOf(xcj));
                tv_gear_case.setText(mJsVinDto.getBsq());
                edit_exhaust_quantity.setText(mJsVinDto.getPql());
                tv_exhaust_quantity.setText(mJsVinDto.getPqldw());
                tv_car_level.setText(mJsVinDto.getCljb());
                StringBuilder ccbuilder = new StringBuilder();
                String ccnf = mJsVinDto.getCcnf();
                String ccyf = mJsVinDto.getCcyf();
                // Builds "year-month", e.g. "2018" and "03" give "2018-03". A missing month gives
                // "2018-01", and a missing year gives "".
                if (ccnf.length() > 0) {
                    ccbuilder.append(ccnf);
                    ccbuilder.append("-");
                }
                if (ccnf.length() > 0 && ccyf.length() > 0) {
                    ccbuilder.append(ccyf);
                } else if (ccnf.length() > 0 && ccyf.length() == 0) {
                    ccbuilder.append("01");
                }
                tv_release_date.setText(ccbuilder.toString());
                String chexinggbtemp = "";
                String clpp = mJsVinDto.getClpp();
                String clcx = mJsVinDto.getClcx();
                String clxh = mJsVinDto.getClxh();
                // Joined in bindData's order, clpp,clcx,clxh, so submitData splits the parts back
                // into the same fields.
                chexinggbtemp = clpp + "," + clcx + "," + clxh;
                tv_car_brand.setText(chexinggbtemp);
            }
        }

        //上传照片返回
        if (requestCode == 5120 && resultCode == 5005) {
            // The three lists are appended to, not replaced. Every 5005 return adds its paths to
            // listpicPath (assessment), listpicPath_temp (sale) or certBeans.
            List<UploadImageBean> uploadAssessPhotos = (List<UploadImageBean>) data.getSerializableExtra("upload_assess_photos");
            List<UploadImageBean> uploadSalePhotos = (List<UploadImageBean>) data.getSerializableExtra("upload_sale_photos");
            List<UploadImageBean> uploadCertPhotos = (List<UploadImageBean>) data.getSerializableExtra("upload_cert_photos");
            if (uploadAssessPhotos.size() > 0) {
                for (UploadImageBean bean : uploadAssessPhotos) {
                    listpicPath.add(bean.getPath());
                }
            }
            if (uploadSalePhotos.size() > 0) {
                for (UploadImageBean bean : uploadSalePhotos) {
                    listpicPath_temp.add(bean.getPath());
                }
            }
            if (uploadCertPhotos.size() > 0) {
                for (UploadImageBean bean : uploadCertPhotos) {
                    CertificateImageBean bean1 = new CertificateImageBean();
                    bean1.setPath(bean.getPath());
                    bean1.setDescription(bean.getDes());
                    certBeans.add(bean1);
                }
            }
        }

        if (requestCode == 8008 && resultCode == 936) {
            data.getStringExtra("jinrongfangan");
        }
        // The province and city extras are always copied. Only the label changes when the
        // placeholder "请选择城市" comes back.
        if (requestCode == 4004 && resultCode == 0) {
            spsf = data.getStringExtra("spsf");
            spcs = data.getStringExtra("spcs");
            String num_caty = data.getStringExtra("num_caty");
            if ("请选择城市".equals(num_caty)) {
                tv_licence_chepaididian.setText("请选择城市");
            } else {
                tv_licence_chepaididian.setText(spsf + "-" + spcs);
            }
        }
        if (resultCode == 300) {
            if (requestCode == 100) {
                color = data.getStringExtra("color");
                tv_outside_color.setText(color);
            }
        }

        if (resultCode == 300) {
            if (requestCode == 200) {
                color = data.getStringExtra("color");
                tv_inside_color.setText(color);
            }
        }
        if (requestCode == 4097 && resultCode == 103) {
            // The brand picker's price is multiplied by 10000 as a double, e.g. "20" becomes
            // "200000.0". An empty or null price leaves the guide price as it is.
            carPrice = data.getStringExtra("carPrice");
            clpp = data.getStringExtra("clpp");
            clxh = data.getStringExtra("clxh");
            clcx = data.getStringExtra("clcx");
            chexingid = data.getStringExtra("chexingid");
            if (clpp != null && !TextUtils.isEmpty(clpp)) {
                tv_car_brand.setText(clpp + "," + clxh + "," + clcx);
            }
            if (carPrice != null && !carPrice.equals("")) {
                double j = Double.parseDouble(carPrice) * 10000;
                edit_new_car_guide_price.setText(String.valueOf(j));
                edit_new_car_guide_price.setSelection(String.valueOf(j).length());
            }
        }
        if (resultCode == 114) {
            // Matched on result code 114 alone. This is ChooseConfigsActivity's reply to request
            // 0.
            String configs = data.getStringExtra("configs");
            lin_fa_che_peizi.setText(configs);
        }

        if (resultCode == 115) {
            // select_position indexes memberInfoDto in the order the names were sent. The posted
            // username is therefore taken from that same row.
            if (!TextUtils.isEmpty(data.getStringExtra("select"))) {
                tv_belong_employee.setText(data.getStringExtra("select"));
                temp_position = data.getIntExtra("select_position", 0);
                suoshuyuangong = memberInfoDto.getTableInfo().get(temp_position).getUsername();
            }

        }
        if (resultCode == RESULT_OK && requestCode == 116) {
            // The camera screen's result replaces the whole assessment path list with the one it
            // returns.
            listpicPath = data.getStringArrayListExtra("listPicPath");
            if (listpicPath != null) {
                listpicPath.size();
            }
        }

        // Picks the cover image in order of priority. The first assessment bitmap comes first,
        // then the first sale bitmap, then the first certificate path through AQuery.
        if (listpicPath.size() != 0) {
            AQuery aq = new AQuery(this);
            ArrayList<ImageBean> pps = Bimp.getTempSelectBitmap();
            if (pps.size() != 0) {
                Bitmap bm = pps.get(0).getBitmap();
                img_upload_pic.setImageBitmap(bm);
            }

        } else if (listpicPath.size() == 0 && listpicPath_temp.size() != 0) {
            AQuery aq = new AQuery(this);
            ArrayList<ImageBean> pps = Bimp.getTempSelectBitmap_temp();
            if (pps.size() != 0) {
                Bitmap bm = pps.get(0).getBitmap();
                img_upload_pic.setImageBitmap(bm);
            }
        } else if (certBeans.size() != 0 && listpicPath.size() == 0 && listpicPath_temp.size() == 0) {
            ((AQuery) new AQuery(this).id(img_upload_pic)).image(certBeans.get(0).getPath());
        }
    }

    private void submitData() {
        // Checks the flagged fields of the current mode in a fixed order. The first empty required
        // field shows a toast and stops the submit before any request is built.
        if (rb_kucun.isChecked()) {
            if (auth_CarVin.equals("1")) {
                if (TextUtils.isEmpty(edit_vin_number.getText()
                        .toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车架号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (auth_CarFdjh.equals("1")) {
                if (TextUtils.isEmpty(edit_engine_number.getText()
                        .toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入发动机号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarClpp.equals("1")) {
                //判断品牌是否为空
                if (TextUtils.isEmpty(tv_car_brand.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择车辆品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carccnf.equals("1")) {
                if (TextUtils.isEmpty(tv_release_date.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择出厂日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carspnf.equals("1")) {
                if (TextUtils.isEmpty(tv_licence_date.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择上牌日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarJiaoqiangxiandaoqi.equals("1")) {
                if (TextUtils.isEmpty(tv_force_expire.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择交强险到期时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarNianjiandaoqi.equals("1")) {
                if (TextUtils.isEmpty(tv_yearly_expire.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择年检到期时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarXingshilicheng.equals("1")) {
                if (TextUtils.isEmpty(edit_driving_range.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入行驶里程", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarWaiguanyanse.equals("1")) {
                if (TextUtils.isEmpty(tv_outside_color.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择外观颜色", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarNeishiyanse.equals("1")) {
                if (TextUtils.isEmpty(tv_inside_color.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择内饰颜色", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarHuanbaobiaozhun.equals("1")) {
                if (TextUtils.isEmpty(tv_ep_standards.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择环保标准", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarPaiqiliang.equals("1")) {
                if (TextUtils.isEmpty(edit_exhaust_quantity.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择排气量", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (auth_CheZhulxr.equals("1")) {
                if (TextUtils.isEmpty(chezhuxingming.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车主姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CheZhulxdh.equals("1")) {
                if (TextUtils.isEmpty(chezhudianhua.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车主电话", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carxinchezhidaojia.equals("1")) {
                if (TextUtils.isEmpty(edit_new_car_guide_price.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入新车指导价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carkehubaojia.equals("1")) {
                if (TextUtils.isEmpty(edit_new_car_guide_price2.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车主心理价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carpinggudaojia.equals("1")) {
                if (TextUtils.isEmpty(edit_new_car_guide_price3.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入评估报价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carbiaopaijiage.equals("1")) {
                if (TextUtils.isEmpty(zhantingjia.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入展厅标牌价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carwangluoshoujia.equals("1")) {
                if (TextUtils.isEmpty(wangluojiage.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入网络价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_Carxiaoshoudijia.equals("1")) {
                if (TextUtils.isEmpty(xiaoshoudijia.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入销售底价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (auth_CarYanbaofuwu.equals("1")) {
                if (TextUtils.isEmpty(tv_security_service.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择延保服务", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarShouxulianxiren.equals("1")) {
                //手续联系人
                if (TextUtils.isEmpty(edit_liaisons.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入手续联络人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarShouxulianxirendianhua.equals("1")) {
                //手续联系人电话
                if (TextUtils.isEmpty(edit_liaisons_phone.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入手续联络人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarXianSuoTiGongRen.equals("1")) {
                //线索提供人
                if (TextUtils.isEmpty(edit_XianSuoTiGongRen.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入线索提供人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_CarXianSuoTiGongRenBuMen.equals("1")) {
                //线索提供人部门
                if (TextUtils.isEmpty(tv_CarXianSuoTiGongRenBuMen.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择线索提供人部门", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        } else if (rb_pinggu.isChecked()) {
            if (auth_PGVin.equals("1")) {
                if (TextUtils.isEmpty(edit_vin_number.getText()
                        .toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车架号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGFdjh.equals("1")) {
                if (TextUtils.isEmpty(edit_engine_number.getText()
                        .toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入发动机号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGClpp.equals("1")) {
                //判断品牌是否为空
                if (TextUtils.isEmpty(tv_car_brand.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择车辆品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGccnf.equals("1")) {
                if (TextUtils.isEmpty(tv_release_date.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择出厂日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGspnf.equals("1")) {
                if (TextUtils.isEmpty(tv_licence_date.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择上牌日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGJiaoqiangxiandaoqi.equals("1")) {
                if (TextUtils.isEmpty(tv_force_expire.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择交强险到期时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGNianjiandaoqi.equals("1")) {
                if (TextUtils.isEmpty(tv_yearly_expire.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择年检到期时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGXingshilicheng.equals("1")) {
                if (TextUtils.isEmpty(edit_driving_range.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入行驶里程", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGWaiguanyanse.equals("1")) {
                if (TextUtils.isEmpty(tv_outside_color.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择外观颜色", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGNeishiyanse.equals("1")) {
                if (TextUtils.isEmpty(tv_inside_color.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择内饰颜色", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGHuanbaobiaozhun.equals("1")) {
                if (TextUtils.isEmpty(tv_ep_standards.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择环保标准", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGPaiqiliang.equals("1")) {
                if (TextUtils.isEmpty(edit_exhaust_quantity.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择排气量", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGCheZhulxr.equals("1")) {
                if (TextUtils.isEmpty(chezhuxingming.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车主姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The appraisal owner-phone flag is the only one guarded against null before equals.
            if (auth_PGCheZhulxdh != null && auth_PGCheZhulxdh.equals("1")) {
                if (TextUtils.isEmpty(chezhudianhua.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车主电话", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGxinchezhidaojia.equals("1")) {
                if (TextUtils.isEmpty(edit_new_car_guide_price.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入新车指导价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGkehubaojia.equals("1")) {
                if (TextUtils.isEmpty(edit_new_car_guide_price2.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入车主心理价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGpinggudaojia.equals("1")) {
                if (TextUtils.isEmpty(edit_new_car_guide_price3.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入评估报价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (auth_PGYanbaofuwu.equals("1")) {
                if (TextUtils.isEmpty(tv_security_service.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择延保服务", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGShouxulianxiren.equals("1")) {
                //手续联系人
                if (TextUtils.isEmpty(edit_liaisons.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入手续联络人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGShouxulianxirendianhua.equals("1")) {
                //手续联系人电话
                if (TextUtils.isEmpty(edit_liaisons_phone.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入手续联络人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGXianSuoTiGongRen.equals("1")) {
                //线索提供人
                if (TextUtils.isEmpty(edit_XianSuoTiGongRen.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请输入线索提供人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (auth_PGXianSuoTiGongRenBuMen.equals("1")) {
                //线索提供人部门
                if (TextUtils.isEmpty(tv_CarXianSuoTiGongRenBuMen.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择线索提供人部门", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Chooses the endpoint from add_or_modify: Car_Add for ADD_FLAG and car_modify for
        // MODIFY_FLAG.
        MyRequestParams params = null;
        if (add_or_modify == ADD_FLAG) {
            params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/Car_Add.ashx");
        } else if (add_or_modify == MODIFY_FLAG) {
            params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/car_modify.ashx");
        }
        // The submitted jinrongfanan is taken from temp_fangan as an index into jsonArray, not
        // from the tv_jrfa text. temp_fangan stays -1, and jr stays "", until a plan is ticked
        // in tv_jrfa's dialog.
        String jr = "";
        //未选择金融方案时为空
        if (temp_fangan != -1 && jsonArray != null && temp_fangan < jsonArray.size()) {
            jr = jsonArray.getJSONObject(temp_fangan).getString("jinrongid");
        }
        // The plan id is posted only while financing is on. With financing off, just anjie "否" is
        // sent.
        if (tBtn_anjie.isChecked()) {
            params.addBodyParameter("anjie", "是");
            params.addBodyParameter("jinrongfanan", jr);
        } else {
            params.addBodyParameter("anjie", "否");
        }

        if (switch_lianmeng.isChecked()) {
            params.addBodyParameter("ifshare", "1");
        } else {
            params.addBodyParameter("ifshare", "0");
        }

        if (switch_xiaoshou.isChecked()) {
            params.addBodyParameter("shangjialeixing", "1");
        } else {
            params.addBodyParameter("shangjialeixing", "0");
        }
        if (switch_isshangpai.isChecked()) {
            params.addBodyParameter("ifShangPaiSwitch", "1");
        } else {
            params.addBodyParameter("ifShangPaiSwitch", "0");
        }

        // Both add and modify send posttype "addcar".
        params.addBodyParameter("posttype", "addcar");
        params.addBodyParameter("username", SpUtil.getInstance().readString("userName"));
        // A new number is generated on every submit and kept in wtbh for toUpdataFile. It is
        // posted as wtbh only when the internal-number field has text, and that field itself goes
        // as nbbh.
        if (TextUtils.isEmpty(tv_stock_number.getText())) {
            wtbh = Utils.createStockNumber();
        } else {
            wtbh = Utils.createStockNumber();
            params.addBodyParameter("wtbh", wtbh);
        }
        params.addBodyParameter("nbbh", tv_stock_number.getText().toString());
        // An empty car state is posted as "在库".
        if (TextUtils.isEmpty(tv_car_state.getText())) {
            params.addBodyParameter("cyzt", "在库");//车源状态
        } else {
            params.addBodyParameter("cyzt", tv_car_state.getText().toString());
        }
        params.addBodyParameter("vin", edit_vin_number.getText().toString());
        params.addBodyParameter("fdjh", edit_engine_number.getText().toString());
        params.addBodyParameter("lxr", chezhuxingming.getText().toString());
        params.addBodyParameter("lxdh", chezhudianhua.getText().toString());
        params.addBodyParameter("jibie", chezhujibie.getText().toString());
        params.addBodyParameter("laiyuan", chezhulaiyuan.getText().toString());
        // Splits the brand text, e.g. "A,B,C" gives clpp A, clcx B and clxh C. Missing parts are
        // simply not sent, and an empty text posts clpp as "".
        String[] clchexing = tv_car_brand.getText().toString().split(",");
        params.addBodyParameter("clpp", clchexing[0]);
        if (clchexing.length >= 2) {
            params.addBodyParameter("clcx", clchexing[1]);
        }
        if (clchexing.length >= 3) {
            params.addBodyParameter("clxh", clchexing[2]);
        }
        // Splits "2019-05" into spnf "2019" and spyf "05". The release date below is split the
        // same way into ccnf and ccyf.
        if (!TextUtils.isEmpty(tv_licence_date.getText())) {
            params.addBodyParameter("spnf", tv_licence_date.getText().toString().split("-")[0]);
            params.addBodyParameter("spyf", tv_licence_date.getText().toString().split("-")[1]);
        }
        params.addBodyParameter("rukushijian", tv_buy_date.getText().toString());//入库时间
        params.addBodyParameter("clys", tv_outside_color.getText().toString());//车辆颜色
        if (!TextUtils.isEmpty(tv_release_date.getText())) {
            params.addBodyParameter("ccnf", tv_release_date.getText().toString().split("-")[0]);//生产日期
            params.addBodyParameter("ccyf", tv_release_date.getText().toString().split("-")[1]);//生产日期
        }
        params.addBodyParameter("xinchezhidaojia", edit_new_car_guide_price.getText().toString());//新车指导价
        //收购类型
        if (TextUtils.isEmpty(tv_buy_type.getText().toString())) {
            params.addBodyParameter("saletype", "收购");
        } else {
            params.addBodyParameter("saletype", tv_buy_type.getText().toString());
        }
        // Uses the location fix only when no city was picked. If no fix arrived either, null
        // values are passed.
        if ("".equals(spsf) && "".equals(spcs)) {
            params.addBodyParameter("spsf", province);
            params.addBodyParameter("spcs", cityName);
        } else {
            params.addBodyParameter("spsf", spsf);
            params.addBodyParameter("spcs", spcs);
        }

        // The three sale prices are posted only in stock mode. In appraisal mode they are left
        // out.
        if (rb_kucun.isChecked()) {
            params.addBodyParameter("jianyishoujia", zhantingjia.getText().toString());//建议售价
            params.addBodyParameter("wangluobaojia", wangluojiage.getText().toString());//网络报价
            params.addBodyParameter("xiaoshouxianjia", xiaoshoudijia.getText().toString());//销售现价
        }
        // Without a pick from YGChooseActivity or a stored employee (bindData), the logged-in
        // username is sent as the owning employee.
        if (StringUtil.isEmpty(suoshuyuangong)) {
            params.addBodyParameter("suoshuyuangong", SpUtil.getInstance().readString("userName"));
        } else {
            params.addBodyParameter("suoshuyuangong", suoshuyuangong);
        }
        //线索提供人
        params.addBodyParameter("xiansuotigongren", edit_XianSuoTiGongRen.getText().toString());
        params.addBodyParameter("xiansuotigongrenbumen", tv_CarXianSuoTiGongRenBuMen.getText().toString());

        params.addBodyParameter("paizhao", edit_chepaihao.getText().toString());//车牌号

        params.addBodyParameter("xslc", edit_driving_range.getText().toString());//行驶里程
        params.addBodyParameter("nsys", tv_inside_color.getText().toString());//车辆内饰颜色
        params.addBodyParameter("pql", edit_exhaust_quantity.getText().toString());//车辆排气量
        params.addBodyParameter("pqldw", tv_exhaust_quantity.getText().toString());//排气量单位
        params.addBodyParameter("clpz", lin_fa_che_peizi.getText().toString());//车辆配置
        params.addBodyParameter("textzonghesunshang", lin_fa_che_miaoshu.getText().toString());//车辆描述
        // An exception in this block skips the rest of its parameters, such as a toggle whose tag
        // was never set. The request is still posted without them.
        try {
            params.addBodyParameter("cangkuweizhi", tv_licence_kucunweizhi.getText().toString().trim());//库存存放地点
            params.addBodyParameter("kehubaojia", edit_new_car_guide_price2.getText().toString().trim());//客户心理价
            params.addBodyParameter("pinggubaojia", edit_new_car_guide_price3.getText().toString().trim());//评估报价
            params.addBodyParameter("clgl", tv_car_level.getText().toString());//车辆级别
            params.addBodyParameter("bsq", tv_gear_case.getText().toString());//变速箱
            params.addBodyParameter("paifangleixing", tv_ep_standards.getText().toString());//排放类型
            params.addBodyParameter("yaoshishumu", tv_key_number.getText().toString());//车辆钥匙

            params.addBodyParameter("yanbaoleixing", tv_security_service.getText().toString());//延保类型
            params.addBodyParameter("yanbaofeiyong", edit_security_service_cost.getText().toString());//延保费用
            params.addBodyParameter("shangchuanzhengjianziliao", lin_fa_che_miaoshu.getText().toString());//上传证件资料
            params.addBodyParameter("baoyangshouce", tBtn_maintain_manual.getTag().toString());
            params.addBodyParameter("dengjizheng", tBtn_registration.getTag().toString());
            params.addBodyParameter("xingshizheng", tBtn_driving_license.getTag().toString());
            params.addBodyParameter("gouzhishuizheng", tBtn_buy_tax_license.getTag().toString());
            params.addBodyParameter("yuanshifapiao", tBtn_original_invoice.getTag().toString());
            params.addBodyParameter("bxdqsj", tv_force_expire.getText().toString());//保险到期时间
            params.addBodyParameter("cjdqsj", tv_yearly_expire.getText().toString());//车检到期时间
            params.addBodyParameter("shouxulianluoren", edit_liaisons.getText().toString());//手续联络人
            params.addBodyParameter("shouxulianluorentel", edit_liaisons_phone.getText().toString());//电话
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rb_pinggu.isChecked()) {
            params.addBodyParameter("type", "pinggu");
        } else {
            params.addBodyParameter("type", "ruku");
        }
        // Created here on the main thread, so its handleMessage runs there. It reads the reply and
        // dismisses progressDialogd.
        addCarForResult handler = new addCarForResult();
        if (add_or_modify == ADD_FLAG) {// 添加车辆
            // The dialog cannot be cancelled by the user. addCarForResult dismisses it when a
            // reply Message arrives.
            progressDialogd = new ProgressDialog(this);
            progressDialogd.setTitle("友情提示");
            progressDialogd.setMessage("正在提交数据...");
            progressDialogd.setCancelable(false);
            progressDialogd.show();
            org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Message msg = handler.obtainMessage();
                    try {
                        msg.what = 1;
                        msg.obj = result;
                    } catch (Exception e) {
                        msg.what = 0;
                        msg.obj = "网络异常，请稍后重试！";
                        e.printStackTrace();
                    } finally {
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else if (add_or_modify == MODIFY_FLAG) {// 修改车辆
            progressDialogd = new ProgressDialog(this);
            progressDialogd.setTitle("友情提示");
            progressDialogd.setMessage("正在提交数据...");
            progressDialogd.setCancelable(false);
            progressDialogd.show();
            // Only the modify request carries the record ID, taken from the carID extra.
            params.addBodyParameter("ID", carID);
            org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Message msg = handler.obtainMessage();
                    try {
                        msg.what = MODIFY_FLAG;
                        msg.obj = result;
                    } catch (Exception e) {
                        msg.what = 0;
                        msg.obj = "网络异常，请稍后重试！";
                        e.printStackTrace();
                    } finally {
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
    }

    @Override
    public void initUpload(int fileSize) {
    }

    @Override
    public void onUploadProcess(int uploadSize) {
    }

    private void toUpdataFile() {
        ImgUpLoadUtil uploadUtil = null;
        // Every photo goes to car_modify.ashx with posttype "image". Each is linked by wtbh:
        // carDetails' value in type 2, otherwise the number generated in submitData.
        requestURL = HttpInvokeConstant.BASEURL
                + "/json/car_modify.ashx";
        uploadUtil = ImgUpLoadUtil.getInstance();
        try {
            // Sale photos go first, tagged 销售照片. The first one (i == 0) is sent with isDefault "1"
            // and the rest with "0".
            if (listpicPath_temp.size() > 0) {
                for (int i = 0; i < listpicPath_temp.size(); i++) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("username", SpUtil.getInstance().readString("userName"));
                    params.put("posttype", "image");
                    if ("2".equals(type_num)) {
                        params.put("wtbh", carDetails.getWtbh());
                    } else {
                        params.put("wtbh", wtbh);
                    }
                    //车架号
                    params.put("vin", edit_vin_number.getText().toString().trim());
                    //照片类型
                    params.put("leixing", "销售照片");
                    if (i == 0) {
                        //是否为默认图片, 1为是，0为否
                        params.put("isDefault", "1");
                    } else {
                        params.put("isDefault", "0");
                    }
                    uploadUtil.uploadFile(listpicPath_temp.get(i),
                            "img", requestURL, params);
                }
            }
            // Assessment photos follow, tagged 评估照片, and again the first is flagged isDefault "1".
            // So each of the two groups has its own default.
            if (listpicPath.size() > 0) {
                for (int i = 0; i < listpicPath.size(); i++) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("username", SpUtil.getInstance().readString("userName"));
                    //操作类型为上传图片
                    params.put("posttype", "image");
                    if ("2".equals(type_num)) {
                        params.put("wtbh", carDetails.getWtbh());
                    } else {
                        params.put("wtbh", wtbh);
                    }
                    //车架号
                    params.put("vin", edit_vin_number.getText().toString().trim());
                    //照片类型
                    params.put("leixing", "评估照片");
                    if (i == 0) {
                        //是否为默认图片, 1为是，0为否
                        params.put("isDefault", "1");
                    } else {
                        params.put("isDefault", "0");
                    }
                    uploadUtil.uploadFile(listpicPath.get(i), "img", requestURL, params);
                }
            }
            // Certificate photos carry their description and no isDefault flag. An exception
            // anywhere stops all the uploads that remain.
            if (certBeans.size() > 0) {
                for (int i = 0; i < certBeans.size(); i++) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("username", SpUtil.getInstance().readString("userName"));
                    params.put("posttype", "image");
                    if ("2".equals(type_num)) {
                        params.put("wtbh", carDetails.getWtbh());
                    } else {
                        params.put("wtbh", wtbh);
                    }
                    params.put("description", certBeans.get(i).getDescription());
                    //车架号
                    params.put("vin", edit_vin_number.getText().toString().trim());
                    //照片类型
                    params.put("leixing", "证件照片");
                    uploadUtil.uploadFile(certBeans.get(i).getPath(),
                            "img", requestURL, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getData(String carID) {
        // Posts id, UserName and urltype to car_view2. The reply is parsed off the main thread and
        // the result is handed to DataHandler.
        MyRequestParams params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/car_view2.ashx");
        params.addQueryStringParameter("id", carID);
        params.addQueryStringParameter("UserName", SpUtil.getInstance().readString("userName"));
        params.addQueryStringParameter("urltype", urltype);
        DataHandler handler = new DataHandler(Looper.getMainLooper());
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Message msg = handler.obtainMessage();
                try {
                    // A body containing "TableInfo" is parsed into CarDetails through JsonUtil.
                    // Any other body becomes what -1, which DataHandler ignores.
                    if (result.contains("TableInfo")) {
                        msg.what = 1;
                        msg.obj = JsonUtil.jsonToBean(result, CarDetails.class);
                    } else {
                        msg.what = -1;
                    }
                } catch (Exception e) {
                    msg.what = 0;
                    msg.obj = "网络异常，请稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Bound to the main looper explicitly, so bindData always runs on the UI thread.
     */
    class DataHandler extends Handler {

        public DataHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    // Keeps the parsed record for the photo screen and toUpdataFile. bindData runs
                    // inside the try, so an exception leaves the remaining fields unfilled.
                    carDetails = (CarDetails) msg.obj;
                    bindData(carDetails);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first, non-repeated back press finishes the screen without the exit dialog or the
        // slide animation. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

    public void showDialog() {
        // Asks before leaving, warning that the entered data will be lost. 确认 finishes with the
        // slide-down animation, and 取消 just closes the dialog.
        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog
                .MyBuilder(AddCarActivity.this);
        builder.setTitle("是否退出?").setCancelable(true)
                .setMessage("若退出则填写的数据会丢失")
                .setNegativeButton("取消", null).setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        finish();
                        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                    }
                }
        ).show();
    }

	private ToggleButton tBtn_anjie;
	/**
	 * Set by init from type_num: ADD_FLAG for "1" and "3", MODIFY_FLAG for "2". Any other value
	 * leaves 0.
	 */
	private int add_or_modify;
	private int temp_position;
	/**
	 * The username posted as the owning employee. It is set from the employee picker or matched in
	 * bindData. While empty, submitData posts the logged-in userName.
	 */
	private String suoshuyuangong;
	ArrayList<PicURL> picurl;
	private ProgressDialog progressDialogd = null;
	private ScrollView myscrollview;// 滚动到顶部
	SelectPicPopupWindow menuWindow;
	private String clcx;
	private String clxh;
	private String clpp;
	private String carPrice;
	private String requestURL = "";
	/**
	 * 传递图片地址的集合
	 */
	private final ArrayList<String> listpicPath_temp = new ArrayList<String>();
	/**
	 * Paths of assessment photos, uploaded as 评估照片. It is appended by the 5005 result and replaced
	 * by the 116 result, and it comes first in the cover-image order.
	 */
	private ArrayList<String> listpicPath = new ArrayList<String>();
	private JsVinDto mJsVinDto;

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static selection sets and resets the CarPhotoManager flags, so the next photo
        // screen starts fresh.
        AlbumAdapter.mSelectedImage.clear();
        AlbumAdapter.mYXSelectedImage.clear();
        CarPhotoManager.isSaleDownloadImage = true;
        CarPhotoManager.isAssessDownloadImage = true;
        CarPhotoManager.isCertDownloadImage = true;
        CarPhotoManager.isCertDownloadFinished = false;
        // The Bimp lists are static, so each bitmap is recycled before the lists are cleared.
        // Otherwise they would stay alive after this screen.
        if (Bimp.tempSelectBitmap.size() > 0) {
            for (ImageBean imageBean : Bimp.tempSelectBitmap) {
                imageBean.getBitmap().recycle();
            }
        }
        if (Bimp.tempSelectBitmap_temp.size() > 0) {
            for (ImageBean imageBean : Bimp.tempSelectBitmap_temp) {
                imageBean.getBitmap().recycle();
            }
        }
        if (Bimp.tempSelectCertBitmap.size() > 0) {
            for (ImageBean imageBean : Bimp.tempSelectCertBitmap) {
                imageBean.getBitmap().recycle();
            }
        }
        Bimp.tempSelectBitmap.clear();
        Bimp.tempSelectBitmap_temp.clear();
        Bimp.tempSelectCertBitmap.clear();
	}

    /**
     * Maps a toggle's state to the tag that submitData posts: "有" when on, "无" when off.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                buttonView.setTag("有");
            } else {
                buttonView.setTag("无");
            }
        }
    }

    private void initMustInputHint() {
        // Only ever shows the OCR button. Nothing here hides it again when the flag is not "1".
        if (!StringUtil.isEmpty(auth_ocr) && auth_ocr.equals("1")) {
            imgbtnvin.setVisibility(View.VISIBLE);
        }
        // Each field's red marker follows the current mode's flag. "1".equals is used, so flags
        // still null before the reply arrives keep every marker hidden.
        if (rb_kucun.isChecked()) {
            if ("1".equals(auth_CarXianSuoTiGongRen)) {
                auth_CarXianSuoTiGongRen_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarXianSuoTiGongRen_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarXianSuoTiGongRenBuMen)) {
                auth_CarXianSuoTiGongRenBuMen_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarXianSuoTiGongRenBuMen_must.setVisibility(View.GONE);
            }

            if ("1".equals(auth_wtbh)) {
                auth_wtbh_must.setVisibility(View.VISIBLE);
            } else {
                auth_wtbh_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarShougouleixing)) {
                auth_CarShougouleixing_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarShougouleixing_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_cyzt)) {
                auth_cyzt_must.setVisibility(View.VISIBLE);
            } else {
                auth_cyzt_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarVin)) {
                auth_CarVin_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarVin_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarFdjh)) {
                auth_CarFdjh_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarFdjh_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarClpp)) {
                auth_CarClpp_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarClpp_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carccnf)) {
                auth_Carccnf_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carccnf_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carspnf)) {
                auth_Carspnf_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carspnf_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarJiaoqiangxiandaoqi)) {
                auth_CarJiaoqiangxiandaoqi_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarJiaoqiangxiandaoqi_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarNianjiandaoqi)) {
                auth_CarNianjiandaoqi_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarNianjiandaoqi_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarXingshilicheng)) {
                auth_CarXingshilicheng_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarXingshilicheng_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarWaiguanyanse)) {
                auth_CarWaiguanyanse_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarWaiguanyanse_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarNeishiyanse)) {
                auth_CarNeishiyanse_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarNeishiyanse_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarHuanbaobiaozhun)) {
                auth_CarHuanbaobiaozhun_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarHuanbaobiaozhun_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarPaiqiliang)) {
                auth_CarPaiqiliang_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarPaiqiliang_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CheZhulxr)) {
                auth_CheZhulxr_must.setVisibility(View.VISIBLE);
            } else {
                auth_CheZhulxr_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CheZhulxdh)) {
                auth_CheZhulxdh_must.setVisibility(View.VISIBLE);
            } else {
                auth_CheZhulxdh_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carxinchezhidaojia)) {
                auth_Carxinchezhidaojia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carxinchezhidaojia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carkehubaojia)) {
                auth_Carkehubaojia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carkehubaojia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carpinggudaojia)) {
                auth_Carpinggudaojia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carpinggudaojia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carbiaopaijiage)) {
                auth_Carbiaopaijiage_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carbiaopaijiage_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carwangluoshoujia)) {
                auth_Carwangluoshoujia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carwangluoshoujia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_Carxiaoshoudijia)) {
                auth_Carxiaoshoudijia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carxiaoshoudijia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarYanbaofuwu)) {
                auth_CarYanbaofuwu_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarYanbaofuwu_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarShouxulianxiren)) {
                auth_CarShouxulianxiren_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarShouxulianxiren_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_CarShouxulianxirendianhua)) {
                auth_CarShouxulianxirendianhua_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarShouxulianxirendianhua_must.setVisibility(View.GONE);
            }
        } else if (rb_pinggu.isChecked()) {
            // Appraisal mode drives the same marker views from the auth_PG* flags, so switching
            // modes swaps which flags control them.
            if ("1".equals(auth_PGXianSuoTiGongRen)) {
                auth_CarXianSuoTiGongRen_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarXianSuoTiGongRen_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGXianSuoTiGongRenBuMen)) {
                auth_CarXianSuoTiGongRenBuMen_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarXianSuoTiGongRenBuMen_must.setVisibility(View.GONE);
            }

            if ("1".equals(auth_PGwtbh)) {
                auth_wtbh_must.setVisibility(View.VISIBLE);
            } else {
                auth_wtbh_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGShougouleixing)) {
                auth_CarShougouleixing_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarShougouleixing_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGcyzt)) {
                auth_cyzt_must.setVisibility(View.VISIBLE);
            } else {
                auth_cyzt_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGVin)) {
                auth_CarVin_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarVin_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGFdjh)) {
                auth_CarFdjh_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarFdjh_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGClpp)) {
                auth_CarClpp_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarClpp_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGccnf)) {
                auth_Carccnf_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carccnf_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGspnf)) {
                auth_Carspnf_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carspnf_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGJiaoqiangxiandaoqi)) {
                auth_CarJiaoqiangxiandaoqi_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarJiaoqiangxiandaoqi_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGNianjiandaoqi)) {
                auth_CarNianjiandaoqi_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarNianjiandaoqi_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGXingshilicheng)) {
                auth_CarXingshilicheng_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarXingshilicheng_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGWaiguanyanse)) {
                auth_CarWaiguanyanse_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarWaiguanyanse_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGNeishiyanse)) {
                auth_CarNeishiyanse_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarNeishiyanse_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGHuanbaobiaozhun)) {
                auth_CarHuanbaobiaozhun_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarHuanbaobiaozhun_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGPaiqiliang)) {
                auth_CarPaiqiliang_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarPaiqiliang_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGCheZhulxr)) {
                auth_CheZhulxr_must.setVisibility(View.VISIBLE);
            } else {
                auth_CheZhulxr_must.setVisibility(View.GONE);
            }
            if (auth_PGCheZhulxdh != null && "1".equals(auth_PGCheZhulxdh)) {
                auth_CheZhulxdh_must.setVisibility(View.VISIBLE);
            } else {
                auth_CheZhulxdh_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGxinchezhidaojia)) {
                auth_Carxinchezhidaojia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carxinchezhidaojia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGkehubaojia)) {
                auth_Carkehubaojia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carkehubaojia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGpinggudaojia)) {
                auth_Carpinggudaojia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carpinggudaojia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGbiaopaijiage)) {
                auth_Carbiaopaijiage_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carbiaopaijiage_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGwangluoshoujia)) {
                auth_Carwangluoshoujia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carwangluoshoujia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGxiaoshoudijia)) {
                auth_Carxiaoshoudijia_must.setVisibility(View.VISIBLE);
            } else {
                auth_Carxiaoshoudijia_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGYanbaofuwu)) {
                auth_CarYanbaofuwu_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarYanbaofuwu_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGShouxulianxiren)) {
                auth_CarShouxulianxiren_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarShouxulianxiren_must.setVisibility(View.GONE);
            }
            if ("1".equals(auth_PGShouxulianxirendianhua)) {
                auth_CarShouxulianxirendianhua_must.setVisibility(View.VISIBLE);
            } else {
                auth_CarShouxulianxirendianhua_must.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 照片编号对应的描述
     */
    private String getDecription(int index) {
        // Codes 101–126 map to photo-slot labels. Any other code returns null, so callers have to
        // handle a missing label.
        String desc;
        switch (index) {
            case 101:
                desc = "正前";
                break;
            case 102:
                desc = "正后方";
                break;
            case 103:
                desc = "左前45度";
                break;
            case 104:
                desc = "车身侧面";
                break;
            case 105:
                desc = "左前灯";
                break;
            case 106:
                desc = "后尾灯";
                break;
            case 107:
                desc = "车门";
                break;
            case 108:
                desc = "轮毂";
                break;
            case 109:
                desc = "发动机";
                break;
            case 110:
                desc = "后备箱";
                break;
            case 111:
                desc = "仪表盘";
                break;
            case 112:
                desc = "前排中控";
                break;
            case 113:
                desc = "内饰";
                break;
            case 114:
                desc = "前排内";
                break;
            case 115:
                desc = "后排内";
                break;
            case 116:
                desc = "钥匙(放机盖)";
                break;
            case 117:
                desc = "行驶证";
                break;
            case 118:
                desc = "机动车登记证";
                break;
            case 119:
                desc = "车辆牌照";
                break;
            case 120:
                desc = "原始购车发票";
                break;
            case 121:
                desc = "购置税证";
                break;
            case 122:
                desc = "原车主身份证";
                break;
            case 123:
                desc = "买主身份证";
                break;
            case 124:
                desc = "车辆铭牌";
                break;
            case 125:
                desc = "其他资料一";
                break;
            case 126:
                desc = "其他资料二";
                break;
            default:
                desc = null;
                break;
        }
        return desc;
    }
}
