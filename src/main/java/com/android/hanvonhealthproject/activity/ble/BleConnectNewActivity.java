/*
 * Drives one Bluetooth LE session with a blood-pressure meter: it checks permissions and location,
 * scans for a device whose advertised serial matches the expected one, connects, subscribes to
 * notifications, and acknowledges or answers each packet the meter sends. The intent extra "type"
 * picks binding (a presenter request registers the serial, then two placeholder user rows are
 * stored) or syncing (parsed readings update the newest stored row per measurer in LitePal). Four
 * panels (scanning, disconnected, receiving, failed) are switched by the scan, connect, notify and
 * status callbacks and by mHandler messages 1 to 4, which Timer threads use to reach the UI
 * thread. Shared flags such as mIsFinish, mIsShowDisconnected, mIsBleDate and mIsGetDate carry the
 * session state between these callbacks.
 */
package com.android.hanvonhealthproject.activity.ble;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.DeviceDataListBean;
import com.android.hanvonhealthproject.bean.ble.BleRssiDevice;
import com.android.hanvonhealthproject.bean.event.MessageWrap;
import com.android.hanvonhealthproject.bean.post.PostBindDeviceBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadDataBaseBean;
import com.android.hanvonhealthproject.utils.CloudConfiguration;
import com.android.hanvonhealthproject.utils.DataParsing;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.MyBleCheckCodeUtil;
import com.android.hanvonhealthproject.utils.MyByteUtils;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.progress.CircularProgressBar;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/** 新蓝牙连接界面*/
public class BleConnectNewActivity extends BaseActivity<BleConnectPresenter, BleConnectModel> implements BleConnectContract.View{
    /**
     * Butter Knife binds the views below; every callback that may run after the Activity is gone
     * checks one of them for null before touching the layout.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn; // 返回

    @BindView(R.id.tv_title)
    TextView tvTitle; // 标题内容

    @BindView(R.id.ll_scanning)
    LinearLayout llScanning; // 设备扫描和连接中

    @BindView(R.id.iv_scanning)
    ImageView ivScanning; // 扫描蓝牙设备

    @BindView(R.id.ll_disconnect)
    LinearLayout llDisconnect; // 设备连接中断

    @BindView(R.id.tv_disconnect_again)
    TextView tvDisconnectAgain; // 重新连接

    @BindView(R.id.ll_get_data)
    LinearLayout llGetData; // 数据传输中

    /**
     * Circular progress ring; handler message 3 scales it to resultNum and message 2 forces it to
     * full.
     */
    @BindView(R.id.progress)
    CircularProgressBar progress;

    @BindView(R.id.ll_get_data_fail)
    LinearLayout llGetDataFail; // 绑定失败

    @BindView(R.id.iv_getting)
    ImageView ivGetting; // 获取数据中

    @BindView(R.id.tv_get_data_sure)
    TextView tvGetDataSure; // 返回首页


    /**
     * The first animation runs while scanning or connecting; the second is started on ivGetting
     * once binding succeeds or a notification arrives.
     */
    private AnimationDrawable mAnimationDrawable, mAnimationDrawable2; // 帧动画
    /**
     * Shared library singleton, so disconnectAll, stopScan and the status callback affect
     * connections and listeners beyond this screen.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();
    /**
     * Expected device serial from the intent; in binding mode the scan matches against it and
     * binding() stores it as the current device.
     */
    private String mSn = "";
    /**
     * Overwritten in initView with the intent extra, so the "2" default only matters before then;
     * string comparisons below assume the extra is present.
     */
    private String mType = "2"; // 1:绑定 2：同步数据
    /**
     * Chooses which reply getError and bluetoothUploadDatasLocal write: true after a parsed
     * reading of measured type 0 or 1, false for other types or after an 8b handshake.
     */
    private boolean mIsBleDate = false;
    private BleRssiDevice mDevice = null;
    /**
     * Receives the hex of every notification that gets past the binding gate in onChanged.
     */
    private String mADate = "";
    /**
     * mIsGetDate gates notifications in binding mode until binding() or error 100410 sets it;
     * mIsShowDisconnected chooses between the disconnected panel and the failed panel when a link
     * drops.
     */
    private boolean mIsGetDate = false,mIsShowDisconnected = true;
    /**
     * While false the back key is swallowed by onKeyDown; it goes false on a successful connection
     * and back to true on scan start, failures and Bluetooth off.
     */
    private boolean mIsFinish = true;
    private int resultNum = 0, resultId = 0; // 数据总包数和当前传输第几包
    private Timer mDialogFailTimer = null; // 数据接收超时计时器
    /**
     * Cleared on every notification that passes the binding gate, so the 5-second check in
     * startTimer shows the failed panel only if nothing arrived.
     */
    private boolean mIsFail = true; // 数据是否接收不全
    /**
     * mTimer fires message 2 after the request written in getError; mScanStopTimer shows the
     * disconnected panel 3 seconds after a scan stops unless a connection cancels it first.
     */
    private Timer mTimer = null,mScanStopTimer = null;
    /**
     * Read by the mTimer task in getError; while true that task does not send message 2.
     */
    private boolean mIsStopTimer = false; // 是否停止A包请求的计时器

