/*
 * Carries a single module name for an activity detail; the name is null until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 活动详情中的模块
 */
public class Module {

    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
