/*
 * Fetches the sub-course list of one course and hands it to an ICourseItemsView.
 * getCourseItemsList sends courseId to an endpoint under Constants.BASE_URL, with the caller's
 * showProgress flag passed to switchSchedulers. DataObserver's parsed CourseItemsModel goes to
 * onCourseItemsSuccess, and errors go to onCourseItemsError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseItemsView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * 描述：课程子课程列表
 */

public class CourseItemsPresenter {

    private ICourseItemsView mCourseItemsView;
    private Context mContext;

    public CourseItemsPresenter(ICourseItemsView courseItemsView, Context mContext) {
        this.mCourseItemsView = courseItemsView;
        this.mContext = mContext;
    }

    /**
     * Relative path; joined with Constants.BASE_URL per request.
     */
    private static final String URL = "mobile/mbCourse/getCourseItems";

    /**
     * 获取子课程列表
     *
     * @param courseId
     * @param showProgress
     */
    public void getCourseItemsList(Integer courseId, Boolean showProgress) {
        // courseId is an Integer here, while CourseDetailPresenter takes a Long, so callers
        // holding a Long id must convert it first.
        HttpManager.createApi(HttpService.class).getQueryCourseItems(Constants.BASE_URL + URL, courseId
        ).compose(Transformer.<CourseItemsModel>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<CourseItemsModel>() {
            @Override
            protected void onSuccess(CourseItemsModel courseItemsModel, String data) {
                // No null check is made before the model reaches the view.
                mCourseItemsView.onCourseItemsSuccess(courseItemsModel);
            }

            @Override
            protected void onError(String message) {
                mCourseItemsView.onCourseItemsError(message);
            }
        });
    }

}
