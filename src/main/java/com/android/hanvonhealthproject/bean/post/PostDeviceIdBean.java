/*
 * Data holder pairing a network mode with a device serial, both strings that stay null until set.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostDeviceIdBean {

    /**
     * netMode : 2
     * devSn : 14
     */

    private String netMode;
    /**
     * devSn uses lower-case letters here, unlike the devSN holders.
     */
    private String devSn;

    public String getNetMode() {
        return netMode;
    }

    public void setNetMode(String netMode) {
        this.netMode = netMode;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }
}
