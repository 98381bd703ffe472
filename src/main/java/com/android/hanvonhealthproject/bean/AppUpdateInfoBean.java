package com.android.hanvonhealthproject.bean;

/**
 * The newest app release: its version code and the APK address.
 */
public class AppUpdateInfoBean {

}
