package com.android.hanvonhealthproject.bean;

import java.io.Serializable;

/**
 * A reminder to measure.
 */
public class NoticeListBean implements Serializable {

}
