package com.android.hanvonhealthproject.utils;

/**
 * The check code of a meter frame: the sum of its bytes, modulo 256, as two lower-case hex digits.
 */
public class MyBleCheckCodeUtil {

    public static String checkCode(String hex) {
        int sum = 0;
        for (byte b : MyByteUtils.hexToByteArray(hex)) {
            sum += b & 0xff;
        }
        String code = Integer.toHexString(sum & 0xff);
        return code.length() == 1 ? "0" + code : code;
    }
}
