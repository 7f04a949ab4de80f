/*
 * Lists the exam records of one user for one course and forwards them to IRecordExamView. userId
 * and courseId go to HttpService.getRecordExam, false goes to switchSchedulers, and DataObserver
 * delivers the decoded list.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecord;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordExamView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class RecordExamPresenter {
    private static final String URL = "mobile/mbCourse/queryListExamRecord";
    private IRecordExamView mRecordExamView;
    private Context mContext;

    public RecordExamPresenter(IRecordExamView recordExamView, Context context) {
        this.mRecordExamView = recordExamView;
        this.mContext = context;
    }

    /**
     * Takes a user and a course rather than a single record id, even though the method name
     * matches the one in RecordDetailPresenter.
     */
    public void getRecordList(Long userId, Long courseId) {
        HttpManager.createApi(HttpService.class)
                .getRecordExam(Constants.BASE_URL + URL, userId,courseId)
                .compose(Transformer.<List<ExamRecord>>switchSchedulers(mContext, false))
                .subscribe(new DataObserver<List<ExamRecord>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mRecordExamView.onRecordExamError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<ExamRecord> data, String code) {
                        // The list is passed on without a null check, so the view receives null or
                        // empty results as they come.
                        mRecordExamView.onRecordExamSuccess(data);
                    }
                });
    }
}
