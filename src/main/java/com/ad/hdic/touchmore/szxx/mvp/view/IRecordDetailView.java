/*
 * Receives either an error message or a RecordExam result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.RecordExam;

/**
 * <pre>
 *     desc   : 考试的详情接口的view
 * </pre>
 */
public interface IRecordDetailView {
    void onRecordDetailError(String errorMsg);

    void onRecordDetailSuccess(RecordExam recordExam);
}
