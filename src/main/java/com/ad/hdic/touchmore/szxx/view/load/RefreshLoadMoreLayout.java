package com.ad.hdic.touchmore.szxx.view.load;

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
 * 下拉刷新、上拉加载更多的容器（包着列表或RecyclerView）。
 * 布局里写的子View在加载完成后被放进一个同方向的LinearLayout，占满本View；
 * 头部在它上方、底部在它下方，拉动时整体滚动露出头部或底部。
 * Config设置autoLoadMore后，列表滚到底部时自动加载更多。
 */
public class RefreshLoadMoreLayout extends LinearLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_HEADER = 1;
    private static final int STATE_PULL_FOOTER = 2;
    private static final int STATE_HEADER_REFRESHING = 3;
    private static final int STATE_FOOTER_REFRESHING = 4;

    /**
     * 刷新和加载更多的回调
     */
    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 初始化参数
     */
    public static class Config {
        private final CallBack callBack;
        private boolean autoLoadMore;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * 滚到底部时自动加载更多
         */
        public Config autoLoadMore() {
            this.autoLoadMore = true;
            return this;
        }
    }

    private final LinearLayout headerView;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final LinearLayout footerView;
    private final TextView footerText;
    private final ProgressBar footerProgress;
    private LinearLayout contentView;

    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final Scroller scroller;

    private Config config;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /**
     * 已到最后一页
     */
    private boolean noMore;
    /**
     * 最后一页时上拉显示“没有更多了”
     */
    private boolean showNoMore;
    /**
     * 列表离开过底部后才允许再次自动加载，避免停在底部时反复触发
     */
    private boolean autoLoadArmed;
    /**
     * 上次自动加载时列表的条目数；条目数变了（有新数据）也允许再次自动加载
     */
    private int autoLoadCount = -1;
    private int state = STATE_IDLE;
    private float downX;
    private float downY;
    private float startY;

    public RefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = dp(60);
        footerHeight = dp(50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);

        headerView = createBar(context);
        headerProgress = (ProgressBar) headerView.getChildAt(0);
        headerText = (TextView) headerView.getChildAt(1);
        headerText.setText("下拉刷新");
        footerView = createBar(context);
        footerProgress = (ProgressBar) footerView.getChildAt(0);
        footerText = (TextView) footerView.getChildAt(1);
        footerText.setText("上拉加载更多");
    }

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
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeViewAt(0);
            contentView.addView(child, params);
        }
        addView(headerView);
        addView(contentView);
        addView(footerView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int widthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            contentView.measure(widthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        } else {
            int mode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
            contentView.measure(widthSpec, MeasureSpec.makeMeasureSpec(innerHeight, mode));
            height = contentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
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
        headerView.layout(left, top - headerHeight, right, top);
        contentView.layout(left, top, right, bottom);
        footerView.layout(left, bottom, right, bottom + footerHeight);
    }

    public void init(Config config) {
        this.config = config;
        // 监听列表自身的滚动（ListView、RecyclerView滚动或重新布局时都会回调），到底部时自动加载更多
        View target = findScrollableTarget(false);
        if (target != null && config != null && config.autoLoadMore) {
            target.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    checkAutoLoadMore(v);
                }
            });
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * 刷新结束，收起头部
     */
    public void stopRefresh() {
        if (state == STATE_HEADER_REFRESHING || state == STATE_IDLE) {
            state = STATE_IDLE;
            headerProgress.setVisibility(GONE);
            headerText.setText("下拉刷新");
            smoothScrollTo(0);
        }
    }

    /**
     * 刷新结束，并在delay毫秒后记下是否已到最后一页
     *
     * @param noMore     已到最后一页，不再加载更多
     * @param showNoMore 最后一页时上拉显示“没有更多了”
     */
    public void stopRefresh(final boolean noMore, final boolean showNoMore, long delay) {
        stopRefresh();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                RefreshLoadMoreLayout.this.noMore = noMore;
                RefreshLoadMoreLayout.this.showNoMore = showNoMore;
                footerText.setText(noMore && showNoMore ? "没有更多了" : "上拉加载更多");
            }
        }, delay);
    }

    /**
     * 加载更多结束，收起底部
     */
    public void stopLoadMore() {
        if (state == STATE_FOOTER_REFRESHING || state == STATE_IDLE) {
            state = STATE_IDLE;
            footerProgress.setVisibility(GONE);
            footerText.setText(noMore && showNoMore ? "没有更多了" : "上拉加载更多");
            smoothScrollTo(0);
        }
    }

    private boolean canAutoLoadMore() {
        return config != null && config.autoLoadMore && canLoadMore && !noMore && state == STATE_IDLE;
    }

    /**
     * 列表到了底部时自动加载更多：列表要能往上滚（内容超过一屏），并且上次加载后列表离开过底部或条目数变了
     */
    private void checkAutoLoadMore(View target) {
        if (!canAutoLoadMore()) {
            return;
        }
        if (target.canScrollVertically(1)) {
            autoLoadArmed = true;
            return;
        }
        int count = itemCount(target);
        if ((autoLoadArmed || count != autoLoadCount) && target.canScrollVertically(-1)) {
            autoLoadArmed = false;
            autoLoadCount = count;
            startLoadMore();
        }
    }

    private int itemCount(View target) {
        if (target instanceof AbsListView) {
            return ((AbsListView) target).getCount();
        }
        if (target instanceof RecyclerView && ((RecyclerView) target).getAdapter() != null) {
            return ((RecyclerView) target).getAdapter().getItemCount();
        }
        return autoLoadCount;
    }

    private void startLoadMore() {
        state = STATE_FOOTER_REFRESHING;
        footerProgress.setVisibility(VISIBLE);
        footerText.setText("正在加载...");
        smoothScrollTo(footerHeight);
        config.callBack.onLoadMore();
    }

    private boolean canPullDown() {
        return state == STATE_IDLE && config != null && canRefresh && !canTargetScroll(-1);
    }

    private boolean canPullUp() {
        return state == STATE_IDLE && config != null && canLoadMore && (!noMore || showNoMore) && !canTargetScroll(1);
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
    private View findScrollableTarget(boolean visibleOnly) {
        if (contentView == null) {
            return null;
        }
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
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_PULL_HEADER && state != STATE_PULL_FOOTER) {
                    startPullIfNeeded(ev);
                    return true;
                }
                // 拉动距离减半，手感有阻力
                float offset = (ev.getY() - startY) / 2;
                if (state == STATE_PULL_HEADER) {
                    int distance = (int) Math.max(0, offset);
                    scrollTo(0, -distance);
                    headerText.setText(distance >= headerHeight ? "松开刷新" : "下拉刷新");
                } else {
                    int distance = (int) Math.max(0, -offset);
                    scrollTo(0, distance);
                    if (!noMore) {
                        footerText.setText(distance >= footerHeight ? "松开加载更多" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == STATE_PULL_HEADER) {
            if (-getScrollY() >= headerHeight) {
                state = STATE_HEADER_REFRESHING;
                // 重新从第一页开始，可以再加载更多
                noMore = false;
                showNoMore = false;
                footerText.setText("上拉加载更多");
                headerProgress.setVisibility(VISIBLE);
                headerText.setText("正在刷新...");
                smoothScrollTo(-headerHeight);
                config.callBack.onRefresh();
            } else {
                state = STATE_IDLE;
                smoothScrollTo(0);
            }
        } else if (state == STATE_PULL_FOOTER) {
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
        int dy = y - getScrollY();
        if (dy == 0) {
            return;
        }
        scroller.startScroll(0, getScrollY(), 0, dy, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
