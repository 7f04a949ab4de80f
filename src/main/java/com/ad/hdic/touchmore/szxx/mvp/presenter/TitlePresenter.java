/*
 * Fetches a list of TitleBean entries for a user and hands it to an ITitleView. The request goes
 * through the HttpService proxy to Constants.BASE_URL plus a fixed path. The caller's flag is
 * passed to Transformer.switchSchedulers, and a DataObserver returns either the typed list or an
 * error message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ITitleView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class TitlePresenter {
    private static final String URL = "mobile/mbTitle/queryTitleTest";

    private ITitleView mTitleView;
    private Context mContext;

    public TitlePresenter(ITitleView titleView, Context context) {
        mTitleView = titleView;
        mContext = context;
    }

    /**
     * showLoading is a primitive boolean here, so callers cannot pass null for it, unlike the
     * Boolean parameters in the sibling presenters.
     */
    public void getTitleList(Long userId, boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getTitleList(Constants.BASE_URL + URL, userId)
                .compose(Transformer.switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<List<TitleBean>>() {
                    @Override
                    protected void onError(String msg) {
                        mTitleView.onTitleError(msg);
                    }

                    @Override
                    protected void onSuccess(List<TitleBean> data, String status) {
                        // The list is forwarded without a null check, so the view must cope with a
                        // null or empty list.
                        mTitleView.onTitleSuccess(data);
                    }
                });
    }
}
