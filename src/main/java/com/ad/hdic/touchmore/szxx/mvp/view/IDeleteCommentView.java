/*
 * Reports failure with an error message, or success with no payload.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 留言评论删除的view
 * </pre>
 */
public interface IDeleteCommentView {
    void onDeleteCommentError(String errorMsg);

    void onDeleteCommentSuccess();
}
