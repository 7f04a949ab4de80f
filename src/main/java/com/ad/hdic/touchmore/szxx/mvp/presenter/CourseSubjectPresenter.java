/*
 * Fetches a subject by id and hands the parsed TitleBean to an ICourseSubjectView. getCourseList
 * sends subjectId to an endpoint under Constants.BASE_URL, with the progress flag fixed at false.
 * Success goes to onSubjectSuccess, and errors go to onSubjectError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseSubjectView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * 描述：推荐专题
 */

public class CourseSubjectPresenter {

    private ICourseSubjectView mSubjectView;
    private Context mContext;

    public CourseSubjectPresenter(ICourseSubjectView subjectView, Context mContext) {
        this.mSubjectView = subjectView;
        this.mContext = mContext;
    }

    /**
     * Relative path; joined with Constants.BASE_URL per request.
     */
    private static final String URL = "mobile/mbCourse/getCourseSubject";

    public void getCourseList(Long subjectId){
        // switchSchedulers always receives false here, because the method takes no showProgress
        // argument.
        HttpManager.createApi(HttpService.class).getCourseSubject(Constants.BASE_URL + URL,subjectId
        ).compose(Transformer.<TitleBean>switchSchedulers(mContext,false)
        ).subscribe(new DataObserver<TitleBean>() {
            @Override
            protected void onSuccess(TitleBean bean, String data) {
                // The bean reaches the view without a null check.
                mSubjectView.onSubjectSuccess(bean);
            }

            @Override
            protected void onError(String message) {
                mSubjectView.onSubjectError(message);
            }
        });
    }
}
