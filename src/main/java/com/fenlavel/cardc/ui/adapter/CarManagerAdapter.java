/*
 * Binds TaskBean items to item_car_manager rows through BaseQuickAdapter, filling name, number and
 * unit text, and registers the row container so the host's child-click listener receives taps on
 * it.
 */
package com.fenlavel.cardc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.TaskBean;

import java.util.List;

public class CarManagerAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public CarManagerAdapter(List<TaskBean> taskBeans) {
        super(R.layout.item_car_manager, taskBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tv_taskname, item.getTaskName());
        helper.setText(R.id.tv_tasknumber, item.getTaskNumber());
        helper.setText(R.id.tv_danwei, item.getDanwei());
        helper.addOnClickListener(R.id.cl_car_manager);
    }
}
