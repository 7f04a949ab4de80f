/*
 * Converts a pixel size to sp using the display's scaledDensity, rounding to nearest.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;

/**
 * 尺寸换算工具类
 */
public class DensityUtils {

    /**
     * px 转 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncation rounds: 47px at scale 3.0 is 15.67, plus 0.5 gives 16.17,
        // so 16.
        return (int) (pxValue / fontScale + 0.5f);
    }
}
