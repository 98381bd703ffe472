/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): a point marker.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAMarker {

    public Float radius;
    public String symbol;

    public AAMarker radius(Float prop) {
        radius = prop;
        return this;
    }

    public AAMarker symbol(String prop) {
        symbol = prop;
        return this;
    }
}
