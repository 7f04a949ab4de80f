/*
 * Applies the asset icon font to TextViews, loading it once and reusing it for every later call.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 字体图标工具类：给图标 TextView 设置 assets/iconfont.ttf
 */
public class FontUtil {

    private static final String FONT_PATH = "iconfont.ttf";
    private static Typeface octicons;

    public static void setOcticons(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(getOcticons(textView));
    }

    /**
     * Synchronized so only one caller loads the font; the first caller's view only supplies the
     * context whose assets are read.
     */
    private static synchronized Typeface getOcticons(TextView textView) {
        if (octicons == null) {
            octicons = Typeface.createFromAsset(textView.getContext().getApplicationContext().getAssets(), FONT_PATH);
        }
        return octicons;
    }
}
