/*
 * Submits three rating values for an activity together with the device model string, and
 * interprets the server's reply itself. The values go as separate arguments to saveActivityScore
 * rather than as a JSON body. The raw response string is parsed into SaveScore. Status "200" calls
 * onSaveScoreSuccess, while any other status, and any transport error, reaches onSaveScoreError
 * with a message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveScore;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveScoreView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.google.gson.Gson;

public class SaveActivityScorePresenter {

    private ISaveScoreView mSaveScoreView;
    private Context mContext;

    private static final String URL = "activity//activityMe/saveActivityScore";


    public SaveActivityScorePresenter(ISaveScoreView saveScoreView, Context context) {
        this.mSaveScoreView = saveScoreView;
        this.mContext = context;
    }

    public void saveScore(Long activityId, Long userId, Integer oneScore, Integer twoScore, Integer threeScore) {
        // Util.getPhoneVersion is read on every call and sent in the same request as the scores.
        String model = Util.getPhoneVersion(mContext);
        HttpManager.createApi(HttpService.class)
                .saveActivityScore(Constants.BASE_URL + URL, activityId, userId, oneScore, twoScore, threeScore, model)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {

                    @Override
                    protected void onError(String errorMsg) {
                        mSaveScoreView.onSaveScoreError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        SaveScore score = gson.fromJson(data, SaveScore.class);
                        // A status other than "200" counts as failure. The server's own msg is
                        // forwarded through the same error callback used for network failures, so
                        // the view cannot tell the two apart.
                        if ("200".equals(score.getStatus())) {
                            mSaveScoreView.onSaveScoreSuccess();
                        } else {
                            mSaveScoreView.onSaveScoreError(score.getMsg());
                        }
                    }
                });
    }
}
