/*
 * Request body tying a position to a device serial. Latitude and longitude are Strings here,
 * unlike the doubles in GPS, so a caller must convert the numbers to text before setting them.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * The phone's position, sent for the meter just bound.
 */
public class PostLocationBean {

    private String devSn;
    private String latitude;
    private String longitude;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
