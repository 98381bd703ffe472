package com.android.hanvonhealthproject.bean;

/**
 * A bound device.
 */
public class DeviceListBean {

}
