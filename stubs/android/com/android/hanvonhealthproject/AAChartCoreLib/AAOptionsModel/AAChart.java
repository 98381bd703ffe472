/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the chart part of the options.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAChart {

    public String type;
    public com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartEvents events;

    public AAChart type(String prop) {
        type = prop;
        return this;
    }

    public AAChart events(com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartEvents prop) {
        events = prop;
        return this;
    }
}
