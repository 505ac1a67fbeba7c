/*
 * Screen for setting a vehicle's asking prices. On creation it sends two separate POSTs, one for
 * the car's details and one for its existing pricing record. Each callback posts a Message to the
 * shared handler, which runs on the UI thread and fills either the read-only car summary (what 1)
 * or the adjustment note (what 2), in whichever order they arrive. Fields are shown or hidden by
 * pipe-delimited permission codes cached in local storage. Saving checks the edit boxes and posts
 * them, and the handler's what 3 branch then toasts the server reply and closes the screen with a
 * result code for the caller.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.AnimateFirstDisplayListener;
import com.fenlavel.cardc.model.CarPrice;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改定价
 */
public class CarFixPirceActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    /**
     * Car id from the "carid" extra. It is sent as "id" in all three requests and must be
     * non-empty before a save goes out.
     */
    private String cadId = "";
    /**
     * The "state" extra, forwarded unchanged as the "from" parameter when saving.
     */
    private String state;
    private Context mContext;

    private CarDetailsDto mCarDetailsDto;
    private CarPrice carPrice;
    private String saletype = "";
    /**
     * First TableInfo row of the detail response. It stays null until handler message 1 arrives,
     * which is why the valuation row ignores taps before then.
     */
    private CarDetailsDto.TableInfoBean carDetails;

    @BindView(R.id.carPicUrl)
    ImageView carPicUrl;
    @BindView(R.id.tv_bh)
    TextView tvbh;
    @BindView(R.id.rl_nbbh)
    RelativeLayout rlNbbh;
    @BindView(R.id.tv_clpp)
    TextView tvClpp;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.car_other_info)
    TextView carOtherInfo;
    @BindView(R.id.tv_caigou_jiage)
    TextView tvCaigouJiage;
    @BindView(R.id.tv_caigou_jiage_danwei)
    TextView tvCaigouJiageDanwei;
    @BindView(R.id.tv_pinggu_jiage)
    TextView tvPingguJiage;
    @BindView(R.id.tv_pinggu_jiage_danwei)
    TextView tvPingguJiageDanwei;
    @BindView(R.id.tv_zhengbei_yusuan)
    TextView tvZhengbeiYusuan;
    @BindView(R.id.tv_zhengbei_yusuan_danwei)
    TextView tvZhengbeiYusuanDanwei;
    @BindView(R.id.tv_qita_feiyong)
    TextView tvQiTaFeiYong;
    @BindView(R.id.tv_qita_feiyong_danwei)
    TextView tvQitaFeiyongDanwei;
    @BindView(R.id.tv_help_tool)
    TextView tvHelpTool;
    @BindView(R.id.rl_gjck)
    RelativeLayout rlGjck;

    @BindView(R.id.img_xinche)
    ImageView imgXinche;
    @BindView(R.id.edit_mark_price_car)
    EditText editMarkPriceCar;
    @BindView(R.id.tv_mark_price_car_danwei)
    TextView tvMarkPriceCarDanwei;
    @BindView(R.id.edit_net_price_car)
    EditText editNetPriceCar;
    @BindView(R.id.tv_net_price_car_danwei)
    TextView tvNetPriceCarDanwei;
    @BindView(R.id.edit_floor_price_car)
    EditText editFloorPriceCar;
    @BindView(R.id.tv_floor_price_car_danwei)
    TextView tvFloorPriceCarDanwei;
    @BindView(R.id.edit_pifa_djjia)
    EditText editPifaDjjia;
    @BindView(R.id.tv_pifa_djjia_danwei)
    TextView tvPifaDjjiaDanwei;
    @BindView(R.id.edit_jingli_djjia)
    EditText editJingliDjjia;
    @BindView(R.id.tv_jingli_djjia_danwei)
    TextView tvJingliDjjiaDanwei;
    @BindView(R.id.edit_explain)
    EditText editExplain;
    @BindView(R.id.btn_price_Car)
    Button btnPriceCar;


    private Intent mIntent;
    private String bh;
    private String vin;
    private String clpp;
    private String clcx;
    private String clxh;
    private String cyzt;
    private String spnf;
    private String spyf;
    private String xslc;
    private String picurl;
    private String pinggujia;
    private DisplayImageOptions options;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private String caigoujiage;
    private final ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    /**
     * Read once when the activity object is constructed, so later changes to the stored string are
     * not picked up by this screen.
     */
    private final String userQuanXianList = SpUtil.getInstance().readString("UserQuanXianList");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseSetContentView(R.layout.activity_car_fix_price);
        ButterKnife.bind(this);

        mContext = this;
        mIntent = getIntent();
        state = mIntent.getStringExtra("state");
        cadId = mIntent.getStringExtra("carid");
        saletype = getIntent().getStringExtra("saletype");
        // The "新车" (new car) sale type hides the help text and the valuation-reference row, so
        // that row cannot be tapped for new cars.
        if (saletype.equals("新车"))
        {
            tvHelpTool.setVisibility(View.GONE);
            rlGjck.setVisibility(View.GONE);
        }
        txt_title.setText("车辆定价");
        txt_user.setText("保存");
        // The two requests run concurrently and nothing here orders them, so the pricing note may
        // be filled before the car details.
        getCarDetailData();
        getCarYuDingData();

        // Runs before any data arrives and only sets visibility; bindData later writes text into
        // these views whether or not they are visible.
        userPermissionsControl();//跟据权限隐藏不能显示的字段
    }
    /**
     * 跟据权限隐藏不能显示的字段
     */
    private void userPermissionsControl() {

        // Codes are matched together with their surrounding pipes, so "|ZKCLS1|" does not match a
        // longer code that merely starts with ZKCLS1. Without the permission, the purchase price
        // and its unit are set to GONE and take no layout space.
        if (userQuanXianList.contains("|ZKCLS1|")) {//采购价 组权限
            tvCaigouJiage.setVisibility(View.VISIBLE);
            tvCaigouJiageDanwei.setVisibility(View.VISIBLE);
        } else {
            tvCaigouJiage.setVisibility(View.GONE);
            tvCaigouJiageDanwei.setVisibility(View.GONE);
        }
        // This check only ever shows the valuation price. Without PGCL it keeps whatever
        // visibility the layout gives it.
        if (userQuanXianList.contains("|PGCL|")) {//评估价 组权限
            tvPingguJiage.setVisibility(View.VISIBLE);
            tvPingguJiageDanwei.setVisibility(View.VISIBLE);
        }
        // ZKCLS3 governs both the suggested price and the network quote below, so those two always
        // appear or vanish together.
        if (userQuanXianList.contains("|ZKCLS3|")) {//建议售价 组权限
            editMarkPriceCar.setVisibility(View.VISIBLE);
            tvMarkPriceCarDanwei.setVisibility(View.VISIBLE);
        } else {
            editMarkPriceCar.setVisibility(View.GONE);
            tvMarkPriceCarDanwei.setVisibility(View.GONE);
        }
        if (userQuanXianList.contains("|ZKCLS3|")) {//网络报价 组权限
            editNetPriceCar.setVisibility(View.VISIBLE);
            tvNetPriceCarDanwei.setVisibility(View.VISIBLE);
        } else {
            editNetPriceCar.setVisibility(View.GONE);
            tvNetPriceCarDanwei.setVisibility(View.GONE);
        }
        if (userQuanXianList.contains("|ZKCLS2|")) {//销售现价 组权限
            editFloorPriceCar.setVisibility(View.VISIBLE);
            tvFloorPriceCarDanwei.setVisibility(View.VISIBLE);
        } else {
            editFloorPriceCar.setVisibility(View.GONE);
            tvFloorPriceCarDanwei.setVisibility(View.GONE);
        }
        // The wholesale box editPifaDjjia has no check in this method and keeps its layout
        // visibility.
        if (userQuanXianList.contains("|ZKCLS8|")) {//经理底价 组权限
            editJingliDjjia.setVisibility(View.VISIBLE);
            tvJingliDjjiaDanwei.setVisibility(View.VISIBLE);
        } else {
            editJingliDjjia.setVisibility(View.GONE);
            tvJingliDjjiaDanwei.setVisibility(View.GONE);
        }
    }
    /**
     * 获取车辆信息
     */
    private void getCarDetailData() {
        String httpUrl = HttpInvokeConstant.BASEURL + "/json/car_view2.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("MobileDevice", "Android");
        map.put("id", cadId);
        // onError is empty, so a failed request posts no message and the summary stays blank.
        MyOkHttpUtils.doPost(httpUrl, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String body = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    // A body without "TableInfo" leaves msg.what at obtainMessage's default 0. The
                    // handler has no case for 0, so that message only dismisses the loading
                    // dialog. It is still sent from finally.
                    if (body.contains("TableInfo")) {
                        msg.what = 1;
                        msg.obj = body;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 取车辆定价
     */
    public void getCarYuDingData() {
        String httpUrl = HttpInvokeConstant.BASEURL + "/json/CarYuDing_View.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("MobileDevice", "Android");
        map.put("urltype", "dingjia");
        map.put("id", cadId);
        MyOkHttpUtils.doPost(httpUrl, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String body = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 2;
                    // A parse exception turns the message into what -1 carrying an error text. The
                    // handler has no case for -1, so it only dismisses the dialog.
                    CarPrice mCarPrice = JsonUtil.jsonToBean(body, CarPrice.class);
                    msg.obj = mCarPrice;
                } catch (Exception e) {
                    msg.what = -1;
                    msg.obj = "网络异常，请检查网络连接或稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 绑定
     *
     * @param carDetails
     */
    private void bindData(CarDetailsDto.TableInfoBean carDetails) {

        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.nullpic) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.nullpic) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.nullpic) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(false) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5)).build(); // 设置成圆角图片
        // Only the first picture whose leixing is "销售照片" (sales photo) is loaded. If none matches,
        // carPicUrl keeps its layout image and picurl stays null.
        if (carDetails.getPicurl().size() > 0) {
            for (int i = 0; i < carDetails.getPicurl().size(); i++) {
                if (carDetails.getPicurl().get(i).getLeixing().equals("销售照片")) {
                    picurl = carDetails.getPicurl().get(i).getUrl();
                    imageLoader.displayImage(picurl, carPicUrl, options,
                            animateFirstListener);
                    break;
                }
            }
        }

        bh = carDetails.getWtbh();
        tvbh.setText(bh);
        clpp = carDetails.getClpp();
        clcx = carDetails.getClcx();
        clxh = carDetails.getClxh();

        // Keeps the brand from being printed twice when the series name already includes it. With
        // clpp "X", clcx "X 5" and clxh "2.0T" the result is "X 5 2.0T"; with clcx "5" it is also
        // "X 5 2.0T".
        if (clcx.contains(clpp)) {
            tvClpp.setText(clcx + " " + clxh);
        } else {
            tvClpp.setText(clpp + " " + clcx + " " + clxh);
        }

        vin = carDetails.getVin();
        tvVin.setText(vin);

        cyzt = carDetails.getCyzt();
        spnf = carDetails.getSpnf();
        spyf = carDetails.getSpyf();
        xslc = carDetails.getXslc();

        // Each part is appended only when non-empty. For example, cyzt "C", spnf "N", spyf "M" and
        // xslc "K" give "C  N年M月  |  K万公里". An empty spnf drops the year but the month is still
        // appended.
        StringBuilder builder = new StringBuilder();
        if (cyzt.length() > 0) {
            builder.append(cyzt);
        }
        if (spnf.length() > 0) {
            builder.append("  " + spnf);
            builder.append("年");
        }

        if (spyf.length() > 0) {
            builder.append(spyf);
            builder.append("月");
        }
        if (xslc.length() > 0) {
            builder.append("  |  " + xslc);
            builder.append("万公里");
        }
        carOtherInfo.setText(builder.toString());
        // The purchase-price view is filled from the pinggujia field, and the valuation view below
        // from pinggubaojia.
        caigoujiage = carDetails.getPinggujia();

        if (caigoujiage.length() > 0) {
            // Converts yuan to 10,000-yuan units at four decimals, rounding half up and dropping
            // trailing zeros. "123456" becomes 12.3456 and shows "12.3456"; "150000" becomes
            // 15.0000 and shows "15". An empty string shows "0", and a non-numeric one throws
            // NumberFormatException.
            Double cgjg = Double.parseDouble(caigoujiage) / 10000;//元单位转为万元，保留小数点后四位四舍五入
            BigDecimal bd2 = new BigDecimal(cgjg).setScale(4, BigDecimal.ROUND_HALF_UP);
            String priceStr = bd2.stripTrailingZeros().toPlainString();
            tvCaigouJiage.setText(priceStr);

        } else {
            tvCaigouJiage.setText(String.valueOf(0));
        }

        pinggujia = carDetails.getPinggubaojia();

        // Uses the same conversion and "0" fallback as the purchase price. The budget and
        // other-fee blocks below repeat it.
        if (pinggujia.length() > 0) {
            Double pgjg = Double.parseDouble(pinggujia) / 10000;//元单位转为万元，保留小数点后四位四舍五入
            BigDecimal bd2 = new BigDecimal(pgjg).setScale(4, BigDecimal.ROUND_HALF_UP);
            String priceStr = bd2.stripTrailingZeros().toPlainString();
            tvPingguJiage.setText(priceStr);

        } else {
            tvPingguJiage.setText(String.valueOf(0));
        }

        String zhengbeiyusuan = carDetails.getZhengbeiyusuan();

        if (zhengbeiyusuan.length() > 0) {
            Double pgjg = Double.parseDouble(zhengbeiyusuan) / 10000;//元单位转为万元，保留小数点后四位四舍五入
            BigDecimal bd2 = new BigDecimal(pgjg).setScale(4, BigDecimal.ROUND_HALF_UP);
            String priceStr = bd2.stripTrailingZeros().toPlainString();
            tvZhengbeiYusuan.setText(priceStr);

        } else {
            tvZhengbeiYusuan.setText(String.valueOf(0));
        }

        String qitafei = carDetails.getQitafei();
        if (qitafei.length() > 0) {
            Double pgjg = Double.parseDouble(qitafei) / 10000;//元单位转为万元，保留小数点后四位四舍五入
            BigDecimal bd2 = new BigDecimal(pgjg).setScale(4, BigDecimal.ROUND_HALF_UP);
            String priceStr = bd2.stripTrailingZeros().toPlainString();
            tvQiTaFeiYong.setText(priceStr);

        } else {
            tvQiTaFeiYong.setText(String.valueOf(0));
        }

        // Prices are put into the edit boxes exactly as the server sends them, without the 10,000
        // conversion. Each setSelection call moves the caret to the end of its value.
        editMarkPriceCar.setText(carDetails.getJianyishoujia());
        editMarkPriceCar.setSelection(carDetails.getJianyishoujia().length());
        // The caret stays hidden until the first touch. Returning false lets the EditText still
        // handle the touch itself, taking focus as usual.
        editMarkPriceCar.setCursorVisible(false);
        editMarkPriceCar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editMarkPriceCar.setCursorVisible(true);
                }
                return false;
            }
        });
        editNetPriceCar.setText(carDetails.getWangluobaojia());
        editNetPriceCar.setSelection(carDetails.getWangluobaojia().length());
        editFloorPriceCar.setText(carDetails.getXiaoshouxianjia());
        editFloorPriceCar.setSelection(carDetails.getXiaoshouxianjia().length());
        editJingliDjjia.setText(carDetails.getXiaoshoujinglidijia());
        editJingliDjjia.setSelection(carDetails.getXiaoshoujinglidijia().length());
        editPifaDjjia.setText(carDetails.getLianmengjiage());
        editPifaDjjia.setSelection(carDetails.getLianmengjiage().length());
    }

    @Override
    public void onBackPressed() {
        //监听手机返回键
        super.onBackPressed();
        // Uses the same result code and launching intent as the back icon and a successful save.
        setResult(Constant.ForResultResultCode1, mIntent);
        finish();
    }

    @OnClick({R.id.btn_price_Car, R.id.txt_user, R.id.iv_back, R.id.rl_gjck})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                setResult(Constant.ForResultResultCode1, mIntent);
                finish();
                break;
            case R.id.txt_user:
                // The title-bar "保存" text and the bottom button both call submitData.
                submitData();
                break;
            case R.id.rl_gjck:
                // Before the car's detail arrives the tap does nothing. The valuation page needs
                // the plate year and month, the province and city, and the mileage. The first one
                // missing shows a toast and stops.
                if (carDetails == null) {
                    return;
                }
                if (carDetails.getSpnf().length() == 0 || carDetails.getSpyf().length() == 0) {
                    Toast.makeText(mContext, "车辆上牌日期没有", Toast.LENGTH_LONG).show();
                    return;
                }
                if (carDetails.getProvince().length() == 0 || carDetails.getCity().length() == 0) {
                    Toast.makeText(mContext, "车辆上牌城市没有", Toast.LENGTH_LONG).show();
                    return;
                }
                if (carDetails.getXslc().length() == 0) {
                    Toast.makeText(mContext, "车辆没有行驶里程", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(this, Html5Activity.class);
                intent.putExtra("title", "估价参考");
                // Converts the new-car guide price to 10,000-yuan units for the URL. "158000"
                // becomes 15.8 and an empty value becomes 0.0; Double's string form puts these
                // into the query as "15.8" and "0.0". A non-numeric value throws.
                Double xsjk = 0.0;
                if (TextUtils.isEmpty(carDetails.getXinchezhidaojia())) {
                    xsjk = 0.0;
                } else {
                    Double xinche = Double.valueOf(carDetails.getXinchezhidaojia());
                    xsjk = xinche / 10000;
                }
                // Brand, series, model, province and city are URL-encoded. Year, month, mileage
                // and model id are appended as they are.
                intent.putExtra("url", HttpInvokeConstant.BASEURL + "/mweb/gujia_view.aspx?H_clpp=" + Uri.encode(carDetails.getClpp())
                        + "&H_clcx=" + Uri.encode(carDetails.getClcx())
                        + "&H_clxh=" + Uri.encode(carDetails.getClxh())
                        + "&spnf=" + carDetails.getSpnf()
                        + "&spyf=" + carDetails.getSpyf()
                        + "&province2=" + Uri.encode(carDetails.getProvince())
                        + "&city2=" + Uri.encode(carDetails.getCity())
                        + "&xinchezhidaojia=" + xsjk
                        + "&xslc=" + carDetails.getXslc()
                        + "&chexingid=" + carDetails.getChexingid());
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.btn_price_Car:
                submitData();
                break;

        }
    }

    public void submitData() {
        // Checks run in this order, and the first empty field shows its toast and stops the save.
        // Fields hidden by permissions are checked too, so they must already hold a value from
        // bindData. The wholesale price is the only box allowed to be empty.
        if (TextUtils.isEmpty(cadId)) {
            Toast.makeText(this, "车辆信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(editMarkPriceCar.getText())) {
            Toast.makeText(this, "建议售价不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(editNetPriceCar.getText())) {
            Toast.makeText(this, "网络价不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(editFloorPriceCar.getText())) {
            Toast.makeText(this, "销售底价不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(editJingliDjjia.getText())) {
            Toast.makeText(this, "经理底价不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(editExplain.getText())) {
            Toast.makeText(this, "调价说明不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String httpUrl = HttpInvokeConstant.BASEURL + "/json/CarDingjia.ashx";

        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("MobileDevice", "Android");
        map.put("from", state);
        map.put("posttype", "dingjia");
        map.put("id", cadId);
        // Values are sent trimmed and in whatever units were typed, with no conversion.
        map.put("jianyishoujia", editMarkPriceCar.getText().toString().trim());
        map.put("wangluobaojia", editNetPriceCar.getText().toString().trim());
        map.put("xiaoshouxianjia", editFloorPriceCar.getText().toString().trim());
        map.put("xiaoshoujinglidijia", editJingliDjjia.getText().toString().trim());
        map.put("lianmengjiage", editPifaDjjia.getText().toString().trim());
        map.put("tiaojiashuoming", editExplain.getText().toString().trim());

        // Dismissed by the handler when the response message arrives, or by onError.
        CustomProgressDialog.showLoading(this);
        MyOkHttpUtils.doPost(httpUrl, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                Toast.makeText(mContext, "网络异常，请检查网络连接或稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                String body = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 3;
                    msg.obj = body;
                } catch (Exception e) {
                    msg.what = 0;
                    msg.obj = "网络异常，请检查网络连接或稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Created on the UI thread without a Looper argument, so it binds to the main looper and
     * handleMessage may touch views. All three requests report back through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //取消提示对话框
            try {
                // Runs for every message, including the detail and pricing loads that never showed
                // the dialog. The try keeps a failed dismiss from skipping the switch.
                CustomProgressDialog.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (msg.what) {
                case 1:
                    mCarDetailsDto = new Gson().fromJson(msg.obj.toString(), CarDetailsDto.class);
                    // Only the first row is used; an empty list throws IndexOutOfBoundsException
                    // here.
                    carDetails = mCarDetailsDto.getTableInfo().get(0);
                    bindData(carDetails);
                    break;
                case 2:
                    carPrice = (CarPrice) msg.obj;
                    // A null pricing record leaves the explanation box as it was.
                    if (carPrice == null) {
                        return;
                    }
                    editExplain.setText(carPrice.getTiaojiashuoming());
                    editExplain.setSelection(carPrice.getTiaojiashuoming().length());
                    break;
                case 3:
                    // The server's raw reply text becomes the toast, and then the screen closes
                    // with the same result code as the back icon.
                    Toast.makeText(CarFixPirceActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    setResult(Constant.ForResultResultCode1, mIntent);
                    finish();
                    overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
