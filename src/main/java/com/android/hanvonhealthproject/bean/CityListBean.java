/*
 * Plain id and name pair, both strings and null until set, with the id kept as text rather than a
 * number.
 */
package com.android.hanvonhealthproject.bean;

/**
 * A province, city or area in the address picker.
 */
public class CityListBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
