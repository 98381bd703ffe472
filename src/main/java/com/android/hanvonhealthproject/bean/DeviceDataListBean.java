package com.android.hanvonhealthproject.bean;

/**
 * The latest reading of one measurer of a device.
 */
public class DeviceDataListBean {

}
