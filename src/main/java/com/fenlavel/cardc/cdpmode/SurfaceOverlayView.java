/*
 * Draws a mask that shades the whole screen except a centered card-shaped window, marks the
 * window's corners with white L-shaped brackets and writes a prompt above it. All geometry is
 * computed once in initView from the screen size given by ViewUtils rather than from the view's
 * measured size, so onDraw only reads those fields.
 */
package com.fenlavel.cardc.cdpmode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.utils.ViewUtils;

public class SurfaceOverlayView extends View {

    private Context mContext;

    private Paint mPaint;
    private Paint mWhitePaint;
    private Paint mTextPaint;

    private int mScreenWidth;
    private int mScreenHeight;
    private int mOverlayeWidth;
    private int mOverlayeHeight;
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;
    private int mLineWidth;
    private int mLineLength;

    public SurfaceOverlayView(Context context) {
        this(context, null);
    }

    public SurfaceOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurfaceOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(context.getResources().getColor(R.color.overlay));

        mWhitePaint = new Paint();
        mWhitePaint.setStyle(Paint.Style.FILL);
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setColor(context.getResources().getColor(R.color.white));

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setTextSize(ViewUtils.dp2px(mContext, 14));
        mTextPaint.setColor(context.getResources().getColor(R.color.white));
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mLineWidth = ViewUtils.dp2px(mContext, 3);
        // Brackets run ten stroke widths long, e.g. a 3dp stroke gives 30dp arms.
        mLineLength = mLineWidth * 10;

        mScreenWidth = ViewUtils.getScreenValue(mContext)[0];
        mScreenHeight = ViewUtils.getScreenValue(mContext)[1];
        // The window is three quarters of the screen width with a width-to-height ratio of 1.58;
        // on a 1080x1920 screen that is 810 wide and 512 high, giving left 135, top 704, right 945
        // and bottom 1216.
        mOverlayeWidth = mScreenWidth * 3 / 4;
        mOverlayeHeight = (int) (mOverlayeWidth / 1.58);
        mLeft = (mScreenWidth - mOverlayeWidth) / 2;
        mTop = (mScreenHeight - mOverlayeHeight) / 2;
        mRight = (mScreenWidth + mOverlayeWidth) / 2;
        mBottom = (mScreenHeight + mOverlayeHeight) / 2;
    }

    /**
     * The four shaded rectangles tile everything outside the window without overlapping: the left
     * strip spans the full height, the top strip runs from mLeft to the right edge, the right
     * strip runs from mTop down, and the bottom strip lies only between mLeft and mRight.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 左边
        canvas.drawRect(0, 0, mLeft, mScreenHeight, mPaint);
        // 顶部
        canvas.drawRect(mLeft, 0, mScreenWidth, mTop, mPaint);
        // 右边
        canvas.drawRect(mRight, mTop, mScreenWidth, mScreenHeight, mPaint);
        // 底部
        canvas.drawRect(mLeft, mBottom, mRight, mScreenHeight, mPaint);
        // 框角 左上
        canvas.drawRect(mLeft - mLineWidth, mTop - mLineWidth, mLeft, mTop - mLineWidth + mLineLength, mWhitePaint);
        // Each corner is two white bars that start one stroke width outside the window corner and
        // run mLineLength along each edge, so the bracket hugs the window without covering it.
        canvas.drawRect(mLeft - mLineWidth, mTop - mLineWidth, mLeft - mLineWidth + mLineLength, mTop, mWhitePaint);
        // 框角 右上
        canvas.drawRect(mRight + mLineWidth - mLineLength, mTop - mLineWidth, mRight + mLineWidth, mTop, mWhitePaint);
        canvas.drawRect(mRight, mTop - mLineWidth, mRight + mLineWidth, mTop - mLineWidth + mLineLength, mWhitePaint);
        // 框角 左下
        canvas.drawRect(mLeft - mLineWidth, mBottom + mLineWidth - mLineLength, mLeft, mBottom + mLineWidth, mWhitePaint);
        canvas.drawRect(mLeft - mLineWidth, mBottom, mLeft - mLineWidth + mLineLength, mBottom + mLineWidth, mWhitePaint);
        // 框角 右下
        canvas.drawRect(mRight + mLineWidth - mLineLength, mBottom, mRight + mLineWidth, mBottom + mLineWidth, mWhitePaint);
        canvas.drawRect(mRight, mBottom + mLineWidth - mLineLength, mRight + mLineWidth, mBottom + mLineWidth, mWhitePaint);
        // 提示语
        canvas.drawText("请将身份证正面放入框中", (mScreenWidth - getTextWidth(mTextPaint, "请将身份证正面放入框中")) / 2, mTop - ViewUtils.dp2px(mContext, 16), mTextPaint);
    }


    /**
     * 获取文本宽度
     */
    public static int getTextWidth(Paint paint, String str) {
        // Returns 0 for a null or empty string; otherwise adds each character's width rounded up
        // separately, so two characters of 10.2 each give 22 rather than 21.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }
}
