/*
 * Callback pair that reports an error message or the list of CourseBean entries fetched.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 学习资料中的课件收藏的View
 * </pre>
 */
public interface ICourseCollectView {
    void onCourseCollectError(String errorMsg);

    void onCourseCollectSuccess(List<CourseBean> courseList);
}
