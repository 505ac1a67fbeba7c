/*
 * Binds notification DTO items to item_notify rows through BaseQuickAdapter, which calls convert
 * for each item it shows.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.NotifyDto;

import java.util.List;

public class NotifyAdapter1 extends BaseQuickAdapter<NotifyDto.TableInfoBean, BaseViewHolder> {

    Context context;

    public NotifyAdapter1(Context context,List<NotifyDto.TableInfoBean> list) {
        super(R.layout.item_notify, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyDto.TableInfoBean item) {
        helper.setText(R.id.tv_title,item.getZtitle());
        helper.setText(R.id.tv_content,item.getFtitle());
        helper.setText(R.id.tv_time,item.getTime());
        // The icon URL is the server base URL followed by the item's relative path, loaded by
        // Glide with the adapter's context.
        Glide.with(context).load(HttpInvokeConstant.BASEURL+item.getUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        // Registers the row container as a child view, so the host's item-child click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.cl_notify_item);
    }

}
