package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 提交考试结束后上报时间的view
 * </pre>
 */
public interface IExamRecordView {
    void onExamRecordError(String errorMsg);

    /**
     * Success carries no payload and only signals that the report completed.
     */
    void onExamRecordSuccess();
}
