/*
 * List adapter that builds a padded TextView for each string and keeps a single selected row in
 * selectedPos. getView picks each row's background from the selection. A row click updates
 * selectedPos, redraws the list so the old row loses its highlight, then tells the optional
 * listener. setTextSize and setSelectedPositionNoNotify change state without redrawing, so they
 * take effect on the next getView.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per string. The selected row shows selectedDrawable as its background, the others
 * normalDrawable; tapping a row selects it and tells the listener.
 */
public class TextAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;
    private final int selectedDrawable;
    private final int normalDrawable;
    /**
     * Stays 0 until setTextSize is called; getView applies it in sp on every bind.
     */
    private float textSize;
    /**
     * -1 matches no position, so every row starts with normalDrawable.
     */
    private int selectedPos = -1;
    private OnItemClickListener mOnItemClickListener;

    public TextAdapter(Context context, List<String> list, int selectedDrawable, int normalDrawable) {
        mContext = context;
        mList = list;
        this.selectedDrawable = selectedDrawable;
        this.normalDrawable = normalDrawable;
    }

    public void setTextSize(float tSize) {
        textSize = tSize;
    }

    /**
     * Marks the row as selected without redrawing the list.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            // Converts 12dp to pixels for the screen density, for example 36px at density 3.0.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Size, text and background are reset on every bind, because a recycled view still carries
        // the previous row's values.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setText(mList.get(position));
        view.setBackgroundResource(position == selectedPos ? selectedDrawable : normalDrawable);
        // A new listener is set on each bind, capturing this row's position and replacing a
        // recycled view's old one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = position;
                // The redraw is requested before the callback, so the listener already sees the
                // new selection.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
