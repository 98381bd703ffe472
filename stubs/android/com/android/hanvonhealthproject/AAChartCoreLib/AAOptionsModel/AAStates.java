/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the states of a series.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAStates {

    public AAHover hover;

    public AAStates hover(AAHover prop) {
        hover = prop;
        return this;
    }
}
