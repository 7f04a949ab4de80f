/*
 * Sends a thumbs-up action for a style item and reports the outcome to an IThumbsUpView. The
 * request goes to Constants.BASE_URL plus a fixed path, with the loading flag set to false. A
 * StringObserver returns the raw text, which Gson parses into HttpDataBean. A "200" status calls
 * onThumbsUpSuccess. Any other status passes the server's message to onThumbsUpError, so transport
 * failures and server-side rejections reach the view through the same error callback.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.IThumbsUpView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class ThumbsUpPresenter {
    private static final String URL = "cadet/style/styleThumbsUp";

    private IThumbsUpView mThumbsUpView;
    private Context mContext;

    public ThumbsUpPresenter(IThumbsUpView thumbsUpView, Context context) {
        mThumbsUpView = thumbsUpView;
        mContext = context;
    }

    /**
     * styleId and type are forwarded unchanged; the meaning of each type value is defined by the
     * server.
     */
    public void setThumbsUp(Integer styleId, Integer type) {
        HttpManager.createApi(HttpService.class)
                .setThumbsUp(Constants.BASE_URL + URL, styleId, type)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mThumbsUpView.onThumbsUpError(msg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        HttpDataBean dataBean = gson.fromJson(data, HttpDataBean.class);
                        // For example, a status of "500" takes the else branch and sends getMsg()
                        // to the view. A null status does the same, because "200".equals(null) is
                        // false.
                        if ("200".equals(dataBean.getStatus())) {
                            mThumbsUpView.onThumbsUpSuccess();
                        } else {
                            mThumbsUpView.onThumbsUpError(dataBean.getMsg());
                        }
                    }
                });
    }
}
