package com.android.hanvonhealthproject.fragment.my.user;

/**
 * 用户信息
 */
public class UserActivity {
}
