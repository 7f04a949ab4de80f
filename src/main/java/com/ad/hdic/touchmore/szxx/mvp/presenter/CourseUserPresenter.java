/*
 * Requests one page of a user's courses, filtered by course type, type, origin, top sort, top type
 * and title, and reports the CourseModel or the error text to an ICourseView. It calls the same
 * two view callbacks as CourseTopicPresenter, so one view can receive results from either
 * presenter through the same methods.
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

public class CourseUserPresenter {

    private ICourseView mCourseView;
    private static final String URL = "mobile/mbCourse/getUserCourseList";
    private Context mContext;

    public CourseUserPresenter(ICourseView view, Context context){
        mCourseView = view;
        mContext = context;
    }

    /**
     * All ten query values are passed to the service positionally in the declared order, and no
     * defaults are filled in here, so a null argument reaches the service call as it is. Several
     * neighbours share a type (Integer or Long), so a swapped argument still compiles.
     */
    public void getCourseList(Integer pageNum, Integer pageSize, Integer courseType, Integer type,
                              Long userId, Integer origin, Integer topSort, Integer topType,
                              String title, Boolean loading){
        HttpManager.createApi(HttpService.class).getUserCourseList(Constants.BASE_URL + URL, pageNum, pageSize, courseType, type,
                userId, origin, topSort, topType, title)
                .compose(Transformer.switchSchedulers(mContext, loading))
                .subscribe(new DataObserver<CourseModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCourseView.onCourseError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CourseModel data, String status) {
                        // As in the topic list, the status string is dropped and only the model is
                        // forwarded.
                        mCourseView.onCourseSuccess(data);
                    }
                });
    }

}
