/*
 * Binds each CustomInfo.ChengjiaoBean in the given list to an item_custom_detail_deal_car row.
 * BaseQuickAdapter inflates the layout and calls convert once per row with the holder and the
 * bean.
 */
package com.fenlavel.cardc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CustomInfo;

import java.util.List;

/**
 * 客户详情 成交车辆 适配器
 */

public class CustomDetailDealCarAdapter extends BaseQuickAdapter<CustomInfo.ChengjiaoBean, BaseViewHolder> {

    public CustomDetailDealCarAdapter(List<CustomInfo.ChengjiaoBean> data) {
        super(R.layout.item_custom_detail_deal_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomInfo.ChengjiaoBean bean) {
        // The title joins the clpp, clcx and clxh values with single spaces.
        helper.setText(R.id.tv_title,
                bean.getClpp() + " " + bean.getClcx() + " " + bean.getClxh());
        // The sale price goes into tv_kilometer, with a label before it and the currency character
        // after it.
        helper.setText(R.id.tv_kilometer, "销售成交价：" + bean.getXiaoshouchengjiaojia() + "元");
        helper.setText(R.id.tv_createtime, "成交时间：" + bean.getXiaoshouchengjiaoshijian());
        helper.setText(R.id.tv_status, bean.getCyzt());
    }
}
