/*
 * Read-only summary of a measurer's readings: the average, maximum and minimum of both the high
 * and the low value. All six are Strings with getters only, so they may be null and must be parsed
 * before any arithmetic.
 */
package com.android.hanvonhealthproject.bean;

/**
 * The overview figures of a measurer.
 */
public class OverviewDataBean {
    private String highAvg;

    private String lowAvg;

    private String highMax;

    private String lowMax;

    private String highMin;

    private String lowMin;

    public String getHighAvg() {
        return highAvg;
    }

    public String getLowAvg() {
        return lowAvg;
    }

    public String getHighMax() {
        return highMax;
    }

    public String getLowMax() {
        return lowMax;
    }

    public String getHighMin() {
        return highMin;
    }

    public String getLowMin() {
        return lowMin;
    }


}
