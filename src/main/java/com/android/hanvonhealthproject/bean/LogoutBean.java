/*
 * Carries the single isJoinRenmin value returned by a logout, as a string left for the caller to
 * interpret.
 */
package com.android.hanvonhealthproject.bean;

/**
 * The answer to a logout.
 */
public class LogoutBean {

    private String isJoinRenmin;

    public String getIsJoinRenmin() {
        return isJoinRenmin;
    }

    public void setIsJoinRenmin(String isJoinRenmin) {
        this.isJoinRenmin = isJoinRenmin;
    }
}
