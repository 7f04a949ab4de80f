/*
 * Fetches a page of recommended courses and gives it to an ICourseView. getCourseHotList passes
 * paging, user, type, category, status and keyword values to an endpoint under Constants.BASE_URL.
 * The caller's showProgress flag goes to switchSchedulers. The parsed CourseModel reaches
 * onCourseSuccess, and errors reach onCourseError.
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

public class CourseHotPresenter {

    private ICourseView mCourseView;
    private Context mContext;

    public CourseHotPresenter(ICourseView courseView, Context mContext) {
        this.mCourseView = courseView;
        this.mContext = mContext;
    }

    /**
     * Relative path for the recommended list; Constants.BASE_URL is prefixed at call time.
     */
    private static final String URL = "mobile/mbCourse/getCourseHotList";

    /**
     * 获取推荐课程
     *
     * @param page
     * @param pageSize
     * @param userId
     * @param type
     * @param categoryId
     * @param status
     * @param keyword
     * @param showProgress
     */
    public void getCourseHotList(Integer page, Integer pageSize, Long userId, Integer type, Integer categoryId, Integer status, String keyword, Boolean showProgress) {
        // Arguments are passed positionally. type, categoryId and status are all Integer, so
        // swapping any two of them still compiles but sends wrong values; Long userId and String
        // keyword would not compile out of place.
        HttpManager.createApi(HttpService.class).getCourseHotList(Constants.BASE_URL + URL, page, pageSize, userId, type, categoryId, status, keyword
        ).compose(Transformer.<CourseModel>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<CourseModel>() {
            @Override
            protected void onSuccess(CourseModel courseModel, String data) {
                // Shares ICourseView and CourseModel with CoursePresenter, so onCourseSuccess
                // alone does not tell a view which presenter answered.
                mCourseView.onCourseSuccess(courseModel);
            }

            @Override
            protected void onError(String message) {
                mCourseView.onCourseError(message);
            }
        });
    }
}
