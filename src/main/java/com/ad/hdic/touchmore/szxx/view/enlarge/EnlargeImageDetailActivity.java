/*
 * Shows one image full screen with an entry animation that starts from the thumbnail's on-screen
 * rectangle, and lets the user save the image to the album. The intent supplies the image URL and
 * the thumbnail's screen position and size. Glide draws the image into the pinch view while a
 * DownloadPresenter fetches the same URL and hands the body back through onDownloadSuccess. The
 * save handler runs on a worker thread: it reads that body once into a cached byte array, decodes
 * it and passes the bitmap to AlbumUtil. Tapping the image finishes the activity, and the back key
 * is ignored.
 */
package com.ad.hdic.touchmore.szxx.view.enlarge;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DownloadPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IDownloadView;
import com.ad.hdic.touchmore.szxx.utils.AlbumUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;

import okhttp3.ResponseBody;

public class EnlargeImageDetailActivity extends Activity implements View.OnClickListener, EnlargeImageView.TransformListener, IDownloadView {
    @BindView(R.id.pic)
    PinchImageView imageView;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.tv_download_icon)
    TextView tvDownloadIcon;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private String imageUrl;
    /**
     * Duration in milliseconds shared by the background fade, the mask zoom and the matrix
     * animation.
     */
    private static final long ANIM_TIME = 200;
    private ObjectAnimator mBackgroundAnimator;
    private RectF mThumbMaskRect;
    private Matrix mThumbImageMatrix;
    private Context mContext;
    private DownloadPresenter downloadPresenter;
    /**
     * Set by onDownloadSuccess and read at most once, because an OkHttp body's stream can be
     * consumed only once.
     */
    private ResponseBody responseBody;
    /**
     * Bytes of the body, filled by the first save and reused by later saves under the activity's
     * lock.
     */
    private byte[] bys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_view);
        ButterKnife.bind(this);

        mContext = this;

        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");

        tvMore.setTypeface(iconfont);
        tvDownloadIcon.setTypeface(iconfont);

        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageUrl");
        // Missing extras default to 0, so the thumbnail rectangle then sits at the screen origin.
        final int mLocationX = intent.getIntExtra("locationX", 0);
        final int mLocationY = intent.getIntExtra("locationY", 0);
        final int mWidth = intent.getIntExtra("width", 0);
        final int mHeight = intent.getIntExtra("height", 0);


        // The download runs separately from the Glide load below, so saving works only after
        // onDownloadSuccess has stored the body.
        downloadPresenter = new DownloadPresenter(this, mContext);
        downloadPresenter.downloadFile(imageUrl);


        initData(imageUrl);

        setListener();

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDownload.setVisibility(View.VISIBLE);
            }
        });

        rlDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDownload.setVisibility(View.GONE);

                // Taken on the UI thread at tap time and passed to AlbumUtil together with the
                // bitmap.
                final String saveTime = System.currentTimeMillis() + "";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        try {
                            // Locking on the activity lets repeated taps share one read of the
                            // body; if the download has not finished, responseBody is null and the
                            // tap saves nothing.
                            synchronized (EnlargeImageDetailActivity.this) {
                                if (bys == null) {
                                    if (responseBody == null) {
                                        return;
                                    }
                                    bys = responseBody.bytes();
                                }
                            }
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bys, 0, bys.length);
                            AlbumUtil.saveBitmap(bitmap, saveTime, mContext);

                            // quitSafely() lets loop() return once pending messages are handled,
                            // so this thread ends after saving.
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        //播放入场动画
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, when getWidth, getHeight and
                // getGlobalVisibleRect return real values.
                imageView.setAlpha(1);
                //背景渐变动画
                mBackgroundAnimator = ObjectAnimator.ofFloat(background, "alpha", 0, 1);
                mBackgroundAnimator.setDuration(ANIM_TIME);
                mBackgroundAnimator.start();
                //计算缩略图所在的Rect
                Rect frameRect = new Rect();
                imageView.getGlobalVisibleRect(frameRect);
                Rect rect = new Rect();
                // Converts the thumbnail's screen position to view-local coordinates. For example,
                // locationY 400 with frame top 100 gives a top of 300.
                rect.left = mLocationX - frameRect.left;
                rect.top = mLocationY - frameRect.top;
                rect.right = rect.left + mWidth;
                rect.bottom = rect.top + mHeight;
                mThumbMaskRect = new RectF(rect);
                RectF maskRect = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
                // The mask is set to the thumbnail rectangle with duration 0, then grows to the
                // full view over ANIM_TIME.
                imageView.zoomMaskTo(mThumbMaskRect, 0);
                imageView.zoomMaskTo(maskRect, ANIM_TIME);
                //将缩略图下的FIT_XY，转换为FIT_CENTER下的矩阵变换
                RectF cropRectF = new RectF();
                // cropRectF is where the thumbnail image sat under FIT_XY, and fitCenterRect is
                // where an image of the same width and height sits under FIT_CENTER in the full
                // view; the matrix between them becomes the starting outer matrix.
                PinchImageView.MathUtils.calculateScaledRectInContainer(new RectF(rect), mWidth, mHeight, ImageView.ScaleType.FIT_XY, cropRectF);
                RectF fitCenterRect = new RectF();
                PinchImageView.MathUtils.calculateScaledRectInContainer(new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), mWidth, mHeight, ImageView.ScaleType.FIT_CENTER, fitCenterRect);
                mThumbImageMatrix = new Matrix();
                PinchImageView.MathUtils.calculateRectTranslateMatrix(fitCenterRect, cropRectF, mThumbImageMatrix);
                //播放层叠式过渡动画
                imageView.outerMatrixTo(mThumbImageMatrix, 0);
                // Together with the call above, this starts from the thumbnail matrix and animates
                // to identity, moving the image from the thumbnail's place to its centred
                // full-view place.
                imageView.outerMatrixTo(new Matrix(), ANIM_TIME);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        });

        // Replaces the listener registered in setListener, so a tap on the image finishes the
        // activity.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnlargeImageDetailActivity.this.finish();
            }
        });
    }

    private void initData(String url) {
        // Fit-centre scaling, an error drawable on failure, high priority, no animation and no
        // disk cache. thumbnail(0.1f) first shows the image at a tenth of its size until the full
        // load arrives.
        RequestOptions options = new RequestOptions().fitCenter()
                .error(R.mipmap.icon_block).priority(Priority.HIGH)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(this)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    private void setListener() {
        imageView.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        //返回键不做处理
    }

    @Override
    public void onClick(View v) {
        // Matches only the image view and forwards to onBackPressed, which is empty.
        if (v.getId() == imageView.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void onTransformComplete(int mode) {
        // Only mode 2 finishes the activity; other modes are ignored.
        if (mode == 2) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is closing, the default exit transition is replaced with none.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onDownloadSuccess(ResponseBody responseBody) {
        // Stored for the save handler; a later call replaces the body, but once bys is filled,
        // saves keep using those bytes.
        this.responseBody = responseBody;
    }

    @Override
    public void onDownloadError(String msg) {

    }
}
