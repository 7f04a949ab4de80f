/*
 * Draws a drawable through two matrices: an inner one, rebuilt each draw, that fits the image
 * centred into the padded view, and the outer mOuterMatrix that gestures and animations change.
 * onTouchEvent feeds every event to a ScaleGestureDetector and a GestureDetector, which turn
 * pinches, drags and double taps into outer-matrix changes, while limitTranslate keeps a zoomed
 * image covering the view. onDraw applies inner then outer and can clip to mMask in view
 * coordinates. outerMatrixTo and zoomMaskTo animate those two states linearly, and MathUtils
 * computes rectangles and rect-to-rect matrices that callers can use as targets.
 */
package com.ad.hdic.touchmore.szxx.view.enlarge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动、双击放大的图片控件。
 * 图片先按FIT_CENTER放进控件，再叠加一个外部矩阵（缩放和平移）；还可以设置一个裁剪框只显示其中的部分。
 * 外部矩阵和裁剪框都可以动画过渡，用于从缩略图位置放大进入的效果。
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final long RESTORE_DURATION = 200;

    /**
     * 叠加在FIT_CENTER之上的变换
     */
    private final Matrix mOuterMatrix = new Matrix();
    /**
     * 裁剪框，为null时不裁剪
     */
    private RectF mMask;
    /**
     * At most one animator of each kind runs. A new request or a gesture cancels the running one
     * and nulls the field, and onTouchEvent reads that field to tell whether an animation is
     * active.
     */
    private ValueAnimator mMatrixAnimator;
    private ValueAnimator mMaskAnimator;

    /**
     * Reused by every onDraw so no matrix is allocated per frame.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mTempRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch takes over from any running animation so the two never write the matrix
                // at the same time.
                cancelMatrixAnimation();
                float scale = getOuterScale();
                float factor = detector.getScaleFactor();
                // 最大只放大到MAX_SCALE
                if (scale * factor > MAX_SCALE) {
                    // Clamps the factor so the product lands exactly on the limit. Example: scale
                    // 3 with factor 1.5 would give 4.5, so factor becomes 4/3 and the result is 4.
                    // There is no lower clamp here; onTouchEvent undoes shrinking below 1 on
                    // release.
                    factor = MAX_SCALE / scale;
                }
                // Scaling around the focus keeps the point between the fingers fixed on screen.
                mOuterMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and taps for
                // this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored during a pinch and whenever the image is not zoomed beyond
                // its fitted size.
                if (mScaleDetector.isInProgress() || getOuterScale() <= 1f) {
                    return false;
                }
                cancelMatrixAnimation();
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the image with the finger. limitTranslate then pulls any
                // edge back.
                mOuterMatrix.postTranslate(-distanceX, -distanceY);
                limitTranslate(mOuterMatrix);
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 双击：未放大时放大到2倍，否则还原
                Matrix end = new Matrix();
                // The 0.99 factor tolerates float error, so a scale of exactly 2 counts as zoomed.
                // The end matrix starts from identity, so zooming always gives 2x around the tap
                // point, and the other branch returns the image to its fitted state.
                if (getOuterScale() < DOUBLE_TAP_SCALE * 0.99f) {
                    end.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    limitTranslate(end);
                }
                outerMatrixTo(end, RESTORE_DURATION);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap becomes a normal click only after the double-tap window has passed.
                performClick();
                return true;
            }
        });
    }

    /**
     * 外部矩阵用duration毫秒过渡到end，duration为0时立即设置
     */
    public void outerMatrixTo(Matrix end, long duration) {
        cancelMatrixAnimation();
        if (end == null) {
            return;
        }
        if (duration <= 0) {
            mOuterMatrix.set(end);
            invalidate();
            return;
        }
        // Allocated once per animation and reused by every frame; values is the scratch output.
        final float[] startValues = new float[9];
        final float[] endValues = new float[9];
        final float[] values = new float[9];
        mOuterMatrix.getValues(startValues);
        end.getValues(endValues);
        mMatrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        mMatrixAnimator.setDuration(duration);
        mMatrixAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Each of the nine entries is interpolated on its own. Example: a scale going from
                // 1 to 2 reads 1.5 at fraction 0.5, and the translation entries move linearly
                // alongside it.
                for (int i = 0; i < 9; i++) {
                    values[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
                }
                mOuterMatrix.setValues(values);
                invalidate();
            }
        });
        mMatrixAnimator.start();
    }

    /**
     * 裁剪框用duration毫秒过渡到mask，duration为0时立即设置
     */
    public void zoomMaskTo(RectF mask, long duration) {
        if (mMaskAnimator != null) {
            mMaskAnimator.cancel();
            mMaskAnimator = null;
        }
        // A null target only cancels; it never clears an existing mask.
        if (mask == null) {
            return;
        }
        // Without a current mask the target becomes the mask at once, and any animation then
        // starts from that rectangle.
        if (duration <= 0 || mMask == null) {
            mMask = new RectF(mask);
            invalidate();
            if (duration <= 0) {
                return;
            }
        }
        // Copies keep the endpoints fixed even if the caller's rectangle changes later; mMask
        // itself is updated in place on each frame.
        final RectF start = new RectF(mMask);
        final RectF end = new RectF(mask);
        mMaskAnimator = ValueAnimator.ofFloat(0f, 1f);
        mMaskAnimator.setDuration(duration);
        mMaskAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                mMask.set(start.left + (end.left - start.left) * fraction,
                        start.top + (end.top - start.top) * fraction,
                        start.right + (end.right - start.right) * fraction,
                        start.bottom + (end.bottom - start.bottom) * fraction);
                invalidate();
            }
        });
        mMaskAnimator.start();
    }

    private void cancelMatrixAnimation() {
        if (mMatrixAnimator != null) {
            mMatrixAnimator.cancel();
            mMatrixAnimator = null;
        }
    }

    private float getOuterScale() {
        float[] values = new float[9];
        mOuterMatrix.getValues(values);
        // Only the X scale is read; every change made here scales X and Y equally, so this value
        // stands for the whole zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片按FIT_CENTER放进控件的矩阵，没有图片时返回false
     */
    private boolean getInnerMatrix(Matrix matrix) {
        Drawable drawable = getDrawable();
        // Returns false when there is nothing to fit: no drawable, a drawable without an intrinsic
        // size, or a view that is not laid out yet.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Example: a 1000x500 image in a 500x500 view without padding scales by 0.5 to 500x250 and
        // is shifted 125 down to centre it.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        return true;
    }

    /**
     * 放大后拖动时，图片边缘不离开控件边缘；图片比控件小的方向上居中
     */
    private void limitTranslate(Matrix outer) {
        Matrix matrix = new Matrix();
        if (!getInnerMatrix(matrix)) {
            return;
        }
        // Inner first, then outer, gives the image bounds as they appear in the view.
        matrix.postConcat(outer);
        Drawable drawable = getDrawable();
        mTempRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(mTempRect);
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        // Uses the full view size, not the padded area. Example on a 500 wide view: an image
        // spanning 20 to 1020 gets dx = -20 so its left edge meets the view's left edge; an image
        // 300 wide is centred wherever it was dragged.
        if (mTempRect.width() <= width) {
            dx = width / 2f - mTempRect.centerX();
        } else if (mTempRect.left > 0) {
            dx = -mTempRect.left;
        } else if (mTempRect.right < width) {
            dx = width - mTempRect.right;
        }
        if (mTempRect.height() <= height) {
            dy = height / 2f - mTempRect.centerY();
        } else if (mTempRect.top > 0) {
            dy = -mTempRect.top;
        } else if (mTempRect.bottom < height) {
            dy = height - mTempRect.bottom;
        }
        outer.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a double tap are recognised from the same
        // stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Skipped while an animation runs, so a release during a double-tap animation does not
        // restart it.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mMatrixAnimator == null && getOuterScale() < 1f) {
            // 缩得比原图小时松手还原
            outerMatrixTo(new Matrix(), RESTORE_DURATION);
        }
        // Always consuming keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Falls back to ImageView's own drawing when the inner matrix can't be built.
        if (!getInnerMatrix(mDrawMatrix)) {
            super.onDraw(canvas);
            return;
        }
        Drawable drawable = getDrawable();
        // Bounds use the intrinsic size because mDrawMatrix maps intrinsic image coordinates into
        // the view.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.postConcat(mOuterMatrix);
        int save = canvas.save();
        // The clip is set before the matrix, so mMask is in view coordinates and does not move or
        // scale with the image.
        if (mMask != null) {
            canvas.clipRect(mMask);
        }
        canvas.concat(mDrawMatrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels both animators so no update listener keeps invalidating a detached view.
        cancelMatrixAnimation();
        if (mMaskAnimator != null) {
            mMaskAnimator.cancel();
            mMaskAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 矩形计算工具
     */
    public static class MathUtils {

        /**
         * 计算宽高为srcWidth、srcHeight的图片按scaleType放进container后所占的矩形
         */
        public static void calculateScaledRectInContainer(RectF container, float srcWidth, float srcHeight,
                                                          ScaleType scaleType, RectF result) {
            if (container == null || result == null) {
                return;
            }
            // An invalid source size or FIT_XY fills the whole container.
            if (srcWidth <= 0 || srcHeight <= 0 || scaleType == ScaleType.FIT_XY) {
                result.set(container);
                return;
            }
            float containerWidth = container.width();
            float containerHeight = container.height();
            float scale;
            // Example: container 400x300, source 800x400. FIT_CENTER scale = min(0.5, 0.75) = 0.5,
            // giving 400x200 at top 50. CENTER_CROP scale = max = 0.75, giving 600x300 at left
            // -100. CENTER_INSIDE caps the scale at 1 so it never enlarges, and any other type,
            // including MATRIX, takes the fit scale.
            if (scaleType == ScaleType.CENTER) {
                scale = 1f;
            } else if (scaleType == ScaleType.CENTER_CROP) {
                scale = Math.max(containerWidth / srcWidth, containerHeight / srcHeight);
            } else if (scaleType == ScaleType.CENTER_INSIDE) {
                scale = Math.min(1f, Math.min(containerWidth / srcWidth, containerHeight / srcHeight));
            } else {
                scale = Math.min(containerWidth / srcWidth, containerHeight / srcHeight);
            }
            float width = srcWidth * scale;
            float height = srcHeight * scale;
            float left;
            float top;
            if (scaleType == ScaleType.FIT_START) {
                left = container.left;
                top = container.top;
            } else if (scaleType == ScaleType.FIT_END) {
                left = container.right - width;
                top = container.bottom - height;
            } else {
                left = container.centerX() - width / 2;
                top = container.centerY() - height / 2;
            }
            result.set(left, top, left + width, top + height);
        }

        /**
         * 计算把矩形from变成矩形to的矩阵
         */
        public static void calculateRectTranslateMatrix(RectF from, RectF to, Matrix result) {
            if (from == null || to == null || result == null) {
                return;
            }
            result.reset();
            // A zero-size source leaves result as identity instead of dividing by zero.
            if (from.width() == 0 || from.height() == 0) {
                return;
            }
            // Moves from's top-left corner to the origin, scales each axis separately, then moves
            // it to to's corner. Example: from (0,0,100,50) to (10,20,210,120) scales by 2 on both
            // axes and translates by (10,20).
            result.postTranslate(-from.left, -from.top);
            result.postScale(to.width() / from.width(), to.height() / from.height());
            result.postTranslate(to.left, to.top);
        }
    }
}
