/*
 * Loads a user's score entries for one month as a list of ScoreGroup and hands it to an
 * IScoreDetailView. It calls the service's getScoreGroup method with the getDetailScore path. The
 * same service method therefore serves more than one endpoint, chosen only by the address passed
 * in.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreDetailView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class ScoreDetailPresenter {

    /**
     * Differs from ScoreGroupPresenter's path only in its last segment; the two presenters
     * otherwise build the same request.
     */
    private static final String URL = "mobile/mbScore/getDetailScore";
    private IScoreDetailView mScoreDetailView;
    private Context mContext;

    public ScoreDetailPresenter(IScoreDetailView scoreDetailView, Context context) {
        mScoreDetailView = scoreDetailView;
        mContext = context;
    }

    /**
     * month is sent exactly as given, with no format check here.
     */
    public void getScoreDetail(Long userId, String month,boolean isLoadding) {
        HttpManager.createApi(HttpService.class)
                .getScoreGroup(Constants.BASE_URL + URL, userId, month)
                .compose(Transformer.<List<ScoreGroup>>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<List<ScoreGroup>>() {
                    @Override
                    protected void onError(String msg) {
                        mScoreDetailView.onScoreDetailError(msg);
                    }

                    @Override
                    protected void onSuccess(List<ScoreGroup> scoreDetails, String message) {
                        // The list is forwarded with no null or empty check, so an empty result
                        // still arrives through the success callback.
                        mScoreDetailView.onScoreDetailSuccess(scoreDetails);
                    }
                });
    }
}
