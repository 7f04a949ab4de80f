/*
 * Holds one article as plain fields with getter and setter pairs and no logic of its own. It
 * implements Serializable, so a whole article, including its list of ArticleMaterialVos
 * attachments, can be serialized as one object. Counts and flags that may be missing are boxed
 * Integer or String and stay null until set. The three per-user states are primitive booleans and
 * read false until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯文章
 */
public class ArticleBean implements Serializable {

    private String articleContent;
    private String articleEditor;
    /**
     * Kept apart from id below, and both are boxed, so each can be null independently. Compare
     * them with equals rather than ==.
     */
    private Integer articleId;
    /**
     * Serializing the article also serializes this list. Every element must therefore be
     * Serializable, which ArticleMaterialVos is. The list implementation placed here must be
     * serializable too.
     */
    private List<ArticleMaterialVos> articleMaterialVos;
    /**
     * Boxed, so an unset score is null, and unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer articleScore;
    private String articleSign;
    private String articleTitle;
    /**
     * Held as a String, so type checks must compare text, for example "1".equals(type), and not an
     * int. A null type matches none of the codes.
     */
    private String articleType;// 文章类型：0图文；1视频；2PDF
    private String contentPath;// 图文页面地址
    private String contentWord;
    private String folderPath;// 封面图片地址
    private Integer id;
    /**
     * Boxed flag that is null until set. Check for null before comparing it with an int literal.
     */
    private Integer ifShare;
    /**
     * Unboxing a null count, as in praiseNumber + 1, throws NullPointerException, so check for
     * null first when updating it locally.
     */
    private Integer praiseNumber;// 点赞数量
    private Integer publishFlag;
    private String qsContentPath;// 分享页面地址
    /**
     * Same null rule as praiseNumber when incrementing after a read.
     */
    private Integer readCount;// 阅读次数
    private Integer recommendTopOne;
    private Integer topOne;
    private String updateDate;
    private String videoOutline;
    /**
     * The seconds arrive as text, so any arithmetic needs parsing first. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String videoTime;// 视频时长（秒）
    /**
     * Primitive, so an article built without this value reads as not collected rather than null.
     */
    private boolean collected;// 是否已收藏
    private boolean praised;// 是否已点赞
    private boolean readStatus;// 是否已读

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleEditor() {
        return articleEditor;
    }

    public void setArticleEditor(String articleEditor) {
        this.articleEditor = articleEditor;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this article's
     * attachments.
     */
    public List<ArticleMaterialVos> getArticleMaterialVos() {
        return articleMaterialVos;
    }

    public void setArticleMaterialVos(List<ArticleMaterialVos> articleMaterialVos) {
        this.articleMaterialVos = articleMaterialVos;
    }

    public Integer getArticleScore() {
        return articleScore;
    }

    public void setArticleScore(Integer articleScore) {
        this.articleScore = articleScore;
    }

    public String getArticleSign() {
        return articleSign;
    }

    public void setArticleSign(String articleSign) {
        this.articleSign = articleSign;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public String getContentWord() {
        return contentWord;
    }

    public void setContentWord(String contentWord) {
        this.contentWord = contentWord;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIfShare() {
        return ifShare;
    }

    public void setIfShare(Integer ifShare) {
        this.ifShare = ifShare;
    }

    public Integer getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(Integer praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public Integer getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(Integer publishFlag) {
        this.publishFlag = publishFlag;
    }

    public String getQsContentPath() {
        return qsContentPath;
    }

    public void setQsContentPath(String qsContentPath) {
        this.qsContentPath = qsContentPath;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getRecommendTopOne() {
        return recommendTopOne;
    }

    public void setRecommendTopOne(Integer recommendTopOne) {
        this.recommendTopOne = recommendTopOne;
    }

    public Integer getTopOne() {
        return topOne;
    }

    public void setTopOne(Integer topOne) {
        this.topOne = topOne;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getVideoOutline() {
        return videoOutline;
    }

    public void setVideoOutline(String videoOutline) {
        this.videoOutline = videoOutline;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * Uses the is- prefix for a boolean property, which bean-style tools map to the property name
     * collected.
     */
    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
