/*
 * Requests one user's average assessment score and hands it to an IAverageScoreView.
 * getAverageScore joins Constants.BASE_URL with a relative path and sends the HttpService call
 * through Transformer.switchSchedulers with the stored context. A DataObserver then routes the
 * outcome: errors go to onAverageScoreError and a non-null result goes to onAverageScoreSuccess.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.AverageScore;
import com.ad.hdic.touchmore.szxx.mvp.view.IAverageScoreView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class AverageScorePresenter {

    /**
     * Has no leading slash and is appended straight to Constants.BASE_URL, so the final address
     * depends on how BASE_URL ends.
     */
    private static final String URL = "mobile/mbScore/getAverageScore";

    private IAverageScoreView mAverageScoreView;

    private Context mContext;

    public AverageScorePresenter(IAverageScoreView averageScoreView, Context context) {
        mAverageScoreView = averageScoreView;
        mContext = context;
    }

    /**
     * 获取平均测评分
     *
     * @param userId
     */
    public void getAverageScore(Long userId) {
        // The second argument to switchSchedulers is fixed at false here, so callers cannot choose
        // it.
        HttpManager.createApi(HttpService.class)
                .getAverageScore(Constants.BASE_URL + URL, userId)
                .compose(Transformer.<AverageScore>switchSchedulers(mContext, false))
                .subscribe(new DataObserver<AverageScore>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mAverageScoreView.onAverageScoreError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AverageScore data, String msg) {
                        // A null payload triggers no view callback, neither success nor error, so
                        // the view gets no reply for that case.
                        if (data != null) {
                            mAverageScoreView.onAverageScoreSuccess(data);
                        }
                    }
                });
    }
}
