// Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting, not served here):
// draws each of a LineChart's data sets as a polyline in its colour (values scaled by the
// animation phase), a circle at each point, the selected x as a line, and the values above the
// points.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LineChartRenderer extends DataRenderer {

    /**
     * The cap is fixed at 100 entries in this stub. MPAndroidChart takes it from the chart's
     * setMaxVisibleValueCount and scales it by the zoom.
     */
    private static final int MAX_VISIBLE_VALUES = 100;

    protected LineChart mChart;
    private final Path mPath = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    protected float pixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        float min = mChart.getXChartMin();
        return content.left + (x - min) / (mChart.getXChartMax() - min) * content.width();
    }

    protected float pixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        float min = mChart.getYChartMin();
        return content.bottom - (y * mAnimator.getPhaseY() - min) / (mChart.getYChartMax() - min)
                * content.height();
    }

    @Override
    public void drawData(Canvas c) {
        for (LineDataSet set : mChart.getData().getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) mPath.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                else mPath.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(mPath, mRenderPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : mChart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY());
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // White is fixed here. MPAndroidChart fills the hole with the data set's
                    // circle hole colour, which defaults to white.
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(x, y, set.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (mChart.getData().getEntryCount() >= MAX_VISIBLE_VALUES) return;
        for (LineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            float reference = set.getEntryCount() < 2
                    ? Math.max(Math.abs(set.getYMin()), Math.abs(set.getYMax()))
                    : Math.abs(set.getYMax() - set.getYMin());
            DecimalFormat format = valueFormat(reference);
            float above = set.getCircleRadius() + Utils.convertDpToPixel(2f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                c.drawText(format.format(e.getY()), pixelX(e.getX()), pixelY(e.getY()) - above, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        RectF content = mViewPortHandler.getContentRect();
        // The colour is fixed here. MPAndroidChart uses the data set's highlight colour, which
        // defaults to this value. MPAndroidChart also draws a horizontal line through the selected
        // value, where this stub draws only the vertical one.
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (Highlight h : indices) {
            float x = pixelX(h.getX());
            c.drawLine(x, content.top, x, content.bottom, mHighlightPaint);
        }
    }
}
