/*
 * Data holder that marks one reading's status by device serial, measurer, dimension, measurement
 * time, record key and source, all as strings.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostTrendDataStatusBean {

    /**
     * devSn : 11
     * devMeasurer : 100
     * dimension : 3
     * measuredTime : 2018-16-14 19:21:45
     * recordKey : 123
     * source : 1
     */

    private String devSn;
    private String devMeasurer;
    private String dimension;
    /**
     * measuredTime is stored as given, with no parsing, so any text passes through, even text that
     * is not a real date.
     */
    private String measuredTime;
    /**
     * recordKey and source are kept as text, so numeric values such as 123 and 1 need converting
     * first.
     */
    private String recordKey;
    private String source;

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

    public String getRecordKey() {
        return recordKey;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
