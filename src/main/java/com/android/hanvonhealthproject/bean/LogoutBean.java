package com.android.hanvonhealthproject.bean;

/**
 * The answer to a logout.
 */
public class LogoutBean {

}
