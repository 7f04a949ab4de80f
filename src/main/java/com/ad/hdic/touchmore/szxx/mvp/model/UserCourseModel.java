package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 我的课程信息
 */
public class UserCourseModel {

}
