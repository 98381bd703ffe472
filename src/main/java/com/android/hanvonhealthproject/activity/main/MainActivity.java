/*
 * Hosts the app's main screen: a three-tab bottom bar switches between a home, a health and a
 * personal fragment, with extra overlays for Bluetooth connection status and a blood-pressure
 * result chart. initView keeps the screen on and stores the screen size in Constants.point. It
 * then restores or creates the fragments and checks the measure tab, which fires the tab listener
 * and shows the first fragment. On first launch a one-time tip dialog appears. The overlay views
 * and methods such as openXYLineLayout and the spin animations are public so other callers can
 * drive them. Location lookups turn a fix into an address on a worker thread and store it through
 * PrefsHelper, and the static update method downloads an APK and reports progress over EventBus.
 */
package com.android.hanvonhealthproject.activity.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.chat.ChatActivity;
import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.GPS;
import com.android.hanvonhealthproject.bean.event.UpdateProgress;
import com.android.hanvonhealthproject.fragment.health.HealthFragment;
import com.android.hanvonhealthproject.fragment.home.HomeFragment;
import com.android.hanvonhealthproject.fragment.my.MyFragment;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.GetAddressUtil;
import com.android.hanvonhealthproject.utils.GpsUtil;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.AppUpdateCallback;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rb_measure)
    RadioButton rbMeasure;
    @BindView(R.id.rb_health)
    RadioButton rbHealth;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.rl_line_main)
    RelativeLayout rl_line_main;
    @BindView(R.id.rl_line_in)
    ViewGroup rl_line_in;
    @BindView(R.id.ll_line_all)
    LinearLayout ll_line_all;
    @BindView(R.id.coordinate_view)
    CoordinateView coordinateView;


    @BindView(R.id.tv_xy_blood)
    TextView tv_xy_blood;
    @BindView(R.id.iv_xy_blood)
    ImageView iv_xy_blood;


    /**
     * This class never makes the Bluetooth overlay or its scanning, disconnected and getting-data
     * panels visible; initView only wires their close buttons.
     */
    @BindView(R.id.rl_ble_connect)
    public RelativeLayout rl_ble_connect;
    @BindView(R.id.ll_scanning)
    public LinearLayout llScanning;
    @BindView(R.id.ll_disconnect)
    public LinearLayout llDisconnect;
    @BindView(R.id.ll_get_data)
    public LinearLayout llGetData;
    @BindView(R.id.tv_disconnect_again)
    public TextView tv_disconnect_again;
    @BindView(R.id.iv_wait_connect)
    public View iv_wait_connect;
    @BindView(R.id.iv_close_ll_scanning)
    public View iv_close_ll_scanning;
    @BindView(R.id.iv_close_ll_disconnect)
    public View iv_close_ll_disconnect;
    @BindView(R.id.iv_close_ll_get_data)
    public View iv_close_ll_get_data;
    @BindView(R.id.iv_scanning)
    public ImageView ivScanning;
    @BindView(R.id.iv_connect_getting_data)
    public ImageView iv_connect_getting_data;
    @BindView(R.id.iv_getting)
    public ImageView ivGetting;
    @BindView(R.id.getting_data_tv3)
    public TextView gettingDataTv3;
    @BindView(R.id.bg_get_data_s)
    public ImageView bg_get_data_s;
    @BindView(R.id.iv_connect_getting_data3)
    public ImageView iv_connect_getting_data3;

    /**
     * Order matters: index 0 is home, 1 is health and 2 is my, matching the position values set by
     * the tab listener.
     */
    private ArrayList<BaseFragment> fragments;


    /**
     * Fragment currently on screen; switchFragment hides it before showing another, and does
     * nothing when asked for this same fragment again.
     */
    private Fragment tempFragment;
    private int position = 0;
    /**
     * Time of the last back press that showed the exit toast; it is 0 until then, so the first
     * press can never exit.
     */
    private long mFirstTime = 0;
    private String mAddress;
    /**
     * When set, confirming the tip dialog calls homeFragment.dialog2 with
     * dialogTipNeeddevMErrorTimeLocal and clears this flag, so that call happens once.
     */
    public boolean dialogTipNeed;
    public HomeFragment homeFragment;
    public String dialogTipNeeddevMErrorTimeLocal;

    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;

    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private int REQUEST_CODE = 416;

    @Override
    public void initView(Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //初始化定位
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Log.i("mengltest_length", 258 + "");
        Constants.point = new Point();
        getWindowManager().getDefaultDisplay().getSize(Constants.point);

        // initFragment must run before rgMain.check, because checking fires
        // MyOnCheckedChangeListener, which indexes into fragments.
        initFragment();
        rgMain.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        rgMain.check(R.id.rb_measure);

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChatActivity.class);
            }
        });

        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views underneath.
        rl_ble_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each close button hides both its own panel and the whole overlay container.
        iv_close_ll_scanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llScanning.setVisibility(View.GONE);
                rl_ble_connect.setVisibility(View.GONE);
            }
        });


        iv_close_ll_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDisconnect.setVisibility(View.GONE);
                rl_ble_connect.setVisibility(View.GONE);
            }
        });


        iv_close_ll_get_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llGetData.setVisibility(View.GONE);
                rl_ble_connect.setVisibility(View.GONE);
            }
        });
        // The flag is saved right after showing, so the tip appears only once per stored
        // preferences, even if the user leaves without confirming.
        if (!PrefsHelper.getKEY_HAS_HAVES_TIPED_MAIN()) {
            dialogTip();
            PrefsHelper.setKEY_HAS_HAVES_TIPED_MAIN(true);
        }


    }


    public RDialog dialogTip;

    /**
     * Reuses one RDialog across calls but inflates a fresh content view each time.
     * setCanceledOnTouchOutside(false) keeps outside taps from closing it, so the deferred
     * homeFragment.dialog2 call is reached by pressing tv_sure.
     */
    private void dialogTip() {
        if (dialogTip == null) {
            dialogTip = new RDialog(mContext);
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_blood_new, null);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView ivTitle = contentView.findViewById(R.id.iv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);

        dialogTip.setCanceledOnTouchOutside(false);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTip.dismiss();

                if (dialogTipNeed) {
                    dialogTipNeed = false;
                    homeFragment.dialog2(dialogTipNeeddevMErrorTimeLocal);
                }
            }
        });

        dialogTip.setContentView(contentView);
        dialogTip.show();
    }

    /**
     * Bringing this activity back with a new intent returns it to the measure tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        rgMain.check(R.id.rb_measure);
    }

    /**
     * Shows the blood-pressure result overlay for one reading. yStr is passed as systolic and xStr
     * as diastolic, and both must parse as int or the layout callback throws
     * NumberFormatException. Sizing and drawing wait for the next layout pass, because ll_line_all
     * may not be measured yet when the overlay first becomes visible.
     */
    public void openXYLineLayout(String xStr, String yStr, int errorCode) {

        // Tapping the outer area of the overlay hides it.
        rl_line_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_line_main.setVisibility(View.GONE);

            }
        });

        rl_line_main.setVisibility(View.VISIBLE);
        // An empty listener on the inner card consumes taps inside it, so they do not reach
        // rl_line_main and close the overlay.
        rl_line_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        View rootView = ll_line_all;
        // 监听 rootView 的绘制完成事件
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 在这里通过 rootView 来获取尺寸值
                // 确保不重复执行
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = rootView.getWidth();
                // Keeps a 383:336 width-to-height ratio with integer division; for example, a
                // width of 766 gives a height of 766*336/383 = 672.
                int height = width * 336 / 383;
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.height = height;
                rootView.setLayoutParams(layoutParams);

                Log.i("ll_line_all", width + " ;" + height);

                // The same 383 base width gives the chart's scale factor; for example, 766/383 =
                // 2.0.
                coordinateView.setXY(xStr, yStr, width / (float) 383);


                // Shown as systolic/diastolic, for example "120/80".
                tv_xy_blood.setText(yStr + "/" + xStr);

                // getBloodPressureStatus only returns 9, 10 or 11, so one of the three images is
                // always set; for example, 120/80 gives 10 and the normal image.
                switch (getBloodPressureStatus(Integer.parseInt(yStr), Integer.parseInt(xStr))) {
                    case 9:// 血压偏低
                        iv_xy_blood.setImageResource(R.drawable.iv_level_text_low);
                        break;
                    case 10:// 血压正常
                        iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal);
                        break;
                    case 11:// 血压偏高
                        iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal_high);
                        break;
                }


            }
        });

    }

    /**
     * Maps the checked tab to an index into fragments. An unknown id leaves position unchanged and
     * re-selects the current fragment, which switchFragment then ignores.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_health:
                    position = 1;
                    setBar(true);
                    break;
                case R.id.rb_measure:
                    position = 0;
                    setBar(true);
                    break;
                case R.id.rb_my:
                    position = 2;
                    setBar(true);
                    break;
                default:
                    break;
            }
            BaseFragment baseFragment = fragments.get(position);
            switchFragment(baseFragment);
        }
    }


    /**
     * Adds a fragment the first time it is used, tagged with its class name so initFragment can
     * find it after the activity is recreated. Later switches only hide and show, so each fragment
     * keeps its state. Commits at once and updates tempFragment.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment != tempFragment) {
            //fragment的管理者,兼容包
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                //隐藏上一个Fragment
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.add(R.id.fragment, fragment, fragment.getClass().getName());
            } else {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.show(fragment);
            }
            ft.commit();
            tempFragment = fragment;
        }
    }


    private void initFragment() {
        fragments = new ArrayList<>();
        // After recreation the fragment manager restores the old fragments; reusing them by tag
        // avoids adding a second copy of each.
        Fragment home = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        Fragment health = getSupportFragmentManager().findFragmentByTag(HealthFragment.class.getName());
        Fragment my = getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        homeFragment = home instanceof HomeFragment ? (HomeFragment) home : new HomeFragment();
        fragments.add(homeFragment);
        fragments.add(health instanceof HealthFragment ? (HealthFragment) health : new HealthFragment());
        fragments.add(my instanceof MyFragment ? (MyFragment) my : new MyFragment());
        // Hides every already-added fragment so that only the one switchFragment later shows is
        // visible, since tempFragment starts null and would not hide them.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (BaseFragment f : fragments) {
            if (f.isAdded()) {
                ft.hide(f);
            }
        }
        ft.commit();
    }


    private LocationManager mLocationManager;
    /**
     * Each fix starts a new thread for the address lookup, and mAddress is written from that
     * thread. The listener is not removed here, so every update repeats the lookup and overwrites
     * the stored city.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            Log.d("Location", "onLocationChanged" + location.getLatitude() + "=========" + location.getLongitude() + "========" + location.getProvider());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GPS gps = GpsUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());
                    // Inside the latitude 4–53, longitude 73–135 box, the point returned by
                    // GpsUtil.gps84_To_Gcj02 is geocoded; outside it, the raw fix is used.
                    // GetAddressUtil takes longitude first.
                    if (gps.getLat() > 4 && gps.getLat() < 53 && gps.getLon() > 73 && gps.getLon() < 135) {//判断是否是国内
                        mAddress = GetAddressUtil.getAddress(gps.getLon(), gps.getLat(), MainActivity.this);
                        Log.d("Location", "地址信息--->" + mAddress);
                    } else {
                        mAddress = GetAddressUtil.getAddress(location.getLongitude(), location.getLatitude(), MainActivity.this);
                        Log.d("Location", "地址信息--->" + mAddress);
                    }
                    PrefsHelper.setCity(mAddress);
                }
            }).start();
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d("Location", "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d("Location", "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("Location", "onStatusChanged");
        }
    };

    /**
     * Needs GPS enabled and either fine or coarse location permission, and returns silently
     * without the permission. A cached last-known fix is geocoded right away; otherwise updates
     * are requested at least 60 000 ms apart with no minimum distance.
     */
    private void location() {
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //如果手机GPS没有开启，则弹出Toast进行提示
            showToast("请开启GPS");
            return;
        }


        // With enabledOnly true, only providers that are currently enabled and match getCriteria
        // are considered.
        String provider = mLocationManager.getBestProvider(getCriteria(), true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 获取最新的数据
        final Location location = mLocationManager.getLastKnownLocation(provider);
        if (location == null) {
            mLocationManager.requestLocationUpdates(provider, 60 * 1000, 0, locationListener);
        } else {
            Log.d("Location", "locationManager" + location.getLatitude() + "=========" + location.getLongitude() + "========" + location.getProvider());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GPS gps = GpsUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());
                    if (gps.getLat() > 4 && gps.getLat() < 53 && gps.getLon() > 73 && gps.getLon() < 135) {//判断是否是国内
                        mAddress = GetAddressUtil.getAddress(gps.getLon(), gps.getLat(), MainActivity.this);
                        Log.d("Location", "地址信息--->" + mAddress);
                    } else {
                        mAddress = GetAddressUtil.getAddress(location.getLongitude(), location.getLatitude(), MainActivity.this);
                        Log.d("Location", "地址信息--->" + mAddress);
                    }
                    PrefsHelper.setCity(mAddress);
                }
            }).start();
        }
    }

    private Criteria getCriteria() {
        Criteria criteria = new Criteria();
        //设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        //设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        //设置是否需要方位信息
        criteria.setBearingRequired(false);
        //设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }


    /**
     * Back is handled in this order. A second press within 2000 ms of the last toast exits the
     * app, even if the chart overlay is open. Otherwise an open overlay is closed without touching
     * the timer. Otherwise a toast is shown and the time is recorded. For example, a toast at t=10
     * 000 and a next press at t=11 500 gives 1 500 < 2000, so the app exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long mNowTime = System.currentTimeMillis();//获取当前按键时间
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mNowTime - mFirstTime) < 2000) {
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                am.killBackgroundProcesses(getPackageName());
                AppManager.getAppManager().AppExit(mContext);
            } else if (rl_line_main.getVisibility() == View.VISIBLE) {
                rl_line_main.setVisibility(View.GONE);
            } else {
                showToast("再一次退出程序");
                mFirstTime = System.currentTimeMillis();
            }

            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Static, so it works from any Context. Starts a background download of the APK at
     * bean.getFileUrl() and installs it when done. It posts UpdateProgress events of type "1" with
     * progress and total, "2" with zeros on finish, and "3" with zeros on error.
     */
    public static void update(Context context, AppUpdateInfoBean bean) {
        UpdateConfig config = new UpdateConfig();
        config.setUrl(bean.getFileUrl());

        config.setInstallApk(true);
        AppUpdater appUpdater = new AppUpdater(context, config);
        appUpdater.setUpdateCallback(new AppUpdateCallback() {
            @Override
            public void onProgress(long progress, long total, boolean isChange) {
                EventBus.getDefault().post(UpdateProgress.getInstance("1", progress, total));
            }

            @Override
            public void onFinish(File file) {
                EventBus.getDefault().post(UpdateProgress.getInstance("2", 0, 0));
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Toast.makeText(context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(UpdateProgress.getInstance("3", 0, 0));
            }
        });
        appUpdater.start();//启动新版本更新
        Toast.makeText(context, "后台下载中...", Toast.LENGTH_SHORT).show();
    }


    /**
     * Spins ivScanning one full turn every 2000 ms at constant speed, repeating without end.
     */
    public void roatAnmiScan() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivScanning, "rotation", 0, 360);
        objectAnimator.setDuration(2000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.start();


    }

    /**
     * A repeat count of 1 makes the 700 ms turn play twice, so the spin ends after 1400 ms.
     */
    public void roatAnmiConnect() {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_connect_getting_data, "rotation", 0, 360);
        objectAnimator.setDuration(700);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(1);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.start();
    }

    // 9: 偏低, 10: 正常, 11: 偏高
    private int getBloodPressureStatus(int systolic, int diastolic) {
        // A reading is low if either value is low, normal only when both are below their upper
        // limits, and high otherwise: 88/70 gives 9, 120/80 gives 10, and 130/85 gives 11 because
        // a diastolic of 85 is not below 85.
        if (systolic < 90 || diastolic < 60) {
            return 9;
        } else if (systolic < 135 && diastolic < 85) {
            return 10;
        } else {
            return 11;
        }
    }

}
