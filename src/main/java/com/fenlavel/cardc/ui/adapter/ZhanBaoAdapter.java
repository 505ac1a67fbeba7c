/*
 * Renders ranking entries, each a JSONObject, into rows of layout_zhanbao_item for an AdapterView.
 * It recycles rows the same way as the record adapter: a row is inflated once, its ten views are
 * cached in a ViewHolder tag, and each getView call refills them from the entry at the position.
 * Text fields are built from the entry's string values, and AQuery loads the avatar image from a
 * URL field. Three overlapping views are then raised in a fixed order. The list passed in is kept
 * by reference, so getCount follows the caller's current list.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class ZhanBaoAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<JSONObject> list;
    private final LayoutInflater inflater;

    public ZhanBaoAdapter(Context context, ArrayList<JSONObject> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row pays for inflation and findViewById; a recycled row gets its holder
        // back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.layout_zhanbao_item, null);
            holder.rl_zbbg = (RelativeLayout) convertView.findViewById(R.id.rl_zbbg);
            holder.avatar = (ImageView) convertView.findViewById(R.id.sgscc);
            holder.tv_mingci = (TextView) convertView.findViewById(R.id.tv_mingci);
            holder.tv_huoyuedu = (TextView) convertView.findViewById(R.id.tv_huoyuedu);
            holder.tv_zbrq = (TextView) convertView.findViewById(R.id.tv_zbrq);
            holder.tv_xsph = (TextView) convertView.findViewById(R.id.tv_xsph);
            holder.tv_pgph = (TextView) convertView.findViewById(R.id.tv_pgph);
            holder.badge = (ImageView) convertView.findViewById(R.id.xccvccx);
            holder.tv_xingqi = (TextView) convertView.findViewById(R.id.tv_xingqi);
            holder.tv_guanjun = (TextView) convertView.findViewById(R.id.tv_guanjun);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getString returns null for missing keys, and the concatenations below then print "null".
        // createtime must not be null, because it is split further down.
        JSONObject jsonObject = list.get(position);
        String todayusernameurl = jsonObject.getString("todayusernameurl");
        String paiming = jsonObject.getString("paiming");
        jsonObject.getString("truename");
        String huoyuedu = jsonObject.getString("huoyuedu");
        String createtime = jsonObject.getString("createtime");
        String todayguanjun = jsonObject.getString("todayguanjun");
        jsonObject.getString("nian");
        String yue = jsonObject.getString("yue");
        String ri = jsonObject.getString("ri");
        String currentweekday = jsonObject.getString("currentweekday");
        String pinggushipaiming = jsonObject.getString("pinggushipaiming");
        String xiaoshouyuanpaiming = jsonObject.getString("xiaoshouyuanpaiming");

        holder.tv_mingci.setText(paiming);
        holder.tv_huoyuedu.setText(huoyuedu);
        // The date label joins month and day with a dash before a fixed suffix; for example, yue
        // "3" and ri "7" give "3-7活跃度".
        holder.tv_zbrq.setText(yue + "-" + ri + "活跃度");
        holder.tv_pgph.setText("评估师排行榜:" + "第" + pinggushipaiming + "名");
        holder.tv_xsph.setText("销售员排行榜:" + "第" + xiaoshouyuanpaiming + "名");

        // createtime must contain a space, or index 1 does not exist and an
        // ArrayIndexOutOfBoundsException is thrown. For "A B", only "B" is appended after the
        // weekday, and anything after a second space is dropped.
        holder.tv_xingqi.setText(currentweekday + " " + createtime.split(" ")[1]);
        holder.tv_guanjun.setText(todayguanjun + "获得今日冠军");

        // A new AQuery is built on every getView call. Because rows are recycled, the same avatar
        // ImageView is pointed at each new position's URL.
        AQuery aQuery = new AQuery(context);
        aQuery.id(holder.avatar).image(todayusernameurl);

        // bringToFront moves a view to the end of its parent's child order, so within a shared
        // parent the last call wins. The avatar ends on top, the badge beneath it, and the
        // background lowest. This runs on every bind, including recycled rows.
        holder.rl_zbbg.bringToFront();
        holder.badge.bringToFront();
        holder.avatar.bringToFront();
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rl_zbbg;
        ImageView avatar;
        TextView tv_mingci;
        TextView tv_huoyuedu;
        TextView tv_zbrq;
        TextView tv_xsph;
        TextView tv_pgph;
        ImageView badge;
        TextView tv_xingqi;
        TextView tv_guanjun;
    }
}
