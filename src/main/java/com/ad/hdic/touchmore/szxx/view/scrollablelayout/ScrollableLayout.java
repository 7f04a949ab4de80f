/*
 * Vertical layout whose first child is a header that scrolls away before the content below it
 * does. onMeasure records the header's height as maxY and measures the children against the view's
 * height plus maxY, while the view keeps the given height. scrollTo clamps every scroll to the
 * range 0 to maxY. shouldDrag decides in onInterceptTouchEvent or onTouchEvent when to take a
 * gesture; moves then scroll by the finger delta, and a fast release flings through the Scroller
 * and computeScroll. Downward drags wait, through the helper, until the current page's view is at
 * its top.
 */
package com.ad.hdic.touchmore.szxx.view.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 头部可吸顶的纵向布局：第一个子View是头部，其余子View（标签栏和ViewPager）在头部下方，
 * 高度按本View的高度计算。向上滑时先把头部滑走，头部完全滑走后（吸顶）由当前页的列表滚动；
 * 向下滑时当前页的列表回到顶部后再把头部拉回来。
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * 滚动回调，currentY为头部已滑走的距离，maxY为头部高度
     */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private OnScrollListener onScrollListener;

    /**
     * Header height plus its vertical margins; the largest allowed scrollY, and 0 when there is no
     * visible header.
     */
    private int maxY;
    private float downX;
    private float downY;
    /**
     * Y of the last handled move, used for the delta of each move while dragging.
     */
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    /**
     * 头部是否已完全滑走
     */
    public boolean isSticked() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        if (head != null && head.getVisibility() != GONE) {
            // Measured with an unspecified height so the header takes its natural height.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            LayoutParams lp = (LayoutParams) head.getLayoutParams();
            maxY = head.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        } else {
            maxY = 0;
        }
        // 内容按本View的高度加上头部高度测量，头部以下的内容正好占满一屏；本View只占给定的高度，多出的部分靠滚动显示
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        // A 1920 px high view with a 600 px header measures its children in 2520 px but keeps 1920
        // itself, so the scroll range is 0 to 600.
        setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
        // Clamps again when the header has become shorter since the last scroll.
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // The clamp also bounds flings and Scroller steps because they pass through here; the
        // listener is told on every call, even when the position did not change.
        int target = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, target);
        if (onScrollListener != null) {
            onScrollListener.onScroll(target, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                // A new touch stops a running fling, and the velocity tracker starts over for the
                // new gesture.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                obtainVelocityTracker().clear();
                mVelocityTracker.addMovement(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                obtainVelocityTracker().addMovement(ev);
                if (!dragging) {
                    dragging = shouldDrag(ev);
                    if (dragging) {
                        lastY = ev.getY();
                    }
                }
                // Returning true takes the gesture away from the children from this move on.
                return dragging;
            default:
                return dragging;
        }
    }

    /**
     * 纵向滑动超过阈值时：上滑且头部还没滑走，或下滑且头部没完全显示而当前页列表已在顶部，由本View滚动
     */
    private boolean shouldDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        // Up-swipes are taken while the header is not fully hidden; down-swipes only while part of
        // the header is hidden and the current page's view is at its top.
        if (dy < 0) {
            return !isSticked();
        }
        return getScrollY() > 0 && mHelper.isTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        obtainVelocityTracker().addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The move that starts a drag only resets lastY, so scrolling begins with the next
                // move.
                if (!dragging) {
                    dragging = shouldDrag(ev);
                    lastY = ev.getY();
                    return true;
                }
                // Moving the finger up 30 px gives delta 30 and raises scrollY by 30, hiding more
                // of the header.
                int delta = (int) (lastY - ev.getY());
                lastY = ev.getY();
                scrollTo(0, getScrollY() + delta);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity in pixels per second, capped at the system maximum; releases slower
                    // than the minimum fling speed start no fling.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        // Negated because an upward finger has negative velocity while scrollY
                        // must grow; the fling stays within 0 to maxY.
                        mScroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private VelocityTracker obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        return mVelocityTracker;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mVelocityTracker != null) {
            // The tracker is reused across gestures and returned to the pool only when the view
            // leaves the window.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }
}
