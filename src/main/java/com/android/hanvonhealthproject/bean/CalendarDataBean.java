/*
 * Carries a single measuredTime string through a getter and setter, with no parsing or checks.
 */
package com.android.hanvonhealthproject.bean;

public class CalendarDataBean {
    private String measuredTime;

    public String getMeasuredTime() {
        return measuredTime;
    }

    public void setMeasuredTime(String measuredTime) {
        this.measuredTime = measuredTime;
    }
}
