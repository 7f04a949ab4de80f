/*
 * Receives either an error message or a CourseModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;

/**
 * Description:粤听粤学课程的view
 */
public interface ICourseView {
    void onCourseError(String errorMsg);

    void onCourseSuccess(CourseModel courseModel);
}
