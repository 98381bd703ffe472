/*
 * Data holder for one device serial, whose field is spelled devSN while its accessors use devSn,
 * so field-based and getter-based mapping see different names.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostDeviceIdBigBean {

    /**
     * devSN : 111
     */

    private String devSN;

    public String getDevSn() {
        return devSN;
    }

    public void setDevSn(String devSn) {
        this.devSN = devSn;
    }
}
