/*
 * Carries a BLE device and its connection failure error code as public fields, set by the
 * constructor.
 */
package com.android.hanvonhealthproject.fragment.home;

import com.android.hanvonhealthproject.bean.ble.BleRssiDevice;

public class OnConnectFailedEvent {

    public OnConnectFailedEvent(BleRssiDevice device, int errorCode) {
        this.device = device;
        this.errorCode = errorCode;
    }

    public BleRssiDevice device;

    public int errorCode;
}
