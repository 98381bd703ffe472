/*
 * Empty class that declares no members and extends no presenter base.
 */
package com.android.hanvonhealthproject.fragment.my.user;

public class UserPresenter {
}
