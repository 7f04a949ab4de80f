/*
 * Requests the exam subject list for a user and passes the typed SubjectModel to an ISubjectView.
 * The call goes through the HttpService proxy from HttpManager, to Constants.BASE_URL plus a fixed
 * path. The caller's showLoading flag goes to Transformer.switchSchedulers, and DataObserver maps
 * the response to either the success or the error callback.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ISubjectView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class SubjectPresenter {
    private static final String URL = "mobile/mbCourse/getExamSubjectList";

    private ISubjectView mSubjectView;
    private Context mContext;

    public SubjectPresenter(ISubjectView subjectView, Context context) {
        mSubjectView = subjectView;
        mContext = context;
    }

    /**
     * userId is forwarded as given; no null check is made here.
     */
    public void getSubjectList(Long userId, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getExamSubjectList(Constants.BASE_URL + URL, userId)
                .compose(Transformer.switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<SubjectModel>() {
                    @Override
                    protected void onError(String msg) {
                        mSubjectView.onSubjectError(msg);
                    }

                    @Override
                    protected void onSuccess(SubjectModel data, String status) {
                        // There is no null check here, so onSubjectSuccess receives whatever
                        // DataObserver hands over, null included.
                        mSubjectView.onSubjectSuccess(data);
                    }
                });
    }
}
