/*
 * Reuses the whole capture-and-copy flow of PhotographActivity and overrides only its three hooks.
 * The camera records video into the video media store, and the copy is saved with an .mp4 suffix.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.common;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * 录像：调用系统相机录制视频，把视频存为本地文件，以 "url" 返回其路径；取消时不返回数据
 */
public class RecodeVideoActivity extends PhotographActivity {

    @Override
    protected String getCaptureAction() {
        return MediaStore.ACTION_VIDEO_CAPTURE;
    }

    @Override
    protected Uri getMediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String getFileSuffix() {
        return ".mp4";
    }
}
