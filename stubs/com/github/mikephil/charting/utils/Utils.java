// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting, not served here): the dp to
// pixel conversion that chart sizes are given in, and the decimals values are shown with.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The decimals that show a number of this size with about two significant digits. */
    public static int getDecimals(float number) {
        if (number == 0f || Float.isInfinite(number) || Float.isNaN(number)) return 0;
        return Math.max(0, (int) Math.ceil(-Math.log10(Math.abs(number))) + 2);
    }
}
