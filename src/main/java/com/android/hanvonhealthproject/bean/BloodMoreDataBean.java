package com.android.hanvonhealthproject.bean;

/**
 * One day's group of records in the records list.
 */
public class BloodMoreDataBean {

    /** One reading of the group. */
    public static class ListDTO {
    }
}
