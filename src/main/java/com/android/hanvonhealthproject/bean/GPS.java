/*
 * Holds a latitude and longitude fixed once in the constructor. There are no setters, so a
 * position never changes after it is created.
 */
package com.android.hanvonhealthproject.bean;

/**
 * A position in degrees.
 */
public class GPS {

    private double lat;
    private double lon;

    public GPS(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
