/*
 * Describes one meter by its serial, display name, network mode and MAC address, all strings kept
 * as given. The same object serves binding, renaming and data requests, so fields a given call
 * does not need may be left null.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * A device to bind, rename or take readings for; the BLE screens keep it locally.
 */
public class PostBindDeviceBean {

    private String devSn;
    private String devName;
    private String netMode;
    private String macAddr;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getNetMode() {
        return netMode;
    }

    public void setNetMode(String netMode) {
        this.netMode = netMode;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
