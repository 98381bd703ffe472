/*
 * Declares another class with no members, so an instance holds no state.
 */
package com.android.hanvonhealthproject.bean;

public class ErrorTimeHome {
}
