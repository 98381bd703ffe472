/*
 * Holds a month cell's state for CalendarAdapter, which reads month, select and scheme; select
 * decides the highlight and scheme the marked background, and select wins when both are true.
 */
package com.android.hanvonhealthproject.bean;

/**
 * One month cell of the month picker.
 */
public class CalendarMonthBean {
    /**
     * Not read by CalendarAdapter.
     */
    private int year;

    private int month;

    private boolean select;

    private boolean scheme;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setScheme(boolean scheme) {
        this.scheme = scheme;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public boolean isScheme() {
        return scheme;
    }


    public boolean isSelect() {
        return select;
    }
}
