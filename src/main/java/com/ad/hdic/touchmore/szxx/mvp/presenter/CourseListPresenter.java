/*
 * Looks up courses by name for a user and hands the result to an ICourseListView. getCourseList
 * sends userId and name to an endpoint under Constants.BASE_URL, passing the caller's showProgress
 * flag to switchSchedulers. A non-null CourseListModel goes to onCourseListSuccess, and errors go
 * to onCourseListError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseListModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseListView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class CourseListPresenter {
    private ICourseListView mCourseListView;
    private Context mContext;

    public CourseListPresenter(ICourseListView courseListView, Context mContext) {
        this.mCourseListView = courseListView;
        this.mContext = mContext;
    }

    /**
     * Relative path for the name search; Constants.BASE_URL is prefixed at call time.
     */
    private static final String URL = "mobile/mbCourse/getCourseListByName";

    /**
     * 获取课程
     * @param userId
     * @param name
     * @param showProgress
     */
    public void getCourseList(Long userId, String name, Boolean showProgress) {
        // userId precedes name, matching the positional order of HttpService.getCourseList for
        // this overload.
        HttpManager.createApi(HttpService.class).getCourseList(Constants.BASE_URL + URL, userId, name
        ).compose(Transformer.<CourseListModel>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<CourseListModel>() {
            @Override
            protected void onSuccess(CourseListModel bean, String data) {
                // A null model triggers no callback at all, so the view gets neither success nor
                // error for that request.
                if (bean != null) {
                    mCourseListView.onCourseListSuccess(bean);
                }
            }

            @Override
            protected void onError(String message) {
                mCourseListView.onCourseListError(message);
            }
        });
    }



}
