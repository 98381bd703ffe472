/*
 * Data holder that selects calendar data by device serial and measurer, both stored as strings and
 * null until set.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostCalendarDataBean {

    /**
     * devSn : 15
     * devMeasurer : 1
     */

    private String devSn;
    private String devMeasurer;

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
}
