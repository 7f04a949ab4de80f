/*
 * Fetches a user's record details for one course and gives them to an IUserRecordView.
 * getCourseStatistical sends userId and courseId to an endpoint under Constants.BASE_URL, with the
 * caller's showProgress flag passed to switchSchedulers. The parsed UserRecord goes to
 * onUserRecordSuccess, and errors go to onUserRecordError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UserRecord;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserRecordView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * 描述：个人课程统计信息
 */

public class CourseStatisticalPresenter {

    private IUserRecordView mUserRecordView;
    private Context mContext;

    public CourseStatisticalPresenter(IUserRecordView userRecordView, Context mContext) {
        this.mUserRecordView = userRecordView;
        this.mContext = mContext;
    }

    /**
     * Relative path; prefixed with Constants.BASE_URL on each call.
     */
    private static final String URL = "activity/activityMe/getUserRecordDetail";

    /**
     * 个人课程统计信息
     *
     * @param userId
     * @param courseId
     * @param showProgress
     */
    public void getCourseStatistical(Long userId, Long courseId, Boolean showProgress) {
        // Both ids are Long, so putting courseId before userId would compile and query the wrong
        // record; the order must match HttpService.getCourseStatistical.
        HttpManager.createApi(HttpService.class).getCourseStatistical(Constants.BASE_URL + URL, userId, courseId
        ).compose(Transformer.<UserRecord>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<UserRecord>() {
            @Override
            protected void onSuccess(UserRecord userRecord, String data) {
                // The record is forwarded with no null check.
                mUserRecordView.onUserRecordSuccess(userRecord);
            }

            @Override
            protected void onError(String message) {
                mUserRecordView.onUserRecordError(message);
            }
        });
    }
}
