/*
 * Holds the stored profile of one measurer on a device: its identity (id, devSn, devMeasurer), the
 * personal details the app shows, the chosen portrait, and the two goal values. All values,
 * numbers included, are Strings. Readers must therefore parse age, height, weight, ttrHigh and
 * ttrLow, and be ready for null or empty text. Serializable lets the whole profile travel as one
 * object.
 */
package com.android.hanvonhealthproject.bean;

import java.io.Serializable;

/**
 * A measurer (user 1, 2 or 3) of a device with the profile the app shows and its blood-pressure goals.
 */
public class MeasureUserInfoBean implements Serializable {

    private String id;
    /**
     * devSn and devMeasurer together pick one measurer on one device. The class comment gives
     * devMeasurer as 1, 2 or 3, but no range is checked here, so any string is accepted.
     */
    private String devSn;
    private String devMeasurer;
    private String nickname;
    private String sex;
    private String age;
    private String height;
    private String weight;
    private String avatarUrl;
    /**
     * genderImgId, genderImgUrl and smallImageUrl match the fields of GenderImagesBean.ImagesDTO
     * by name. This class keeps its own copies and sets each one separately, and nothing keeps the
     * three in step. Changing the picture therefore needs all three set.
     */
    private String genderImgId;
    private String genderImgUrl;
    private String smallImageUrl;
    /**
     * Free-text descriptions, with no length or content limit enforced here.
     */
    private String medicalHistoryDesc;
    private String useMedicineDesc;
    /**
     * ttrHigh and ttrLow are the two goal values, stored as strings. Nothing checks that ttrHigh
     * is above ttrLow, so a consumer comparing readings must parse both and handle a missing or
     * reversed pair.
     */
    private String ttrHigh;
    private String ttrLow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDevSN() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getDevMeasurer() {
        return devMeasurer;
    }

    public void setDevMeasurer(String devMeasurer) {
        this.devMeasurer = devMeasurer;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGenderImgId() {
        return genderImgId;
    }

    public void setGenderImgId(String genderImgId) {
        this.genderImgId = genderImgId;
    }

    public String getGenderImgUrl() {
        return genderImgUrl;
    }

    public void setGenderImgUrl(String genderImgUrl) {
        this.genderImgUrl = genderImgUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getMedicalHistoryDesc() {
        return medicalHistoryDesc;
    }

    public void setMedicalHistoryDesc(String medicalHistoryDesc) {
        this.medicalHistoryDesc = medicalHistoryDesc;
    }

    public String getUseMedicineDesc() {
        return useMedicineDesc;
    }

    public void setUseMedicineDesc(String useMedicineDesc) {
        this.useMedicineDesc = useMedicineDesc;
    }

    public String getTtrHigh() {
        return ttrHigh;
    }

    public void setTtrHigh(String ttrHigh) {
        this.ttrHigh = ttrHigh;
    }

    public String getTtrLow() {
        return ttrLow;
    }

    public void setTtrLow(String ttrLow) {
        this.ttrLow = ttrLow;
    }
}
