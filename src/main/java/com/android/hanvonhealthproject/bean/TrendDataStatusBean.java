package com.android.hanvonhealthproject.bean;

/**
 * The aggregated reading of one trend bucket.
 */
public class TrendDataStatusBean {

}
