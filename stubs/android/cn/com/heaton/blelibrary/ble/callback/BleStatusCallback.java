/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): Bluetooth
 * being switched on or off.
 */
package cn.com.heaton.blelibrary.ble.callback;

public interface BleStatusCallback {

    void onBluetoothStatusChanged(boolean isOn);
}
