/*
 * Fetches the detail of one exam record by recordId and forwards the decoded RecordExam to
 * IRecordDetailView. The request runs through HttpService with false given to switchSchedulers.
 * DataObserver decodes the reply, so onSuccess passes the object on unchecked, and failures reach
 * the view only as a message string.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.RecordExam;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordDetailView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class RecordDetailPresenter {
    private static final String URL = "mobile/mbCourse/queryExamRecordDetail";
    private IRecordDetailView mRecordDetailView;
    private Context mContext;

    public RecordDetailPresenter(IRecordDetailView recordDetailView, Context context) {
        this.mRecordDetailView = recordDetailView;
        this.mContext = context;
    }

    public void getRecordList(Long recordId) {
        HttpManager.createApi(HttpService.class)
                .getRecordDetail(Constants.BASE_URL + URL, recordId)
                .compose(Transformer.<RecordExam>switchSchedulers(mContext, false))
                .subscribe(new DataObserver<RecordExam>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mRecordDetailView.onRecordDetailError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(RecordExam recordExam, String code) {
                        // There is no null check here, so whatever RecordExam the observer
                        // supplies reaches the view as is; the code argument is unused.
                        mRecordDetailView.onRecordDetailSuccess(recordExam);
                    }
                });
    }
}
