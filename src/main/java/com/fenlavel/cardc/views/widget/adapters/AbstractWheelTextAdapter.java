package com.fenlavel.cardc.views.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a WheelView made from a layout resource and filled with getItemText. The text goes
 * into the view itemTextResource names inside the layout, or into the item itself when that is 0
 * and the item is a TextView.
 */
public abstract class AbstractWheelTextAdapter {

    private final LayoutInflater mInflater;
    private final int mItemResource;
    private int mItemTextResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        mInflater = LayoutInflater.from(context);
        mItemResource = itemResource;
        mItemTextResource = itemTextResource;
    }

    public void setItemTextResource(int itemTextResource) {
        mItemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(mItemResource, parent, false);
        }
        View text = mItemTextResource == 0 ? convertView : convertView.findViewById(mItemTextResource);
        if (text instanceof TextView) {
            ((TextView) text).setText(getItemText(index));
        }
        return convertView;
    }
}
