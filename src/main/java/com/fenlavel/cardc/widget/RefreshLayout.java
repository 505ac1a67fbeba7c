/*
 * Adds load-more to a SwipeRefreshLayout whose child is a ListView. The first layout finds that
 * list, sets this class as its scroll listener and builds the footer. onScroll then calls
 * setLoading(true) and the listener once the last row is in view. onScroll keeps firing while the
 * list sits at the bottom, so mLoading blocks repeat loads until the caller calls
 * setLoading(false).
 */
package com.fenlavel.cardc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout around a ListView that adds load-more: when the list is scrolled to its last
 * row, a "正在加载..." footer shows and OnLoadListener.onLoad is called; setLoading(false) ends it.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private ListView mListView;
    private TextView mFooter;
    private OnLoadListener mOnLoadListener;
    private boolean mLoading;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        // Before the first layout there is no list or footer yet, so only the flag is kept.
        if (mListView == null) {
            return;
        }
        if (loading) {
            // The false flag adds the footer as a non-selectable row.
            mListView.addFooterView(mFooter, null, false);
        } else {
            mListView.removeFooterView(mFooter);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs once; if several children are ListViews, the last one found is used.
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ListView) {
                    mListView = (ListView) child;
                    mListView.setOnScrollListener(this);
                    mFooter = new TextView(getContext());
                    mFooter.setGravity(Gravity.CENTER);
                    mFooter.setPadding(0, 30, 0, 30);
                    mFooter.setText("正在加载...");
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnLoadListener != null && !mLoading && !isRefreshing() && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount && view.canScrollVertically(-1)) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }
}
