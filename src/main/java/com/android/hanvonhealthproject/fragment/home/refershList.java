/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.android.hanvonhealthproject.fragment.home;

public class refershList {
}
