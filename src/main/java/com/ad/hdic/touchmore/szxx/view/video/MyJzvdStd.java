/*
 * Passes both constructors straight to JzvdStd and adds no behaviour, so every playback feature
 * comes unchanged from that library class.
 */
package com.ad.hdic.touchmore.szxx.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 课程、新闻视频的播放器
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
