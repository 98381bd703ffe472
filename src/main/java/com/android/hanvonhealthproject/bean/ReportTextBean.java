/*
 * Holds the text and values of one report: averages, maximum variability figures, target results
 * and three overview levels, all as Strings behind plain getters and setters. Even figures whose
 * comments mention a percentage or a multiplier are stored as text, so formatting and number
 * parsing belong to the caller, and null means the field was never set. The fields are
 * independent, and nothing fills a description from its value or checks that the two agree.
 */
package com.android.hanvonhealthproject.bean;

public class ReportTextBean {
    //住院期间平均血压值
    private String bpAvgVal;
    //最大收缩压变异度*
    private String maxHighBpVal;
    //最大舒张压变异度*
    private String maxLowBpVal;
    //非高血压的隐匿诊断*100%
    private String highVaria;
    /**
     * It pairs with highVaria above but is set separately, so the two can disagree, and its
     * accessors sit at the end of the class rather than beside highVaria's.
     */
    private String highVariaDesc;
    //是否较好的血压控制
    private String targetVal;
    //描述
    private String targetValDesc;
    //血压变异特征
    private String bpvDesc;
    //血压达标情况，%
    private String ttrDesc;
    //参考点描述
    private String referDesc;
    //一级概览
    private String firstOverview;
    //二级概览
    private String secondOverview;
    //三级概览
    private String thirdOverview;

    public String getBpAvgVal() {
        return bpAvgVal;
    }

    public void setBpAvgVal(String bpAvgVal) {
        this.bpAvgVal = bpAvgVal;
    }

    public String getMaxHighBpVal() {
        return maxHighBpVal;
    }

    public void setMaxHighBpVal(String maxHighBpVal) {
        this.maxHighBpVal = maxHighBpVal;
    }

    public String getMaxLowBpVal() {
        return maxLowBpVal;
    }

    public void setMaxLowBpVal(String maxLowBpVal) {
        this.maxLowBpVal = maxLowBpVal;
    }

    public String getHighVaria() {
        return highVaria;
    }

    public void setHighVaria(String highVaria) {
        this.highVaria = highVaria;
    }

    /**
     * It is a String rather than a boolean even though its comment poses a yes-or-no question, so
     * callers must compare its text.
     */
    public String getTargetVal() {
        return targetVal;
    }

    public void setTargetVal(String targetVal) {
        this.targetVal = targetVal;
    }

    public String getTargetValDesc() {
        return targetValDesc;
    }

    public void setTargetValDesc(String targetValDesc) {
        this.targetValDesc = targetValDesc;
    }

    public String getBpvDesc() {
        return bpvDesc;
    }

    public void setBpvDesc(String bpvDesc) {
        this.bpvDesc = bpvDesc;
    }

    public String getTtrDesc() {
        return ttrDesc;
    }

    public void setTtrDesc(String ttrDesc) {
        this.ttrDesc = ttrDesc;
    }

    public String getReferDesc() {
        return referDesc;
    }

    public void setReferDesc(String referDesc) {
        this.referDesc = referDesc;
    }

    public String getFirstOverview() {
        return firstOverview;
    }

    public void setFirstOverview(String firstOverview) {
        this.firstOverview = firstOverview;
    }

    public String getSecondOverview() {
        return secondOverview;
    }

    public void setSecondOverview(String secondOverview) {
        this.secondOverview = secondOverview;
    }

    public String getThirdOverview() {
        return thirdOverview;
    }

    public void setThirdOverview(String thirdOverview) {
        this.thirdOverview = thirdOverview;
    }

    public String getHighVariaDesc() {
        return highVariaDesc;
    }

    public void setHighVariaDesc(String highVariaDesc) {
        this.highVariaDesc = highVariaDesc;
    }
}
