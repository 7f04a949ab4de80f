/*
 * Reports failure with a message, or a success that carries no data.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 文章详情界面的点赞取消View
 * </pre>
 */
public interface ICancelThumbsView {
    void onCancelThumbsError(String errorMsg);

    void onCancelThumbsSuccess();
}
