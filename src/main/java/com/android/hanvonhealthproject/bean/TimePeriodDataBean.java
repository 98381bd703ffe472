/*
 * Holds averages, a row key, a count, status codes and a source for one time period, each behind a
 * plain getter and setter. The sample values in the field comment look numeric, but every field
 * except status is a String. Values such as 0.0 or 03 therefore arrive as text and keep any
 * leading zero, and callers must parse them.
 */
package com.android.hanvonhealthproject.bean;

public class TimePeriodDataBean {

    /**
     * highAvg : 0.0
     * lowAvg : 0.0
     * heartRateAvg : 0.0
     * rowKey : 0
     * measuredCount : 0
     * status : 3
     * measuredStatus : 03
     */

    private String highAvg;
    private String lowAvg;
    private String heartRateAvg;
    private String rowKey;
    private String measuredCount;
    /**
     * This is the only boxed field; it reads null until set, and unboxing it then throws
     * NullPointerException.
     */
    private Integer status;
    private String measuredStatus;
    /**
     * It is not listed among the sample values above and stays null unless it is set.
     */
    private String source;

    public String getHighAvg() {
        return highAvg;
    }

    public void setHighAvg(String highAvg) {
        this.highAvg = highAvg;
    }

    public String getLowAvg() {
        return lowAvg;
    }

    public void setLowAvg(String lowAvg) {
        this.lowAvg = lowAvg;
    }

    public String getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(String heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public String getRowKey() {
        return rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }

    public String getMeasuredCount() {
        return measuredCount;
    }

    public void setMeasuredCount(String measuredCount) {
        this.measuredCount = measuredCount;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
