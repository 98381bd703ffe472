/*
 * Data holder for a measurer's settings on one device: a measurer id, a device serial, a measurer
 * and a high and low limit, all as strings.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostMeasureUserInfoTTrBean {

    /**
     * measurerId : 3
     * devSn : 15
     * measurer : 1
     * ttrHigh : 120
     * ttrLow : 60
     */

    private String measurerId;
    private String devSn;
    private String measurer;
    /**
     * ttrHigh and ttrLow hold numbers as text, e.g. "120" and "60". Nothing here parses them or
     * checks that high is at least low.
     */
    private String ttrHigh;
    private String ttrLow;

    /**
     * measurerId and measurer are separate fields, so a caller must set each one.
     */
    public String getMeasurerId() {
        return measurerId;
    }

    public void setMeasurerId(String measurerId) {
        this.measurerId = measurerId;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getTtrHigh() {
        return ttrHigh;
    }

    public void setTtrHigh(String ttrHigh) {
        this.ttrHigh = ttrHigh;
    }

    public String getTtrLow() {
        return ttrLow;
    }

    public void setTtrLow(String ttrLow) {
        this.ttrLow = ttrLow;
    }

    public String getMeasurer() {
        return measurer;
    }

    public void setMeasurer(String measurer) {
        this.measurer = measurer;
    }
}
