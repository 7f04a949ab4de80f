/*
 * Saves a course to a user's collection and reports the outcome to an ICollectView. saveCollect
 * packs its four arguments into a Collect, turns it into JSON with Gson and posts it as the
 * request body. The reply is parsed into a SaveScore, whose status picks between onCollectSuccess
 * and onCollectError. Network failures go to onCollectError with the observer's message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.Collect;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveScore;
import com.ad.hdic.touchmore.szxx.mvp.view.ICollectView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectPresenter {

    private ICollectView mCollectView;
    private Context mContext;

    public CollectPresenter(ICollectView collectView, Context mContext) {
        this.mCollectView = collectView;
        this.mContext = mContext;
    }

    /**
     * Relative path joined with Constants.BASE_URL; it differs from the activity path used by
     * CollectActivityPresenter.
     */
    private static final String URL = "mobile/mbCollection/saveCollection";

    /**
     * 保存收藏课程
     * @param userId
     * @param collectType
     * @param status
     * @param sortOrder
     */
    public void saveCollect(Long userId, Integer collectType, Integer status, Integer sortOrder) {
        // This four-argument Collect constructor has no activity id, unlike the five-argument form
        // in CollectActivityPresenter.
        Collect collect = new Collect(userId, collectType, status, sortOrder);
        Gson gson = new Gson();
        String json = gson.toJson(collect);
        // The JSON is sent with an explicit UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.createApi(HttpService.class).saveCollection(Constants.BASE_URL + URL, requestBody
        ).compose(Transformer.<String>switchSchedulers(mContext, false)
        ).subscribe(new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                Gson gson = new Gson();
                SaveScore scoreBean = gson.fromJson(response, SaveScore.class);
                // A status such as "500", or a missing one, fails this string comparison, so
                // scoreBean.getMsg() goes to onCollectError.
                if ("200".equals(scoreBean.getStatus())) {
                    mCollectView.onCollectSuccess();
                } else {
                    mCollectView.onCollectError(scoreBean.getMsg());
                }
            }

            @Override
            protected void onError(String message) {
                mCollectView.onCollectError(message);
            }
        });
    }
}
