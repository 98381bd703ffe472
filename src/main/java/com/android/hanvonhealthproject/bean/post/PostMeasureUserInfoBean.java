/*
 * Request body for saving one measurer's profile, addressed by measurerId rather than by device
 * serial and slot. It is write-only: every field has a setter and none has a getter. Age, height
 * and weight go as strings. Only genderImgId identifies the chosen picture; the image URLs are not
 * sent.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * A measurer's profile as it is edited.
 */
public class PostMeasureUserInfoBean {
    private String measurerId;

    private String nickname;

    private String sex;

    private String age;

    private String height;

    private String weight;

    private String genderImgId;

    private String medicalHistoryDesc;

    private String useMedicineDesc;

    public void setMeasurerId(String measurerId) {
        this.measurerId = measurerId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setGenderImgId(String genderImgId) {
        this.genderImgId = genderImgId;
    }

    public void setMedicalHistoryDesc(String medicalHistoryDesc) {
        this.medicalHistoryDesc = medicalHistoryDesc;
    }

    public void setUseMedicineDesc(String useMedicineDesc) {
        this.useMedicineDesc = useMedicineDesc;
    }

}
