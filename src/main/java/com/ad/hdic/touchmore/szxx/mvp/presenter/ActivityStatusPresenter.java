/*
 * Queries a user's activity status and reports it to an IActivityStatusView. getActivityStatus
 * calls HttpService with the user id only and composes the call with switchSchedulers, using the
 * stored context and the showLoading flag. A DataObserver routes failures to the view's error
 * callback and non-null results to its success callback.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityStatus;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityStatusView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ActivityStatusPresenter {

    /**
     * Relative path, concatenated onto Constants.BASE_URL exactly as written.
     */
    private final static String URL = "activity/activityMe/getUserIsActivityStatus";

    private IActivityStatusView mActivityStatusView;
    private Context mContext;

    public ActivityStatusPresenter(IActivityStatusView activityStatusView, Context context) {
        mActivityStatusView = activityStatusView;
        mContext = context;
    }

    public void getActivityStatus(Long userId, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityStatus(Constants.BASE_URL + URL, userId)
                .compose(Transformer.<ActivityStatus>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<ActivityStatus>() {
                    @Override
                    protected void onError(String error) {
                        mActivityStatusView.onActivityStatusError(error);
                    }

                    @Override
                    protected void onSuccess(ActivityStatus data, String resultMsg) {
                        // When the response carries null data, the view hears nothing, neither
                        // success nor error.
                        if (data != null) {
                            mActivityStatusView.onActivityStatusSuccess(data);
                        }
                    }
                });
    }
}
