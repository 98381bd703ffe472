/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): one data series.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {

    public String name;
    public String color;
    public String type;
    public Object fillColor;
    public com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAMarker marker;
    public com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStates states;
    public Float lineWidth;
    public Boolean connectNulls;
    public Object[] data;
    public Float borderRadius;
    public Object borderRadiusTopLeft;
    public Object borderRadiusTopRight;
    public Float pointPadding;
    public Object pointPlacement;
    public Boolean colorByPoint;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement color(String prop) {
        color = prop;
        return this;
    }

    public AASeriesElement type(String prop) {
        type = prop;
        return this;
    }

    public AASeriesElement fillColor(Object prop) {
        fillColor = prop;
        return this;
    }

    public AASeriesElement marker(com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAMarker prop) {
        marker = prop;
        return this;
    }

    public AASeriesElement states(com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStates prop) {
        states = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement connectNulls(Boolean prop) {
        connectNulls = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement borderRadius(Float prop) {
        borderRadius = prop;
        return this;
    }

    public AASeriesElement borderRadiusTopLeft(Object prop) {
        borderRadiusTopLeft = prop;
        return this;
    }

    public AASeriesElement borderRadiusTopRight(Object prop) {
        borderRadiusTopRight = prop;
        return this;
    }

    public AASeriesElement pointPadding(Float prop) {
        pointPadding = prop;
        return this;
    }

    public AASeriesElement pointPlacement(Object prop) {
        pointPlacement = prop;
        return this;
    }

    public AASeriesElement colorByPoint(Boolean prop) {
        colorByPoint = prop;
        return this;
    }
}
