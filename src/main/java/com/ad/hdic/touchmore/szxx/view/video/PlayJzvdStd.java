/*
 * Another pass-through JzvdStd subclass: both constructors only call super, and no playback
 * behaviour is added or overridden here.
 */
package com.ad.hdic.touchmore.szxx.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 学员风采列表里的视频播放器
 */
public class PlayJzvdStd extends JzvdStd {

    public PlayJzvdStd(Context context) {
        super(context);
    }

    public PlayJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
