/*
 * Data holder that asks for cities by a data flag and a province name, both kept as strings.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostCityBean {

    /**
     * dataFlag : 2
     * provinceName : Beijing
     */

    private String dataFlag;
    /**
     * provinceName is free text, and nothing here trims or checks it.
     */
    private String provinceName;

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
