/*
 * Draws a horizontal track with four evenly spaced ticks and a round thumb, and maps touches to a
 * step index from 0 to 3. While the finger is down, the thumb follows it freely through dragX. On
 * release the position rounds to the nearest tick, and the listener hears about it only if the
 * index changed. setDefaultPosition sets the index directly and always notifies, so a page that
 * needs that first callback must set the listener before calling it.
 */
package com.ad.hdic.touchmore.szxx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字体大小滑杆：一条横线上有若干档位，拖动或点击后停在最近的档位上并回调档位序号
 */
public class FontSizeView extends View {

    /**
     * 档位数，对应 0.875、1.0、1.125、1.25 四种字体缩放
     */
    private static final int STEP_COUNT = 4;
    /**
     * Index of the tick labelled as standard, and the position used before setDefaultPosition is
     * called.
     */
    private static final int STANDARD_POSITION = 1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Display density, used to turn every fixed dp size in this view into pixels.
     */
    private final float density;
    private OnChangeCallbackListener onChangeCallbackListener;
    private int currentPosition = STANDARD_POSITION;
    /**
     * 拖动中滑块的横坐标，不拖动时为-1
     */
    private float dragX = -1;

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#4a4a4a"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.parseColor("#cccccc"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(density);
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        this.onChangeCallbackListener = listener;
    }

    /**
     * 设置当前档位并回调一次，让页面按该档位显示预览文字
     */
    public void setDefaultPosition(int position) {
        // Out-of-range values are clamped, so 7 becomes 3 and -2 becomes 0; any drag in progress
        // is dropped so the thumb snaps to the tick.
        currentPosition = clamp(position);
        dragX = -1;
        invalidate();
        if (onChangeCallbackListener != null) {
            onChangeCallbackListener.onChangeListener(currentPosition);
        }
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(STEP_COUNT - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 70dp, limited by the parent's spec through resolveSize; the width
        // takes what the parent offers.
        int height = (int) (70 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float lineStart() {
        return getPaddingLeft() + 30 * density;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - 30 * density;
    }

    private float stepWidth() {
        // Four ticks leave three gaps; a 360px-wide view at density 2 with no padding gives a
        // track from 60 to 300 and a step of 80.
        return (lineEnd() - lineStart()) / (STEP_COUNT - 1);
    }

    private float lineY() {
        return getHeight() * 0.65f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = lineStart();
        float end = lineEnd();
        float y = lineY();
        float step = stepWidth();
        float tick = 5 * density;
        canvas.drawLine(start, y, end, y, linePaint);
        for (int i = 0; i < STEP_COUNT; i++) {
            float x = start + step * i;
            canvas.drawLine(x, y - tick, x, y + tick, linePaint);
        }
        // 档位文字：最小、标准、最大
        float textY = y - 15 * density;
        textPaint.setTextSize(14 * density);
        canvas.drawText("A", start, textY, textPaint);
        textPaint.setTextSize(16 * density);
        canvas.drawText("标准", start + step * STANDARD_POSITION, textY, textPaint);
        textPaint.setTextSize(22 * density);
        canvas.drawText("A", end, textY, textPaint);

        // A non-negative dragX means a drag is in progress, so the thumb follows the finger
        // instead of sitting on a tick.
        float thumbX = dragX >= 0 ? dragX : start + step * currentPosition;
        float radius = 11 * density;
        // White fill first, then the grey outline on the same circle, so the ring is drawn over
        // the fill.
        canvas.drawCircle(thumbX, y, radius, thumbPaint);
        canvas.drawCircle(thumbX, y, radius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The touch is clamped to the track ends, so the thumb never leaves the track even when
        // the finger moves past it.
        float x = Math.max(lineStart(), Math.min(lineEnd(), event.getX()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once the drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragX = -1;
                // Rounds to the nearest tick: on the 60..300 track above, releasing at 190 gives
                // (190 - 60) / 80 = 1.625, which rounds to 2.
                int position = clamp(Math.round((x - lineStart()) / stepWidth()));
                invalidate();
                if (position != currentPosition) {
                    currentPosition = position;
                    if (onChangeCallbackListener != null) {
                        onChangeCallbackListener.onChangeListener(position);
                    }
                }
                return true;
            // A cancelled gesture only drops the drag; the index stays as it was and the listener
            // is not called.
            case MotionEvent.ACTION_CANCEL:
                dragX = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
