/*
 * Data holder for one flag, kept as text rather than a number and reached through a plain getter
 * and setter.
 */
package com.android.hanvonhealthproject.bean.post;

public class JoinPlanBean {

    /**
     * isJoinRenmin : 1
     */

    private String isJoinRenmin;

    public String getIsJoinRenmin() {
        return isJoinRenmin;
    }

    public void setIsJoinRenmin(String isJoinRenmin) {
        this.isJoinRenmin = isJoinRenmin;
    }
}
