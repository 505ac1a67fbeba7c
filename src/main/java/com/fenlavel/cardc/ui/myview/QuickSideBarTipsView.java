package com.fenlavel.cardc.ui.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.R;

/**
 * Bubble beside QuickSideBarView that shows the letter being touched, level with it.
 */
public class QuickSideBarTipsView extends FrameLayout {

    private final TextView mTip;

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        mTip = new TextView(context);
        mTip.setGravity(Gravity.CENTER);
        mTip.setTextColor(Color.WHITE);
        mTip.setTextSize(24);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setShape(GradientDrawable.OVAL);
        bubble.setColor(ContextCompat.getColor(context, R.color.theme));
        mTip.setBackground(bubble);
        addView(mTip, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL));
    }

    /** Shows text with the bubble's centre at y (the letter's centre in the side bar). */
    public void setText(String text, int position, float y) {
        mTip.setText(text);
        mTip.setTranslationY(y - mTip.getLayoutParams().height / 2f);
    }
}
