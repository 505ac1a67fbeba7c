/*
 * Shows extra commercial-vehicle details for one car, taken from the CarDetailsDto.TableInfoBean
 * passed in the Intent under "CarDetails". onCreate binds the views, sets the title and hands off
 * to initData, which fills each TextView in turn. Inspection dates are trimmed to their first two
 * dash-separated parts, plain fields fall back to "-" when empty, and the outer and inner sizes
 * are each built as a length*width*height string. The back arrow is the only click this screen
 * handles.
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

public class CarDetailShangYongCheActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_sycShengYanDate)
    TextView txtSycShengYanDate;
    @BindView(R.id.txt_sycYinYunDate)
    TextView txtSycYinYunDate;
    @BindView(R.id.txt_sycJiDuShengYanDate)
    TextView txtSycJiDuShengYanDate;
    @BindView(R.id.txt_sycWaiLangSize)
    TextView txtSycWaiLangSize;
    @BindView(R.id.txt_sycNeiXiangsize)
    TextView txtSycNeiXiangsize;
    @BindView(R.id.txt_sycAllWeight)
    TextView txtSycAllWeight;
    @BindView(R.id.txt_sycheConfirmWeight)
    TextView txtSycheConfirmWeight;
    @BindView(R.id.txt_sycEngineType)
    TextView txtSycEngineType;
    @BindView(R.id.txt_sycEngineKW)
    TextView txtSycEngineKW;
    @BindView(R.id.txt_sycEngineMaLi)
    TextView txtSycEngineMaLi;
    @BindView(R.id.txt_sycLunTaiGuiGe)
    TextView txtSycLunTaiGuiGe;
    @BindView(R.id.txt_sycLunTaiNum)
    TextView txtSycLunTaiNum;


    /**
     * Null when the Intent had no "CarDetails" extra, in which case initData leaves every view
     * with its layout text.
     */
    private CarDetailsDto.TableInfoBean mCarDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_clpp_detail_shangyongche_more);
        // Must come after baseSetContentView so the bound views exist before initData writes to
        // them.
        ButterKnife.bind(this);
        txt_title.setText("更多商用车信息");
        mCarDetails = (CarDetailsDto.TableInfoBean) getIntent().getSerializableExtra("CarDetails");
        initData();
    }

    /**
     * Fills every view once per onCreate from mCarDetails; nothing here reloads the data later.
     */
    private void initData() {
        if (mCarDetails == null) {
            return;
        }

        if (!StringUtil.isEmpty(mCarDetails.getZongheshenyanriqi())) {
            // Keeps the first two parts joined by a dash, so "A-B-C" shows as "A-B"; the value
            // needs at least one dash for spDate[1] to exist.
            String[] spDate = mCarDetails.getZongheshenyanriqi().split("-");
            txtSycShengYanDate.setText(spDate[0] + "-" + spDate[1]);
        } else {
            txtSycShengYanDate.setText("-");
        }

        // Trimmed to two parts in the same way as the date above.
        if (!StringUtil.isEmpty(mCarDetails.getYingyunzhengshenyanriqi())) {
            String[] spDate = mCarDetails.getYingyunzhengshenyanriqi().split("-");
            txtSycYinYunDate.setText(spDate[0] + "-" + spDate[1]);
        } else {
            txtSycYinYunDate.setText("-");
        }

        // Trimmed to two parts in the same way as the dates above.
        if (!StringUtil.isEmpty(mCarDetails.getJidushenyanriqi())) {
            String[] spDate = mCarDetails.getJidushenyanriqi().split("-");
            txtSycJiDuShengYanDate.setText(spDate[0] + "-" + spDate[1]);
        } else {
            txtSycJiDuShengYanDate.setText("-");
        }

        // The weight, engine and tyre fields are shown exactly as returned, with no unit added,
        // and an empty value shows "-".
        if (!StringUtil.isEmpty(mCarDetails.getZhengchezongzhiliang())) {
            txtSycAllWeight.setText(mCarDetails.getZhengchezongzhiliang());
        } else {
            txtSycAllWeight.setText("-");
        }

        if (!StringUtil.isEmpty(mCarDetails.getHezaizhiliang())) {
            txtSycheConfirmWeight.setText(mCarDetails.getHezaizhiliang());
        } else {
            txtSycheConfirmWeight.setText("-");
        }

        if (!StringUtil.isEmpty(mCarDetails.getFadongjixinghao())) {
            txtSycEngineType.setText(mCarDetails.getFadongjixinghao());
        } else {
            txtSycEngineType.setText("-");
        }

        if (!StringUtil.isEmpty(mCarDetails.getFadongjigonglv())) {
            txtSycEngineKW.setText(mCarDetails.getFadongjigonglv());
        } else {
            txtSycEngineKW.setText("-");
        }

        if (!StringUtil.isEmpty(mCarDetails.getFadongjimali())) {
            txtSycEngineMaLi.setText(mCarDetails.getFadongjimali());
        } else {
            txtSycEngineMaLi.setText("-");
        }

        if (!StringUtil.isEmpty(mCarDetails.getLuntaiguige())) {
            txtSycLunTaiGuiGe.setText(mCarDetails.getLuntaiguige());
        } else {
            txtSycLunTaiGuiGe.setText("-");
        }

        if (!StringUtil.isEmpty(mCarDetails.getLuntaishumu())) {
            txtSycLunTaiNum.setText(mCarDetails.getLuntaishumu());
        } else {
            txtSycLunTaiNum.setText("-");
        }


        // Each dimension is written as its value followed by its label in parentheses; an empty
        // value still keeps the label, so the three-part layout stays intact. With length "5000",
        // an empty width and height "2000", the text is "5000(长)*(宽)*2000(高)".
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtil.isEmpty(mCarDetails.getWaikuochicunchang())) {
            stringBuilder.append(mCarDetails.getWaikuochicunchang());
            stringBuilder.append("(");
            stringBuilder.append("长");
            stringBuilder.append(")");
        } else {
            stringBuilder.append("(");
            stringBuilder.append("长");
            stringBuilder.append(")");
        }
        // The "*" separators are added whether or not the neighbouring values are empty, so the
        // text always has exactly two.
        stringBuilder.append("*");

        if (!StringUtil.isEmpty(mCarDetails.getWaikuochicunkuan())) {
            stringBuilder.append(mCarDetails.getWaikuochicunkuan());
            stringBuilder.append("(");
            stringBuilder.append("宽");
            stringBuilder.append(")");
        } else {
            stringBuilder.append("(");
            stringBuilder.append("宽");
            stringBuilder.append(")");
        }

        stringBuilder.append("*");

        if (!StringUtil.isEmpty(mCarDetails.getWaikuochicungao())) {
            stringBuilder.append(mCarDetails.getWaikuochicungao());
            stringBuilder.append("(");
            stringBuilder.append("高");
            stringBuilder.append(")");
        } else {
            stringBuilder.append("(");
            stringBuilder.append("高");
            stringBuilder.append(")");
        }

        txtSycWaiLangSize.setText(stringBuilder.toString());


        // Built the same way as the outer size from the three inner-size getters, in a separate
        // builder so the two strings do not mix.
        StringBuilder stringBuilder2 = new StringBuilder();
        if (!StringUtil.isEmpty(mCarDetails.getNeikuochicunchang())) {
            stringBuilder2.append(mCarDetails.getNeikuochicunchang());
            stringBuilder2.append("(");
            stringBuilder2.append("长");
            stringBuilder2.append(")");
        } else {
            stringBuilder2.append("(");
            stringBuilder2.append("长");
            stringBuilder2.append(")");
        }
        stringBuilder2.append("*");


        if (!StringUtil.isEmpty(mCarDetails.getNeikuochicunkuan())) {
            stringBuilder2.append(mCarDetails.getNeikuochicunkuan());
            stringBuilder2.append("(");
            stringBuilder2.append("宽");
            stringBuilder2.append(")");
        } else {
            stringBuilder2.append("(");
            stringBuilder2.append("宽");
            stringBuilder2.append(")");
        }
        stringBuilder2.append("*");

        if (!StringUtil.isEmpty(mCarDetails.getNeikuochicungao())) {
            stringBuilder2.append(mCarDetails.getNeikuochicungao());
            stringBuilder2.append("(");
            stringBuilder2.append("高");
            stringBuilder2.append(")");
        } else {
            stringBuilder2.append("(");
            stringBuilder2.append("高");
            stringBuilder2.append(")");
        }

        txtSycNeiXiangsize.setText(stringBuilder2.toString());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Only the back arrow is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
