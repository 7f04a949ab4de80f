/*
 * Fetches a sign status for an id and passes the resulting boolean to an ISignStatusView. The
 * request goes to Constants.BASE_URL plus a fixed path through the HttpService proxy from
 * HttpManager. Transformer.switchSchedulers is applied with the loading flag set to false. A
 * StringObserver delivers the raw response text, which is parsed here with Gson into SignStatus,
 * and the view is told of success only when that object's status string equals "200".
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SignStatus;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignStatusView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class SignStatusPresenter {

    /**
     * Relative path; it is prefixed with Constants.BASE_URL on every call, so only the base
     * changes between environments.
     */
    private static final String URL = "mobile/mbSign/getSignStatus";

    private ISignStatusView mSignStatusView;
    private Context mContext;

    public SignStatusPresenter(ISignStatusView signStatusView, Context context) {
        mSignStatusView = signStatusView;
        mContext = context;
    }

    public void signStatus(Long id) {
        HttpManager.createApi(HttpService.class)
                .getSignStatus(Constants.BASE_URL + URL, id)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mSignStatusView.onSignStatusError(msg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The plain response text is turned into a SignStatus here because
                        // StringObserver does no typing of its own.
                        Gson gson = new Gson();
                        SignStatus signStatus = gson.fromJson(data, SignStatus.class);
                        // Putting the literal first keeps the comparison from throwing when
                        // getStatus returns null; a null status is simply not equal.
                        if ("200".equals(signStatus.getStatus())) {
                            mSignStatusView.onSignStatusSuccess(signStatus.isData());
                        }
                    }
                });
    }
}
