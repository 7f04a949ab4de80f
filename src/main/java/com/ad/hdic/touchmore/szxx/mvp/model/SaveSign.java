/*
 * Pairs a user id with a phone version string, both set once by the constructor.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class SaveSign {
    private Long userId;
    private String phoneVersion;

    public SaveSign(Long userId, String phoneVersion) {
        this.userId = userId;
        this.phoneVersion = phoneVersion;
    }
}
