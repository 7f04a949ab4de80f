/*
 * Receives either an error message or the CourseCompleteRate result of a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseCompleteRate;

/**
 * <pre>
 *     desc   : 完成课程百分比的View
 * </pre>
 */
public interface ICourseCompleteView {
    void onCourseCompleteError(String errorMsg);

    void onCourseCompleteSuccess(CourseCompleteRate courseCompleteRate);
}
