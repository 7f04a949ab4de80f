/*
 * Requests a use count for a given user and answer id and passes it to an IAnswerCountView.
 * getUseCount calls HttpService with both ids and composes the call with switchSchedulers using
 * the stored context. A DataObserver forwards the error message or a non-null AnswerCount to the
 * view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.AnswerCount;
import com.ad.hdic.touchmore.szxx.mvp.view.IAnswerCountView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class AnswerCountPresenter {

    private static final String URL = "mobile/mbAnswer/useCount";

    private IAnswerCountView mAnswerCountView;
    private Context mContext;

    public AnswerCountPresenter(IAnswerCountView answerCountView, Context context) {
        mAnswerCountView = answerCountView;
        mContext = context;
    }

    /**
     * Takes no showLoading argument; the transformer always receives false.
     */
    public void getUseCount(Long userId, Long answerId) {
        HttpManager.createApi(HttpService.class)
                .getUseCount(Constants.BASE_URL + URL, userId, answerId)
                .compose(Transformer.<AnswerCount>switchSchedulers(mContext, false))
                .subscribe(new DataObserver<AnswerCount>() {
                    @Override
                    protected void onError(String error) {
                        mAnswerCountView.onAnswerCountError(error);
                    }

                    @Override
                    protected void onSuccess(AnswerCount data, String resultMsg) {
                        // A null AnswerCount produces no callback, so the view gets neither
                        // success nor error.
                        if (data != null) {
                            mAnswerCountView.onAnswerCountSuccess(data);
                        }
                    }
                });
    }
}
