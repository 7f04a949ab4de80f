/*
 * Holds a numeric id and a name in public, mutable fields.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class User {
    public long mId;
    public String mName;

    public User(long id, String name) {
        mId = id;
        mName = name;
    }
}
