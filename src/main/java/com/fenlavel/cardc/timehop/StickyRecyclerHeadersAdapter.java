package com.fenlavel.cardc.timehop;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter side of StickyRecyclerHeadersDecoration: rows with the same header id share one header,
 * drawn above the first of them and pinned to the top while they scroll by. A negative id means
 * no header.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
