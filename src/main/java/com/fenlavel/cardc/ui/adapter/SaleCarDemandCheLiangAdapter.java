/*
 * Binds each vehicle entry of a sale demand into a BaseQuickAdapter row. The row's image comes
 * from the base URL plus the entry's picture path, loaded through Glide, and its text views show
 * the title, date and mileage, sale type and stock state.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.model.CustomInfo;

import java.util.List;

public class SaleCarDemandCheLiangAdapter extends BaseQuickAdapter<CustomInfo.SalecarsBean.CheliangBean, BaseViewHolder> {
    Context context;

    @Override
    protected void convert(BaseViewHolder helper, CustomInfo.SalecarsBean.CheliangBean item) {
        Glide.with(context).load( HttpInvokeConstant.BASEURL+item.getPicurl()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title,item.getClpp()+" "+item.getClcx()+" "+item.getClxh());
        // For example, year 2018, month 5 and mileage 3.2 give "2018年5月3.2万公里".
        helper.setText(R.id.tv_data_kilometer,item.getSpnf()+"年"+item.getSpyf()+"月"+item.getXslc()+"万公里");
        helper.setText(R.id.tv_shougou_date,item.getSaletype());
        helper.setText(R.id.tv_chuku,item.getCyzt());
    }

    public SaleCarDemandCheLiangAdapter(Context context, List<CustomInfo.SalecarsBean.CheliangBean> list) {
        super(R.layout.item_salecar_demand_cheliang, list);
        this.context=context;
    }
}
