package com.fenlavel.cardc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that centres its text together with its right-hand drawable, so the drawable sits
 * right after the text instead of at the view's right edge.
 */
public class DrawableRightCenterTextView extends TextView {

    public DrawableRightCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            float bodyWidth = getPaint().measureText(getText().toString())
                    + getCompoundDrawablePadding() + right.getIntrinsicWidth();
            int padding = (int) (getWidth() - bodyWidth);
            if (getPaddingRight() != padding) {
                setPadding(0, getPaddingTop(), padding, getPaddingBottom());
            }
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
