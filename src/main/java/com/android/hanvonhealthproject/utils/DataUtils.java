package com.android.hanvonhealthproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens and the server write them, with "/" between the date's parts.
 */
public class DataUtils {

    private static final String DAY = "yyyy/MM/dd";
    private static final String ALL = "yyyy/MM/dd HH:mm:ss";
    private static final String HOUR = "yyyy/MM/dd HH";
    private static final String MINUTE = "yyyy/MM/dd HH:mm";
    private static final String MONTH = "yyyy/MM";
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a " + pattern + " date: " + text, e);
        }
    }

    /** Today as "yyyy/MM/dd". */
    public static String getCurrentDate() {
        return format(DAY, System.currentTimeMillis());
    }

    /** "yyyy/MM/dd HH:mm:ss". */
    public static String getDateToStringAllEnd(long time) {
        return format(ALL, time);
    }

    /** The time of "yyyy/MM/dd HH:mm:ss". */
    public static long getStringToDateAllEnd(String text) {
        return parse(ALL, text);
    }

    /** "yyyy/MM/dd". */
    public static String getDateToStringDayEnd(long time) {
        return format(DAY, time);
    }

    /** "yyyy/MM/dd", for a week's first and last day. */
    public static String getDateToStringDayEnd2(long time) {
        return format(DAY, time);
    }

    /** "yyyy/MM/dd HH". */
    public static String getDateToStringHourEnd(long time) {
        return format(HOUR, time);
    }

    /** "yyyy/MM". */
    public static String getDateToStringMonthEnd(long time) {
        return format(MONTH, time);
    }

    /** The time of "yyyy/MM/dd". */
    public static long getStringToDateDayEnd(String text) {
        return parse(DAY, text);
    }

    /** The time of "yyyy/MM/dd HH". */
    public static long getStringToDateHourEnd(String text) {
        return parse(HOUR, text);
    }

    /** The time of "yyyy/MM/dd HH:mm". */
    public static long getStringToDateMinuteEnd(String text) {
        return parse(MINUTE, text);
    }

    /** The time of "yyyy/MM". */
    public static long getStringToDateMonthEnd(String text) {
        return parse(MONTH, text);
    }

    /** The time of "yyyy-MM". */
    public static long getStringToDateMonthEnd2(String text) {
        return parse("yyyy-MM", text);
    }

    /** The weekday of a "yyyy/MM/dd…" date: 1 for Sunday to 7 for Saturday. */
    public static int getDayofWeek(String text) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(parse(DAY, text.substring(0, 10)));
        return calendar.get(java.util.Calendar.DAY_OF_WEEK);
    }

    /** The number of days of a month (1–12) of a year. */
    public static int getMonthOfDay(int year, int month) {
        return new java.util.GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The weekday's name ("周一") of a "yyyy/MM/dd…" date. */
    public static String Week(String text) {
        return WEEKDAYS[getDayofWeek(text) - 1];
    }
}
