/*
 * Lets the user create a customer record or edit an existing one, then posts the form to the
 * server. onCreate parses the cached "config" JSON and calls init to bind the views. The type_num
 * extra then picks the mode: "1" fills defaults through bindData(null), and "2" loads the record
 * through getData and handler into bindData. LoadQuanXian fetches per-field flags; QxHandler turns
 * them into visible required markers, and submitData enforces them before it builds and posts the
 * request. Picker screens report back through onActivityResult, and CustomerHandler turns the
 * server's reply into a dialog.
 */
package com.fenlavel.cardc.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyRequestParams;
import com.fenlavel.cardc.interfaces.MyLocationListener;
import com.fenlavel.cardc.model.CustomInfo;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.util.Utils;
import com.fenlavel.cardc.utils.DateUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.DateTimePickerDialog;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.x;

/**
 * The launching Intent must carry "type_num"; edit mode ("2") also needs "customID". Both are read
 * in init and onCreate.
 */
@SuppressWarnings("deprecation")
public class AddCustomerActivity extends BaseActivity implements View.OnClickListener, MyLocationListener.LocationListener {

	@BindView(R.id.iv_back)
	ImageView iv_back; // 返回

	@BindView(R.id.txt_title)
	TextView txt_title;
	@BindView(R.id.txt_user)
	TextView txt_user;
	@BindView(R.id.edit_custom_name)
	EditText edit_custom_name;// 客户姓名
	@BindView(R.id.edit_custom_tel)
	EditText edit_custom_tel;// 客户电话
	@BindView(R.id.tv_custom_kind)
	TextView tv_custom_kind;// 客户性质
	@BindView(R.id.tv_custom_state)
	TextView tv_custom_state;// 客户状态
	/**
	 * tvCustomState1 and tv_custom_level both end up pointing at the view R.id.tv_custom_state1.
	 * tvCustomState1 is bound by ButterKnife and tv_custom_level is found in init, so writes to
	 * either one change the same text.
	 */
	@BindView(R.id.tv_custom_state1)
	TextView tvCustomState1;//客户级别
	@BindView(R.id.tv_custom_info_from)
	TextView tv_custom_info_from;// 客户来源
	@BindView(R.id.tv_discuss)
	TextView tv_discuss;// 商机阶段

	@BindView(R.id.tv_brand)
	TextView tv_brand;// 意向品牌和车型
	@BindView(R.id.tv_car_color)
	TextView tv_car_color;// 车辆颜色

	@BindView(R.id.tv_output_require)
	TextView tv_output_require;// 排量
	@BindView(R.id.tv_year_require)
	TextView tv_year_require;// 车龄
	@BindView(R.id.tv_hope_price)
	TextView tv_hope_price;// 心理价位
	@BindView(R.id.tv_range_require)
	TextView tv_range_require;// 里程要求
	@BindView(R.id.et_fa_car_bianjikehu_miaoshu)
	EditText et_fa_car_bianjikehu_miaoshu;// 客户描述

	private TextView tv_custom_laidiantime;// 来电时间
	private TextView tv_custom_laidianway;// 来电方式
	private TextView tv_custom_wangluoway;// 网络来源
	private TextView tv_custom_level;// 客户级别
	/**
	 * rl_guishudi and tv_guishudi are found in init. Tapping rl_guishudi opens CityActivity with
	 * request code 4004, and onActivityResult writes the chosen region back into tv_guishudi.
	 */
	private RelativeLayout rl_guishudi;// 省市
	private RelativeLayout rl_iftixing;// 是否提醒
	private RelativeLayout rl_tixingxinxi;// 提醒信息

	private TextView tv_guishudi;// 省市内容
	@BindView(R.id.txt_tx)
	TextView txtTx;
	@BindView(R.id.rl_tx)
	RelativeLayout rlTx;
	@BindView(R.id.cb_ifremind)
	CheckBox cbIfremind;
	@BindView(R.id.ll_ifremind)
	LinearLayout llifremind;
	@BindView(R.id.ll_ifshow2)
	LinearLayout llIfshow2;

	@BindView(R.id.et_remindcontent)
	EditText etRemindcontent;// 提醒内容
	@BindView(R.id.img_tixing)
	ImageView imgTixing;

	@OnClick({R.id.tv_custom_kind, R.id.tv_custom_state, R.id.tv_discuss, R.id.tv_custom_wangluoway,
			R.id.tv_custom_info_from, R.id.tv_brand, R.id.tv_car_color, R.id.tv_custom_state1, R.id.txt_user,
			R.id.iv_back, R.id.tv_output_require, R.id.tv_year_require, R.id.tv_hope_price,
			R.id.tv_range_require, R.id.txt_tx, R.id.tv_custom_laidiantime, R.id.tv_custom_laidianway})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_custom_kind:// 客户性质
			DialogUtils.showDialogList(this, "客户性质", configInfo.getTableInfo().get(0).getKehuxingzhi().split(","), tv_custom_kind);
			break;
		case R.id.tv_custom_state://客户状态
			DialogUtils.showDialogList(this, "客户状态", configInfo.getTableInfo().get(0).getKehuzhuangtai().split(","),
					tv_custom_state);
			break;
		case R.id.tv_custom_state1://客户级别
			// This targets tv_custom_level, which is the same view as tvCustomState1, so the
			// chosen level shows on the tapped field.
			DialogUtils.showDialogList(this, "客户等级", configInfo.getTableInfo().get(0).getKehujibie().split(","), tv_custom_level);
			break;
		case R.id.tv_custom_info_from://客户来源
			DialogUtils.showDialogList(this, "信息来源", configInfo.getTableInfo().get(0).getKehulaiyuan().split(","),
					tv_custom_info_from);
			break;
		case R.id.tv_discuss: //商机阶段
			DialogUtils.showDialogList(this, "商机阶段", configInfo.getTableInfo().get(0).getShangjijieduan().split(","), tv_discuss);
			break;
		case R.id.tv_custom_laidiantime: //来电时间
			setTime(tv_custom_laidiantime);
			break;
		case R.id.tv_custom_laidianway: //来电方式
			DialogUtils.showDialogList(this, "来电方式", Constant.RANGE_LAIDIANWAY, tv_custom_laidianway);
			break;
		case R.id.tv_custom_wangluoway://网络来源
			DialogUtils.showDialogList(this, "网络来源", configInfo.getTableInfo().get(0).getXinxilaiyuan().split(","), tv_custom_wangluoway);
			break;
		case R.id.tv_brand: // 意向车型
			// The current brand text goes out as "data". The picker answers on request code 4097
			// with result code 0 and a "name" extra, which replaces the brand text.
			Intent intent = new Intent();
			intent.setClass(AddCustomerActivity.this, CarClppActivity.class);
			intent.putExtra("data", tv_brand.getText().toString());
			startActivityForResult(intent, 4097);
			overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

