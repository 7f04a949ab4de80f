/*
 * Leaf of the course category tree, holding only a name and a Long id, with no child list.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

/**
 * 课程类别（第三级）
 */
public class CourseItemsEntity implements Serializable {

    private String categoryName;
    private Long id;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
