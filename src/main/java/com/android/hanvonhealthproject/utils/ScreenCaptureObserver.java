package com.android.hanvonhealthproject.utils;

/**
 * Screenshots: isSaveing is set while the app itself saves a picture of a screen.
 */
public class ScreenCaptureObserver {

    public static boolean isSaveing = false;
}
