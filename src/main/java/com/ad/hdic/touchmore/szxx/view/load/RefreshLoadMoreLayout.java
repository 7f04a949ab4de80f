/*
 * Extends PullLayout with the rules for when a pull may refresh or load more, and routes those
 * events to a Config callback. init stores the Config and, when auto loading is on, attaches a
 * scroll listener to the scrollable child found at that moment. stopRefresh and stopLoadMore
 * update the inherited noMore flag and footer text. checkAutoLoadMore starts a load at the bottom
 * of the list, using autoLoadArmed and autoLoadCount so that one bottom position triggers only
 * once.
 */
package com.ad.hdic.touchmore.szxx.view.load;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.ad.hdic.touchmore.szxx.view.refresh.PullLayout;

/**
 * 下拉刷新、上拉加载更多的容器（包着列表或RecyclerView）。
 * Config设置autoLoadMore后，列表滚到底部时自动加载更多。
 */
public class RefreshLoadMoreLayout extends PullLayout {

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

    private Config config;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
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

    public RefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Until init runs, config is null, so refresh and load more both stay disabled. The list must
     * already be in place, because the target is looked up only here.
     */
    public void init(Config config) {
        this.config = config;
        // 监听列表自身的滚动（ListView、RecyclerView滚动或重新布局时都会回调），到底部时自动加载更多
        View target = findScrollableTarget(false);
        if (target != null && config != null && config.autoLoadMore) {
            // Replaces any scroll listener already set on the list.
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
        finishRefresh();
    }

    /**
     * 刷新结束，并在delay毫秒后记下是否已到最后一页
     *
     * @param noMore     已到最后一页，不再加载更多
     * @param showNoMore 最后一页时上拉显示“没有更多了”
     */
    public void stopRefresh(final boolean noMore, final boolean showNoMore, long delay) {
        stopRefresh();
        // The new state applies only after delay milliseconds, so a load more started within that
        // time still sees the old noMore value.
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
        finishLoadMore(noMore && showNoMore ? "没有更多了" : "上拉加载更多");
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
        // Any scroll position above the bottom re-arms auto loading.
        if (target.canScrollVertically(1)) {
            autoLoadArmed = true;
            return;
        }
        int count = itemCount(target);
        // canScrollVertically(-1) requires content taller than the view, so a short first page
        // never triggers a load by itself. Example: reaching the bottom of 20 items loads once and
        // records 20; later events at the bottom do nothing until the list scrolls up or the count
        // becomes, say, 30.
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
        // Other view types return the stored count, so only scrolling up and re-arming allows
        // another load.
        return autoLoadCount;
    }

    @Override
    protected boolean refreshEnabled() {
        return config != null && canRefresh;
    }

    @Override
    protected boolean loadMoreEnabled() {
        // Once noMore is set, pulling up is possible only to show the no-more text.
        return config != null && canLoadMore && (!noMore || showNoMore);
    }

    @Override
    protected void notifyRefresh() {
        // 重新从第一页开始，可以再加载更多
        noMore = false;
        showNoMore = false;
        footerText.setText("上拉加载更多");
        config.callBack.onRefresh();
    }

    @Override
    protected void notifyLoadMore() {
        config.callBack.onLoadMore();
    }
}
