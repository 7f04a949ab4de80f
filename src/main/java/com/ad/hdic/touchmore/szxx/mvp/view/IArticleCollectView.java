/*
 * Callback pair that reports an error message or the list of ArticleBean entries fetched.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 学习资料中的文章收藏的view
 * </pre>
 */
public interface IArticleCollectView {
    void onArticleCollectError(String errorMsg);

    void onArticleCollectSuccess(List<ArticleBean> articleList);
}
