/*
 * Data holder that selects error-time data for one measurer and device serial, both held as
 * strings.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostErrorTimeHomeBean {

    /**
     * devMeasurer : 1
     * devSn : 7
     */

    private String devMeasurer;
    private String devSn;

    public String getDevMeasurer() {
        return devMeasurer;
    }

    public void setDevMeasurer(String devMeasurer) {
        this.devMeasurer = devMeasurer;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }
}
