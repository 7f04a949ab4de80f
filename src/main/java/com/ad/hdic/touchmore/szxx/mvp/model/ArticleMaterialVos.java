/*
 * Wraps a single attachment path string. It is Serializable so it can be serialized inside an
 * ArticleBean's attachment list.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

/**
 * 文章附件（PDF）
 */
public class ArticleMaterialVos implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
