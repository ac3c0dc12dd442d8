// Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting, not served here): what a
// chart reads of a data set: its entries, label, colours and value text.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(T e);

    String getLabel();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);
}
