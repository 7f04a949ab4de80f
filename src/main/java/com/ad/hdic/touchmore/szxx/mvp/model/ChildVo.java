/*
 * Forms a singly linked chain of named levels. Following getChildVo until it returns null visits
 * each level in turn, from this object downward.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 机构层级，childVo 为下一级机构
 */
public class ChildVo {

    /**
     * Each ChildVo holds at most one next level, so the structure is a chain and not a tree with
     * siblings.
     */
    private ChildVo childVo;
    private String name;

    public ChildVo getChildVo() {
        return childVo;
    }

    public void setChildVo(ChildVo childVo) {
        this.childVo = childVo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
