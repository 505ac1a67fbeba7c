/*
 * Binds each opportunity entry of a sale demand into a BaseQuickAdapter row. It shows the vehicle
 * title, a year, month and mileage line, the creation time and the service status.
 */
package com.fenlavel.cardc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CustomInfo;

import java.util.List;

public class SaleCarDemandShangjiAdapter extends BaseQuickAdapter<CustomInfo.SalecarsBean.ShangjiBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CustomInfo.SalecarsBean.ShangjiBean item) {
        helper.setText(R.id.tv_title,item.getClpp()+" "+item.getClcx()+" "+item.getClxh());
        // For example, year 2019, month 3 and mileage 1.5 give "2019年3月1.5万公里".
        helper.setText(R.id.tv_kilometer,item.getSpnf()+"年"+item.getSpyf()+"月"+item.getXslc()+"万公里");
        helper.setText(R.id.tv_createtime,item.getCreatetime());
        helper.setText(R.id.tv_status,item.getKefuzhuangtai());
    }

    public SaleCarDemandShangjiAdapter(List<CustomInfo.SalecarsBean.ShangjiBean> list) {
        super(R.layout.item_salecar_demand_shangji, list);
    }
}
