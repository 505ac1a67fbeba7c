/*
 * List adapter that shows one photo per URL in paths, as a full-width ImageView built in code
 * rather than from a layout. A recycled ImageView is reused, and on each bind AQuery loads the
 * row's URL into it.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;

import java.util.List;

/**
 * The car's photo album: one full-width photo per row, loaded by URL.
 */
public class CarViewPhotoAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mPaths;

    public CarViewPhotoAdapter(Context context, List<String> paths) {
        mContext = context;
        mPaths = paths;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView can only be an ImageView created below, because this adapter returns no
        // other view type, so the cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // adjustViewBounds together with WRAP_CONTENT height lets each row's height follow the
            // photo's aspect ratio at full width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The load always targets the view being returned, so a recycled row is pointed at its new
        // URL on every bind.
        new AQuery(mContext).id(imageView).image(mPaths.get(position));
        return imageView;
    }
}
