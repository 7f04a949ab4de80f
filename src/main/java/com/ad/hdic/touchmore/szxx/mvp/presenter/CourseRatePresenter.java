/*
 * Fetches a page of the course completion-rate ranking for a user and passes it to an
 * ICourseRateView. getCourseRateList sends page, pageSize and userId to an endpoint under
 * Constants.BASE_URL, and showProgress goes to switchSchedulers. A non-null CourseRateModel
 * reaches onCourseRateSuccess, and errors reach onCourseRateError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseRateView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * 描述：课程完成率排名
 */

public class CourseRatePresenter {

    private ICourseRateView mCourseRateView;
    private Context mContext;

    public CourseRatePresenter(ICourseRateView courseRateView, Context mContext) {
        this.mCourseRateView = courseRateView;
        this.mContext = mContext;
    }

    /**
     * Relative path; Constants.BASE_URL is prepended when the request is built.
     */
    private static final String URL = "mobile/mbCourse/getCourseCompleteRateRank";

    /**
     * 课程完成率排名
     * @param page
     * @param pageSize
     * @param userId
     * @param showProgress
     */
    public void getCourseRateList(int page, int pageSize, Long userId, boolean showProgress) {
        // page, pageSize and showProgress are primitives, so they cannot be null, unlike the boxed
        // parameters in the other presenters; they are boxed where object types are expected.
        HttpManager.createApi(HttpService.class).getCourseRank(Constants.BASE_URL + URL, page, pageSize, userId
        ).compose(Transformer.<CourseRateModel>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<CourseRateModel>() {
            @Override
            protected void onSuccess(CourseRateModel bean, String data) {
                // When the model is null, the call ends with no view callback.
                if (bean != null) {
                    mCourseRateView.onCourseRateSuccess(bean);
                }
            }

            @Override
            protected void onError(String message) {
                mCourseRateView.onCourseRateError(message);
            }
        });
    }
}
