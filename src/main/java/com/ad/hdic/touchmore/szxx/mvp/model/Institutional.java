/*
 * Wraps a single ChildVo object behind a getter and setter, and it stays null until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class Institutional {

    private ChildVo childVo;

    public ChildVo getChildVo() {
        return childVo;
    }

    public void setChildVo(ChildVo childVo) {
        this.childVo = childVo;
    }
}
