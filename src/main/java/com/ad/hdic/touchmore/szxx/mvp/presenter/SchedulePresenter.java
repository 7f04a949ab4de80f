/*
 * Fetches one page of a user's schedule list and passes it to an IScheduleView. DataObserver
 * delivers the reply already typed as ScheduleModel. The caller's isLoadding value goes straight
 * to switchSchedulers.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ScheduleModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IScheduleView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * Description :日程
 */

public class SchedulePresenter {
    /**
     * Relative path appended to Constants.BASE_URL per request.
     */
    private static final String  URL = "activity/schedule/getScheduleList";

    private IScheduleView mScheduleView;

    private Context mContext;

    public SchedulePresenter(IScheduleView scheduleView, Context context) {
        mScheduleView = scheduleView;
        mContext = context;
    }

    /**
     * page and pageSize are forwarded unchanged with no range check; isLoadding is a boxed Boolean
     * passed on as is.
     */
    public void getScheduleList(int page, int pageSize,Long userId, Boolean isLoadding) {
        // The trailing argument is always 1; callers of getScheduleList cannot change it.
        HttpManager.createApi(HttpService.class)
                .getScheduleList(Constants.BASE_URL + URL, page, pageSize, userId, 1)
                .compose(Transformer.<ScheduleModel>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<ScheduleModel>() {
                    @Override
                    protected void onError(String msg) {
                        mScheduleView.onScheduleError(msg);
                    }

                    @Override
                    protected void onSuccess(ScheduleModel scheduleModel, String message) {
                        // A null model produces no callback at all, so the view hears neither
                        // success nor error for that reply.
                        if (scheduleModel != null) {
                            mScheduleView.onScheduleSuccess(scheduleModel);
                        }
                    }
                });
    }
}
