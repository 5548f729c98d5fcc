package com.veldenix.TGVVeldenix.util;

import android.content.res.Resources;

public class UiUtil {

    /**
     * Converts dp to pixels with the screen density of the system resources.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
