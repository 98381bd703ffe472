/*
 * Carries one medication record as plain String fields, each with a getter and setter. It holds no
 * logic and checks nothing, so any value, null included, is stored exactly as given. Implementing
 * Serializable lets the whole record be written with Java serialization. That requires every field
 * to be serializable too, which holds because all of them are Strings.
 */
package com.android.hanvonhealthproject.bean;

import java.io.Serializable;

/**
 * A drug the member takes: name, type, times a day, dose, and the dates it runs (yyyy-MM-dd…).
 */
public class DrugListBean implements Serializable {

    /**
     * The identifier is kept as an unparsed string, so a numeric id or any other form passes
     * through unchanged.
     */
    private String id;
    private String memberId;
    private String medicineName;
    private String medicineType;
    /**
     * times and dosage are free text, and no unit or number format is enforced here. A caller that
     * needs arithmetic must parse them first.
     */
    private String times;
    private String dosage;
    /**
     * beginTime and endTime are strings, not dates, so ordering or range checks fall to whoever
     * parses them. Nothing here stops endTime from coming before beginTime.
     */
    private String beginTime;
    private String endTime;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
