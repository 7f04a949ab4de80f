/*
 * Receives either an error message or the CommentModel result of a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;

/**
 * <pre>
 *     desc   : 留言评论的view
 * </pre>
 */
public interface ISaveCommentView {
    void onSaveCommentError(String errorMsg);

    void onSaveCommentSuccess(CommentModel commentModel);
}
