/*
 * Fetches a user's collected courses for one activity and hands the result to an
 * ICourseCollectView. getCollectList builds the request through HttpService. It composes the
 * request with the switchSchedulers transformer, using the stored context and the loading flag. It
 * then subscribes a DataObserver whose error and success callbacks forward to the view. The view
 * and context come in through the constructor and are reused for every later request.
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

public class ActivityCourseCollectPresenter {

    /**
     * Relative endpoint path, appended directly to Constants.BASE_URL with no separator added
     * between them.
     */
    private static final String URL = "activity/activity/collection/getUserCourseCollectionList";

    private ICourseCollectView mCourseCollectView;
    private Context mContext;

    public ActivityCourseCollectPresenter(ICourseCollectView mCourseCollectView, Context mContext) {
        this.mCourseCollectView = mCourseCollectView;
        this.mContext = mContext;
    }

    public void getCollectList(Long userId, Long activityId, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityCollectList(Constants.BASE_URL + URL, userId, activityId)
                .compose(Transformer.<List<CourseBean>>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<List<CourseBean>>() {
                    @Override
                    protected void onError(String error) {
                        mCourseCollectView.onCourseCollectError(error);
                    }

                    @Override
                    protected void onSuccess(List<CourseBean> data, String resultMsg) {
                        // A successful response with null data is dropped, so in that case neither
                        // view callback runs.
                        if (data != null) {
                            mCourseCollectView.onCourseCollectSuccess(data);
                        }
                    }
                });
    }
}
