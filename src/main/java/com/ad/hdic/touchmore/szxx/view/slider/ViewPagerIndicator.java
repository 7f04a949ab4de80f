/*
 * Holds nothing but a nested callback for scroll progress, page selection and scroll-state
 * changes; the outer class has no fields or drawing code.
 */
package com.ad.hdic.touchmore.szxx.view.slider;

/**
 * 轮播页指示器；页面通过PageChangeListener接收翻页事件
 */
public class ViewPagerIndicator {

    /**
     * 翻页回调，与ViewPager.OnPageChangeListener相同
     */
    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
