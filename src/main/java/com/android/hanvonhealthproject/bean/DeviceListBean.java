/*
 * Plain holder of a bound device, with a getter and a setter for each field.
 */
package com.android.hanvonhealthproject.bean;

/**
 * A bound device; devType 1 is a BLE meter, 4 a Wi-Fi one.
 */
public class DeviceListBean {

    private String devSn;
    private String devName;
    private String imgUrl;
    /**
     * An int, so an absent value reads as 0, which is neither of the two types named above.
     */
    private int devType;
    private String macAddr;
    /**
     * Text, kept apart from devType; nothing here links the two.
     */
    private String netMode;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getNetMode() {
        return netMode;
    }

    public void setNetMode(String netMode) {
        this.netMode = netMode;
    }
}
