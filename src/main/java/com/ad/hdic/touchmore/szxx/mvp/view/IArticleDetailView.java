/*
 * Receives either an error message or the single ArticleBean for one article.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;

/**
 * <pre>
 *     desc   : 粤听粤学文章详情接口的View
 * </pre>
 */
public interface IArticleDetailView {
    void onArticleDetailError(String errorMsg);

    void onArticleDetailSuccess(ArticleBean article);
}
