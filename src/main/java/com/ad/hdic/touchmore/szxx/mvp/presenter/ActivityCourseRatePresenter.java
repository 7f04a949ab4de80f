/*
 * Requests one page of the course completion rate ranking for an activity and user, and passes it
 * to an ICourseRateView. getCourseRateList sends the page number, page size, activity id and user
 * id through HttpService. It composes the call with switchSchedulers using the stored context and
 * the showLoading flag. A DataObserver routes the outcome to the view's error or success callback.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseRateView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ActivityCourseRatePresenter {

    private static final String URL = "activity/activityMe/getCourseCompleteRateRank";

    private ICourseRateView mCourseRateView;
    private Context mContext;

    public ActivityCourseRatePresenter(ICourseRateView mCourseRateView, Context mContext) {
        this.mCourseRateView = mCourseRateView;
        this.mContext = mContext;
    }

    /**
     * pageNum and pageSize are primitives, so callers cannot leave them null, while activityId and
     * userId are boxed Longs and can be null.
     */
    public void getCourseRateList(int pageNum, int pageSize, Long activityId, Long userId, boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityCourseRank(Constants.BASE_URL + URL, pageNum, pageSize, activityId,
                        userId)
                .compose(Transformer.<CourseRateModel>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<CourseRateModel>() {
                    @Override
                    protected void onError(String error) {
                        mCourseRateView.onCourseRateError(error);
                    }

                    @Override
                    protected void onSuccess(CourseRateModel data, String resultMsg) {
                        // Null data on success produces no view callback at all.
                        if (data != null) {
                            mCourseRateView.onCourseRateSuccess(data);
                        }
                    }
                });
    }
}
