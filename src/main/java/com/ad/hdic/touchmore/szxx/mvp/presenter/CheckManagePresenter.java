/*
 * Fetches paged check-in totals for people in an activity and delivers them to an
 * IPersonStatisticsView. getCompanyList passes paging values plus activity, company, name and user
 * filters straight to HttpService.checkManage, together with Constants.BASE_URL plus a fixed path.
 * It forwards isNeedLoading to Transformer.switchSchedulers, and a DataObserver routes errors to
 * onPersonStatisticsError and a non-null PersonStatistics to onPersonStatisticsSuccess.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.PersonStatistics;
import com.ad.hdic.touchmore.szxx.mvp.view.IPersonStatisticsView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class CheckManagePresenter {

    private static final String URL = "activity/check/checkManage";

    private IPersonStatisticsView mPersonStatisticsView;

    private Context mContext;

    public CheckManagePresenter(IPersonStatisticsView personStatisticsView, Context context) {
        mPersonStatisticsView = personStatisticsView;
        mContext = context;
    }

    /**
     * 企业人员签到合计列表
     *
     * @param pageIndex
     * @param pageSize
     * @param activityId
     * @param companyId
     * @param userName
     * @param userId
     * @param isNeedLoading
     */
    public void getCompanyList(int pageIndex, int pageSize, Long activityId, Long companyId, String userName, Long userId, Boolean isNeedLoading) {
        // Argument order must match the HttpService method exactly: pageIndex, pageSize,
        // activityId, companyId, userName, userId. The boxed ids and userName are passed as given,
        // so a null reaches the service call unchanged.
        HttpManager.createApi(HttpService.class)
                .checkManage(Constants.BASE_URL + URL, pageIndex, pageSize, activityId, companyId, userName, userId)
                .compose(Transformer.<PersonStatistics>switchSchedulers(mContext, isNeedLoading))
                .subscribe(new DataObserver<PersonStatistics>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mPersonStatisticsView.onPersonStatisticsError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(PersonStatistics data, String msg) {
                        // A null result ends with no callback to the view.
                        if (data != null) {
                            mPersonStatisticsView.onPersonStatisticsSuccess(data);
                        }
                    }
                });
    }

}
