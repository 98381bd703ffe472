package com.android.hanvonhealthproject;

import android.app.Application;
import android.content.Context;

import com.android.hanvonhealthproject.bean.ble.BleRssiDevice;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.net.RxService;

import org.litepal.LitePal;

import cn.com.heaton.blelibrary.ble.Ble;

/**
 * The application: sets up the preferences, the local database and the BLE library, and holds the
 * state that the screens share.
 */
public class MyApp extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        PrefsHelper.init(this);
        LitePal.initialize(this);
        Ble.init(this, BleRssiDevice::new);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /** "" picks the app's server, "1" the model service. */
    public static void setUrlType(String urlType) {
        RxService.setUrlType(urlType);
    }
}
