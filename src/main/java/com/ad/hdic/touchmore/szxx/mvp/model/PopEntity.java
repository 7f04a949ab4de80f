/*
 * Pairs an id with a display name for one question number in the answer card.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 答题卡中的题号
 */
public class PopEntity {

    private String id;
    private String name;

    /**
     * Both arguments are strings, so swapping id and name still compiles.
     */
    public PopEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
