/*
 * getItemOffsets reserves a header's height above each section's first row, and onDrawOver paints
 * headers into those gaps after the rows are drawn, plus the pinned one at the top. Both obtain
 * views through getHeader, which builds, binds, measures and lays out one view per id and caches
 * it. startsSection finds section starts by comparing neighbouring ids, so adjacent rows of one
 * section must share an id.
 */
package com.fenlavel.cardc.timehop;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the adapter's section headers over a vertical RecyclerView: each header above the first
 * row of its section, and the current section's header pinned to the top, pushed up by the next
 * one. Header views are built once per header id; invalidateHeaders drops them after the data
 * changes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    // Keyed by header id, not by position: a header is bound with the first position that asked
    // for it and is reused unchanged until invalidateHeaders.
    private final Map<Long, View> mHeaderViews = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    public void invalidateHeaders() {
        // The next lookup rebuilds and rebinds each header; without this, old titles and heights
        // remain after the data changes.
        mHeaderViews.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || mAdapter.getHeaderId(position) < 0) {
                continue;
            }
            View header = getHeader(parent, position);
            float top;
            if (i == 0) {
                // The first visible child's header sits just above it but never above the top
                // edge: a child top of 30 with a 50-pixel header gives max(0, -20) = 0, so it is
                // pinned.
                top = Math.max(0, child.getTop() - header.getHeight());
                View next = findNextSectionStart(parent, position);
                if (next != null) {
                    // Keeps the pinned header clear of the next section's header, which spans
                    // next.getTop() - h to next.getTop(). With h = 50 and the next top at 80, top
                    // = min(0, 80 - 100) = -20, so it ends at 30, exactly where the next header
                    // begins.
                    top = Math.min(top, next.getTop() - header.getHeight() * 2);
                }
            } else if (startsSection(position)) {
                top = child.getTop() - header.getHeight();
            } else {
                continue;
            }
            int save = canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private View findNextSectionStart(RecyclerView parent, int firstPosition) {
        long id = mAdapter.getHeaderId(firstPosition);
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && mAdapter.getHeaderId(position) != id) {
                // A differing row that does not start a section, for example one with a negative
                // id, means there is no push-up.
                return startsSection(position) ? child : null;
            }
        }
        return null;
    }

    private boolean startsSection(int position) {
        long id = mAdapter.getHeaderId(position);
        // Ids [1, 1, 2, -1, 2] give section starts at positions 0, 2 and 4; a row with a negative
        // id never starts one.
        return id >= 0 && (position == 0 || mAdapter.getHeaderId(position - 1) != id);
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        View header = mHeaderViews.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Exact width inside the horizontal padding and unbounded height, so the header
            // chooses its own height.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            // Laid out at the origin because the view is never added to the RecyclerView;
            // onDrawOver places it with canvas.translate.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderViews.put(id, header);
        }
        return header;
    }
}
