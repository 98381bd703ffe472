/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the label of a plot line.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AALabel {

    public AAStyle style;
    public String verticalAlign;
    public Integer y;
    public String text;
    public Integer rotation;
    public String align;

    public AALabel style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AALabel verticalAlign(String prop) {
        verticalAlign = prop;
        return this;
    }

    public AALabel y(Integer prop) {
        y = prop;
        return this;
    }

    public AALabel text(String prop) {
        text = prop;
        return this;
    }

    public AALabel rotation(Integer prop) {
        rotation = prop;
        return this;
    }

    public AALabel align(String prop) {
        align = prop;
        return this;
    }
}
