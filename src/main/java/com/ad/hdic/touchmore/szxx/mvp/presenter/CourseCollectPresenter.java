/*
 * Loads the courses a user has collected and hands them to an ICourseCollectView. getCollectList
 * sends userId to an endpoint under Constants.BASE_URL, and switchSchedulers receives the caller's
 * showProgress flag. DataObserver delivers the parsed List<CourseBean>, which reaches
 * onCourseCollectSuccess only when it is non-null. Errors reach onCourseCollectError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseCollectView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

/**
 * 描述：课程收藏
 */

public class CourseCollectPresenter {

    private ICourseCollectView mCourseCollectView;
    private Context mContext;

    public CourseCollectPresenter(ICourseCollectView courseCollectView, Context mContext) {
        this.mCourseCollectView = courseCollectView;
        this.mContext = mContext;
    }

    /**
     * Relative path; appended to Constants.BASE_URL at call time.
     */
    private static final String URL = "mobile/mbCollection/getUserCourseCollectionList";

    /**
     * 获取收藏课程列表
     *
     * @param userId
     */
    public void getCollectList(Long userId, Boolean showProgress) {
        // Unlike the save presenters, the caller decides the progress flag passed to
        // switchSchedulers.
        HttpManager.createApi(HttpService.class).getCourseCollectList(Constants.BASE_URL + URL, userId
        ).compose(Transformer.<List<CourseBean>>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<List<CourseBean>>() {
            @Override
            protected void onSuccess(List<CourseBean> list, String data) {
                // When the parsed list is null, neither view callback runs, so the view hears
                // nothing back from that request.
                if (list != null) {
                    mCourseCollectView.onCourseCollectSuccess(list);
                }
            }

            @Override
            protected void onError(String message) {
                mCourseCollectView.onCourseCollectError(message);
            }
        });
    }

}
