// Stand-in for the youth Banner library's click listener (com.youth:banner, not served): the one
// callback the app's view.banner.Banner fires and FragmentNews implements.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * 点击了轮播图
     *
     * @param position 图片的真实下标（从 0 开始）
     */
    void OnBannerClick(int position);
}
