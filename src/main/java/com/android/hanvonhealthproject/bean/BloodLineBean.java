/*
 * Read-only holder for a measurer's trend, with summary values at the top and a list of points
 * below. No field has a setter, so the private fields can be filled only by reflection, as a JSON
 * parser does.
 */
package com.android.hanvonhealthproject.bean;

import java.util.List;

/**
 * A trend series of one measurer.
 */
public class BloodLineBean {

    private String highVal;
    private String lowVal;
    private String measuredTime;
    private String heartRate;

    public String getHeartRate() {
        return heartRate;
    }

    public String getHighVal() {
        return highVal;
    }

    public String getLowVal() {
        return lowVal;
    }

    public String getMeasuredTime() {
        return measuredTime;
    }

    /**
     * Stays null when the source had no list.
     */
    private List<TrendDataListDTO> trendDataList;

    public List<TrendDataListDTO> getTrendDataList() {
        return trendDataList;
    }


    /** One point of the trend's middle line. */
    public static class TrendDataListDTO {
        private String measuredTime;

        private String lowVal;

        private String highVal;

        private String heartRate;

        /**
         * The only numeric field; it reads 0 when absent from the source.
         */
        private int status;

        private String rowKey;

        private String source;

        private String measuredCount;

        public String getMeasuredTime() {
            return measuredTime;
        }

        public String getLowVal() {
            return lowVal;
        }

        public String getHighVal() {
            return highVal;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public int getStatus() {
            return status;
        }

        public String getRowKey() {
            return rowKey;
        }

        public String getSource() {
            return source;
        }

        public String getMeasuredCount() {
            return measuredCount;
        }

    }


}
