package com.android.hanvonhealthproject.bean;

/**
 * The readings of one hour or minute of a trend chart.
 */
public class HourBloodLineBean {

}
