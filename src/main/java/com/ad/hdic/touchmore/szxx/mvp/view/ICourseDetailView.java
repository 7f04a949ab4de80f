/*
 * Receives either an error message or one CourseDetail result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseDetail;

/**
 * Description:作为课程接口的view
 */
public interface ICourseDetailView {
    void onCourseDetailError(String errorMsg);

    void onCourseDetailSuccess(CourseDetail courseDetail);
}
