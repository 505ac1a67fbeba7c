/*
 * Wraps another RecyclerView adapter and appends at most one footer row. Positions below the
 * wrapped count go to the wrapped adapter, and the next position is the footer while one is set.
 * Change notifications from the wrapped adapter are passed on with the same positions, which stay
 * valid because the footer always comes after all rows. setFooter is package-private and driven by
 * PtrFrameLayout.
 */
package com.fenlavel.cardc.cptrrefreshviews;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that shows a wrapped adapter's rows plus, while set, one footer view after them (the
 * load-more indicator of PtrFrameLayout). Changes notified on the wrapped adapter show here too.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Integer.MIN_VALUE marks the footer type; a wrapped adapter must not use this value for its
    // own rows, or they would get the footer holder.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter mAdapter;
    private View mFooter;

    public RecyclerAdapterWithHF(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Registered in the constructor and never unregistered, so the wrapped adapter keeps a
        // reference to this wrapper.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh rather than as a position change.
                notifyDataSetChanged();
            }
        });
    }

    void setFooter(View footer) {
        // Setting the same view again does nothing; a real change rebinds everything. Example: 20
        // rows plus a footer give a count of 21, and setFooter(null) brings it back to 20.
        if (mFooter != footer) {
            mFooter = footer;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (mFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mAdapter.getItemCount() ? mAdapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A view may have only one parent, so the footer is taken out of any earlier holder's
            // list before it is wrapped again.
            if (mFooter.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooter.getParent()).removeView(mFooter);
            }
            // RecyclerView rows need RecyclerView.LayoutParams; the footer spans the full width.
            mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(mFooter) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind, so only wrapped positions reach the inner adapter.
        if (position < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }
}
