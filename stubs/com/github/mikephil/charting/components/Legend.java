// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served here): a row under
// the chart of colour squares and labels; spaces are in dp.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private final float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private float mFormToTextSpace = 5f;

    public float getFormSize() {
        return mFormSize;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }
}
