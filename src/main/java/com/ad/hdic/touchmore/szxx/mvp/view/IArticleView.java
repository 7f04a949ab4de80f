/*
 * Receives either an error message or an ArticleModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ArticleModel;

/**
 * <pre>
 *     desc   : 文章即时感知的view
 * </pre>
 */
public interface IArticleView {
    void onArticleError(String errorMsg);

    void onArticleSuccess(ArticleModel articleModel);
}
