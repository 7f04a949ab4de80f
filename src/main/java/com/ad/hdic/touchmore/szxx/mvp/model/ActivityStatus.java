/*
 * Holds one nullable integer status flag behind a getter and setter, so unboxing it while unset
 * throws a NullPointerException.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class ActivityStatus {

    private Integer isActivityStatus;

    public Integer getIsActivityStatus() {
        return isActivityStatus;
    }

    public void setIsActivityStatus(Integer isActivityStatus) {
        this.isActivityStatus = isActivityStatus;
    }
}
