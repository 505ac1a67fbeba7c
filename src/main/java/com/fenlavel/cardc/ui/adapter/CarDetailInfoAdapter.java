/*
 * BaseQuickAdapter that binds each car-detail ViewInfoBean to item_car_detail_info, showing its
 * title and count. Registering rl_detail_item as a child click target is what sends row taps to
 * the adapter's item child click listener, where the owning screen tells rows apart by position.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.CarDetailsDto;

import java.util.List;

/**
 * Car detail info rows: title and count. Taps on rl_detail_item reach the adapter's item child
 * click listener.
 */
public class CarDetailInfoAdapter extends BaseQuickAdapter<CarDetailsDto.TableInfoBean.ViewInfoBean, BaseViewHolder> {
    Context context;

    public CarDetailInfoAdapter(Context context, List<CarDetailsDto.TableInfoBean.ViewInfoBean> data) {
        super(R.layout.item_car_detail_info, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailsDto.TableInfoBean.ViewInfoBean item) {
        helper.setText(R.id.tv_detail_title, item.getTitle());
        helper.setText(R.id.tv_detail_count, item.getCount());
        // Without this registration, taps on the row container would not reach the item child
        // click listener.
        helper.addOnClickListener(R.id.rl_detail_item);
    }
}
