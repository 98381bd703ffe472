/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the labels of an axis.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AALabels {

    public String formatter;
    public AAStyle style;

    public AALabels formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }
}
