/*
 * Request body for an hourly query. The device and measurer fields are write-only, but beginDate
 * and endDate also have getters, so the period can be read back after it is set.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Asks for a measurer's readings hour by hour over a period.
 */
public class PostHourBloodLineBean {
    private String devSn;

    private String devMeasurer;

    private String beginDate;

    private String endDate;

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDevMeasurer(String devMeasurer) {
        this.devMeasurer = devMeasurer;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
