/*
 * Loads title information for a user and passes the typed TitleInfo to an ITitleInfoView. The
 * request is built from Constants.BASE_URL plus a fixed path through the HttpService proxy.
 * Transformer.switchSchedulers is applied with the loading flag set to false, and DataObserver
 * delivers either the parsed object or an error message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleInfo;
import com.ad.hdic.touchmore.szxx.mvp.view.ITitleInfoView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class TitleInfoPresenter {
    private static final String URL = "mobile/mbTitleRecord/getTitleInfo";

    private ITitleInfoView mTitleInfoView;
    private Context mContext;

    public TitleInfoPresenter(ITitleInfoView titleInfoView, Context context) {
        mTitleInfoView = titleInfoView;
        mContext = context;
    }

    /**
     * The loading flag is fixed at false, so this method gives callers no choice about it.
     */
    public void getTitleInfo(Long userId) {
        HttpManager.createApi(HttpService.class)
                .getTitleInfo(Constants.BASE_URL + URL, userId)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new DataObserver<TitleInfo>() {
                    @Override
                    protected void onError(String msg) {
                        mTitleInfoView.onTitleInfoError(msg);
                    }

                    @Override
                    protected void onSuccess(TitleInfo data, String status) {
                        // A null result is skipped, leaving the view with no callback for that
                        // response.
                        if (data != null) {
                            mTitleInfoView.onTitleInfoSuccess(data);
                        }
                    }
                });
    }
}
