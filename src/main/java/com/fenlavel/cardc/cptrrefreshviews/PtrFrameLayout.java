/*
 * Builds pull-to-refresh and load-more on a SwipeRefreshLayout. A pull or performRefresh calls the
 * handler's onRefreshBegin, and the caller must end it with refreshComplete. On the first layout
 * that finds a RecyclerView child, a scroll listener is attached; reaching the bottom runs
 * startLoadMore, which checks the flags, shows the footer and calls the listener. loadMoreComplete
 * clears the busy flag, removes the footer and records whether more pages exist; the flags
 * mLoadingMore and mHasMore are shared by these steps.
 */
package com.fenlavel.cardc.cptrrefreshviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh frame around a RecyclerView. Pulling down (or performRefresh) starts a refresh
 * through the PtrDefaultHandler, ended by refreshComplete. With load-more enabled, scrolling the
 * list to its end shows a "加载中..." footer (when the adapter is a RecyclerAdapterWithHF) and calls
 * the OnLoadMoreListener, ended by loadMoreComplete.
 */
public class PtrFrameLayout extends SwipeRefreshLayout {

    private PtrDefaultHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * Starts true and changes only in loadMoreComplete; once false, load-more stays off until the
     * caller passes true again, for example after a refresh.
     */
    private boolean mHasMore = true;
    /**
     * Blocks a second loadMore while one is running; if loadMoreComplete is never called,
     * load-more never fires again.
     */
    private boolean mLoadingMore;
    private RecyclerView mRecyclerView;
    private TextView mFooter;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPtrHandler != null) {
                    mPtrHandler.onRefreshBegin(PtrFrameLayout.this);
                } else {
                    // Without a handler the spinner shown by the user's pull is hidden at once
                    // instead of turning forever.
                    setRefreshing(false);
                }
            }
        });
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** Starts a refresh as if pulled: shows the indicator and calls the handler, if one is set. */
    public void performRefresh() {
        // Without a handler nothing happens, not even the spinner.
        if (mPtrHandler != null) {
            setRefreshing(true);
            mPtrHandler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    /** Ends a load-more; hasMore false stops further load-more calls. */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        // The footer is removed whatever hasMore is; with hasMore false no footer returns later.
        RecyclerAdapterWithHF adapter = adapterWithHF();
        if (adapter != null) {
            adapter.setFooter(null);
        }
    }

    private RecyclerAdapterWithHF adapterWithHF() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof RecyclerAdapterWithHF) {
            return (RecyclerAdapterWithHF) mRecyclerView.getAdapter();
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The child search and the listener attachment happen once; later layouts return here.
        if (mRecyclerView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) child;
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // dy > 0 limits this to downward scrolls, and canScrollVertically(1) false
                        // means the list is at its end; a list too short to scroll never triggers
                        // load-more.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    private void startLoadMore() {
        // Refresh and load-more never overlap: no load-more starts while a refresh shows.
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || isRefreshing() || mOnLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        RecyclerAdapterWithHF adapter = adapterWithHF();
        if (adapter != null) {
            // The footer TextView is made once and reused, with 30 px of padding above and below.
            if (mFooter == null) {
                mFooter = new TextView(getContext());
                mFooter.setGravity(Gravity.CENTER);
                mFooter.setPadding(0, 30, 0, 30);
                mFooter.setText("加载中...");
            }
            // The footer is set before loadMore, so a listener that finishes at once still leaves
            // no footer behind.
            adapter.setFooter(mFooter);
        }
        mOnLoadMoreListener.loadMore();
    }
}
