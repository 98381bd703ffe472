/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): its log.
 */
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
