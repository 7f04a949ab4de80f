/*
 * Loads the score ranking for an activity one page at a time and passes it to an IScoreRankView.
 * getScoreRank sends the page, page size, activity id and user id through HttpService and applies
 * switchSchedulers with the stored context and loading flag. It subscribes a DataObserver that
 * forwards either the error message or the ranking model to the view.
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

public class ActivityScoreRankPresenter {

    private static final String URL = "activity/activityMe/getScoreRank";

    private IScoreRankView mScoreRankView;
    private Context mContext;

    public ActivityScoreRankPresenter(IScoreRankView scoreRankView, Context context) {
        mScoreRankView = scoreRankView;
        mContext = context;
    }

    public void getScoreRank(int page, int pageSize, Long activityId, Long userId, boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityScoreRank(Constants.BASE_URL + URL, page, pageSize, activityId, userId)
                .compose(Transformer.<ScoreRankModel>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<ScoreRankModel>() {
                    @Override
                    protected void onError(String error) {
                        mScoreRankView.onScoreRankError(error);
                    }

                    @Override
                    protected void onSuccess(ScoreRankModel data, String resultMsg) {
                        // Success is forwarded with no null check, so the view can be called with
                        // null data.
                        mScoreRankView.onScoreRankSuccess(data);
                    }
                });
    }
}
