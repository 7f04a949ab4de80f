/*
 * Fetches a user's score ranking and passes the whole parsed MyRank object, status and msg
 * included, to IMyRankView. The raw body from StringObserver is parsed with Gson here, and false
 * is given to switchSchedulers.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.MyRank;
import com.ad.hdic.touchmore.szxx.mvp.view.IMyRankView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

/**
 * 我的排名P层
 */
public class MyRankPresenter {
    private static final String URL = "mobile/mbScore/getRank";  ///接口地址
    private IMyRankView mMyRankView;
    private Context mContext;

    public MyRankPresenter(IMyRankView memberStatusView, Context context) {
        this.mMyRankView = memberStatusView;
        this.mContext = context;
    }
    public void getMyRank(Long userId) {
        HttpManager.createApi(HttpService.class)
                .getMyRank(Constants.BASE_URL + URL, userId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mMyRankView.onMyRankError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        MyRank myRank = new Gson().fromJson(data, MyRank.class);

                        // Success needs status to equal the string "200". Anything else, null
                        // included, routes the server's msg to onMyRankError.
                        if ("200".equals(myRank.getStatus())) {
                            // The whole wrapper is passed on rather than only its payload, so the
                            // view reads the ranking fields from MyRank itself.
                            mMyRankView.onMyRankSuccess(myRank);
                        } else {
                            mMyRankView.onMyRankError(myRank.getMsg());
                        }
                    }
                });
    }
}
