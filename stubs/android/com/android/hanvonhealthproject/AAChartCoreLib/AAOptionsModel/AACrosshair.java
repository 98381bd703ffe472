/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): an axis crosshair.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AACrosshair {

    public Float width;
    public String color;
    public String dashStyle;

    public AACrosshair width(Float prop) {
        width = prop;
        return this;
    }

    public AACrosshair color(String prop) {
        color = prop;
        return this;
    }

    public AACrosshair dashStyle(String prop) {
        dashStyle = prop;
        return this;
    }
}
