package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 按名称查询的课程列表
 */
public class CourseListModel {

}
