/*
 * Queries the levels for a given type and reports only the first LevelBean to an ILevelView, or
 * reports the error text on failure. The request goes to the base URL plus the query path, and
 * false is always passed as the transformer flag.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.LevelBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ILevelView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class LevelPresenter {

    private ILevelView mLevelView;
    private static final String URL = "mobile/mbLevel/queryAll";
    private Context mContext;

    public LevelPresenter(ILevelView view, Context context){
        mLevelView = view;
        mContext = context;
    }

    public void getLevel(Integer type){
        HttpManager.createApi(HttpService.class).getLevel(Constants.BASE_URL + URL, type)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new DataObserver<List<LevelBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mLevelView.onLevelError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<LevelBean> data, String status) {
                        // A null or empty list produces no callback, so the view receives neither
                        // success nor error. Given a list [a, b], only a is delivered and b is
                        // discarded.
                        if (data != null && !data.isEmpty()){
                            mLevelView.onLevelSuccess(data.get(0));
                        }

                    }
                });
    }

}
