/*
 * Shows car reviews held as fastjson JSONObjects. Each row has the reviewer, the publish date, a
 * featured badge decided by the overall score, and eight aspect texts with bracketed labels. The
 * badge's original layout text is kept in its tag, so every bind can reset the badge before
 * applying the score.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class KouBeiAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes the caller makes show up once the adapter is refreshed.
     */
    private final ArrayList<JSONObject> list;
    private final Context context;
    private final LayoutInflater inflater;


    public KouBeiAdapter(Context context,ArrayList<JSONObject> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_koubei_item, null);
            holder.koubei_item_name = ((TextView) convertView.findViewById(R.id.koubei_item_name));//用户名
            holder.koubei_item_time = ((TextView) convertView.findViewById(R.id.koubei_item_time));//发表时间
            holder.koubei_item_tuijian = ((TextView) convertView.findViewById(R.id.koubei_item_tuijian));//口碑精选
            // Runs only when the view is inflated, capturing the layout's default badge text
            // before any row can overwrite it with 精华口碑.
            holder.koubei_item_tuijian.setTag(holder.koubei_item_tuijian.getText());


            holder.koubei_item_caokong = ((TextView) convertView.findViewById(R.id.koubei_item_caokong));//操控
            holder.koubei_item_dongli = ((TextView) convertView.findViewById(R.id.koubei_item_dongli));//动力
            holder.koubei_item_kongjian = ((TextView) convertView.findViewById(R.id.koubei_item_kongjian));//空间

            holder.koubei_item_neishi = ((TextView) convertView.findViewById(R.id.koubei_item_neishi));//内饰
            holder.koubei_item_peizhi = ((TextView) convertView.findViewById(R.id.koubei_item_peizhi));//配置
            holder.koubei_item_shushixing = ((TextView) convertView.findViewById(R.id.koubei_item_shushixing));//舒适性
            holder.koubei_item_waiguan = ((TextView) convertView.findViewById(R.id.koubei_item_waiguan));//外观
            holder.koubei_item_xingjiabi = ((TextView) convertView.findViewById(R.id.koubei_item_xingjiabi));//性价比
            convertView.setTag(holder);

        }else {
            holder = (ViewHolder) convertView.getTag();

        }

        //设置数据

        JSONObject jsonObject = list.get(position);
        holder.koubei_item_name.setText(jsonObject.getString("wangyou"));//用户名

        String fabushijian = jsonObject.getString("fabushijian");//发表时间
        // Cleared first so a recycled row does not keep the previous review's date when this one
        // has none.
        holder.koubei_item_time.setText("");
        if (fabushijian != null && !"".equals(fabushijian)){
            // Only the part before the first space is shown, so "day time" shows "day". A value
            // with no space leaves the field empty.
            if(fabushijian.contains(" ")){
                holder.koubei_item_time.setText(fabushijian.split(" ")[0]);//发表时间
            }

        }

        String zonghedafen = jsonObject.getString("zonghedafen");//口碑精选
        // Visibility and text go back to their defaults before scoring. Without this, a recycled
        // row could stay hidden or keep showing 精华口碑.
        holder.koubei_item_tuijian.setVisibility(View.VISIBLE);
        holder.koubei_item_tuijian.setText((CharSequence) holder.koubei_item_tuijian.getTag());
        // A null or empty score leaves the badge visible with its default text.
        if (!"".equals(zonghedafen) && zonghedafen != null){
            // The score must be a whole-number string. A value such as "4.5" makes parseInt throw
            // NumberFormatException.
            int strtoint = Integer.parseInt(zonghedafen);
            // Scores above 2 show the badge. Only 5 changes its text to 精华口碑, while 3 and 4 show
            // the layout's own text. 2 or lower hides it.
            if(strtoint > 2){
                //有精选
                holder.koubei_item_tuijian.setVisibility(View.VISIBLE);
                if(strtoint==5){
                    holder.koubei_item_tuijian.setText("精华口碑");
                }

            }else {
                //无精选
                holder.koubei_item_tuijian.setVisibility(View.GONE);
            }

        }

        // If a key is missing and getString returns null, concatenation shows the label followed
        // by "null".
        holder.koubei_item_caokong.setText("【操控】 "+jsonObject.getString("caokong"));
        holder.koubei_item_dongli.setText("【动力】 "+jsonObject.getString("dongli"));
        holder.koubei_item_kongjian.setText("【空间】 "+jsonObject.getString("kongjian"));
        holder.koubei_item_neishi.setText("【内饰】 "+jsonObject.getString("neishi"));
        holder.koubei_item_peizhi.setText("【配置】 "+jsonObject.getString("peizhi"));
        // The shushixing view is filled from the key "shushidu".
        holder.koubei_item_shushixing.setText("【舒适性】 "+jsonObject.getString("shushidu"));
        holder.koubei_item_waiguan.setText("【外观】 "+jsonObject.getString("waiguan"));
        holder.koubei_item_xingjiabi.setText("【性价比】 "+jsonObject.getString("xingjiabi"));

        return convertView;
    }
    class ViewHolder{
        TextView koubei_item_name ;
        TextView koubei_item_time ;
        TextView koubei_item_tuijian ;
        TextView koubei_item_caokong;
        TextView koubei_item_dongli;
        TextView koubei_item_kongjian;
        TextView koubei_item_neishi;
        TextView koubei_item_peizhi;
        TextView koubei_item_shushixing;
        TextView koubei_item_waiguan;
        TextView koubei_item_xingjiabi;

    }
}
