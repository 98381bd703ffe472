/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): colour strings.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AATools;

public class AAColor {

    public static String rgbaColor(int red, int green, int blue, float alpha) {
        return "rgba(" + red + "," + green + "," + blue + "," + alpha + ")";
    }
}
