// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served here): the
// data sets drawn as polylines with a circle at each point and its value, over grid lines, with
// value labels on the left and right axes and x labels on top, each in its component's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

public class LineChart extends Chart<LineData> {

    private static final int LABEL_COUNT = 6;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public float getXChartMin() {
        float min = mData.getXMin();
        return min == mData.getXMax() ? min - 1f : min;
    }

    public float getXChartMax() {
        float max = mData.getXMax();
        return max == mData.getXMin() ? max + 1f : max;
    }

    /** The lowest value less a tenth of the range, as room below the line. */
    public float getYChartMin() {
        float range = mData.getYMax() - mData.getYMin();
        return mData.getYMin() - (range == 0f ? 1f : range * 0.1f);
    }

    /** The highest value plus a tenth of the range, as room above the line. */
    public float getYChartMax() {
        float range = mData.getYMax() - mData.getYMin();
        return mData.getYMax() + (range == 0f ? 1f : range * 0.1f);
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Round steps (1, 2 or 5 times a power of ten) between min and max, about LABEL_COUNT of them. */
    private static float[] ticks(float min, float max) {
        double raw = (max - min) / (LABEL_COUNT - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] ticks = new float[Math.max(0, count)];
        for (int i = 0; i < ticks.length; i++) ticks[i] = (float) (first + step * i);
        return ticks;
    }

    private static DecimalFormat tickFormat(float[] ticks) {
        int digits = ticks.length < 2 ? 0
                : Math.max(0, (int) -Math.floor(Math.log10(ticks[1] - ticks[0]) + 1e-6));
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) pattern.append('.');
        for (int i = 0; i < digits; i++) pattern.append('0');
        return new DecimalFormat(pattern.toString());
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !hasEntries()) return 0f;
        setAxisPaint(axis);
        float[] ticks = ticks(getYChartMin(), getYChartMax());
        DecimalFormat format = tickFormat(ticks);
        float width = 0f;
        for (float tick : ticks) width = Math.max(width, mAxisPaint.measureText(format.format(tick)));
        return width + Utils.convertDpToPixel(4f);
    }

    private void setAxisPaint(ComponentBase axis) {
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTypeface(axis.getTypeface() != null ? axis.getTypeface() : Typeface.DEFAULT);
    }

    @Override
    protected float extraOffsetLeft() {
        return yLabelWidth(mAxisLeft);
    }

    @Override
    protected float extraOffsetRight() {
        return yLabelWidth(mAxisRight);
    }

    @Override
    protected float extraOffsetTop() {
        return mXAxis.isEnabled() && hasEntries() ? mXAxis.getTextSize() + Utils.convertDpToPixel(4f) : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasEntries()) drawAxes(canvas);
        super.onDraw(canvas);
    }

    private void drawAxes(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        // Grid colour and width are fixed in this stub, where MPAndroidChart takes them from each
        // axis's grid colour and grid line width.
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        float yMin = getYChartMin();
        float yMax = getYChartMax();
        float[] yTicks = ticks(yMin, yMax);
        DecimalFormat yFormat = tickFormat(yTicks);
        for (float tick : yTicks) {
            float y = content.bottom - (tick - yMin) / (yMax - yMin) * content.height();
            // These grid lines are drawn even when both Y axes are disabled, while MPAndroidChart
            // skips a disabled axis's grid and also honours its draw-grid-lines setting.
            canvas.drawLine(content.left, y, content.right, y, mGridPaint);
            String label = yFormat.format(tick);
            if (mAxisLeft.isEnabled()) {
                setAxisPaint(mAxisLeft);
                mAxisPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, content.left - Utils.convertDpToPixel(2f),
                        y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
            }
            if (mAxisRight.isEnabled()) {
                setAxisPaint(mAxisRight);
                mAxisPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, content.right + Utils.convertDpToPixel(2f),
                        y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
            }
        }
        float xMin = getXChartMin();
        float xMax = getXChartMax();
        float[] xTicks = ticks(xMin, xMax);
        DecimalFormat xFormat = tickFormat(xTicks);
        setAxisPaint(mXAxis);
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        for (float tick : xTicks) {
            float x = content.left + (tick - xMin) / (xMax - xMin) * content.width();
            // The X grid lines likewise ignore whether mXAxis is enabled, unlike MPAndroidChart,
            // which draws none for a disabled X axis.
            canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
            if (mXAxis.isEnabled()) {
                canvas.drawText(xFormat.format(tick), x, content.top - Utils.convertDpToPixel(4f), mAxisPaint);
            }
        }
    }
}
