/*
 * Leaf category with a name and a Long id. It has no child list, so nesting stops at this level.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

/**
 * 资讯子类别
 */
public class CategoryBean implements Serializable {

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
