package com.android.hanvonhealthproject.bean;

/**
 * The often-used cities of the address picker.
 */
public class CommonCityListBean {

}
