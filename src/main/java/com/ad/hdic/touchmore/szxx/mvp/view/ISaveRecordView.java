package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   :保存考试记录的接口的报错view
 * </pre>
 */
public interface ISaveRecordView {
    void onSaveRecordError(String errorMsg);

    /**
     * Success carries no payload, and only the error path carries text.
     */
    void onSaveRecordSuccess();
}
