/*
 * Callback pair that reports an error message or the list of ExamMsg entries returned.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ExamMsg;

import java.util.List;

/**
 * <pre>
 *     desc   :已参加过的考试详情列表的接口view
 * </pre>
 */
public interface IGetRecordView {
    void onGetRecordError(String errorMsg);

    void onGetRecordSuccess(List<ExamMsg> examMsgList);
}
