/*
 * Stand-in for the GuideView library (com.binioter:guideview is not served): its dp-to-pixel helper.
 */
package com.binioter.guideview;

import android.content.Context;

public class DimenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
