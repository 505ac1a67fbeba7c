/*
 * Shows a read-only page of extra vehicle details passed in through the launching Intent. onCreate
 * sets the layout, binds the annotated views and styles the status bar and title. It then reads
 * the serialized CarDetailsDto.TableInfoBean stored under the key "CarDetails" and hands it to
 * initData. initData writes each value into its text view and puts "-" in place of empty values.
 * The back icon and the back key both close the screen.
 */
package com.fenlavel.cardc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.util.StringUtil;
import com.gyf.immersionbar.ImmersionBar;

public class CarDetailMoreActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.txt_carbianhao)
    TextView txtCarbianhao;
    @BindView(R.id.txt_carVIN)
    TextView txtCarVIN;
    @BindView(R.id.txt_carNumAddress)
    TextView txtCarNumAddress;
    @BindView(R.id.txt_carKuCunWeiZhi)
    TextView txtCarKuCunWeiZhi;
    @BindView(R.id.txt_carHbbz)
    TextView txtCarHbbz;
    @BindView(R.id.txt_carYbfw)
    TextView txtCarYbfw;
    @BindView(R.id.txt_carJrfwu)
    TextView txtCarJrfwu;
    @BindView(R.id.txt_carType)
    TextView txtCarType;
    @BindView(R.id.txt_carBsxiang)
    TextView txtCarBsxiang;
    @BindView(R.id.txt_carColor)
    TextView txtCarColor;
    /**
     * Null when the Intent lacks the extra; initData then leaves every text view with its layout
     * default.
     */
    private  CarDetailsDto.TableInfoBean mCarDetails ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind because binding looks up each annotated id and
        // throws if one is missing.
        baseSetContentView(R.layout.layout_clpp_detail_more);
        ButterKnife.bind(this);
        // Gives a white bar with dark status icons, and fitsSystemWindows keeps the content below
        // the status bar.
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        txt_title.setText("更多车辆信息");

        // A value of another type under this key would throw ClassCastException here.
        mCarDetails = (CarDetailsDto.TableInfoBean) getIntent().getSerializableExtra("CarDetails") ;
        initData() ;
    }

    private void initData() {
        if(mCarDetails == null){
            return;
        }
        // Each field below follows the same rule: show the value if StringUtil.isEmpty reports it
        // non-empty, otherwise show "-".
        if(!StringUtil.isEmpty(mCarDetails.getNbbh())){
            txtCarbianhao.setText(mCarDetails.getNbbh());
        }else {
            txtCarbianhao.setText("-");
        }
        if(!StringUtil.isEmpty(mCarDetails.getVin())){
            txtCarVIN.setText(mCarDetails.getVin());
        }else {
            txtCarVIN.setText("-");
        }
        // Joins spsf and spcs with a hyphen. "A" and "B" give "A-B", only "B" gives "-B" and only
        // "A" gives "A". With neither, the result is an empty string, which is shown as "-".
        StringBuilder sb = new StringBuilder() ;
        if(!StringUtil.isEmpty(mCarDetails.getSpsf())){
            sb.append(mCarDetails.getSpsf());
        }
        if(!StringUtil.isEmpty(mCarDetails.getSpcs())){
            sb.append("-");
            sb.append(mCarDetails.getSpcs());
        }
        if(!StringUtil.isEmpty(sb.toString())){
            txtCarNumAddress.setText(sb.toString());
        }else {
            txtCarNumAddress.setText("-");
        }

        if(!StringUtil.isEmpty(mCarDetails.getCangkuweizhi())){
            txtCarKuCunWeiZhi.setText(mCarDetails.getCangkuweizhi());
        }else {
            txtCarKuCunWeiZhi.setText("-");
        }

        if(!StringUtil.isEmpty(mCarDetails.getPaifangleixing())){
            txtCarHbbz.setText(mCarDetails.getPaifangleixing());
        }else {
            txtCarHbbz.setText("-");
        }
        if(!StringUtil.isEmpty(mCarDetails.getYanbaoleixing())){
            txtCarYbfw.setText(mCarDetails.getYanbaoleixing());
        }else {
            txtCarYbfw.setText("-");
        }
        if(!StringUtil.isEmpty(mCarDetails.getJinrongfananname())){
            txtCarJrfwu.setText(mCarDetails.getJinrongfananname());
        }else {
            txtCarJrfwu.setText("-");
        }
        if(!StringUtil.isEmpty(mCarDetails.getSaletype())){
            txtCarType.setText(mCarDetails.getSaletype());
        }else {
            txtCarType.setText("-");
        }
        if(!StringUtil.isEmpty(mCarDetails.getBsq())){
            txtCarBsxiang.setText(mCarDetails.getBsq());
        }else {
            txtCarBsxiang.setText("-");
        }
        if(!StringUtil.isEmpty(mCarDetails.getClys())){
            txtCarColor.setText(mCarDetails.getClys());
        }else {
            txtCarColor.setText("-");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only iv_back is routed here, and the switch ignores any other id.
     */
    @OnClick({ R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
