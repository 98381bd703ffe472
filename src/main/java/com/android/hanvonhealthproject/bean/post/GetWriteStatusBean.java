/*
 * Data holder with one public int field, which reads 0 until it is set.
 */
package com.android.hanvonhealthproject.bean.post;

public class GetWriteStatusBean {

    /**
     * dataId : 123456
     */

    public int dataId;
}
