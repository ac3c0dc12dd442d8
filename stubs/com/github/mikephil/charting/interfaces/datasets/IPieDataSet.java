// Stand-in for MPAndroidChart's IPieDataSet (com.github.mikephil.charting, not served here): a pie's
// data set, with how far a selected slice moves out.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    /** In pixels. */
    float getSelectionShift();
}
