/*
 * Fetches one page of title records for a user and passes the decoded TitleRecordModel to
 * IRecordView, with isLoading forwarded to switchSchedulers.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleRecordModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class RecordPresenter {
    private static final String URL = "mobile/mbTitleRecord/queryRecord";
    private IRecordView mRecordView;
    private Context mContext;

    public RecordPresenter(IRecordView recordView, Context context) {
        this.mRecordView = recordView;
        this.mContext = context;
    }

    public void getRecordList(int pageNum, int pageSize, Long userId,boolean isLoading) {
        // pageNum and pageSize are not added to the path here. They are passed to getRecordList as
        // arguments along with userId, so the URL is always BASE_URL plus the queryRecord path.
        HttpManager.createApi(HttpService.class)
                .getRecordList(Constants.BASE_URL + URL, pageNum, pageSize, userId)
                .compose(Transformer.<TitleRecordModel>switchSchedulers(mContext, isLoading))
                .subscribe(new DataObserver<TitleRecordModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mRecordView.onRecordError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(TitleRecordModel titleRecordModel, String code) {
                        // Passed on with no null check; the code argument is ignored.
                        mRecordView.onRecordSuccess(titleRecordModel);
                    }
                });
    }
}
