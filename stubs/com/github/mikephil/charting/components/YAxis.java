// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served here): the value
// labels at one side of a line chart, in its text colour.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
