/*
 * Request body naming a device, a measurer slot and a date range. It has setters only, with no
 * format or order check on the dates, so the caller must supply both bounds in the expected form.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Asks for how a measurer's readings spread over the blood-pressure levels in a period.
 */
public class PostLevelDataBean {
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

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