			break;
		case R.id.tv_car_color: // 选择颜色

			// The colour picker answers on request code 100 with result code 300 and a "color"
			// extra.
			Intent colorintent = new Intent(AddCustomerActivity.this, ColorChooseActivity.class);
			colorintent.putExtra("type", "out");
			startActivityForResult(colorintent, 100);
			overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
			break;

		case R.id.tv_output_require: // 排量要求
			DialogUtils.showDialogList(this, "排量要求", Constant.OUTPUT_REQUIRE, tv_output_require);
			break;
		case R.id.tv_year_require: // 车龄
			DialogUtils.showDialogList(this, "车龄要求", Constant.YEAR_REQUIRE, tv_year_require);
			break;
		case R.id.tv_hope_price:
			DialogUtils.showDialogList(this, "心理价位", Constant.HOPE_PRICE, tv_hope_price);
			break;
		case R.id.tv_range_require:
			DialogUtils.showDialogList(this, "里程要求", Constant.RANGE_REQUIRE, tv_range_require);
			break;
		case R.id.iv_back: // 返回
			finish();
			break;
		case R.id.txt_tx:
			setTime(txtTx);
			break;
		// txt_user is the save or publish button in the title bar; its label is set in init and
		// onCreate.
		case R.id.txt_user: // 提交
			submitData();
			break;
		}
	}

	/**
	 * Replaced by the loaded record when handler receives what 1 in edit mode.
	 */
	private CustomInfo customInfo = new CustomInfo();

	/**
	 * Created only in edit mode. It is dismissed either by bindData's non-null branch or by
	 * handler's what 0 branch.
	 */
	ProgressDialog progressDialog = null;

	/**
	 * A new one is created for each submission, and CustomerHandler dismisses it when the server's
	 * reply arrives.
	 */
	private ProgressDialog progressDialogd;
	/**
	 * Receives the record loaded by getData. A message with what 1 carries a CustomInfo in obj,
	 * and what 0 carries an error text. Any other what value is ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1: // 数据加载完成
				customInfo = (CustomInfo) msg.obj;
				bindData(customInfo);
				break;
			case 0: // 数据加载失败
				progressDialog.dismiss();
				Toast.makeText(AddCustomerActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				finish();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * "1" means add mode and "2" means edit mode; the value comes from the Intent in init.
	 */
	private String type_num;
	private EditText et_genjincontent;
	private RequestQueue requestQueue;
	/**
	 * Parsed from the "config" preference string. Its first TableInfo entry supplies the option
	 * lists and the default province and city.
	 */
	private ConfigInfoDto configInfo;
	private TextView iv_tongxunlu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.activity_addcustomer);
		mContext=this;
		ImmersionBar.with(this)
				.barColor(R.color.white)  //状态栏颜色，不写默认透明色
				.fitsSystemWindows(true)
				.statusBarDarkFont(true)
				.init();
		requestQueue = Volley.newRequestQueue(this.getApplicationContext());
		// This must run before init, because init reads the default province and city from
		// configInfo when type_num is "1".
		configInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
		// init binds the ButterKnife views and reads type_num. The lines below use txtTx,
		// txt_title and type_num, so they must come after it.
		init();
		iv_tongxunlu=findViewById(R.id.iv_tongxunlu);
		iv_tongxunlu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(AddCustomerActivity.this,LocalContactsActivity.class);
				// LocalContactsActivity answers with result code 0x3000. Its "kehuxingming" and
				// "kehudianhua" extras fill the name and phone fields.
				startActivityForResult(intent,0x5400);
				overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
			}
		});
		tv_custom_laidiantime=(TextView) findViewById(R.id.tv_custom_laidiantime);
		tv_custom_laidianway=(TextView) findViewById(R.id.tv_custom_laidianway);
		tv_custom_wangluoway=(TextView) findViewById(R.id.tv_custom_wangluoway);
		// Both time fields start at the current time. In edit mode bindData then overwrites the
		// call time with the stored value.
		tv_custom_laidiantime.setText(DateUtil.getTodayTime());//来电时间
		txtTx.setText(DateUtil.getTodayTime());
		rl_iftixing=(RelativeLayout) findViewById(R.id.rl_iftixing);
		rl_tixingxinxi=(RelativeLayout) findViewById(R.id.rl_tixingxinxi);

		// These titles replace the ones init wrote. If type_num is neither "1" nor "2",
		// add_or_modify stays 0 and neither branch runs.
		if ("1".equals(type_num)) {
			txt_title.setText("新增客户");
			txt_user.setText("保存");
			add_or_modify = 1;
			// bindData(null) fills the add-mode defaults, and initData registers this activity for
			// location callbacks.
			bindData(null);
			initData();// 定位
		} else if ("2".equals(type_num)) {
			// This dialog is not cancelable. It is dismissed by bindData once a non-null record
			// arrives, or by handler when the load fails.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在加载数据...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			txt_title.setText("编辑客户");
			txt_user.setText("保存");
			customID = getIntent().getStringExtra("customID");
			add_or_modify = 2;
			// The reminder rows are hidden in edit mode, and submitData also sends reminder fields
			// only when add_or_modify is 1.
			rl_iftixing.setVisibility(View.GONE);
			rl_tixingxinxi.setVisibility(View.GONE);
			getData(customID);
		}

		// The flags load in both modes. Until the reply is handled, every auth_ field is null and
		// submitData skips the matching required checks.
		LoadQuanXian();
		// The reminder time and content block is shown only while the checkbox is ticked.
		cbIfremind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					llifremind.setVisibility(View.VISIBLE);
				}else{
					llifremind.setVisibility(View.GONE);
				}
			}
		});
		rlTx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTime(txtTx);
			}
		});
		rl_guishudi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(AddCustomerActivity.this,CityActivity.class);
				startActivityForResult(intent,4004);
				overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
			}
		});
	}


	// 定位所需数据
	private void initData() {
		// Registers this activity with MyLocationListener so that onReceiveLocation receives
		// location results.
		MyLocationListener.setListener(this);
	}

	private Context mContext;

	/**
	 * Opens a date-time picker that starts at the current moment. The chosen value is written into
	 * tv in getStringDate's format.
	 */
	private void setTime(final TextView tv) {
		DateTimePickerDialog mDateTimePicker = new DateTimePickerDialog(this, System.currentTimeMillis());
		mDateTimePicker.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {

			@Override
			public void OnDateTimeSet(AlertDialog dialog, long date) {
				String s = getStringDate(date);
				tv.setText(s);
			}
		});
		mDateTimePicker.show();
		// The positive button is looked up only after show(), and its text is recoloured with the
		// theme colour.
		mDateTimePicker.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext,R.color.theme));
	}

	@SuppressLint("SimpleDateFormat")
	public static String getStringDate(Long time) {
		// A new formatter is built on each call, giving text in the form year-month-day
		// hour:minute:second with a 24-hour clock, in the device's default time zone.
		@SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 可以方便地修改日期格式
		String dateString = dateFormat.format(time);
		return dateString;
	}

	private void init() {
		ButterKnife.bind(this);
		// type_num must be present here, because equals is called on it directly a few lines
		// below.
		type_num = getIntent().getStringExtra("type_num");
		et_genjincontent=(EditText) findViewById(R.id.et_genjincontent);
		rl_guishudi=(RelativeLayout) findViewById(R.id.rl_guishudi);
		tv_guishudi=(TextView) findViewById(R.id.tv_guishudi);
		if(type_num.equals("1")){
			// The config defaults fill both pairs of fields: province and cityName for the display
			// text, and spsf and spcs for the values submitData sends.
			cityName=spcs=configInfo.getTableInfo().get(0).getCity();//保存默认省份城市
			province=spsf=configInfo.getTableInfo().get(0).getProvince();//保存默认省份城市
			tv_guishudi.setText(province+"-"+cityName);
		}
		// These are only placeholders; onCreate overwrites both texts when type_num is "1" or "2".
		txt_title.setText("新增客户信息");
		txt_user.setText("发布");
		tv_custom_level=(TextView) findViewById(R.id.tv_custom_state1);
	}

	/**
	 * Posts the username and device type to the permissions endpoint, then hands the raw reply to
	 * a fresh QxHandler on the main thread. On error or cancel nothing is sent, so the flags stay
	 * null.
	 */
	private void LoadQuanXian() {
		QxHandler handler = new QxHandler();
		String url = HttpInvokeConstant.BASEURL + "/json/cheshangtongquanxian.ashx";
		MyRequestParams params = new MyRequestParams(url);
		params.addQueryStringParameter("username", SpUtil.getInstance().readString("userName"));
		params.addQueryStringParameter("MobileDevice", "Android");
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException ex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				Message msg = handler.obtainMessage();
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

	/**
	 * Parses {"TableInfo":[{...}]} from the reply and reads one flag per form field from the first
	 * element. A flag of "1" shows that field's required marker and makes submitData reject the
	 * field when it is empty.
	 */
	class QxHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				JSONArray array = JSON.parseObject(msg.obj.toString()).getJSONArray("TableInfo");
				jo = (JSONObject) array.get(0);
				auth_CusName = jo.getString("auth_CusName");
				auth_CusTel = jo.getString("auth_CusTel");
				auth_CusKeHuGuiShuDi = jo.getString("auth_CusKeHuGuiShuDi");
				auth_CusClpp = jo.getString("auth_CusClpp");
				auth_CusCheliangyanse = jo.getString("auth_CusCheliangyanse");
				auth_CusPailiangyaoqiu = jo.getString("auth_CusPailiangyaoqiu");
				auth_CusChelingyaoqiu = jo.getString("auth_CusChelingyaoqiu");
				auth_CusXinlijiawei = jo.getString("auth_CusXinlijiawei");
				auth_CusLichengyaoqiu = jo.getString("auth_CusLichengyaoqiu");
				auth_CusKehumiaoshu = jo.getString("auth_CusKehumiaoshu");
				auth_CusTixingneirong = jo.getString("auth_CusTixingneirong");
				auth_CusGenjinneirong = jo.getString("auth_CusGenjinneirong");
				// Any value other than "1", including null when the key is missing, hides the
				// marker. submitData then skips that field's check.
				if("1".equals(auth_CusName)){
					authCusNamemust.setVisibility(View.VISIBLE);
				}else{
					authCusNamemust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusTel)){
					authCusTelmust.setVisibility(View.VISIBLE);
				}else{
					authCusTelmust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusKeHuGuiShuDi)){
					authCusKeHuGuiShuDimust.setVisibility(View.VISIBLE);
				}else{
					authCusKeHuGuiShuDimust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusClpp)){
					authCusClppmust.setVisibility(View.VISIBLE);
				}else{
					authCusClppmust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusCheliangyanse)){
					authCusCheliangyansemust.setVisibility(View.VISIBLE);
				}else{
					authCusCheliangyansemust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusPailiangyaoqiu)){
					authCusPailiangyaoqiumust.setVisibility(View.VISIBLE);
				}else{
					authCusPailiangyaoqiumust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusChelingyaoqiu)){
					authCusChelingyaoqiumust.setVisibility(View.VISIBLE);
				}else{
					authCusChelingyaoqiumust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusXinlijiawei)){
					authCusXinlijiaweimust.setVisibility(View.VISIBLE);
				}else{
					authCusXinlijiaweimust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusLichengyaoqiu)){
					authCusLichengyaoqiumust.setVisibility(View.VISIBLE);
				}else{
					authCusLichengyaoqiumust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusKehumiaoshu)){
					authCusKehumiaoshumust.setVisibility(View.VISIBLE);
				}else{
					authCusKehumiaoshumust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusTixingneirong)){
					authCusTixingneirongmust.setVisibility(View.VISIBLE);
				}else{
					authCusTixingneirongmust.setVisibility(View.GONE);
				}
				if("1".equals(auth_CusGenjinneirong)){
					authCusGenjinneirongmust.setVisibility(View.VISIBLE);
				}else{
					authCusGenjinneirongmust.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Holds the first permissions object from the last reply that QxHandler handled.
	 */
	private JSONObject jo;

	/**
	 * Each auth_ string holds one server flag, and "1" means the field is required. Each one is
	 * paired with a label view and a "_must" marker view.
	 */
	private String auth_CusName;
	@BindView(R.id.auth_CusName)
	TextView authCusName;
	@BindView(R.id.auth_CusName_must)
	TextView authCusNamemust;
	private String auth_CusTel;
	@BindView(R.id.auth_CusTel)
	TextView authCusTel;
	@BindView(R.id.auth_CusTel_must)
	TextView authCusTelmust;
	private String auth_CusKeHuGuiShuDi;
	@BindView(R.id.auth_CusKeHuGuiShuDi)
	TextView authCusKeHuGuiShuDi;
	@BindView(R.id.auth_CusKeHuGuiShuDi_must)
	TextView authCusKeHuGuiShuDimust;
	private String auth_CusClpp;
	@BindView(R.id.auth_CusClpp)
	TextView authCusClpp;
	@BindView(R.id.auth_CusClpp_must)
	TextView authCusClppmust;
	private String auth_CusCheliangyanse;
	@BindView(R.id.auth_CusCheliangyanse)
	TextView authCusCheliangyanse;
	@BindView(R.id.auth_CusCheliangyanse_must)
	TextView authCusCheliangyansemust;
	private String auth_CusPailiangyaoqiu;
	@BindView(R.id.auth_CusPailiangyaoqiu)
	TextView authCusPailiangyaoqiu;
	@BindView(R.id.auth_CusPailiangyaoqiu_must)
	TextView authCusPailiangyaoqiumust;
	private String auth_CusChelingyaoqiu;
	@BindView(R.id.auth_CusChelingyaoqiu)
	TextView authCusChelingyaoqiu;
	@BindView(R.id.auth_CusChelingyaoqiu_must)
	TextView authCusChelingyaoqiumust;
	private String auth_CusXinlijiawei;
	@BindView(R.id.auth_CusXinlijiawei)
	TextView authCusXinlijiawei;
	@BindView(R.id.auth_CusXinlijiawei_must)
	TextView authCusXinlijiaweimust;
	private String auth_CusLichengyaoqiu;
	@BindView(R.id.auth_CusLichengyaoqiu)
	TextView authCusLichengyaoqiu;
	@BindView(R.id.auth_CusLichengyaoqiu_must)
	TextView authCusLichengyaoqiumust;
	private String auth_CusKehumiaoshu;
	@BindView(R.id.auth_CusKehumiaoshu)
	TextView authCusKehumiaoshu;
	@BindView(R.id.auth_CusKehumiaoshu_must)
	TextView authCusKehumiaoshumust;
	private String auth_CusTixingneirong;
	@BindView(R.id.auth_CusTixingneirong)
	TextView authCusTixingneirong;
	@BindView(R.id.auth_CusTixingneirong_must)
	TextView authCusTixingneirongmust;
	private String auth_CusGenjinneirong;
	@BindView(R.id.auth_CusGenjinneirong)
	TextView authCusGenjinneirong;
	@BindView(R.id.auth_CusGenjinneirong_must)
	TextView authCusGenjinneirongmust;
	/**
	 * Read from the "customID" extra in edit mode. It is sent as "ID" on modify and passed on as
	 * "unionId" after a successful edit.
	 */
	private String customID;
	/**
	 * 1 for add and 2 for edit. It chooses the endpoint and the submit branch in submitData; it
	 * stays 0 when type_num matches neither mode.
	 */
	private int add_or_modify;

	/**
	 * Posts the record id and username to the view endpoint. The JSON reply is turned into a
	 * CustomInfo and reaches bindData through handler with what 1.
	 */
	private void getData(String customID) {
		MyRequestParams params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/CarCustom_View.ashx");
		params.addQueryStringParameter("ID", customID);
		params.addQueryStringParameter("username", SpUtil.getInstance().readString("userName"));
		x.http().post(params, new CommonCallback<String>() {

			public void onCancelled(CancelledException ex) {

			}

			public void onError(Throwable ex, boolean isOnCallback) {
				// what 0 makes handler dismiss the loading dialog, show this text and close the
				// screen.
				handler.sendMessage(handler.obtainMessage(0, "网络错误,请稍后重试"));
			}

			public void onFinished() {

			}

			public void onSuccess(String result) {
				Message msg = handler.obtainMessage();
				try {
					msg.what = 1;
					// If parsing throws, what becomes 0 and handler reports the error.
					msg.obj = JsonUtil.jsonToBean(result, CustomInfo.class);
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

	/**
	 * 绑定数据
	 *
	 */
	public void bindData(CustomInfo customInfo) {
		// A null record means add mode, so fixed defaults are shown instead of stored values.
		if (customInfo == null) {
			tv_custom_kind.setText("个人");
			tv_custom_state.setText("待定");
			tv_custom_info_from.setText("来电来访");
			tv_discuss.setText("初步沟通");
			// The default network source is the first entry of the comma-separated config list;
			// for example "A,B" gives "A". An empty or missing list leaves the field untouched.
			if(configInfo.getTableInfo().get(0).getXinxilaiyuan()!=null&&!"".equals(configInfo.getTableInfo().get(0).getXinxilaiyuan())){

				tv_custom_wangluoway.setText(configInfo.getTableInfo().get(0).getXinxilaiyuan().split(",")[0]);
			}
			tv_custom_laidianway.setText(Constant.RANGE_LAIDIANWAY[0]);
			tv_custom_level.setText("无级别");
		} else {
			// A non-null record arrives only in edit mode, where onCreate has already created
			// progressDialog.
			progressDialog.dismiss();
			tv_custom_laidiantime.setText(customInfo.getLaidianshijian());
			tv_custom_wangluoway.setText(customInfo.getWangluolaiyuan());
			tv_custom_laidianway.setText(customInfo.getWangluolaiyuantujing());
			// When the stored province is null or empty, the config defaults are used for both the
			// display and the submitted values.
			if (customInfo.getProvince() == null || customInfo.getProvince().equals("")) {
				cityName=spcs=configInfo.getTableInfo().get(0).getCity();//保存默认省份城市
				province=spsf=configInfo.getTableInfo().get(0).getProvince();//保存默认省份城市
				tv_guishudi.setText(province+"-"+cityName);
			}else{
				spsf = customInfo.getProvince();
				spcs = customInfo.getCity();
				tv_guishudi.setText(customInfo.getProvince() + "-" + customInfo.getCity());
			}
			// Keeps the record's number so that submitData can send it as "wtbh" when modifying.
			nbbh = customInfo.getNbbh();
			tv_custom_level.setText(customInfo.getJibie());//客户级别
			edit_custom_name.setText(customInfo.getCustomname());// 客户名称
			edit_custom_tel.setText(customInfo.getTelstr());
			tv_custom_kind.setText(customInfo.getXingzhi());
			tv_custom_state.setText(customInfo.getZhuangtai());
			tv_custom_info_from.setText(customInfo.getLaiyuan());
			tv_discuss.setText(customInfo.getShangjijieduan());

			// 意向品牌和车型
			if (customInfo.getClpp() == null || customInfo.getClpp().equals("")) {
				tv_brand.setText("");
			} else {

				if (customInfo.getClpp2() == null || customInfo.getClpp2().equals("")) {
					tv_brand.setText(customInfo.getClpp() + ":" + customInfo.getClcx() + "/");

				} else {
					if (customInfo.getClpp3() == null || customInfo.getClpp3().equals("")) {
						tv_brand.setText(customInfo.getClpp() + ":" + customInfo.getClcx() + "/" + customInfo.getClpp2()
								+ ":" + customInfo.getClcx2());
					} else {
						tv_brand.setText(customInfo.getClpp() + ":" + customInfo.getClcx() + "/" + customInfo.getClpp2()
								+ ":" + customInfo.getClcx2() + "/" + customInfo.getClpp3() + ":"
								+ customInfo.getClcx3());
					}
				}
			}
			tv_car_color.setText(customInfo.getClys());

			if (!TextUtils.isEmpty(customInfo.getPqldw())){
				customInfo.getPqldw();
			}
			// pql2 and pql1 must be numeric, or Float.parseFloat throws. 0 and 0 (what submitData
			// sends for 不限, and the server's default) means no limit, as does 99 and 0; 99 and 3
			// means 3.0L and above.
			if (Float.parseFloat(customInfo.getPql2()) == 0) {
				tv_output_require.setText("不限");
			} else if (Float.parseFloat(customInfo.getPql2()) <= 1) {
				tv_output_require.setText("1.0L以下");
			} else if (Float.parseFloat(customInfo.getPql2()) == 99 && Float.parseFloat(customInfo.getPql1()) == 0) {
				tv_output_require.setText("不限");
			} else if (Float.parseFloat(customInfo.getPql2()) == 99 && Float.parseFloat(customInfo.getPql1()) == 3) {
				tv_output_require.setText("3.0L以上");
			} else {
				// This is the range case. For example, pql1 "1.6" and pql2 "2.0" show "1.6-2.0L",
				// which submitData splits back into the same two values.
				tv_output_require.setText(customInfo.getPql1() + "-" + customInfo.getPql2() + "L");
			}

			// 行驶公里数: 0 and 0 (what submitData sends for 不限) means no limit.
			if (Integer.parseInt(customInfo.getXslc2()) == 0) {
				tv_range_require.setText("不限");
			} else if (Integer.parseInt(customInfo.getXslc2()) <= 1) {
				tv_range_require.setText("1万公里以下");
			} else if (Integer.parseInt(customInfo.getXslc2()) == 9999 && Integer.parseInt(customInfo.getXslc1()) == 0) {
				tv_range_require.setText("不限");
			} else if (Integer.parseInt(customInfo.getXslc2()) == 9999
					&& Integer.parseInt(customInfo.getXslc1()) == 10) {
				tv_range_require.setText("10万公里以上");
			} else {
				// For example, xslc1 "3" and xslc2 "5" show "3-5万公里".
				tv_range_require.setText(customInfo.getXslc1() + "-" + customInfo.getXslc2() + "万公里");
			}
			// 心理价位: 0 and 0 (what submitData sends for 不限) means no limit.
			if (Integer.parseInt(customInfo.getJiage2()) == 0) {
				tv_hope_price.setText("不限");
			} else if (Integer.parseInt(customInfo.getJiage2()) <= 5) {
				// Any jiage2 from 1 to 5 shows "5万元以下", because this test runs before the range
				// case. That matches the 0 and 5 submitData sends for this option.
				tv_hope_price.setText("5万元以下");
			} else if (Integer.parseInt(customInfo.getJiage2()) == 9999
					&& Integer.parseInt(customInfo.getJiage1()) == 0) {
				tv_hope_price.setText("不限");
			} else if (Integer.parseInt(customInfo.getJiage2()) == 9999
					&& Integer.parseInt(customInfo.getJiage1()) == 50) {
				tv_hope_price.setText("50万以上");
			} else {
				tv_hope_price.setText(customInfo.getJiage1() + "-" + customInfo.getJiage2() + "万元");
			}

			// 车龄: 0 and 0 (what submitData sends for 不限) means no limit.
			if (Integer.parseInt(customInfo.getCheling2()) == 0) {
				// The same scheme applies here. 0 and 1 show "1年以下", 8 and 99 show "8年以上", and for
				// example 3 and 5 show "3-5年".
				tv_year_require.setText("不限");
			} else if (Integer.parseInt(customInfo.getCheling2()) <= 1) {
				tv_year_require.setText("1年以下");
			} else if (Integer.parseInt(customInfo.getCheling2()) == 99 && Integer.parseInt(customInfo.getCheling1()) == 0) {
				tv_year_require.setText("不限");
			} else if (Integer.parseInt(customInfo.getCheling2()) == 99
					&& Integer.parseInt(customInfo.getCheling1()) == 8) {
				tv_year_require.setText("8年以上");
			} else {
				tv_year_require.setText(customInfo.getCheling1() + "-" + customInfo.getCheling2() + "年");
			}
			et_fa_car_bianjikehu_miaoshu.setText(customInfo.getBz());
		}
	}

	/**
	 * The last colour returned by ColorChooseActivity.
	 */
	private String color = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On this path data must be non-null, because getStringExtra is called on it directly.
		if (requestCode == 4097 && resultCode == 0) {
			String sltcar = data.getStringExtra("name");
			tv_brand.setText(sltcar);

		}
		if(requestCode==4004){
			if(resultCode==0){
				// spsf and spcs are the values submitData sends as province and city. Until this
				// picker returns they hold the region the form shows.
				spsf=data.getStringExtra("spsf");
				spcs=data.getStringExtra("spcs");
				// A "num_caty" of "请选择城市" means no city was picked. The placeholder is shown, but
				// spsf and spcs still take whatever the picker returned.
				if("请选择城市".equals(data.getStringExtra("num_caty"))){
					tv_guishudi.setText("请选择城市");
				}else{
				tv_guishudi.setText(spsf+"-"+spcs);
				}
			}
		}
		// Fills the name and phone from the chosen contact.
		if (requestCode == 0x5400 && resultCode == 0x3000) {
			String jiabintoushu = data.getStringExtra("kehuxingming");
			String fadongji = data.getStringExtra("kehudianhua");
		edit_custom_name.setText(jiabintoushu);
		edit_custom_tel.setText(fadongji);
		}
		// Only result code 300 on request code 100 carries a colour.
		if (resultCode == 300) {
			if (requestCode == 100) {

				color = data.getStringExtra("color");
				tv_car_color.setText(color);

			}
		}
	}

	private boolean isSubmit = true;// 控制提交  true为可提交  false不可提交
	private String spcs;
	private String spsf;
	/**
	 * province and cityName are assigned only from the config defaults and are used for the
	 * display text; spsf and spcs are what gets sent.
	 */
	private String province;//省
	private String cityName;//城市
	private String nbbh;

	/**
	 * Checks each field flagged "1" by the permissions reply, stopping at the first empty one with
	 * a toast. It then builds the add or modify request from the form text, turning each range
	 * label back into a pair of bounds, shows a progress dialog, and posts the request. The reply
	 * goes to CustomerHandler.
	 */
	private void submitData() {
		if("1".equals(auth_CusName)){
			if (TextUtils.isEmpty(edit_custom_name.getText().toString())) {
				Toast.makeText(this, "请输入客户名称", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		if("1".equals(auth_CusTel)){
			if (TextUtils.isEmpty(edit_custom_tel.getText().toString())) {
				Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
				return;
			}
		}
			// This length check runs whatever the flags say, so an empty phone is rejected as
			// well; at least 11 characters are needed.
			if (edit_custom_tel.getText().length() < 11) {
				Toast.makeText(this, "电话号码小于11位", Toast.LENGTH_SHORT).show();
				return;
			}
		if("1".equals(auth_CusKeHuGuiShuDi)){
			if (TextUtils.isEmpty(tv_guishudi.getText().toString())) {
				Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		if("1".equals(auth_CusClpp)){
		if (TextUtils.isEmpty(tv_brand.getText().toString())) {
			Toast.makeText(this, "请选择品牌", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusCheliangyanse)){
		if (TextUtils.isEmpty(tv_car_color.getText().toString())) {
			Toast.makeText(this, "请选择车辆颜色", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusPailiangyaoqiu)){
		if (TextUtils.isEmpty(tv_output_require.getText().toString())) {
			Toast.makeText(this, "请选择排量要求", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusChelingyaoqiu)){
		if (TextUtils.isEmpty(tv_year_require.getText().toString())) {
			Toast.makeText(this, "请选择车龄要求", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusXinlijiawei)){
		if (TextUtils.isEmpty(tv_hope_price.getText().toString())) {
			Toast.makeText(this, "请选择心里价位", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusXinlijiawei)){
		if (TextUtils.isEmpty(tv_hope_price.getText().toString())) {
			Toast.makeText(this, "请选择心里价位", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusLichengyaoqiu)){
		if (TextUtils.isEmpty(tv_range_require.getText().toString())) {
			Toast.makeText(this, "请选择里程", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusKehumiaoshu)){
		if (TextUtils.isEmpty(et_fa_car_bianjikehu_miaoshu.getText().toString())) {
			Toast.makeText(this, "请输入客户描述", Toast.LENGTH_SHORT).show();
			return;
		}
		}
		if("1".equals(auth_CusTixingneirong)){
			if (TextUtils.isEmpty(etRemindcontent.getText().toString())) {
				Toast.makeText(this, "请输入提醒内容", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		if("1".equals(auth_CusGenjinneirong)){
			if (TextUtils.isEmpty(et_genjincontent.getText().toString())) {
				Toast.makeText(this, "请输入跟进内容", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		MyRequestParams myParam = null;
		// The endpoint depends on the mode that onCreate fixed in add_or_modify.
		if (add_or_modify == 1) {
			myParam = new MyRequestParams(HttpInvokeConstant.BASEURL + "/Json/CarCustom_Add.ashx");
		} else if (add_or_modify == 2) {
			myParam = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/CarCustom_Modify.ashx");
		}
		myParam.addQueryStringParameter("username", SpUtil.getInstance().readString("userName"));
		myParam.addQueryStringParameter("CustomName", edit_custom_name.getText().toString());// 客户名称
		myParam.addQueryStringParameter("TelStr", edit_custom_tel.getText().toString());
		myParam.addQueryStringParameter("xingzhi", tv_custom_kind.getText().toString());

		myParam.addQueryStringParameter("zhuangtai", tv_custom_state.getText().toString());
		myParam.addQueryStringParameter("LaiYuan", tv_custom_info_from.getText().toString());
		myParam.addQueryStringParameter("shangjijieduan", tv_discuss.getText().toString());
		// These come from the city picker, or from the region the form shows.
		myParam.addQueryStringParameter("province",spsf);//省份
		myParam.addQueryStringParameter("city",spcs);//城市
		myParam.addQueryStringParameter("wangluolaiyuantujing",tv_custom_laidianway.getText().toString());
		myParam.addQueryStringParameter("wangluolaiyuan",tv_custom_wangluoway.getText().toString());
		myParam.addQueryStringParameter("laidianshijian",tv_custom_laidiantime.getText().toString());
		String carBrandAndModel = tv_brand.getText().toString();// 意向品牌和车型

		// The brand text is split into pairs on "/" and each pair into brand and model on ":". For
		// example, "A:B/C:D" sends clpp A, clcx B, clpp2 C and clcx2 D.
		if (!carBrandAndModel.equals("请选择车辆品牌") && !carBrandAndModel.equals("") && carBrandAndModel.contains("/")) {

			String[] data = carBrandAndModel.split("/");
			if (data.length == 3) {
				String one = data[0];
				String two = data[1];
				String three = data[2];
				String[] oneArray = one.split(":");
				String[] twoArray = two.split(":");
				String[] threeArray = three.split(":");
				myParam.addQueryStringParameter("clpp", oneArray[0]); // 车型品牌1
				myParam.addQueryStringParameter("clcx", oneArray[1]); // 车型车型1
				myParam.addQueryStringParameter("clpp2", twoArray[0]); // 车型品牌2
				myParam.addQueryStringParameter("clcx2", twoArray[1]); // 车型车型2
				myParam.addQueryStringParameter("clpp3", threeArray[0]); // 车型品牌3
				myParam.addQueryStringParameter("clcx3", threeArray[1]); // 车型车型3
			} else if (data.length == 2) {
				String one = data[0];
				String two = data[1];
				String[] oneArray = one.split(":");
				String[] twoArray = two.split(":");
				myParam.addQueryStringParameter("clpp", oneArray[0]); // 车型品牌1
				myParam.addQueryStringParameter("clcx", oneArray[1]); // 车型车型1
				myParam.addQueryStringParameter("clpp2", twoArray[0]); // 车型品牌2
				myParam.addQueryStringParameter("clcx2", twoArray[1]); // 车型车型2
			} else {
				// One pair is sent only when it has both a brand and a model; "A" alone sends no
				// brand fields.
				String[] oneArray = data[0].split(":");
				if (oneArray.length >= 2) {
					myParam.addQueryStringParameter("clpp", oneArray[0]); // 车型品牌1
					myParam.addQueryStringParameter("clcx", oneArray[1]); // 车型车型1
				}
			}
		}

		myParam.addQueryStringParameter("clys", tv_car_color.getText().toString());
		myParam.addQueryStringParameter("jibie", tv_custom_level.getText().toString());
		// 排量
		if ("不限".equals(tv_output_require.getText()) || "".equals(tv_output_require.getText())) {
			myParam.addQueryStringParameter("pql1", "0");
			myParam.addQueryStringParameter("pql2", "0");
		} else {
			// These labels map to fixed bounds: "以上" sends 3 and 99, and "以下" sends 0 and 1.
			// bindData maps both pairs back to the same labels.
			if (tv_output_require.getText().toString().contains("以上")) {
				myParam.addQueryStringParameter("pql1", "3");
				myParam.addQueryStringParameter("pql2", "99");
			} else if (tv_output_require.getText().toString().contains("以下")) {
				myParam.addQueryStringParameter("pql1", "0");
				myParam.addQueryStringParameter("pql2", "1");
			} else {
				// "L" and "排量" are stripped before splitting; for example "1.6-2.0L" gives "1.6"
				// and "2.0".
				String[] yearArray = tv_output_require.getText().toString().replace("L", "").replace("排量", "").split("-");
				myParam.addQueryStringParameter("pql1", yearArray[0]); // 排量1
				myParam.addQueryStringParameter("pql2", yearArray[1]); // 排量2
			}
		}

		// 车龄
		if ("不限".equals(tv_year_require.getText()) || "".equals(tv_year_require.getText())) {
			myParam.addQueryStringParameter("cheling1", "0");
			myParam.addQueryStringParameter("cheling2", "0");
		} else {
			if (tv_year_require.getText().toString().contains("以上")) {
				myParam.addQueryStringParameter("cheling1", "8");
				myParam.addQueryStringParameter("cheling2", "99");
			} else if (tv_year_require.getText().toString().contains("以下")) {
				myParam.addQueryStringParameter("cheling1", "0");
				myParam.addQueryStringParameter("cheling2", "1");
			} else {
				// For example "3-5年" gives "3" and "5"; "8年以上" and "1年以下" were handled above as
				// 8/99 and 0/1.
				String[] yearArray = tv_year_require.getText().toString().replace("年", "").split("-");
				myParam.addQueryStringParameter("cheling1", yearArray[0]); // 车龄1
				myParam.addQueryStringParameter("cheling2", yearArray[1]); // 车龄2

			}
		}

		// 车辆价格
		if ("不限".equals(tv_hope_price.getText()) || "".equals(tv_hope_price.getText())) {
			myParam.addQueryStringParameter("jiage1", "0");
			myParam.addQueryStringParameter("jiage2", "0");
		} else {
			if (tv_hope_price.getText().toString().contains("以上")) {
				myParam.addQueryStringParameter("jiage1", "50");
				myParam.addQueryStringParameter("jiage2", "9999");
			} else if (tv_hope_price.getText().toString().contains("以下")) {
				myParam.addQueryStringParameter("jiage1", "0");
				myParam.addQueryStringParameter("jiage2", "5");
			} else {
				// "万元" is stripped before "万", so "10-15万元" gives "10" and "15". "50万以上" sends 50
				// and 9999, and "5万元以下" sends 0 and 5.
				String[] priceArray = tv_hope_price.getText().toString().replace("万元", "").replace("万", "")
						.split("-");
				myParam.addQueryStringParameter("jiage1", priceArray[0]); // 车辆价格1
				myParam.addQueryStringParameter("jiage2", priceArray[1]); // 车辆价格2

			}
		}

		// 里程要求
		if ("不限".equals(tv_range_require.getText()) || "".equals(tv_range_require.getText())) {
			myParam.addQueryStringParameter("xslc1", "0");
			myParam.addQueryStringParameter("xslc2", "0");
		} else {
			if (tv_range_require.getText().toString().contains("以上")) {
				myParam.addQueryStringParameter("xslc1", "10");
				myParam.addQueryStringParameter("xslc2", "9999");
			} else if (tv_range_require.getText().toString().contains("以下")) {
				myParam.addQueryStringParameter("xslc1", "0");
				myParam.addQueryStringParameter("xslc2", "1");
			} else {
				// For example "3-5万公里" gives "3" and "5". "10万公里以上" sends 10 and 9999, and
				// "1万公里以下" sends 0 and 1.
				String[] rangeArray = tv_range_require.getText().toString().replace("万公里", "").split("-");
				myParam.addQueryStringParameter("xslc1", rangeArray[0]); // 里程要求1
				myParam.addQueryStringParameter("xslc2", rangeArray[1]); // 里程要求2
			}
		}

		// 客户描述
		myParam.addQueryStringParameter("bz", et_fa_car_bianjikehu_miaoshu.getText().toString());
		// Reminder fields go only with a new record. Time and content are added only when both are
		// non-empty, while "tixing" itself follows the checkbox.
		if (add_or_modify == 1) {
			if (cbIfremind.isChecked()) {
				myParam.addQueryStringParameter("tixing", "是");
				if(!txtTx.getText().toString().equals("")
						&&!etRemindcontent.getText().toString().equals(""))
				{
					myParam.addQueryStringParameter("tixingtime", txtTx.getText().toString());
					myParam.addQueryStringParameter("tixingcontent", etRemindcontent.getText().toString());
				}
			}else{
				myParam.addQueryStringParameter("tixing", "否");
			}
		}
		// The follow-up text is sent in both modes, even when it is empty.
		myParam.addQueryStringParameter("linkresult", et_genjincontent.getText().toString());
		final CustomerHandler chandler = new CustomerHandler();
		if (add_or_modify == 1) {
			if (isSubmit) {
				// Each new record gets a freshly generated number. It is also kept in nbbh.
				String wtbh = Utils.createStockNumber();// 委托编号
				myParam.addQueryStringParameter("wtbh", wtbh);
				nbbh = wtbh;
				Log.i("myParam .toString",myParam.toString());
				progressDialogd = new ProgressDialog(this);
				progressDialogd.setTitle("友情提示");
				progressDialogd.setMessage("正在提交数据...");
				progressDialogd.setCancelable(false);
				progressDialogd.show();
				x.http().post(myParam, new CommonCallback<String>() {
					@Override
					public void onCancelled(CancelledException ex) {

					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						// An error in add mode uses what 1 with this text. It contains neither
						// "成功" nor "失败", so CustomerHandler shows it in its generic dialog.
						chandler.sendMessage(chandler.obtainMessage(1, "网络错误,请稍后重试"));
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(String result) {
						Message message = chandler.obtainMessage();
						try {
							message.what = 1;
							message.obj = result;
						} catch (Exception e) {
							e.printStackTrace();
							message.what = 2;
							message.obj = "网络错误,请稍后重试";
						} finally {
							chandler.sendMessage(message);
						}

					}
				});

			} else {
				Toast.makeText(this, "请检查数据填写完整", Toast.LENGTH_SHORT).show();
				isSubmit = true;
			}
		} else if (add_or_modify == 2) {
			if (isSubmit) {

				// Edit mode reuses the number loaded by bindData and sends the record id from the
				// Intent.
				myParam.addQueryStringParameter("wtbh", nbbh);
				myParam.addQueryStringParameter("ID", customID);

				progressDialogd = new ProgressDialog(this);
				progressDialogd.setTitle("友情提示");
				progressDialogd.setMessage("正在提交数据...");
				progressDialogd.setCancelable(false);
				progressDialogd.show();
				x.http().post(myParam, new CommonCallback<String>() {
					@Override
					public void onCancelled(CancelledException ex) {

					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						// An error in edit mode uses what 2, and this text falls into
						// CustomerHandler's generic dialog branch.
						chandler.sendMessage(chandler.obtainMessage(2, "网络异常，请稍后重试！"));
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(String result) {
						Message message = chandler.obtainMessage();
						try {
							message.what = 2;
							message.obj = result;
						} catch (Exception e) {
							message.what = 0;
							message.obj = "网络异常，请稍后重试！";
							e.printStackTrace();
						} finally {
							chandler.sendMessage(message);
						}
					}
				});

			}
		} else {
			Toast.makeText(this, "请检查数据填写完整", Toast.LENGTH_SHORT).show();
			isSubmit = true;
		}
	}

	/**
	 * Dismisses the submit dialog first, then reports on the reply: what 1 for add and what 2 for
	 * edit. Success is detected by "成功" appearing in the raw reply text, and any other what value
	 * only dismisses the dialog.
	 */
	class CustomerHandler extends Handler {
		public void handleMessage(android.os.Message msg) {
			// progressDialogd is always created before either post, so it is non-null by the time
			// a reply arrives.
			if (progressDialogd.isShowing()) {
				progressDialogd.dismiss();
			}

			switch (msg.what) {
			case 1: // 客户信息新增
				if (msg.obj.toString().contains("成功")) {

					MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(AddCustomerActivity.this);
					builder.setMessage("客户信息新增成功..");
					builder.setTitle("系统提示");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// After a successful add, confirming closes the form with the
							// slide-down animation.
							AddCustomerActivity.this.finish();
							overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
						}
					});
					builder.create().show();
				} else if (msg.obj.toString().contains("失败")) {
					new MyAppThemeDialog.MyBuilder(AddCustomerActivity.this).setTitle("系统提示")
							.setMessage(msg.obj.toString())
							.setPositiveButton("我知道了", null).show();

				} else {
					new MyAppThemeDialog.MyBuilder(AddCustomerActivity.this).setTitle("系统提示")
							.setMessage(msg.obj.toString())
							.setPositiveButton("我知道了", null).show();

				}

				break;
			case 2: // 客户信息编辑

				if (msg.obj.toString().contains("成功")) {
					MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(AddCustomerActivity.this);
					builder.setMessage("客户信息修改成功..");
					builder.setTitle("系统提示");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// After a successful edit, confirming opens the detail screen for the
							// same record and closes this form.
							Intent intent  = new Intent();
							intent.setClass(AddCustomerActivity.this,CustomDetailActivity.class);
							intent.putExtra("unionId",customID);
							startActivity(intent);
							AddCustomerActivity.this.finish();
							overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
						}
					});
					builder.create().show();
				} else if (msg.obj.toString().contains("失败")) {
					new MyAppThemeDialog.MyBuilder(AddCustomerActivity.this).setTitle("系统提示")
							.setMessage(msg.obj.toString())
							.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				} else {
					new MyAppThemeDialog.MyBuilder(AddCustomerActivity.this).setTitle("系统提示")
							.setMessage(msg.obj.toString())
							.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				}
				break;
			}
		};
	}

	// 以下为定位的方法
	/**
	 * 接收定位的信息，相当于定位之后的监听 接口传过来的数据
	 *
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		// This is called through MyLocationListener once initData has registered the activity, and
		// a null location is ignored.
		if (location != null) {
			// 得到城市名称
			location.getCity();

		}
	}

	// 下面为activity生命周期的方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes the screen; repeats from a held key are ignored, and
		// no exit dialog is shown.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		// Returning false reports the key as not consumed.
		return false;
	}

	/**
	 * Asks before leaving, because the entered data would be lost. Cancel only dismisses the
	 * dialog, and confirm finishes with the slide-down animation.
	 */
	public void showDialog() {
		new MyAppThemeDialog.MyBuilder(this).setTitle("是否退出?").setCancelable(true).setMessage("若退出则填写的数据会丢失")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				}).setPositiveButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
					}
				}).show();

	}

	/**
	 * The shared location client is stopped in both modes, although the listener is registered
	 * only in add mode.
	 */
	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		MyApplication.mLocationClient.stop();
		super.onDestroy();
	}
}
