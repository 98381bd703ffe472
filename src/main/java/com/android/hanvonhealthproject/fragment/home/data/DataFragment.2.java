package com.android.hanvonhealthproject.fragment.home.data;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAGradientColor;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadDataBaseBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostLevelDataBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.share.ShareHealthActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit_measure_info)
    TextView tvEditMeasureInfo;
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    private String mUserType = "";
    private int mPosition = 0;
    private int mSelectPosition = 0;
    private float mSlidePosition = 1;
    //分别是小时、天、周、月所对应的time值
    public long mHourTime = 0;
    public long mDayTime = 0;
    public long mWeekTime = 0;
    public long mMonthTime = 0;
    //分别是小时、天、周、月上一次选择的值
    public long mHourTime0 = 0;
    public long mDayTime0 = 0;
    public long mWeekTime0 = 0;
    public long mMonthTime0 = 0;
    private int mHour = 0;
    public String mMeasuredTime = "";//触摸到的数值时间
    public String mDimension = "hour";//维度
    private String mInfoTime = "";//用于存储上一次重新选择的时间
    private String mBloodOrPulseType = "1";
    private String mTime = "";
    private boolean mIsCalendarSelect = false;
    private String mSelectDayStartTime = "";
    private String mSelectDayEndTime = "";
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";
    private String mSelectMonthStartTime = "";
    private String mSelectMonthEndTime = "";
    private String mSelectDayTime = "";
    private String mSelectWeekTime = "";
    private String mSelectMonthTime = "";
    private boolean isSelectLine;
    private String mLevelBeginTime;
    private String mLevelEndTime;
    private ActivityResultLauncher<Intent> mLauncher;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private double mDensity;
    private String bigmTime;
    private boolean isDrawEmpty;
    public List<HourBloodLineBean> firstHourmHourList;
    Handler myHanlder = new Handler();
    boolean isUploadingA;
    float ttrHigh = 130;
    float ttrLOW = 85;

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        Log.d("initUITIME11", System.currentTimeMillis() + "");
        List<PostBluetoothUploadDataBaseBean> uploadhexAlist = LitePal.where("commandFlag = ? and devsn = ?", "81", PrefsHelper.getDeviceSn()).find(PostBluetoothUploadDataBaseBean.class);
        // Stored records with commandFlag "81" for the current device are passed to uploadA unless
        // an upload is already flagged as running.
        if (!isUploadingA) {
            uploadA(uploadhexAlist);
        }
        // This fragment must be hosted by MainInfoActivity, or the cast throws. The 130/85
        // defaults stay unless the bean carries a high threshold, and then both high and low are
        // parsed from it.
        MainInfoActivity activity = (MainInfoActivity) getActivity();
        if (activity.mBean.getTtrHigh() != null) {
            ttrHigh = Float.parseFloat(activity.mBean.getTtrHigh());
            ttrLOW = Float.parseFloat(activity.mBean.getTtrLow());
        }
        Log.i("ttrHighAndLow", ttrHigh + ";" + ttrLOW);

        mUserType = getActivity().getIntent().getStringExtra("type");
        mTime = getActivity().getIntent().getStringExtra("time");
        bigmTime = getActivity().getIntent().getStringExtra("time");
        String titleName = getActivity().getIntent().getStringExtra("name");
        // The -1 values mean "no scroll offset recorded yet"; the scroll listener only fills each
        // "All" position while it is still -1, so they must be reset on every initUI.
        Constants.mHourWebPosition = -1;
        Constants.mDayWebPosition = -1;
        Constants.mWeekWebPosition = -1;
        Constants.mMonthWebPosition = -1;

        Constants.mHourAllWebPosition = -1;
        Constants.mDayAllWebPosition = -1;
        Constants.mWeekAllWebPosition = -1;
        Constants.mMonthAllWebPosition = -1;
        // Dashes become slashes so every later substring and DataUtils parse sees one separator
        // style, e.g. "2024-03-05 09:00" becomes "2024/03/05 09:00".
        if (mTime.contains("-")) {
            mTime = mTime.replace("-", "/");
        }
        Constants.mHourSelectTime = mTime;
        Constants.mDaySelectTime = mTime;
        Constants.mWeekSelectTime = mTime;
        Constants.mMonthSelectTime = mTime;
        Log.i("mTime_0", mTime);
        // Needs mTime as "yyyy/MM/dd HH…" with at least 13 characters, since the hour digits are
        // read from index 11 to 13; the +1 makes hour 09 give mHour 10.
        mHour = Integer.parseInt(mTime.substring(11, 13)) + 1;


        //初始化小时趋势图
        Log.i("mTime_1", mTime);
        mHourTime = DataUtils.getStringToDateMinuteEnd(mTime);
        Log.i("tv_hour0", mHourTime + "");
        // All four dimensions start at the same end instant, and the "0" copies keep that first
        // pick so a later reselect can be compared against it.
        mDayTime = mHourTime;
        mWeekTime = mHourTime;
        mMonthTime = mHourTime;

        mHourTime0 = mHourTime;
        Log.i("tv_hour0", mHourTime + "");
        mDayTime0 = mHourTime;
        mWeekTime0 = mHourTime;
        mMonthTime0 = mHourTime;
        mInfoTime = mTime;


        if (mUserType.equals("1")) {
            tvEditMeasureInfo.setText("用户1资料修改");
            if (TextUtils.isEmpty(titleName)) {
                tvTitle.setText("用户1");
            } else {
                if (titleName.equals("用户1")) {
                    tvTitle.setText(titleName);
                } else {
                    tvTitle.setText(titleName + "(用户1)");
                }
            }
        } else {
            tvEditMeasureInfo.setText("用户2资料修改");
            if (TextUtils.isEmpty(titleName)) {
                tvTitle.setText("用户2");
            } else {
                if (titleName.equals("用户2")) {
                    tvTitle.setText(titleName);
                } else {
                    tvTitle.setText(titleName + "(用户2)");
                }
            }
        }
        tvChange.setText("血压&脉搏数据");
        llLevel.setVisibility(View.GONE);

        Log.d("llLevelGONE", "17");

        Log.d("initUITIME22", System.currentTimeMillis() + "");

        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Chart heights scale with screen height against a 2186 px reference, rounded to two
        // decimals. A 1093 px screen gives 0.50, so the main chart is 400 px and the level chart
        // 300 px.
        double pp = dm.heightPixels / 2186.0;
        DecimalFormat df = new DecimalFormat("0.00");
        mDensity = Double.parseDouble(df.format(pp));
        ViewGroup.LayoutParams layoutParams = lineChartView.getLayoutParams();
        layoutParams.height = (int) (mDensity * 800);
        Log.i("lineChartView", "layoutParams.width=" + dm.widthPixels);
        lineChartView.setLayoutParams(layoutParams);


        layoutParams = lineBloodLevelChartView.getLayoutParams();
        layoutParams.height = (int) (mDensity * 600);
        lineBloodLevelChartView.setLayoutParams(layoutParams);

        // Registers this fragment as the chart's callback before any data is drawn, so chart
        // events reach it from the first render.
        lineChartView.callBack = this;
        lineChartView.setVerticalScrollBarEnabled(false);
        lineChartView.setOnTouchListener(new View.OnTouchListener() {

            private float posX;
            private float posY;
            private float curPosX;
            private float curPosY;

            // Always returns false so the WebView chart still gets every event for its own
            // scrolling. A vertical drag of more than 35 px on release stops the parent from
            // taking over the gesture.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        posX = event.getX();
                        posY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        curPosX = event.getX();
                        curPosY = event.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        // Only the Y delta between DOWN and the last MOVE is compared. A tap
                        // without MOVE keeps the values from an earlier gesture.
                        if (curPosY - posY > 0 && (Math.abs(curPosY - posY) > 35)) {
                            Log.v(TAG, "向右滑动");
                            ((WebView) v).requestDisallowInterceptTouchEvent(true);
                        } else if (curPosY - posY < 0 && (Math.abs(curPosY - posY) > 35)) {
                            Log.v(TAG, "向左滑动");
                            ((WebView) v).requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
        Log.d("initUITIME33", System.currentTimeMillis() + "");
        lineChartView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollX是当前这次滑动结束后的最终偏移量；oldscrollX 是上一次结束后的偏移量
                Log.i("开始存储滑动变化参数", "mPosition=" + mPosition + " ;scrollX=" + scrollX + " ;oldScrollX=" + oldScrollX);
                Log.i("开始存储滑动变化参数", "mPosition=" + mPosition + " ;scrollY=" + scrollY + " ;oldScrollY=" + oldScrollY);

                // mPosition picks the dimension (0 hour, 1 day, 2 week, 3 month). The current
                // offset is always overwritten, but the "All" offset keeps only the first scrollX
                // seen after the reset to -1.
                if (mPosition == 0) {
                    Constants.mHourWebPosition = scrollX;
                    if (Constants.mHourAllWebPosition == -1) {
                        Constants.mHourAllWebPosition = scrollX;
                    }
                    Log.i("存储总Position_isDrawEmpty", "Constants.mDayAllWebPosition=" + scrollX + " ;isDrawEmpty" + isDrawEmpty);

                    // In hour mode, a pending empty draw also lets the first offset fill the day
                    // "All" slot once, and then clears the flag so this happens only one time.
                    if (Constants.mDayAllWebPosition == -1 && isDrawEmpty) {
                        isDrawEmpty = false;
                        Log.i("存储总Position_isDrawEmpty", "Constants.mDayAllWebPosition=" + scrollX);
                        Constants.mDayAllWebPosition = scrollX;

                    }
                } else if (mPosition == 1) {
                    Constants.mDayWebPosition = scrollX;
                    Log.i("存储滑动到Position", "Constants.mDayWebPosition=" + Constants.mDayWebPosition);

                    if (Constants.mDayAllWebPosition == -1) {
                        Log.i("存储总Position", "Constants.mDayAllWebPosition=" + scrollX);
                        Constants.mDayAllWebPosition = scrollX;
                    }
                } else if (mPosition == 2) {
                    Constants.mWeekWebPosition = scrollX;
                    if (Constants.mWeekAllWebPosition == -1) {
                        Constants.mWeekAllWebPosition = scrollX;
                    }
                } else if (mPosition == 3) {
                    Constants.mMonthWebPosition = scrollX;
                    if (Constants.mMonthAllWebPosition == -1) {
                        Constants.mMonthAllWebPosition = scrollX;
                    }
                }

            }
        });
        // Sharing opens only when both storage permissions are granted. An empty result map, which
        // comes back when the request is cancelled, does nothing.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                if (result.size() > 0) {
                    if (result.get(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //去分享
                        Intent intent = new Intent(mContext, ShareHealthActivity.class);
                        intent.putExtra("userType", mUserType);
                        intent.putExtra("name", tvTitle.getText().toString());
                        startActivity(intent);


                    } else {
                        showToast("请设置权限");
                        PermissionCompat.getInstance().goPermissionSet(mContext);
                    }
                }
            }
        });
        // Result code 1 only renames the title; code 2 is a calendar pick that switches dimension
        // by "position" (0 hour, 1 day, 2 week, 3 month) and reloads the data. Any result with no
        // data Intent is ignored.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    isSelectLine = false;
                    String title = result.getData().getStringExtra("title");
                    String time = result.getData().getStringExtra("time");
                    int position = result.getData().getIntExtra("position", 0);

                    if (result.getResultCode() == 1) {
                        // Same title rule as initUI: an empty name shows the user label, and any
                        // other name gets the label added unless it already equals it.
                        if (mUserType.equals("1")) {
                            if (TextUtils.isEmpty(title)) {
                                tvTitle.setText("用户1");
                            } else {
                                if (title.equals("用户1")) {
                                    tvTitle.setText(title);
                                } else {
                                    tvTitle.setText(title + "(用户1)");
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(title)) {
                                tvTitle.setText("用户2");
                            } else {
                                if (title.equals("用户2")) {
                                    tvTitle.setText(title);
                                } else {
                                    tvTitle.setText(title + "(用户2)");
                                }
                            }
                        }
                    } else if (result.getResultCode() == 2) {
                        mIsCalendarSelect = true;
                        mMeasuredTime = time;
                        mSelectPosition = 0;
                        if (position == 1) {
                            mSelectDayTime = time;
                            mSelectDayStartTime = time;
                            mSelectDayEndTime = time;
                            tvTime.setText(mSelectDayStartTime);
                            Log.d("tvBloodLevelTimeaaa",mSelectDayStartTime+"");
                            tvBloodLevelTime.setText(mSelectDayStartTime);
                            long stringToDate = DataUtils.getStringToDateDayEnd(time);
                            long currentTimeMillis = System.currentTimeMillis();
                            // The day window may reach at most 15 days past the picked day and
                            // never past now. It spans 30 days back from that end.
                            long l = stringToDate + 1296000000;
                            if (currentTimeMillis > l) {
                                //当前时间大于最大值
                                mDayTime = l;
                            } else {
                                mDayTime = currentTimeMillis;
                            }
                            long startDayTime3 = mDayTime - 2592000000L;
                            // Whole days from the window start to the picked day, turned into a
                            // 0..1 scroll fraction over 29 steps. If the pick is 10 days ago, day0
                            // is about 20 and the slide is 20/29, about 0.69. When the window end
                            // is capped, one day is taken off.
                            long day0 = (stringToDate - startDayTime3) / 86400000;
                            if (currentTimeMillis > l) {
                                //当前时间大于最大值
                                day0 = day0 - 1;
                            }
                            mSlidePosition = (float) (day0 / 29.0);
                            if (mBloodOrPulseType.equals("1")) {
                                llLevel.setVisibility(View.VISIBLE);
                            } else {
                                llLevel.setVisibility(View.GONE);
                                Log.d("llLevelGONE", "18");
                            }
                            ivTime.setVisibility(View.VISIBLE);
                            tvHour.setBackground(null);
                            tvHour.setTextColor(Color.parseColor("#999999"));
                            tvDay.setBackgroundResource(R.drawable.bg_oval_white);
                            tvDay.setTextColor(Color.parseColor("#0EB0C9"));
                            tvWeek.setBackground(null);
                            tvWeek.setTextColor(Color.parseColor("#999999"));
                            tvMonth.setBackground(null);
                            tvMonth.setTextColor(Color.parseColor("#999999"));
                            mPosition = 1;
                            mDimension = "day";
                            PostBloodLineBean bean = new PostBloodLineBean();
                            bean.setDevSn(PrefsHelper.getDeviceSn());
                            bean.setDevMeasurer(mUserType);
                            bean.setDimension("day");
                            // mDayTime is never 0 here because it was just set from the clock or
                            // the cap, so the explicit date range is always sent.
                            if (mDayTime == 0) {
                                bean.setIsDefault("1");
                            } else {
                                bean.setIsDefault("0");

                                bean.setBeginDate(DataUtils.getDateToStringDayEnd(startDayTime3));
                                bean.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                            }
                            RequestBody lineBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                            mPresenter.trendDataList(lineBody, 1);
                        } else if (position == 0) {
                            //小时明细的下拉选择，不需要点击后滑动到指定位置
                            mSelectDayTime = time;
                            mSelectDayStartTime = time;
                            mSelectDayEndTime = time;
                            tvHour.setBackgroundResource(R.drawable.bg_oval_white);
                            tvHour.setTextColor(Color.parseColor("#0EB0C9"));
                            tvDay.setBackground(null);
                            tvDay.setTextColor(Color.parseColor("#999999"));
                            tvWeek.setBackground(null);
                            tvWeek.setTextColor(Color.parseColor("#999999"));
                            tvMonth.setBackground(null);
                            tvMonth.setTextColor(Color.parseColor("#999999"));
                            mPosition = 0;
                            mDimension = "hour";
                            mPresenter.deviceDataList(setBean(time));

                        } else if (position == 2) {
                            mSelectWeekTime = time;
                            long stringToDate = DataUtils.getStringToDateDayEnd(time);
                            long currentTimeMillis = System.currentTimeMillis();
                            int dayofWeek = DataUtils.getDayofWeek(time);
                            // Here day value 1 closes the week and 2 opens it. Each branch moves
                            // back to the opening day and forward to the closing day in whole
                            // days; value 4 gives start minus 2 days and end plus 4 days.
                            if (dayofWeek == 1) {
                                mSelectWeekEndTime = time;
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(stringToDate - 518400000);
                            } else if (dayofWeek == 2) {
                                mSelectWeekStartTime = time;
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(stringToDate + 518400000);
                            } else if (dayofWeek == 3) {
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(stringToDate - 86400000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(stringToDate + 432000000);
                            } else if (dayofWeek == 4) {
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(stringToDate - 172800000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(stringToDate + 345600000);
                            } else if (dayofWeek == 5) {
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(stringToDate - 259200000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(stringToDate + 259200000);
                            } else if (dayofWeek == 6) {
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(stringToDate - 345600000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(stringToDate + 172800000);
                            } else if (dayofWeek == 7) {
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(stringToDate - 432000000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(stringToDate + 86400000);
                            }
                            tvTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                            tvBloodLevelTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);

                            // The week window may end at most 70 days after the picked day, and
                            // never later than now.
                            long l = stringToDate + 6048000000L;
                            if (currentTimeMillis > l) {
                                //当前时间大于最大值
                                mWeekTime = l;
                            } else {
                                mWeekTime = currentTimeMillis;
                            }

                            long startDayTime = 0;
                            int weekOfDay = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));

                            // startDayTime first moves forward to the closing day of mWeekTime's
                            // week (value 1 stays put, value 2 adds 6 days). Subtracting 139 days
                            // then gives a 140-day, 20-week window.
                            if (weekOfDay == 1) {
                                startDayTime = mWeekTime;
                            } else if (weekOfDay == 2) {
                                startDayTime = mWeekTime + 518400000;
                            } else if (weekOfDay == 3) {
                                startDayTime = mWeekTime + 432000000;
                            } else if (weekOfDay == 4) {
                                startDayTime = mWeekTime + 345600000;
                            } else if (weekOfDay == 5) {
                                startDayTime = mWeekTime + 259200000;
                            } else if (weekOfDay == 6) {
                                startDayTime = mWeekTime + 172800000;
                            } else if (weekOfDay == 7) {
                                startDayTime = mWeekTime + 86400000;
                            }

                            startDayTime = startDayTime - 12009600000L;

                            // Days from the window start to the picked week's first day, plus one.
                            // Integer division by 7 gives the week index, and /19 maps it to 0..1;
                            // day0 = 71 gives week 10 and about 0.53.
                            long day0 = (DataUtils.getStringToDateDayEnd(mSelectWeekStartTime) - startDayTime) / 86400000 + 1;
                            //一周有7天，那么20周就有140天
                            mSlidePosition = (float) ((day0 / 7) / 19.0);
                            if (mBloodOrPulseType.equals("1")) {
                                llLevel.setVisibility(View.VISIBLE);
                            } else {
                                llLevel.setVisibility(View.GONE);
                                Log.d("llLevelGONE", "19");
                            }
                            ivTime.setVisibility(View.VISIBLE);
                            tvHour.setBackground(null);
                            tvHour.setTextColor(Color.parseColor("#999999"));
                            tvDay.setBackground(null);
                            tvDay.setTextColor(Color.parseColor("#999999"));
                            tvWeek.setBackgroundResource(R.drawable.bg_oval_white);
                            tvWeek.setTextColor(Color.parseColor("#0EB0C9"));
                            tvMonth.setBackground(null);
                            tvMonth.setTextColor(Color.parseColor("#999999"));
                            mPosition = 2;
                            mDimension = "week";

                            PostBloodLineBean bean = new PostBloodLineBean();
                            bean.setDevSn(PrefsHelper.getDeviceSn());
                            bean.setDevMeasurer(mUserType);
                            bean.setDimension("week");
                            if (mWeekTime == 0) {
                                bean.setIsDefault("1");
                            } else {


                                bean.setBeginDate(DataUtils.getDateToStringDayEnd(startDayTime));
                                bean.setEndDate(DataUtils.getDateToStringDayEnd(mWeekTime));
                                bean.setIsDefault("0");
                            }
                            RequestBody lineBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                            mPresenter.trendDataList(lineBody, 2);
                        } else if (position == 3) {
                            mSelectMonthTime = time;
                            Log.i("mSelectMonthTime0", mSelectMonthTime + "");
                            long stringToDate = DataUtils.getStringToDateMonthEnd(time);
                            long currentTimeMillis = System.currentTimeMillis();
                            //为获取想选月份的开始时间和结束时间做准备
                            int monthOfDay = DataUtils.getMonthOfDay(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7)));
                            monthOfDay = monthOfDay - 1;
                            mSelectMonthStartTime = time + "/01";
                            mSelectMonthEndTime = DataUtils.getDateToStringDayEnd((monthOfDay) * 86400000L + stringToDate);
                            tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                            tvBloodLevelTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                            // The month window may end at most 150 days past the picked month.
                            // When that cap applies, the slide fraction is fixed at 0.554.
                            long l = stringToDate + 12960000000L;
                            if (currentTimeMillis > l) {
                                //当前时间大于最大值
                                mMonthTime = l;

                                mSlidePosition = 0.554f;
                            } else {
                                mMonthTime = currentTimeMillis;
                                // 获取当前年和月
                                String monthsTime = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? YearMonth.now() : null).toString();
                                System.out.println("当前年月 (yyyy/MM): " + monthsTime);
                                long day = (DataUtils.getStringToDateMonthEnd2(monthsTime) - stringToDate);
                                if (day == 0) {
                                    mSlidePosition = 1.0f;
                                } else {
                                    long day2 = (day / 86400000);
                                    mSlidePosition = (float) (1 - (day2 / 270.0));
                                }

                            }

                            if (mBloodOrPulseType.equals("1")) {
                                llLevel.setVisibility(View.VISIBLE);
                            } else {
                                llLevel.setVisibility(View.GONE);
                                Log.d("llLevelGONE", "20");
                            }
                            ivTime.setVisibility(View.VISIBLE);
                            tvHour.setBackground(null);
                            tvHour.setTextColor(Color.parseColor("#999999"));
                            tvDay.setBackground(null);
                            tvDay.setTextColor(Color.parseColor("#999999"));
                            tvWeek.setBackground(null);
                            tvWeek.setTextColor(Color.parseColor("#999999"));
                            tvMonth.setBackgroundResource(R.drawable.bg_oval_white);
                            tvMonth.setTextColor(Color.parseColor("#0EB0C9"));
                            mPosition = 3;
                            mDimension = "month";

                            PostBloodLineBean bean = new PostBloodLineBean();
                            bean.setDevSn(PrefsHelper.getDeviceSn());
                            bean.setDevMeasurer(mUserType);
                            bean.setDimension("month");
                            if (mMonthTime == 0) {
                                bean.setIsDefault("1");
                            } else {
                                bean.setIsDefault("0");

                                // Month requests cover 300 days ending at mMonthTime.
                                bean.setBeginDate(DataUtils.getDateToStringDayEnd(mMonthTime - 25920000000L));
                                bean.setEndDate(DataUtils.getDateToStringDayEnd(mMonthTime));
                            }
                            RequestBody lineBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                            mPresenter.trendDataList(lineBody, 3);
                        }
                        // The level request reuses the range just chosen. Day mode uses the picked
                        // day as both ends. Hour mode keeps whatever range was set before.
                        if (mPosition == 1) {
                            mLevelBeginTime = time;
                            mLevelEndTime = time;
                        }
                        if (mPosition == 2) {
                            mLevelBeginTime = mSelectWeekStartTime;
                            mLevelEndTime = mSelectWeekEndTime;
                        }
                        if (mPosition == 3) {
                            mLevelBeginTime = mSelectMonthStartTime;
                            mLevelEndTime = mSelectMonthEndTime;
                        }
                        PostLevelDataBean bean = new PostLevelDataBean();
                        bean.setDevSn(PrefsHelper.getDeviceSn());
                        bean.setDevMeasurer(mUserType);
                        bean.setBeginDate(mLevelBeginTime);
                        bean.setEndDate(mLevelEndTime);
                        RequestBody levelBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.levelData(levelBody);
                    }
                }
            }
        });
        Log.d("initUITIME44", System.currentTimeMillis() + "");
        rlTrendLevel.setVisibility(View.GONE);
        tvMeasureNum.setVisibility(View.INVISIBLE);
        // A preloaded hour list is drawn straight away. Otherwise, after one second, a request
        // goes out for the 3 days of hourly data ending at mHourTime.
        if (firstHourmHourList != null && firstHourmHourList.size() > 0) {
            deviceHourTrendDatas(firstHourmHourList);
        } else {

            myHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PostHourBloodLineBean bean = new PostHourBloodLineBean();
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setDevMeasurer(mUserType);
                    bean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime - 259200000L));
                    bean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime));

                    Log.i("mengl-time", bean.getBeginDate() + ";" + bean.getEndDate());
                    RequestBody lineBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.deviceHourTrendDatas(lineBody);
                }
            }, 1000);

        }
        Log.d("initUITIME55", System.currentTimeMillis() + "");
        // The gradient object built here is not stored or applied to a chart.
        AAGradientColor.linearGradient(
                AALinearGradientDirection.ToBottom,
                "rgba(210,247,218,1)",
                "rgba(255,255,255,0.1)"
        );

    }


}
