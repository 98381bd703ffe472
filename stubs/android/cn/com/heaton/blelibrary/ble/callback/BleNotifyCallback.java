/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): what the device notifies.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {

    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }
}
