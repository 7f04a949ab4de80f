/*
 * Receives either an error message or a CourseItemsModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsModel;

/**
 * <pre>
 *     desc   : 课程的每一项的View
 * </pre>
 */
public interface ICourseItemsView {
    void onCourseItemsError(String errorMsg);

    void onCourseItemsSuccess(CourseItemsModel courseItemsModel);
}
