/*
 * Data holder that picks one month of readings for one device serial and measurer, each kept as a
 * string.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostBloodLineMonthBean {

    /**
     * devSn : 12
     * devMeasurer : 5
     * month : Dec 2018
     */

    private String devSn;
    private String devMeasurer;
    /**
     * month is plain text with no day part in the sample; nothing here formats or checks it.
     */
    private String month;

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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
