/*
 * Holds one chart point. Every field has only a getter and there is no constructor taking values,
 * so all of them must be filled from outside the class, for instance by reflection-based
 * deserialization. The readings are Strings, so a chart must parse highVal, lowVal, heartRate and
 * measuredCount itself, and any of them may be null.
 */
package com.android.hanvonhealthproject.bean;

/**
 * The readings of one hour or minute of a trend chart.
 */
public class HourBloodLineBean {
    private String measuredTime;

    /**
     * A primitive int, so a missing status reads as 0 rather than null.
     */
    private int status;

    private String highVal;

    private String lowVal;

    private String rowKey;

    private String source;

    private String measuredCount;

    private String heartRate;

    public String getMeasuredTime() {
        return measuredTime;
    }

    public int getStatus() {
        return status;
    }

    public String getHighVal() {
        return highVal;
    }

    public String getLowVal() {
        return lowVal;
    }

    public String getRowKey() {
        return rowKey;
    }

    public String getSource() {
        return source;
    }

    public String getMeasuredCount() {
        return measuredCount;
    }

    public String getHeartRate() {
        return heartRate;
    }


}
