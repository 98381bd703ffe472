/*
 * Holds one measurement record as plain fields, each with its own getter and setter, and no other
 * logic. No method converts, checks or links values, so readings such as highVal, lowVal and
 * hearRate stay as the strings they were set to. Any caller doing arithmetic must parse them
 * itself and handle null or non-numeric text. Only measuredTimeErrFlag and status are numeric: the
 * first is a primitive that reads 0 until set, and the second is a boxed Integer that reads null
 * until set.
 */
package com.android.hanvonhealthproject.bean;

public class BloodDetailDataBean {
    /**
     * measuredId and id are separate fields, and setting one leaves the other unchanged.
     */
    private String measuredId;
    private String measuredTime;
    private String highVal;
    private String lowVal;
    private String hearRate;

    /**
     * These three flags and the error flags below are Strings rather than booleans, so a test on
     * them must compare text and treat null as a separate case.
     */
    private String ifBradycardia;
    private String ifTachycardia;
    private String ifArrhythmia;
    private String measuredErrorFlag;
    private String atrialFibrillationFlag;
    private String rangeDesc;
    private String uploadTime;
    /**
     * This is a primitive int, so an unset value and an explicit 0 cannot be told apart.
     */
    private int measuredTimeErrFlag;
    /**
     * It is kept apart from measuredTime, and setting either one does not change the other.
     */
    private String originalMeasuredTime;
    private String measuredType;
    private String measuredStatus;
    /**
     * It is boxed so it can be null, and unboxing getStatus() into an int throws
     * NullPointerException while it is unset.
     */
    private Integer status;
    private String statusDesc;
    /**
     * It is stored as a String rather than a boolean, so each caller decides what text counts as
     * invalid.
     */
    private String isInvalid;
    private String id;

    public String getMeasuredId() {
        return measuredId;
    }

    public void setMeasuredId(String measuredId) {
        this.measuredId = measuredId;
    }

    public String getMeasuredType() {
        return measuredType;
    }

    public void setMeasuredType(String measuredType) {
        this.measuredType = measuredType;
    }

    public String getAtrialFibrillationFlag() {
        return atrialFibrillationFlag;
    }

    public void setAtrialFibrillationFlag(String atrialFibrillationFlag) {
        this.atrialFibrillationFlag = atrialFibrillationFlag;
    }

    public String getOriginalMeasuredTime() {
        return originalMeasuredTime;
    }

    public void setOriginalMeasuredTime(String originalMeasuredTime) {
        this.originalMeasuredTime = originalMeasuredTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getMeasuredTimeErrFlag() {
        return measuredTimeErrFlag;
    }

    public void setMeasuredTimeErrFlag(int measuredTimeErrFlag) {
        this.measuredTimeErrFlag = measuredTimeErrFlag;
    }

    public String getIfBradycardia() {
        return ifBradycardia;
    }

    public void setIfBradycardia(String ifBradycardia) {
        this.ifBradycardia = ifBradycardia;
    }

    public String getMeasuredErrorFlag() {
        return measuredErrorFlag;
    }

    public void setMeasuredErrorFlag(String measuredErrorFlag) {
        this.measuredErrorFlag = measuredErrorFlag;
    }

    public String getHearRate() {
        return hearRate;
    }

    public void setHearRate(String hearRate) {
        this.hearRate = hearRate;
    }

    public String getHighVal() {
        return highVal;
    }

    public void setHighVal(String highVal) {
        this.highVal = highVal;
    }

    public String getLowVal() {
        return lowVal;
    }

    public void setLowVal(String lowVal) {
        this.lowVal = lowVal;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMeasuredStatus() {
        return measuredStatus;
    }

    public void setMeasuredStatus(String measuredStatus) {
        this.measuredStatus = measuredStatus;
    }

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
    }

    public String getRangeDesc() {
        return rangeDesc;
    }

    public void setRangeDesc(String rangeDesc) {
        this.rangeDesc = rangeDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(String isInvalid) {
        this.isInvalid = isInvalid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfTachycardia() {
        return ifTachycardia;
    }

    public void setIfTachycardia(String ifTachycardia) {
        this.ifTachycardia = ifTachycardia;
    }

    public String getIfArrhythmia() {
        return ifArrhythmia;
    }

    public void setIfArrhythmia(String ifArrhythmia) {
        this.ifArrhythmia = ifArrhythmia;
    }
}
