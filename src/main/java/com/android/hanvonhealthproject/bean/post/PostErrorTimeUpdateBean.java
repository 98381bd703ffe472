/*
 * Data holder for changing a reading's time: it names a device serial, a measurer and a record id,
 * gives the old and new times, and carries a batch-edit flag. All fields but isBatchEdit are
 * strings that start as null.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostErrorTimeUpdateBean {


    /**
     * devSn : 6
     * devMeasurer : 1
     * id : 14
     * originalMeasuredTime : 2018-10-01 15:20:59
     * modifiedMeasuredTime : 2018-05-02 02:10:59
     * isBatchEdit : 1
     */

    private String devSn;
    private String devMeasurer;
    private String id;
    private String originalMeasuredTime;
    /**
     * originalMeasuredTime and modifiedMeasuredTime are separate free-text values; nothing here
     * requires them to differ or keeps one before the other.
     */
    private String modifiedMeasuredTime;
    /**
     * A primitive int, so it reads 0 unless it is set, e.g. to 1 as in the sample.
     */
    private int isBatchEdit;

    public String getDevSn() {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalMeasuredTime() {
        return originalMeasuredTime;
    }

    public void setOriginalMeasuredTime(String originalMeasuredTime) {
        this.originalMeasuredTime = originalMeasuredTime;
    }

    public String getModifiedMeasuredTime() {
        return modifiedMeasuredTime;
    }

    public void setModifiedMeasuredTime(String modifiedMeasuredTime) {
        this.modifiedMeasuredTime = modifiedMeasuredTime;
    }

    public int getIsBatchEdit() {
        return isBatchEdit;
    }

    public void setIsBatchEdit(int isBatchEdit) {
        this.isBatchEdit = isBatchEdit;
    }
}
