/*
 * Receives either an error message or a CourseRateModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateModel;

/**
 * <pre>
 *     desc   : 我的课程完成情况的View
 * </pre>
 */
public interface ICourseRateView {
    void onCourseRateError(String errorMsg);

    void onCourseRateSuccess(CourseRateModel courseRateModel);
}
