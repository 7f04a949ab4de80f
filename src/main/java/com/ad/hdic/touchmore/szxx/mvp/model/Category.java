/*
 * Holds one category and its direct children as CategoryBean items, forming a two-level tree. It
 * is Serializable, so the children must be Serializable too, which CategoryBean is.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯类别及其子类别
 */
public class Category implements Serializable {

    private String categoryName;
    /**
     * Null until set. An empty or null list both mean no children, so code walking the tree should
     * treat them alike.
     */
    private List<CategoryBean> childList;
    /**
     * Long ids should be compared with equals, since == on boxed Longs outside the small cached
     * range compares references.
     */
    private Long id;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CategoryBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CategoryBean> childList) {
        this.childList = childList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
