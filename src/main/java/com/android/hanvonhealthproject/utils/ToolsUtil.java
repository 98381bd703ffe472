package com.android.hanvonhealthproject.utils;

import android.os.SystemClock;

/**
 * Guards a button against a second tap.
 */
public class ToolsUtil {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long sLastClick = -MIN_CLICK_INTERVAL;

    /** True when this tap comes within a second after the last one that passed. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= sLastClick && now - sLastClick < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
