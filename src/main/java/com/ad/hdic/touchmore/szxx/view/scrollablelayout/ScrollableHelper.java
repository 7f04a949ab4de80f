/*
 * Holds the current page's scrollable container so ScrollableLayout can ask whether that page's
 * view is at its top before pulling the header back down; the container is replaced through
 * setCurrentScrollableContainer.
 */
package com.ad.hdic.touchmore.szxx.view.scrollablelayout;

import android.view.View;

/**
 * 记录ScrollableLayout当前页可滚动的View（随ViewPager翻页切换）
 */
public class ScrollableHelper {

    /**
     * 由每一页实现，返回该页可纵向滚动的View
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * 当前页的可滚动View是否已在顶部；没有可滚动View时算在顶部
     */
    boolean isTop() {
        if (mCurrentScrollableContainer == null) {
            return true;
        }
        View scrollableView = mCurrentScrollableContainer.getScrollableView();
        // Direction -1 means upward; a view that cannot scroll up is at its top.
        return scrollableView == null || !scrollableView.canScrollVertically(-1);
    }
}
