/*
 * Zooms the view itself by setting scaleX/scaleY from a ScaleGestureDetector, clamped between 1x
 * and MAX_SCALE. While the view is above 1x, it pans by moving translationX/Y with one-finger
 * drags. onTouchEvent feeds each event to the detector, then decides whether the parent may
 * intercept, then handles the drag. It consumes every event.
 */
package com.fenlavel.cardc.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms with two fingers (1x to 4x) and, while zoomed, pans with one finger. At 1x
 * it lets its parent (a ViewPager) take the swipe.
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;

    public PinchImageView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this step of the gesture and clamps the result;
                // at 3.5x a factor of 1.2 gives 4.2, which is cut to 4.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // At 1x any pan offset left over would show the unscaled image shifted, so it is
                // cleared.
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        boolean zoomed = getScaleX() > 1f;
        // Blocks interception while zoomed or while two fingers are down, so a pinch that starts
        // at 1x is not taken as a page swipe.
        getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // NaN marks a position dropped at pointer-up, so the first move after a finger
                // lifts only re-anchors instead of jumping.
                if (zoomed && event.getPointerCount() == 1 && !mScaleDetector.isInProgress() && !Float.isNaN(mLastX)) {
                    // Scaling about the centre pushes each side out by half the extra size; a
                    // 400-pixel-wide view at 2x may shift 200 pixels either way.
                    float maxX = getWidth() * (getScaleX() - 1) / 2;
                    float maxY = getHeight() * (getScaleY() - 1) / 2;
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + event.getRawX() - mLastX)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + event.getRawY() - mLastY)));
                }
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mLastX = Float.NaN;
                break;
        }
        return true;
    }
}
