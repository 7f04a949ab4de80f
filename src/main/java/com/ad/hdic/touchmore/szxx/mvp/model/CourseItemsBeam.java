/*
 * Middle level of the course category tree. It sits under CourseItems and holds CourseItemsEntity
 * leaves. It is Serializable so it travels with its parent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程类别（第二级）
 */
public class CourseItemsBeam implements Serializable {

    private String categoryName;
    /**
     * Same field name as in CourseItems but a different element type, so code walking the tree
     * must call the getter of the level it is on.
     */
    private List<CourseItemsEntity> courseItemList;
    private Long id;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CourseItemsEntity> getCourseItemList() {
        return courseItemList;
    }

    public void setCourseItemList(List<CourseItemsEntity> courseItemList) {
        this.courseItemList = courseItemList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
