// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served here): the
// chart's description; it carries no text here, so nothing of it is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
