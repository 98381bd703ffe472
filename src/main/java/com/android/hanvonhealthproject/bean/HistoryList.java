package com.android.hanvonhealthproject.bean;

/**
 * A chat history entry.
 */
public class HistoryList {

}
