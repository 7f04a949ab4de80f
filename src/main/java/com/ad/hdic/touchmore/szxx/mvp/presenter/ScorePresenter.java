/*
 * Fetches the score summary for one user as a ScoreBean and passes it to an IScoreView. Errors
 * reported by DataObserver go to onScoreError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ScorePresenter {

    /**
     * Relative path, prefixed with Constants.BASE_URL on each call.
     */
    private static final String URL = "mobile/mbScore/getScoreById";
    private IScoreView mScoreView;
    private Context mContext;

    public ScorePresenter(IScoreView scoreView, Context context) {
        mScoreView = scoreView;
        mContext = context;
    }

    /**
     * Besides the address, userId is the only request parameter; isLoadding only reaches
     * switchSchedulers.
     */
    public void getScore(Long userId,boolean isLoadding) {
        HttpManager.createApi(HttpService.class)
                .getScore(Constants.BASE_URL + URL, userId)
                .compose(Transformer.<ScoreBean>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<ScoreBean>() {
                    @Override
                    protected void onError(String msg) {
                        mScoreView.onScoreError(msg);
                    }

                    @Override
                    protected void onSuccess(ScoreBean scoreBean, String message) {
                        // There is no null check, so unlike SchedulePresenter a null bean still
                        // reaches onScoreSuccess.
                        mScoreView.onScoreSuccess(scoreBean);
                    }
                });
    }
}
