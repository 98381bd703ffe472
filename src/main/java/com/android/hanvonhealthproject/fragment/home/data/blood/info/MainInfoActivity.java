/*
 * Shows one measurer's blood data behind a three-tab bottom bar and requests the data those tabs
 * draw from. initView reads the intent extras, builds the three fragments, and sends an hour-trend
 * request plus day, week and month trend requests through the presenter. The presenter answers
 * through the DataContract.View callbacks, which copy the hour and trend lists into fields of the
 * DataFragment instance. The radio group drives switchFragment, which keeps every added fragment
 * alive and only hides and shows it. A static helper downloads and installs an app update and
 * reports progress on the EventBus, and a location routine resolves an address into the stored
 * city.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.GPS;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.OverviewDataBean;
import com.android.hanvonhealthproject.bean.PageWithEventBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.bean.event.UpdateProgress;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostMeasureUserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.DataContract;
import com.android.hanvonhealthproject.fragment.home.data.DataFragment;
import com.android.hanvonhealthproject.fragment.home.data.DataModel;
import com.android.hanvonhealthproject.fragment.home.data.DataPresenter;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreFragment;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoFragment;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.GetAddressUtil;
import com.android.hanvonhealthproject.utils.GpsUtil;
import com.example.xu_mvp_library.utils.Loading;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.ToolsUtil;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.AppUpdateCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the DataContract.View for its presenter: requests sent through mPresenter come back
 * through the overridden callbacks below, and most of those ignore their results.
 */
public class MainInfoActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View {


