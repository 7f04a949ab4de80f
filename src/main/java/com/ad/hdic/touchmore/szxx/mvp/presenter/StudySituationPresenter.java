/*
 * Fetches one page of study-situation data for a user, optionally filtered by title, and delivers
 * it to an IStudySituationView as a StudyModel. The arguments are forwarded unchanged to
 * HttpService.getStudySituationList at Constants.BASE_URL plus a fixed path. The caller's
 * showLoading flag goes to Transformer.switchSchedulers, and a DataObserver returns either the
 * typed result or an error message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.StudyModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IStudySituationView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class StudySituationPresenter {
    /**
     * Relative path, prefixed with Constants.BASE_URL when the request is built.
     */
    private static final String URL = "activity/activityMe/getActivityStudySituation";

    private IStudySituationView mStudySituationView;
    private Context mContext;

    public StudySituationPresenter(IStudySituationView studySituationView, Context context) {
        mStudySituationView = studySituationView;
        mContext = context;
    }

    /**
     * pageNo, pageSize, userId and title are sent exactly as given; no range, null or empty-string
     * check is made in this method.
     */
    public void getStudySituationList(Integer pageNo, Integer pageSize, Long userId, String title,
                                      Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getStudySituationList(Constants.BASE_URL + URL, pageNo, pageSize, userId, title)
                .compose(Transformer.switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<StudyModel>() {
                    @Override
                    protected void onError(String msg) {
                        mStudySituationView.onStudySituationError(msg);
                    }

                    @Override
                    protected void onSuccess(StudyModel data, String status) {
                        // A null result is not forwarded, so the view receives no callback at all
                        // for an empty body.
                        if (data != null) {
                            mStudySituationView.onStudySituationSuccess(data);
                        }
                    }
                });
    }
}
