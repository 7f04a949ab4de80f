/*
 * Holds one level name, null until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 等级
 */
public class LevelBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
