package com.android.hanvonhealthproject.bean;

/**
 * A drug the member takes.
 */
public class DrugListBean {

}
