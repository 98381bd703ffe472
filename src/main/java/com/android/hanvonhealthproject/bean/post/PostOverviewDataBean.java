/*
 * Data holder that selects overview data by device serial, measurer and measurement time, each
 * stored as a string.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostOverviewDataBean {

    /**
     * devSn : 1
     * devMeasurer : 2
     * measuredTime : 3
     */

    private String devSn;
    private String devMeasurer;
    /**
     * The sample puts "3" in measuredTime, so the field takes any text and its format is left to
     * callers.
     */
    private String measuredTime;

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

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
    }
}
