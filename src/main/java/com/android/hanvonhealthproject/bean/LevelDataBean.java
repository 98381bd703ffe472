/*
 * Holds one summary row of amount, status, measuredStatus, two counts and a rate, each behind a
 * plain getter and setter. No method derives one value from another, so levelRate is not computed
 * from levelCount and recordCount here and can disagree with them when they are set separately.
 */
package com.android.hanvonhealthproject.bean;

public class LevelDataBean {
    private String amount;
    /**
     * The Integer fields in this class read null until set, and unboxing them into int throws
     * NullPointerException in that case.
     */
    private Integer status;
    private String measuredStatus;
    private Integer levelCount;
    private Integer recordCount;
    private String levelRate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMeasuredStatus() {
        return measuredStatus;
    }

    public void setMeasuredStatus(String measuredStatus) {
        this.measuredStatus = measuredStatus;
    }

    public Integer getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(Integer levelCount) {
        this.levelCount = levelCount;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public String getLevelRate() {
        return levelRate;
    }

    public void setLevelRate(String levelRate) {
        this.levelRate = levelRate;
    }
}
