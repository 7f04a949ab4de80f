/*
 * Removes a user's thumbs-up from a style entry and reports the result to an ICancelThumbsView.
 * setCancelThumbs sends styleId and userId to Constants.BASE_URL plus a fixed path. A
 * StringObserver either forwards a transport error or decodes the text into HttpDataBean, so the
 * view hears onCancelThumbsSuccess for status "200" and onCancelThumbsError otherwise.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelThumbsView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class CancelThumbsPresenter {

    private static final String URL = "cadet/style/cancelThumbsUp";

    private ICancelThumbsView mCancelThumbsView;
    private Context mContext;

    public CancelThumbsPresenter(ICancelThumbsView cancelThumbsView, Context context) {
        mCancelThumbsView = cancelThumbsView;
        mContext = context;
    }

    /**
     * 风采取消点赞
     *
     * @param styleId
     * @param userId
     */
    public void setCancelThumbs(Integer styleId, Integer userId) {
        // The HttpService call takes styleId before userId, matching this method's parameter
        // order, and both boxed Integers are passed through without a null check.
        HttpManager.createApi(HttpService.class)
                .cancelThumbsUp(Constants.BASE_URL + URL, styleId, userId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCancelThumbsView.onCancelThumbsError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        HttpDataBean data = new Gson().fromJson(result, HttpDataBean.class);
                        if ("200".equals(data.getStatus())) {
                            mCancelThumbsView.onCancelThumbsSuccess();
                        } else {
                            // Non-200 answers reuse the error callback with the server's own
                            // message, so onCancelThumbsError receives both transport failures and
                            // rejected requests.
                            mCancelThumbsView.onCancelThumbsError(data.getMsg());
                        }
                    }
                });
    }

}
