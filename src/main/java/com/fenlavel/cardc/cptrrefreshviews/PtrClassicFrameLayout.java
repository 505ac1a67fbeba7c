package com.fenlavel.cardc.cptrrefreshviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout with the standard pull-down indicator, as placed in layouts.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
