/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): scanning,
 * connecting, notifications and writes, with the devices in range played by bpmeter.SimulatedMeter
 * (there is no radio here). A scan ends by itself after its period (SCAN_PERIOD_MS), unless it was
 * stopped first. Callbacks arrive on the main thread, as the library delivers them.
 */
package cn.com.heaton.blelibrary.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import bpmeter.SimulatedMeter;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class Ble<T extends BleDevice> {

    /** Makes the app's device objects. */
    public interface Factory<T> {
        T create(String address, String name);
    }

    private static final UUID CHARACTERISTIC = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final Ble<BleDevice> INSTANCE = new Ble<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<T> mConnected = new ArrayList<>();
    private Factory<T> mFactory;
    private Context mContext;
    private BleScanCallback<T> mScanCallback;
    private BleStatusCallback mStatusCallback;
    private BroadcastReceiver mStatusReceiver;
    /** Counts the scans, so that a scan's period ends only the scan it belongs to. */
    private int mScanCount;

    /** How long a scan runs before it ends by itself, as the library's scan period. */
    static final long SCAN_PERIOD_MS = 10000;

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    /** Sets up the library, once a process, with the factory of the app's device class. */
    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> void init(Context context, Factory<T> factory) {
        Ble<T> ble = (Ble<T>) INSTANCE;
        ble.mFactory = factory;
        ble.mContext = context.getApplicationContext();
        ble.mStatusCallback = null;
        ble.mStatusReceiver = null;
        ble.mScanCallback = null;
        ble.mConnected.clear();
        SimulatedMeter.unsubscribeAll();
    }

    public boolean isSupportBle(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /** Whether the phone's Bluetooth is on. */
    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void turnOnBlueTooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    /** Hears Bluetooth being switched on or off; a later callback replaces the earlier one, null clears it. */
    public void setBleStatusCallback(BleStatusCallback callback) {
        mStatusCallback = callback;
        if (mStatusReceiver != null) {
            return;
        }
        mStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (mStatusCallback != null && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)) {
                    mStatusCallback.onBluetoothStatusChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        };
        mContext.registerReceiver(mStatusReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void startScan(BleScanCallback<T> callback) {
        mScanCallback = callback;
        int scan = ++mScanCount;
        mMain.post(callback::onStart);
        mMain.postDelayed(() -> {
            if (mScanCount == scan) {
                stopScan();
            }
        }, SCAN_PERIOD_MS);
        for (SimulatedMeter meter : SimulatedMeter.inRange()) {
            T device = mFactory.create(meter.address, meter.name);
            mMain.post(() -> {
                if (mScanCallback == callback) {
                    // Every scanned device reports an RSSI of -60 here, whereas the library passes
                    // the signal strength measured for that advertisement.
                    callback.onLeScan(device, -60, meter.scanRecord());
                }
            });
        }
    }

    public void stopScan() {
        BleScanCallback<T> callback = mScanCallback;
        mScanCallback = null;
        mScanCount++;
        if (callback != null) {
            mMain.post(callback::onStop);
        }
    }

    public void connect(String address, BleConnectCallback<T> callback) {
        SimulatedMeter meter = SimulatedMeter.at(address);
        T device = mFactory.create(address, meter == null ? "" : meter.name);
        device.setConnectionState(BleDevice.CONNECTING);
        mMain.post(() -> callback.onConnectionChanged(device));
        mMain.post(() -> {
            if (meter == null) {
                device.setConnectionState(BleDevice.DISCONNECT);
                callback.onConnectFailed(device, 2523);
                return;
            }
            device.setConnectionState(BleDevice.CONNECTED);
            mConnected.add(device);
            callback.onConnectionChanged(device);
            callback.onReady(device);
        });
    }

    private static BluetoothGattCharacteristic characteristic(byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(value);
        return characteristic;
    }

    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        SimulatedMeter meter = SimulatedMeter.at(device.getBleAddress());
        if (meter == null || !device.isConnected()) {
            return;
        }
        if (enable) {
            meter.subscribe(value -> mMain.post(() -> callback.onChanged(device, characteristic(value))));
            mMain.post(() -> callback.onNotifySuccess(device));
        } else {
            meter.unsubscribe();
        }
    }

    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        SimulatedMeter meter = device == null ? null : SimulatedMeter.at(device.getBleAddress());
        if (meter == null || !device.isConnected()) {
            mMain.post(() -> callback.onWriteFailed(device, -1));
            return false;
        }
        meter.receive(data);
        mMain.post(() -> callback.onWriteSuccess(device, characteristic(data)));
        return true;
    }

    public List<T> getConnectedDevices() {
        return new ArrayList<>(mConnected);
    }

    public void disconnectAll() {
        // Devices are only marked disconnected, and no onConnectionChanged call is made, whereas
        // the library reports a dropped connection through the connect callback.
        for (T device : mConnected) {
            device.setConnectionState(BleDevice.DISCONNECT);
            SimulatedMeter meter = SimulatedMeter.at(device.getBleAddress());
            if (meter != null) {
                meter.unsubscribe();
            }
        }
        mConnected.clear();
    }
}
