/*
 * Requests one page of a user's score ranking and passes the typed ScoreRankModel to an
 * IScoreRankView. Paging values and userId go to the service unchanged, and isLoadding controls
 * the flag given to switchSchedulers.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreRankModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreRankView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ScoreRankPresenter {
    /**
     * Relative path joined to Constants.BASE_URL when the call is built.
     */
    private static final String URL = "mobile/mbScore/getScoreRank";
    private IScoreRankView mScoreRankView;
    private Context mContext;

    public ScoreRankPresenter(IScoreRankView scoreRankView, Context context) {
        mScoreRankView = scoreRankView;
        mContext = context;
    }

    /**
     * page and pageSize are sent as given with no bounds check; the ranking shown is whatever page
     * the server returns.
     */
    public void getScoreRank(int page, int pageSize, Long userId, boolean isLoadding) {
        HttpManager.createApi(HttpService.class)
                .getScoreRank(Constants.BASE_URL + URL, page, pageSize, userId)
                .compose(Transformer.<ScoreRankModel>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<ScoreRankModel>() {
                    @Override
                    protected void onError(String msg) {
                        mScoreRankView.onScoreRankError(msg);
                    }

                    @Override
                    protected void onSuccess(ScoreRankModel scoreRankModel, String message) {
                        // Forwarded without a null check; a null model still reaches the success
                        // callback.
                        mScoreRankView.onScoreRankSuccess(scoreRankModel);
                    }
                });
    }
}
