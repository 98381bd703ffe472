/*
 * Converts dp to pixels, adding 0.5 before truncation to round to nearest: 3 dp at density 1.5 is
 * 4.5, which gives 5.
 */
package com.example.xu_mvp_library.utils;

import android.content.Context;

/**
 * Density-independent sizes.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
