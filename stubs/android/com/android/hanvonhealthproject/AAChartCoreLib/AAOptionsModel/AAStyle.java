/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): a text style.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel;

public class AAStyle {

    public String color;
    public float fontSize;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }

    public AAStyle fontSize(float prop) {
        fontSize = prop;
        return this;
    }
}
