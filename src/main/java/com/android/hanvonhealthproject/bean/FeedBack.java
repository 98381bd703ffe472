package com.android.hanvonhealthproject.bean;

/**
 * A feedback type.
 */
public class FeedBack {

}
