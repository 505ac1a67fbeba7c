/*
 * Draws the normal TextView content first and then paints a filled red circle centred on the view,
 * so the circle is drawn over the text.
 */
package com.fenlavel.cardc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 一个有圆点的TextView
 */
public class CirclePoint extends TextView {
	private String s;

	public CirclePoint(Context context) {
		super(context);
	}

	public CirclePoint(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CirclePoint(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();

		// 绘制圆点
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		// The centre and radius use integer division. For a 30×20 view, the circle is centred at
		// (15, 10) with radius 10.
		canvas.drawCircle(width / 2, height / 2, (width / 3), paint);

		// 文字画笔设置（未绘制文字）
		paint.setAntiAlias(true);
		paint.reset();
		paint.setTextSize(13);
		paint.setColor(Color.WHITE);

		Canvas c = new Canvas();

	}

}
