/*
 * RecyclerView counterpart of ZhanBaoAdapter built on BaseQuickAdapter. The super constructor
 * receives layout_zhanbao_item and the data list, and the library creates and caches the row
 * views. convert fills each row by view id from its JSONObject, using the same texts, the same
 * AQuery avatar load into sgscc and the same bring-to-front order.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class ZhanBaoAdapter1 extends BaseQuickAdapter<JSONObject, BaseViewHolder> {


    /**
     * Used only to construct the AQuery instance in convert.
     */
    Context context;

    public ZhanBaoAdapter1(Context context, ArrayList<JSONObject> data) {
        super(R.layout.layout_zhanbao_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject item) {
        String todayusernameurl = item.getString("todayusernameurl");

        String paiming = item.getString("paiming");
        item.getString("truename");
        String huoyuedu = item.getString("huoyuedu");
        String createtime = item.getString("createtime");
        String todayguanjun = item.getString("todayguanjun");
        item.getString("nian");
        String yue = item.getString("yue");
        String ri = item.getString("ri");
        String currentweekday = item.getString("currentweekday");
        String pinggushipaiming = item.getString("pinggushipaiming");
        String xiaoshouyuanpaiming = item.getString("xiaoshouyuanpaiming");
        holder.setText(R.id.tv_mingci, paiming);
        holder.setText(R.id.tv_huoyuedu, huoyuedu);
        holder.setText(R.id.tv_zbrq, yue + "-" + ri + "活跃度");
        holder.setText(R.id.tv_pgph, "评估师排行榜:" + "第" + pinggushipaiming + "名");
        holder.setText(R.id.tv_xsph, "销售员排行榜:" + "第" + xiaoshouyuanpaiming + "名");
        // As in the ListView adapter, createtime must be non-null and contain a space, or the
        // split or the index 1 access throws.
        holder.setText(R.id.tv_xingqi, currentweekday + " " + createtime.split(" ")[1]);
        holder.setText(R.id.tv_guanjun, todayguanjun + "获得今日冠军");

        AQuery aQuery = new AQuery(context);
        aQuery.id(holder.getView(R.id.sgscc)).image(todayusernameurl);

        // Raising rl_zbbg, then xccvccx, then sgscc leaves sgscc topmost within a shared parent,
        // since each bringToFront moves its view last in the drawing order.
        holder.getView(R.id.rl_zbbg).bringToFront();
        holder.getView(R.id.xccvccx).bringToFront();
        holder.getView(R.id.sgscc).bringToFront();

    }
}
