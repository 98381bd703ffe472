/*
 * Checks and splits one meter record held as hex text, and builds such records in encode. The
 * caller sets data and dataLen, then calls parseAPackgeData. That method checks length, then check
 * code, then protocol version, and only then fills newData field by field. The getters read data
 * directly.
 */
package com.android.hanvonhealthproject.utils;

/**
 * Reads one reading record that the meter sends after the 11-byte frame header ("ffa5", type 81,
 * length, packet count, packet index, device id, device type). The record, in hex characters:
 * <pre>
 *  0-2   protocol version            28-32 Korotkoff systolic     40-44 oscillometric systolic
 *  2-4   measured type (0 osc., 1 K.) 32-36 Korotkoff diastolic    44-48 oscillometric diastolic
 *  4-6   measurer (1-3)               36-40 Korotkoff pulse        48-52 oscillometric pulse
 *  6-14  measurement id                52-   Korotkoff sound samples (type 1)
 *  14-28 time, BCD yyyyMMddHHmmss      last byte: check code of the record before it
 * </pre>
 * {@link #encode} writes the same layout, so the meter and the server read what this class reads.
 */
public class DataParsing {

    /** One reading as parsed. */
    public static class NewData {
        private String protocolVer;
        private int measuredType;
        private String measurer;
        private String measuredId;
        private String measuredTime;
        private String korotHigh;
        private String korotLow;
        private String korotRate;
        private String oscilloHigh;
        private String oscilloLow;
        private String oscilloRate;

        public String getProtocolVer() {
            return protocolVer;
        }

        public void setProtocolVer(String protocolVer) {
            this.protocolVer = protocolVer;
        }

        public int getMeasuredType() {
            return measuredType;
        }

        public void setMeasuredType(int measuredType) {
            this.measuredType = measuredType;
        }

        public String getMeasurer() {
            return measurer;
        }

        public String getMeasuredId() {
            return measuredId;
        }

        public String getMeasuredTime() {
            return measuredTime;
        }

        public String getKorotHigh() {
            return korotHigh;
        }

        public String getKorotLow() {
            return korotLow;
        }

        public String getKorotRate() {
            return korotRate;
        }

        public String getOscilloHigh() {
            return oscilloHigh;
        }

        public String getOscilloLow() {
            return oscilloLow;
        }

        public String getOscilloRate() {
            return oscilloRate;
        }
    }

    private final CloudConfiguration mConfiguration;
    private final String mDevSn;
    /** The record's hex text (upper or lower case) and its length, as the caller sets them. */
    public String data;
    public int dataLen;
    public String errorDesc;
    public NewData newData = new NewData();

    public DataParsing(CloudConfiguration configuration, String devSn) {
        mConfiguration = configuration;
        mDevSn = devSn;
    }

    /**
     * Reads the characters from..to as one hex number, so "0078" gives 120.
     */
    private int field(int from, int to) {
        return Integer.parseInt(data.substring(from, to), 16);
    }

    public String getProtocolVer() {
        return data.substring(0, 2);
    }

    public String getMeasuredType() {
        return String.valueOf(field(2, 4));
    }

    public String getDevSN() {
        return mDevSn;
    }

    /**
     * Fills newData from the record; throws IllegalArgumentException for a record whose check code,
     * version or length is wrong. Returns "true".
     */
    public String parseAPackgeData(int measuredType) {
        // 54 characters is the fixed part up to offset 52 plus the two-digit check code; dataLen
        // must also equal the text's actual length.
        if (data == null || dataLen != data.length() || dataLen < 54) {
            throw new IllegalArgumentException("record too short");
        }
        String body = data.substring(0, dataLen - 2);
        // The check code covers everything before the last two characters and is compared ignoring
        // case, so upper- or lower-case hex both pass.
        if (!MyBleCheckCodeUtil.checkCode(body).equalsIgnoreCase(data.substring(dataLen - 2))) {
            throw new IllegalArgumentException("check code");
        }
        // Only versions listed in CloudConfiguration pass; with {"01"}, that is exactly the
        // version encode writes.
        if (!mConfiguration.supports(getProtocolVer())) {
            throw new IllegalArgumentException("protocol " + getProtocolVer());
        }
        newData.protocolVer = getProtocolVer();
        newData.measuredType = measuredType;
        newData.measurer = String.valueOf(field(4, 6));
        // Eight hex digits can reach 4294967295, which is beyond int, so the id is parsed as a
        // long.
        newData.measuredId = String.valueOf(Long.parseLong(data.substring(6, 14), 16));
        String t = data.substring(14, 28);
        // The BCD digits are copied as text, not converted, and regrouped as yyyy/MM/dd HH:mm:ss.
        newData.measuredTime = t.substring(0, 4) + "/" + t.substring(4, 6) + "/" + t.substring(6, 8) + " "
                + t.substring(8, 10) + ":" + t.substring(10, 12) + ":" + t.substring(12, 14);
        newData.korotHigh = String.valueOf(field(28, 32));
        newData.korotLow = String.valueOf(field(32, 36));
        newData.korotRate = String.valueOf(field(36, 40));
        newData.oscilloHigh = String.valueOf(field(40, 44));
        newData.oscilloLow = String.valueOf(field(44, 48));
        newData.oscilloRate = String.valueOf(field(48, 52));
        return "true";
    }

    /**
     * After this call, data and newData are null, so the getters and parsing throw
     * NullPointerException.
     */
    public void destroyObj() {
        data = null;
        newData = null;
    }

    /**
     * Left-pads with zeros to the given width, so hex(5, 2) is "05" and hex(120, 4) is "0078".
     */
    private static String hex(long value, int digits) {
        StringBuilder s = new StringBuilder(Long.toHexString(value));
        while (s.length() < digits) {
            s.insert(0, '0');
        }
        return s.toString();
    }

    /**
     * The record of one reading, check code included. time is "yyyyMMddHHmmss"; samples are the
     * Korotkoff sound bytes (empty for an oscillometric reading).
     */
    public static String encode(int measuredType, int measurer, long measuredId, String time,
                                 int[] korot, int[] oscillo, byte[] samples) {
        // The version is always "01". It is followed by the type, the measurer, an eight-digit id
        // and the time text as given.
        StringBuilder body = new StringBuilder("01")
                .append(hex(measuredType, 2)).append(hex(measurer, 2)).append(hex(measuredId, 8)).append(time);
        // Each Korotkoff value and then each oscillometric value takes four hex digits in array
        // order, filling offsets 28-52 as systolic, diastolic and pulse.
        for (int v : korot) {
            body.append(hex(v, 4));
        }
        for (int v : oscillo) {
            body.append(hex(v, 4));
        }
        body.append(MyByteUtils.bytesToHex(samples));
        // The check code is computed over the body text and appended last; parseAPackgeData
        // removes it and checks it again.
        return body + MyBleCheckCodeUtil.checkCode(body.toString());
    }
}
