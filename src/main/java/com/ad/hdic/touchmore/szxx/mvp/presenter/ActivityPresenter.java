/*
 * Fetches a page of activities matching an optional keyword and status for a user, and delivers it
 * to an IActivityView. getCompanyList puts the paging values in the URL path and sends keyword,
 * userId and status as request arguments. It applies the switchSchedulers transformer with the
 * stored context and subscribes a DataObserver that calls the view's error or success method.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class ActivityPresenter {

    private static final String URL = "activity/activity/queryMobileList";

    private IActivityView mActivityView;
    private Context mContext;

    public ActivityPresenter(IActivityView mActivityView, Context mContext) {
        this.mActivityView = mActivityView;
        this.mContext = mContext;
    }

    public void getCompanyList(int pageNum, int pageSize, String keyword, Long userId, Integer status, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityList(Constants.BASE_URL + URL + "/" + pageNum + "/" + pageSize,
                        keyword, userId, status)
                .compose(Transformer.<ActivityModel>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<ActivityModel>() {
                    @Override
                    protected void onError(String error) {
                        mActivityView.onActivityError(error);
                    }

                    @Override
                    protected void onSuccess(ActivityModel data, String resultMsg) {
                        // A null payload on success is ignored, leaving the view without any
                        // callback.
                        if (data != null) {
                            mActivityView.onActivitySuccess(data);
                        }
                    }
                });
    }
}
