// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting, not served here): the
// points of one line, with its line and circle colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    private int mCircleColor = Color.rgb(140, 234, 255);
    private boolean mDrawCircleHole = true;
    private float mLineWidth = Utils.convertDpToPixel(1f);
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private float mCircleHoleRadius = Utils.convertDpToPixel(2f);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    /** In pixels. */
    public float getLineWidth() {
        return mLineWidth;
    }

    /** In pixels. */
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** In pixels. */
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }
}
