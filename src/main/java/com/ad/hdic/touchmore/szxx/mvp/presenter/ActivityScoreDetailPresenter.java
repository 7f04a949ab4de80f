/*
 * Retrieves one page of a user's score detail entries for an activity and hands the list to an
 * IActivityScoreDetailView. getScoreDetail sends page number, page size, activity id and user id
 * through HttpService. It composes the call with switchSchedulers using the stored context and
 * showLoading. It then forwards the DataObserver's error string or result list to the view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreDetail;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityScoreDetailView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class ActivityScoreDetailPresenter {

    private final static String URL = "activity/activityMe/getActivityScoreDetail";

    private IActivityScoreDetailView mScoreDetailView;
    private Context mContext;

    public ActivityScoreDetailPresenter(IActivityScoreDetailView mScoreDetailView, Context mContext) {
        this.mScoreDetailView = mScoreDetailView;
        this.mContext = mContext;
    }

    /**
     * pageNum and pageSize are boxed Integers, so a caller may pass null, while showLoading is a
     * primitive and always has a value.
     */
    public void getScoreDetail(Integer pageNum, Integer pageSize, Long activityId, Long userId, boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getActivityScoreDetail(Constants.BASE_URL + URL
                        , pageNum, pageSize, activityId, userId)
                .compose(Transformer.<List<ScoreDetail>>switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<List<ScoreDetail>>() {
                    @Override
                    protected void onError(String error) {
                        mScoreDetailView.onActivityScoreDetailError(error);
                    }

                    @Override
                    protected void onSuccess(List<ScoreDetail> data, String resultMsg) {
                        // The list reaches the view as received, with no null check, so a null or
                        // empty result is left for the view to handle.
                        mScoreDetailView.onActivityScoreDetailSuccess(data);
                    }
                });
    }
}
