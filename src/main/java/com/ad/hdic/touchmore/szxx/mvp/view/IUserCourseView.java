package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.UserCourseModel;

/**
 * <pre>
 *     desc   : 我的课程信息的view
 * </pre>
 */
public interface IUserCourseView {
    /**
     * Delivers the user's course information as a UserCourseModel on success, or an error message
     * on failure.
     */
    void onUserCourseError(String msg);

    void onUserCourseSuccess(UserCourseModel userCourseModel);
}
