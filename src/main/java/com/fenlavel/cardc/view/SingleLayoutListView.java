/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView. The header is hidden with a
 * negative top padding. onTouchEvent turns a downward drag at the top into a pull of half the
 * finger's distance, and letting go at or past the header's height starts a refresh. onScroll
 * starts a load-more when the last position is visible, and the footer's text and visibility
 * follow the mCanLoadMore, mAutoLoadMore and mLoadingMore flags. mRefreshing and mLoadingMore
 * block repeated starts until the matching completion call clears them.
 */
package com.fenlavel.cardc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more. Its refresh header is list position 0, so the
 * first data row is position 1. Pulling the top of the list down past the header's height and
 * letting go calls OnRefreshListener.onRefresh; reaching the last row (or tapping the footer when
 * auto load-more is off) calls OnLoadMoreListener.onLoadMore. The caller ends each with
 * onRefreshComplete / onLoadMoreComplete.
 */
public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LinearLayout mHeadView;
    private final TextView mHeadText;
    private final TextView mFootView;
    private final int mHeadHeight;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mCanRefresh;
    /**
     * Load-more is on by default, while refresh stays off until setCanRefresh(true) is called.
     */
    private boolean mCanLoadMore = true;
    private boolean mAutoLoadMore = true;
    private boolean mMoveToFirstItemAfterRefresh;
    private boolean mDoRefreshOnUIChanged;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * -1 means no down position is known for the current gesture; it is set on down and reset on
     * up or cancel.
     */
    private float mDownY = -1;
    /**
     * The header's current pull in pixels, 0 when collapsed; only setHeadPull writes it.
     */
    private int mPull;

    public SingleLayoutListView(Context context) {
        this(context, null);
    }

    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50 dp in pixels, for example 100 px at a density of 2. Both the header row and the
        // footer row use this height, and it is also the pull needed to start a refresh.
        mHeadHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mHeadText = new TextView(context);
        mHeadText.setGravity(Gravity.CENTER);
        mHeadView = new LinearLayout(context);
        mHeadView.addView(mHeadText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeadHeight));
        setHeadPull(0);
        // Header and footer are added with no data object and cannot be selected.
        addHeaderView(mHeadView, null, false);

        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout foot = new LinearLayout(context);
        foot.addView(mFootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeadHeight));
        addFooterView(foot, null, false);
        updateFoot();
        // The list is its own scroll listener; a caller's setOnScrollListener would replace it and
        // stop automatic load-more.
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        updateFoot();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
        updateFoot();
    }

    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        mMoveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }

    /** When true, the list refreshes itself each time its size changes. */
    public void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged) {
        mDoRefreshOnUIChanged = doRefreshOnUIChanged;
    }

    /**
     * Collapses the header; with mMoveToFirstItemAfterRefresh set, setSelection(0) jumps to
     * position 0, which is the header.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        setHeadPull(0);
        if (mMoveToFirstItemAfterRefresh) {
            setSelection(0);
        }
    }

    public void onLoadMoreComplete() {
        mLoadingMore = false;
        // Restores the footer's idle text, and hides the footer if load-more was turned off during
        // the load.
        updateFoot();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With this option on, every size change starts a refresh, but only while refresh is
        // allowed and none is running.
        if (mDoRefreshOnUIChanged && mCanRefresh && !mRefreshing) {
            startRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Supplies a starting position when this method did not see the down, for example
                // when a child consumed it.
                if (mDownY < 0) {
                    mDownY = ev.getY();
                }
                // Pulling works only when the header is at the top of the list. Once mPull is
                // above 0 it continues even if the finger moves back above its starting point, so
                // the header can shrink back to 0.
                if (mCanRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mPull > 0 || ev.getY() > mDownY)) {
                    // The cancel is sent only once, on the move that starts the pull.
                    if (mPull == 0) {
                        // The list stops tracking this gesture while the header is pulled.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // The pull is half the drag distance and never negative; for example, with a
                    // 100 px header, a 240 px drag gives a pull of 120, so letting go would
                    // refresh.
                    setHeadPull((int) Math.max(0, (ev.getY() - mDownY) / 2));
                    if (mPull > 0) {
                        // Consumes the move so the list does not scroll while the header is being
                        // pulled; at a pull of 0 the move goes to the list as usual.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                if (!mRefreshing && mPull > 0) {
                    // A cancel never refreshes; like a short pull, it only collapses the header.
                    if (mPull >= mHeadHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        setHeadPull(0);
                    }
                    // Consuming the up keeps the list from also handling the end of the pull.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped when only the header and footer are present, so an empty list does not load;
        // startLoadMore ignores repeat calls while a load is running.
        if (mAutoLoadMore && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        // Holds the header fully open during the refresh; the text set by setHeadPull is replaced
        // on the next line.
        setHeadPull(mHeadHeight);
        mHeadText.setText("正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Ignored while load-more is disabled, a load is running or a refresh is running, so
        // repeated onScroll calls reach the listener only once per load.
        if (!mCanLoadMore || mLoadingMore || mRefreshing) {
            return;
        }
        mLoadingMore = true;
        updateFoot();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /** Shows pull pixels of the header; 0 hides it. */
    private void setHeadPull(int pull) {
        mPull = pull;
        // Top padding runs from -mHeadHeight (hidden) at a pull of 0 up to 0 (fully shown) at
        // mHeadHeight, and larger pulls are capped; for example, with a 100 px header, a pull of
        // 30 gives a padding of -70.
        mHeadView.setPadding(0, Math.min(pull, mHeadHeight) - mHeadHeight, 0, 0);
        // The text changes at exactly the pull at which letting go starts a refresh.
        mHeadText.setText(pull >= mHeadHeight ? "松开刷新" : "下拉刷新");
    }

    private void updateFoot() {
        mFootView.setText(mLoadingMore ? "正在加载..." : mAutoLoadMore ? "加载更多" : "点击加载更多");
        // The footer stays visible while loading, even if load-more was disabled in the meantime.
        mFootView.setVisibility(mCanLoadMore || mLoadingMore ? VISIBLE : GONE);
    }
}
