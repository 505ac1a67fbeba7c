/*
 * Draws a bar chart on a custom View. initData stores the values, labels and title and requests a
 * redraw, and onDraw scales every bar against the largest value it finds. In single mode only the
 * first array is drawn; otherwise each slot also gets a second bar beside the first.
 * getBarChartView() hands out the same View each time.
 */
package com.fenlavel.cardc.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 柱状图: 第一组数据(本车)逐项画柱, 非单组时并排画第二组(对比); 横轴标签取 options 的第 1 项起
 * (第 0 项为空), 柱顶标出数值。getBarChartView() 返回可加入布局的 View。
 */
public class BarChartView {
    private static final int COLOR_FIRST = Color.rgb(255, 102, 0);
    private static final int COLOR_SECOND = Color.rgb(153, 153, 153);

    private final boolean isSingleView;
    private final ChartView chartView;
    private double[] first = new double[0];
    private double[] second = new double[0];
    private List<String> options;
    private String title;

    public BarChartView(Context context, boolean isSingleView) {
        this.isSingleView = isSingleView;
        chartView = new ChartView(context);
        // Fixed height of 260 dp converted to pixels by display density, so it is 780 px at
        // density 3; the width fills the parent.
        int height = (int) (260 * context.getResources().getDisplayMetrics().density);
        chartView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * The arrays and list are stored by reference, not copied. first must be non-null, and so must
     * second unless the chart is single, because onDraw loops over them. invalidate() only
     * schedules onDraw.
     */
    public void initData(double[] first, double[] second, List<String> options, String title) {
        this.first = first;
        this.second = second;
        this.options = options;
        this.title = title;
        chartView.invalidate();
    }

    public View getBarChartView() {
        return chartView;
    }

    private class ChartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        ChartView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float text = 12 * density;
            float top = 3 * text;
            float bottom = getHeight() - 2 * text;
            float left = 2 * text;
            float right = getWidth() - text;
            paint.setTextSize(text);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.DKGRAY);
            if (title != null) {
                canvas.drawText(title, getWidth() / 2f, 1.5f * text, paint);
            }
            canvas.drawLine(left, bottom, right, bottom, paint);
            double max = 0;
            for (double v : first) {
                max = Math.max(max, v);
            }
            if (!isSingleView) {
                for (double v : second) {
                    max = Math.max(max, v);
                }
            }
            // Keeps the divisor above zero: if every value is 0 or less, max becomes 1, so drawBar
            // never divides by zero.
            if (max <= 0) {
                max = 1;
            }
            int count = first.length;
            // Math.max avoids dividing by zero slots when first is empty; in that case only the
            // title and axis are drawn.
            float slot = (right - left) / Math.max(count, 1);
            int bars = isSingleView ? 1 : 2;
            // Bars take 60% of a slot, split between one or two bars, and start 20% in. For a 300
            // px plot and 5 values, the slot is 60 px, each of two bars is 18 px wide, and the
            // pair spans 12 to 48 within the slot.
            float barWidth = slot * 0.6f / bars;
            for (int i = 0; i < count; i++) {
                float x = left + slot * i + slot * 0.2f;
                drawBar(canvas, x, barWidth, first[i], max, top, bottom, COLOR_FIRST);
                if (!isSingleView && i < second.length) {
                    drawBar(canvas, x + barWidth, barWidth, second[i], max, top, bottom, COLOR_SECOND);
                }
                if (options != null && i + 1 < options.size()) {
                    // drawBar left the paint in a bar colour, so it is reset before each label.
                    paint.setColor(Color.DKGRAY);
                    // The label for value i is options[i + 1]; if there are fewer options than
                    // values, the later bars stay unlabeled.
                    canvas.drawText(options.get(i + 1), left + slot * i + slot / 2, bottom + 1.5f * text, paint);
                }
            }
        }

        private void drawBar(Canvas canvas, float x, float width, double value, double max,
                             float top, float bottom, int color) {
            // Linear scale from the axis up to top: with bottom 500, top 108, value 50 and max
            // 100, y = 500 - 392 * 0.5 = 304.
            float y = (float) (bottom - (bottom - top) * value / max);
            paint.setColor(color);
            canvas.drawRect(x, y, x + width, bottom, paint);
            // The text comes from String.valueOf(double), so 50 shows as 50.0. Because alignment
            // is CENTER, it is centred over the bar, a third of the text size above it.
            canvas.drawText(String.valueOf(value), x + width / 2, y - paint.getTextSize() / 3, paint);
        }
    }
}
