// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting, not served here): the
// slices of a pie, coloured in turn from its colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    private final float mShift = Utils.convertDpToPixel(12f);

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getSelectionShift() {
        return mShift;
    }
}
