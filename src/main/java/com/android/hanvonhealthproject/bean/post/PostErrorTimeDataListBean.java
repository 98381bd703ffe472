/*
 * Data holder for a paged list of readings by device serial, measurer and measurement time, with
 * an optional page size.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostErrorTimeDataListBean {

    /**
     * devSn : 15
     * devMeasurer : 1
     * measuredTime : 2018-10-01 05:20:40
     * pageSize : 10
     */

    private String devSn;
    private String devMeasurer;
    /**
     * measuredTime is plain text; nothing here parses it or checks its order.
     */
    private String measuredTime;
    /**
     * An Integer, so an unset page size stays null rather than becoming 0.
     */
    private Integer pageSize;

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

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
