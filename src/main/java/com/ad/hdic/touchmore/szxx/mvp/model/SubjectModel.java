/*
 * Pairs a course id with its list of TitleBean entries as a Serializable bean.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Any member change
 * then breaks reading older streams, and serializing also needs the list elements to be
 * serializable.
 */
public class SubjectModel implements Serializable {

    private Long courseId;
    private List<TitleBean> courseSubjectList;

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public List<TitleBean> getCourseSubjectList() {
        return courseSubjectList;
    }

    public void setCourseSubjectList(List<TitleBean> courseSubjectList) {
        this.courseSubjectList = courseSubjectList;
    }

}
