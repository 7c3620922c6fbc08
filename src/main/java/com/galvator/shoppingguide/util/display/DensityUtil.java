package com.galvator.shoppingguide.util.display;

import android.content.res.Resources;

/**
 * dp to pixels at the screen's density.
 */
public class DensityUtil {
    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
