/*
 * Callback pair that reports an error message or the list of ExamRecord entries returned.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecord;

import java.util.List;

/**
 * <pre>
 *     desc   : 开始考试获取信息的view
 * </pre>
 */
public interface IRecordExamView {
    void onRecordExamError(String errorMsg);

    void onRecordExamSuccess(List<ExamRecord> examRecordList);
}
