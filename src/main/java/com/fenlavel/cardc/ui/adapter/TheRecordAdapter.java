/*
 * Shows a list of record entries, each a fastjson JSONObject, as rows of the item_record layout in
 * an AdapterView. The constructor keeps the caller's list reference rather than a copy, so
 * getCount and getView read its current contents. getView inflates a row only when no recycled
 * view is passed in, caches its five TextViews in a ViewHolder stored as the row's tag, and then
 * fills the texts from the entry at the given position.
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

public class TheRecordAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<JSONObject> jsonObjects;
    private final LayoutInflater inflater;

    public TheRecordAdapter(Context context, ArrayList<JSONObject> jsonObjects) {
        this.context = context;
        this.jsonObjects = jsonObjects;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return jsonObjects.size();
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
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once; otherwise the holder stored as the tag earlier is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_record, null);
            holder.tv_shangji = (TextView) convertView.findViewById(R.id.tv_shangji);
            holder.tv_linktime = (TextView) convertView.findViewById(R.id.tv_linktime);
            holder.tv_linkresult = (TextView) convertView.findViewById(R.id.tv_linkresult);
            holder.tv_ways = (TextView) convertView.findViewById(R.id.tv_ways);
            holder.tv_caozuoren = (TextView) convertView.findViewById(R.id.tv_caozuoren);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getString returns null for a key missing from the entry; setText then shows an empty
        // field, while the string concatenations below print the text "null" instead.
        JSONObject jsonObject = jsonObjects.get(position);
        String shangjijieduan = jsonObject.getString("shangjijieduan");
        String linktime = jsonObject.getString("linktime");
        String linkresult = jsonObject.getString("linkresult");
        String tixingtime = jsonObject.getString("tixingtime");
        holder.tv_shangji.setText(shangjijieduan);
        holder.tv_linktime.setText(linktime);
        holder.tv_linkresult.setText(linkresult);
        String linktype = jsonObject.getString("linktype");
        // Joins linktype and tixingtime into one line around fixed text; for example, linktype "A"
        // and tixingtime "B" give "A,设置B提醒".
        holder.tv_ways.setText(linktype + ",设置" + tixingtime + "提醒");
        holder.tv_caozuoren.setText("操作人:" + jsonObject.getString("caozuoren"));
        return convertView;
    }

    /**
     * Per-row cache of the inflated views, attached to the row with setTag so recycled rows skip
     * repeated findViewById lookups.
     */
    class ViewHolder {
        TextView tv_shangji;
        TextView tv_linktime;
        TextView tv_linkresult;
        TextView tv_ways;
        TextView tv_caozuoren;
    }
}
