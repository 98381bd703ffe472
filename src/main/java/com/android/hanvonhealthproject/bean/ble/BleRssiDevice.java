/*
 * Subclasses the BLE library's BleDevice without adding state. The constructor only passes address
 * and name to the parent.
 */
package com.android.hanvonhealthproject.bean.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * A meter found by a BLE scan.
 */
public class BleRssiDevice extends BleDevice {

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }
}
