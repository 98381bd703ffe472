/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): a connection's state.
 */
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleConnectCallback<T> {

    public abstract void onConnectionChanged(T device);

    public void onConnectCancel(T device) {
    }

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onReady(T device) {
    }
}
