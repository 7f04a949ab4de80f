/*
 * Loads a user's grouped score data for one month and forwards the list to an IScoreGroupView. The
 * request matches ScoreDetailPresenter's apart from the endpoint path. The reply arrives typed
 * through DataObserver and gets no further checks.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreGroupView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class ScoreGroupPresenter {
    /**
     * Relative path; swapping it for ScoreDetailPresenter's path would make the two presenters
     * fetch the same data.
     */
    private static final String URL = "mobile/mbScore/getDetailScoreGroup";
    private IScoreGroupView mScoreGroupView;
    private Context mContext;

    public ScoreGroupPresenter(IScoreGroupView scoreGroupView, Context context) {
        mScoreGroupView = scoreGroupView;
        mContext = context;
    }

    /**
     * userId and month are forwarded unchanged; isLoadding decides the flag given to
     * switchSchedulers.
     */
    public void getScoreGroup(Long userId, String month, boolean isLoadding) {
        HttpManager.createApi(HttpService.class)
                .getScoreGroup(Constants.BASE_URL + URL, userId, month)
                .compose(Transformer.<List<ScoreGroup>>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<List<ScoreGroup>>() {
                    @Override
                    protected void onError(String msg) {
                        mScoreGroupView.onScoreGroupError(msg);
                    }

                    @Override
                    protected void onSuccess(List<ScoreGroup> scoreGroups, String message) {
                        // A null or empty list is passed through as success; the view must handle
                        // both.
                        mScoreGroupView.onScoreGroupSuccess(scoreGroups);
                    }
                });
    }
}
