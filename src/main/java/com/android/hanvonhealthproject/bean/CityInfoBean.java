/*
 * Plain holder of three strings for a place, its name and two sort fields, each null until its
 * setter is called; nothing here computes the sort values, so callers must fill them.
 */
package com.android.hanvonhealthproject.bean;

/**
 * A place of the address picker with its pinyin sort key and initial.
 */
public class CityInfoBean {

    private String cityName;
    private String sortId;
    private String sortName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
