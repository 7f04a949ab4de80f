package com.ad.hdic.touchmore.szxx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 进度条：宽远大于高时画成横向进度条，否则画成圆环。
 * 圆环的起点由方向决定：0 左，1 上，2 右，3 下。
 */
public class CBProgressBar extends View {

    private static final int COLOR_BACKGROUND = Color.parseColor("#e6e6e6");
    private static final int COLOR_PROGRESS = Color.parseColor("#409eff");

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int max = 100;
    private int progress;
    private int orientation;
    private int strokeWidth;

    public CBProgressBar(Context context) {
        this(context, null);
    }

    public CBProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        bgPaint.setColor(COLOR_BACKGROUND);
        progressPaint.setColor(COLOR_PROGRESS);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * 当前进度占比，限定在0到1之间；max不大于0时为0
     */
    private float ratio() {
        if (max <= 0) {
            return 0;
        }
        float ratio = (float) progress / max;
        return Math.max(0, Math.min(1, ratio));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (width > height * 2) {
            drawHorizontal(canvas, width, height);
        } else {
            drawRound(canvas, width, height);
        }
    }

    private void drawHorizontal(Canvas canvas, int width, int height) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;
        bgPaint.setStyle(Paint.Style.FILL);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        float progressWidth = width * ratio();
        if (progressWidth > 0) {
            progressPaint.setStyle(Paint.Style.FILL);
            rect.set(left, top, left + Math.max(progressWidth, height), top + height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }

    private void drawRound(Canvas canvas, int width, int height) {
        float stroke = Math.min(strokeWidth, Math.min(width, height) / 2f);
        float diameter = Math.min(width, height) - stroke;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        rect.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        canvas.drawArc(rect, 0, 360, false, bgPaint);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        canvas.drawArc(rect, startAngle(), 360 * ratio(), false, progressPaint);
    }

    private float startAngle() {
        switch (orientation) {
            case 1:
                return 270;
            case 2:
                return 0;
            case 3:
                return 90;
            default:
                return 180;
        }
    }
}
