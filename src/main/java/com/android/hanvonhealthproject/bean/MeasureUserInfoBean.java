package com.android.hanvonhealthproject.bean;

import java.io.Serializable;

/**
 * A measurer (user 1 or 2) of a device.
 */
public class MeasureUserInfoBean implements Serializable {

}
