/*
 * Data holder that selects one measurement by device serial, measurer and measurement time, all
 * held as strings and null until set.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostBloodDetailDataBean {

    /**
     * devMeasurer : 1
     * devSn : 15
     * measuredTime : 2018-07-25 20:25:39
     */

    private String devMeasurer;
    /**
     * The sample shows devSn and devMeasurer as numbers, but both are strings, so callers turn
     * ints into text first, e.g. 15 becomes "15".
     */
    private String devSn;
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
