/*
 * A horizontal GridLayoutManager with mSpanRow spans lays items out column by column. Each item is
 * one column wide, so mSpanColumn columns fill the view. PageAdapter pads the item count to whole
 * pages and remaps each grid position to a row-first data index. mScrollX sums the scroll deltas;
 * when scrolling stops, onScrollStateChanged rounds it to the nearest page, scrolls the rest of
 * the way and updates the indicator. setAdapter reads the page size and indicator as they are at
 * that moment, so setPageSize and setIndicator come first.
 */
package com.fenlavel.cardc.ui.myview.myRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Horizontal RecyclerView that shows its items in pages of rows x columns, filled row by row, and
 * snaps to whole pages; a PageIndicatorView follows the current page. Items come through a
 * PageAdapter whose CallBack creates, binds and handles clicks on them.
 */
public class PageRecyclerView extends RecyclerView {

    private int mSpanRow = 1;
    private int mSpanColumn = 1;
    private int mPageMargin;
    /**
     * Page count from the last setAdapter call; 0 when there is no adapter.
     */
    private int mTotalPage;
    private int mCurrentPage;
    /**
     * Running total of horizontal scroll in pixels since setAdapter reset it.
     */
    private int mScrollX;
    private PageIndicatorView mIndicatorView;

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are the grid's spans. Columns are not given to the layout manager; they come from
        // the item widths set in PageAdapter.
        setLayoutManager(new GridLayoutManager(context, mSpanRow, HORIZONTAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setIndicator(PageIndicatorView indicatorView) {
        mIndicatorView = indicatorView;
    }

    public void setPageSize(int spanRow, int spanColumn) {
        mSpanRow = Math.max(1, spanRow);
        mSpanColumn = Math.max(1, spanColumn);
        setLayoutManager(new GridLayoutManager(getContext(), mSpanRow, HORIZONTAL, false));
    }

    public void setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        mScrollX = 0;
        mCurrentPage = 0;
        int pageSize = mSpanRow * mSpanColumn;
        // Ceiling division: 7 items on 2 x 3 pages gives (7 + 5) / 6 = 2 pages.
        mTotalPage = adapter == null ? 0 : (adapter.getItemCount() + pageSize - 1) / pageSize;
        if (mIndicatorView != null) {
            mIndicatorView.initIndicator(mTotalPage);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mScrollX += dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getWidth() > 0) {
            // With a width of 1080 and mScrollX of 1700, 1.57 rounds to page 2, and another 460 px
            // of scroll lands on 2160. The clamp keeps the page within 0..mTotalPage-1, and at 0
            // when there are no pages.
            int page = Math.round((float) mScrollX / getWidth());
            page = Math.max(0, Math.min(mTotalPage - 1, page));
            if (mScrollX != page * getWidth()) {
                // The snapping scroll ends in another idle state, where mScrollX now matches the
                // page exactly and no further scroll starts.
                smoothScrollBy(page * getWidth() - mScrollX, 0);
            }
            if (page != mCurrentPage) {
                mCurrentPage = page;
                if (mIndicatorView != null) {
                    mIndicatorView.setSelectedPage(page);
                }
            }
        }
    }

    public interface CallBack {
        ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(ViewHolder holder, int position);

        void onItemClickListener(View view, int position);

        void onItemLongClickListener(View view, int position);
    }

    public class PageAdapter extends Adapter<ViewHolder> {

        private final List<?> mDataList;
        private final CallBack mCallBack;

        public PageAdapter(List<?> dataList, CallBack callBack) {
            mDataList = dataList;
            mCallBack = callBack;
        }

        /** Pads the last page with blank cells so every page is full. */
        @Override
        public int getItemCount() {
            int pageSize = mSpanRow * mSpanColumn;
            // Rounds up to whole pages: 7 items at 6 per page give 12 positions, the last 5 of
            // them blank.
            return (mDataList.size() + pageSize - 1) / pageSize * pageSize;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = mCallBack.onCreateViewHolder(parent, viewType);
            // One column's width inside the page margins, taken from this RecyclerView's current
            // width.
            holder.itemView.getLayoutParams().width = (getWidth() - mPageMargin * 2) / mSpanColumn;
            return holder;
        }

        /** Maps the grid's column-first position to the data's row-first index within a page. */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int pageSize = mSpanRow * mSpanColumn;
            int inPage = position % pageSize;
            int column = inPage / mSpanRow;
            // The grid fills each page column by column, while the data runs row by row. With 2
            // rows x 3 columns, position 7 has inPage 1, column 0 and row 1, so index = 6 + 1 x 3
            // + 0 = 9.
            final int index = position / pageSize * pageSize + inPage % mSpanRow * mSpanColumn + column;
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Only the first and last columns of a page carry the page margin, on their outer
            // side.
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).leftMargin = column == 0 ? mPageMargin : 0;
                ((MarginLayoutParams) params).rightMargin = column == mSpanColumn - 1 ? mPageMargin : 0;
            }
            // Padding cells keep their space but are hidden. They also drop any listeners a
            // recycled view carried from an earlier bind.
            if (index >= mDataList.size()) {
                holder.itemView.setVisibility(INVISIBLE);
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                return;
            }
            holder.itemView.setVisibility(VISIBLE);
            mCallBack.onBindViewHolder(holder, index);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onItemClickListener(v, index);
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mCallBack.onItemLongClickListener(v, index);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }
}
