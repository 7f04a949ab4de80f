/*
 * Fetches the details of one course and passes them to an ICourseDetailView. getCourseDetail sends
 * courseId, userId, type and id to an endpoint under Constants.BASE_URL. The caller's showProgress
 * flag is passed to switchSchedulers. DataObserver's parsed CourseDetail goes straight to
 * onCourseDetailSuccess, and errors go to onCourseDetailError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseDetail;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseDetailView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * 描述：获取课程详情
 */

public class CourseDetailPresenter {

    private ICourseDetailView mCourseDetailView;
    private Context mContext;

    public CourseDetailPresenter(ICourseDetailView courseDetailView, Context mContext) {
        this.mCourseDetailView = courseDetailView;
        this.mContext = mContext;
    }

    /**
     * Relative path; combined with Constants.BASE_URL when the call is made.
     */
    private static final String URL = "mobile/mbCourse/getCourseById";

    /**
     * 获取课程详情
     */
    public void getCourseDetail(Long courseId, Long userId, Integer type, Long id, Boolean showProgress) {
        // Arguments are passed positionally to HttpService.getCourseDetail, so their order must
        // match that method's parameter list.
        HttpManager.createApi(HttpService.class).getCourseDetail(Constants.BASE_URL + URL, courseId, userId, type, id
        ).compose(Transformer.<CourseDetail>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<CourseDetail>() {
            @Override
            protected void onSuccess(CourseDetail courseDetail, String data) {
                // The result is forwarded as is, with no null check, so the view receives whatever
                // DataObserver supplies.
                mCourseDetailView.onCourseDetailSuccess(courseDetail);
            }

            @Override
            protected void onError(String message) {
                mCourseDetailView.onCourseDetailError(message);
            }
        });
    }
}
