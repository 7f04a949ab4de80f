// Stand-in for PictureSelector v2's entry point (com.github.LuckSiege:PictureSelector, not served):
// create(activity).openGallery(type)...forResult(code) opens the system picker (see
// PictureSelectionModel), and obtainMultipleResult turns the picker's result Intent into the
// LocalMedia list the caller reads. A content: Uri is copied into the app's cache dir so the
// caller gets a file path it can open as a File.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** 用来读取选择结果的 Context（obtainMultipleResult 只收到 Intent） */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return activity;
    }

    /**
     * 把系统相册返回的结果转换成 LocalMedia 列表
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toFilePath(uri);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                // Only cutPath is set, even though nothing was cropped. The library sets cutPath
                // just for cropped images and keeps the picked file in path.
                media.setCutPath(path);
                result.add(media);
            }
        }
        return result;
    }

    private static String toFilePath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content: picks need the context kept by create and are dropped without it. The library's
        // obtainMultipleResult instead reads a list from the Intent's extras and needs no context.
        if (appContext == null) {
            return null;
        }
        // content: 的图片复制到缓存目录，调用方拿到的是可以直接 new File 的路径
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_"
                + Math.abs(uri.hashCode()) + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "复制图片失败: " + uri, e);
            file.delete();
            return null;
        }
    }
}
