package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 收藏课程的view
 * </pre>
 */
public interface ISaveCourseView {
    void onSaveCourseError(String errorMsg);

    /**
     * There is no payload, and the collected course is not echoed back.
     */
    void onSaveCourseSuccess();
}
