/*
 * Rounds the image's four corners to a 5dp radius by drawing it into an offscreen layer and then
 * erasing everything outside a rounded rectangle.
 */
package com.ad.hdic.touchmore.szxx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆角图片（课程封面）
 */
public class NiceImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path maskPath = new Path();
    private float cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A zero-sized view draws nothing, which also avoids saving an empty layer.
        if (width == 0 || height == 0) {
            return;
        }
        // 先画图片，再用圆角矩形遮罩裁掉四个角
        int layer = canvas.saveLayer(0, 0, width, height, null);
        // The image is drawn into the layer saved just above, so the erase below affects only the
        // image's pixels and not what was drawn under the view.
        super.onDraw(canvas);
        rect.set(0, 0, width, height);
        maskPath.reset();
        maskPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The inverse fill makes the path cover everything outside the rounded rectangle, and
        // DST_OUT clears those pixels; restoring the layer then composites the trimmed image onto
        // the canvas.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
