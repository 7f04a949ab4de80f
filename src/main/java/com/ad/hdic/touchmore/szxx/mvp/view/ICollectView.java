package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 我的信息中文章收藏的view
 * </pre>
 */
public interface ICollectView {
    void onCollectError(String errorMsg);

    /**
     * Success carries no payload, so the view learns only that collecting succeeded.
     */
    void onCollectSuccess();
}
