/*
 * Queries one page of courses and gives the result to an ICourseView. getCourseList forwards
 * twelve arguments: paging, filters, sort settings, a keyword and showProgress. The first eleven
 * go to an endpoint under Constants.BASE_URL, and showProgress goes to switchSchedulers. The
 * parsed CourseModel reaches onCourseSuccess, and errors reach onCourseError.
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

/**
 * 描述：分页查询课程列表
 */

public class CoursePresenter {

    private ICourseView mCourseView;
    private Context mContext;

    public CoursePresenter(ICourseView courseView, Context mContext) {
        this.mCourseView = courseView;
        this.mContext = mContext;
    }

    /**
     * Relative path for the paged list; combined with Constants.BASE_URL per request.
     */
    private static final String URL = "mobile/mbCourse/getCourseList";

    /**
     * 分页查询课程列表
     *
     * @param page
     * @param pageSize
     * @param type
     * @param status
     * @param userId
     * @param categoryId
     * @param subjectId
     * @param sortType
     * @param keyword
     * @param level
     * @param order
     * @param showProgress
     */
    public void getCourseList(Integer page, Integer pageSize, Integer type, Integer status, Long userId, Integer categoryId, Integer subjectId, Integer sortType, String keyword, Integer level, Integer order, Boolean showProgress) {
        // Parameters are positional, and many adjacent ones are Integer (type, status, then
        // categoryId, subjectId, sortType, and level, order), so a swapped pair compiles yet sends
        // the wrong filter.
        HttpManager.createApi(HttpService.class).getCourseList(Constants.BASE_URL + URL, page, pageSize, type, status, userId, categoryId, subjectId, sortType, keyword, level, order
        ).compose(Transformer.<CourseModel>switchSchedulers(mContext, showProgress)
        ).subscribe(new DataObserver<CourseModel>() {
            @Override
            protected void onSuccess(CourseModel courseModel, String data) {
                // The model is forwarded without a null check; CourseHotPresenter uses the same
                // view callback and model type.
                mCourseView.onCourseSuccess(courseModel);
            }

            @Override
            protected void onError(String message) {
                mCourseView.onCourseError(message);
            }
        });
    }

}
