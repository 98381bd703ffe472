/*
 * String.valueOf turns a null message into the text null instead of passing null on to Log.
 */
package com.example.xu_mvp_library.utils;

import android.util.Log;

/**
 * Log lines under one tag.
 */
public class Logg {

    private static final String TAG = "xu_mvp";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
