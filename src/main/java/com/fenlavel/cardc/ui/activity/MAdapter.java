/*
 * A list adapter over the JSONObject list the caller passes in. It keeps a reference, not a copy,
 * so the caller's changes appear after notifyDataSetChanged. Each row inflates item_shougou once,
 * reuses it on recycling, and shows the record's "truename".
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

/**
 * Purchasing staff list of ShouGouRenActivity: one row per person, showing the truename.
 */
public class MAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<JSONObject> list;

    public MAdapter(Context context, ArrayList<JSONObject> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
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
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, but the text view is looked up again on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shougou, parent, false);
        }
        TextView t = (TextView) convertView.findViewById(R.id.t);
        // A record without "truename" yields null, which the TextView shows as empty text.
        t.setText(list.get(position).getString("truename"));
        return convertView;
    }
}
