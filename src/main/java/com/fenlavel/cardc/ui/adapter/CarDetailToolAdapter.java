/*
 * BaseQuickAdapter that binds each car-detail ViewToolBean to item_car_detail_tool, showing its
 * title and count. Registering rl_tool_item as a child click target routes taps on a tool row to
 * the adapter's item child click listener, which the owning screen uses to act on that row's
 * position.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.CarDetailsDto;

import java.util.List;

/**
 * Car detail tool rows: title and count. Taps on rl_tool_item reach the adapter's item child
 * click listener.
 */
public class CarDetailToolAdapter extends BaseQuickAdapter<CarDetailsDto.TableInfoBean.ViewToolBean, BaseViewHolder> {
    Context context;

    public CarDetailToolAdapter(Context context, List<CarDetailsDto.TableInfoBean.ViewToolBean> data) {
        super(R.layout.item_car_detail_tool, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailsDto.TableInfoBean.ViewToolBean item) {
        helper.setText(R.id.tv_tool_title, item.getTitle());
        helper.setText(R.id.tv_tool_count, item.getCount());
        // The registration runs on every bind, so recycled rows stay clickable.
        helper.addOnClickListener(R.id.rl_tool_item);
    }
}
