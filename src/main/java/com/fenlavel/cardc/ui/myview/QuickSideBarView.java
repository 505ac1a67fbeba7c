/*
 * Draws the letters as equal-height rows across the view's height, the chosen row in the theme
 * colour and the rest in dark grey. onTouchEvent maps the finger's y to a row. It tells the
 * listener when a touch starts, on each change of row, and on release. mChoose is shared by
 * drawing and touch handling and holds the highlighted row, or -1 for none.
 */
package com.fenlavel.cardc.ui.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.interfaces.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of letters. Touching or sliding over it reports the letter under the finger,
 * its index and its centre y to the listener, and reports when the touch starts and ends.
 */
public class QuickSideBarView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mLetters = new ArrayList<>();
    private OnQuickSideBarTouchListener mListener;
    private int mChoose = -1;

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        mLetters = letters;
        mChoose = -1;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Zero for an empty list, and onTouchEvent returns before dividing by it. For example, a
        // height of 520 px with 26 letters gives rows 20 px tall.
        return mLetters.isEmpty() ? 0 : (float) getHeight() / mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? ContextCompat.getColor(getContext(), R.color.theme) : Color.DKGRAY);
            // ascent is negative, so subtracting the mean of ascent and descent puts the middle of
            // the glyph on the row centre.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        // With 20 px rows, y = 45 gives row 2. The clamp keeps a finger dragged above or below the
        // view on the first or last letter.
        int index = (int) (event.getY() / itemHeight());
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (event.getAction() == MotionEvent.ACTION_DOWN && mListener != null) {
                    mListener.onLetterTouching(true);
                }
                // Reports only on a change of row, so sliding within one letter sends a single
                // callback. The y passed is the row centre, which is 50 for row 2 above.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(mLetters.get(index), index, itemHeight() * index + itemHeight() / 2);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset to -1 so that the next ACTION_DOWN always counts as a change and reports
                // its letter, even when it is the same one.
                mChoose = -1;
                if (mListener != null) {
                    mListener.onLetterTouching(false);
                }
                invalidate();
                break;
        }
        // Returning true keeps the MOVE and UP events of this gesture coming to this view.
        return true;
    }
}
