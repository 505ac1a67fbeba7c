package com.fenlavel.cardc.cptrrefreshviews;

/**
 * Called by PtrFrameLayout when its list has been scrolled to the end and load-more is enabled.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
