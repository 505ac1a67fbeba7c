/*
 * List adapter that shows each string of the caller's list in one row, inflated from the caller's
 * row layout. That layout must contain a TextView with id brand_name. Rows are recycled through
 * convertView. The list is held by reference, so changes to it appear after notifyDataSetChanged.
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

/**
 * One row per string, shown in the brand_name text of the given row layout.
 */
public class ArrayListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<String> list;
    private final int layoutId;

    public ArrayListAdapter(Context context, List<String> list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled. attachToRoot is false because the list
            // adds the row itself.
            convertView = inflater.inflate(layoutId, parent, false);
        }
        // The TextView is looked up again on every bind; it is not cached in a holder.
        TextView brandName = (TextView) convertView.findViewById(R.id.brand_name);
        brandName.setText(list.get(position));
        return convertView;
    }
}
