/*
 * Recycles list-row views for adapters. get inflates a row and tags it with a new holder when
 * there is no view to reuse; otherwise it takes the holder from the recycled view's tag. getView
 * finds each child once by id and caches it in the holder, so later binds of the same row skip
 * findViewById.
 */
package com.fenlavel.cardc.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用列表项 ViewHolder: 复用 convertView, 缓存查找过的子 View
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is how get finds the holder again when the row comes back as convertView, so
        // the row's tag must not be replaced elsewhere.
        mConvertView.setTag(this);
    }

    /**
     * position is not used. convertView must come from this class with the same layoutId, or the
     * cast and the cached children will not match.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null result is stored too, but null counts as not cached, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong View type fails with a ClassCastException at
        // the caller's assignment.
        return (T) view;
    }
}
