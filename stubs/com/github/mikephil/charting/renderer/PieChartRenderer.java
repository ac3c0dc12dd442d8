// Stand-in for MPAndroidChart's PieChartRenderer (com.github.mikephil.charting, not served here):
// draws a PieChart's slices (sweeps scaled by the animation phase), the selected slice moved out,
// the hole with the centre text, and the values and entry labels where enabled.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws the pie data set as plain filled wedges whose start and sweep are scaled by the animator's
 * Y phase, redraws highlighted slices in a box widened by the selection shift, and then paints the
 * hole and the wrapped centre text on top. Unlike the library's renderer, it leaves out slice
 * spacing and does not draw into a cached bitmap.
 */
public class PieChartRenderer extends DataRenderer {

    protected PieChart mChart;
    protected Paint mHolePaint;
    protected TextPaint mCenterTextPaint;
    protected Paint mEntryLabelsPaint;
    private final Path mPath = new Path();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        IPieDataSet dataSet = mChart.getData().getDataSet();
        if (dataSet.getEntryCount() > 0) drawDataSet(c, dataSet);
    }

    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float[] drawAngles = mChart.getDrawAngles();
        float phase = mAnimator.getPhaseY();
        float rotation = mChart.getRotationAngle();
        float angle = 0f;
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            if (!mChart.needsHighlight(j)) {
                mRenderPaint.setColor(dataSet.getColor(j));
                drawSlice(c, mChart.getCircleBox(), rotation + angle * phase, drawAngles[j] * phase,
                        mRenderPaint);
            }
            angle += drawAngles[j];
        }
    }

    /** A wedge from the centre of the box, starting at startAngle (degrees, clockwise). */
    protected void drawSlice(Canvas c, RectF box, float startAngle, float sweepAngle, Paint paint) {
        if (sweepAngle <= 0f) return;
        mPath.reset();
        if (sweepAngle >= 360f) {
            mPath.addOval(box, Path.Direction.CW);
        } else {
            mPath.moveTo(box.centerX(), box.centerY());
            mPath.arcTo(box, startAngle, sweepAngle);
            mPath.close();
        }
        c.drawPath(mPath, paint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        IPieDataSet dataSet = mChart.getData().getDataSet();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phase = mAnimator.getPhaseY();
        float shift = dataSet.getSelectionShift();
        RectF box = new RectF(mChart.getCircleBox());
        box.inset(-shift, -shift);
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index < 0 || index >= drawAngles.length) continue;
            float start = absoluteAngles[index] - drawAngles[index];
            mHighlightPaint.setColor(dataSet.getColor(index));
            drawSlice(c, box, mChart.getRotationAngle() + start * phase, drawAngles[index] * phase,
                    mHighlightPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        drawCenterText(c);
    }

    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        mHolePaint.setColor(mChart.getHoleColor());
        // Only the solid hole is drawn here; the library's renderer also draws the translucent
        // ring set by the transparent circle radius.
        c.drawCircle(mChart.getCircleBox().centerX(), mChart.getCircleBox().centerY(),
                holeRadius(), mHolePaint);
    }

    private float holeRadius() {
        return mChart.isDrawHoleEnabled() ? mChart.getRadius() * mChart.getHoleRadius() / 100f : 0f;
    }

    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (text == null || text.length() == 0) return;
        float inner = holeRadius() > 0f ? holeRadius() : mChart.getRadius();
        int width = (int) Math.max(1f, inner * 2f * 0.9f);
        mCenterTextPaint.setColor(mChart.getCenterTextColor());
        mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
        Typeface typeface = mChart.getCenterTextTypeface();
        mCenterTextPaint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        c.save();
        c.translate(mChart.getCircleBox().centerX() - width / 2f,
                mChart.getCircleBox().centerY() - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
    }

    @Override
    public void drawValues(Canvas c) {
        IPieDataSet dataSet = mChart.getData().getDataSet();
        boolean drawValues = dataSet.isDrawValuesEnabled();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) return;
        float[] drawAngles = mChart.getDrawAngles();
        float phase = mAnimator.getPhaseY();
        float radius = mChart.getRadius();
        // Every value and label goes at a fixed point halfway between hole and rim, and the data
        // set's outside-slice value position is not read, unlike in the library.
        float labelRadius = holeRadius() + (radius - holeRadius()) / 2f;
        mValuePaint.setColor(dataSet.getValueTextColor());
        mValuePaint.setTextSize(dataSet.getValueTextSize());
        DecimalFormat format = valueFormat(mChart.getData().getYValueSum());
        float rotation = mChart.getRotationAngle();
        float angle = 0f;
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            double middle = Math.toRadians(rotation + (angle + drawAngles[j] / 2f) * phase);
            float x = mChart.getCircleBox().centerX() + labelRadius * (float) Math.cos(middle);
            float y = mChart.getCircleBox().centerY() + labelRadius * (float) Math.sin(middle);
            PieEntry entry = dataSet.getEntryForIndex(j);
            if (drawValues) {
                c.drawText(format.format(entry.getValue()), x, y, mValuePaint);
                y += mValuePaint.getTextSize();
            }
            if (drawLabels && entry.getLabel() != null) c.drawText(entry.getLabel(), x, y, mEntryLabelsPaint);
            angle += drawAngles[j];
        }
    }
}
