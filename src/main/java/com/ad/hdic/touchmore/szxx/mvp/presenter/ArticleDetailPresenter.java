/*
 * Loads a single article by id for a user and delivers it to an IArticleDetailView.
 * getArticleDetail passes the article id and user id to HttpService and applies switchSchedulers
 * with the stored context and showLoading. A DataObserver forwards the error message or a non-null
 * ArticleBean to the view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleDetailView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ArticleDetailPresenter {

    private static final String URL = "mobile/mbArticle/queryArticleById";
    private IArticleDetailView mArticleView;
    private Context mContext;

    public ArticleDetailPresenter(IArticleDetailView mArticleView, Context mContext) {
        this.mArticleView = mArticleView;
        this.mContext = mContext;
    }

    /**
     * articleId is an Integer while userId is a Long; both go to HttpService as request arguments
     * rather than URL path segments.
     */
    public void getArticleDetail(Integer articleId, Long userId, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getArticleDetail(Constants.BASE_URL + URL, articleId, userId)
                .compose(Transformer.<ArticleBean>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<ArticleBean>() {
                    @Override
                    protected void onError(String error) {
                        mArticleView.onArticleDetailError(error);
                    }

                    @Override
                    protected void onSuccess(ArticleBean data, String resultMsg) {
                        if (data != null) {
                            // A null article is dropped without any callback to the view.
                            mArticleView.onArticleDetailSuccess(data);
                        }
                    }
                });
    }
}
