/*
 * Data holder for a paged query of readings, holding a level status, a data flag, a measurer, a
 * device serial, a dimension, a measurement time and a page size. Every field but pageSize is a
 * string, and all start as null.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostBloodMoreDataBean {

    /**
     * dataFlag : 1
     * devMeasurer : 5
     * devSn : 10
     * dimension : 3
     * measuredTime : 2018-10-20 12:05:05
     */
    private String levelStatus;
    /**
     * dataFlag and dimension hold small numeric codes as text; their meaning is not defined in
     * this class.
     */
    private String dataFlag;
    private String devMeasurer;
    private String devSn;
    private String dimension;
    private String measuredTime;
    /**
     * Being an Integer rather than an int, pageSize stays null when never set, so an unset size
     * can be told apart from an explicit 0.
     */
    private Integer pageSize;

    /**
     * levelStatus does not appear in the sample above and stays null unless a caller sets it.
     */
    public String getLevelStatus() {
        return levelStatus;
    }

    public void setLevelStatus(String levelStatus) {
        this.levelStatus = levelStatus;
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

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }
}
