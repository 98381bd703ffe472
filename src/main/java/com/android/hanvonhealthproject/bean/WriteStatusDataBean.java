/*
 * Builds the status record for one reading: five int choices, the record id, and the id of the
 * reading it belongs to. The ints default to 0 when unset. id and dataId are Integer and stay null
 * until set, so an unset id is null rather than 0.
 */
package com.android.hanvonhealthproject.bean;

/**
 * The status record (who measured, posture, mood) of a reading.
 */
public class WriteStatusDataBean {
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * isSelf, medicationTime, measurePosture, moodStatus and intoArchive are int codes. No range
     * is checked, so any int value is stored.
     */
    private int isSelf;

    private int medicationTime;

    private int measurePosture;

    private int moodStatus;

    private int intoArchive;

    private Integer id;

    private Integer dataId;

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setMedicationTime(int medicationTime) {
        this.medicationTime = medicationTime;
    }

    public void setMeasurePosture(int measurePosture) {
        this.measurePosture = measurePosture;
    }

    public void setMoodStatus(int moodStatus) {
        this.moodStatus = moodStatus;
    }

    public void setIntoArchive(int intoArchive) {
        this.intoArchive = intoArchive;
    }

    public Integer getId() {
        return id;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public int getMedicationTime() {
        return medicationTime;
    }

    public int getMeasurePosture() {
        return measurePosture;
    }

    public int getMoodStatus() {
        return moodStatus;
    }

    public int getIntoArchive() {
        return intoArchive;
    }

    public void setDataId(Integer dataId) {
        this.dataId = dataId;
    }


}
