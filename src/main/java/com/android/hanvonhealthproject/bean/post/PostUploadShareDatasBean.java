/*
 * Data holder for a batch of shared readings: the device serial, measurer and source, the latest
 * reading time and a list of ShareDatasBean entries. Each entry holds one reading's time, high and
 * low values, heart rate and a status. All fields start empty (null, or 0 for status), and nothing
 * in this class parses, sorts or checks the entries or times.
 */
package com.android.hanvonhealthproject.bean.post;

import java.util.List;

public class PostUploadShareDatasBean {

    /**
     * devSN : 123
     * measurer : 1
     * source :
     * latestDateTime : 2022-10-19 22:33:11
     * shareDatas : [{"measuredTime":"2022/10/23 22:33:11","highVal":"100","lowVal":"98","heartRate":"88","status":0},{"measuredTime":"2022/10/24 11:33:11","highVal":"152","lowVal":"65","status":0},{"measuredTime":"2022/10/24 11:33:11","highVal":"130","lowVal":"55","status":0},{"measuredTime":"2022/10/24 11:33:11","bo":90,"status":0},{"measuredTime":"2022/10/19 11:33:11","temp":38.8,"status":0},{"measuredTime":"2022/10/23 22:33:11","totalSleepTime":600,"deepSleepTime":240,"fallAsleepTimes":60,"overallSleepScore":70,"fallAsleepTime":"00:33","awakeTime":"08:33","sleepStatus":0}]
     */

    private String devSN;
    /**
     * The serial field is spelled devSN with capital letters, like PostBloodMoreDataLastTimeBean,
     * not devSn.
     */
    private String measurer;
    /**
     * source is empty in the sample, so both an empty string and null are values callers may meet
     * here.
     */
    private String source;
    /**
     * latestDateTime uses dashes in the sample, while the entry times use slashes; each is kept as
     * given.
     */
    private String latestDateTime;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getShareDatas; it stays null until set.
     */
    private List<ShareDatasBean> shareDatas;

    public String getDevSN() {
        return devSN;
    }

    public void setDevSN(String devSN) {
        this.devSN = devSN;
    }

    public String getMeasurer() {
        return measurer;
    }

    public void setMeasurer(String measurer) {
        this.measurer = measurer;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLatestDateTime() {
        return latestDateTime;
    }

    public void setLatestDateTime(String latestDateTime) {
        this.latestDateTime = latestDateTime;
    }

    public List<ShareDatasBean> getShareDatas() {
        return shareDatas;
    }

    public void setShareDatas(List<ShareDatasBean> shareDatas) {
        this.shareDatas = shareDatas;
    }

    /**
     * One reading in the shared batch, with five fields that are filled through plain setters.
     */
    public static class ShareDatasBean {
        /**
         * measuredTime : 2022/10/23 22:33:11
         * highVal : 100
         * lowVal : 98
         * heartRate : 88
         * status : 0
         */

        private String measuredTime;
        /**
         * highVal, lowVal and heartRate are strings, e.g. "100", "98" and "88", so callers convert
         * them before doing any arithmetic.
         */
        private String highVal;
        private String lowVal;
        /**
         * heartRate is missing from some sample entries, so it can stay null while the other
         * values are set.
         */
        private String heartRate;
        /**
         * status is a primitive int, so an entry whose status is never set reads 0, the same as
         * the sample value.
         */
        private int status;

        public String getMeasuredTime() {
            return measuredTime;
        }

        public void setMeasuredTime(String measuredTime) {
            this.measuredTime = measuredTime;
        }

        public String getHighVal() {
            return highVal;
        }

        public void setHighVal(String highVal) {
            this.highVal = highVal;
        }

        public String getLowVal() {
            return lowVal;
        }

        public void setLowVal(String lowVal) {
            this.lowVal = lowVal;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }
}
