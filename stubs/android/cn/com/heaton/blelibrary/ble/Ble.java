/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): the single
 * entry point that keeps the connected devices.
 */
package cn.com.heaton.blelibrary.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class Ble<T extends BleDevice> {

    private static final Ble<BleDevice> INSTANCE = new Ble<>();
    private final List<T> mConnected = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    /** Whether the phone's Bluetooth is on. */
    public boolean isBleEnable() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public List<T> getConnectedDevices() {
        return new ArrayList<>(mConnected);
    }

    public void disconnectAll() {
        for (T device : mConnected) {
            device.setConnectionState(BleDevice.DISCONNECT);
        }
        mConnected.clear();
    }
}
