/*
 * Data holder naming one measurement by device serial, measured id and measured time, all as
 * strings.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostKeshiyinReplayBean {

    /**
     * devSn : 15
     * measuredId : 1525457594708
     * measuredTime : 2018-10-01 05:20:40
     */

    private String devSn;
    /**
     * Keeping measuredId as a string lets a 13-digit value like the one in the sample fit, since a
     * value that long is beyond int range.
     */
    private String measuredId;
    private String measuredTime;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getMeasuredId() {
        return measuredId;
    }

    public void setMeasuredId(String measuredId) {
        this.measuredId = measuredId;
    }

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
    }
}
