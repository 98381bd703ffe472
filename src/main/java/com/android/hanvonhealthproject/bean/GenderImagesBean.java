package com.android.hanvonhealthproject.bean;

/**
 * A measurer's picture from the gender-image catalogue.
 */
public class GenderImagesBean {

}
