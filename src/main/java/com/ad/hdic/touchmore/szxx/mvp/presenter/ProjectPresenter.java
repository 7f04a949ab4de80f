/*
 * Loads one page of articles for a category, optionally narrowed by keyword, and passes the
 * ArticleModel to IArticleView. getCompanyList builds the paged path and calls
 * HttpService.getCategoryList, and DataObserver returns the decoded model.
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

public class ProjectPresenter {
    private static final String URL = "mobile/mbArticle/queryListByCategoryId";
    private IArticleView mArticleView;
    private Context mContext;

    public ProjectPresenter(IArticleView articleView, Context context) {
        this.mArticleView = articleView;
        this.mContext = context;
    }
    public void getCompanyList(Long userId, int pageNum, int pageSize, String keyword, Long categoryId, Boolean isLoading) {
        // pageNum and pageSize become path segments, so 2 and 10 give
        // ".../queryListByCategoryId/2/10". userId, keyword and categoryId are separate arguments,
        // and the last argument is always 0 here.
        HttpManager.createApi(HttpService.class)
                .getCategoryList(Constants.BASE_URL + URL + "/" + pageNum + "/" + pageSize, userId, keyword, categoryId, 0)
                .compose(Transformer.<ArticleModel>switchSchedulers(mContext, isLoading))
                .subscribe(new DataObserver<ArticleModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mArticleView.onArticleError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ArticleModel data, String code) {
                        // A null model calls neither callback, so the view is left unchanged.
                        if (data != null) {
                            mArticleView.onArticleSuccess(data);
                        }
                    }
                });
    }
}
