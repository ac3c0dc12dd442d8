// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served here): the labels
// above a line chart's data, in its text colour.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
