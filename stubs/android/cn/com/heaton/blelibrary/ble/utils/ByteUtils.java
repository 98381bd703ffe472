/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): bytes as
 * lower-case hex.
 */
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {

    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
