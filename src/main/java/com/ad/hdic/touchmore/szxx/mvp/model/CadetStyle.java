/*
 * Holds one post: its text, author, time and a like count with the viewer's own like state. Its
 * media are a list of StyleFile items whose kind is given by styleType. Every numeric field is
 * boxed, so each one can be null and must be checked before unboxing.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 学员风采动态
 */
public class CadetStyle {

    private String content;
    /**
     * Unboxing a null count, for example to add one after a like, throws NullPointerException.
     */
    private Integer count;// 点赞数量
    private String createTime;
    /**
     * Boxed Integer, so compare with Integer.valueOf(0).equals(flag) or check for null before flag
     * == 0.
     */
    private Integer flag;// 是否已点赞：0未点赞
    private Integer id;
    /**
     * Returned as the stored reference, so edits by callers change this post's media list.
     */
    private List<StyleFile> list;// 图片或视频
    /**
     * Boxed, so a null type matches neither code, and code branching on it needs a fallback.
     */
    private Integer styleType;// 类型：1图片；2视频
    private String userName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<StyleFile> getList() {
        return list;
    }

    public void setList(List<StyleFile> list) {
        this.list = list;
    }

    public Integer getStyleType() {
        return styleType;
    }

    public void setStyleType(Integer styleType) {
        this.styleType = styleType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
