/*
 * Stand-in for the CalendarView library (com.haibin:calendarview is not served): one day, with the
 * marks ("schemes") the app puts on days that have readings.
 */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    /** A mark on a day. */
    public static class Scheme {
    }

    private int year;
    private int month;
    private int day;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return !schemes.isEmpty();
    }

    /** Days compare as yyyyMMdd numbers. */
    int key() {
        // Unlike the library's Calendar, this stub does not override equals, so two objects for
        // the same day are unequal; compare them through key().
        return year * 10000 + month * 100 + day;
    }

    /** "yyyyMMdd", the key of the scheme map. */
    @Override
    public String toString() {
        return String.valueOf(key());
    }
}
