/*
 * Lists strings in rows inflated from item_jiaose, one TextView per row, and recycles rows through
 * a VHolder stored in each view's tag. setDatalist swaps the backing list and calls
 * notifyDataSetChanged so an attached list redraws. getItems returns the string at a position,
 * while getItem returns null.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlavel.cardc.R;

import java.util.List;

public class MyJiaoSeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<String> mDatalist;

    public List<String> getDatalist() {

        return mDatalist;
    }
    /**
     * Replaces the reference and requests a redraw; getCount calls size() on the list, so passing
     * null makes the next count query throw.
     */
    public void setDatalist(List<String> jiaoseList) {

        this.mDatalist = jiaoseList;

        notifyDataSetChanged();
    }

    private final Context mContext;

    public MyJiaoSeAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        this.mDatalist = list;
        mContext = context;

    }

    /**
     * Returns null only when the list itself is null; an out-of-range position still throws from
     * List.get.
     */
    public Object getItems(int position) {
        if (mDatalist != null) {
            return mDatalist.get(position);
        }

        return null;

    }

    @Override
    public int getCount() {

        return mDatalist.size();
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
        VHolder holder = null;
        if (convertView == null) {
            holder = new VHolder();

            convertView = inflater.inflate(R.layout.item_jiaose, null);
            holder.name = (TextView) convertView.findViewById(R.id.jiaoseName);

        } else {
            holder = (VHolder) convertView.getTag();
        }

        String chepaidata = mDatalist.get(position);

        holder.name.setText(chepaidata);

        // The tag is set for fresh and recycled views alike, so the holder is attached before the
        // view can be offered back.
        convertView.setTag(holder);
        return convertView;

    }

    class VHolder {
        TextView name;
    }

}
