/*
 * Fills a circle behind the layout's children, centred in the view, with a diameter equal to the
 * shorter side. The colour comes from a colour string, and until setColor is called the paint is
 * transparent, so nothing shows.
 */
package com.ad.hdic.touchmore.szxx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆形背景的RelativeLayout，背景色由setColor设置
 */
public class CircleRelativeLayout extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleRelativeLayout(Context context) {
        this(context, null);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroup默认不走onDraw
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);
    }

    /**
     * @param color 颜色值，如 "#409eff"
     */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so bad
        // input fails here, before any redraw.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 100×60 view the circle is centred at (50, 30) with radius 30; children are drawn
        // afterwards in dispatchDraw, so they sit on top of it.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        super.onDraw(canvas);
    }
}
