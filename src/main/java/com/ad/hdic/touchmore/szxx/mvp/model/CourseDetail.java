/*
 * Serializable holder for the full detail of one course. It keeps the course's descriptive fields
 * and the current user's state on it: compulsory, completed, praised and collected. It also keeps
 * read, learn and exam counters with their reset times, and the list of the course's videos.
 * Values arrive only through setters, since only the implicit no-argument constructor exists, and
 * every getter returns its field unchanged.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit version id declared, Java derives one from the class structure, so adding or
 * removing members changes it and older serialized copies no longer load.
 */
public class CourseDetail implements Serializable {
    private Long id;
    private String name;
    private Integer item;// 课程类别
    private String courseSourceName;// 课程来源
    private String compulsoryDepartment;// 所属科室
    /**
     * The four booleans default to false, so an object whose setters never ran reads as not
     * compulsory, not completed, not praised and not collected, with no exam.
     */
    private boolean meCompulsory;// 是否为必修课
    private boolean meComplement;// 是否完成
    private String createTime;// '创建时间',
    private String titlePicture;// '课程标题图片的地址',
    private Integer recommendStatus;// '是否推荐：
    private String summary;
    private String courseSource;
    private String itemName;// 课程类别名称
    private String planFinishTime;// 计划学习天数
    private Integer videoNumbers;
    /**
     * The counters are Integer and stay null until set, and unboxing an unset one to int throws a
     * NullPointerException.
     */
    private Integer readCount;// 课程累计浏览次数
    private boolean examExist;// 该课程是否有考试
    private boolean praised;
    private boolean collected;
    private Integer learnCount;// 解放前学习次数
    private Integer praiseNumber;// 点赞数量
    private Integer useLearnCount;// UC的学习次数
    private Integer useSubjectCount;// UE的考试次数
    /**
     * Reset times are kept as strings, so any date parsing is left to the caller.
     */
    private String readCleanTime;// UC更新时间
    private Integer subjectCount;// UE的考试次数
    private String subjectCleanTime;// UE更新时间

    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * edits made through either one change this object; the field is null until set.
     */
    private List<VideoVos> videoVos;

    public Integer getLearnCount() {
        return learnCount;
    }

    public void setLearnCount(Integer learnCount) {
        this.learnCount = learnCount;
    }

    public String getReadCleanTime() {
        return readCleanTime;
    }

    public void setReadCleanTime(String readCleanTime) {
        this.readCleanTime = readCleanTime;
    }

    public Integer getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(Integer subjectCount) {
        this.subjectCount = subjectCount;
    }

    public String getSubjectCleanTime() {
        return subjectCleanTime;
    }

    public void setSubjectCleanTime(String subjectCleanTime) {
        this.subjectCleanTime = subjectCleanTime;
    }

    public Integer getUseLearnCount() {
        return useLearnCount;
    }

    public void setUseLearnCount(Integer useLearnCount) {
        this.useLearnCount = useLearnCount;
    }

    public Integer getUseSubjectCount() {
        return useSubjectCount;
    }

    public void setUseSubjectCount(Integer useSubjectCount) {
        this.useSubjectCount = useSubjectCount;
    }



    public Integer getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(Integer praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    /**
     * Booleans here use the is prefix, whereas CourseBean exposes praised and collected through
     * get methods, so code that handles both types must call different names.
     */
    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public boolean isExamExist() {
        return examExist;
    }

    public void setExamExist(boolean examExist) {
        this.examExist = examExist;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCourseSourceName() {
        return courseSourceName;
    }

    public void setCourseSourceName(String courseSourceName) {
        this.courseSourceName = courseSourceName;
    }

    public String getPlanFinishTime() {
        return planFinishTime;
    }

    public void setPlanFinishTime(String planFinishTime) {
        this.planFinishTime = planFinishTime;
    }

    public Integer getVideoNumbers() {
        return videoNumbers;
    }

    public void setVideoNumbers(Integer videoNumbers) {
        this.videoNumbers = videoNumbers;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCourseSource() {
        return courseSource;
    }

    public void setCourseSource(String courseSource) {
        this.courseSource = courseSource;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getCompulsoryDepartment() {
        return compulsoryDepartment;
    }

    public void setCompulsoryDepartment(String compulsoryDepartment) {
        this.compulsoryDepartment = compulsoryDepartment;
    }

    public boolean isMeCompulsory() {
        return meCompulsory;
    }

    public void setMeCompulsory(boolean meCompulsory) {
        this.meCompulsory = meCompulsory;
    }

    public boolean isMeComplement() {
        return meComplement;
    }

    public void setMeComplement(boolean meComplement) {
        this.meComplement = meComplement;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitlePicture() {
        return titlePicture;
    }

    public void setTitlePicture(String titlePicture) {
        this.titlePicture = titlePicture;
    }

    public Integer getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(Integer recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public List<VideoVos> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(List<VideoVos> videoVos) {
        this.videoVos = videoVos;
    }
}
