/*
 * Holds one dot child per page. initIndicator builds the dots, and setSelectedPage recolours them
 * as the pager settles on a page.
 */
package com.fenlavel.cardc.ui.myview.myRecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.R;

/**
 * Row of dots, one per page of a PageRecyclerView, with the current page's dot in the theme
 * colour. A single page shows no dots.
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
    }

    void initIndicator(int count) {
        removeAllViews();
        // With zero or one page the row stays empty, and setSelectedPage then has no children to
        // colour.
        if (count <= 1) {
            return;
        }
        // Dots are 6 dp square with half that as margin on every side, so neighbouring dots sit 6
        // dp apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
        setSelectedPage(0);
    }

    void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a new oval drawable on every call: theme colour for the given page,
            // light grey for the others. A page outside 0..count-1 leaves every dot grey.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? ContextCompat.getColor(getContext(), R.color.theme) : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
