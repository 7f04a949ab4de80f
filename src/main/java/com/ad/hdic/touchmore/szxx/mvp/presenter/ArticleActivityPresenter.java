/*
 * Loads one page of articles for a user, narrowed by keyword, status, order and type, and passes
 * it to an IArticleView. getCategoryList puts page and pageSize into the URL path and calls
 * HttpService.getArticleList with the other filters. It applies switchSchedulers with the stored
 * context and showLoading, and a DataObserver forwards the outcome to the view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ArticleActivityPresenter {

    private static final String URL = "mobile/mbArticle/queryList";

    private IArticleView mArticleView;
    private Context mContext;

    public ArticleActivityPresenter(IArticleView mArticleView, Context mContext) {
        this.mArticleView = mArticleView;
        this.mContext = mContext;
    }

    public void getCategoryList(Long userId, int page, int pageSize, String keyword, Long categoryId, Integer status, Integer order, Long type, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getArticleList(Constants.BASE_URL + URL + "/" + page + "/" + pageSize, userId, keyword, status, order, type)
                .compose(Transformer.<ArticleModel>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<ArticleModel>() {
                    @Override
                    protected void onError(String error) {
                        mArticleView.onArticleError(error);
                    }

                    @Override
                    protected void onSuccess(ArticleModel data, String resultMsg) {
                        // Success with null data is swallowed; the view receives no callback.
                        if (data != null) {
                            mArticleView.onArticleSuccess(data);
                        }
                    }
                });
    }
}
