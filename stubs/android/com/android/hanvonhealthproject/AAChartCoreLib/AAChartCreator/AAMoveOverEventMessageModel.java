/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the point a touch moved over.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator;

public class AAMoveOverEventMessageModel {

    public int index;
    public String category;
}
