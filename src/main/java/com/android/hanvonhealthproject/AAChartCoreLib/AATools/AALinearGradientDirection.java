package com.android.hanvonhealthproject.AAChartCoreLib.AATools;

/**
 * @功能:线性渐变枚举
 */
public enum AALinearGradientDirection {
    /**
     * Only the direction is named here; mapping each constant to gradient coordinates happens
     * elsewhere.
     */
    ToTop,//渐变方向:上
    ToBottom,//渐变方向:下
    ToLeft,//渐变方向:左
    ToRight,//渐变方向:右
    ToTopLeft,//渐变方向:左上
    ToTopRight,//渐变方向:右上
    ToBottomLeft,//渐变方向:左下
    ToBottomRight,//渐变方向:右下
}
