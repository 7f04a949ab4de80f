/*
 * Container for pull-to-refresh and pull-to-load that gathers its inflated children into one
 * content block, with a header bar above it and a footer bar below it, both laid out outside the
 * padded area. The view's own scroll offset reveals them: a negative scrollY shows the header and
 * a positive one shows the footer. Touches pass through onInterceptTouchEvent and
 * startPullIfNeeded to choose a direction, onTouchEvent follows the finger at half distance, and
 * release either enters a refreshing state and calls the subclass's notify method or animates
 * back. state goes from idle to pulling to refreshing, and back to idle only through finishRefresh
 * or finishLoadMore.
 */
package com.ad.hdic.touchmore.szxx.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayDeque;

/**
 * 下拉刷新、上拉加载的容器的共同部分。
 * 布局里写的子View在加载完成后被放进一个同方向的LinearLayout，占满本View；
 * 头部在它上方、底部在它下方，拉动时整体滚动露出头部或底部。
 * 子类决定何时可以拉动，以及松开后通知谁。
 */
public abstract class PullLayout extends LinearLayout {

    /**
     * Only IDLE accepts a new pull; the two PULL states mean a finger is dragging; the two
     * REFRESHING states hold a bar open until the matching finish call.
     */
    protected static final int STATE_IDLE = 0;
    private static final int STATE_PULL_HEADER = 1;
    private static final int STATE_PULL_FOOTER = 2;
    private static final int STATE_HEADER_REFRESHING = 3;
    private static final int STATE_FOOTER_REFRESHING = 4;

    private final LinearLayout headerView;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final LinearLayout footerView;
    protected final TextView footerText;
    private final ProgressBar footerProgress;
    private LinearLayout contentView;

    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final Scroller scroller;

    protected int state = STATE_IDLE;
    /**
     * 已到最后一页：上拉不再加载
     */
    protected boolean noMore;
    /**
     * Position of the latest ACTION_DOWN, used by startPullIfNeeded to measure slop and direction.
     */
    private float downX;
    private float downY;
    /**
     * Finger Y when a pull begins; pull distance is measured from here, so the slop travelled
     * before the pull started is not counted.
     */
    private float startY;

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // These heights are also the pull distances needed to trigger a refresh or a load.
        headerHeight = dp(60);
        footerHeight = dp(50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);

