/*
 * Fetches a user's course completion rate and passes it to an ICourseCompleteView.
 * getCourseCompleteList sends userId to an endpoint under Constants.BASE_URL, with the progress
 * flag fixed at false. DataObserver yields a CourseCompleteRate, which is forwarded only when it
 * is non-null. Errors go to onCourseCompleteError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseCompleteRate;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseCompleteView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * 描述：完成率
 */

public class CourseCompletePresenter {

    private ICourseCompleteView mCourseCompleteView;
    private Context mContext;

    public CourseCompletePresenter(ICourseCompleteView courseCompleteView, Context mContext) {
        this.mCourseCompleteView = courseCompleteView;
        this.mContext = mContext;
    }

    /**
     * Relative path joined to Constants.BASE_URL on each request.
     */
    private static final String URL = "mobile/mbCourse/getSelfCourseCompleteRate";

    public void getCourseCompleteList(Long userId) {
        // There is no showProgress parameter here; switchSchedulers always receives false.
        HttpManager.createApi(HttpService.class).getCourseComplete(Constants.BASE_URL + URL, userId
        ).compose(Transformer.<CourseCompleteRate>switchSchedulers(mContext, false)
        ).subscribe(new DataObserver<CourseCompleteRate>() {
            @Override
            protected void onSuccess(CourseCompleteRate bean, String data) {
                // A null result ends the call silently: the view gets neither the success nor the
                // error callback.
                if (bean != null) {
                    mCourseCompleteView.onCourseCompleteSuccess(bean);
                }
            }

            @Override
            protected void onError(String message) {
                mCourseCompleteView.onCourseCompleteError(message);
            }
        });
    }

}
