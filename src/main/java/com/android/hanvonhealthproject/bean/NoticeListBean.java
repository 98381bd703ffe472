/*
 * Holds one measurement reminder as strings plus a long timestamp, and is Serializable so the
 * reminder can be passed whole. The schedule lives in measuredTime and repeatRate as text, so code
 * that fires or sorts reminders must parse them.
 */
package com.android.hanvonhealthproject.bean;

import java.io.Serializable;

/**
 * A reminder to measure: its time (HH:mm), repeat rule ("0" daily), on/off status and note.
 */
public class NoticeListBean implements Serializable {

    private String id;
    private String measuredTime;
    private String repeatRate;
    private String status;
    private String remark;
    /**
     * The only numeric field, defaulting to 0 when unset. Nothing here derives it from
     * measuredTime, so the two can disagree unless the caller keeps them in step.
     */
    private long timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
