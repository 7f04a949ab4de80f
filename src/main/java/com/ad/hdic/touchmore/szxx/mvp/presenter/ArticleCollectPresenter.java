/*
 * Fetches the articles a user has collected and hands the list to an IArticleCollectView.
 * getCollectList calls HttpService with the user id and the fixed URL. It composes the call with
 * switchSchedulers using the stored context and the showLoading flag. It subscribes a DataObserver
 * that sends the error text or a non-null list to the view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleCollectView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class ArticleCollectPresenter {

    /**
     * Appended straight onto Constants.BASE_URL; no separator is inserted.
     */
    private static final String URL = "mobile/mbCollection/getUserCollectionList";

    private IArticleCollectView mArticleView;
    private Context mContext;

    public ArticleCollectPresenter(IArticleCollectView mArticleView, Context mContext) {
        this.mArticleView = mArticleView;
        this.mContext = mContext;
    }

    public void getCollectList(Long userId, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getCollectList(Constants.BASE_URL + URL, userId)
                .compose(Transformer.<List<ArticleBean>>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<List<ArticleBean>>() {
                    @Override
                    protected void onError(String error) {
                        mArticleView.onArticleCollectError(error);
                    }

                    @Override
                    protected void onSuccess(List<ArticleBean> data, String resultMsg) {
                        // If the server's data is null, neither view callback runs.
                        if (data != null) {
                            mArticleView.onArticleCollectSuccess(data);
                        }
                    }
                });
    }
}
