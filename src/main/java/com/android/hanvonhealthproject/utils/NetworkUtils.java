package com.android.hanvonhealthproject.utils;

import android.content.Context;

import com.example.xu_mvp_library.utils.NetUtils;

/**
 * The app's name for the library's network check.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.isConnected(context);
    }
}
