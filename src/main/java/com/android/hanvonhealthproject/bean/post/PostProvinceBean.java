/*
 * Data holder with one string data flag, null until set.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostProvinceBean {

    /**
     * dataFlag : 1
     */

    private String dataFlag;

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }
}
