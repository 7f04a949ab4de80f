/*
 * Top level of a three-level category tree. CourseItems holds CourseItemsBeam children, and these
 * in turn hold CourseItemsEntity leaves. All three classes are Serializable, so the whole tree can
 * be serialized from this root.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程类别（第一级）
 */
public class CourseItems implements Serializable {

    private String categoryName;
    /**
     * Null until set. Code walking the tree must handle a null or empty list before going down to
     * the next level.
     */
    private List<CourseItemsBeam> courseItemList;
    /**
     * Long id, compared with equals rather than == for the reason given on Category.id.
     */
    private Long id;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CourseItemsBeam> getCourseItemList() {
        return courseItemList;
    }

    public void setCourseItemList(List<CourseItemsBeam> courseItemList) {
        this.courseItemList = courseItemList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
