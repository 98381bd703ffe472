package com.android.hanvonhealthproject.bean;

/**
 * A page of the chat history.
 */
public class PageWithEventBean {

}
