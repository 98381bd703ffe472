package com.android.hanvonhealthproject.bean;

/**
 * The status record (who measured, posture, mood) of a reading.
 */
public class WriteStatusDataBean {

}
