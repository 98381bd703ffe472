package com.android.hanvonhealthproject.bean;

/**
 * A trend series of one measurer.
 */
public class BloodLineBean {

}
