package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 学员风采点赞的view
 * </pre>
 */
public interface IThumbsUpView {
    /**
     * A like action either succeeds with no payload or fails with a message.
     */
    void onThumbsUpError(String error);

    void onThumbsUpSuccess();
}
