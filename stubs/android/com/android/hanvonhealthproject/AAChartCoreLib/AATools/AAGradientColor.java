/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): a linear gradient as the chart's options take it.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AATools;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class AAGradientColor {

    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        int[] line;
        switch (direction) {
            case ToTop: line = new int[]{0, 1, 0, 0}; break;
            case ToBottom: line = new int[]{0, 0, 0, 1}; break;
            case ToLeft: line = new int[]{1, 0, 0, 0}; break;
            case ToRight: line = new int[]{0, 0, 1, 0}; break;
            case ToTopLeft: line = new int[]{1, 1, 0, 0}; break;
            case ToTopRight: line = new int[]{0, 1, 1, 0}; break;
            case ToBottomLeft: line = new int[]{1, 0, 0, 1}; break;
            default: line = new int[]{0, 0, 1, 1}; break;
        }
        Map<String, Object> coordinates = new LinkedHashMap<>();
        coordinates.put("x1", line[0]);
        coordinates.put("y1", line[1]);
        coordinates.put("x2", line[2]);
        coordinates.put("y2", line[3]);
        Map<String, Object> gradient = new LinkedHashMap<>();
        gradient.put("linearGradient", coordinates);
        gradient.put("stops", Arrays.asList(Arrays.asList(0, startColor), Arrays.asList(1, endColor)));
        return gradient;
    }
}
