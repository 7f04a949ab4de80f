/*
 * Fetches how many sign-ins a user has and passes the count data to an ISignCountView. The
 * plain-string reply is parsed into a SignCount, and only its data is forwarded.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SignCount;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignCountView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class SignCountPresenter {

    /**
     * Relative path, prefixed with Constants.BASE_URL.
     */
    private static final String URL = "mobile/mbSign/getSignCount";
    private ISignCountView mSignCountView;
    private Context mContext;

    public SignCountPresenter(ISignCountView signCountView, Context context) {
        mSignCountView = signCountView;
        mContext = context;
    }

    public void signCount(Long userId) {
        // userId is the only request parameter, and the loading flag is fixed at false.
        HttpManager.createApi(HttpService.class)
                .getSignCount(Constants.BASE_URL + URL, userId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mSignCountView.onSignCountError(msg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        SignCount signCount = gson.fromJson(response, SignCount.class);
                        // A status other than "200" calls neither view method, so only transport
                        // errors reach onSignCountError.
                        if ("200".equals(signCount.getStatus())) {
                            mSignCountView.onSignCountSuccess(signCount.getData());
                        }
                    }
                });
    }
}
