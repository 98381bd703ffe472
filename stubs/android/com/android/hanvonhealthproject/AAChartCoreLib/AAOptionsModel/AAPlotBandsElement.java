/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): a coloured band across an axis.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAPlotBandsElement {

    public Float from;
    public Float to;
    public String color;

    public AAPlotBandsElement from(Float prop) {
        from = prop;
        return this;
    }

    public AAPlotBandsElement to(Float prop) {
        to = prop;
        return this;
    }

    public AAPlotBandsElement color(String prop) {
        color = prop;
        return this;
    }
}
