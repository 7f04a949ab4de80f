/*
 * Takes a photo with an external camera app and returns it to the caller as a file path in this
 * app's cache. onCreate inserts an empty media-store entry and hands its Uri to the camera as the
 * output target. onActivityResult copies whichever Uri holds the result into a timestamped cache
 * file, puts the absolute path under "url", and then deletes the media-store entry on every path.
 * The pending Uri survives recreation through onSaveInstanceState. The three protected getters are
 * the hooks a subclass overrides to capture another media type.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.common;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.utils.FileUtils;
import com.ad.hdic.touchmore.szxx.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照：调用系统相机，把照片存为本地文件，以 "url" 返回其路径；取消时不返回数据
 */
public class PhotographActivity extends BaseActivity {
    private static final int REQUEST_CAPTURE = 1;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera has already been launched, so only the pending Uri is restored
        // and no second capture starts.
        if (savedInstanceState != null) {
            outputUri = savedInstanceState.getParcelable("outputUri");
            return;
        }
        Intent intent = new Intent(getCaptureAction());
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 相机应用写入媒体库中新建的条目，返回后再复制成本应用的文件
            outputUri = getContentResolver().insert(getMediaUri(), new ContentValues());
        }
        // This is null when no app handles the capture action or when the insert fails; the
        // activity then finishes without setting a result.
        if (outputUri == null) {
            Util.showToast(this, "无法打开相机！");
            finish();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Lets the camera app write into the media-store entry that this app created.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("outputUri", outputUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // 有的相机应用忽略 EXTRA_OUTPUT，把文件放在返回的 data 里
        Uri source = data != null && data.getData() != null ? data.getData() : outputUri;
        // On cancel or on a failed copy no result is set, so the caller receives RESULT_CANCELED
        // with no data.
        if (resultCode == RESULT_OK && source != null) {
            try {
                String path = copyToFile(source);
                Intent intent = new Intent();
                intent.putExtra("url", path);
                setResult(RESULT_OK, intent);
            } catch (IOException e) {
                Util.showToast(this, "保存文件失败！");
            }
        }
        // The entry is removed even when the camera returned its own Uri, because by now the
        // content has been copied or abandoned.
        if (outputUri != null) {
            getContentResolver().delete(outputUri, null, null);
        }
        finish();
    }

    private String copyToFile(Uri source) throws IOException {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, System.currentTimeMillis() + getFileSuffix());
        // The input is opened before the output file is created, so a null stream throws without
        // leaving an empty file behind.
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("no content");
        }
        OutputStream out = new FileOutputStream(file);
        try {
            FileUtils.copy(in, out);
        } finally {
            out.close();
            in.close();
        }
        return file.getAbsolutePath();
    }

    protected String getCaptureAction() {
        return MediaStore.ACTION_IMAGE_CAPTURE;
    }

    protected Uri getMediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    protected String getFileSuffix() {
        return ".jpg";
    }
}
