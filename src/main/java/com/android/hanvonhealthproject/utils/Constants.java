/*
 * Holds mutable static fields that chart screens read and write. The selected time texts start
 * empty, the selected positions start at -1, and point stays at (0, 0) until something sets it.
 */
package com.android.hanvonhealthproject.utils;

import android.graphics.Point;

/**
 * State the chart screens share: the selected hour, day, week and month ("yyyy/MM/dd…" texts) and
 * the selected positions of each chart (-1 = none yet), and the screen size.
 */
public class Constants {

    public static String mHourSelectTime = "";
    public static String mDaySelectTime = "";
    public static String mWeekSelectTime = "";
    public static String mMonthSelectTime = "";

    public static int mHourWebPosition = -1;
    public static int mDayWebPosition = -1;
    public static int mWeekWebPosition = -1;
    public static int mMonthWebPosition = -1;
    public static int mHourAllWebPosition = -1;
    public static int mDayAllWebPosition = -1;
    public static int mWeekAllWebPosition = -1;
    public static int mMonthAllWebPosition = -1;

    public static Point point = new Point();
}
