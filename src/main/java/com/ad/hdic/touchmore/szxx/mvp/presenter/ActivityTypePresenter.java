/*
 * Fetches the full list of activity types and delivers it to an IActivityTypeView.
 * getActivityTypeList takes no filter or paging arguments, only the showLoading flag. It calls
 * HttpService with the fixed URL and applies switchSchedulers with the stored context. It
 * subscribes a DataObserver that forwards errors and non-null lists to the view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityType;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityTypeView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class ActivityTypePresenter {

    private static final String URL = "activity/activity/type/queryAll";

    private IActivityTypeView mActivityTypeView;
    private Context mContext;

    public ActivityTypePresenter(IActivityTypeView activityTypeView, Context context) {
        mActivityTypeView = activityTypeView;
        mContext = context;
    }

    /**
     * Each call builds and subscribes a new request; no result is kept in the presenter between
     * calls.
     */
    public void getActivityTypeList(Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityTypeList(Constants.BASE_URL + URL)
                .compose(Transformer.<List<ActivityType>>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<List<ActivityType>>() {
                    @Override
                    protected void onError(String error) {
                        mActivityTypeView.onActivityTypeError(error);
                    }

                    @Override
                    protected void onSuccess(List<ActivityType> data, String resultMsg) {
                        // Null data skips the success callback.
                        if (data != null) {
                            mActivityTypeView.onActivityTypeSuccess(data);
                        }
                    }
                });
    }
}
