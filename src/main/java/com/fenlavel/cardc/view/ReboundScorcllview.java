/*
 * Gives a ScrollView a rubber-band effect by moving its first child with translationY instead of
 * scrolling it. While the view cannot scroll further in the drag's direction, each move shifts the
 * child by half the finger's movement. On release or cancel, a 300 ms animation returns the child
 * to 0. dispatchTouchEvent records the down position, so moves have a starting point even when
 * onTouchEvent did not receive the down.
 */
package com.fenlavel.cardc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView whose content follows the finger at half speed when pulled past its top or bottom,
 * and springs back when released.
 */
public class ReboundScorcllview extends ScrollView {

    private float mLastY;

    public ReboundScorcllview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the platform's edge glow, so only the translation shows at the ends.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - mLastY;
                    mLastY = ev.getY();
                    float offset = content.getTranslationY();
                    // Testing the offset as well keeps these moves handled after the content has
                    // been pulled, so dragging back reduces the offset instead of scrolling. For
                    // example, with the content pulled down by 40, a finger move of 10 upward
                    // gives dy -10 and a new offset of 35.
                    boolean atTop = !canScrollVertically(-1) && (dy > 0 || offset > 0);
                    boolean atBottom = !canScrollVertically(1) && (dy < 0 || offset < 0);
                    if (atTop || atBottom) {
                        content.setTranslationY(offset + dy / 2);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (content.getTranslationY() != 0) {
                        content.animate().translationY(0).setDuration(300).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
