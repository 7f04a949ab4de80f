/*
 * Shows a full-screen camera preview and decodes QR codes from its frames. onCreate builds the
 * views and limits the reader to QR codes in UTF-8. onResume starts a background decode thread and
 * opens the camera once the camera permission is granted. The preview begins when both the camera
 * and the surface exist, whichever comes second. Each preview frame goes to the decode thread one
 * at a time through onPreviewFrame and decodeFrame; a hit clears scanning and delivers the text to
 * handleResult on the main thread, after which a subclass calls restartPreview to scan again.
 * onPause closes the camera and stops the thread, so every resume starts afresh.
 */
package com.ad.hdic.touchmore.szxx.view.qrcodelib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码页面：相机预览加二维码识别。识别成功后在主线程调用handleResult，
 * 子类处理结果；结果为空时子类可调用restartPreview继续扫描。
 * 没有相机（打开失败）时页面照常显示，只是没有预览帧。
 */
public abstract class CaptureActivity extends FragmentActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code matched in onRequestPermissionsResult to tell the camera request apart from any
     * other request the activity makes.
     */
    private static final int REQUEST_CAMERA = 1;

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Set by the surface callbacks; openCamera starts the preview only when the surface already
     * exists, otherwise surfaceCreated does it.
     */
    private boolean hasSurface;
    /**
     * 已经申请过相机权限，不再重复申请
     */
    private boolean permissionRequested;
    /**
     * 正在扫描；识别成功后为false，restartPreview后恢复
     */
    private volatile boolean scanning = true;
    /**
     * 有一帧正在识别，识别完之前丢弃新的预览帧
     */
    private volatile boolean decoding;
    /**
     * Created in onResume and quit in onPause, so decodeHandler is null while paused and
     * onPreviewFrame drops frames then.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Carries decode results from the decode thread back to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every call to decodeFrame, which locks on it because decodeFrame is public and may
     * run on more than one thread.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restricting formats to QR_CODE means only the QR reader is tried on each frame, and
        // CHARACTER_SET tells it how to turn the code's bytes into text.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        multiFormatReader.setHints(hints);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The viewfinder overlay is added after the SurfaceView so it draws on top of the preview.
        root.addView(new ViewfinderView(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView tvBack = new TextView(this);
        tvBack.setText("\u2039");
        tvBack.setTextColor(Color.WHITE);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        tvBack.setGravity(Gravity.CENTER);
        tvBack.setContentDescription("返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Converts 50dp to pixels for the square back button; at density 3 this is 150 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        root.addView(tvBack, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
        setContentView(root);
        // Registering the callback last means surfaceCreated, which starts the preview, can only
        // come after the views exist.
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * 处理扫码结果，在主线程调用
     */
    protected abstract void handleResult(String content);

    /**
     * 继续扫描
     */
    public void restartPreview() {
        // Both flags are reset: scanning turns decoding back on, and clearing decoding drops any
        // stale in-flight marker so the next frame is accepted.
        scanning = true;
        decoding = false;
        if (camera != null) {
            try {
                // The callback is set again before startPreview so frames flow even if it had been
                // cleared; a RuntimeException from the camera is logged and leaves scanning on
                // with no frames.
                camera.setPreviewCallback(this);
                camera.startPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 识别一帧NV21（YUV）图像。识别出二维码时停止扫描，并在主线程调用handleResult
     *
     * @return 识别出的文字，没有识别出时为null
     */
    public String decodeFrame(byte[] yuv, int width, int height) {
        // Only the first width*height bytes (the luminance plane of NV21) are read, so shorter
        // arrays are rejected; a 1280x720 frame needs at least 921600 bytes.
        if (yuv == null || width <= 0 || height <= 0 || yuv.length < width * height) {
            return null;
        }
        Result rawResult = null;
        // Decoding holds the shared reader's lock, and reset in the finally block clears the
        // reader's state after every attempt, hit or miss, before the next frame uses it.
        synchronized (multiFormatReader) {
            // The crop rectangle is the whole frame, so a code anywhere in the image is found, not
            // only inside the drawn viewfinder.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            try {
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // 这一帧没有二维码
            } finally {
                multiFormatReader.reset();
            }
        }
        if (rawResult == null) {
            return null;
        }
        // Cleared before delivery so onPreviewFrame and already queued decode tasks ignore further
        // frames until restartPreview.
        scanning = false;
        final String text = rawResult.getText();
        // On the main thread handleResult runs at once; from the decode thread it is posted and
        // skipped if the activity is finishing by the time it runs. The text is returned in both
        // cases.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleResult(text);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        handleResult(text);
                    }
                }
            });
        }
        return text;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on every resume, paired with the quit in onPause.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // Without the permission it is requested only once per activity instance; after a refusal
        // the page stays without a preview and later resumes do not ask again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!permissionRequested) {
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        if (decodeThread != null) {
            // quit drops any queued decode task, which would then never clear decoding; resetting
            // the flag below keeps the next resume from ignoring every frame.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        decoding = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, as from a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "没有相机权限，无法扫码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openCamera() {
        // Reached from both onResume and the permission callback, so a second call returns here
        // instead of opening the camera twice.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open returns null when there is no back-facing camera and throws when the
            // camera cannot be opened; both cases end at the null check below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            // 没有相机：页面照常显示
            return;
        }
        try {
            // Rotates only the on-screen preview by 90 degrees for portrait; the data passed to
            // onPreviewFrame keeps the sensor orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only if the device lists it; a failure while setting
            // parameters is logged and the camera is used with its defaults.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // The display is set before the callback and startPreview, as the camera API requires;
            // an IOException from setPreviewDisplay leaves the preview stopped.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            try {
                // The callback is cleared before stopping and releasing, so no frame is delivered
                // for a released camera.
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames are dropped while a result is being handled, while another frame is still
        // decoding, while paused or with no camera, so at most one frame is queued at a time.
        if (!scanning || decoding || decodeHandler == null || cam == null) {
            return;
        }
        final Camera.Size size;
        try {
            // The preview size is read for each frame; if reading it throws or gives no size, the
            // frame is skipped and decoding stays false.
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        if (size == null) {
            return;
        }
        decoding = true;
        final int width = size.width;
        final int height = size.height;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                // scanning is checked again on the decode thread because a result may have been
                // found after this frame was queued; decoding is cleared either way so the next
                // frame can be taken.
                if (scanning) {
                    decodeFrame(data, width, height);
                }
                decoding = false;
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starting here covers the case where the camera opened before the surface existed.
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the camera itself is closed in onPause.
        hasSurface = false;
    }

    /**
     * 取景框：框外半透明遮罩、四角标记和提示文字
     */
    private static class ViewfinderView extends View {

        private final Paint maskPaint = new Paint();
        private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect frame = new Rect();
        /**
         * Screen density, used to turn the dp sizes of the corner marks and the hint text into
         * pixels.
         */
        private final float density;

        ViewfinderView(Context context) {
            super(context);
            density = getResources().getDisplayMetrics().density;
            maskPaint.setColor(Color.parseColor("#60000000"));
            cornerPaint.setColor(Color.parseColor("#409eff"));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(14 * density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // The frame is a centred square 65% of the shorter side; on a 1080x1920 view the side
            // is 702, left is 189 and top is 609.
            int side = (int) (Math.min(width, height) * 0.65f);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            frame.set(left, top, left + side, top + side);
            // Four rectangles cover the areas above, left of, right of and below the frame,
            // leaving the frame itself unmasked.
            canvas.drawRect(0, 0, width, frame.top, maskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
            canvas.drawRect(0, frame.bottom, width, height, maskPaint);
            float length = 20 * density;
            float thick = 3 * density;
            // Each corner is an L of two bars, 20dp long and 3dp thick, both starting at the
            // frame's corner point.
            canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
            canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
            canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
            canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
            canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
            canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
            canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
            canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
            // The hint is centred horizontally with its baseline 30dp below the frame.
            canvas.drawText("将二维码放入框内，即可自动扫描", width / 2f, frame.bottom + 30 * density, textPaint);
        }
    }
}
