/*
 * Describes one carousel entry. The image location is split into folderPath and fileName, so
 * callers must join the two themselves. The entry also carries an embedded ArticleBean alongside
 * its own article id, title and content path, and the flat copies and the embedded article are set
 * separately.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 首页轮播图
 */
public class BroadcastBean {

    /**
     * Null until set, and the getter returns it with no check, so callers reading article fields
     * through it must test for null first.
     */
    private ArticleBean article;
    /**
     * Boxed Integer like ArticleBean.articleId, so compare the two with equals.
     */
    private Integer articleId;
    private String articleTitle;
    private String contentPath;
    private String fileName;// 轮播图文件名
    private String folderPath;// 轮播图所在目录

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }
}
