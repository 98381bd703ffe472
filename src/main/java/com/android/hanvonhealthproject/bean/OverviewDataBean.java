package com.android.hanvonhealthproject.bean;

/**
 * The overview figures of a measurer.
 */
public class OverviewDataBean {

}
