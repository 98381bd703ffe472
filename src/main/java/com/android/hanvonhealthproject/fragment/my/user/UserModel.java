/*
 * Empty class that declares no members and implements no interface.
 */
package com.android.hanvonhealthproject.fragment.my.user;

public class UserModel {
}
