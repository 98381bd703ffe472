/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the hover state.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAHover {

    public Boolean enabled;
    public Float lineWidthPlus;

    public AAHover enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AAHover lineWidthPlus(Float prop) {
        lineWidthPlus = prop;
        return this;
    }
}
