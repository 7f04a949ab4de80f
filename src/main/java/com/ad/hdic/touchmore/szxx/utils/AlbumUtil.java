/*
 * Inserts a bitmap into the system image store, asks the media scanner to pick it up, and reports
 * success or failure with a toast.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 保存图片到系统相册
 */
public class AlbumUtil {

    /**
     * 写入系统相册并通知媒体库刷新，结果用 Toast 提示(调用线程需已 Looper.prepare())
     */
    public static void saveBitmap(Bitmap bitmap, String name, Context context) {
        if (bitmap == null) {
            Util.showToast(context, "图片保存失败");
            return;
        }
        String url = null;
        try {
            // insertImage returns null on failure, and a thrown exception is caught and leaves url
            // null, so both paths end in the failure toast.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url == null) {
            Util.showToast(context, "图片保存失败");
            return;
        }
        //通知相册更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
        Util.showToast(context, "图片已保存到相册");
    }
}
