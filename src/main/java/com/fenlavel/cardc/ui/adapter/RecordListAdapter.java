/*
 * Fills a ListView with follow-up records, one row each. The row views are cached in a ViewHolder
 * on each recycled row. Each record's fields are written into five text views, with a short prefix
 * taken from the shangji value and a fixed text built around the stage and reminder time.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.RecordDetails;

import java.util.List;

public class RecordListAdapter extends BaseAdapter {

    private final List<RecordDetails> details;
    private final Context context;
    private final String url;

    public RecordListAdapter(Context context, List<RecordDetails> details, String url) {
        this.details = details;
        this.context = context;
        this.url = url;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when the list is reordered or rows are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // five views are looked up once. Recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            // The view is inflated with no parent, so the root layout parameters in the XML are
            // not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record, null);
            holder = new ViewHolder();
            holder.tv_shangji = (TextView) convertView.findViewById(R.id.tv_shangji);
            holder.tv_linktime = (TextView) convertView.findViewById(R.id.tv_linktime);
            holder.tv_linkresult = (TextView) convertView.findViewById(R.id.tv_linkresult);
            holder.tv_ways = (TextView) convertView.findViewById(R.id.tv_ways);
            holder.tv_caozuoren = (TextView) convertView.findViewById(R.id.tv_caozuoren);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Log.i("====","shangji  "+details.get(position).getShangji());
        Log.i("====","shangjijieduan   "+details.get(position).getShangjijieduan());

        String shangji = details.get(position).getShangji();

        // Null and empty both end up blank, since "".equals(null) is false and the null check then
        // fails. Other values keep only their first two characters, e.g. "ABCD" becomes "AB". A
        // one-character value is kept as it is.
        if(!"".equals(shangji) && shangji !=null){
            shangji = shangji.substring(0,Math.min(2, shangji.length()));
        }else {
            shangji = "";
        }
        String tixingtime = details.get(position).getTixingtime();

        holder.tv_shangji.setText(shangji);
        // The text is stage + " 设置" + reminder time + "回访". For example, stage "A" and time
        // "10:00" give "A 设置10:00回访". A null value appears as the word "null" because of string
        // concatenation.
        holder.tv_ways.setText(details.get(position).getShangjijieduan()+" 设置"+tixingtime+"回访");
        holder.tv_linkresult.setText( details.get(position).getLinkresult() );
        holder.tv_linktime.setText(details.get(position).getLinktime());
        // The operator name is shown after a fixed "操作人:" prefix.
        holder.tv_caozuoren.setText("操作人:"+details.get(position).getUsername());

        return convertView;
    }


    /**
     * Holds the looked-up text views, so binding a recycled row skips the findViewById calls.
     */
    static class ViewHolder {

        TextView tv_shangji;
        TextView tv_linktime;
        TextView tv_linkresult;
        TextView tv_ways;
        TextView tv_caozuoren;

    }


}
