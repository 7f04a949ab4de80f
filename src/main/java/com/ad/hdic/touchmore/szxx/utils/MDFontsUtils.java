package com.ad.hdic.touchmore.szxx.utils;

import android.widget.TextView;

/**
 * 字体图标工具类(与 FontUtil 相同)
 */
public class MDFontsUtils {

    public static void setOcticons(TextView textView) {
        FontUtil.setOcticons(textView);
    }
}
