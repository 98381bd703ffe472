/*
 * Holds one measurer's latest reading together with its device and profile fields, and can be
 * saved to and read from the local database because it extends LitePalSupport. LitePal maps each
 * field to a column, so renaming or retyping a field changes the stored table. Most fields have a
 * getter and a setter, but the four heart flags have only getters, so they are filled only when
 * the object is built by reflection, as a JSON parser or a LitePal query does.
 */
package com.android.hanvonhealthproject.bean;

import org.litepal.crud.LitePalSupport;

/**
 * The latest reading of one measurer of a device, also kept locally (LitePal) by the BLE screens.
 */
public class DeviceDataListBean extends LitePalSupport {

    private String devSn;
    private String devName;
    private String devMeasurer;
    /**
     * An int, so it reads 0 when absent, and a real id of 0 cannot be told apart from a missing
     * one.
     */
    private int measurerId;
    private String nickname;
    private String sex;
    private String age;
    private String genderImgUrl;
    private String highVal;
    private String lowVal;
    private String heartRate;
    private String measuredTime;
    private String measuredStatus;
    /**
     * Numeric status that reads 0 when absent; measuredStatus beside it is a separate text field.
     */
    private int status;
    private String macAddr;
    /**
     * These four flags are text, not booleans, so compare their string values.
     */
    private String ifTachycardia;
    private String ifBradycardia;
    private String ifArrhythmia;
    private String atrialFibrillationFlag;

    public String getIfTachycardia() {
        return ifTachycardia;
    }

    public String getIfBradycardia() {
        return ifBradycardia;
    }

    public String getIfArrhythmia() {
        return ifArrhythmia;
    }

    public String getAtrialFibrillationFlag() {
        return atrialFibrillationFlag;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevMeasurer() {
        return devMeasurer;
    }

    public void setDevMeasurer(String devMeasurer) {
        this.devMeasurer = devMeasurer;
    }

    public int getMeasurerId() {
        return measurerId;
    }

    public void setMeasurerId(int measurerId) {
        this.measurerId = measurerId;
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

    public String getGenderImgUrl() {
        return genderImgUrl;
    }

    public void setGenderImgUrl(String genderImgUrl) {
        this.genderImgUrl = genderImgUrl;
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

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
    }

    public String getMeasuredStatus() {
        return measuredStatus;
    }

    public void setMeasuredStatus(String measuredStatus) {
        this.measuredStatus = measuredStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
