package com.nortato.resourcecoach.util;

import android.content.res.Resources;

/**
 * This class used for device measures
 */
public class DeviceUtils {

    /**
     * Uses the system display density, not an activity's. At density 1.5, 3 dp gives 4.5, rounded
     * to 5 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
