package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.Comment;

/**
 * <pre>
 *     desc   : 评论列表的view
 * </pre>
 */
public interface ISearchCommentView {
    /**
     * A success passes a single Comment object rather than a list. A failure passes a message
     * string.
     */
    void onSearchCommentError(String msg);

    void onSearchCommentSuccess(Comment comment);
}
