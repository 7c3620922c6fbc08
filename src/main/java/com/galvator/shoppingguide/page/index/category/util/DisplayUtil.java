/*
 * Converts density-independent pixels to pixels by passing the call to DensityUtil.
 */
package com.galvator.shoppingguide.page.index.category.util;

import com.galvator.shoppingguide.util.display.DensityUtil;

public class DisplayUtil {
    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
