/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the whole set of options a chart is drawn from.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;

public class AAOptions {

    public AAChart chart;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public AASeriesElement[] series;
    public Object[] colors;
    public AAScrollablePlotArea scrollablePlotArea;
    public Boolean dataLabelsEnabled;
    public Boolean tooltipEnabled;
    public Boolean legendEnabled;
}
