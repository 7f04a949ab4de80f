/*
 * Holds two lists of CourseItems entries, one under category and one under courseItem, each behind
 * a getter and setter.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

public class CourseItemsModel {

    /**
     * Both lists are null until their setters run.
     */
    private List<CourseItems> category;
    private List<CourseItems> courseItem;


    public List<CourseItems> getCategory() {
        return category;
    }

    public void setCategory(List<CourseItems> category) {
        this.category = category;
    }

    public List<CourseItems> getCourseItem() {
        return courseItem;
    }

    public void setCourseItem(List<CourseItems> courseItem) {
        this.courseItem = courseItem;
    }
}
