/*
 * Fetches one page of articles filtered by user, keyword, category and status, and passes it to an
 * IArticleView. getCompanyList puts page and pageSize in the URL path and calls
 * HttpService.getCategoryList with the remaining filters. It applies switchSchedulers with the
 * stored context and loading flag and forwards the DataObserver's result to the view.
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

public class ArticlePresenter {

    private static final String URL = "mobile/mbArticle/queryList";

    private IArticleView mArticleView;
    private Context mContext;

    public ArticlePresenter(IArticleView mArticleView, Context mContext) {
        this.mArticleView = mArticleView;
        this.mContext = mContext;
    }

    public void getCompanyList(Long userId, int page, int pageSize, String keyword, Long categoryId, Integer status, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getCategoryList(Constants.BASE_URL + URL + "/" + page + "/" + pageSize, userId, keyword, categoryId, status)
                .compose(Transformer.<ArticleModel>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<ArticleModel>() {
                    @Override
                    protected void onError(String error) {
                        mArticleView.onArticleError(error);
                    }

                    @Override
                    protected void onSuccess(ArticleModel data, String resultMsg) {
                        if (data != null) {
                            // Null data on success leads to no view callback.
                            mArticleView.onArticleSuccess(data);
                        }
                    }
                });
    }
}
