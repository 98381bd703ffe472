/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): what to draw, set up in one chain.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator;

import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAChart;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AALabels;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAYAxis;

public class AAChartModel {

    /**
     * All fields start as null here, whereas the library's model constructor fills in defaults
     * such as a line chart type with tooltip and legend turned on.
     */
    public String chartType;
    public String animationType;
    public Integer animationDuration;
    public String markerSymbol;
    public Float markerRadius;
    public String[] categories;
    public AASeriesElement[] series;
    public Object[] colorsTheme;
    public Boolean dataLabelsEnabled;
    public Boolean tooltipEnabled;
    public Boolean touchEventEnabled;
    public Boolean connectNulls;
    public Boolean legendEnabled;
    public Float xAxisGridLineWidth;
    public Integer xAxisTickInterval;
    public AACrosshair xAxisCrosshairSet;
    public Float yAxisGridLineWidth;
    public Float yAxisLineWidth;
    public Float yAxisMin;
    public Float yAxisMax;
    public Integer yAxisTickInterval;
    public Boolean yAxisVisible;
    public Boolean yAxisLabelsEnabled;
    public AAScrollablePlotArea scrollablePlotArea;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel animationDuration(Integer prop) {
        animationDuration = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean prop) {
        tooltipEnabled = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean prop) {
        touchEventEnabled = prop;
        return this;
    }

    public AAChartModel connectNulls(Boolean prop) {
        connectNulls = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float prop) {
        xAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel xAxisTickInterval(Integer prop) {
        xAxisTickInterval = prop;
        return this;
    }

    public AAChartModel xAxisCrosshairSet(AACrosshair prop) {
        xAxisCrosshairSet = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisMin(Float prop) {
        yAxisMin = prop;
        return this;
    }

    public AAChartModel yAxisMax(Float prop) {
        yAxisMax = prop;
        return this;
    }

    public AAChartModel yAxisTickInterval(Integer prop) {
        yAxisTickInterval = prop;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean prop) {
        yAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea prop) {
        scrollablePlotArea = prop;
        return this;
    }

    /** The options that draw this model: chart type, axes from the axis settings, the series. */
    public AAOptions aa_toAAOptions() {
        // animationType, animationDuration, markerSymbol, markerRadius, touchEventEnabled and
        // connectNulls never reach the options here, whereas the library's conversion carries the
        // animation and marker settings into the chart's plot options.
        AAOptions options = new AAOptions();
        options.chart = new AAChart().type(chartType);
        options.xAxis = new AAXAxis().categories(categories).gridLineWidth(xAxisGridLineWidth)
                .tickInterval(xAxisTickInterval).crosshair(xAxisCrosshairSet);
        options.yAxis = new AAYAxis().min(yAxisMin).max(yAxisMax).tickInterval(yAxisTickInterval)
                .gridLineWidth(yAxisGridLineWidth).lineWidth(yAxisLineWidth).visible(yAxisVisible)
                .labels(Boolean.FALSE.equals(yAxisLabelsEnabled) ? null : new AALabels());
        options.series = series;
        options.colors = colorsTheme;
        options.scrollablePlotArea = scrollablePlotArea;
        options.dataLabelsEnabled = dataLabelsEnabled;
        options.tooltipEnabled = tooltipEnabled;
        options.legendEnabled = legendEnabled;
        return options;
    }
}
