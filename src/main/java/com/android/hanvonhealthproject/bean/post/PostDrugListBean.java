/*
 * Request body with a single string status. The value is not checked against "1" or "0" here.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Asks for the member's drugs: status "1" current, "0" past.
 */
public class PostDrugListBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
