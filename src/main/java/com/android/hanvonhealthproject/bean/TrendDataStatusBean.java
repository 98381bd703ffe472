/*
 * Carries the same fields as HourBloodLineBean, but for a trend bucket. There are getters only, so
 * values arrive from outside the class. The String readings must be parsed before plotting.
 */
package com.android.hanvonhealthproject.bean;

/**
 * The aggregated reading of one trend bucket.
 */
public class TrendDataStatusBean {
    /**
     * A primitive int, so a missing status reads as 0 rather than null.
     */
    private int status;

    private String measuredTime;

    private String highVal;

    private String lowVal;

    private String rowKey;

    private String source;

    private String measuredCount;

    private String heartRate;

    public int getStatus() {
        return status;
    }

    public String getMeasuredTime() {
        return measuredTime;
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
