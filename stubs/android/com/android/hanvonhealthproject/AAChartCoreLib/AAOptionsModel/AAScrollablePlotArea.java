/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the scrollable plot area.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAScrollablePlotArea {

    public Integer minWidth;
    public Float opacity;
    public Float scrollPositionX;

    public AAScrollablePlotArea minWidth(Integer prop) {
        minWidth = prop;
        return this;
    }

    public AAScrollablePlotArea opacity(Float prop) {
        opacity = prop;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(Float prop) {
        scrollPositionX = prop;
        return this;
    }
}
