// Stand-in for the PullToRefreshLayout library (com.jwenfeng.library.pulltorefresh), which no
// registry here serves: a FrameLayout around one scrolling child. A drag down from the child's top
// calls refresh(), a drag up at its bottom calls loadMore() (when allowed), until finishRefresh()
// or finishLoadMore() is called. No header or footer is drawn.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener mListener;
    private boolean mCanLoadMore = true;
    private boolean mBusy;
    private float mDownY;
    private final float mPullDistance;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        mBusy = false;
    }

    public void finishLoadMore() {
        mBusy = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        onPull(ev);
        return true;
    }

    /** Returns true once a pull has started a refresh or a load-more. */
    private boolean onPull(MotionEvent ev) {
        View child = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || mListener == null || child == null || mBusy) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        if (dy > mPullDistance && !child.canScrollVertically(-1)) {
            mBusy = true;
            mListener.refresh();
            return true;
        }
        if (dy < -mPullDistance && mCanLoadMore && !child.canScrollVertically(1)) {
            mBusy = true;
            mListener.loadMore();
            return true;
        }
        return false;
    }
}
