/*
 * Binds each RecordDetails into an item_record row through BaseQuickAdapter. The row shows a
 * two-character opportunity label, the stage with its reminder time, and the contact result, time
 * and operator.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.RecordDetails;

import java.util.List;

public class GenJinRecordAdapter extends BaseQuickAdapter<RecordDetails,BaseViewHolder>{
    Context context;
    public GenJinRecordAdapter(Context context, List<RecordDetails> data) {
        super(R.layout.item_record,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetails item) {
        String shangji = item.getShangji();
        // A null value fails the second test. A null or empty value shows as "". Otherwise at most
        // the first two characters are kept: "ABCD" gives "AB" and "A" stays "A".
        if (!"".equals(shangji) && shangji != null){
            shangji = shangji.substring(0,Math.min(2, shangji.length()));
        }else{
            shangji = "";
        }
        helper.setText(R.id.tv_shangji,shangji);
        // String concatenation turns any null field into the text "null".
        helper.setText(R.id.tv_ways,item.getShangjijieduan()+" 设置"+item.getTixingtime()+"回访");
        helper.setText(R.id.tv_linkresult,item.getLinkresult());
        helper.setText(R.id.tv_linktime,item.getLinktime());
        helper.setText(R.id.tv_caozuoren,"操作人:"+item.getUsername());

    }
}
