/*
 * Withdraws a user's praise on an activity comment and tells an ICancelPraiseView when the server
 * confirms it. cancelPraise passes userId, activityId and commentId to
 * HttpService.cancelActivityPraise without building an address here. A StringObserver then
 * receives the raw response text, parses it with Gson into HttpDataBean and checks its status.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelPraiseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.google.gson.Gson;

public class CancelActivityPraisePresenter {

    private static final String URL = "activity/activity/comment/cancelPraiseComment";

    private ICancelPraiseView mCancelPraiseView;

    private Context mContext;

    public CancelActivityPraisePresenter(ICancelPraiseView cancelPraiseView, Context context) {
        mCancelPraiseView = cancelPraiseView;
        mContext = context;
    }

    /**
     * 活动取消点赞
     *
     * @param userId
     * @param activityId
     */
    public void cancelPraise(Long userId, Long activityId, Long commentId) {
        HttpManager.createApi(HttpService.class)
                .cancelActivityPraise(userId, activityId, commentId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCancelPraiseView.onCancelPraiseError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        // The response arrives as a plain string and is decoded here, so a body
                        // that is not valid JSON makes Gson.fromJson throw a JsonSyntaxException.
                        HttpDataBean data = new Gson().fromJson(result, HttpDataBean.class);
                        // Only status "200" counts as success. The constant comes first, so a null
                        // status compares false, and any other status leaves the view without a
                        // callback.
                        if ("200".equals(data.getStatus())) {
                            mCancelPraiseView.onCancelPraiseSuccess();
                        }
                    }
                });
    }

}
