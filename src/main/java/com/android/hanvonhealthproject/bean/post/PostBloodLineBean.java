/*
 * Request body for a trend query. Every field has only a setter, so once filled, nothing within
 * this class reads a value back.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Asks for a measurer's trend over a period.
 */
public class PostBloodLineBean {
    private String dataFlag;

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    private String devSn;

    private String devMeasurer;

    /**
     * dimension, isDefault and the two dates are strings with no format checked. Nothing here
     * enforces that beginDate is not after endDate, so the caller must order the range itself.
     */
    private String dimension;

    private String isDefault;

    private String beginDate;

    private String endDate;

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDevMeasurer(String devMeasurer) {
        this.devMeasurer = devMeasurer;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
