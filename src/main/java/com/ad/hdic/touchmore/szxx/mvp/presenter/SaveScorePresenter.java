/*
 * Submits one score entry for a user and tells an ISaveScoreView how it went. saveScore sends the
 * four score arguments and the phone version to the save-score endpoint. It then parses the
 * plain-string reply with Gson into a SaveScore. Only a status of "200" reaches
 * onSaveScoreSuccess; transport errors and every other status reach onSaveScoreError.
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

public class SaveScorePresenter {
    /**
     * Relative path; each request prefixes Constants.BASE_URL so the service method receives a
     * full address.
     */
    private static final String URL = "mobile/mbScore/saveScore";

    private ISaveScoreView mSaveScoreView;
    private Context mContext;

    public SaveScorePresenter(ISaveScoreView saveScoreView, Context context) {
        mSaveScoreView = saveScoreView;
        mContext = context;
    }

    public void saveScore(Long userId, Integer scoreType, Integer score, Integer scoreGroupId) {
        // Read on every call from the Context held since construction, so each request carries the
        // value current when it is sent.
        String version = Util.getPhoneVersion(mContext);
        // The loading flag for switchSchedulers is fixed at false here; callers of saveScore
        // cannot set it.
        HttpManager.createApi(HttpService.class)
                .saveScore(Constants.BASE_URL + URL, userId, scoreType, score, scoreGroupId, version)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mSaveScoreView.onSaveScoreError(msg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        SaveScore saveScore = gson.fromJson(response, SaveScore.class);
                        // With the literal on the left, a null status gives false instead of
                        // throwing, so the reply falls to the error branch with the server's msg.
                        if ("200".equals(saveScore.getStatus())) {
                            mSaveScoreView.onSaveScoreSuccess();
                        } else {
                            mSaveScoreView.onSaveScoreError(saveScore.getMsg());
                        }
                    }
                });
    }
}
