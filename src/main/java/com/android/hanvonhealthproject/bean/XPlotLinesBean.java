/*
 * Holds where a marker line goes, as an int position, and its label text. Only setters exist, so
 * the values are set here and read by other means.
 */
package com.android.hanvonhealthproject.bean;

/**
 * A marked line across the trend chart's x axis (a day, week or month boundary).
 */
public class XPlotLinesBean {
    private int position;

    private String month;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMonth(String month) {
        this.month = month;
    }

}
