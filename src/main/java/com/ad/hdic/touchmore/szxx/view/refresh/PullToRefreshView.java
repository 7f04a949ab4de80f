/*
 * Supplies PullLayout's hooks from two listeners: a pull down works only while a header listener
 * is set, and a pull up needs a footer listener plus the load-more flag.
 * setEnablePullLoadMoreDataStatus and setRefreshEnd write the same flag, so whichever is called
 * last decides.
 */
package com.ad.hdic.touchmore.szxx.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载的容器。
 * 设置了头部监听才能下拉刷新；上拉加载由setEnablePullLoadMoreDataStatus/setRefreshEnd开关。
 */
public class PullToRefreshView extends PullLayout {

    /**
     * 下拉刷新监听
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /**
     * 上拉加载监听
     */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;
    private boolean enablePullLoadMore = true;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.onFooterRefreshListener = listener;
    }

    /**
     * 是否可以上拉加载更多
     */
    public void setEnablePullLoadMoreDataStatus(boolean enable) {
        this.enablePullLoadMore = enable;
    }

    /**
     * @param hasMore 还有下一页时为true，最后一页为false
     */
    public void setRefreshEnd(boolean hasMore) {
        // Writes the same field as setEnablePullLoadMoreDataStatus; false stops pull-up loading
        // until it is set back to true.
        this.enablePullLoadMore = hasMore;
    }

    /**
     * 下拉刷新结束，收起头部
     */
    public void onHeaderRefreshComplete() {
        finishRefresh();
    }

    /**
     * 上拉加载结束，收起底部
     */
    public void onFooterRefreshComplete() {
        // Puts the default footer text back as the footer closes.
        finishLoadMore("上拉加载更多");
    }

    @Override
    protected boolean refreshEnabled() {
        return onHeaderRefreshListener != null;
    }

    @Override
    protected boolean loadMoreEnabled() {
        return onFooterRefreshListener != null && enablePullLoadMore;
    }

    @Override
    protected void notifyRefresh() {
        // Called only from a pull that began while refreshEnabled was true.
        onHeaderRefreshListener.onHeaderRefresh(this);
    }

    @Override
    protected void notifyLoadMore() {
        onFooterRefreshListener.onFooterRefresh(this);
    }
}
