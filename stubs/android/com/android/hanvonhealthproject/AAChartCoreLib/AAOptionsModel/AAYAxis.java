/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the y axis.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAYAxis {

    public Float min;
    public Float max;
    public Integer tickInterval;
    public Float gridLineWidth;
    public Float lineWidth;
    public Boolean visible;
    public String gridLineDashStyle;
    public AALabels labels;
    public AAPlotLinesElement[] plotLines;
    public AAPlotBandsElement[] plotBands;
    public Object[] tickPositions;

    public AAYAxis min(Float prop) {
        min = prop;
        return this;
    }

    public AAYAxis max(Float prop) {
        max = prop;
        return this;
    }

    public AAYAxis tickInterval(Integer prop) {
        tickInterval = prop;
        return this;
    }

    public AAYAxis gridLineWidth(Float prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAYAxis lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AAYAxis visible(Boolean prop) {
        visible = prop;
        return this;
    }

    public AAYAxis gridLineDashStyle(String prop) {
        gridLineDashStyle = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }

    public AAYAxis plotLines(AAPlotLinesElement[] prop) {
        plotLines = prop;
        return this;
    }

    public AAYAxis plotBands(AAPlotBandsElement[] prop) {
        plotBands = prop;
        return this;
    }

    public AAYAxis tickPositions(Object[] prop) {
        tickPositions = prop;
        return this;
    }
}
