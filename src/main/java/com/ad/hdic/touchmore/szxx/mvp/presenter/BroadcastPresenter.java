/*
 * Loads the home broadcast list and delivers it to an IBroadcastView. getBroadcastList sends a
 * parameterless HttpService request to Constants.BASE_URL plus a fixed path and forwards the
 * caller's isNeedLoading flag with the stored context to Transformer.switchSchedulers. A
 * DataObserver passes errors to onBroadcastError and a non-null BroadcastModel to
 * onBroadcastSuccess.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.BroadcastModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IBroadcastView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class BroadcastPresenter {

    private static final String URL = "mobile/mbArticle/queryHomeBroadcast";

    private IBroadcastView mBroadcastView;

    private Context mContext;

    public BroadcastPresenter(IBroadcastView broadcastView, Context context) {
        mBroadcastView = broadcastView;
        mContext = context;
    }

    /**
     * 获取广播列表
     *
     * @param isNeedLoading
     */
    public void getBroadcastList(Boolean isNeedLoading) {
        // isNeedLoading is a boxed Boolean handed through unchanged, so a null value reaches
        // switchSchedulers as null.
        HttpManager.createApi(HttpService.class)
                .getBroadcastList(Constants.BASE_URL + URL)
                .compose(Transformer.<BroadcastModel>switchSchedulers(mContext, isNeedLoading))
                .subscribe(new DataObserver<BroadcastModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mBroadcastView.onBroadcastError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BroadcastModel data, String msg) {
                        // When the server yields null data the view hears nothing, so the caller
                        // gets neither a success nor an error for that response.
                        if (data != null) {
                            mBroadcastView.onBroadcastSuccess(data);
                        }
                    }
                });
    }

}
