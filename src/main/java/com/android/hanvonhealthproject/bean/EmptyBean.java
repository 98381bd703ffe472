/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.android.hanvonhealthproject.bean;

public class EmptyBean {
}