    /**
     * Starts as the bean passed in the intent and is replaced by the server's copy when
     * measurerInfo answers.
     */
    public MeasureUserInfoBean mBean;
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
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_edit_exit)
    TextView tv_edit_exit;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tab_bottom_error_time_tip)
    public ImageView tab_bottom_error_time_tip;
    @BindView(R.id.referse)
    TextView referse;

    /**
     * Order matters: index 0 is BloodMoreFragment, 1 is DataFragment and 2 is
     * MeasureUserInfoFragment, matching the position values set in MyOnCheckedChangeListener.
     */
    private ArrayList<BaseFragment> fragments;
    private int position = 0;
    /**
     * The fragment currently shown. It is null until the first switch, so the first transaction
     * hides nothing.
     */
    private Fragment tempFragment;
    /**
     * Measurer type from the intent, expected as "1", "2" or "3". It picks the label in tv_type
     * and is sent as devMeasurer in every data request.
     */
    private String mUserType;
    /**
     * Read from the intent, with 2 as the default when the extra is absent.
     */
    public int userCount;
    public BloodMoreFragment bloodMoreFragment;
    public DataFragment dataFragmet;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private long mFirstTime = 0;

    /**
     * Written from a background thread by the address lookups below, then stored as the city.
     */
    private String mAddress;
    private LocationManager mLocationManager;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there.
     * It is used for the delayed refresh and cleared in onDestroy.
     */
    Handler hanlder =new Handler();

    /**
     * Registered only in location(), when no last known fix exists. The address lookup for each
     * fix runs on a new thread rather than on the thread that delivers the callback.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.d("Location", "onLocationChanged" + location.getLatitude() + "=========" + location.getLongitude() + "========" + location.getProvider());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GPS lat = GpsUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());
                    // If the converted point lies inside latitude 4 to 53 and longitude 73 to 135,
                    // its coordinates are used for the lookup; otherwise the raw fix is used. For
                    // example, a converted point at latitude 30, longitude 120 passes all four
                    // bounds.
                    if (lat.getLat() > 4D
                            && lat.getLat() < 53.0D
                            && lat.getLon() > 73.0D
                            && lat.getLon() < 135.0D) {
                        mAddress = GetAddressUtil.getAddress(lat.getLon(), lat.getLat(), MainInfoActivity.this);
                        Log.d("Location", "地址信息--->" + mAddress);
                    } else {
                        mAddress = GetAddressUtil.getAddress(location.getLongitude(), location.getLatitude(), MainInfoActivity.this);
                        Log.d("Location", "地址信息--->" + mAddress);
                    }
                    // Stores whatever the lookup returned, which is also what mAddress now holds.
                    PrefsHelper.setCity(mAddress);
                }
            }).start();

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("Location", "onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d("Location", "onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d("Location", "onProviderDisabled");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Constants.point=new Point();
        String title = getIntent().getStringExtra("name");
        // Read before initFragment, which sends it as devMeasurer in the data requests.
        mUserType = getIntent().getStringExtra("type");
        userCount = getIntent().getIntExtra("userCount", 2);
        //初始化fragment
        initFragment();
        Log.i("baiping1","initFragment");
        // The listener is set before the check, so checking rb_measure runs it once and shows the
        // first fragment. initFragment must run first because the listener indexes the fragments
        // list.
        rgMain.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        rgMain.check(R.id.rb_measure);

        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A type other than "1" to "3" leaves tv_type unchanged.
        if (mUserType != null) {
            if (mUserType.equals("1")) {
                tv_type.setText("用户1");
            } else if (mUserType.equals("2")) {
                tv_type.setText("用户2");
            } else if (mUserType.equals("3")) {
                tv_type.setText("用户3");
            }
        }
        // The title is blanked when it equals the default label of the current type, the same text
        // tv_type shows; any other name is displayed.
        if (!TextUtils.isEmpty(title)) {
            if ((mUserType.equals("1") && title.equals("用户1"))
                    || (mUserType.equals("2") && title.equals("用户2"))
                    || (mUserType.equals("3") && title.equals("用户3"))) {
                tv_title.setText("");
            } else {
                tv_title.setText(title);
            }
        }

        // The exit-edit button forwards to bloodMoreFragment, which initFragment has already
        // created by the time this runs.
        tv_edit_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodMoreFragment.closeEdit();
            }
        });
        mBean = (MeasureUserInfoBean) getIntent().getSerializableExtra("bean");
        Log.i("baiping2","mBean="+mBean);
        // Without a bean the method stops here, so no measurer info is requested and the refresh
        // button gets no click listener.
        if (mBean == null) return;
        PostMeasureUserInfoBean postMeasureUserInfoBean = new PostMeasureUserInfoBean();
        postMeasureUserInfoBean.setMeasurerId(mBean.getId());
        // The post bean is serialized to JSON with Gson and sent as an application/json body; the
        // reply arrives in measurerInfo.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postMeasureUserInfoBean));
        mPresenter.measurerInfo(body);

        // Refresh switches to the third tab and switches back after 1800 ms. Returning to
        // rb_measure runs the tab listener again and shows bloodMoreFragment, while a loading
        // dialog covers the wait.
        referse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loading.startLoading(MainInfoActivity.this,"刷新数据中，请稍后...");

                rgMain.check(R.id.rb_my);

                hanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Loading.stopLoading();
                        rgMain.check(R.id.rb_measure);
                    }
                },1800L);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending refresh runnable so it cannot touch the views after the activity is
        // destroyed.
        if (hanlder != null) {
            hanlder.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Type 1 shows the top bar and hides the exit-edit button; any other value does the reverse,
     * so after a call exactly one of the two is visible.
     */
    public void visable(int type) {
        if (type == 1) {
            rl_top.setVisibility(View.VISIBLE);
            tv_edit_exit.setVisibility(View.GONE);
        } else {
            rl_top.setVisibility(View.GONE);
            tv_edit_exit.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Applies the same rule as initView: the default label for the current user type clears the
     * title, and any other title is shown. mUserType must be set before this is called.
     */
    public void setTvName(String title) {
        if ((mUserType.equals("1") && title.equals("用户1"))
                || (mUserType.equals("2") && title.equals("用户2"))
                || (mUserType.equals("3") && title.equals("用户3"))) {
            tv_title.setText("");
        } else {
            tv_title.setText(title);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Forwards the restart to bloodMoreFragment's own onRestart.
        bloodMoreFragment.onRestart();
    }

    @Override
    public void trendDataList(List<BloodLineBean> listBean, int type) {
        if (listBean != null) {
            List<BloodLineBean.TrendDataListDTO> trendData = new ArrayList<>();
            for (int i = 0; i < listBean.size(); i++) {
                trendData.addAll(listBean.get(i).getTrendDataList());
            }

            if (type == 1) {
                dataFragmet.mDayTrendDataList = trendData;
                Log.i("tvTimeSet1mDay","mDayTrendDataList");
            } else if (type == 2) {
                dataFragmet.mWeekTrendDataList = trendData;
                Log.i("tvTimeSet1mWeek","mWeekTrendDataList");
            } else if (type == 3) {
                dataFragmet.mMonthTrendDataList = trendData;
                Log.i("tvTimeSet1mmONTH","mMonthTrendDataList");
            }
        }
    }

    /**
     * The callbacks from here on with empty bodies discard their results. This screen keeps only
     * trend lists, hour trends and measurer info.
     */
    @Override
    public void trendDataStatus(TrendDataStatusBean data) {

    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> beanList) {

    }

    @Override
    public void overviewData(OverviewDataBean data) {

    }

    @Override
    public void timePeriodData(TimePeriodDataBean materials) {

    }


    @Override
    public void deviceHourTrendDatas(List<HourBloodLineBean> hourList) {
        // Replaces DataFragment's hour list with the three-day hour trend requested first in
        // initFragment.
        dataFragmet.firstHourmHourList = hourList;
        Log.i("tv_hour3",""+dataFragmet.firstHourmHourList.size());
    }

    @Override
    public void levelData(List<LevelDataBean> levelDataBeans) {

    }

    @Override
    public void levelDataTime(List<LevelDataBean> levelDataBeans) {


    }

    @Override
    public void measureList(List<MeasureUserInfoBean> measureUserInfoBeans) {

    }

    @Override
    public void levelDataWeek(List<LevelDataBean> levelDataBeans) {

    }

    @Override
    public void getReportText(ReportTextBean body, int selectType) {


    }

    @Override
    public void getReportTextMonth(ReportTextBean body, int selectType) {


    }

    @Override
    public void reportDistribute(List<LevelDataBean> data) {

    }

    @Override
    public void knowHtmlUrl(String url) {

    }

    @Override
    public void page(PageWithEventBean data) {

    }

    @Override
    public void measurerInfo(MeasureUserInfoBean bean) {
        mBean = bean;
    }


    @Override
    public Context getContext() {
        // Returns the activity itself as the context the presenter works with.
        return this;
    }

    @Override
    public void getError(String circulateCode, int selectType) {


    }

    @Override
    public void bluetoothUploadDatas(String body) {

    }


    /**
     * A fragment is added once and after that only hidden and shown, so each keeps its state
     * between tab switches, and re-selecting the current fragment does nothing. For example, the
     * first move from index 0 to 2 hides bloodMoreFragment and adds the third fragment; going back
     * hides the third and shows bloodMoreFragment again.
     */
    private void switchFragment(Fragment currentFragment) {
        if (currentFragment == tempFragment) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!currentFragment.isAdded()) {
            if (tempFragment != null) {
                ft.hide(tempFragment);
            }
            ft.add(R.id.fragment, currentFragment);
        } else {
            if (tempFragment != null) {
                ft.hide(tempFragment);
            }
            ft.show(currentFragment);
        }
        ft.commit();
        // Recorded after the commit so the next call knows which fragment to hide.
        tempFragment = currentFragment;
    }

    /**
     * Builds the three tab fragments and sends every data request this screen needs. All of them
     * are anchored at the intent's "time" extra, which must be present.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        bloodMoreFragment = new BloodMoreFragment();
        fragments.add(bloodMoreFragment);

        dataFragmet = new DataFragment();
        fragments.add(dataFragmet);

        fragments.add(new MeasureUserInfoFragment());
        String time = getIntent().getStringExtra("time");
        // Dashes become slashes before parsing, so a dash-separated date is read the same way as a
        // slash-separated one by DataUtils.
        if (time.contains("-")) {
            time = time.replace("-", "/");
        }
        long date = DataUtils.getStringToDateMinuteEnd(time);
        Log.i("tv_hour0",""+date);
        Log.i("tv_hour0",""+date);


        PostHourBloodLineBean postHourBloodLineBean = new PostHourBloodLineBean();
        postHourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
        postHourBloodLineBean.setDevMeasurer(mUserType);
        // The hour request spans the three days before the anchor: 3 * 24 * 3600 * 1000 =
        // 259,200,000 ms is subtracted from date.
        postHourBloodLineBean.setBeginDate(DataUtils.getDateToStringHourEnd(date - 3 * 24 * 3600 * 1000L));
        postHourBloodLineBean.setEndDate(DataUtils.getDateToStringHourEnd(date));
        Log.i("mengl-time",postHourBloodLineBean.getBeginDate()+";"+postHourBloodLineBean.getEndDate());
        RequestBody body0 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postHourBloodLineBean));
        mPresenter.deviceHourTrendDatas(body0);



        PostBloodLineBean postBloodLineBeanTime = new PostBloodLineBean();
        postBloodLineBeanTime.setDevSn(PrefsHelper.getDeviceSn());
        postBloodLineBeanTime.setDevMeasurer(mUserType);
        postBloodLineBeanTime.setDimension("day");
        // When the parsed time is 0, no dates are sent and isDefault is "1". Otherwise isDefault
        // is "0" and the span covers 30 days, 2,592,000,000 ms, ending at the anchor's day.
        if (date == 0) {
            postBloodLineBeanTime.setIsDefault("1");
        } else {
            postBloodLineBeanTime.setIsDefault("0");
            postBloodLineBeanTime.setBeginDate(DataUtils.getDateToStringDayEnd(date - 30 * 24 * 3600 * 1000L));
            postBloodLineBeanTime.setEndDate(DataUtils.getDateToStringDayEnd(date));
        }
        RequestBody body3 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBeanTime));
        // Type 1 tells trendDataList to store the reply as the day list.
        mPresenter.trendDataList(body3, 1);

        // DataFragment's week and month charts draw from these too, over the spans they show:
        // 139 days of weeks and 300 days of months, ending where the day request ends.
        String[] dimensions = {"week", "month"};
        // The same post bean is reused: endDate and isDefault stay from the day request, and only
        // dimension and beginDate change. 139 days is 12,009,600,000 ms.
        long[] spans = {139 * 24 * 3600 * 1000L, 25920000000L};
        for (int i = 0; i < dimensions.length; i++) {
            postBloodLineBeanTime.setDimension(dimensions[i]);
            if (date != 0) {
                postBloodLineBeanTime.setBeginDate(DataUtils.getDateToStringDayEnd(date - spans[i]));
            }
            // Each body is serialized before the next loop pass changes the bean, so the week and
            // month requests carry their own values. i + 2 gives type 2 for week and 3 for month.
            mPresenter.trendDataList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBeanTime)), i + 2);
        }


    }

    /**
     * Maps the checked radio button to an index into fragments and switches to that fragment.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_measure:
                    // A fast repeat returns before position changes and before the switch, so the
                    // shown fragment stays the same.
                    if (ToolsUtil.isFastClick()) return;
                    Log.i("info_tab_datatread", "" + System.currentTimeMillis());
                    // Records a tab-view analytics event before the switch.
                    MobclickAgent.onEvent(mContext, "info_tab_datatread");
                    position = 0;
                    setBar(true);
                    break;
                case R.id.rb_health:
                    Log.i("info_tab_datalist", "" + System.currentTimeMillis());
                    MobclickAgent.onEvent(mContext, "info_tab_datalist");
                    position = 1;
                    setBar(true);
                    break;
                case R.id.rb_my:
                    position = 2;
                    setBar(true);
                    break;
                // Any other id keeps the previous position, so switchFragment receives the
                // fragment already shown and returns at once.
                default:
                    break;
            }

            Fragment to = fragments.get(position);
            switchFragment(to);
        }
    }


    /**
     * Requires GPS to be enabled and one of the two location permissions; without the permissions
     * it returns silently. A last known fix is resolved at once. Otherwise updates are requested
     * from the best provider every 60 s with no minimum distance, and locationListener handles
     * them.
     */
    private void location() {
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showToast("请开启GPS");
        } else {
            String locationProvider = mLocationManager.getBestProvider(getCriteria(), true);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = mLocationManager.getLastKnownLocation(locationProvider);
            if (location == null) {
                mLocationManager.requestLocationUpdates(locationProvider, 60 * 1000, 0, locationListener);
            } else {
                Log.d("Location", "locationManager" + location.getLatitude() + "=========" + location.getLongitude() + "========" + location.getProvider());
                //已有位置时，在后台线程解析地址
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The same bounds check as in locationListener decides between converted
                        // and raw coordinates.
                        GPS lat = GpsUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());
                        if (lat.getLat() > 4D
                                && lat.getLat() < 53.0D
                                && lat.getLon() > 73.0D
                                && lat.getLon() < 135.0D) {
                            mAddress = GetAddressUtil.getAddress(lat.getLon(), lat.getLat(), MainInfoActivity.this);
                            Log.d("Location", "地址信息1--->" + mAddress);
                        } else {
                            mAddress = GetAddressUtil.getAddress(location.getLongitude(), location.getLatitude(), MainInfoActivity.this);
                            Log.d("Location", "地址信息2--->" + mAddress);
                        }
                        PrefsHelper.setCity(mAddress);
                    }
                }).start();
            }
        }

    }

    // 使用低功耗模式获取定位，地址精度要求为1
    private Criteria getCriteria() {
        // location() passes these to getBestProvider to choose the provider it reads from.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * Static, and needs only a context and the update info. Progress is posted as UpdateProgress
     * status "1" with bytes done and total, completion as "2" and failure as "3" with zeroed
     * counts, so subscribers tell the stages apart by status.
     */
    public static void update(Context context, AppUpdateInfoBean result) {
        UpdateConfig config = new UpdateConfig();
        config.setUrl(result.getFileUrl());
        config.setInstallApk(true);
        AppUpdater updater = new AppUpdater(context, config);
        updater.setUpdateCallback(new AppUpdateCallback() {
            @Override
            public void onProgress(long progress, long total, boolean isChanged) {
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

        updater.start();
        // The toast appears as soon as start returns; the download continues in the background and
        // reports only through the callback.
        Toast.makeText(context, "后台下载中...", Toast.LENGTH_SHORT).show();


    }

}
