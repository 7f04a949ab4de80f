/*
 * Loads one page of courses for an activity, filtered and sorted by the caller's arguments, and
 * reports it to an ICourseView. getActivityCourseList puts the activity id and course type id into
 * the URL path and passes the other filters as request arguments. It applies the switchSchedulers
 * transformer with the stored context and forwards the DataObserver's error or success to the
 * view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ActivityCoursePresenter {

    private static final String URL = "activity/activity/course/getListActivityCourse";

    private ICourseView mCourseView;
    private Context mContext;

    public ActivityCoursePresenter(ICourseView mCourseView, Context mContext) {
        this.mCourseView = mCourseView;
        this.mContext = mContext;
    }

    public void getActivityCourseList(Integer activityId, Integer courseTypeId, Long userId,
                                      Integer pageNum, Integer pageSize,
                                      Long categoryId, Integer sortType, Integer pubLevel,
                                      Integer studyStatus, String keyword, Integer isRequire,
                                      Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityCourseList(Constants.BASE_URL + URL + "/" + activityId + "/"
                        + courseTypeId, userId, pageNum, pageSize, categoryId, sortType, pubLevel,
                        studyStatus, keyword, isRequire)
                .compose(Transformer.<CourseModel>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<CourseModel>() {
                    @Override
                    protected void onError(String error) {
                        mCourseView.onCourseError(error);
                    }

                    @Override
                    protected void onSuccess(CourseModel data, String resultMsg) {
                        // There is no null check here, so the view's success callback can receive
                        // null data.
                        mCourseView.onCourseSuccess(data);
                    }
                });
    }
}
