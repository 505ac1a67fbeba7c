package com.fenlavel.cardc.cptrrefreshviews;

/**
 * What a PtrFrameLayout does when a refresh starts, by a pull or by performRefresh.
 */
public abstract class PtrDefaultHandler {
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
