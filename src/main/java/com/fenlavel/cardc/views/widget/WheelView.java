/*
 * Draws a vertical picker from an AbstractWheelTextAdapter by drawing its item views directly
 * instead of adding them as children. The first item's measured height sets the row height for
 * every item, and when the height is not exact it also sets the view's own height to five rows.
 * onDraw places the current item in the middle row, shifted by mScrollOffset. onTouchEvent adds
 * finger movement to that offset and moves mCurrentItem each time the offset covers a whole row.
 * Item views are cached by index, and the cache is cleared when the adapter or the size changes.
 */
package com.fenlavel.cardc.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.views.widget.adapters.AbstractWheelTextAdapter;

/**
 * Vertical wheel showing five items of its adapter with the current one in the middle, under the
 * foreground drawable. Dragging turns it; on release it settles on the item nearest the middle.
 */
public class WheelView extends FrameLayout {

    private static final int VISIBLE_ITEMS = 5;
    /**
     * Item views by adapter index, each measured to the wheel's width; they are never added as
     * children, only drawn.
     */
    private final SparseArray<View> mItems = new SparseArray<>();
    private AbstractWheelTextAdapter mAdapter;
    private Drawable mForeground;
    private int mCurrentItem;
    private int mItemHeight;
    /**
     * How far in pixels the items have moved from rest; a positive value moves them down, toward
     * earlier indices.
     */
    private float mScrollOffset;
    private float mLastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout containers skip onDraw by default, and every item is painted in onDraw.
        setWillNotDraw(false);
    }

    public void setWheelForeground(int resource) {
        mForeground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        mItems.clear();
        // Resetting to 0 makes onMeasure read the row height again from the new adapter; until
        // then onDraw and onTouchEvent do nothing.
        mItemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        if (mAdapter != null && mAdapter.getItemsCount() > 0) {
            // Clamped to the adapter's range, so index 12 with 10 items becomes 9; clearing the
            // offset leaves the item centred at rest. The call is ignored when there is no adapter
            // or it is empty.
            mCurrentItem = Math.max(0, Math.min(mAdapter.getItemsCount() - 1, index));
            mScrollOffset = 0;
            invalidate();
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private View itemView(int index) {
        View view = mItems.get(index);
        if (view == null) {
            view = mAdapter.getItem(index, null, this);
            // Measured at the wheel's width, but at least 1 px so that a wheel not yet laid out
            // still gives a valid spec; the height is left unconstrained.
            int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY);
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Each item is laid out at the origin; onDraw moves it into place with a canvas
            // translation.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mItems.put(index, view);
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAdapter != null && mAdapter.getItemsCount() > 0 && mItemHeight == 0) {
            View first = mAdapter.getItem(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // At least 1, so the later divisions by mItemHeight can never divide by zero.
            mItemHeight = Math.max(1, first.getMeasuredHeight());
        }
        // For example, with 40 px rows a non-exact height becomes 200 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mItemHeight > 0) {
            setMeasuredDimension(getMeasuredWidth(), mItemHeight * VISIBLE_ITEMS);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached items were measured at the old width, so they are rebuilt on the next draw.
        mItems.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter == null || mItemHeight == 0) {
            return;
        }
        // Top of the middle row; for example, a height of 200 with 40 px rows gives 80.
        int centerTop = (getHeight() - mItemHeight) / 2;
        // Three rows on each side, one more than the two visible, so the row sliding in during a
        // drag is drawn as well.
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = mCurrentItem - range; i <= mCurrentItem + range; i++) {
            if (i < 0 || i >= mAdapter.getItemsCount()) {
                continue;
            }
            int save = canvas.save();
            canvas.translate(0, centerTop + (i - mCurrentItem) * mItemHeight + mScrollOffset);
            itemView(i).draw(canvas);
            canvas.restoreToCount(save);
        }
        if (mForeground != null) {
            mForeground.setBounds(0, centerTop, getWidth(), centerTop + mItemHeight);
            mForeground.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mItemHeight == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps parents such as a ScrollView from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Counts whole rows covered by the offset, truncated toward zero. For example, an
                // offset of 95 with 40 px rows gives 2 steps, so the target is the current index
                // minus 2, clamped. The offset then drops by the rows actually moved: 95 - 80 =
                // 15. At the first or last item the clamp leaves the offset unchanged.
                int steps = (int) (mScrollOffset / mItemHeight);
                if (steps != 0) {
                    int target = Math.max(0, Math.min(mAdapter.getItemsCount() - 1, mCurrentItem - steps));
                    mScrollOffset -= (mCurrentItem - target) * mItemHeight;
                    mCurrentItem = target;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds the remaining offset to the nearest row; for example, 25 px with 40 px
                // rows rounds 0.625 to 1, so the previous item becomes current. setCurrentItem
                // then clamps the index and sets the offset back to 0.
                setCurrentItem(mCurrentItem - Math.round(mScrollOffset / mItemHeight));
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
