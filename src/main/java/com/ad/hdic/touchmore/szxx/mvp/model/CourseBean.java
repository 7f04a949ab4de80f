/*
 * Serializable value holder for one course or topic entry. One group of fields describes the
 * course: name, category, department, picture, recommendation, planned days, video count, status
 * and top flags. A second group describes the topic: type, counts, name, id, picture, praise and
 * collect state, and views. An object is filled either through the 28-argument constructor in
 * declared order, or through the no-argument constructor followed by setters. No method computes
 * anything, and each getter returns its field exactly as stored.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

public class CourseBean implements Serializable {

	/**
	 * A fixed version id keeps serialized instances loadable while the field layout stays
	 * compatible, so change it only when old copies must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
    private String name;
    private Integer item;// 资讯类别
    private String itemName;// 课程类别名称
    private String compulsoryDepartment;
    private String createTime;
    /**
     * The four boolean fields default to false under the no-argument constructor, while every
     * wrapper and String field defaults to null.
     */
    private boolean meCompulsory;
    private boolean meComplement;
    private String titlePicture;
    private Integer recommendStatus;// 是否推荐：0:不推荐；1:推荐

    /**
     * Kept as text rather than a number, so any conversion to days happens in the code that reads
     * it.
     */
    private String planFinishTime;// 计划学习天数
    private Integer videoNumbers;

    private Integer courseStatus; //是否是报名阶段

    private Integer topOne;

    private Integer recommendTopOne;


    /**
     * Stored as a String although the listed kinds are the numbers 1 to 3, so comparisons must be
     * against strings such as "1", not integers.
     */
    private String specialType;// 专题类型：1. 课程，2. 视频，3 病案
    private Integer specialCount;// 课程数量和视频数量
    private Integer meComplementCount;// 我完成的课程数量和视频数量
    private String specialName;// 专题名称
    private Long specialId;// 专题id
    private String pictureUrl;// 专题图片地址
    private String specialSummary;// 排序
    private boolean praised;// 点赞：0点赞；1未点赞
    private boolean collected;// 收藏：0收藏；1未收藏
    private Integer praiseNumber;// 点赞数量
    private String specialTopOne;

    private Integer visitorNumber;// 浏览次数total_read_number

    private String summary;

    /**
     * Assigns all 28 fields one-to-one in declared order. Several neighbouring parameters share a
     * type, for example the Integer run courseStatus, topOne, recommendTopOne, so swapped
     * arguments compile without error; match positions carefully when calling it.
     */
    public CourseBean(Long id, String name, Integer item, String itemName, String compulsoryDepartment,
                      String createTime, boolean meCompulsory, boolean meComplement, String titlePicture,
                      Integer recommendStatus, String planFinishTime, Integer videoNumbers, Integer courseStatus,
                      Integer topOne, Integer recommendTopOne,
                      String specialType, Integer specialCount, Integer meComplementCount, String specialName,
                      Long specialId, String pictureUrl, String specialSummary, boolean praised, boolean collected,
                      Integer praiseNumber, String specialTopOne, Integer visitorNumber, String summary) {
        super();
        this.id = id;
        this.name = name;
        this.item = item;
        this.itemName = itemName;
        this.compulsoryDepartment = compulsoryDepartment;
        this.createTime = createTime;
        this.meCompulsory = meCompulsory;
        this.meComplement = meComplement;
        this.titlePicture = titlePicture;
        this.recommendStatus = recommendStatus;
        this.planFinishTime = planFinishTime;
        this.videoNumbers = videoNumbers;
        this.courseStatus = courseStatus;
        this.topOne = topOne;
        this.recommendTopOne = recommendTopOne;
        this.specialType = specialType;
        this.specialCount = specialCount;
        this.meComplementCount = meComplementCount;
        this.specialName = specialName;
        this.specialId = specialId;
        this.pictureUrl = pictureUrl;
        this.specialSummary = specialSummary;
        this.praised = praised;
        this.collected = collected;
        this.praiseNumber = praiseNumber;
        this.specialTopOne = specialTopOne;
        this.visitorNumber = visitorNumber;
        this.summary = summary;
    }

    /**
     * Used when fields are filled afterwards through setters, so until then every reference is
     * null and every boolean is false.
     */
    public CourseBean() {
        super();

    }

    public Integer getTopOne() {
        return topOne;
    }

    public void setTopOne(Integer topOne) {
        this.topOne = topOne;
    }

    public Integer getRecommendTopOne() {
        return recommendTopOne;
    }

    public void setRecommendTopOne(Integer recommendTopOne) {
        this.recommendTopOne = recommendTopOne;
    }

    public Integer getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * isMeCompulsory and getMeCompulsory both return the same field, so callers or tools expecting
     * either accessor style see the same value.
     */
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

    /**
     * A second accessor for meCompulsory with the get prefix; it shares the field and the setter
     * with isMeCompulsory.
     */
    public boolean getMeCompulsory() {
        return meCompulsory;
    }


    /**
     * Like getMeCompulsory, this mirrors isMeComplement and reads the same field.
     */
    public boolean getMeComplement() {
        return meComplement;
    }


    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public Integer getSpecialCount() {
        return specialCount;
    }

    public void setSpecialCount(Integer specialCount) {
        this.specialCount = specialCount;
    }

    public Integer getMeComplementCount() {
        return meComplementCount;
    }

    public void setMeComplementCount(Integer meComplementCount) {
        this.meComplementCount = meComplementCount;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public Long getSpecialId() {
        return specialId;
    }

    public void setSpecialId(Long specialId) {
        this.specialId = specialId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSpecialSummary() {
        return specialSummary;
    }

    public void setSpecialSummary(String specialSummary) {
        this.specialSummary = specialSummary;
    }

    /**
     * Uses the get prefix for a boolean, unlike the is prefix also offered for meCompulsory and
     * meComplement.
     */
    public boolean getPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean getCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }


    /**
     * Returns null when no count was supplied, so unboxing it to int requires a null check first.
     */
    public Integer getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(Integer praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public String getSpecialTopOne() {
        return specialTopOne;
    }

    public void setSpecialTopOne(String specialTopOne) {
        this.specialTopOne = specialTopOne;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Null until set through the constructor or this class's setter, so it must be checked before
     * unboxing.
     */
    public Integer getVisitorNumber() {
        return visitorNumber;
    }

    public void setVisitorNumber(Integer visitorNumber) {
        this.visitorNumber = visitorNumber;
    }


}