        headerView = createBar(context);
        // The casts rely on createBar adding the progress bar first and the text second.
        headerProgress = (ProgressBar) headerView.getChildAt(0);
        headerText = (TextView) headerView.getChildAt(1);
        headerText.setText("下拉刷新");
        footerView = createBar(context);
        footerProgress = (ProgressBar) footerView.getChildAt(0);
        footerText = (TextView) footerView.getChildAt(1);
        footerText.setText("上拉加载更多");
    }

    /**
     * 除了空闲、内容已到顶之外，能否下拉刷新
     */
    protected abstract boolean refreshEnabled();

    /**
     * 除了空闲、内容已到底之外，能否上拉加载
     */
    protected abstract boolean loadMoreEnabled();

    /**
     * 开始刷新，通知使用者
     */
    protected abstract void notifyRefresh();

    /**
     * 开始加载更多，通知使用者
     */
    protected abstract void notifyLoadMore();

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private LinearLayout createBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(10);
        bar.addView(progressBar, progressParams);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#9b9b9b"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的子View移进内容容器，保留它们原来的排列方式
        contentView = new LinearLayout(getContext());
        contentView.setOrientation(getOrientation());
        // Always taking index 0 moves every child in its original order, and each keeps its layout
        // params.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeViewAt(0);
            contentView.addView(child, params);
        }
        // After this the view has exactly three children, in the order header, content, footer.
        addView(headerView);
        addView(contentView);
        addView(footerView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before onFinishInflate has run, contentView is null and normal LinearLayout measuring is
        // used.
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int widthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        // With an exact height the content fills the inner area; otherwise the content is measured
        // against the available height and the view wraps it, e.g. content of 400 px with 10 px
        // padding top and bottom gives 420.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            contentView.measure(widthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        } else {
            int mode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
            contentView.measure(widthSpec, MeasureSpec.makeMeasureSpec(innerHeight, mode));
            height = contentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        // Header and footer get fixed heights but are not added to the measured height, since they
        // sit outside the visible area.
        headerView.measure(widthSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footerView.measure(widthSpec, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (contentView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + contentView.getMeasuredWidth();
        int bottom = top + contentView.getMeasuredHeight();
        // The header ends at the top padding edge and the footer starts at the content's bottom,
        // so both stay hidden until the view scrolls.
        headerView.layout(left, top - headerHeight, right, top);
        contentView.layout(left, top, right, bottom);
        footerView.layout(left, bottom, right, bottom + footerHeight);
    }

    /**
     * 刷新结束，收起头部
     */
    protected void finishRefresh() {
        // Idle is also accepted, so a late or repeated call just resets the header; during a
        // footer pull or load it does nothing.
        if (state == STATE_HEADER_REFRESHING || state == STATE_IDLE) {
            state = STATE_IDLE;
            headerProgress.setVisibility(GONE);
            headerText.setText("下拉刷新");
            smoothScrollTo(0);
        }
    }

    /**
     * 加载更多结束，收起底部，底部显示text
     */
    protected void finishLoadMore(String text) {
        // The given text stays in the footer after it closes until a later pull changes it; while
        // noMore is set, pulls leave it unchanged.
        if (state == STATE_FOOTER_REFRESHING || state == STATE_IDLE) {
            state = STATE_IDLE;
            footerProgress.setVisibility(GONE);
            footerText.setText(text);
            smoothScrollTo(0);
        }
    }

    protected void startLoadMore() {
        // Sets the footer state without checking the current one, holds the footer fully open at
        // footerHeight, then calls notifyLoadMore.
        state = STATE_FOOTER_REFRESHING;
        footerProgress.setVisibility(VISIBLE);
        footerText.setText("正在加载...");
        smoothScrollTo(footerHeight);
        notifyLoadMore();
    }

    private boolean canPullDown() {
        // Direction -1 asks whether the target can still scroll up; if it cannot, it is at its
        // top. With no scrollable target a pull is always allowed.
        return state == STATE_IDLE && refreshEnabled() && !canTargetScroll(-1);
    }

    private boolean canPullUp() {
        return state == STATE_IDLE && loadMoreEnabled() && !canTargetScroll(1);
    }

    /**
     * 内容里第一个可滚动的View能否再朝该方向滚动
     */
    private boolean canTargetScroll(int direction) {
        View target = findScrollableTarget(true);
        return target != null && target.canScrollVertically(direction);
    }

    /**
     * 内容里第一个可滚动的View（列表、RecyclerView、ScrollView、WebView）
     *
     * @param visibleOnly 只找可见的
     */
    protected View findScrollableTarget(boolean visibleOnly) {
        // Before onFinishInflate there is no content, so nothing is found.
        if (contentView == null) {
            return null;
        }
        // Breadth-first, so the shallowest matching view wins; with visibleOnly a hidden view's
        // whole subtree is skipped because its children are never queued.
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(contentView);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (visibleOnly && view.getVisibility() != VISIBLE) {
                continue;
            }
            if (view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof RecyclerView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    /**
     * 手指移动时判断是否开始拉动头部或底部
     */
    private boolean startPullIfNeeded(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        // The move must exceed the touch slop and be more vertical than horizontal; with a slop of
        // 16, dy 30 and dx 10 qualifies, while dy 30 and dx 40 does not.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            state = STATE_PULL_HEADER;
        } else if (dy < 0 && canPullUp()) {
            state = STATE_PULL_FOOTER;
        } else {
            return false;
        }
        // Stops any running settle animation so it does not fight the finger-driven scrollTo
        // calls.
        scroller.forceFinished(true);
        startY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once a pull is under way, every later move is intercepted so the child stops
                // receiving it.
                if (state == STATE_PULL_HEADER || state == STATE_PULL_FOOTER) {
                    return true;
                }
                return startPullIfNeeded(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Returning true on down keeps the following moves coming here when no child took
                // the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_PULL_HEADER && state != STATE_PULL_FOOTER) {
                    // Still watches for a pull start when touches reach this view directly.
                    startPullIfNeeded(ev);
                    return true;
                }
                // 拉动距离减半，手感有阻力
                float offset = (ev.getY() - startY) / 2;
                if (state == STATE_PULL_HEADER) {
                    // Negative offsets clamp to 0, so moving back above the start just closes the
                    // header; a finger 240 px below startY gives offset 120 and scrollY -120.
                    int distance = (int) Math.max(0, offset);
                    scrollTo(0, -distance);
                    headerText.setText(distance >= headerHeight ? "松开刷新" : "下拉刷新");
                } else {
                    // The footer uses the opposite sign: moving up 240 px gives distance 120 and
                    // scrollY 120.
                    int distance = (int) Math.max(0, -offset);
                    scrollTo(0, distance);
                    // While noMore is set, the footer keeps the text finishLoadMore gave it.
                    if (!noMore) {
                        footerText.setText(distance >= footerHeight ? "松开加载更多" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is handled like a release, so the bar either triggers or settles back.
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == STATE_PULL_HEADER) {
            // The trigger uses the actual scroll offset, which is half the finger travel; with
            // headerHeight 180 px a 400 px pull gives 200 and starts a refresh, and the view
            // settles to show exactly the header.
            if (-getScrollY() >= headerHeight) {
                state = STATE_HEADER_REFRESHING;
                headerProgress.setVisibility(VISIBLE);
                headerText.setText("正在刷新...");
                smoothScrollTo(-headerHeight);
                notifyRefresh();
            } else {
                state = STATE_IDLE;
                smoothScrollTo(0);
            }
        } else if (state == STATE_PULL_FOOTER) {
            // noMore blocks loading even past the threshold; the footer then just closes.
            if (getScrollY() >= footerHeight && !noMore) {
                startLoadMore();
            } else {
                state = STATE_IDLE;
                smoothScrollTo(0);
            }
        }
    }

    private void smoothScrollTo(int y) {
        scroller.forceFinished(true);
        // A zero distance returns early with no animation; otherwise the move takes 250 ms, driven
        // by computeScroll.
        int dy = y - getScrollY();
        if (dy == 0) {
            return;
        }
        scroller.startScroll(0, getScrollY(), 0, dy, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current position and asks for another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
