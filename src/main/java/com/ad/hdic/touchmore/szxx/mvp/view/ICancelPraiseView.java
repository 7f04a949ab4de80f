/*
 * Reports failure with a message, or success with no payload.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 留言评论取消点赞的view
 * </pre>
 */
public interface ICancelPraiseView {
    void onCancelPraiseError(String errorMsg);

    void onCancelPraiseSuccess();
}
