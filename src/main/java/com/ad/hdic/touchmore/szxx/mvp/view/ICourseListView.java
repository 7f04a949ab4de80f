/*
 * Receives either an error message or a CourseListModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseListModel;

public interface ICourseListView {
    void onCourseListError(String errorMsg);

    void onCourseListSuccess(CourseListModel courseListModel);
}
