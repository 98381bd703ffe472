/*
 * Data holder that names a device serial, a measurer and a source, all as strings, for a lookup
 * keyed on those three values.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostBloodMoreDataLastTimeBean {

    /**
     * devSN : 2
     * measurer : 3
     * source : 5
     */

    private String devSN;
    private String measurer;
    private String source;

    /**
     * Both the field and its accessors spell the serial as devSN with capital letters, unlike the
     * devSn used in most sibling holders, so any mapping by name sees devSN.
     */
    public String getDevSN() {
        return devSN;
    }

    public void setDevSN(String devSN) {
        this.devSN = devSN;
    }

    public String getMeasurer() {
        return measurer;
    }

    public void setMeasurer(String measurer) {
        this.measurer = measurer;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
