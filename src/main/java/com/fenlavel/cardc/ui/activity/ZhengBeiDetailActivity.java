/*
 * Shows the zhengbei detail of one car and its list of zhengbei items. onCreate reads the intent
 * extras and takes the car id from the ZhengBeiInfo bean or, failing that, from CarDetails. It
 * then posts username and carid to the server. The response goes through mHandler: it is parsed
 * with Gson, its rows fill the adapter, the header is redrawn from the server data, and a footer
 * with the price sum is added. When the bean came in as an extra, its header is drawn before the
 * request, and the server's values replace it. The edit button forwards mZhengBeiBean to
 * DynamicAddViewZhengBeiActivity.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.dto.ZhengBeiDetailInfosDto;
import com.fenlavel.cardc.dto.ZhengBeiManageInfosDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.AnimateFirstDisplayListener;
import com.fenlavel.cardc.ui.adapter.MyZhengBeiDetailListAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ZhengBeiDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.img_zhengbei_car_pic)
    ImageView imgZhengbeiCarPic;
    @BindView(R.id.tv_zhengbei_Status)
    TextView tvZhengbeiStatus;
    @BindView(R.id.tv_zhengbei_time)
    TextView tvZhengbeiTime;
    @BindView(R.id.tv_nbbh)
    TextView tvNbbh;
    @BindView(R.id.tv_car_clpp)
    TextView tvCarClpp;
    @BindView(R.id.tv_car_date)
    TextView tvCarDate;
    @BindView(R.id.tv_car_kucun_info)
    TextView tvCarKucunInfo;
    @BindView(R.id.tv_zhengbei_line2)
    TextView tvZhengbeiLine2;
    @BindView(R.id.tv_zhengbei_line3)
    TextView tvZhengbeiLine3;
    @BindView(R.id.zhengbei_detail_list)
    ListView mZhengbeiDetailList;
    @BindView(R.id.zhengbei_info_hint)
    TextView zhengbeiInfoHint;
    @BindView(R.id.rl_detail_list)
    RelativeLayout rlDetaiList;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;


    private Context mContext;
    /**
     * Either the bean passed in as "ZhengBeiInfo" or one built by setZhengBeiData; the edit button
     * sends it on under the same key.
     */
    private ZhengBeiManageInfosDto.TableInfoBean mZhengBeiBean;
    private Gson gson;
    private ZhengBeiDetailInfosDto mDto;
    /**
     * One list instance for the life of the screen, emptied and refilled on each successful
     * response and handed to the adapter.
     */
    private final List<ZhengBeiDetailInfosDto.TableInfoBean> mDataList = new ArrayList<>();
    private MyZhengBeiDetailListAdapter mAdapter;
    private Intent intent;
    private String mIconUrl;
    private String mCarId;
    private CarDetailsDto.TableInfoBean mCarDetail;
    /**
     * Defaults to true when the caller sends no "isShowEdit" extra.
     */
    private boolean isShowEdit;

    /**
     * what 1 means the response text passed StringUtil.isJson, and what 0 means it did not. The
     * handler runs on the looper of the thread that built the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (gson == null) gson = new Gson();
                    mDto = gson.fromJson(msg.obj.toString(), ZhengBeiDetailInfosDto.class);
                    List<ZhengBeiDetailInfosDto.TableInfoBean> tableInfo = mDto.getTableInfo();
                    // Clear before addAll so that the list holds only the rows of the latest
                    // response.
                    mDataList.clear();
                    mDataList.addAll(tableInfo);
                    mAdapter.setmDataList(mDataList);
                    // Runs after the adapter has the new rows; it overwrites any header values
                    // drawn from the intent extras with the server's.
                    initDataFromCarDetail();
                    View mFootView = LayoutInflater.from(mContext).inflate(R.layout.zhengbei_detail_list_foot, null);
                    TextView tvZhengbeiPriceSum = mFootView.findViewById(R.id.tv_zhengbei_price_sum);
                    // The sum is shown with a currency suffix, so "1200" becomes "1200元".
                    tvZhengbeiPriceSum.setText(mDto.getZhengbeipricesum() + "元");
                    mZhengbeiDetailList.addFooterView(mFootView);
                    CustomProgressDialog.dismissLoading();
                    break;
                case 0:
                    // A reply that is not JSON only closes the dialog. The header keeps what the
                    // extras gave it, or stays empty on the CarDetails path.
                    CustomProgressDialog.dismissLoading();
                    break;

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengbei_detail);
        ButterKnife.bind(this);
        mContext = this;

        isShowEdit = getIntent().getBooleanExtra("isShowEdit", true);
        if (isShowEdit){
            tvEdit.setVisibility(View.VISIBLE);
        }else{
            tvEdit.setVisibility(View.GONE);
        }
        mIconUrl = getIntent().getStringExtra("picurl");
        // When both extras are present, ZhengBeiInfo wins and CarDetails is used only for the car
        // id fallback.
        mZhengBeiBean = getIntent().getParcelableExtra("ZhengBeiInfo");
        mCarDetail = (CarDetailsDto.TableInfoBean) getIntent().getSerializableExtra("CarDetails");
        intent = new Intent();
        if (mZhengBeiBean != null) {
            mCarId = mZhengBeiBean.getId();
            // On this path the header is filled at once from the passed bean, before the request
            // returns.
            initDataFromZhengBeiList();
        } else {
            if (mCarDetail != null) {
                mCarId = mCarDetail.getId();
                // This path only builds the bean for the edit button; the header is filled only
                // when the server answers.
                setZhengBeiData();
            }
        }
        // Runs in every case, and mCarId is still null if neither extra was given.
        getZhengBeiDetail();

    }

    /**
     * Copies the car detail into a ZhengBeiManageInfosDto bean so the edit screen gets the same
     * type either way. Some fields are mapped across names: kuling from rkday, both zhengbeiyusuan
     * and zhengbeipricesum from the car's zhengbeiyusuan, and zuixinzhengbeitime from
     * zongheshenyanriqi.
     */
    private void setZhengBeiData() {
        mZhengBeiBean = new ZhengBeiManageInfosDto.TableInfoBean();
        mZhengBeiBean.setId(mCarDetail.getId());
        mZhengBeiBean.setClpp(mCarDetail.getClpp());
        mZhengBeiBean.setClcx(mCarDetail.getClcx());
        mZhengBeiBean.setClxh(mCarDetail.getClxh());
        mZhengBeiBean.setNbbh(mCarDetail.getNbbh());
        mZhengBeiBean.setRukushijian(mCarDetail.getRukushijian());
        mZhengBeiBean.setXslc(mCarDetail.getXslc());
        mZhengBeiBean.setCyzt(mCarDetail.getCyzt());
        mZhengBeiBean.setUsername(mCarDetail.getUsername());
        mZhengBeiBean.setZhengbeiyusuan(mCarDetail.getZhengbeiyusuan());
        mZhengBeiBean.setSpnf(mCarDetail.getSpnf());
        mZhengBeiBean.setSpyf(mCarDetail.getSpyf());
        mZhengBeiBean.setZhengbeizhuangtai(mCarDetail.getZhengbeizhuangtai());
        mZhengBeiBean.setKuling(mCarDetail.getRkday());
        mZhengBeiBean.setZhengbeipricesum(mCarDetail.getZhengbeiyusuan());
        mZhengBeiBean.setZuixinzhengbeitime(mCarDetail.getZongheshenyanriqi());

        // picurl is only overwritten when the caller passed a non-empty "picurl" extra.
        if (!StringUtil.isEmpty(mIconUrl)){
            mZhengBeiBean.setPicurl(mIconUrl);
        }
    }

    /**
     * Fills the header from mZhengBeiBean. Every string getter used here must return non-null,
     * because length() and contains() are called on them directly, and an empty string is shown as
     * a dash.
     */
    private void initDataFromZhengBeiList() {
        ImageLoader mImageLoader = ImageLoader.getInstance();
        // nullpic stands in while loading, for an empty URI and on failure. Images are cached on
        // disk but not in memory, decoded as RGB_565 and drawn with corner radius 5.
        DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.nullpic) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.nullpic) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.nullpic) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(false).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片以如何的编码方式显示
                .displayer(new RoundedBitmapDisplayer(5))//是否设置为圆角，弧度为多少
                .build();
        AnimateFirstDisplayListener mImageLoadingListener = new AnimateFirstDisplayListener();
        tvZhengbeiStatus.setText(mZhengBeiBean.getZhengbeizhuangtai());
        String zuixinzhengbeitime = mZhengBeiBean.getZuixinzhengbeitime();
        if (zuixinzhengbeitime.length() > 0) {
            tvZhengbeiTime.setText("整备时间:" + zuixinzhengbeitime);
        } else {
            tvZhengbeiTime.setText("整备时间:---");
        }

        mImageLoader.displayImage(mZhengBeiBean.getPicurl(), imgZhengbeiCarPic, mOptions, mImageLoadingListener);

        tvNbbh.setText(mZhengBeiBean.getNbbh());
        String carbrand = mZhengBeiBean.getClpp();//车辆品牌
        String brandmodels = mZhengBeiBean.getClcx();//车型
        String carnum = mZhengBeiBean.getClxh();//车辆型号
        StringBuilder sb1 = new StringBuilder();
        // Avoids printing the brand twice. With clpp "A", clcx "A3" and clxh "X" the text is
        // "A3X", but with clcx "Q5" it is "AQ5X".
        if (brandmodels.contains(carbrand)) {
            sb1.append(brandmodels).append(carnum);//车辆信息
        } else {
            sb1.append(carbrand).append(brandmodels).append(carnum);//车辆信息
        }
        tvCarClpp.setText(sb1.toString());
        StringBuilder stringBuilder = new StringBuilder();
        // Year, month and mileage are built into one line. With all three empty it reads "-年-月 | -
        // 万公里", and the mileage dash carries spaces while the other two do not.
        if (mZhengBeiBean.getSpnf().length() > 0) {
            stringBuilder.append(mZhengBeiBean.getSpnf());//上牌年份
        } else {
            stringBuilder.append("-");
        }
        stringBuilder.append("年");
        if (mZhengBeiBean.getSpyf().length() > 0) {
            stringBuilder.append(mZhengBeiBean.getSpyf());//上牌月份
        } else {
            stringBuilder.append("-");
        }
        stringBuilder.append("月").append(" |");
        if (mZhengBeiBean.getXslc().length() > 0) {
            stringBuilder.append(mZhengBeiBean.getXslc());
        } else {
            stringBuilder.append(" - ");
        }
        stringBuilder.append("万公里");
        tvCarDate.setText(stringBuilder.toString());


        StringBuilder stringBuilder1 = new StringBuilder();

        // The stock line with cyzt empty and kuling "12" comes out as " -  | 库龄12天".
        if (mZhengBeiBean.getCyzt().length() > 0) {
            stringBuilder1.append(mZhengBeiBean.getCyzt());
        } else {
            stringBuilder1.append(" - ");
        }

        stringBuilder1.append(" | 库龄");
        if (mZhengBeiBean.getKuling().length() > 0) {
            stringBuilder1.append(mZhengBeiBean.getKuling());
        } else {
            stringBuilder1.append("-");
        }
        stringBuilder1.append("天");
        tvCarKucunInfo.setText(stringBuilder1.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        // Second line: the appraiser and the expected zhengbei budget, each replaced by "-" when
        // empty.
        stringBuilder2.append("评估师: ");
        if (mZhengBeiBean.getUsername().length() > 0){
            stringBuilder2.append(mZhengBeiBean.getUsername());
        }else{
            stringBuilder2.append("-");
        }
        stringBuilder2.append(" | ");
        stringBuilder2.append("预计整备费: ");
        if (mZhengBeiBean.getZhengbeiyusuan().length() > 0) {
            stringBuilder2.append(mZhengBeiBean.getZhengbeiyusuan());
        } else {
            stringBuilder2.append("-");
        }
        stringBuilder2.append("元");
        tvZhengbeiLine2.setText(stringBuilder2.toString());

        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append("整备师: ");
        if (mZhengBeiBean.getZhengbeiusername().length() > 0) {
            stringBuilder3.append(mZhengBeiBean.getZhengbeiusername());
        } else {
            stringBuilder3.append("-");
        }
        tvZhengbeiLine3.setText(stringBuilder3.toString());
        // An empty price sum shows the hint and hides the item list. The non-empty branch does not
        // make rlDetaiList visible again, so once hidden it stays hidden on this screen.
        if (mZhengBeiBean.getZhengbeipricesum().length() > 0) {
            zhengbeiInfoHint.setVisibility(View.GONE);
        } else {
            zhengbeiInfoHint.setVisibility(View.VISIBLE);
            rlDetaiList.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the same header as initDataFromZhengBeiList with the same fallbacks, but reads mDto,
     * the parsed server response. It needs non-null strings from every getter it uses.
     */
    private void initDataFromCarDetail() {
        ImageLoader mImageLoader = ImageLoader.getInstance();
        DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.nullpic) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.nullpic) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.nullpic) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(false).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片以如何的编码方式显示
                .displayer(new RoundedBitmapDisplayer(5))//是否设置为圆角，弧度为多少
                .build();
        AnimateFirstDisplayListener mImageLoadingListener = new AnimateFirstDisplayListener();
        tvZhengbeiStatus.setText(mDto.getZhengbeizhuangtai());
        String zuixinzhengbeitime = mDto.getZuixinzhengbeitime();
        if (zuixinzhengbeitime.length() > 0) {
            tvZhengbeiTime.setText("整备时间:" + zuixinzhengbeitime);
        } else {
            tvZhengbeiTime.setText("整备时间:---");
        }

        mImageLoader.displayImage(mDto.getPicurl(), imgZhengbeiCarPic, mOptions, mImageLoadingListener);

        tvNbbh.setText(mDto.getNbbh());
        String carbrand = mDto.getClpp();//车辆品牌
        String brandmodels = mDto.getClcx();//车型
        String carnum = mDto.getClxh();//车辆型号
        StringBuilder sb1 = new StringBuilder();
        if (brandmodels.contains(carbrand)) {
            sb1.append(brandmodels).append(carnum);//车辆信息
        } else {
            sb1.append(carbrand).append(brandmodels).append(carnum);//车辆信息
        }
        tvCarClpp.setText(sb1.toString());
        StringBuilder stringBuilder = new StringBuilder();
        if (mDto.getSpnf().length() > 0) {
            stringBuilder.append(mDto.getSpnf());//上牌年份
        } else {
            stringBuilder.append("-");
        }
        stringBuilder.append("年");
        if (mDto.getSpyf().length() > 0) {
            stringBuilder.append(mDto.getSpyf());//上牌月份
        } else {
            stringBuilder.append("-");
        }
        stringBuilder.append("月").append(" |");
        if (mDto.getXslc().length() > 0) {
            stringBuilder.append(mDto.getXslc());
        } else {
            stringBuilder.append(" - ");
        }
        stringBuilder.append("万公里");
        tvCarDate.setText(stringBuilder.toString());


        StringBuilder stringBuilder1 = new StringBuilder();
        if (mDto.getCyzt().length() > 0){
            stringBuilder1.append(mDto.getCyzt());
        }else{
            stringBuilder1.append(" - ");
        }
        stringBuilder1.append(" | 库龄");
        if (mDto.getKuling().length() > 0) {
            stringBuilder1.append(mDto.getKuling());
        } else {
            stringBuilder1.append("-");
        }
        stringBuilder1.append("天");
        tvCarKucunInfo.setText(stringBuilder1.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("评估师: ");
        if (mDto.getUsername().length() > 0){
            stringBuilder2.append(mDto.getUsername());
        }else{
            stringBuilder2.append("-");
        }
        stringBuilder2.append(" | ");
        stringBuilder2.append("预计整备费: ");
        if (mDto.getZhengbeiyusuan().length() > 0) {
            stringBuilder2.append(mDto.getZhengbeiyusuan());
        } else {
            stringBuilder2.append("-");
        }
        stringBuilder2.append("元");
        tvZhengbeiLine2.setText(stringBuilder2.toString());

        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append("整备师: ");
        if (mDto.getZhengbeiusername().length() > 0) {
            stringBuilder3.append(mDto.getZhengbeiusername());
        } else {
            stringBuilder3.append("-");
        }
        tvZhengbeiLine3.setText(stringBuilder3.toString());
        // Same rule as before: an empty server price sum hides rlDetaiList for the rest of this
        // screen's life.
        if (mDto.getZhengbeipricesum().length() > 0) {
            zhengbeiInfoHint.setVisibility(View.GONE);
        } else {
            zhengbeiInfoHint.setVisibility(View.VISIBLE);
            rlDetaiList.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the adapter once and attaches it before any data arrives; the handler fills it later.
     * The request carries the stored "userName" and mCarId, and a loading dialog stays up until
     * one of the branches below, or the handler, dismisses it.
     */
    private void getZhengBeiDetail() {
        if (mAdapter == null) {
            mAdapter = new MyZhengBeiDetailListAdapter(mContext);
        }
        mZhengbeiDetailList.setAdapter(mAdapter);
        String url = HttpInvokeConstant.BASEURL + "/json/ZhengBeiView.ashx";
        HashMap<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("carid", mCarId);
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the dialog; the screen keeps whatever the extras
                // filled in.
                CustomProgressDialog.dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                // String.valueOf turns a null response into the text "null" rather than throwing.
                String mResponse = String.valueOf(response);
                Message msg = mHandler.obtainMessage();
                // Only picks the message branch here; parsing and all view updates happen in
                // mHandler.
                if (StringUtil.isJson(mResponse)) {
                    msg.what = 1;
                } else {
                    msg.what = 0;
                }
                msg.obj = mResponse;
                // The text travels in msg.obj and is read back with toString() in case 1.
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Back closes the screen. Edit passes mZhengBeiBean under the "ZhengBeiInfo" key, the same key
     * onCreate reads, and the button can only be pressed when isShowEdit left it visible.
     */
    @OnClick({R.id.img_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_edit:
                intent.putExtra("ZhengBeiInfo", mZhengBeiBean);
                intent.setClass(mContext, DynamicAddViewZhengBeiActivity.class);
                startActivity(intent);
                break;
        }
    }


}
