/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the chart's events (JavaScript run on load).
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator;

public class AAChartEvents {

    public String load;

    public AAChartEvents load(String prop) {
        load = prop;
        return this;
    }
}
