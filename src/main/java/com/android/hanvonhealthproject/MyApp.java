/*
 * Starts the app's shared services once per process and holds static state that the screens read
 * and write. onCreate stores the application context. It then initialises the preferences helper,
 * the LitePal database and the BLE library, which builds its devices as BleRssiDevice, and hands
 * the picture picker a Glide image engine. The two static callbacks turn BLE events into EventBus
 * posts or log lines, so screens learn of connection changes by subscribing rather than by
 * registering with the library. The static lists and fields live as long as the process and are
 * shared by every screen that uses them.
 */
package com.android.hanvonhealthproject;

import android.app.Application;
import android.content.Context;

import android.bluetooth.BluetoothGattCharacteristic;

import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.ble.BleRssiDevice;
import com.android.hanvonhealthproject.fragment.home.OnConnectFailedEvent;
import com.android.hanvonhealthproject.utils.GlideEngine;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.net.RxService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

/**
 * The application: sets up the preferences, the local database and the BLE library, and holds the
 * state that the screens share.
 */
public class MyApp extends Application {

    /**
     * Set in onCreate, so getAppContext returns null if it is called before the application has
     * been created.
     */
    private static Context sAppContext;

    /** "1" when the record being opened has a Korotkoff-sound replay. */
    public static String isReplay = "";
    /** The day group of the record being opened, its position and all records of the list, for paging between them. */
    public static BloodMoreDataBean listForKeshiyin;
    public static int listForKeshiyinPositon;
    public static List<BloodMoreDataBean.ListDTO> listForKeshiyin_allList = new ArrayList<>();
    /** The records list's day groups, kept between its page loads. */
    public static List<BloodMoreDataBean> mainBloodMoreDataList = new ArrayList<>();
    public static List<BloodMoreDataBean> mainBloodMoreDataList2 = new ArrayList<>();

    /** Hands a connection's changes and failures to the screens as EventBus events. */
    public static final BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {
        @Override
        public void onConnectionChanged(BleRssiDevice device) {
            // The device object itself is the event, so every subscriber for BleRssiDevice
            // receives each connection change.
            EventBus.getDefault().post(device);
        }

        @Override
        public void onConnectFailed(BleRssiDevice device, int errorCode) {
            // Failures travel as their own event type carrying the device and the library's error
            // code, so they reach only subscribers for OnConnectFailedEvent.
            EventBus.getDefault().post(new OnConnectFailedEvent(device, errorCode));
        }
    };

    /** Logs what a device notifies. */
    public static final BleNotifyCallback<BleRssiDevice> notifyCallback = new BleNotifyCallback<BleRssiDevice>() {
        @Override
        public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
            // The notified bytes are only written to the log at error level, as hex; nothing is
            // passed on to the screens.
            BleLog.e("MyApp", "onChanged==hex:" + ByteUtils.bytes2HexStr(characteristic.getValue()));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getAppContext already works while the initialisations below run.
        sAppContext = this;
        PrefsHelper.init(this);
        LitePal.initialize(this);
        // BleRssiDevice::new is the factory the library uses to create its device objects, which
        // is why both callbacks above are typed on BleRssiDevice.
        Ble.init(this, BleRssiDevice::new);
        // The picture picker's chains set no image engine: it is handed one here, once.
        com.luck.picture.lib.config.PictureSelectionConfig.imageEngine = new GlideEngine();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /** "" picks the app's server, "1" the model service. */
    public static void setUrlType(String urlType) {
        RxService.setUrlType(urlType);
    }
}
