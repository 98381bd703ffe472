/*
 * Scans for a Bluetooth LE device, picks it out by the serial number carried in its advertisement,
 * connects to it, and moves between four panels (scanning, disconnected, getting data, failed) as
 * the attempt goes on. initView waits 100 ms, then checks BLE support, the location state and
 * runtime permissions before it starts the scan through scanCallback. onLeScan connects when the
 * serial matches, and the EventBus subscribers onConnectionChanged and onConnectFailed then switch
 * the panels. In type "1" a connection also posts a bind request through the presenter, whose
 * binding and getError callbacks store the serial, seed two local records and answer the device
 * with checksummed hex frames. Timers run on background threads and act only by posting to
 * mHandler, while mIsFinish and mIsShowDisconnected decide whether Back works and which panel a
 * failure shows.
 */
package com.android.hanvonhealthproject.activity.ble;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.DeviceDataListBean;
import com.android.hanvonhealthproject.bean.ble.BleRssiDevice;
import com.android.hanvonhealthproject.bean.event.MessageWrap;
import com.android.hanvonhealthproject.bean.post.PostBindDeviceBean;
import com.android.hanvonhealthproject.bean.post.PostLocationBean;
import com.android.hanvonhealthproject.fragment.home.OnConnectFailedEvent;
import com.android.hanvonhealthproject.utils.MyBleCheckCodeUtil;
import com.android.hanvonhealthproject.utils.MyByteUtils;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.PermissionListener;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class BleConnectActivity extends BaseActivity<BleConnectPresenter, BleConnectModel>
        implements BleConnectContract.View{

    /**
     * The four LinearLayouts bound below are the screen's panels; most state changes make one of
     * llScanning, llDisconnect, llGetData and llGetDataFail visible and hide the others.
     */
    @BindView(R.id.ll_scanning)
    LinearLayout llScanning;
    @BindView(R.id.iv_scanning)
    ImageView ivScanning;
    @BindView(R.id.ll_disconnect)
    LinearLayout llDisconnect;
    @BindView(R.id.ll_get_data)
    LinearLayout llGetData;
    @BindView(R.id.ll_get_data_fail)
    LinearLayout llGetDataFail;
    @BindView(R.id.iv_getting)
    ImageView ivGetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_disconnect_again)
    TextView tvDisconnectAgain;
    @BindView(R.id.tv_get_data_sure)
    TextView tvGetDataSure;
    /**
     * Step views on the getting-data panel; the third step's text colour, background and icon are
     * changed by delayed tasks that onConnectionChanged posts.
     */
    @BindView(R.id.getting_data_tv1)
    LinearLayout gettingDataTv1;
    @BindView(R.id.getting_data_tv2)
    LinearLayout gettingDataTv2;
    @BindView(R.id.getting_data_tv3)
    TextView gettingDataTv3;
    @BindView(R.id.bg_get_data_s)
    ImageView bg_get_data_s;
    @BindView(R.id.iv_connect_getting_data)
    ImageView iv_connect_getting_data;
    @BindView(R.id.iv_connect_getting_data3)
    ImageView iv_connect_getting_data3;
    /**
     * Library singleton shared with the rest of the app; scans, connects, writes and disconnectAll
     * all act on this shared instance rather than on anything owned by this screen.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();

    /**
     * Serial from the "sn" extra; it is matched against advertised serials in non-"2" modes and
     * used in the bind request, the local records and the location upload.
     */
    private String mSn = "";
    /**
     * Mode from the "type" extra, which replaces this default in initView. "2" matches the serial
     * saved in PrefsHelper; any other value matches mSn, and only "1" also disconnects first and
     * posts a bind request.
     */
    private String mType = "2";

    /**
     * Set once the first fixed frame written on error 100404 succeeds; after that, further 100404
     * errors send the counter-based reply instead.
     */
    private boolean mIsBleDate = false;
    /**
     * Device of the current link, set in onConnectionChanged; it is the target of all writes in
     * this class and of the notify shutdown in onDestroy.
     */
    private BleRssiDevice mDevice = null;

    private String mADate = "";
    private boolean mIsGetDate = false;


    /**
     * True until a connection succeeds. While true, a failure shows the disconnected panel with
     * its retry button; once a link has been made (false), a failure shows the get-data-fail panel
     * instead.
     */
    private boolean mIsShowDisconnected = true;
    /**
     * Gates the Back key in onKeyDown. It is set false only by a successful connection and set
     * true again by a new scan, any failure, Bluetooth turning off, location being off, or the
     * watchdog.
     */
    private boolean mIsFinish = true;
    /**
     * Counters written as four-digit hex fields into the reply frames that getError and
     * bluetoothUploadDatasLocal send.
     */
    private int resultNum = 0;
    private int resultId = 0;
    /**
     * Five-second watchdog armed on connection by startTimer; onDestroy cancels it.
     */
    private Timer mDialogFailTimer = null;
    /**
     * Read by the watchdog before it posts message 1, the fail panel.
     */
    private boolean mIsFail = true;
    private AnimationDrawable mAnimationDrawable2;
    /**
     * Armed after the first 100404 frame is written; after 5 s it posts message 2 to open
     * MainActivity, unless mIsStopTimer is set.
     */
    private Timer mTimer = null;
    /**
     * Armed whenever a scan stops; after 3 s it posts message 4 (disconnected panel).
     * onConnectionChanged cancels it on connect so the success panel is not replaced.
     */
    private Timer mScanStopTimer = null;
    private boolean mIsStopTimer = false;
    /**
     * Built once in dialogLocationService() and reused; it is dismissed before each permission
     * request and in onResume.
     */
    private RDialog dialogLocationService;
    /**
     * The current endless scan spin, kept so that a new spin or onDestroy can cancel it.
     */
    private ObjectAnimator mScanAnimator;

    /**
     * The no-argument constructor binds this Handler to the looper of the thread that builds the
     * activity, which is the main thread. Timer tasks run on their own threads and only send codes
     * here, so view changes happen on the UI thread. Code 1 shows the fail panel, 2 opens
     * MainActivity, 4 shows the disconnected panel; any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // From the connection watchdog: Back is allowed again and the fail panel replaces
                // whatever is showing.
                case 1:
                    mIsFinish = true;
                    if (llScanning != null) {
                        llScanning.setVisibility(View.GONE);
                        llDisconnect.setVisibility(View.GONE);
                        llGetData.setVisibility(View.GONE);
                        llGetDataFail.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    startActivity(MainActivity.class);
                    break;
                // From the scan-stop timer, 3 s after a scan ends without a connection cancelling
                // it.
                case 4:
                    // The update is skipped when the bound views are null.
                    if (llScanning == null) return;
                    llScanning.setVisibility(View.GONE);
                    Log.i("llDisconnect_VISIBLE","888");
                    llDisconnect.setVisibility(View.VISIBLE);
                    llGetData.setVisibility(View.GONE);
                    llGetDataFail.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Launched only below API 31, for the legacy location and Bluetooth permissions. AndroidX
     * requires registerForActivityResult to run before the activity is started, so it is
     * registered in initView rather than when it is needed.
     */
    private ActivityResultLauncher<String[]> requestPermissionBleLauncher;

    @Override
    public void initView(Bundle savedInstanceState) {
        Log.i("BLETIME1", "" + System.currentTimeMillis());
        Intent intent = getIntent();
        // Needed before any connection events can reach onConnectionChanged and onConnectFailed.
        EventBus.getDefault().register(this);
        mSn = intent.getStringExtra("sn");

        mType = intent.getStringExtra("type");
        // Binding mode drops existing links first, so a previously connected device is not still
        // linked while the new one is bound.
        if (mType.equals("1")) {
            ble.disconnectAll();
        }
        requestPermissionBleLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // An empty result map leaves the screen as it is. The launcher is launched only
                // below API 31, so the last branch is the one that runs.
                if (result.size() > 0) {
                    Log.i("Build.VERSION.SDK_INT",Build.VERSION.SDK_INT + ";" +31);
                    if (Build.VERSION.SDK_INT > 31) {
                        if (!result.get(permission[0]) || !result.get(permission[2])) {
                            showToast("请设置权限1");
                            PermissionCompat.getInstance().goPermissionSet(mContext);
                        } else {
                            if(ble != null && ble.isBleEnable()){
                                tvTitle.setText("设备连接");
                                roatAnmiScan();
                                llScanning.setVisibility(View.VISIBLE);
                                llDisconnect.setVisibility(View.GONE);
                                llGetData.setVisibility(View.GONE);
                                llGetDataFail.setVisibility(View.GONE);
                                Log.i("scanCallback","1111");
                                if(ble != null) {
                                    ble.startScan(scanCallback);
                                }
                            }else{
                                if(ble != null){
                                    ble.turnOnBlueTooth(BleConnectActivity.this);
                                }
                            }


                        }
                    } else if (Build.VERSION.SDK_INT == 31) {
                        if (!result.get(permission[2])|| !result.get(permission[0])) {
                            showToast("请设置权限0001");
                            PermissionCompat.getInstance().goPermissionSet(mContext);
                        } else {
                            if(ble.isBleEnable()) {
                                tvTitle.setText("设备连接");
                                roatAnmiScan();
                                llScanning.setVisibility(View.VISIBLE);
                                llDisconnect.setVisibility(View.GONE);
                                llGetData.setVisibility(View.GONE);
                                llGetDataFail.setVisibility(View.GONE);
                                Log.i("scanCallback","2222");
                                ble.startScan(scanCallback);
                            }else{
                                ble.turnOnBlueTooth(BleConnectActivity.this);
                            }
                        }
                    } else {
                        // Below API 31 both coarse location (permission[2]) and fine location must
                        // be granted, or the user is sent to the app's permission settings. On
                        // success the scan starts if Bluetooth is on; otherwise Bluetooth is asked
                        // to turn on, and the status callback registered later re-runs this flow
                        // when it does.
                        if (!result.get(permission[2]) || !result.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showToast("请设置权限0003");
                            PermissionCompat.getInstance().goPermissionSet(mContext);
                        } else {
                            if(ble.isBleEnable()) {
                                tvTitle.setText("设备连接");
                                roatAnmiScan();
                                llScanning.setVisibility(View.VISIBLE);
                                llDisconnect.setVisibility(View.GONE);
                                llGetData.setVisibility(View.GONE);
                                llGetDataFail.setVisibility(View.GONE);
                                Log.i("scanCallback","3333");
                                ble.startScan(scanCallback);
                            }else{
                                ble.turnOnBlueTooth(BleConnectActivity.this);
                            }
                        }
                    }
                }
            }
        });
        // The rest of setup runs 100 ms later on the main handler. The scanning panel appears at
        // once; if Bluetooth is off it is swapped straight for the disconnected panel, with no
        // spin.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llScanning.setVisibility(View.VISIBLE);
                tvTitle.setText("设备连接");
                if (ble.isBleEnable()) {
                    roatAnmiScan();
                }else{
                    Log.i("llDisconnect_VISIBLE","111");
                    llScanning.setVisibility(View.GONE);
                    llDisconnect.setVisibility(View.VISIBLE);
                }
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
                Log.i("BLETIME2", "" + System.currentTimeMillis());
                // Checks run in this order: BLE support, then location through isOpenLocation,
                // then runtime permissions. startScan is reached only after all three pass.
                if (ble.isSupportBle(mContext)) {
                    // isOpenLocation returns false when a location provider is on, and on API 31+
                    // for most brands, so this branch goes on to the permission request. A true
                    // result takes the else branch, which shows the location-settings prompt.
                    if (!isOpenLocation()) {
                        if (dialogLocationService != null) {
                            dialogLocationService.dismiss();
                        }
                        Log.i("SDK_INT",Build.VERSION.SDK_INT + " ");
                        // From API 31 the runtime permissions are BLUETOOTH_SCAN,
                        // BLUETOOTH_CONNECT and coarse location. A check result of -1 is
                        // PackageManager.PERMISSION_DENIED; the toast is only a warning, and the
                        // request is made either way.
                        if (Build.VERSION.SDK_INT >= 31) {
                            int BLUETOOTH_SCAN= ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.BLUETOOTH_SCAN);
                            int BLUETOOTH_CONNECT= ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.BLUETOOTH_CONNECT);
                            int ACCESS_COARSE_LOCATION= ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION);
                            if (BLUETOOTH_SCAN==-1 || BLUETOOTH_CONNECT==-1
                                    || ACCESS_COARSE_LOCATION==-1) {
                                ToastUtils.showToast(BleConnectActivity.this,"请允许位置和附近设备权限");
                            }
                            // onGranted repeats the start-scan sequence, or asks for Bluetooth to
                            // be turned on. onDenied leaves the disconnected panel up so the retry
                            // button can ask again.
                            requestRunPermission(permission, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    if(ble != null && ble.isBleEnable()){
                                        tvTitle.setText("设备连接");
                                        roatAnmiScan();
                                        llScanning.setVisibility(View.VISIBLE);
                                        llDisconnect.setVisibility(View.GONE);
                                        llGetData.setVisibility(View.GONE);
                                        llGetDataFail.setVisibility(View.GONE);
                                        Log.i("scanCallback","1111");
                                        if(ble != null) {
                                            ble.startScan(scanCallback);
                                        }
                                    }else{
                                        if(ble != null){
                                            ble.turnOnBlueTooth(BleConnectActivity.this);
                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> deniedList) {
                                    ToastUtils.showToast(BleConnectActivity.this,"请允许位置和附近设备权限");
                                    if (llScanning != null) {
                                        llScanning.setVisibility(View.GONE);
                                        Log.i("llDisconnect_VISIBLE","666");
                                        llDisconnect.setVisibility(View.VISIBLE);
                                        llGetDataFail.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else {
                            // Older releases ask through the launcher for legacy
                            // BLUETOOTH/BLUETOOTH_ADMIN plus both location permissions; the
                            // launcher's result callback decides what happens next.
                            requestPermissionBleLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH});
                        }
                    } else {
                        // Location is off: prompt for the location settings, allow Back, and show
                        // the disconnected panel, whose retry button runs these checks again.
                        dialogLocationService();
                        mIsFinish = true;
                        tvTitle.setText("设备连接");
                        llScanning.setVisibility(View.GONE);
                        Log.i("llDisconnect_VISIBLE","222");
                        llDisconnect.setVisibility(View.VISIBLE);
                        llGetData.setVisibility(View.GONE);
                        llGetDataFail.setVisibility(View.GONE);
                    }
                } else {
                    showToast("当前设备不支持蓝牙");
                    mIsFinish = true;
                    tvTitle.setText("设备连接");
                    llScanning.setVisibility(View.GONE);
                    Log.i("llDisconnect_VISIBLE","333");
                    llDisconnect.setVisibility(View.VISIBLE);
                    llGetData.setVisibility(View.GONE);
                    llGetDataFail.setVisibility(View.GONE);
                }

                Log.i("BLETIME3", "" + System.currentTimeMillis());
                // Set after the first pass, so that Bluetooth being switched on later, for example
                // after turnOnBlueTooth, re-runs the same location and permission flow, and
                // switching it off ends the attempt.
                ble.setBleStatusCallback(new BleStatusCallback() {
                    @Override
                    public void onBluetoothStatusChanged(boolean isOn) {
                        if (isOn) {
                            if (tvTitle != null) {
                                if (!isOpenLocation()) {
                                    if (dialogLocationService != null) {
                                        dialogLocationService.dismiss();
                                    }
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        int BLUETOOTH_SCAN= ContextCompat.checkSelfPermission(getContext(),
                                                Manifest.permission.BLUETOOTH_SCAN);
                                        int BLUETOOTH_CONNECT= ContextCompat.checkSelfPermission(getContext(),
                                                Manifest.permission.BLUETOOTH_CONNECT);
                                        int ACCESS_COARSE_LOCATION= ContextCompat.checkSelfPermission(getContext(),
                                                Manifest.permission.ACCESS_COARSE_LOCATION);
                                        if (BLUETOOTH_SCAN==-1 || BLUETOOTH_CONNECT==-1
                                                || ACCESS_COARSE_LOCATION==-1) {
                                            ToastUtils.showToast(BleConnectActivity.this,"请允许位置和附近设备权限");
                                        }
                                        requestRunPermission(permission, new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                if(ble != null && ble.isBleEnable()){
                                                    tvTitle.setText("设备连接");
                                                    roatAnmiScan();
                                                    llScanning.setVisibility(View.VISIBLE);
                                                    llDisconnect.setVisibility(View.GONE);
                                                    llGetData.setVisibility(View.GONE);
                                                    llGetDataFail.setVisibility(View.GONE);
                                                    Log.i("scanCallback","1111");
                                                    if(ble != null) {
                                                        ble.startScan(scanCallback);
                                                    }
                                                }else{
                                                    if(ble != null){
                                                        ble.turnOnBlueTooth(BleConnectActivity.this);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> deniedList) {
                                                ToastUtils.showToast(BleConnectActivity.this,"请允许位置和附近设备权限");
                                            }
                                        });
                                    } else {
                                        requestPermissionBleLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN});
                                    }
                                } else {
                                    dialogLocationService();
                                    mIsFinish = true;
                                    tvTitle.setText("设备连接");
                                    llScanning.setVisibility(View.GONE);
                                    Log.i("llDisconnect_VISIBLE","444");
                                    llDisconnect.setVisibility(View.VISIBLE);
                                    llGetData.setVisibility(View.GONE);
                                    llGetDataFail.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Bluetooth off: Back works again. Before any link the retry panel is
                            // shown; after one, the fail panel is shown and all links are dropped.
                            mIsFinish = true;
                            if (llScanning != null) {
                                if (mIsShowDisconnected) {
                                    tvTitle.setText("设备连接");
                                    llScanning.setVisibility(View.GONE);
                                    Log.i("llDisconnect_VISIBLE","555");
                                    llDisconnect.setVisibility(View.VISIBLE);
                                    llGetData.setVisibility(View.GONE);
                                    llGetDataFail.setVisibility(View.GONE);
                                } else {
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
                Log.i("BLETIME4", "" + System.currentTimeMillis());
            }
        }, 100);

        Log.i("BLETIME5", "" + System.currentTimeMillis());
    }

    /**
     * Spins the scanning icon one full turn every 2 s, until the next call or onDestroy cancels
     * it.
     */
    private void roatAnmiScan(){
        // Cancelling the previous animator first stops repeated calls from stacking several spins
        // on the same view.
        if (mScanAnimator != null) {
            mScanAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivScanning, "rotation", 0f, 360f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        mScanAnimator = animator;
    }

    /**
     * Two 700 ms turns (start plus one repeat), 1.4 s in all, which lines up with the 1.4 s delay
     * after which onConnectionChanged swaps in the done icon. The animator is not stored, so it
     * ends on its own.
     */
    private void roatAnmiConnect(){
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_connect_getting_data, "rotation", 0f, 360f);
        animator.setDuration(700);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }
    String fdeviceAll = "";

    /**
     * Order matters: the launcher callback reads index 0 (BLUETOOTH_SCAN) and index 2 (coarse
     * location) by position.
     */
    private String[] permission = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION,};
    /**
     * Shared by all startScan calls in this class. Besides matching devices, its onStart, onStop
     * and onScanFailed switch between the scanning and disconnected panels.
     */
    private BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {

        @Override
        public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
            if (null != device) {
                Log.e("bel","device.getBleName()==========" + device.getBleName());
                // Only devices whose advertised name contains one of two fixed markers are parsed,
                // and the marker also chooses where the serial sits in the scan record.
                if (!TextUtils.isEmpty(device.getBleName()) && (device.getBleName().contains("Hanvon-BP") || device.getBleName().contains("HanvonBP"))) {
                    String sn = "";
                    fdeviceAll = "";
                    Log.e("bel","mType=========" + mType);
                        String hex = MyByteUtils.bytesToHex(scanRecord);
                        Log.e("bel","hex=========" + hex);
                        // bytesToHex gives two characters per scan-record byte. The serial is read
                        // from a 32-character window, characters 22–53, or 28–59 for the second
                        // name form, and the loop below turns it into 16 characters; for example,
                        // a window starting "3132" yields "12".
                        if (!TextUtils.isEmpty(hex) && hex.length() > 50) {
                            String s = hex.substring(22, 54);
                            if (device.getBleName().contains("HanvonBP")) {
                                s = hex.substring(28, 60);
                            }
                            // the serial number is carried in every second hex digit
                            for (int i = 1; i < s.length(); i += 2) {
                                char c = s.charAt(i);
                                sn += c;
                            }
                            Log.e("bel","PrefsHelper.getDeviceSn()=========" + PrefsHelper.getDeviceSn());
                            Log.e("bel","sn=========" + sn);
                            // Reconnect mode compares with the saved serial; any other mode
                            // compares with mSn. On a match, connect goes through
                            // MyApp.connectCallback and the scan is stopped so no second device is
                            // taken; devices that do not match are ignored while scanning goes on.
                            if (mType.equals("2")) {
                                if (sn.equals(PrefsHelper.getDeviceSn())) {
                                    ble.connect(device.getBleAddress(), MyApp.connectCallback);
                                    ble.stopScan();
                                }
                            } else if (sn.equals(mSn)) {
                                ble.connect(device.getBleAddress(), MyApp.connectCallback);
                                ble.stopScan();
                            }
                        }
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // A fresh scan resets both flags, so a later failure shows the retry panel and Back
            // keeps working.
            mIsShowDisconnected = true;
            mIsFinish = true;
            if (tvTitle != null) {
                tvTitle.setText("设备连接");
                roatAnmiScan();
                llScanning.setVisibility(View.VISIBLE);
                llDisconnect.setVisibility(View.GONE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            // Gives the connection 3 s to report before the screen falls back to the disconnected
            // panel; onConnectionChanged cancels this timer when a link comes up.
            mScanStopTimer = new Timer();
            mScanStopTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }, 3000);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A scan that fails to start shows the disconnected panel, leaving its retry button as
            // the way forward.
            BleLog.e(TAG, "onScanFailed: " + errorCode);
            if (llScanning != null) {
                llScanning.setVisibility(View.GONE);
                Log.i("llDisconnect_VISIBLE","666");
                llDisconnect.setVisibility(View.VISIBLE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Hex text placed after "0101" in the frames that bluetoothUploadDatasLocal builds.
     */
    private String resultId2 = "";

    // 点击事件
    @OnClick({R.id.iv_return, R.id.tv_disconnect_again, R.id.tv_get_data_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_disconnect_again:
                // Retry from the disconnected panel: after the links are dropped, the same
                // support, location and permission checks as in initView run again. Here a denial
                // only shows a toast.
                if (ble.isSupportBle(mContext)) {
                    //解除所有的连接 清空队列
                    ble.disconnectAll();

                    if (!isOpenLocation()) {
                        if (dialogLocationService != null) {
                            dialogLocationService.dismiss();
                        }
                        if (Build.VERSION.SDK_INT >= 31) {
                            int BLUETOOTH_SCAN= ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.BLUETOOTH_SCAN);
                            int BLUETOOTH_CONNECT= ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.BLUETOOTH_CONNECT);
                            int ACCESS_COARSE_LOCATION= ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION);
                            if (BLUETOOTH_SCAN==-1 || BLUETOOTH_CONNECT==-1
                                    || ACCESS_COARSE_LOCATION==-1) {
                                ToastUtils.showToast(BleConnectActivity.this,"请允许位置和附近设备权限");
                            }
                            requestRunPermission(permission, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    if(ble != null && ble.isBleEnable()){
                                        tvTitle.setText("设备连接");
                                        roatAnmiScan();
                                        llScanning.setVisibility(View.VISIBLE);
                                        llDisconnect.setVisibility(View.GONE);
                                        llGetData.setVisibility(View.GONE);
                                        llGetDataFail.setVisibility(View.GONE);
                                        Log.i("scanCallback","1111");
                                        if(ble != null) {
                                            ble.startScan(scanCallback);
                                        }
                                    }else{
                                        if(ble != null){
                                            ble.turnOnBlueTooth(BleConnectActivity.this);
                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> deniedList) {
                                    ToastUtils.showToast(BleConnectActivity.this,"请允许位置权限");
                                }
                            });
                        } else {
                            requestPermissionBleLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN});
                        }
                    } else {
                        dialogLocationService();
                    }
                } else {
                    showToast("当前设备不支持蓝牙");
                }
                break;
            case R.id.tv_get_data_sure:
                // Confirm button on the fail panel.
                startActivity(MainActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the settings screen: when isOpenLocation now returns false, meaning a provider
        // is on, the location prompt is dismissed.
        if (!isOpenLocation()) {
            if (dialogLocationService != null) {
                dialogLocationService.dismiss();
            }
        }
    }

    private void dialogLocationService() {
        // Built on the first call only; cancel just dismisses it, and confirm opens the system
        // location settings.
        if (dialogLocationService == null) {
            dialogLocationService = new RDialog(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_location_service_submit, null);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_sure = view.findViewById(R.id.tv_sure);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLocationService.dismiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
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
        // The prompt is shown only while no device is connected, so it never appears over a live
        // link.
        List<BleRssiDevice> jadas = ble.getConnectedDevices();
        if (jadas.size() == 0)
            dialogLocationService.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While mIsFinish is false, from a successful connection until the move to MainActivity or
        // a failure, Back is consumed and the screen cannot be left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsFinish) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels every pending Timer so none of them can post to the handler after the activity is
     * gone, and stops the scanning spin. Notifications on the device are turned off only while a
     * link is still up. EventBus is unregistered last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialogFailTimer != null) {
            mDialogFailTimer.cancel();
            mDialogFailTimer = null;
        }
        if (mScanStopTimer != null) {
            mScanStopTimer.purge();
            mScanStopTimer.cancel();
            mScanStopTimer = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mScanAnimator != null) {
            mScanAnimator.cancel();
        }
        if (mDevice != null && ble.getConnectedDevices().size() > 0) {
            ble.enableNotify(mDevice, false, MyApp.notifyCallback);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 连接状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onConnectionChanged(BleRssiDevice device) {
        // ThreadMode.MAIN delivers these events on the UI thread, so views are updated directly.
        Log.e(TAG, "onConnectionChanged: " + device.getConnectionState() + Thread.currentThread().getName());

        // Connected: keep the device, arm the 5 s watchdog, cancel the scan-stop fallback, block
        // Back, and switch to the getting-data panel.
        if (device.isConnected()) {
            mDevice = device;
            startTimer();
            if (mScanStopTimer != null) {
                mScanStopTimer.purge();
                mScanStopTimer.cancel();
                mScanStopTimer = null;
            }
            mIsShowDisconnected = false;
            mIsFinish = false;
            if (tvTitle != null) {
                llScanning.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.GONE);
                llGetData.setVisibility(View.VISIBLE);
                roatAnmiConnect();
                llGetDataFail.setVisibility(View.GONE);
            }

            // Binding mode registers the device with the server as a JSON body holding serial mSn,
            // mode "B" and the BLE address; the reply arrives in binding() or getError(). Any
            // exception from the presenter is caught, so the connection flow goes on.
            if (mType.equals("1")) {
                PostBindDeviceBean post = new PostBindDeviceBean();
                post.setDevName("");
                post.setDevSn(mSn);
                post.setNetMode("B");
                post.setMacAddr(device.getBleAddress());
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(post));
                try {
                    if (null != mPresenter) {
                        mPresenter.binding(requestBody);
                    }
                } catch (Exception e) {}
            }
            Log.i("动画2",device.isConnected() + "");
            PrefsHelper.setDeviceType("1");
            // Timeline on the main handler: at 0 s the frame animation starts, at 1.4 s the
            // connect icon becomes the done icon, at 2.0 s the third step is revealed, and at 2.8
            // s this screen finishes and MainActivity opens. All of this lands before the 5 s
            // watchdog would fire.
            if (ivGetting != null) {
                ivGetting.setVisibility(View.VISIBLE);
                ivGetting.setBackgroundResource(R.drawable.anim_ble_getting);
                mAnimationDrawable2 = (AnimationDrawable) ivGetting.getBackground();
                mAnimationDrawable2.start();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (iv_connect_getting_data != null) {
                            iv_connect_getting_data.setImageResource(R.drawable.iv_connect_ok);
                        }

                    }
                }, 1400);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bg_get_data_s != null) {
                            bg_get_data_s.setVisibility(View.VISIBLE);
                        }
                        if (gettingDataTv3 != null) {
                            gettingDataTv3.setTextColor(Color.parseColor("#ff333333"));
                        }
                        if (iv_connect_getting_data3 != null) {
                            iv_connect_getting_data3.setVisibility(View.VISIBLE);
                        }
                    }
                }, 2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        startActivity(MainActivity.class);
                    }
                }, 2800);
            }
        } else if (device.isConnecting()) {
            // Still connecting: return to the spinning scanning panel.
            if (llScanning != null) {
                roatAnmiScan();
                llScanning.setVisibility(View.VISIBLE);
                llDisconnect.setVisibility(View.GONE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
            }
        } else if (device.isDisconnected()) {

            // Disconnected: no panel changes here; a MessageWrap "1" event is posted for other
            // subscribers.
            EventBus.getDefault().post(MessageWrap.getInstance("1"));
        }
    }

    /*连接失败*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectFailed(OnConnectFailedEvent event) {
        BleLog.e(TAG, "连接异常，异常状态码:" + event.errorCode);
        // Any failure makes Back work again; mIsShowDisconnected picks the panel, retry before any
        // link and fail after one.
        mIsFinish = true;
        if (llScanning != null) {
            if (mIsShowDisconnected) {
                tvTitle.setText("设备连接");
                llScanning.setVisibility(View.GONE);
                Log.i("llDisconnect_VISIBLE","777");
                llDisconnect.setVisibility(View.VISIBLE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.GONE);
            } else {
                llScanning.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.GONE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_connect_new;
    }

    // 绑定设备返回
    @Override
    public void binding(String data) {
        // Server accepted the binding: save mSn as the current device and set the device-presence
        // flags.
        PrefsHelper.setDeviceSn(mSn);
        showToast("添加成功");
        mIsGetDate = true;
        PrefsHelper.setShowNbClose(true);
        PrefsHelper.setDeviceType("1");
        PrefsHelper.setIsHaveDevice("1");

        // Existing local rows for this serial are deleted first, so a repeat binding leaves
        // exactly two placeholder rows, measurers "1" and "2", with dashes for readings and status
        // -1.
        LitePal.deleteAll(DeviceDataListBean.class,"devsn = ?",mSn);
        DeviceDataListBean deviceDataListBean = new DeviceDataListBean();
        deviceDataListBean.setDevMeasurer("1");
        deviceDataListBean.setDevSn(mSn);
        deviceDataListBean.setAge("45");
        deviceDataListBean.setSex("1");
        deviceDataListBean.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        deviceDataListBean.setHighVal("- -");
        deviceDataListBean.setLowVal("- -");
        deviceDataListBean.setHeartRate("- -");
        deviceDataListBean.setStatus(-1);
        deviceDataListBean.setNickname("用户1");
        deviceDataListBean.save();
        DeviceDataListBean deviceDataListBean1 = new DeviceDataListBean();
        deviceDataListBean1.setDevMeasurer("2");
        deviceDataListBean1.setDevSn(mSn);
        deviceDataListBean1.setAge("45");
        deviceDataListBean1.setSex("1");
        deviceDataListBean1.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        deviceDataListBean1.setHighVal("- -");
        deviceDataListBean1.setLowVal("- -");
        deviceDataListBean1.setHeartRate("- -");
        deviceDataListBean1.setStatus(-1);
        deviceDataListBean1.setNickname("用户2");
        deviceDataListBean1.save();

        Log.i("动画1","ONRESUME");
        ivGetting.setVisibility(View.VISIBLE);
        ivGetting.setBackgroundResource(R.drawable.anim_ble_getting);
        mAnimationDrawable2 = (AnimationDrawable) ivGetting.getBackground();
        mAnimationDrawable2.start();

        // The connection's own 2.8 s step, posted earlier, closes this screen and opens MainActivity
        // first; then only the refresh is left to send.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    finish();
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                EventBus.getDefault().post(MessageWrap.getInstance(""));
            }
        }, 2800);
    }

    @Override
    public void getError(String msg, int code) {

        // 100404 shows no toast; the device is answered over BLE instead. Each frame is the hex
        // text "ffa5" + payload + MyBleCheckCodeUtil.checkCode(payload), turned into bytes by
        // MyByteUtils.hexToByteArray.
        if (code == 100404) {
            // First 100404: send the fixed frame. Once the write succeeds, mIsBleDate is set and
            // mTimer is armed, which opens MainActivity after 5 s unless mIsStopTimer is set.
            if (!mIsBleDate) {
                String shuchu = "ffa5" + "0281ffffffffffffff" + MyBleCheckCodeUtil.checkCode("0281ffffffffffffff");
                BleLog.e(TAG, "回应数据=====" + shuchu);
                byte[] data = MyByteUtils.hexToByteArray(shuchu);
                ble.write(mDevice, data, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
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
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        BleLog.e(TAG, "onChanged==A数据包请求失败");
                    }
                });
            } else {
                // Later 100404s: resultNum and resultId are written in hex and left-padded with
                // zeros to at least four digits, so 26 gives "1a" and then "001a". Values above
                // 0xffff keep their extra digits.
                StringBuilder hex = new StringBuilder(Integer.toHexString(resultNum));
                StringBuilder hex2 = new StringBuilder(Integer.toHexString(resultId));

                for (int i = hex.length(); i < 4; i++) {
                    hex.insert(0, "0");
                }
                for (int i = hex2.length(); i < 4; i++) {
                    hex2.insert(0, "0");
                }

                String data1 = "0181" + hex + hex2 + "0101ff";
                BleLog.e(TAG, "回应数据=====" + "ffa5" + data1 + MyBleCheckCodeUtil.checkCode(data1));
                byte[] data = MyByteUtils.hexToByteArray("ffa5" + data1 + MyBleCheckCodeUtil.checkCode(data1));
                ble.write(mDevice, data, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        mHandler.sendEmptyMessage(3);
                        BleLog.e(TAG, "onChanged==A数据包成功");
                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        BleLog.e(TAG, "onChanged==A数据包失败");
                    }
                });
            }
        } else {
            showToast(msg);
            // Every other code shows the server message. 100402 closes all activities, clears the
            // token and login info and opens the login screen; 100410 treats the device as already
            // bound and saves mSn; 100405 shows the fail panel.
            if (code == 100402) {
                AppManager.getAppManager().finishAllActivity();
                PrefsHelper.removeToken();
                PrefsHelper.removeLoginInfo();
                startActivity(new Intent(mContext, OneClickLoginActivity.class));
            } else if (code == 100410) {
                PrefsHelper.setDeviceSn(mSn);
                mIsGetDate = true;
            } else if (code == 100405) {
                mIsFinish = true;
                llScanning.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.GONE);
                llGetData.setVisibility(View.GONE);
                llGetDataFail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new confirmation dialog on each call, showing the given text in the centre. Confirm
     * saves mSn as the current device and closes this screen; cancel only dismisses.
     */
    private void dialog(String title) {
        RDialog dialog = new RDialog(BleConnectActivity.this);
        View inflate = LayoutInflater.from(BleConnectActivity.this).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView ivTitle = inflate.findViewById(R.id.iv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tv_explain = inflate.findViewById(R.id.tv_explain);
        tvContent.setText(title);
        tv_explain.setVisibility(View.GONE);
        tvContent.setGravity(Gravity.CENTER);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PrefsHelper.setDeviceSn(mSn);
                finish();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Fires once, 5 s later, on the Timer's own thread, and hands message 1 (fail panel) to
     * mHandler if mIsFail is set.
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
     * Saves the same two placeholder rows as binding() for the given serial, but does not delete
     * existing rows for it first.
     */
    private void createNewUserData(String sn) {
        DeviceDataListBean deviceDataListBean = new DeviceDataListBean();
        deviceDataListBean.setDevMeasurer("1");
        deviceDataListBean.setDevSn(sn);
        deviceDataListBean.setAge("45");
        deviceDataListBean.setSex("1");
        deviceDataListBean.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        deviceDataListBean.setHighVal("- -");
        deviceDataListBean.setLowVal("- -");
        deviceDataListBean.setHeartRate("- -");
        deviceDataListBean.setStatus(-1);
        deviceDataListBean.setNickname("用户1");
        deviceDataListBean.save();

        DeviceDataListBean deviceDataListBean1 = new DeviceDataListBean();
        deviceDataListBean1.setDevMeasurer("2");
        deviceDataListBean1.setDevSn(sn);
        deviceDataListBean1.setAge("45");
        deviceDataListBean1.setSex("1");
        deviceDataListBean1.setGenderImgUrl("https://static.example/bpmeter/static/gender/images/youth/man.png");
        deviceDataListBean1.setHighVal("- -");
        deviceDataListBean1.setLowVal("- -");
        deviceDataListBean1.setHeartRate("- -");
        deviceDataListBean1.setStatus(-1);
        deviceDataListBean1.setNickname("用户2");
        deviceDataListBean1.save();
    }

    //判断定位服务打开状态
    public boolean isOpenLocation() {
        // Returns true only when location has to be switched on. From API 31 it returns false for
        // every brand but the one named here; otherwise it returns true only when both the GPS and
        // network providers are off. Callers show the location-settings prompt on true.
        if (Build.VERSION.SDK_INT >= 31 && !"HUAWEI".equals(Build.BRAND.toUpperCase())) {
            return false;
        } else {
            // 获取位置管理服务
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // gps定位提供者
            boolean isGPSEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            // 网络定位提供者
            boolean isNetworkEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
            // 判断两种定位提供者是否否有一个开启了
            return (isGPSEnabled == true || isNetworkEnabled == true) ? false : true;
        }
    }

    /**
     * 测量完成上传数据
     *
     * @param haveData true 有值  false 没值
     */
    public void bluetoothUploadDatasLocal(boolean haveData, int esbiCode) {
        // With data: reply with the padded counters, then "0101" and resultId2. Padding works as
        // in getError, so a resultNum of 5 becomes "0005".
        if (haveData) {
            StringBuilder hex = new StringBuilder(Integer.toHexString(resultNum));
            StringBuilder hex2 = new StringBuilder(Integer.toHexString(resultId));

            for (int i = hex.length(); i < 4; i++) {
                hex.insert(0, "0");
            }
            for (int i = hex2.length(); i < 4; i++) {
                hex2.insert(0, "0");
            }

            BleLog.e(TAG, "回应数据resultId2=====" + resultId2);
            String data = "0181" + hex + hex2 + "0101" + resultId2;
            BleLog.e(TAG, "回应数据1=====" + "ffa5" + data + MyBleCheckCodeUtil.checkCode(data));
            byte[] data1 = MyByteUtils.hexToByteArray("ffa5" + data + MyBleCheckCodeUtil.checkCode(data));
            ble.write(mDevice, data1, new BleWriteCallback<BleRssiDevice>() {
                @Override
                public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                    int resultNums = resultNum;
                    int resultIds = resultId;
                    BleLog.e(TAG, "onChanged==A数据包成功" );
                }

                @Override
                public void onWriteFailed(BleRssiDevice device, int failedCode) {
                    BleLog.e(TAG, "onChanged==A数据包失败");
                }
            });
        } else {
            // No data: esbiCode 2 sends fixed fields in place of the counters, followed by
            // resultId2. Any other code sends the padded counters ending in "ff", the same payload
            // getError sends on a repeat 100404.
            if (esbiCode == 2) {
                String data = "01810001" + "00010101" + resultId2;
                BleLog.e(TAG, "回应数据error=====" + "ffa5" + data + MyBleCheckCodeUtil.checkCode(data));
                byte[] data1 = MyByteUtils.hexToByteArray("ffa5" + data + MyBleCheckCodeUtil.checkCode(data));
                ble.write(mDevice, data1, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        int resultNums = resultNum;
                        int resultIds = resultId;
                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        BleLog.e(TAG, "onChanged==A数据包失败");
                    }
                });
            } else {
                StringBuilder hex = new StringBuilder(Integer.toHexString(resultNum));
                StringBuilder hex2 = new StringBuilder(Integer.toHexString(resultId));

                for (int i = hex.length(); i < 4; i++) {
                    hex.insert(0, "0");
                }
                for (int i = hex2.length(); i < 4; i++) {
                    hex2.insert(0, "0");
                }

                String data1 = "0181" + hex + hex2 + "0101ff";
                BleLog.e(TAG, "回应数据2=====" + "ffa5" + data1 + MyBleCheckCodeUtil.checkCode(data1));
                byte[] data = MyByteUtils.hexToByteArray("ffa5" + data1 + MyBleCheckCodeUtil.checkCode(data1));
                ble.write(mDevice, data, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        int resultNums = resultNum;
                        int resultIds = resultId;
                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        BleLog.e(TAG, "onChanged==A数据包失败");
                    }
                });
            }
        }



    }

    // 定位上传
    private void uploadLocation() {
        // Among enabled providers, GPS is preferred over network; with neither, a toast is shown
        // and nothing is sent. A null last-known fix, when none is cached, only logs; otherwise
        // serial, latitude and longitude go to the presenter as JSON.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = "";
        if (providers.contains(android.location.LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = android.location.LocationManager.GPS_PROVIDER;
        } else if (providers.contains(android.location.LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = android.location.LocationManager.NETWORK_PROVIDER;
        } else {
            Toast.makeText(getContext(), "没有位置提供器可供使用", Toast.LENGTH_LONG).show();
            return;
        }
        //获取Location
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            //不为空,显示地理位置经纬度
            Log.i("location", "当前的经度是：" + location.getLongitude() + ",\n当前的纬度是：" + location.getLatitude());
            // 上传经纬度
            PostLocationBean postLocationBean = new PostLocationBean();
            postLocationBean.setDevSn(mSn);
            postLocationBean.setLatitude(location.getLatitude() + "");
            postLocationBean.setLongitude(location.getLongitude() + "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLocationBean));
            mPresenter.uploadDevLocation(requestBody);
        } else {
            Log.i("location", "无法获得当前位置");
        }
    }

    /**
     * Bands are tested from most to least severe and the first match wins: 3 (≥180 or ≥110), 2
     * (160–179 or 100–109), 1 (140–159 or 90–99), then 9 if systolic <90 or diastolic <60, 11 for
     * 120–139 or 80–89, and 10 when both are under 120/80. For example 150/85 gives 1, because the
     * systolic bands are checked before 80–89; 100/55 gives 9.
     */
    private int getBloodPressureStatus(int sbp, int dbp) {
        if (sbp >= 180 || dbp >= 110)
            return 3;
        if ((sbp >= 160 && sbp <= 179) || (dbp >= 100 && dbp <= 109))
            return 2;
        if ((sbp >= 140 && sbp <= 159) || (dbp >= 90 && dbp <= 99))
            return 1;
        // 正常
        if (sbp >= 90 && dbp >= 60) {
            if ((sbp >= 120 && sbp <= 139) || (dbp >= 80 && dbp <= 89))
                return 11;
            if (sbp < 120 && dbp < 80)
                return 10;
        } else //偏低
            return 9;
        return -1;
    }

    /**
     * Turns getBloodPressureStatus codes into display labels. Code 10, -1 and any code not listed
     * keep the initial default label.
     */
    private String getMStatusByStatus(int status) {
        String temp = "正常";
        switch (status) {
            case 1:
                temp = "一级";
                break;
            case 2:
                temp = "二级";
                break;
            case 3:
                temp = "三级";
                break;
            case 9:
                temp = "偏低";
                break;
            case 11:
                temp = "正常高值";
                break;
            default:
        }
        return temp;
    }

    /**
     * Presenter success callbacks for the location upload and data upload; this screen does
     * nothing with either result.
     */
    @Override
    public void uploadDevLocation(String data) {

    }

    @Override
    public void bluetoothUploadDatas(String data) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
