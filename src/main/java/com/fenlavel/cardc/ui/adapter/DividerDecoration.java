/*
 * RecyclerView decoration for vertical lists. getItemOffsets reserves a gap under every item equal
 * to the divider's intrinsic height. onDraw then paints the theme's listDivider drawable into each
 * gap, spanning the list's width inside its left and right padding. Only children currently
 * attached are drawn.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider under every row of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerDecoration(Context context) {
        // Reads android:listDivider from the context's theme; the TypedArray is recycled once the
        // drawable is taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin. For example, a child ending at
            // 200px with a 4px margin gets its divider drawn from 204px.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The reserved height equals the drawn height, so each divider fills exactly the gap made
        // for it.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
