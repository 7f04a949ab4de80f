/*
 * Sends a praise for a comment within an activity and reports acceptance to the view. savePraise
 * builds a SavePraise from the activity id, the comment id and the user id as text, posts it as
 * JSON, and receives the raw response string through a StringObserver. That string is parsed into
 * HttpDataBean, and the success callback fires only when status equals "200". Transport errors go
 * to onSavePraiseError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SavePraise;
import com.ad.hdic.touchmore.szxx.mvp.view.ISavePraiseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaveActivityPraisePresenter {

    private ISavePraiseView mSavePraiseView;
    private Context mContext;

    private static final String URL = "activity/activity/comment/praiseComment";

    public SaveActivityPraisePresenter(ISavePraiseView savePraiseView, Context context) {
        this.mSavePraiseView = savePraiseView;
        this.mContext = context;
    }

    public void savePraise(Long activityId, Long commentId, Long userId) {
        // userId + "" turns the Long into its decimal text, so 42L becomes "42". A null userId
        // yields the text "null" rather than throwing.
        SavePraise savePraise = new SavePraise(activityId, commentId, userId + "");
        Gson gson = new Gson();
        String jsonString = gson.toJson(savePraise);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        HttpManager.createApi(HttpService.class)
                .savePraise(Constants.BASE_URL + URL, requestBody)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {

                    @Override
                    protected void onError(String errorMsg) {
                        mSavePraiseView.onSavePraiseError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        HttpDataBean httpDataBean = gson.fromJson(data, HttpDataBean.class);
                        String status = httpDataBean.getStatus();
                        // Comparing from the literal side means a missing status is simply unequal
                        // and raises no exception. Any status other than "200" produces no
                        // callback, so the view hears nothing for a rejected praise.
                        if ("200".equals(status)) {
                            mSavePraiseView.onSavePraiseSuccess();
                        }
                    }
                });
    }
}
