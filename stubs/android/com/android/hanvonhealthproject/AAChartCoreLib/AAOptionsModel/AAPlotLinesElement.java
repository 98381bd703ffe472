/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): a plot line across an axis.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAPlotLinesElement {

    public Float value;
    public String color;
    public String dashStyle;
    public Float width;
    public AALabel label;

    public AAPlotLinesElement value(Float prop) {
        value = prop;
        return this;
    }

    public AAPlotLinesElement color(String prop) {
        color = prop;
        return this;
    }

    public AAPlotLinesElement dashStyle(String prop) {
        dashStyle = prop;
        return this;
    }

    public AAPlotLinesElement width(Float prop) {
        width = prop;
        return this;
    }

    public AAPlotLinesElement label(AALabel prop) {
        label = prop;
        return this;
    }
}