    /**
     * Sets up the screen, the permission launcher and the Bluetooth status listener, then starts
     * the permission flow; scanning itself begins only from the permission result.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are read without defaults, and mType is compared with equals afterwards, so
        // callers must pass "type".
        mSn = getIntent().getStringExtra("sn");
        mType = getIntent().getStringExtra("type");
        // Binding mode drops every current connection first so the scan can reach the target
        // device.
        if(mType.equals("1")){
            ble.disconnectAll();
        }
        llScanning.setVisibility(View.VISIBLE);
        ivScanning.setBackgroundResource(R.drawable.anim_ble_scanning);
        mAnimationDrawable = (AnimationDrawable)ivScanning.getBackground();
        tvTitle.setText("设备连接");
        // The panel set here is provisional; the permission result or the location check below may
        // replace it.
        if(ble.isBleEnable()){
            mAnimationDrawable.start();
            llScanning.setVisibility(View.VISIBLE);
            llDisconnect.setVisibility(View.GONE);
        }else{
            llScanning.setVisibility(View.GONE);
            llDisconnect.setVisibility(View.VISIBLE);
        }
        llGetData.setVisibility(View.GONE);
        llGetDataFail.setVisibility(View.GONE);
        // Each SDK branch needs a different pair of permissions granted before it scans or asks to
        // turn Bluetooth on; a refusal shows a toast and opens the app settings page.
        requestPermissionBleLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // An empty map means nothing was granted or asked; the toast and settings jump are
                // delayed 3 seconds through mHandler, which onDestroy clears.
                if(result.size()>0){
                    Log.i("Build.VERSION.SDK_INT",Build.VERSION.SDK_INT+";31");
                    // Above API 31 the scan and coarse-location grants are both required; the same
                    // pair is checked at exactly 31, while older versions need coarse and fine
                    // location.
                    if (Build.VERSION.SDK_INT > 31) {
                        if(result.get("android.permission.BLUETOOTH_SCAN") && result.get("android.permission.ACCESS_COARSE_LOCATION")) {
                            if (ble.isBleEnable()) {
                                tvTitle.setText("设备连接");
                                mAnimationDrawable.start();
                                llScanning.setVisibility(View.VISIBLE);
                                llDisconnect.setVisibility(View.GONE);
                                llGetData.setVisibility(View.GONE);
                                llGetDataFail.setVisibility(View.GONE);
                                // Scan results arrive in scanCallback, which connects and stops
                                // scanning once the advertised serial matches.
                                ble.startScan(scanCallback);
                            } else {
                                ble.turnOnBlueTooth(BleConnectNewActivity.this);
                            }
                        }else{
                            showToast("请允许位置权限");
                            PermissionCompat.getInstance().goPermissionSet(mContext);
                        }
                    }else if(Build.VERSION.SDK_INT == 31){
                        if(result.get("android.permission.ACCESS_COARSE_LOCATION") && result.get("android.permission.BLUETOOTH_SCAN")) {
                            if (ble.isBleEnable()) {
                                tvTitle.setText("设备连接");
                                mAnimationDrawable.start();
                                llScanning.setVisibility(View.VISIBLE);
                                llDisconnect.setVisibility(View.GONE);
                                llGetData.setVisibility(View.GONE);
                                llGetDataFail.setVisibility(View.GONE);
                                ble.startScan(scanCallback);
                            } else {
                                ble.turnOnBlueTooth(BleConnectNewActivity.this);
                            }
                        }else{
                            showToast("请设置权限");
                            PermissionCompat.getInstance().goPermissionSet(mContext);
                        }
                    }else{
                        if(result.get("android.permission.ACCESS_COARSE_LOCATION") && result.get("android.permission.ACCESS_FINE_LOCATION")) {
                            if (ble.isBleEnable()) {
                                tvTitle.setText("设备连接");
                                mAnimationDrawable.start();
                                llScanning.setVisibility(View.VISIBLE);
                                llDisconnect.setVisibility(View.GONE);
                                llGetData.setVisibility(View.GONE);
                                llGetDataFail.setVisibility(View.GONE);
                                ble.startScan(scanCallback);
                            } else {
                                ble.turnOnBlueTooth(BleConnectNewActivity.this);
                            }
                        }else{
                            showToast("请开启定位权限");
                            PermissionCompat.getInstance().goPermissionSet(mContext);
                        }
                    }
                }else{
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("请开启定位权限");
                            PermissionCompat.getInstance().goPermissionSet(mContext);
                        }
                    },3000);
                }
            }
        });
        // isOpenLocation returns true when location is off, so the negated test means location is
        // on and permissions can be requested; otherwise the location dialog and the disconnected
        // panel are shown.
        if(ble.isSupportBle(mContext)) {
            if(!isOpenLocation()) {
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    // API 31 and later ask for the Bluetooth runtime permissions plus coarse
                    // location; older versions ask for the two location permissions only.
                    requestPermissionBleLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION});
                } else {
                    requestPermissionBleLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
                }
            }else{
                dialogLocationService();
                mIsFinish = true;
                tvTitle.setText("设备连接");
                llScanning.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.VISIBLE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
            }
        }else{
            showToast("当前设备不支持蓝牙");
            mIsFinish = true;
            tvTitle.setText("设备连接");
            llScanning.setVisibility(View.GONE);
            llDisconnect.setVisibility(View.VISIBLE);
            llGetData.setVisibility(View.GONE);
            llGetDataFail.setVisibility(View.GONE);
        }
        // Reacts to Bluetooth being switched on or off while this screen is open; onDestroy clears
        // it from the shared singleton.
        ble.setBleStatusCallback(new BleStatusCallback() {
            @Override
            public void onBluetoothStatusChanged(boolean isOn) {
                // Turning Bluetooth on repeats the same location check and permission request as
                // startup, so scanning resumes through the launcher callback.
                if (isOn) {
                    if(tvTitle!=null) {
                        if (!isOpenLocation()) {
                            if (android.os.Build.VERSION.SDK_INT >= 31) {
                                requestPermissionBleLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION});
                            } else {
                                requestPermissionBleLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
                            }
                        } else {
                            dialogLocationService();
                            mIsFinish = true;
                            tvTitle.setText("设备连接");
                            llScanning.setVisibility(View.GONE);
                            llDisconnect.setVisibility(View.VISIBLE);
                            llGetData.setVisibility(View.GONE);
                            llGetDataFail.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mIsFinish = true;
                    if(llScanning!=null) {
                        // mIsShowDisconnected is false only after a successful connection, so a
                        // Bluetooth loss during transfer shows the failed panel and drops
                        // connections instead of the reconnect panel.
                        if(mIsShowDisconnected) {
                            tvTitle.setText("设备连接");
                            llScanning.setVisibility(View.GONE);
                            llDisconnect.setVisibility(View.VISIBLE);
                            llGetData.setVisibility(View.GONE);
                            llGetDataFail.setVisibility(View.GONE);
                        }else{
                            tvTitle.setText("数据传输");
                            llScanning.setVisibility(View.GONE);
                            llDisconnect.setVisibility(View.GONE);
                            llGetData.setVisibility(View.GONE);
                            llGetDataFail.setVisibility(View.VISIBLE);
                            ble.disconnectAll();
                        }
                    }
                }
            }
        });
    }
    /**
     * When the user comes back with location now on, the location prompt is closed if it is still
     * showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isOpenLocation()) {
            if(dialogLocationService!=null){
                dialogLocationService.dismiss();
            }
        }
    }

    /**
     * Assigned in initView; launch is called from initView, the status callback and the reconnect
     * button, all after that assignment.
     */
    private ActivityResultLauncher<String[]> requestPermissionBleLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_connect;
    }

    /**
     * Built once and reused; the sure button opens the system location source settings.
     */
    private RDialog dialogLocationService;
    private void dialogLocationService(){
        if(dialogLocationService == null) {
            dialogLocationService = new RDialog(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_location_service_submit, null);
            TextView cancel = view.findViewById(R.id.tv_cancel);
            TextView sure = view.findViewById(R.id.tv_sure);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLocationService.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLocationService.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialogLocationService.setCanceledOnTouchOutside(true);
            dialogLocationService.setContentView(view);
        }
        // The prompt is suppressed while any device is connected, so an active transfer is not
        // interrupted by it.
        if(ble.getConnectedDevices().size()==0) {
            dialogLocationService.show();
        }
    }

    /**
     * Handles back, reconnect and return-home taps from the Butter Knife bound views.
     */
    @OnClick({R.id.iv_return, R.id.tv_disconnect_again, R.id.tv_get_data_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_disconnect_again:// 重新连接
                if (ble.isSupportBle(mContext)) {
                    // Reconnecting drops every connection first, then follows the same location
                    // and permission path as startup, ending in a fresh scan.
                    ble.disconnectAll();
                    if(!isOpenLocation()) {
                        if (android.os.Build.VERSION.SDK_INT >= 31) {
                            requestPermissionBleLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION});
                        } else {
                            requestPermissionBleLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
                        }
                    }else{
                        dialogLocationService();
                    }
                } else {
                    showToast("当前设备不支持蓝牙");
                }
                break;
            case R.id.tv_get_data_sure: // 返回主页
                // Return-home launches MainActivity without finishing this screen.
                startActivity(MainActivity.class);
                break;
        }
    }

    // 数据传输未结束时屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is swallowed while mIsFinish is false; every other key and the back
        // key outside transfer go to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && !mIsFinish){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Tears down listeners, timers and the notification subscription so no callback or Timer
        // thread keeps reaching this Activity.
        super.onDestroy();
        ble.setBleStatusCallback(null);
        ble.stopScan();
        if(mAnimationDrawable!=null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
        if(mDialogFailTimer!=null){
            mDialogFailTimer.cancel();
            mDialogFailTimer = null;
        }
        if(mScanStopTimer!=null){
            // purge removes cancelled tasks from the queue before cancel stops the timer thread.
            mScanStopTimer.purge();
            mScanStopTimer.cancel();
            mScanStopTimer = null;
        }
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        // Notifications are switched off only when a device was seen in onChanged and at least one
        // connection is still open.
        if(mDevice!=null) {
            if(ble.getConnectedDevices().size()>0) {
                ble.enableNotify(mDevice, false, notifyCallback);
            }
        }
        // Drops the delayed finish runnables and any pending handler messages queued by the Timer
        // tasks.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Presenter success path for the bind request sent from onConnectionChanged; stores the
     * serial, writes placeholder user rows and leaves for the main screen after 2.8 seconds.
     */
    @Override
    public void binding(String message) {
        PrefsHelper.setDeviceSn(mSn);
        showToast("添加成功");
        // Returns early only when both location permissions are missing; the rows, flags and
        // navigation below are then skipped.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // mIsGetDate set here opens the notification gate in onChanged for binding mode.
        uploadLocation();
        mIsGetDate = true;
        PrefsHelper.setShowNbClose(true);
        PrefsHelper.setDeviceType("1");
        PrefsHelper.setIsHaveDevice("1");
        // Existing rows for this serial are removed first so the two default rows for measurers
        // "1" and "2" are not duplicated on a rebind.
        LitePal.deleteAll(DeviceDataListBean.class, "devsn = ?", mSn);
        DeviceDataListBean bean = new DeviceDataListBean();
        bean.setDevMeasurer("1");
        bean.setDevSn(mSn);
        bean.setAge("45");
        bean.setSex("1");
        bean.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        bean.setHighVal("- -");
        bean.setLowVal("- -");
        bean.setHeartRate("- -");
        bean.setStatus(-1);
        bean.setNickname("用户1");
        bean.save();

        DeviceDataListBean bean1 = new DeviceDataListBean();
        bean1.setDevMeasurer("2");
        bean1.setDevSn(mSn);
        bean1.setAge("45");
        bean1.setSex("1");
        bean1.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        bean1.setHighVal("- -");
        bean1.setLowVal("- -");
        bean1.setHeartRate("- -");
        bean1.setStatus(-1);
        bean1.setNickname("用户2");
        bean1.save();
        ivGetting.setVisibility(View.VISIBLE);
        ivGetting.setBackgroundResource(R.drawable.anim_ble_getting);
        mAnimationDrawable2 = (AnimationDrawable)ivGetting.getBackground();
        mAnimationDrawable2.start();
        // The delayed finish also posts an EventBus message carrying an empty string for other
        // screens.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(new Intent(mContext, MainActivity.class));
                EventBus.getDefault().post(MessageWrap.getInstance(""));
            }
        },2800);
    }

    @Override
    public void bluetoothUploadDatas(String message) {

    }

    @Override
    public void uploadDevLocation(String message) {

    }

    /**
     * Runs UI updates on the main thread for messages sent from Timer threads: 1 shows the failed
     * panel, 2 fills the progress ring and opens the main screen, 3 shows progress by packet
     * counts, 4 shows the disconnected panel.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    mIsFinish = true;
                    if(llScanning!=null) {
                        // Case 1 stops the scanning animation without a null check, so it relies
                        // on mAnimationDrawable still being set.
                        mAnimationDrawable.stop();
                        llScanning.setVisibility(View.GONE);
                        llDisconnect.setVisibility(View.GONE);
                        llGetData.setVisibility(View.GONE);
                        llGetDataFail.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // Full progress is 1000 here, while case 3 resets the maximum to resultNum, so
                    // the ring scale depends on which message came last.
                    progress.setProgress(1000);
                    progress.setText("100%");
                    startActivity(MainActivity.class);
                    break;
                case 3:
                    // Zero counts would give no meaningful percentage, so nothing is updated until
                    // both are non-zero.
                    if(resultNum!=0&&resultId!=0) {
                        progress.setMaxProgress(resultNum);
                        progress.setProgress(resultId);
                        // Percentage uses float division, e.g. resultId 3 of resultNum 12 gives
                        // 3/12*100 = 25, shown as "25%"; reaching the last packet opens the main
                        // screen.
                        int i = (int) ((float) (resultId) / resultNum * 100);
                        progress.setText(i + "%");
                        if (resultId == resultNum) {
                            startActivity(MainActivity.class);
                        }
                    }
                    break;
                case 4:
                    // Case 4 comes from the scan-stop timer and leaves only the reconnect panel
                    // visible.
                    if(llScanning!=null) {
                        if(mAnimationDrawable!=null) {
                            mAnimationDrawable.stop();
                        }
                        llScanning.setVisibility(View.GONE);
                        llDisconnect.setVisibility(View.VISIBLE);
                        llGetData.setVisibility(View.GONE);
                        llGetDataFail.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * 蓝牙搜索监听
     *
     */
    private BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {
        @Override
        public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
            // Only devices whose name contains one of the two accepted substrings are examined;
            // others are ignored.
            if(device!=null) {
                Log.e("bel", "device.getBleName()==========" + device.getBleName());
                if (!TextUtils.isEmpty(device.getBleName()) && (device.getBleName().contains("Hanvon-BP")||device.getBleName().contains("HanvonBP"))) {
                    // A new scan result clears any half-received long packet left from an earlier
                    // connection.
                    fdeviceAll = "";
                    Log.e("bel", "mType=========" + mType);
                    String scanRecord2 = MyByteUtils.bytesToHex(scanRecord);
                    // The serial sits in hex chars 22 to 54 of the scan record, i.e. 16 bytes; the
                    // loop keeps every odd-index char, the low digit of each byte, so bytes
                    // written "3132" contribute "12" to sbA, giving a 16-char serial.
                    if(!TextUtils.isEmpty(scanRecord2) && scanRecord2.length()>50) {
                        // 广播数据中取出设备序列号
                        String sbRec = scanRecord2.substring(22, 54);
                        String sbA = "";
                        for (int index = 1; index < sbRec.length(); index += 2) {
                            char bit = sbRec.charAt(index);
                            sbA = sbA + bit;
                        }

                        Log.e("bel", "PrefsHelper.getDeviceSn()=========" + PrefsHelper.getDeviceSn());
                        Log.e("bel", "sn=========" + sbA);
                        // Sync mode matches the serial saved in preferences; binding mode matches
                        // the serial from the intent. The first match connects and stops the scan.
                        if (mType.equals("2")) {
                            if (sbA.equals(PrefsHelper.getDeviceSn())) {
                                ble.connect(device.getBleAddress(), connectCallback);
                                ble.stopScan();
                            }
                        } else {
                            if (sbA.equals(mSn)) {
                                ble.connect(device.getBleAddress(), connectCallback);
                                ble.stopScan();
                            }
                        }
                    }
                }
            }
        }
        // 开始扫描的回调
        @Override
        public void onStart() {
            // A scan start resets the session to the searching state, so a later drop shows the
            // reconnect panel and the back key works again.
            super.onStart();
            mIsShowDisconnected = true;
            mIsFinish = true;
            if(tvTitle!=null) {
                tvTitle.setText("设备连接");
                mAnimationDrawable.start();
                llScanning.setVisibility(View.VISIBLE);
                llDisconnect.setVisibility(View.GONE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
            }
        }
        // 蓝牙扫描停止的回调
        @Override
        public void onStop() {
            // Scheduling happens on every scan stop, including the one after a match;
            // onConnectionChanged cancels it when the link comes up.
            super.onStop();
            // 扫描停止3秒后显示连接中断界面，连接成功时取消
            mScanStopTimer = new Timer();
            mScanStopTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The Timer thread cannot touch views, so it hands the disconnected-panel
                    // switch to mHandler as message 4.
                    mHandler.sendEmptyMessage(4);
                }
            },3000);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Scan failure shows the reconnect panel; the error code is only logged.
            super.onScanFailed(errorCode);
            BleLog.e(TAG, "onScanFailed: " + errorCode);
            if(llScanning!=null) {
                if(mAnimationDrawable!=null) {
                    mAnimationDrawable.stop();
                }
                llScanning.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.VISIBLE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 蓝牙连接监听
     */
    private BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {

        // Moves the UI from scanning to receiving on connection and, in binding mode, sends the
        // bind request whose result arrives in binding() or getError().
        @Override
        public void onConnectionChanged(BleRssiDevice device) {
            Log.e(TAG, "onConnectionChanged: " + device.getConnectionState()+Thread.currentThread().getName());
            if (device.isConnected()) {
                // Cancelling here keeps the 3-second scan-stop timer from replacing the receiving
                // panel with the disconnected one.
                if(mScanStopTimer!=null){
                    mScanStopTimer.purge();
                    mScanStopTimer.cancel();
                    mScanStopTimer = null;
                }
                // From here a drop is treated as a failed transfer rather than a plain disconnect,
                // and the back key is blocked.
                mIsShowDisconnected = false;
                mIsFinish = false;
                if(tvTitle!=null) {
                    tvTitle.setText("数据传输");
                    mAnimationDrawable.stop();
                    llScanning.setVisibility(View.GONE);
                    llDisconnect.setVisibility(View.GONE);
                    llGetData.setVisibility(View.VISIBLE);
                    llGetDataFail.setVisibility(View.GONE);
                }
                if (mType.equals("1")) {
                    // The bind body is JSON from Gson with an empty name, the intent serial and
                    // the device's Bluetooth address.
                    PostBindDeviceBean bean = new PostBindDeviceBean();
                    bean.setDevName("");
                    bean.setDevSn(mSn);
                    bean.setMacAddr(device.getBleAddress());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    // Exceptions from the presenter call are swallowed, so a failed request leaves
                    // the receiving panel as it is.
                    try {
                        if(mPresenter!=null) {
                            mPresenter.binding(body);
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (device.isConnecting()) {
                if(llScanning!=null) {
                    mAnimationDrawable.start();
                    llScanning.setVisibility(View.VISIBLE);
                    llDisconnect.setVisibility(View.GONE);
                    llGetData.setVisibility(View.GONE);
                    llGetDataFail.setVisibility(View.GONE);
                }
            } else if (device.isDisconnected()) {
                // A disconnect only posts an EventBus message "1"; the panel change comes from
                // onConnectFailed or the status callback.
                EventBus.getDefault().post(MessageWrap.getInstance("1"));
            }
        }

        @Override
        public void onConnectCancel(BleRssiDevice device) {
            super.onConnectCancel(device);
            BleLog.e(TAG, "onConnectCancel: " + device.getBleName());
        }

        // Picks the reconnect panel before any connection succeeded and the failed panel after
        // one, using mIsShowDisconnected.
        @Override
        public void onConnectFailed(BleRssiDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            BleLog.e(TAG, "连接异常，异常状态码:" + errorCode);
            mIsFinish = true;
            if(llScanning!=null) {
                if(mIsShowDisconnected) {
                    tvTitle.setText("设备连接");
                    llScanning.setVisibility(View.GONE);
                    llDisconnect.setVisibility(View.VISIBLE);
                    llGetData.setVisibility(View.GONE);
                    llGetDataFail.setVisibility(View.GONE);
                }else{
                    tvTitle.setText("数据传输");
                    llScanning.setVisibility(View.GONE);
                    llDisconnect.setVisibility(View.GONE);
                    llGetData.setVisibility(View.GONE);
                    llGetDataFail.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReady(BleRssiDevice device) {
            // Notifications are enabled only once the connection is ready; every packet from the
            // meter then arrives in notifyCallback.onChanged.
            super.onReady(device);
            // 连接就绪后开启通知
            ble.enableNotify(device, true, notifyCallback);
        }
    };

    /**
     * 设备返回监听
     */
    String fdeviceAll = ""; // 2包跨包的数据
    /**
     * Eight hex chars taken from chars 28 to 36 of the last parsed data packet and appended to
     * acknowledgements in bluetoothUploadDatasLocal.
     */
    private String resultId2 = "";

    /**
     * Guards the delayed finish so a run of notifications schedules mFinishRunnable once per
     * Activity instance.
     */
    private boolean mFinishPosted;
    /**
     * Closes this screen and opens the main screen; posted through mHandler so onDestroy can drop
     * it.
     */
    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
            startActivity(MainActivity.class);
        }
    };

    /**
     * Handles each packet from the meter: long data packets are stitched, data packets are parsed
     * and stored and acknowledged, and command types 8a, 8b and 8c get written replies.
     */
    private BleNotifyCallback<BleRssiDevice> notifyCallback = new BleNotifyCallback<BleRssiDevice>() {
        @Override
        public void onChanged(final BleRssiDevice device, final BluetoothGattCharacteristic characteristic) {
            // mDevice is set on the callback thread before the UI work, so later writes in
            // getError and bluetoothUploadDatasLocal target this device.
            mDevice = device;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // All parsing works on the lower-case hex text of the characteristic value;
                    // byte N starts at char 2N.
                    String hex = ByteUtils.bytes2HexStr(characteristic.getValue());
                    BleLog.e(TAG, "onChanged==hex:" + hex);
                    // In binding mode packets are ignored until mIsGetDate is set by binding() or
                    // error 100410; sync mode never returns here.
                    if (!mIsGetDate) {
                        if (mType.equals("1")) {
                            return;
                        }
                    }
                    // The first notification that reaches this point schedules the finish 5.8
                    // seconds later. A burst of packets therefore queues only one finish call.
                    if(ivGetting!=null) {
                        // Each packet restarts the receiving animation on ivGetting, but the
                        // finish below is only queued once.
                        ivGetting.setVisibility(View.VISIBLE);
                        ivGetting.setBackgroundResource(R.drawable.anim_ble_getting);
                        mAnimationDrawable2 = (AnimationDrawable)ivGetting.getBackground();
                        mAnimationDrawable2.start();
                        if (!mFinishPosted) {
                            mFinishPosted = true;
                            mHandler.postDelayed(mFinishRunnable,5800);
                        }
                    }
                    mIsFail = false;
                    mADate = hex;
                    // Chars 4 to 6 are the third byte, used as the command type for the non-data
                    // branches.
                    String type = hex.substring(4, 6);//包数据类型
                    BleLog.e(TAG, "onChanged==type:" + type);
                    // Packets starting with the three bytes ffa581 carry measurement data;
                    // everything else is either the tail of a long packet or a command.
                    if (hex.length() >= 6 && hex.substring(0, 6).equals("ffa581")) {
                        DataParsing dataParsing = new DataParsing(new CloudConfiguration(),PrefsHelper.getDeviceSn());
                        // A 250-char packet (125 bytes) is kept as the first half of a split
                        // record; it and anything longer return without parsing or acknowledging.
                        if(hex.length() == 250) {
                            fdeviceAll = hex;
                        }
                        if (hex.length() >= 250) {
                            return;
                        }
                        // Header layout: chars 10-14 total packet count, 14-18 current packet
                        // number, 18-20 and 20-22 single bytes, payload from char 22; e.g. "000c"
                        // gives resultNum 12.
                        resultNum = Integer.parseInt(hex.substring(10, 14), 16);
                        resultId = Integer.parseInt(hex.substring(14, 18), 16);
                        resultId2 = hex.substring(28, 36);
                        int devId = Integer.parseInt(hex.substring(18, 20), 16);
                        int devType = Integer.parseInt(hex.substring(20, 22), 16);
                        // The payload is wrapped in a one-element list, so the loop body runs
                        // exactly once per packet.
                        String devData = hex.substring(22);
                        List<String> dataList = new ArrayList();
                        dataList.add(devData);
                        for (String data : dataList) {
                            String datetime;
                            Date date = new Date();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            datetime = format.format(date);
                            int size = data.length();
                            // DataParsing reads its length and upper-case payload from these
                            // public fields, so both must be set before getProtocolVer and
                            // getMeasuredType are called.
                            dataParsing.dataLen = size;
                            System.out.println("------dataLen:" + size);
                            String upCaseData = data.toUpperCase();
                            dataParsing.data = upCaseData;
                            System.out.println("------data:" + data);
                            String parseRes = "";
                            int proType = 0;
                            try {
                                dataParsing.newData.setProtocolVer(dataParsing.getProtocolVer());
                                String strProType = dataParsing.getMeasuredType();
                                proType = Integer.parseInt(strProType);
                                dataParsing.newData.setMeasuredType(proType);
                                // Only measured types 0 and 1 produce a stored reading; any other
                                // type clears mIsBleDate and still gets an acknowledgement.
                                if (proType == 0 || proType == 1) {
                                    mIsBleDate = true;
                                    parseRes = dataParsing.parseAPackgeData(proType);
                                    // Any measurer value other than "2" is filed under measurer
                                    // "1".
                                    String mPresuDevMeasurer = dataParsing.newData.getMeasurer().equals("2") ? "2" : "1";
                                    DeviceDataListBean mPresuData = LitePal.where("devMeasurer = ? and devsn = ?", mPresuDevMeasurer, dataParsing.getDevSN()).findFirst(DeviceDataListBean.class);
                                    int thisMeasuredId = Integer.parseInt(dataParsing.newData.getMeasuredId());
                                    // When the serial has no row for this measurer, both default
                                    // rows are created and the query repeated, so the update below
                                    // has a row to work on.
                                    if (mPresuData == null) {
                                        createNewUserData(dataParsing.getDevSN());
                                        mPresuData = LitePal.where("devMeasurer = ? and devsn = ?", mPresuDevMeasurer, dataParsing.getDevSN()).findFirst(DeviceDataListBean.class);
                                    }
                                    // A reading replaces the stored one only if its measurement id
                                    // is larger, so a packet sent again does not roll the summary
                                    // back.
                                    if (thisMeasuredId > mPresuData.getMeasurerId()) {
                                        mPresuData.setMeasurerId(thisMeasuredId);
                                        mPresuData.setDevSn(dataParsing.getDevSN());
                                        mPresuData.setDevMeasurer(dataParsing.newData.getMeasurer());
                                        mPresuData.setMeasuredTime(dataParsing.newData.getMeasuredTime());
                                        // Type 1 keeps the korot values; type 0 overwrites them
                                        // with the oscillo values, e.g. type 0 stores the oscillo
                                        // high, low and rate.
                                        int highVal = Integer.parseInt(dataParsing.newData.getKorotHigh());
                                        int lowVal = Integer.parseInt(dataParsing.newData.getKorotLow());
                                        int heartRate = Integer.parseInt(dataParsing.newData.getKorotRate());
                                        if (proType == 0) {
                                            highVal = Integer.parseInt(dataParsing.newData.getOscilloHigh());
                                            lowVal = Integer.parseInt(dataParsing.newData.getOscilloLow());
                                            heartRate = Integer.parseInt(dataParsing.newData.getOscilloRate());
                                        }
                                        mPresuData.setHighVal(highVal + "");
                                        mPresuData.setLowVal(lowVal + "");
                                        mPresuData.setHeartRate(heartRate + "");
                                        // 血压状态
                                        int status = getBloodPressureStatus(highVal, lowVal);
                                        // status codes come from getBloodPressureStatus and the
                                        // text label from getMStatusByStatus, both derived from
                                        // the chosen high and low values.
                                        mPresuData.setStatus(status);
                                        mPresuData.setMeasuredStatus(getMStatusByStatus(status));
                                        mPresuData.saveOrUpdate();
                                    }
                                } else {
                                    mIsBleDate = false;
                                }
                                // The acknowledgement goes out after the local update, with the
                                // measured type passed as the status argument.
                                bluetoothUploadDatasLocal(mIsBleDate, proType);
                                String sqlDatas = hex.substring(22);
                                // The raw payload is stored once: a row with the same flag "81",
                                // serial and payload text blocks a second save.
                                List<PostBluetoothUploadDataBaseBean> dates = LitePal.where("commandFlag = ? and devsn = ? and datas = ?", "81", dataParsing.getDevSN(), sqlDatas).find(PostBluetoothUploadDataBaseBean.class);
                                if (dates.size() == 0) {
                                    PostBluetoothUploadDataBaseBean bean = new PostBluetoothUploadDataBaseBean();
                                    bean.setDatas(sqlDatas);
                                    bean.setDevSn(PrefsHelper.getDeviceSn());
                                    bean.setCommandFlag("81");
                                    bean.setReceiveFinish(1);
                                    bean.save();
                                }
                            } catch (Exception e) {
                                dataParsing.errorDesc = "数据解析错误";
                                parseRes = "false";
                            }
                            System.out.println("------parseRes:" + parseRes);
                            dataParsing.destroyObj();
                            dataParsing = null;
                        }
                        // Clearing the buffer makes the next non-data packet go to the command
                        // branches rather than being appended.
                        fdeviceAll = "";
                    } else {
                        // A non-empty buffer means the previous notification was a 250-char first
                        // half, so this packet is appended and the joined string is parsed like a
                        // single packet.
                        if (fdeviceAll.length() != 0) {
                            DataParsing dataParsing = new DataParsing(new CloudConfiguration(),PrefsHelper.getDeviceSn());
                            fdeviceAll = fdeviceAll + hex;

                            // Header offsets are read from the joined string, so they come from
                            // the first half's header.
                            resultNum = Integer.parseInt(fdeviceAll.substring(10, 14), 16);
                            resultId = Integer.parseInt(fdeviceAll.substring(14, 18), 16);
                            resultId2 = fdeviceAll.substring(28, 36);
                            int devId = Integer.parseInt(fdeviceAll.substring(18, 20), 16);
                            int devType = Integer.parseInt(fdeviceAll.substring(20, 22), 16);
                            String devData = fdeviceAll.substring(22);
                            List<String> dataList = new ArrayList();
                            dataList.add(devData);
                            for (String data : dataList) {
                                String datetime;
                                Date date = new Date();
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                datetime = format.format(date);
                                int size = data.length();
                                dataParsing.dataLen = size;
                                System.out.println("------dataLen:" + size);
                                String upCaseData = data.toUpperCase();
                                dataParsing.data = upCaseData;
                                System.out.println("------data:" + data);
                                String parseRes = "";
                                int proType = 0;
                                try {
                                    dataParsing.newData.setProtocolVer(dataParsing.getProtocolVer());
                                    String strProType = dataParsing.getMeasuredType();
                                    proType = Integer.parseInt(strProType);
                                    dataParsing.newData.setMeasuredType(proType);
                                    if (proType == 0 || proType == 1) {
                                        mIsBleDate = true;
                                        parseRes = dataParsing.parseAPackgeData(proType);
                                        String mPresuDevMeasurer = dataParsing.newData.getMeasurer().equals("2") ? "2" : "1";
                                        DeviceDataListBean mPresuData = LitePal.where("devMeasurer = ? and devsn = ?", mPresuDevMeasurer, dataParsing.getDevSN()).findFirst(DeviceDataListBean.class);
                                        int thisMeasuredId = Integer.parseInt(dataParsing.newData.getMeasuredId());
                                        // Unlike the single-packet branch, a missing row becomes
                                        // one new bean for this measurer only, without the default
                                        // partner row.
                                        if (mPresuData == null || (thisMeasuredId > mPresuData.getMeasurerId())) {
                                            if (mPresuData == null) {
                                                mPresuData = new DeviceDataListBean();
                                            }
                                            mPresuData.setMeasurerId(thisMeasuredId);
                                            mPresuData.setDevSn(dataParsing.getDevSN());
                                            mPresuData.setDevMeasurer(dataParsing.newData.getMeasurer());
                                            mPresuData.setMeasuredTime(dataParsing.newData.getMeasuredTime());
                                            int highVal = Integer.parseInt(dataParsing.newData.getKorotHigh());
                                            int lowVal = Integer.parseInt(dataParsing.newData.getKorotLow());
                                            int heartRate = Integer.parseInt(dataParsing.newData.getKorotRate());
                                            if (proType == 0) {
                                                highVal = Integer.parseInt(dataParsing.newData.getOscilloHigh());
                                                lowVal = Integer.parseInt(dataParsing.newData.getOscilloLow());
                                                heartRate = Integer.parseInt(dataParsing.newData.getOscilloRate());
                                            }
                                            mPresuData.setHighVal(highVal + "");
                                            mPresuData.setLowVal(lowVal + "");
                                            mPresuData.setHeartRate(heartRate + "");
                                            // 血压状态
                                            int status = getBloodPressureStatus(highVal, lowVal);
                                            mPresuData.setStatus(status);
                                            mPresuData.setMeasuredStatus(getMStatusByStatus(status));
                                            mPresuData.saveOrUpdate();
                                        }
                                    } else {
                                        mIsBleDate = false;
                                    }
                                    bluetoothUploadDatasLocal(mIsBleDate, proType);
                                    // The stored payload is everything after the header of the
                                    // joined string, so both halves end up in one row.
                                    String sqlDatas = fdeviceAll.substring(22);
                                    List<PostBluetoothUploadDataBaseBean> dates = LitePal.where("commandFlag = ? and devsn = ? and datas = ?", "81", dataParsing.getDevSN(), sqlDatas).find(PostBluetoothUploadDataBaseBean.class);
                                    if (dates.size() == 0) {
                                        PostBluetoothUploadDataBaseBean bean = new PostBluetoothUploadDataBaseBean();
                                        bean.setDatas(sqlDatas);
                                        bean.setDevSn(PrefsHelper.getDeviceSn());
                                        bean.setCommandFlag("81");
                                        bean.setReceiveFinish(1);
                                        bean.save();
                                    }
                                } catch (Exception e) {
                                    dataParsing.errorDesc = "数据解析错误";
                                    parseRes = "false";
                                }
                                System.out.println("------parseRes:" + parseRes);
                                dataParsing.destroyObj();
                                dataParsing = null;
                            }
                            // Resetting the buffer here means each long record uses exactly two
                            // notifications.
                            fdeviceAll = "";
                        } else {
                            // Command types 82 to 85 are left without a reply; 8a, 8b and 8c each
                            // get a fixed-form reply.
                            if (type.equals("82")) {
                                // 82~85 类型的包无需回应
                            } else if (type.equals("83")) {
                            } else if (type.equals("84")) {
                            } else if (type.equals("85")) {
                            } else if (type.equals("8a")) {
                                // Every reply is built the same way: the body is hashed by
                                // checkCode, then prefixed with ffa5 and suffixed with the check
                                // code, so the check covers the body only.
                                String reply = "018affffffffffffff";
                                reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
                                BleLog.e(TAG, "回应数据=====" + reply);
                                // The hex string becomes raw bytes two chars per byte before being
                                // written to the device that sent the packet.
                                byte[] bytes = MyByteUtils.hexToByteArray(reply);
                                ble.write(device, bytes, new BleWriteCallback<BleRssiDevice>() {
                                    @Override
                                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                                        BleLog.e(TAG, "onChanged==所有数据发送完毕成功");
                                    }

                                    @Override
                                    public void onWriteFailed(BleRssiDevice device, int failType) {
                                        BleLog.e(TAG, "onChanged==所有数据发送完毕失败");
                                    }
                                });
                            } else if (type.equals("8b")) {
                                // The 8b handshake also clears mIsBleDate, so a later call to
                                // getError starts with the request branch.
                                mIsBleDate = false;
                                String reply = "018b123456ffffffff";
                                reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
                                BleLog.e(TAG, "回应数据=====" + reply);
                                byte[] bytes = MyByteUtils.hexToByteArray(reply);
                                ble.write(device, bytes, new BleWriteCallback<BleRssiDevice>() {
                                    @Override
                                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                                        BleLog.e(TAG, "onChanged==握手成功");
                                    }

                                    @Override
                                    public void onWriteFailed(BleRssiDevice device, int failType) {
                                        BleLog.e(TAG, "onChanged==握手失败");
                                    }
                                });
                            } else if (type.equals("8c")) {
                                // The substring offsets assume a 19-char date-time with separators
                                // at indices 4, 7, 10, 13 and 16.
                                String time = DataUtils.getDateToStringAllEnd(System.currentTimeMillis());
                                String reply = "018c";
                                String year = time.substring(0, 4);
                                String month = time.substring(5, 7);
                                String day = time.substring(8, 10);
                                String hh = time.substring(11, 13);
                                String mm = time.substring(14, 16);
                                String ss = time.substring(17, 19);
                                // The decimal digits are placed directly into the hex text, so
                                // each two-digit field becomes a byte whose hex reads like the
                                // decimal value, e.g. minute 45 becomes byte 0x45.
                                reply += year + month + day + hh + mm + ss;
                                reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
                                BleLog.e(TAG, "回应数据=====" + reply);
                                byte[] bytes = MyByteUtils.hexToByteArray(reply);
                                ble.write(device, bytes, new BleWriteCallback<BleRssiDevice>() {
                                    @Override
                                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                                        BleLog.e(TAG, "onChanged==时间校准成功");
                                    }

                                    @Override
                                    public void onWriteFailed(BleRssiDevice device, int failType) {
                                        BleLog.e(TAG, "onChanged==时间校准失败");
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onNotifySuccess(BleRssiDevice device) {
            super.onNotifySuccess(device);
            BleLog.e(TAG, "onNotifySuccess: " + device.getBleName());
        }
    };

    /**
     * Presenter failure callback: one code drives a write to the meter, others show a toast and
     * change session, login or panel state.
     */
    @Override
    public void getError(String msg, int code) {
        // With mIsBleDate false a fixed request is written; with it true the current packet counts
        // are acknowledged instead.
        if (code == 100404) {
            if (!mIsBleDate) {
                String reply = "0281ffffffffffffff";
                reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
                BleLog.e(TAG, "回应数据=====" + reply);
                byte[] bytes = MyByteUtils.hexToByteArray(reply);
                ble.write(mDevice, bytes, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        // After the request is accepted mIsBleDate turns true, and a 5-second
                        // timer then completes the progress and opens the main screen unless
                        // mIsStopTimer is set.
                        mIsBleDate = true;
                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (!mIsStopTimer) {
                                    mHandler.sendEmptyMessage(2);
                                }
                            }
                        }, 5000);
                        BleLog.e(TAG, "onChanged==A数据包请求成功");
                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failType) {
                        BleLog.e(TAG, "onChanged==A数据包请求失败");
                    }
                });
            } else {
                // Counts are padded to four hex digits, e.g. resultNum 26 is "1a" and becomes
                // "001a", giving the fixed-width reply.
                StringBuilder ackDataNum = new StringBuilder(Integer.toHexString(resultNum));
                StringBuilder nowDataMun = new StringBuilder(Integer.toHexString(resultId));
                for (int i = ackDataNum.length(); i < 4; i++) {
                    ackDataNum.insert(0, "0");
                }
                for (int i = nowDataMun.length(); i < 4; i++) {
                    nowDataMun.insert(0, "0");
                }
                String reply = "0181" + ackDataNum + nowDataMun + "0101ff";
                reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
                BleLog.e(TAG, "回应数据=====" + reply);
                byte[] bytes = MyByteUtils.hexToByteArray(reply);
                ble.write(mDevice, bytes, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        // A successful acknowledgement refreshes the progress ring through message
                        // 3.
                        mHandler.sendEmptyMessage(3);
                        BleLog.e(TAG, "onChanged==A数据包成功");
                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failType) {
                        BleLog.e(TAG, "onChanged==A数据包失败");
                    }
                });
            }
        } else {
            showToast(msg);
            // 100402 ends every Activity, clears the token and login data and opens the login
            // screen.
            if (code == 100402) {
                AppManager.getAppManager().finishAllActivity();
                PrefsHelper.removeToken();
                PrefsHelper.removeLoginInfo();
                startActivity(new Intent(mContext, OneClickLoginActivity.class));
            } else if (code == 100410) {
                // 100410 stores the serial and opens the notification gate just as a successful
                // binding does, without the placeholder rows.
                PrefsHelper.setDeviceSn(mSn);
                mIsGetDate = true;
            }else if(code == 100405){
                // 100405 shows the failed panel and re-enables the back key.
                mIsFinish = true;
                mAnimationDrawable.stop();
                llScanning.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.GONE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Confirmation dialog showing msg with the title cleared and explanation hidden; confirming
     * stores the intent serial and closes the screen, cancelling only dismisses.
     */
    private void dialog(String msg){
        RDialog dialog = new RDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer, null);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        TextView title = view.findViewById(R.id.iv_title);
        TextView content  = view.findViewById(R.id.tv_content);
        TextView explain = view.findViewById(R.id.tv_explain);
        content.setText(msg);
        title.setText("");
        explain.setVisibility(View.GONE);
        content.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PrefsHelper.setDeviceSn(mSn);
                finish();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Starts a 5-second watchdog that shows the failed panel through message 1 if no notification
     * has cleared mIsFail by then.
     */
    private void startTimer() {
        mDialogFailTimer = new Timer();
        mDialogFailTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mIsFail) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 5000);
    }
    /**
     * Writes the same two default rows as binding(), one for measurer "1" and one for "2", each
     * with "- -" values and status -1.
     */
    private void createNewUserData(String sn) {
        DeviceDataListBean mPresuData = new DeviceDataListBean();
        mPresuData.setDevMeasurer("1");
        mPresuData.setDevSn(sn);
        mPresuData.setAge("45");
        mPresuData.setSex("1");
        mPresuData.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        mPresuData.setHighVal("- -");
        mPresuData.setLowVal("- -");
        mPresuData.setHeartRate("- -");
        mPresuData.setStatus(-1);
        mPresuData.setNickname("用户1");
        mPresuData.save();
        DeviceDataListBean mPresuData1 = new DeviceDataListBean();
        mPresuData1.setDevMeasurer("2");
        mPresuData1.setDevSn(sn);
        mPresuData1.setAge("45");
        mPresuData1.setSex("1");
        mPresuData1.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        mPresuData1.setHighVal("- -");
        mPresuData1.setLowVal("- -");
        mPresuData1.setHeartRate("- -");
        mPresuData1.setStatus(-1);
        mPresuData1.setNickname("用户2");
        mPresuData1.save();
    }
    /**
     * 判断是否开启了定位
     * @return true 表示GPS和网络定位都未开启
     */
    public boolean isOpenLocation() {
        // Callers treat a true result as the reason to show the location dialog instead of
        // requesting permissions.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return !gps && !network;
    }
    /**
     * Writes an acknowledgement for the current data packet; isBle chooses the counted form with
     * resultId2, otherwise status 2 gets fixed counts of one and anything else gets the counted
     * form ending in ff.
     */
    public void bluetoothUploadDatasLocal(final boolean isBle, final int status) {
        if (isBle) {
            // Zero-padding to four hex digits, e.g. resultId 3 becomes "0003", keeps the count
            // fields at two bytes each.
            final StringBuilder ackDataNum = new StringBuilder(Integer.toHexString(this.resultNum));
            StringBuilder nowDataMun = new StringBuilder(Integer.toHexString(this.resultId));
            for (int i = ackDataNum.length(); i < 4; ++i) {
                ackDataNum.insert(0, "0");
            }
            for (int i = nowDataMun.length(); i < 4; ++i) {
                nowDataMun.insert(0, "0");
            }
            BleLog.e(this.TAG, "回应数据resultId2=====" + resultId2);

            // This form ends with the eight chars captured from the packet, echoing that field
            // back to the meter.
            String reply = "0181" + ackDataNum + nowDataMun + "0101" + resultId2;
            reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
            BleLog.e(this.TAG, "回应数据1=====" + reply);
            final byte[] bytes = MyByteUtils.hexToByteArray(reply);
            ble.write(mDevice, bytes, new BleWriteCallback<BleRssiDevice>() {
                @Override
                public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                    int resultNum_ = resultNum;
                    int resultId_ = resultId;
                    BleLog.e(TAG, "onChanged==A数据包成功");
                }

                @Override
                public void onWriteFailed(BleRssiDevice device, int failType) {
                    BleLog.e(TAG, "onChanged==A数据包失败");
                }
            });
        } else {
            if (status == 2) {
                // Fixed counts 0001/0001 are sent whatever resultNum and resultId hold.
                String reply = "0181" + "0001" + "0001" + "0101" + resultId2;
                reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
                BleLog.e(TAG, "回应数据error=====" + reply);
                final byte[] bytes = MyByteUtils.hexToByteArray(reply);
                ble.write(mDevice, bytes, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        int resultNum_ = resultNum;
                        int resultId_ = resultId;
                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failType) {
                        BleLog.e(TAG, "onChanged==A数据包失败");
                    }
                });
            } else {
                StringBuilder ackDataNum = new StringBuilder(Integer.toHexString(resultNum));
                StringBuilder nowDataMun = new StringBuilder(Integer.toHexString(resultId));
                for (int i = ackDataNum.length(); i < 4; i++) {
                    ackDataNum.insert(0, "0");
                }
                for (int i = nowDataMun.length(); i < 4; i++) {
                    nowDataMun.insert(0, "0");
                }
                // Same body as the counted acknowledgement in getError, ending in a single ff byte
                // instead of resultId2.
                String reply = "0181" + ackDataNum + nowDataMun + "0101ff";
                reply = "ffa5" + reply + MyBleCheckCodeUtil.checkCode(reply);
                BleLog.e(TAG, "回应数据2=====" + reply);
                byte[] bytes = MyByteUtils.hexToByteArray(reply);
                ble.write(mDevice, bytes, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        int resultNum_ = resultNum;
                        int resultId_ = resultId;
                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failType) {
                        BleLog.e(TAG, "onChanged==A数据包失败");
                    }
                });
            }
        }
    }
    /**
     * Picks GPS if enabled, otherwise network, and logs the last known coordinates; a null fix is
     * only logged and nothing is sent anywhere.
     */
    private void uploadLocation(){
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = null;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            // Neither provider enabled means no fix can be read, so the method stops after a
            // toast.
            Toast.makeText(getContext(), "没有位置提供器可供使用", Toast.LENGTH_LONG).show();
            return;
        }
        // The last known fix may be null or stale; the caller in binding() has already returned if
        // both location permissions are missing.
        @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            Log.i("location", "当前的经度是：" + location.getLongitude() + ",\n当前的纬度是：" + location.getLatitude());
        } else {
            Log.i("location", "无法获得当前位置");
        }
    }
    /**
     * Grades a reading by systolic and diastolic thresholds in order, e.g. 190/80 gives 3, 165/85
     * gives 2, 150/85 gives 1, 130/70 gives 11, 110/70 gives 10, and 85/70 gives 9.
     */
    private int getBloodPressureStatus(int highVal, int lowVal) {
        // Either value at or above its upper limit (180 or 110) returns 3 before the finer ranges
        // are tested.
        if (highVal < 180 && lowVal < 110){
            if((highVal>=160&&highVal<=179) || (lowVal>=100&&lowVal<=109)){
                return 2;
            }else if((highVal>=140&&highVal<=159) || (lowVal>=90&&lowVal<=99)){
                return 1;
            }else if(highVal>=90 && lowVal>=60){
                if((highVal>=120&&highVal<=139) || (lowVal>=80&&lowVal<=89)){
                    return 11;
                }else if(highVal<120 && lowVal<80){
                    return 10;
                }
            }else{
                return 9;
            }
        } else {
            return 3;
        }
        return -1;
    }

    /**
     * Labels for status codes 1, 2, 3, 9 and 11; 10 and any other code fall back to the default
     * label.
     */
    private String getMStatusByStatus(int status) {
        String str = "正常";
        switch (status) {
            case 1:
                str = "一级";
                break;
            case 2:
                str = "二级";
                break;
            case 3:
                str = "三级";
                break;
            case 9:
                str = "偏低";
                break;
            case 11:
                str = "正常高值";
                break;
        }
        return str;
    }

    /**
     * Returns this Activity for callers that need a Context, including the toast in
     * uploadLocation.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
