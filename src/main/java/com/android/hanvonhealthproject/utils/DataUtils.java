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
}
