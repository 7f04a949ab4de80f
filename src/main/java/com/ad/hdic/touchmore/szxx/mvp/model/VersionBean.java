/*
 * Holds version-check data: a message, an upgrade flag, a package URL and a version string.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 版本信息
 */
public class VersionBean {

    private String message;
    /**
     * An Integer that may be null, so compare it with 1 through equals or after a null check
     * rather than by unboxing directly.
     */
    private Integer upgrade;// 1强制更新
    private String url;// 安装包下载地址
    /**
     * Kept as a string, so comparing versions needs parsing; plain string order puts, for example,
     * 1.10 before 1.9.
     */
    private String version;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(Integer upgrade) {
        this.upgrade = upgrade;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
