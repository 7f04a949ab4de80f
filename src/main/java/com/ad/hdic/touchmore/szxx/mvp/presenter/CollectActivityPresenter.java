/*
 * Saves an activity to a user's collection and reports the outcome to an ICollectView. saveCollect
 * wraps its five arguments in a Collect, serializes it with Gson and posts the JSON as the request
 * body. The reply string is parsed into a SaveScore, and its status chooses between
 * onCollectSuccess and onCollectError. Transport failures also reach onCollectError, carrying the
 * observer's message.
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

public class CollectActivityPresenter {

    private ICollectView mCollectView;
    private Context mContext;

    public CollectActivityPresenter(ICollectView collectView, Context mContext) {
        this.mCollectView = collectView;
        this.mContext = mContext;
    }

    /**
     * Relative path under Constants.BASE_URL for activity collections; CollectPresenter posts to a
     * different path for courses.
     */
    private static final String URL = "activity/activity/collection/saveCollection";

    /**
     * 保存收藏活动
     *
     * @param userId
     * @param activityId
     * @param collectType
     * @param status
     * @param sortOrder
     */
    public void saveCollect(Long userId, Long activityId, Integer collectType, Integer status, Integer sortOrder) {
        // This five-argument Collect constructor includes activityId; Collect's field names decide
        // the JSON keys the server receives.
        Collect collect = new Collect(userId, activityId, collectType, status, sortOrder);
        Gson gson = new Gson();
        String json = gson.toJson(collect);
        // The body declares a JSON content type with a UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The progress flag given to switchSchedulers is fixed at false here instead of being
        // chosen by the caller.
        HttpManager.createApi(HttpService.class).saveCollection(Constants.BASE_URL + URL, requestBody
        ).compose(Transformer.<String>switchSchedulers(mContext, false)
        ).subscribe(new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                Gson gson = new Gson();
                SaveScore scoreBean = gson.fromJson(response, SaveScore.class);
                // Only the exact string "200" counts as success; any other value, a missing one
                // included, sends getMsg() to the view.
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
