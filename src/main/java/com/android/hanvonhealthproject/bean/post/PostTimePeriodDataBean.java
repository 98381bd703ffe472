/*
 * Data holder that asks for readings between a begin date and an end date, for one device serial,
 * measurer and dimension.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostTimePeriodDataBean {

    /**
     * endDate : 2018-12-06 21:35:11
     * devSn : 5
     * devMeasurer : 1
     * dimension : 5
     * beginDate : 2018-12-05 21:35:11
     */

    private String endDate;
    private String devSn;
    private String devMeasurer;
    private String dimension;
    /**
     * beginDate and endDate are free text; nothing here parses them or requires begin to come
     * before end, even though the sample's begin is one day earlier.
     */
    private String beginDate;

    /**
     * dimension is a string code whose meaning is not defined in this class.
     */
    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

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

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
