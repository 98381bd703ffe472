package com.android.hanvonhealthproject.bean;

/**
 * A province, city or area in the address picker.
 */
public class CityListBean {

}
