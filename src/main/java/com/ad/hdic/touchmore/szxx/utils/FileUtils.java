/*
 * Writes images and copied videos into the app's fixed external folders from Constants, creating
 * the folder first when missing. Both savers print and swallow I/O errors, and always close their
 * streams through close, which tolerates null. copy moves bytes through an 8 KB buffer and leaves
 * closing to the caller.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 本地文件工具类
 */
public class FileUtils {

    /**
     * 把图片保存为 Constants.PATH_IMG + fileName + ".JPEG"
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Constants.PATH_IMG);
        if (!dir.exists()) {
            // If the folder can't be made, opening the output stream throws and the catch below
            // handles it.
            dir.mkdirs();
        }
        // An existing file with the same name is truncated and overwritten.
        File file = new File(dir, fileName + ".JPEG");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 把选中的视频复制到 Constants.PATH_VIDEO + fileName(fileName 已带扩展名)
     */
    public static void saveVideo(Context context, Uri uri, String fileName) {
        if (uri == null) {
            return;
        }
        File dir = new File(Constants.PATH_VIDEO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // A null stream returns before the output stream is opened, so no empty file is
            // created.
            if (in == null) {
                return;
            }
            out = new FileOutputStream(file);
            copy(in, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 把in的内容全部写入out，不关闭两者
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 only at end of stream; a short read writes just len bytes.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * 关闭流，忽略关闭时的错误
     */
    static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
