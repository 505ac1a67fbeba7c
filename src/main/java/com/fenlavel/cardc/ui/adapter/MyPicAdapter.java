/*
 * Shows a list of image URLs, one ImageView per row inflated from piclist, with rows recycled
 * through a ViewHolder in each view's tag. AQuery loads each non-empty URL into the row's image
 * view. A null or empty entry clears the view instead. The list is fixed at construction.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class MyPicAdapter extends BaseAdapter {
    private ArrayList<String> list = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;

    public MyPicAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        // The caller's list is stored as given; getCount calls size() on it, so a null list throws
        // there.
        this.list = list;
        inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        // The row count equals the number of URLs, including null or empty entries.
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
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = inflater.inflate(R.layout.piclist, null);

            holder.iv = (ImageView) contentView.findViewById(R.id.image_pic);
            holder.onclickLL = (LinearLayout) contentView.findViewById(R.id.onclickLL);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }


        String url = list.get(position);
        // A null or empty URL takes the clear branch, so a recycled row does not keep the previous
        // row's picture.
        if (url != null && !url.equals("")) {

            AQuery aq = new AQuery(contentView);
            aq.id(holder.iv).image(url);

        } else {
            new AQuery(contentView).id(holder.iv).clear();
        }

        return contentView;
    }

    /**
     * Caches the child views looked up at inflation so that recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView iv;
        LinearLayout onclickLL;
    }
}
