/*
 * Holds one day of readings for a multi-type list. getItemType returns 1 for day rows and
 * BloodMoreDataTitleBean returns 0 for month headings, and an adapter uses these numbers to choose
 * a layout. Day, year, month and isRelpay are text with getters only, and the readings sit in
 * list, whose reference setList can replace. Each ListDTO keeps the server's values read-only
 * except measuredTime, select and lookOldTime, which screens may change after parsing.
 */
package com.android.hanvonhealthproject.bean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One day's group of records in the records list.
 */
public class BloodMoreDataBean implements MultiItemEntity {
    private String day;
    private List<ListDTO> list;

    private String isRelpay;

    private String year;

    private String month;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes to that list show here.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public String getDay() {
        return day;
    }

    public String getIsRelpay() {
        return isRelpay;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }


    @Override
    public int getItemType() {
        // Must stay distinct from the title's 0, or both kinds of row get the same layout.
        return 1;
    }


    /** One reading of the group. */
    public static class ListDTO {
        /**
         * The int fields status and measuredTimeErrFlag read 0 when absent from the source.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        private int measuredTimeErrFlag;

        private String source;

        private String measurer;

        public int getMeasuredTimeErrFlag() {
            return measuredTimeErrFlag;
        }

        public String getSource() {
            return source;
        }

        public String getMeasurer() {
            return measurer;
        }

        public void setLookOldTime(String lookOldTime) {
            this.lookOldTime = lookOldTime;
        }

        private String bpVal;

        private String measuredTime;

        private String highVal;

        private String lowVal;

        private String ppdVal;

        private String heartRate;

        private String isInvalid;

        private String ifArrhythmia;

        private String ifTachycardia;

        private String ifBradycardia;

        private String measuredId;

        /**
         * Has no setter, so it keeps the parsed value even after setMeasuredTime rewrites
         * measuredTime.
         */
        private String originalMeasuredTime;

        private String id;

        private String measuredType;

        private String atrialFibrillationFlag;

        private String measuredErrorFlag;

        /**
         * UI state toggled through setSelect; false until something sets it.
         */
        private boolean select;

        private String lookOldTime;

        private String uploadTime;

        public String getBpVal() {
            return bpVal;
        }

        public String getMeasuredTime() {
            return measuredTime;
        }

        public String getHighVal() {
            return highVal;
        }

        public String getLowVal() {
            return lowVal;
        }

        public String getPpdVal() {
            return ppdVal;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getIsInvalid() {
            return isInvalid;
        }

        public String getIfArrhythmia() {
            return ifArrhythmia;
        }

        public String getIfTachycardia() {
            return ifTachycardia;
        }

        public String getIfBradycardia() {
            return ifBradycardia;
        }

        public String getMeasuredId() {
            return measuredId;
        }

        public String getOriginalMeasuredTime() {
            return originalMeasuredTime;
        }

        public String getId() {
            return id;
        }

        public String getMeasuredType() {
            return measuredType;
        }

        public String getAtrialFibrillationFlag() {
            return atrialFibrillationFlag;
        }

        public String getMeasuredErrorFlag() {
            return measuredErrorFlag;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getLookOldTime() {
            return lookOldTime;
        }

        public void setMeasuredTime(String measuredTime) {
            this.measuredTime = measuredTime;
        }

        public boolean isSelect() {
            return select;
        }

        public String getUploadTime() {
            return uploadTime;
        }

    }
}
