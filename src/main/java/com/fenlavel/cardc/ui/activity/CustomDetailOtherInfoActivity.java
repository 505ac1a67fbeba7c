/*
 * Shows extra details of one customer that arrive as a serialized CustomInfo under the intent
 * extra "DATA", on a screen titled "更多". onCreate must set the layout before ButterKnife binds the
 * annotated fields, and only then fill the text views. The back icon's click handler closes the
 * screen.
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
import com.fenlavel.cardc.model.CustomInfo;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 客户其他信息界面
 */

public class CustomDetailOtherInfoActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_xingzhi)
    TextView tvXingzhi;
    @BindView(R.id.tv_kehuzhuangtai)
    TextView tvKehuzhuangtai;
    @BindView(R.id.tv_xinxilaiyuan)
    TextView tvXinxilaiyuan;
    @BindView(R.id.tv_shangjijieduan)
    TextView tvShangjijieduan;
    @BindView(R.id.tv_kehumiaoshu)
    TextView tvKehumiaoshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       baseSetContentView(R.layout.activity_customdetail_otherinfo);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // Binding has to come after baseSetContentView, because the annotated views are looked up
        // in the layout that call inflates.
        ButterKnife.bind(this);
        tvTitle.setText("更多");
        CustomInfo tableInfoBean =(CustomInfo) getIntent().getSerializableExtra("DATA");
        // With no "DATA" extra, every detail view keeps the text it has in the layout.
        if (tableInfoBean!=null) {
            String xingzhi = tableInfoBean.getXingzhi();
            // Null and the empty string both fall back to "不详", so a customer with no value still
            // shows a placeholder.
            if (xingzhi != null&&!xingzhi.equals("")) {
                tvXingzhi.setText(tableInfoBean.getXingzhi());
            } else {
                tvXingzhi.setText("不详");
            }
            // These three fields are set as they come, with no placeholder, so a missing value
            // leaves the view blank.
            tvKehuzhuangtai.setText(tableInfoBean.getZhuangtai());
            tvXinxilaiyuan.setText(tableInfoBean.getLaiyuan());
            tvShangjijieduan.setText(tableInfoBean.getShangjijieduan());
            String bz = tableInfoBean.getBz();
            if (bz != null && !bz.equals("")) {
                tvKehumiaoshu.setText(bz);
            } else {
                tvKehumiaoshu.setText("不详");
            }

        }
    }

    /**
     * iv_back is the only id bound here, so each click lands in the single case and finishes the
     * activity.
     */
    @OnClick({R.id.iv_back})
    public void onclickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
