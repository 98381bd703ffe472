/*
 * Data holder for one reminder record: a record key, a measurement time, a remark, a repeat rate,
 * a status and a timestamp, all kept as strings. Every field is null until its setter runs, and
 * nothing here parses, trims or checks any value.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostAddWarnBean {

    /**
     * recordKey : 11
     * measuredTime : 2018-10-20 20:00:00
     * remark :
     * repeatRate :
     * status :
     * timestamp : Dec 27 2018
     */

    private String recordKey;
    /**
     * measuredTime and timestamp are free text in different forms in the sample above (a full date
     * and time against a month, day and year), so a caller reading both must handle each form
     * itself.
     */
    private String measuredTime;
    private String remark;
    /**
     * repeatRate and status are empty in the sample, so an empty string is a value callers should
     * expect here as well as null.
     */
    private String repeatRate;
    private String status;
    private String timestamp;

    public String getRecordKey() {
        return recordKey;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRepeatRate() {
        return repeatRate;
    }

    public void setRepeatRate(String repeatRate) {
        this.repeatRate = repeatRate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
