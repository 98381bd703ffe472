/*
 * Request body naming a province and a city by name, plus dataFlag. All three are strings passed
 * through unchecked, so nothing here confirms that the city lies in the province or limits what
 * dataFlag may be.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Asks for the areas of a city (dataFlag tells home or abroad).
 */
public class PostAreaBean {

    private String provinceName;
    private String cityName;
    private String dataFlag;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }
}
