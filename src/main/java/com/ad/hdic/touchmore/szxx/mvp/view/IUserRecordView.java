package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.UserRecord;

/**
 * <pre>
 *     desc   : 学习记录统计的view
 * </pre>
 */
public interface IUserRecordView {
    /**
     * Delivers the UserRecord study-record statistics on success, or a message string on failure.
     */
    void onUserRecordError(String msg);

    void onUserRecordSuccess(UserRecord userRecord);
}
