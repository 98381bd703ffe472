/*
 * Shows one measurer's blood pressure and pulse history in a horizontally scrollable AAChartView
 * trend chart that switches between hour, day, week and month views. Beside the chart sit a status
 * panel for the reading the user touches and a bar chart of how many readings fell into each
 * level. Loading starts in initView with a three-day hourly request, and each presenter reply then
 * requests the next dimension, so hour, day, week and month series are all cached before the user
 * switches tabs. A calendar screen returns a chosen hour, day, week or month through mLauncher;
 * the result recomputes that dimension's request window and scroll position and redraws only that
 * view. Chart touches arrive in chartViewMoveOverEventMessage, which maps the point index back to
 * a time through axis arrays rebuilt whenever series are filled; scroll offsets and selected times
 * live in static Constants fields, which initView resets.
 */
package com.android.hanvonhealthproject.fragment.home.data;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAGradientColor;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.XPlotLinesBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import butterknife.OnClick;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartEvents;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAHover;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AALabel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AALabels;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStates;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAColor;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.OverviewDataBean;
import com.android.hanvonhealthproject.bean.PageWithEventBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBigBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostLevelDataBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.fragment.home.data.big.BigDataActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarActivity;
import com.android.hanvonhealthproject.fragment.home.data.share.ShareHealthActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the presenter's view callbacks and the chart view's load and move-over callbacks.
 * Every presenter reply comes back through one of the overridden methods below, and each of them
 * reads and writes the shared fields declared here, so the order in which replies arrive decides
 * what the chart and panel show.
 */
public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    /**
     * ButterKnife injects the views below by resource id. initView uses them immediately, so
     * binding must already have happened when it runs.
     */
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_all_data)
    TextView tvAllData;

    /**
     * Bar chart of reading counts per blood pressure level; levelData draws it through drawChart1,
     * and its height is scaled by mDensity in initView.
     */
    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    /**
     * Container of the level bar chart; it is shown only for day, week and month views in blood
     * pressure mode, and hidden again whenever a time-period summary or a no-data reply arrives.
     */
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    /**
     * Main trend chart; initView registers its callback, touch handling and scroll listener, and
     * drawChart builds every option set it displays.
     */
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.tv_min_low_num)
    TextView tvMinLowNum;
    @BindView(R.id.tv_average_low_num)
    TextView tvAverageLowNum;
    @BindView(R.id.tv_max_low_num)
    TextView tvMaxLowNum;
    @BindView(R.id.tv_min_height_num)
    TextView tvMinHeightNum;
    @BindView(R.id.tv_average_height_num)
    TextView tvAverageHeightNum;
    @BindView(R.id.tv_max_height_num)
    TextView tvMaxHeightNum;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Pulse pressure value, systolic minus diastolic, with an up, down or normal icon from
     * setPPDDrawable.
     */
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    /**
     * Systolic and diastolic values of the panel; setHighDrawale and setLowDrawable put an icon
     * below each number.
     */
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    /**
     * Extra value labels that are shown only when the panel's status is 999 and hidden for every
     * other status.
     */
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    /**
     * Text labels laid over the chart; drawChart hides tv60 and tv90 and positions tv140, and
     * chartViewDidFinishLoad reveals tv140 after the chart has loaded.
     */
    @BindView(R.id.tv_60)
    TextView tv60;
    @BindView(R.id.tv_90)
    TextView tv90;
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    /**
     * Tab captions for the four views; the selected one gets the white oval background and the
     * #0EB0C9 text colour, the others a grey text and no background.
     */
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    /**
     * Bar that opens the calendar; chartViewDidFinishLoad makes it visible 1500 ms after the chart
     * reports it has loaded.
     */
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_expansion)
    ImageView ivExpansion;
    /**
     * Shows the level chart's total record count in full-width brackets, taken from the first
     * entry of the levelData reply.
     */
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    /**
     * Measurement count text such as "3次测量"; the status switches show it only for status 999.
     */
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.tv_edit_measure_info)
    TextView tvEditMeasureInfo;
    @BindView(R.id.ll_edit_measure_info)
    LinearLayout llEditMeasureInfo;
    @BindView(R.id.ll_know_blood)
    LinearLayout llKnowBlood;
    @BindView(R.id.tv_change)
    TextView tvChange;

    /**
     * Beans of measurer 1 and measurer 2, filled by measureList from the server's list according
     * to each entry's devMeasurer value.
     */
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;
    /**
     * Measurer id "1" or "2" from the intent extra "type"; every request sends it as devMeasurer,
     * and it chooses the title suffix and the edit-screen label.
     */
    private String mUserType = "";
    /**
     * Screen height divided by 2186 and rounded to two decimals; it scales the chart heights and
     * the overlay label margins.
     */
    private double mDensity;
    /**
     * Hourly readings from the first reply received while the hour view was showing without a
     * calendar pick; tv_hour and the hour touch handler use it so the default three days come back
     * after a calendar pick has replaced mHourList.
     */
    private List<HourBloodLineBean> firstHourmHourList = new ArrayList<>();
    /**
     * Set just before a deviceDataList request made from the status panel, so the reply opens the
     * detail screen instead of rebuilding the hour chart; deviceDataList clears it in that branch.
     */
    private boolean isToInfo;
    /**
     * Window end in milliseconds and end hour of the hour chart after a calendar hour pick;
     * getHourDatas1New and getHourLineAllDatasNew build the axis from these instead of mHourTime
     * and mHour.
     */
    private long mHourTimeNew;
    private int mHourNew;

    /**
     * Current tab: 0 hour, 1 day, 2 week, 3 month. drawChart, xPlotLines1, the axis builders and
     * the series matchers all branch on it, so it has to be set before any chart is drawn for a
     * tab.
     */
    private int mPosition = 0;
    /**
     * Chart index of the point to preselect; drawChart writes it into the chart load script, and 0
     * means no preselection.
     */
    private int mSelectPosition = 0;
    /**
     * Horizontal scroll fraction handed to AAScrollablePlotArea.scrollPositionX when the chart is
     * built; the option comment in drawChart says it must not exceed 1.
     */
    private float mSlidePosition = 1.0F;
    /**
     * Month-start positions and "N月" labels, cleared and rebuilt whenever month data is matched
     * against the month axis.
     */
    private List<XPlotLinesBean> mXPlotLinesList = new ArrayList<>();
    /**
     * End times in milliseconds of each dimension's request window; a value of 0 makes the request
     * send isDefault "1" without dates instead of an explicit range.
     */
    private long mHourTime = 0L;
    private long mDayTime = 0L;
    private long mWeekTime = 0L;
    private long mMonthTime = 0L;
    /**
     * Hour of the initial time; the hour axis builders receive mHour + 1 as the exclusive end hour
     * of the last of the four day passes.
     */
    private int mHour = 0;
    /**
     * Time text passed to BloodMoreActivity and checked by setBean and setBean2; it follows
     * whatever the panel last showed.
     */
    private String mMeasuredTime = "";
    /**
     * Dimension text sent with requests; it is always changed together with mPosition.
     */
    private String mDimension = "hour";
    /**
     * Status code of the reading shown in the panel. 0 means nothing to open, so the panel click
     * returns; 999 shows the extra value labels and opens the list screen on click.
     */
    private int mStatus = 0;
    /**
     * Time, row key and source handed to BloodInfoActivity from the panel click; mId keeps its
     * earlier value whenever a reading with status 999 is shown.
     */
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";
    /**
     * Only the value "1" enables the blood pressure drawing, the level chart and the y-axis
     * reference lines; any other value skips them.
     */
    private String mBloodOrPulseType = "1";
    /**
     * Initial time from the intent with "-" replaced by "/"; characters 11 and 12 give its hour.
     */
    private String mTime = "";
    /**
     * Index of the last move-over report; a new report with the same index is ignored.
     */
    private int mTouchPosition = 0;
    /**
     * True after a calendar pick. It stops the chained default loads, makes trendDataList draw
     * immediately and request a range summary, and fixes the scroll fraction; tab clicks and chart
     * touches set it back to false.
     */
    private boolean mIsCalendarSelect = false;
    /**
     * Start and end texts of the calendar-picked day, week and month; they bound the
     * period-summary requests and fill tvTime.
     */
    private String mSelectDayStartTime = "";
    private String mSelectDayEndTime = "";
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";
    private String mSelectMonthStartTime = "";
    private String mSelectMonthEndTime = "";
    private String mSelectDayTime = "";
    private String mSelectWeekTime = "";
    private String mSelectMonthTime = "";
    /**
     * Level-count request bounds; trendDataStatus sends them whenever the view is not the hour
     * view.
     */
    private String mLevelBeginTime;
    private String mLevelEndTime;
    /**
     * Series data cached per dimension, so tab clicks can redraw without waiting for a request.
     */
    private List<HourBloodLineBean> mHourList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();
    /**
     * Full time text for each chart index, rebuilt by the *Datas1 methods every time series data
     * is matched, so a touched index maps to the same time as the drawn chart.
     */
    private String[] mHourXDatas;//时维度横坐标
    private String[] mDayXDatas;
    private String[] mWeekXDatas;
    private String[] mMonthXDatas;
    /**
     * Unconverted intent time, kept for BigDataActivity.
     */
    private String bigmTime;
    private String mTimeNew;
    private String[] mHourXDatasNew;

    /**
     * Fill of the pulse area series: a gradient from opaque light green at the top to almost
     * transparent white at the bottom.
     */
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom, "rgba(210,247,218,1)",
            "rgba(255,255,255,0.1)");
    /**
     * Shared launcher for both the measurer edit screen and the calendar screen; the result code,
     * 1 or 2, tells the callback which one returned.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Launcher for the storage permission request started from the share dialog.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    /**
     * Time of the last accepted tap on the blood pressure knowledge button, used to drop repeated
     * taps.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Set when deviceDataList draws the empty placeholder chart; the scroll listener then stores
     * the next hour-view offset as the day total and clears it.
     */
    private boolean isDrawEmpty;


    /**
     * Reads the intent, resets the shared scroll state, sizes the charts, registers the scroll
     * listener and both result launchers, and starts the default request chain with the hourly
     * trend of the three days ending at the initial time.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // "type" and "time" are read as required strings; "name" may be missing or empty, which
        // falls back to the plain user label.
        mUserType = getIntent().getStringExtra("type");
        mTime = getIntent().getStringExtra("time");
        bigmTime = getIntent().getStringExtra("time");
        String title = getIntent().getStringExtra("name");

        // Every stored scroll offset starts at -1, the value the scroll listener and drawChart
        // read as not yet recorded, so offsets left over from an earlier visit to this screen are
        // never reused.
        Constants.mHourWebPosition = -1;
        Constants.mDayWebPosition = -1;
        Constants.mWeekWebPosition = -1;
        Constants.mMonthWebPosition = -1;
        Constants.mHourAllWebPosition = -1;
        Constants.mDayAllWebPosition = -1;
        Constants.mWeekAllWebPosition = -1;
        Constants.mMonthAllWebPosition = -1;

        // All time comparisons below use "/" as the date separator, so a dash-separated intent
        // value is normalised once here.
        if (mTime.contains("-")) {
            mTime = mTime.replace("-", "/");
        }
        // Each dimension starts with the initial time as its selection, so the series matchers can
        // find that point and the day, week and month tab clicks ask for its status.
        Constants.mHourSelectTime = mTime;
        Constants.mDaySelectTime = mTime;
        Constants.mWeekSelectTime = mTime;
        Constants.mMonthSelectTime = mTime;

        Log.i("mTime_0", "" + mTime);

        // For a time text ending " 14:20", characters 11 and 12 give 14 and mHour becomes 15.
        mHour = Integer.parseInt(mTime.substring(11, 13)) + 1;
        mHourTime = DataUtils.getStringToDateMinuteEnd(mTime);
        Log.i("tv_hour0", "" + mHourTime);

        // All four window ends start at the initial time in milliseconds; calendar picks later
        // move each one separately.
        mDayTime = mHourTime;
        mWeekTime = mHourTime;
        mMonthTime = mHourTime;
        mInfoTime = mTime;

        // Title rule: an empty name shows "用户1" or "用户2", a name equal to that label is shown as
        // it is, and any other name gets the label appended in brackets.
        if (mUserType.equals("1")) {
            tvEditMeasureInfo.setText("用户1资料修改");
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
            tvEditMeasureInfo.setText("用户2资料修改");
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

        // The level chart stays hidden while the hour view is showing.
        tvChange.setText("血压&脉搏数据");
        llLevel.setVisibility(View.GONE);

        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // For a 2400-pixel-high screen, 2400 / 2186 = 1.098, formatted as "1.10", so the trend
        // chart becomes 880 pixels high and the level chart 660.
        double densityX = (metrics.heightPixels) / 2186.0;
        DecimalFormat fnum = new DecimalFormat("0.00");
        mDensity = Double.parseDouble(fnum.format(densityX));

        //按屏幕高度调整趋势图高度
        ViewGroup.LayoutParams lineChartViewLayoutParams = lineChartView.getLayoutParams();
        lineChartViewLayoutParams.height = (int) (800 * mDensity);
        lineChartView.setLayoutParams(lineChartViewLayoutParams);

        ViewGroup.LayoutParams lineBloodChartViewLayoutParams = lineBloodLevelChartView.getLayoutParams();
        lineBloodChartViewLayoutParams.height = (int) (600 * mDensity);
        lineBloodLevelChartView.setLayoutParams(lineBloodChartViewLayoutParams);

        // Registers this activity so chartViewDidFinishLoad and chartViewMoveOverEventMessage
        // receive the chart's events.
        lineChartView.callBack = this;
        lineChartView.setVerticalScrollBarEnabled(false);
        // Asking the parent not to intercept keeps enclosing scroll containers from taking
        // horizontal drags; returning false still lets the WebView handle the touch, so chart
        // touches keep working.
        lineChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Stores the WebView's horizontal offset for the current tab: the latest value always, and
        // the first value after initView's reset as that tab's total; drawChart later divides
        // latest by total to restore the scroll fraction.
        lineChartView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) { //滑动监听
                Log.i("开始存储滑动变化参数", "mPosition=" + mPosition + " ;scrollX=" + scrollX + " ;oldScrollX=" + oldScrollX);

                // Position 0 is the hour view; the branch also covers the empty day-layout chart
                // that drawEmpty draws while the hour tab stays selected.
                if (mPosition == 0) {
                    //小时
                    Constants.mHourWebPosition = scrollX;
                    if (Constants.mHourAllWebPosition == -1) {
                        Constants.mHourAllWebPosition = scrollX;
                    }
                    Log.i("存储总Position_isDrawEmpty", "Constants.mDayAllWebPosition=" + scrollX + " ;isDrawEmpty" + isDrawEmpty);
                    // After drawEmpty, the first offset reported while the hour tab is selected
                    // comes from the day-layout placeholder, so it is stored once as the day total
                    // and the flag is cleared to stop further overwrites.
                    if (Constants.mDayAllWebPosition == -1 && isDrawEmpty) {//日没存储过，但是存储过数据是空的
                        isDrawEmpty = false;

                        Log.i("存储总Position_isDrawEmpty", "Constants.mDayAllWebPosition=" + scrollX);
                        Constants.mDayAllWebPosition = scrollX;
                    }
                } else if (mPosition == 1) {
                    //日
                    Constants.mDayWebPosition = scrollX;
                    Log.i("存储滑动到Position", "Constants.mDayWebPosition=" + Constants.mDayWebPosition);
                    // Only the first offset after the reset becomes the total; later scrolling
                    // changes just mDayWebPosition.
                    if (Constants.mDayAllWebPosition == -1) {
                        Log.i("存储总Position", "Constants.mDayAllWebPosition=" + scrollX);
                        Constants.mDayAllWebPosition = scrollX;
                    }
                } else if (mPosition == 2) {
                    //周
                    Constants.mWeekWebPosition = scrollX;
                    if (Constants.mWeekAllWebPosition == -1) {
                        Constants.mWeekAllWebPosition = scrollX;
                    }
                } else if (mPosition == 3) {
                    //月
                    Constants.mMonthWebPosition = scrollX;
                    if (Constants.mMonthAllWebPosition == -1) {
                        Constants.mMonthAllWebPosition = scrollX;
                    }
                }
            }
        });
        // Registered here so the launch from the confirmation dialog has a callback.
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // An empty result map is ignored; otherwise both storage permissions must
                        // be granted to open the share screen.
                        if (result.size() > 0) {
                            //存储权限回调判断，拒绝，通过
                            Boolean r = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                            Boolean w = result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // The share screen receives the measurer id and the current title
                            // text.
                            if (r && w) {
                                //有存储权限
                                Intent intent = new Intent(mContext, ShareHealthActivity.class);
                                intent.putExtra("userType", mUserType);
                                intent.putExtra("name", tvTitle.getText().toString());
                                startActivity(intent);
                            } else {
                                //没有存储权限
                                showToast("请设置权限");
                                // When either permission is refused, the user is sent to the
                                // system permission settings through PermissionCompat.
                                PermissionCompat.getInstance().goPermissionSet(mContext);
                            }
                        }

                    }
                });
        // Handles both screens launched through mLauncher: result code 1 carries a new measurer
        // name, code 2 a calendar choice whose position 0, 1, 2 or 3 means hour, day, week or
        // month. Results without data are ignored.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // position falls back to 0, the hour case, when the extra is missing.
                if (result.getData() != null) {
                    String title = result.getData().getStringExtra("title");
                    String time = result.getData().getStringExtra("time");
                    int position = result.getData().getIntExtra("position", 0);
                    // The returned name goes through the same title rule as initView.
                    if (result.getResultCode() == 1) {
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
                        // The flag stops the default chained loads and makes the next reply draw
                        // at once; mSelectPosition 0 keeps the chart's load script from
                        // preselecting a point.
                        mIsCalendarSelect = true;
                        mMeasuredTime = time;
                        mSelectPosition = 0;
                        // Clearing the day selection makes a later tv_day click ask for the
                        // summary of the whole picked day instead of one hour's status.
                        if (position == 1) {//天
                            Constants.mDaySelectTime = "";

                            // A picked day is both the start and the end of its range.
                            mSelectDayTime = time;
                            mSelectDayStartTime = time;
                            mSelectDayEndTime = time;
                            tvTime.setText(mSelectDayStartTime);
                            tvBloodLevelTime.setText(mSelectDayStartTime);

                            // The 30-day window is centred on the picked day when the 15 days
                            // after it have already passed; otherwise it ends now. mDayTime
                            // becomes the window end.
                            long bmTime = DataUtils.getStringToDateDayEnd(time);

                            long spanTime;
                            long currentTime = System.currentTimeMillis();
                            if (currentTime > (bmTime + 15 * 24 * 60 * 60 * 1000)) {
                                spanTime = bmTime + 15 * 24 * 60 * 60 * 1000;
                                mDayTime = spanTime;
                            } else {
                                spanTime = currentTime;
                                mDayTime = spanTime;
                            }

                            // Window start, 30 days before its end; the explicit long
                            // multiplication keeps the product in long arithmetic.
                            long startDayTime = mDayTime - 30L * 24 * 60 * 60 * 1000;

                            // dayCount is the number of whole days, by integer division, from the
                            // window start to the picked day. In the centred case it is 15,
                            // reduced to 14, giving 14 / 29 ≈ 0.48; when the window ends now and
                            // the picked day lies 5 days back, it is 25, giving 25 / 29 ≈ 0.86.
                            double dayCount = (bmTime - startDayTime) / (24 * 60 * 60 * 1000);
                            if (currentTime > (bmTime + 15 * 24 * 60 * 60 * 1000)) {
                                dayCount = dayCount - 1;
                            }
                            mSlidePosition = (float) (dayCount / 29);
                            // The level chart is shown for day views only in blood pressure mode.
                            if (mBloodOrPulseType.equals("1")) {
                                llLevel.setVisibility(View.VISIBLE);
                            } else {
                                llLevel.setVisibility(View.GONE);
                            }
                            ivTime.setVisibility(View.VISIBLE);

                            // Tab highlight: the selected tab gets the white oval and #0EB0C9
                            // text, the other three lose their background and turn grey.
                            tvHour.setBackground(null);
                            tvHour.setTextColor(Color.parseColor("#999999"));
                            tvDay.setBackgroundResource(R.drawable.bg_oval_white);
                            tvDay.setTextColor(Color.parseColor("#0EB0C9"));
                            tvWeek.setBackground(null);
                            tvWeek.setTextColor(Color.parseColor("#999999"));
                            tvMonth.setBackground(null);
                            tvMonth.setTextColor(Color.parseColor("#999999"));
                            // mPosition and mDimension must be set before the reply arrives,
                            // because trendDataList draws and chooses the summary range from
                            // mPosition.
                            mPosition = 1;
                            mDimension = "day";
                            PostBloodLineBean postBloodLineBean = new PostBloodLineBean();
                            postBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                            postBloodLineBean.setDevMeasurer(mUserType);
                            postBloodLineBean.setDimension(mDimension);
                            // A zero window end sends isDefault "1" without dates; otherwise the
                            // begin and end dates are sent with isDefault "0".
                            if (mDayTime == 0) {
                                postBloodLineBean.setIsDefault("1");
                            } else {
                                postBloodLineBean.setIsDefault("0");
                                postBloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(startDayTime));
                                postBloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBean));
                            // The second argument, 1, tags the reply as day data in trendDataList.
                            mPresenter.trendDataList(body, 1);

                        } else if (position == 0) {//小时
                            // An hour pick stores its date in the day fields, because
                            // deviceDataList builds the hour bounds and the tvTime text from
                            // mSelectDayStartTime.
                            mSelectDayTime = time;
                            mSelectDayStartTime = time;
                            mSelectDayEndTime = time;

                            // The hour tab is highlighted and the others are reset, as in the day
                            // case.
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

                            // Requests the readings of the picked day; deviceDataList takes the
                            // first reading's hour and then asks for that hour's summary and for
                            // the three-day hourly trend ending after it.
                            mPresenter.deviceDataList(setBean(time));
                        } else if (position == 2) {//周
                            // Clearing the week selection makes a later tv_week click ask for the
                            // picked week's summary instead of one day's status.
                            Constants.mWeekSelectTime = "";
                            mSelectWeekTime = time;

                            long bmTime = DataUtils.getStringToDateDayEnd(time);
                            // Per the inline comments, getDayofWeek returns 1 for Sunday and 2 for
                            // Monday, and the week runs Monday to Sunday. A Wednesday, value 4,
                            // gives start = date − 2 days and end = date + 4 days.
                            int day = DataUtils.getDayofWeek(time);
                            if (day == 1) {//周日
                                mSelectWeekEndTime = time;
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 6 * 24 * 60 * 60 * 1000);
                            } else if (day == 2) {//周一
                                mSelectWeekStartTime = time;
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 6 * 24 * 60 * 60 * 1000);
                            } else if (day == 3) {//周二
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 1 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 5 * 24 * 60 * 60 * 1000);
                            } else if (day == 4) {//周三
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 2 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 4 * 24 * 60 * 60 * 1000);
                            } else if (day == 5) {//周四
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 3 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 3 * 24 * 60 * 60 * 1000);
                            } else if (day == 6) {//周五
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 4 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 2 * 24 * 60 * 60 * 1000);
                            } else if (day == 7) {//周六
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 5 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 1 * 24 * 60 * 60 * 1000);
                            }

                            // The picked week is shown as "start至end" in both time labels.
                            tvTime.setText("" + mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                            tvBloodLevelTime.setText("" + mSelectWeekStartTime + "至" + mSelectWeekEndTime);

                            // The week window ends 10 weeks after the picked date when that moment
                            // has passed; otherwise it ends now.
                            long spanTime;
                            long currentTime = System.currentTimeMillis();
                            if (currentTime > (bmTime + 10L * 7 * 24 * 60 * 60 * 1000)) {
                                spanTime = bmTime + 10L * 7 * 24 * 60 * 60 * 1000;
                                mWeekTime = spanTime;
                            } else {
                                spanTime = currentTime;
                                mWeekTime = spanTime;
                            }

                            // The window end is moved forward to the Sunday of its week and then
                            // back 139 days, so the request covers the same 140 days, 20 full
                            // weeks, that getWeekDatas labels.
                            int day2 = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));
                            long startWeekTime;
                            if (day2 == 1) {
                                startWeekTime = mWeekTime;
                            } else if (day2 == 2) {
                                startWeekTime = mWeekTime + 6 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 3) {
                                startWeekTime = mWeekTime + 5 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 4) {
                                startWeekTime = mWeekTime + 4 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 5) {
                                startWeekTime = mWeekTime + 3 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 6) {
                                startWeekTime = mWeekTime + 2 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 7) {
                                startWeekTime = mWeekTime + 1 * 24 * 60 * 60 * 1000;
                            } else {
                                // A day-of-week value outside 1 to 7 leaves the start at 0 before
                                // the 139-day shift.
                                startWeekTime = 0;
                            }

                            startWeekTime = startWeekTime - 139L * 24 * 60 * 60 * 1000;


                            // weekSpan counts days from the window start to the picked week's
                            // Monday, inclusive. Example: a picked Monday with the 10-week end
                            // applied; that end is also a Monday, its Sunday is 6 days later, the
                            // start is the picked day + 76 − 139 = 63 days earlier, so weekSpan is
                            // 64.
                            long weekSpan = (DataUtils.getStringToDateDayEnd(mSelectWeekStartTime) - startWeekTime) / (24 * 60 * 60 * 1000) + 1;

                            // Whole weeks, by integer division, over 19 give the fraction: 64 / 7
                            // = 9, and 9 / 19.0 ≈ 0.47.
                            mSlidePosition = (float) ((weekSpan / 7) / 19.0);

                            if (mBloodOrPulseType.equals("1")) {
                                llLevel.setVisibility(View.VISIBLE);
                            } else {
                                llLevel.setVisibility(View.GONE);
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
                            // The request carries the 140-day window, or isDefault "1" when the
                            // window end is 0.
                            PostBloodLineBean postBloodLineBean = new PostBloodLineBean();
                            postBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                            postBloodLineBean.setDevMeasurer(mUserType);
                            postBloodLineBean.setDimension(mDimension);
                            if (mWeekTime == 0) {
                                postBloodLineBean.setIsDefault("1");
                            } else {
                                postBloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(startWeekTime));
                                postBloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mWeekTime));
                                postBloodLineBean.setIsDefault("0");
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBean));
                            // The second argument, 2, tags the reply as week data.
                            mPresenter.trendDataList(body, 2);
                        } else if (position == 3) {//月
                            // Clearing the month selection makes a later tv_month click ask for
                            // the picked month's summary.
                            Constants.mMonthSelectTime = "";
                            mSelectMonthTime = time;
                            Log.i("mSelectMonthTime0", mSelectMonthTime + "");

                            // The calendar returns a month as "yyyy/MM"; the first four characters
                            // are the year and characters 5 and 6 the month.
                            long bmTime = DataUtils.getStringToDateMonthEnd(time);

                            long spanTime;
                            long currentTime = System.currentTimeMillis();
                            int day = Integer.parseInt(time.substring(0, 4)), month = Integer.parseInt(time.substring(5, 7));
                            int countDay = DataUtils.getMonthOfDay(day, month);
                            // The month range runs from its "/01" text to the day countDay − 1
                            // days after bmTime, which is the month's last day when bmTime is its
                            // first day.
                            mSelectMonthStartTime = time + "/01";
                            mSelectMonthEndTime = DataUtils.getDateToStringDayEnd(bmTime + (countDay - 1) * 24L * 60 * 60 * 1000);
                            tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                            tvBloodLevelTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                            // When 150 days after the picked month have passed, the window ends
                            // there and the scroll fraction is fixed at 0.554; otherwise the
                            // window ends now and the fraction depends on how far back the picked
                            // month lies.
                            long monthTime = bmTime + (150L * 24 * 60 * 60 * 1000);
                            if (currentTime > monthTime) {
                                spanTime = monthTime;
                                mMonthTime = spanTime;
                                mSlidePosition = (float) 0.554;
                            } else {
                                spanTime = currentTime;
                                mMonthTime = spanTime;

                                // YearMonth only exists from API 26; older devices build the same
                                // "yyyy-MM" text with SimpleDateFormat, which
                                // getStringToDateMonthEnd2 must accept.
                                String currentMonth = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? YearMonth.now().toString()
                                        : new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(new java.util.Date());
                                System.out.println("当前年月 (yyyy/MM): " + currentMonth);
                                // Day count from the picked month to the current month by integer
                                // division: 0 means the current month and gives fraction 1; 61
                                // days back gives 1 − 61 / 270 ≈ 0.77.
                                long monthTime0 = DataUtils.getStringToDateMonthEnd2(currentMonth);
                                long countMonthTime = (monthTime0 - bmTime) / (24 * 60 * 60 * 1000);

                                if (countMonthTime == 0) {
                                    mSlidePosition = 1;
                                } else {
                                    //根据比例切换到当月
                                    double countMonth = ((double) countMonthTime / 270);
                                    mSlidePosition = (float) (1 - countMonth);
                                }
                            }

                            if (mBloodOrPulseType.equals("1")) {
                                llLevel.setVisibility(View.VISIBLE);
                            } else {
                                llLevel.setVisibility(View.GONE);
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
                            PostBloodLineBean postBloodLineBean = new PostBloodLineBean();
                            postBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                            postBloodLineBean.setDevMeasurer(mUserType);
                            postBloodLineBean.setDimension(mDimension);
                            if (mMonthTime == 0) {
                                postBloodLineBean.setIsDefault("1");
                            } else {
                                postBloodLineBean.setIsDefault("0");
                                // The month request starts 300 days before the window end, the
                                // same span that getMonthDatas and getMonthDatas1 lay out.
                                postBloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mMonthTime - 300L * 24 * 60 * 60 * 1000));
                                postBloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mMonthTime));
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBean));
                            // The second argument, 3, tags the reply as month data.
                            mPresenter.trendDataList(body, 3);
                        }
                    }

                }
            }
        });
        //去掉趋势等级
        rlTrendLevel.setVisibility(View.GONE);

        //去掉测量次数
        tvMeasureNum.setVisibility(View.GONE);

        // First request of the default chain: hourly readings from three days before the initial
        // time up to it. Its reply, deviceHourTrendDatas, then requests the day series, whose
        // reply requests the week series and then the month series.
        PostHourBloodLineBean postHourBloodLineBean = new PostHourBloodLineBean();
        postHourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
        postHourBloodLineBean.setDevMeasurer(mUserType);
        postHourBloodLineBean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime - 3 * 24 * 60 * 60 * 1000));
        postHourBloodLineBean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime));
        Log.i("trend-time", postHourBloodLineBean.getBeginDate() + ";" + postHourBloodLineBean.getEndDate());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postHourBloodLineBean));
        mPresenter.deviceHourTrendDatas(body);
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 处理 日、周、月 的曲线图
     */
    @Override
    public void trendDataList(List<BloodLineBean> bloodLines, int i) {
        // Receives day (i = 1), week (2) or month (3) series. The reply's groups are flattened and
        // cached for that tab. Without a calendar pick each reply only starts the next request,
        // day then week then month, and nothing is drawn. After a calendar pick, the chart for the
        // current tab is drawn from this reply and the summary of the picked range is requested.
        if (bloodLines != null) {
            // Groups are appended in server order, so the matchers later take the first entry that
            // fits each chart slot.
            List<BloodLineBean.TrendDataListDTO> trendDataList = new ArrayList<>();//全部趋势中线点数据
            for (int y = 0; y < bloodLines.size(); y++) {
                trendDataList.addAll(bloodLines.get(y).getTrendDataList());// 合并每天的数据为一个线图数据
            }
            if (i == 1) {
                mDayTrendDataList = trendDataList;
                // Default chain: the day reply starts the week request.
                if (!mIsCalendarSelect) {
                    //默认情况，加载日曲线数据，同时加载周曲线数据
                    PostBloodLineBean bloodLineBean = new PostBloodLineBean();
                    bloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    bloodLineBean.setDevMeasurer(mUserType);
                    bloodLineBean.setDimension("week");
                    if (mWeekTime == 0) {
                        bloodLineBean.setIsDefault("1");
                    } else {
                        // This offset equals 139 days in milliseconds, the same week window span
                        // used after a calendar week pick.
                        bloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mWeekTime - 12009600000L));
                        bloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mWeekTime));
                        bloodLineBean.setIsDefault("0");
                    }
                    RequestBody trendDataRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineBean));
                    mPresenter.trendDataList(trendDataRequestBody, 2);
                }
            } else if (i == 2) {
                // Default chain: the week reply starts the month request.
                mWeekTrendDataList = trendDataList;
                if (!mIsCalendarSelect) {
                    //默认情况，加载周曲线数据，同时加载月曲线数据
                    PostBloodLineBean bloodLineBean = new PostBloodLineBean();
                    bloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    bloodLineBean.setDevMeasurer(mUserType);
                    bloodLineBean.setDimension("month");
                    if (mMonthTime == 0) {
                        bloodLineBean.setIsDefault("1");
                    } else {
                        bloodLineBean.setIsDefault("0");
                        // This offset equals 300 days in milliseconds, the same month window span
                        // used after a calendar month pick.
                        bloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mMonthTime - 25920000000L));
                        bloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mMonthTime));
                    }
                    RequestBody trendDataRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineBean));
                    mPresenter.trendDataList(trendDataRequestBody, 3);
                }
            } else if (i == 3) {
                // The month reply ends the default chain.
                mMonthTrendDataList = trendDataList;
            }

            // Only a calendar pick draws here; the chart drawn is chosen by mPosition, not by i.
            if (mIsCalendarSelect) {
                if (mPosition == 1) {
                    // The level bounds are set to the window end's date; trendDataStatus sends
                    // them if it later asks for level counts.
                    mLevelBeginTime = DataUtils.getDateToStringDayEnd(mDayTime);
                    mLevelEndTime = DataUtils.getDateToStringDayEnd(mDayTime);
                    if (mBloodOrPulseType.equals("1")) {
                        // Three series share the day axis: a pulse area with no outline, a
                        // columnrange from diastolic to systolic, and a pulse line with markers;
                        // connectNulls joins points across empty slots. Each getLineAllDatas call
                        // also rebuilds mDayXDatas, which the touch handler reads.
                        lineChartView.aa_drawChartWithChartOptions(drawChart(getDayDatas(), new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("area")
                                        .fillColor(linearGradientColor)
                                        .marker(
                                                new AAMarker()
                                                        .radius(3f)
                                                        .symbol("circle")
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .lineWidth(0f)
                                        .connectNulls(true)
                                        .data(
                                                getLineAllDatas(0, trendDataList)
                                        ),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(5f)
                                        .data(
                                                getLineAllDatas(1, trendDataList)
                                        ),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
                                        .marker(
                                                new AAMarker()
                                                        .radius(3f)
                                                        .symbol("circle")
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .connectNulls(true)
                                        .data(
                                                getLineAllDatas(2, trendDataList)
                                        )
                        }));

                    }

                    // 在切换时间页面
                    if (mIsCalendarSelect && i != 0) {
                        // The summary of the picked day fills the panel through timePeriodData.
                        PostTimePeriodDataBean pd = new PostTimePeriodDataBean();
                        pd.setDevMeasurer(mUserType);
                        pd.setDevSn(PrefsHelper.getDeviceSn());
                        pd.setBeginDate(mSelectDayStartTime);
                        pd.setEndDate(mSelectDayEndTime);
                        RequestBody pri = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(pd));
                        mPresenter.timePeriodData(pri);
                    }
                } else if (mPosition == 2) {
                    // Week view: the same three series over the 140-day axis, with extra padding
                    // between the range bars.
                    mLevelBeginTime = DataUtils.getDateToStringDayEnd(mWeekTime);
                    mLevelEndTime = DataUtils.getDateToStringDayEnd(mWeekTime);
                    if (mBloodOrPulseType.equals("1")) {
                        lineChartView.aa_drawChartWithChartOptions(drawChart(getWeekDatas(), new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("area")
                                        .fillColor(linearGradientColor)
                                        .connectNulls(true)
                                        .lineWidth(0f)
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .marker(
                                                new AAMarker()
                                                        .radius(3f)
                                                        .symbol("circle")
                                        )
                                        .data(
                                                getLineAllDatas(0, trendDataList)
                                        ),
                                new AASeriesElement()
                                        .name("血压")
                                        .borderRadius(5f)
                                        //让columnranges之间的空隙加大,让总的范围变小
                                        .pointPadding(0.35f)
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .data(
                                                getLineAllDatas(1, trendDataList)
                                        ),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
                                        //链接空数据点
                                        .connectNulls(true)
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .marker(
                                                new AAMarker()
                                                        .radius(3f)
                                                        .symbol("circle")
                                        )
                                        .data(
                                                getLineAllDatas(2, trendDataList)
                                        )
                        }));

                    }

                    // 切换时间
                    if (mIsCalendarSelect) {
                        // The summary of the picked Monday-to-Sunday range fills the panel.
                        PostTimePeriodDataBean pd = new PostTimePeriodDataBean();
                        pd.setDevMeasurer(mUserType);
                        pd.setDevSn(PrefsHelper.getDeviceSn());
                        pd.setBeginDate(mSelectWeekStartTime);
                        pd.setEndDate(mSelectWeekEndTime);
                        RequestBody pri = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(pd));
                        mPresenter.timePeriodData(pri);
                    }
                } else if (mPosition == 3) {
                    // Month view: the same three series over the one-slot-per-day month axis.
                    mLevelBeginTime = DataUtils.getDateToStringDayEnd(mMonthTime);
                    mLevelEndTime = DataUtils.getDateToStringDayEnd(mMonthTime);
                    if (mBloodOrPulseType.equals("1")) {
                        lineChartView.aa_drawChartWithChartOptions(drawChart(getMonthDatas(), new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("area")
                                        .fillColor(linearGradientColor)
                                        .marker(
                                                new AAMarker()
                                                        .radius(3f)
                                                        .symbol("circle")
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .lineWidth(0f)
                                        .connectNulls(true)
                                        .data(
                                                getLineAllDatas(0, trendDataList)
                                        ),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(3f)
                                        .data(
                                                getLineAllDatas(1, trendDataList)
                                        ),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
                                        .marker(
                                                new AAMarker()
                                                        .radius(3f)
                                                        .symbol("circle")
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .connectNulls(true)
                                        .data(
                                                getLineAllDatas(2, trendDataList)
                                        )
                        }));

                    }

                    // 切换时间
                    if (mIsCalendarSelect) {
                        // The summary of the picked month, first to last day, fills the panel.
                        PostTimePeriodDataBean pd = new PostTimePeriodDataBean();
                        pd.setDevMeasurer(mUserType);
                        pd.setDevSn(PrefsHelper.getDeviceSn());
                        pd.setBeginDate(mSelectMonthStartTime);
                        pd.setEndDate(mSelectMonthEndTime);
                        RequestBody pri = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(pd));
                        mPresenter.timePeriodData(pri);
                    }
                }
            }
        } else {
            // A null reply zeroes the panel; the drawable setters then show the down icon because
            // 0 is below their lower limits.
            tvSBP.setText("0");
            setHighDrawale("0", tvSBP);
            tvDBP.setText("0");
            setLowDrawable("0", tvDBP);
            tvPulse.setText("0");
        }
    }

    @Override
    public void deviceHourTrendDatas(List<HourBloodLineBean> hourBloodLineBeans) {
        // Receives the hourly series; a null or empty reply changes nothing. The first reply while
        // the hour view shows without a calendar pick is kept in firstHourmHourList, and every
        // reply replaces mHourList. Without a calendar pick it also starts the day request of the
        // default chain. In hour view and blood pressure mode it fills the panel from the first
        // reading and draws the hour chart.
        if (hourBloodLineBeans != null) {
            if (hourBloodLineBeans.size() > 0) {
                if (mPosition == 0 && !mIsCalendarSelect) {
                    firstHourmHourList = hourBloodLineBeans;//时 趋势首次记录
                    Log.i("tv_hour3", "" + firstHourmHourList.size());
                }
                mHourList = hourBloodLineBeans;//时 趋势，每次选择不同日期会重置
                // mHour becomes the hour of mTime; drawing then passes mHour + 1 so the last day
                // ends after that hour.
                mHour = Integer.parseInt(mTime.substring(11, 13));


                if (!mIsCalendarSelect) {
                    AAGradientColor.linearGradient(AALinearGradientDirection.ToBottom, "rgba(210,247,218,1)", "rgba(255,255,255,0.1)");

                    //默认情况，加载日曲线数据

                    PostBloodLineBean bloodLineBean = new PostBloodLineBean();
                    bloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    bloodLineBean.setDevMeasurer(mUserType);
                    bloodLineBean.setDimension("day");
                    if (mDayTime == 0) {
                        bloodLineBean.setIsDefault("1");
                    } else {
                        bloodLineBean.setIsDefault("0");
                        // This offset equals 30 days in milliseconds, the same day window span
                        // used after a calendar day pick.
                        bloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mDayTime - 2592000000L));
                        bloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                    }

                    RequestBody trendDataRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineBean));
                    // The second argument, 1, tags the reply as day data, which continues the
                    // chain to week and month.
                    mPresenter.trendDataList(trendDataRequestBody, 1);
                }

                // Panel and chart are updated only in the hour view and blood pressure mode;
                // otherwise the panel is zeroed.
                if (mBloodOrPulseType.equals("1") && mPosition == 0) {
                    // The panel shows the first reading of the reply, and its time becomes the
                    // detail-screen time.
                    HourBloodLineBean dbHourBloodLine = hourBloodLineBeans.get(0);
                    mInfoTime = dbHourBloodLine.getMeasuredTime();
                    // After a calendar hour pick the panel is left to the timePeriodData reply, so
                    // only the chart is redrawn.
                    if (!mIsCalendarSelect) {
                        mStatus = dbHourBloodLine.getStatus();
                        if (mBloodOrPulseType.equals("1")) {
                            rlTrendLevel.setVisibility(View.VISIBLE);
                            tvMeasureNum.setVisibility(View.VISIBLE);
                        }
                        // Pulse pressure is systolic minus diastolic, for example 128 and 80 give
                        // 48, which is inside the 20 to 60 normal band of setPPDDrawable; both
                        // values must parse as integers.
                        tvSBP.setText(dbHourBloodLine.getHighVal());
                        setHighDrawale(dbHourBloodLine.getHighVal(), tvSBP);
                        //脉压差
                        tvPPD.setText((Integer.parseInt(dbHourBloodLine.getHighVal()) - Integer.parseInt(dbHourBloodLine.getLowVal())) + "");
                        setPPDDrawable((Integer.parseInt(dbHourBloodLine.getHighVal()) - Integer.parseInt(dbHourBloodLine.getLowVal())) + "", tvPPD);
                        //舒张压
                        tvDBP.setText(dbHourBloodLine.getLowVal());
                        setLowDrawable(dbHourBloodLine.getLowVal(), tvDBP);
                        tvSBPVal.setVisibility(View.GONE);
                        tvDBPVal.setVisibility(View.GONE);
                        tvPulseVal.setVisibility(View.GONE);
                        // For status 999 mId keeps its earlier value; the source is always
                        // updated.
                        if (!(dbHourBloodLine.getStatus() == 999)) {
                            mId = dbHourBloodLine.getRowKey();
                        }
                        mSource = dbHourBloodLine.getSource();
                        // Each status code chooses the panel background; every listed code except
                        // 999 hides the measurement count, and 999 shows the count and the extra
                        // value labels. Codes not listed keep the previous background.
                        switch (dbHourBloodLine.getStatus()) {
                            case 1:
                                tvMeasureNum.setVisibility(View.GONE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                                break;
                            case 2:
                                tvMeasureNum.setVisibility(View.GONE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                                break;
                            case 3:
                                tvMeasureNum.setVisibility(View.GONE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                                break;
                            case 9:
                                tvMeasureNum.setVisibility(View.GONE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                                break;
                            case 10:
                                tvSBPVal.setVisibility(View.GONE);
                                tvDBPVal.setVisibility(View.GONE);
                                tvPulseVal.setVisibility(View.GONE);
                                tvMeasureNum.setVisibility(View.GONE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                                break;
                            case 11:
                                tvMeasureNum.setVisibility(View.GONE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                                break;
                            case 999:
                                tvSBPVal.setVisibility(View.VISIBLE);
                                tvDBPVal.setVisibility(View.VISIBLE);
                                tvPulseVal.setVisibility(View.VISIBLE);
                                tvMeasureNum.setVisibility(View.VISIBLE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                                break;
                        }
                        tvMeasureNum.setText(dbHourBloodLine.getMeasuredCount() + "次测量");
                        Log.i("tvTimeSet1", dbHourBloodLine.getMeasuredTime());
                        // Both time labels show the reading's full time text.
                        tvTime.setText(dbHourBloodLine.getMeasuredTime());
                        tvBloodLevelTime.setText(dbHourBloodLine.getMeasuredTime());
                        tvPulse.setText(dbHourBloodLine.getHeartRate());
                        setHeartRateDrawable(dbHourBloodLine.getHeartRate(), tvPulse);
                        if (mPosition == 1) {
                            mMeasuredTime = dbHourBloodLine.getMeasuredTime().substring(0, 13);
                        } else {
                            mMeasuredTime = dbHourBloodLine.getMeasuredTime();
                        }
                    }
                    //加载时曲线数据
                    if (mIsCalendarSelect) {
                        // After a calendar hour pick the axis ends at mHourNew + 1, its dates come
                        // from mHourTimeNew, and a fixed scroll fraction of 0.9725 is used.
                        mSlidePosition = 0.9725f;
                        // Series values come from getHourLineAllDatasNew, which rebuilds
                        // mHourXDatas on the same axis as getHourDatas(mHourNew + 1).
                        lineChartView.aa_drawChartWithChartOptions(drawChart(getHourDatas(mHourNew + 1), new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .fillColor(linearGradientColor)
                                        .type("area")
                                        .marker(
                                                new AAMarker()
                                                        .radius(2f)
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .lineWidth(0f)
                                        .connectNulls(true)
                                        .data(
                                                getHourLineAllDatasNew(0, hourBloodLineBeans)
                                        ),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(3f)
                                        .pointPlacement(-0.05f)
                                        .data(
                                                getHourLineAllDatasNew(1, hourBloodLineBeans)
                                        ),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
                                        .marker(
                                                new AAMarker()
                                                        .radius(2f)
                                                        .symbol("circle")
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .connectNulls(true)
                                        .data(
                                                getHourLineAllDatasNew(2, hourBloodLineBeans)
                                        )
                        }));

                    } else {
                        // Default hour chart: the axis ends after mHour and its dates count back
                        // from mHourTime; getHourLineAllDatas rebuilds mHourXDatas for touch
                        // lookup.
                        lineChartView.aa_drawChartWithChartOptions(drawChart(getHourDatas(mHour + 1), new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .fillColor(linearGradientColor)
                                        .type("area")
                                        .marker(
                                                new AAMarker()
                                                        .radius(2f)
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .lineWidth(0f)
                                        .connectNulls(true)
                                        .data(
                                                getHourLineAllDatas(0, hourBloodLineBeans)
                                        ),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(3f)
                                        .pointPlacement(-0.05f)
                                        .data(
                                                getHourLineAllDatas(1, hourBloodLineBeans)
                                        ),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
                                        .marker(
                                                new AAMarker()
                                                        .radius(2f)
                                                        .symbol("circle")
                                        )
                                        .states(
                                                new AAStates()
                                                        .hover(
                                                                new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)
                                                        )
                                        )
                                        .connectNulls(true)
                                        .data(
                                                getHourLineAllDatas(2, hourBloodLineBeans)
                                        )
                        }));
                    }
                } else {
                    // Outside the hour view or blood pressure mode, the panel values are zeroed.
                    tvSBP.setText("0");
                    setHighDrawale("0", tvSBP);
                    tvDBP.setText("0");
                    setLowDrawable("0", tvDBP);
                    tvPulse.setText("0");
                }
            }
        }
    }

    /**
     * Draws an empty 30-day chart in day layout for a calendar hour pick that found no readings,
     * so the chart area is not left with the previous data. The day axis ends at a fixed timestamp
     * instead of a selected time.
     */
    private void drawEmpty() {
        List<BloodLineBean.TrendDataListDTO> trendDataList = new ArrayList<>();
        // mPosition is set to 1 only for this draw, so drawChart uses the day width, tick spacing
        // and dot markers.
        mPosition = 1;//改第一次加载为日线图
        // With an empty list getLineAllDatasEmpty leaves every slot null, so only the axis and
        // reference lines appear.
        lineChartView.aa_drawChartWithChartOptions(drawChart(getDayDatasEmpty(1721404800000L), new AASeriesElement[]{
                new AASeriesElement()
                        .name("脉搏")
                        .color("#37D259")
                        .type("area")
                        .fillColor(linearGradientColor)
                        .marker(
                                new AAMarker()
                                        .radius(3f)
                                        .symbol("circle")
                        )
                        .states(
                                new AAStates()
                                        .hover(
                                                new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)
                                        )
                        )
                        .lineWidth(0f)
                        .connectNulls(true)
                        .data(
                                getLineAllDatasEmpty(0, trendDataList, 1721404800000L)
                        ),
                new AASeriesElement()
                        .name("血压")
                        .color("#0EB0C9")
                        .type("columnrange")
                        .borderRadius(5f)
                        .data(
                                getLineAllDatasEmpty(1, trendDataList, 1721404800000L)
                        ),
                new AASeriesElement()
                        .name("脉搏")
                        .color("#37D259")
                        .type("line")
                        .marker(
                                new AAMarker()
                                        .radius(3f)
                                        .symbol("circle")
                        )
                        .states(
                                new AAStates()
                                        .hover(
                                                new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)
                                        )
                        )
                        .connectNulls(true)
                        .data(
                                getLineAllDatasEmpty(2, trendDataList, 1721404800000L)
                        )
        }));
        // Restoring 0 keeps the hour tab current for later touches and scroll offsets.
        mPosition = 0;//改回初始状态的时图
    }


    /**
     * Level and measurer replies that this screen does not handle; both callbacks do nothing.
     */
    @Override
    public void levelDataTime(List<LevelDataBean> list) {
    }

    @Override
    public void measurerInfo(MeasureUserInfoBean measureUserInfoBean) {
    }

    @Override
    public void levelData(List<LevelDataBean> list) {

        // Builds the level bar chart from per-status counts; a null or empty reply hides the level
        // container.
        if (list != null && list.size() > 0) {
            llLevel.setVisibility(View.VISIBLE);
            // The total count shown comes from the first entry's record count.
            tvAllNum.setText("（" + list.get(0).getRecordCount() + "次）");

            // The y maximum is 10 when the highest count is below 8, otherwise the highest count
            // plus 4: counts 3 and 5 give 10, a count of 12 gives 16.
            float max = 0;
            for (int i = 0; i < list.size(); i++) {
                if (max < list.get(i).getLevelCount()) {
                    max = list.get(i).getLevelCount();
                }
            }
            if (max < 8) {
                max = 10;
            } else {
                max = max + 4;
            }
            // Six slots in the category order below. Statuses 9, 10, 11, 1, 2 and 3 fill slots 0
            // to 5; other statuses are ignored, and a slot without an entry stays null so no bar
            // is drawn for it.
            Object[] objs = {null, null, null, null, null, null};
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getStatus()) {
                    case 9:
                        objs[0] = list.get(i).getLevelCount();
                        break;
                    case 10:
                        objs[1] = list.get(i).getLevelCount();
                        break;
                    case 11:
                        objs[2] = list.get(i).getLevelCount();
                        break;
                    case 1:
                        objs[3] = list.get(i).getLevelCount();
                        break;
                    case 2:
                        objs[4] = list.get(i).getLevelCount();
                        break;
                    case 3:
                        objs[5] = list.get(i).getLevelCount();
                        break;
                }
            }
            // Categories: low, normal, high-normal, and level one, two and three.
            String[] objStr = {"偏低", "正常", "正常高值", "一级", "二级", "三级"};
            // colorByPoint gives bar n the n-th gradient of drawChart1's theme; the top corners
            // are fully rounded and the bars are padded.
            lineBloodLevelChartView.aa_drawChartWithChartOptions(drawChart1(objStr, new AASeriesElement[]{
                    new AASeriesElement()
                            .name("")
                            .borderRadiusTopLeft("100%")
                            .borderRadiusTopRight("100%")
                            .data(objs)
                            .pointPadding(0.25f)
                            .colorByPoint(true)
            }, max));
        } else {
            llLevel.setVisibility(View.GONE);

        }
    }

    @Override
    public void overviewData(OverviewDataBean overviewDataBean) {
        // Copies the systolic and diastolic averages, maxima and minima into the six summary
        // views; a null reply leaves them as they were.
        if (overviewDataBean != null) {
            tvAverageHeightNum.setText(overviewDataBean.getHighAvg());
            tvAverageLowNum.setText(overviewDataBean.getLowAvg());
            tvMaxHeightNum.setText(overviewDataBean.getHighMax());
            tvMaxLowNum.setText(overviewDataBean.getLowMax());
            tvMinHeightNum.setText(overviewDataBean.getHighMin());
            tvMinLowNum.setText(overviewDataBean.getLowMin());
        }
    }

    @Override
    public void trendDataStatus(TrendDataStatusBean trendDataStatusBean) {
        // Status of one touched or selected point in the day, week or month view. It fills the
        // panel like the hour readings do, then, outside the hour view, requests the level counts
        // for mLevelBeginTime to mLevelEndTime.
        if (trendDataStatusBean != null) {
            mStatus = trendDataStatusBean.getStatus();
            mInfoTime = trendDataStatusBean.getMeasuredTime();

            // The status panel and count become visible only in blood pressure mode.
            if (mBloodOrPulseType.equals("1")) {
                rlTrendLevel.setVisibility(View.VISIBLE);
                tvMeasureNum.setVisibility(View.VISIBLE);
            }
            // Pulse pressure is systolic minus diastolic; both texts must parse as integers.
            tvPPD.setText(Integer.parseInt(trendDataStatusBean.getHighVal()) - Integer.parseInt(trendDataStatusBean.getLowVal()) + "");
            setPPDDrawable(Integer.parseInt(trendDataStatusBean.getHighVal()) - Integer.parseInt(trendDataStatusBean.getLowVal()) + "", tvPPD);
            tvSBP.setText(trendDataStatusBean.getHighVal());
            setHighDrawale(trendDataStatusBean.getHighVal(), tvSBP);

            tvDBP.setText(trendDataStatusBean.getLowVal());
            setLowDrawable(trendDataStatusBean.getLowVal(), tvDBP);

            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            // For status 999 mId keeps its earlier value.
            if (trendDataStatusBean.getStatus() != 999) {
                mId = trendDataStatusBean.getRowKey();
            }
            mSource = trendDataStatusBean.getSource();
            // Same background mapping as the hour panel; codes not listed keep the previous
            // background.
            switch (trendDataStatusBean.getStatus()) {
                case 10:
                    tvSBPVal.setVisibility(View.GONE);
                    tvDBPVal.setVisibility(View.GONE);
                    tvPulseVal.setVisibility(View.GONE);
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                    break;
                case 1:
                    //one
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                    break;
                case 2:
                    //two
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                    break;
                case 3:
                    //three
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                    break;
                case 9:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                    break;
                case 11:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                    break;
                case 999:
                    tvSBPVal.setVisibility(View.VISIBLE);
                    tvDBPVal.setVisibility(View.VISIBLE);
                    tvPulseVal.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                    break;
            }
            tvMeasureNum.setText(trendDataStatusBean.getMeasuredCount() + "次测量");
            tvTime.setText(trendDataStatusBean.getMeasuredTime());
            tvPulse.setText(trendDataStatusBean.getHeartRate());
            setHeartRateDrawable(trendDataStatusBean.getHeartRate(), tvPulse);
            // In day view the measured time is cut to 13 characters, date plus hour, and the level
            // label to the 10-character date; other views keep the full text.
            if (mPosition == 1) {
                mMeasuredTime = trendDataStatusBean.getMeasuredTime().substring(0, 13);
                tvBloodLevelTime.setText(trendDataStatusBean.getMeasuredTime().substring(0, 10));

            } else {
                mMeasuredTime = trendDataStatusBean.getMeasuredTime();
                tvBloodLevelTime.setText(trendDataStatusBean.getMeasuredTime());
            }

        }

        // Runs even when the status reply was null, so the level chart still refreshes for the
        // bounds set by the touch handler or tab click.
        if (mPosition != 0) {
            PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
            postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
            postLevelDataBean.setDevMeasurer(mUserType);
            postLevelDataBean.setBeginDate(mLevelBeginTime);
            postLevelDataBean.setEndDate(mLevelEndTime);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
            mPresenter.levelData(requestBody);
        }
    }

    @Override
    public void knowHtmlUrl(String url) {
        // Opens the returned page in WebView2Activity with the blood pressure knowledge title.
        Intent intent3 = new Intent(mContext, WebView2Activity.class);
        intent3.putExtra("url", url);
        intent3.putExtra("title", "了解血压");
        mContext.startActivity(intent3);
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> measureUserInfoBeanList) {
        // Picks the bean for each measurer by devMeasurer and opens the edit screen for the
        // current one through mLauncher, whose result code 1 later updates the title. An empty or
        // null list does nothing.
        if (measureUserInfoBeanList != null && measureUserInfoBeanList.size() > 0) {
            for (int i = 0; i < measureUserInfoBeanList.size(); i++) {
                if (measureUserInfoBeanList.get(i).getDevMeasurer().equals("1")) {
                    mUserOneBean = measureUserInfoBeanList.get(i);
                } else if (measureUserInfoBeanList.get(i).getDevMeasurer().equals("2")) {
                    mUserTwoBean = measureUserInfoBeanList.get(i);
                }
            }
            // If the reply has no entry for the current measurer, the bean from an earlier reply,
            // or null, is passed.
            Intent nextIntent = new Intent(mContext, MeasureUserInfoActivity.class);
            if (mUserType.equals("1")) {
                nextIntent.putExtra("bean", mUserOneBean);
            } else {
                nextIntent.putExtra("bean", mUserTwoBean);
            }
            nextIntent.putExtra("type", mUserType);
            mLauncher.launch(nextIntent);
        }
    }

    @Override
    public void timePeriodData(TimePeriodDataBean timePeriodDataBean) {
        // Average values of a time range fill the panel, using the same icon thresholds, status
        // mapping and row-key rule as single readings.
        if (timePeriodDataBean != null) {
            // Receiving a range summary always hides the level chart.
            llLevel.setVisibility(View.GONE);


            tvPulse.setText(timePeriodDataBean.getHeartRateAvg());
            setHeartRateDrawable(timePeriodDataBean.getHeartRateAvg(), tvPulse);
            tvSBP.setText(timePeriodDataBean.getHighAvg());
            setHighDrawale(timePeriodDataBean.getHighAvg(), tvSBP);
            tvPPD.setText(Integer.parseInt(timePeriodDataBean.getHighAvg()) - Integer.parseInt(timePeriodDataBean.getLowAvg()) + "");
            setPPDDrawable(Integer.parseInt(timePeriodDataBean.getHighAvg()) - Integer.parseInt(timePeriodDataBean.getLowAvg()) + "", tvPPD);
            tvDBP.setText(timePeriodDataBean.getLowAvg());
            setLowDrawable(timePeriodDataBean.getLowAvg(), tvDBP);
            // The range status drives the panel click like a single reading's status.
            mStatus = timePeriodDataBean.getStatus();
            if (timePeriodDataBean.getStatus() != 999) {
                mId = timePeriodDataBean.getRowKey();
            }
            mSource = timePeriodDataBean.getSource();
            switch (timePeriodDataBean.getStatus()) {
                case 10:
                    tvSBPVal.setVisibility(View.GONE);
                    tvDBPVal.setVisibility(View.GONE);
                    tvPulseVal.setVisibility(View.GONE);
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                    break;
                case 1:
                    //one
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                    break;
                case 2:
                    //two
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                    break;
                case 3:
                    //three
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                    break;
                case 9:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                    break;
                case 11:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                    break;
                case 999:
                    tvSBPVal.setVisibility(View.VISIBLE);
                    tvDBPVal.setVisibility(View.VISIBLE);
                    tvPulseVal.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                    break;
            }
            tvMeasureNum.setText(timePeriodDataBean.getMeasuredCount() + "次测量");

        } else {
            // A null reply shows "--" without icons, the no-data background and a toast; mStatus 0
            // makes the panel click do nothing.
            mStatus = 0;
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            llLevel.setVisibility(View.GONE);
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            llLevel.setVisibility(View.GONE);
            tvPulse.setText("--");
            tvPulse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvSBP.setText("--");
            tvSBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvPPD.setText("--");
            tvPPD.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvDBP.setText("--");
            tvDBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            tvMeasureNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(String str, int flag) {
        // Every presenter error is only shown as a toast; no state is reset.
        showToast(str);
    }


    @Override
    public void deviceDataList(List<BloodMoreDataBean> list) {

        // Readings of one day, requested after a calendar hour pick or from a panel click. In hour
        // view without isToInfo, the first reading's hour sets up a one-hour summary request and a
        // three-day hourly trend ending after that hour. Otherwise the first reading opens
        // BloodInfoActivity. An empty reply shows the no-data state and the empty placeholder
        // chart. In every case tvTime's final text becomes mMeasuredTime.
        if (list != null && list.size() > 0) {

            // The first group must hold at least one reading; its first entry decides the hour.
            BloodMoreDataBean.ListDTO listDTO = list.get(0).getList().get(0);
            if (mDimension.equals("hour") && !isToInfo) {
                Log.i("当天的最后一条数据是", "血压：" + listDTO.getBpVal() + "；时间：" + listDTO.getMeasuredTime());
                String time = listDTO.getMeasuredTime();
                // The reading's time starts with the hour before the first ':'; "08:15" gives the
                // begin "date 08" and the end "date 09", and "23:40" gives the end "date 24".
                String result = listDTO.getMeasuredTime().split(":")[0];

                PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                postTimePeriodDataBean.setDevMeasurer(mUserType);
                postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                postTimePeriodDataBean.setBeginDate(mSelectDayStartTime + " " + result);
                int finalResult = Integer.parseInt(result) + 1;
                String resultStr = finalResult + "";
                // Hours below 10 are zero padded so they match the two-digit texts used elsewhere.
                if (resultStr.length() == 1) {
                    resultStr = "0" + resultStr;
                }
                postTimePeriodDataBean.setEndDate(mSelectDayStartTime + " " + resultStr);
                postTimePeriodDataBean.setDimension("hour");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTimePeriodDataBean));
                mPresenter.timePeriodData(requestBody);

                // Shows the one-hour range, for example "date 08:00-09:00".
                tvTime.setText(mSelectDayStartTime + " " + result + ":00-" + resultStr + ":00");

                // The new hourly window ends at the full hour after the reading.
                String minute = resultStr + ":00";
                String day = "";
                // The date is rebuilt from the reply's year, month and day texts, each cut at its
                // suffix character and formatted as "yyyy/MM/dd"; below API 26 it stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    day = LocalDate.of(Integer.parseInt(list.get(0).getYear().split("年")[0]), Integer.parseInt(list.get(0).getMonth().split("月")[0]),
                            Integer.parseInt(list.get(0).getDay().split("日")[0])).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
                }
                PostHourBloodLineBean postLevelDataBean = new PostHourBloodLineBean();
                postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                postLevelDataBean.setDevMeasurer(mUserType);
                // The hourly window end in milliseconds, later used by getHourDatas1New for the
                // axis dates.
                mHourTimeNew = DataUtils.getStringToDateMinuteEnd(day + " " + minute);//当天的最后一条数据的时间
                String time2 = day + " " + minute;
                mTimeNew = time2;
                // Characters 11 and 12 of "yyyy/MM/dd HH:00" give the end hour; for end "09"
                // mHourNew becomes 10 and the chart axis ends at 11.
                String result2 = mTimeNew.substring(11, 13);
                // Capped at 23 so that mHourNew + 1 never passes 24 and the 72-hour axis fits.
                mHourNew = Math.min(Integer.parseInt(result2) + 1, 23);
                Log.i("chatnodata1", "mHourTime:" + mHourTime + ";mTime:" + mTime);
                // hourly trend over the three days up to this hour
                postLevelDataBean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTimeNew - 3 * 24 * 60 * 60 * 1000));
                // The request spans the three days before the new end.
                postLevelDataBean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTimeNew));
                RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                // With mIsCalendarSelect set, the reply in deviceHourTrendDatas draws the hour
                // chart from mHourNew and mHourTimeNew.
                mPresenter.deviceHourTrendDatas(requestBody2);
            } else {
                // Each date text ends with one suffix character, removed here, and one-digit month
                // and day are zero padded: "3月" becomes "03".
                BloodMoreDataBean bloodMoreDataBean = list.get(0);
                String year = "" + bloodMoreDataBean.getYear().substring(0, bloodMoreDataBean.getYear().length() - 1);
                String month = bloodMoreDataBean.getMonth().substring(0, bloodMoreDataBean.getMonth().length() - 1);
                String day = bloodMoreDataBean.getDay().substring(0, bloodMoreDataBean.getDay().length() - 1);
                if (month.length() < 2) {
                    month = "0" + month;
                }
                if (day.length() < 2) {
                    day = "0" + day;
                }
                String infoTime = year + "/" + month + "/" + day + " " + bloodMoreDataBean.getList().get(0).getMeasuredTime();
                // Clearing the flag lets the next reply of this kind rebuild the hour chart again.
                isToInfo = false;
                Intent intent = new Intent(mContext, BloodInfoActivity.class);
                intent.putExtra("type", mUserType);
                intent.putExtra("dimension", "hour");
                intent.putExtra("infoTime", infoTime);
                intent.putExtra("sn", PrefsHelper.getDeviceSn());
                intent.putExtra("id", bloodMoreDataBean.getList().get(0).getId());
                intent.putExtra("source", bloodMoreDataBean.getList().get(0).getSource());
                mContext.startActivity(intent);
            }
        } else {
            // No readings for the picked day: the panel shows placeholders, the time shows the
            // fixed hour range 12:00-13:00, and mStatus 0 disables the panel click.
            mStatus = 0;
            Toast.makeText(mContext, "当天没有数据", Toast.LENGTH_SHORT).show();
            tvTime.setText(mSelectDayStartTime + " 12:00-13:00");
            llLevel.setVisibility(View.GONE);
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            tvPulse.setText("--");
            tvPulse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvSBP.setText("--");
            tvSBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvPPD.setText("--");
            tvPPD.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvDBP.setText("--");
            tvDBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            Log.i("chatnodata2", "mHourTime:" + mHourTime + ";mTime:" + mTime);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            tvMeasureNum.setVisibility(View.GONE);
            // Set before drawing so the scroll listener treats the next offset as the day total.
            isDrawEmpty = true;
            drawEmpty();
        }
        // mMeasuredTime follows the time label in every branch, including the detail-screen
        // branch, where the label is unchanged.
        mMeasuredTime = tvTime.getText().toString();
    }

    /**
     * The click ids are listed as raw resource numbers while the switch compares against R.id
     * constants; a view handled below only receives clicks if its id is also in this list.
     */
    @OnClick({2131362217, 2131362385, 2131362805, 2131362883, 2131362842, 2131363040, 2131362908, 2131362147,
            2131362181, 2131362600, 2131362332, 2131362321, 2131362373, 2131362311})
    public void onClick(View view) {
        // Each case either starts a request, opens another screen or switches the chart tab.
        switch (view.getId()) {
            // Asks for the measurer list; measureList then opens the edit screen for the current
            // measurer.
            case R.id.ll_edit_measure_info:
                PostDeviceIdBigBean b = new PostDeviceIdBigBean();
                b.setDevSn(PrefsHelper.getDeviceSn());
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(b));
                mPresenter.measureList(body1);
                break;
            // Panel click: status 999 opens the list screen for the current dimension and time,
            // status 0 does nothing, and any other status opens the detail of one reading.
            case R.id.rl_trend_level:
                if (mStatus == 999) {
                    Intent intent = new Intent(mContext, BloodMoreActivity.class);
                    intent.putExtra("type", mUserType);
                    intent.putExtra("dimension", mDimension);
                    intent.putExtra("measuredTime", mMeasuredTime);
                    intent.putExtra("title", tvTitle.getText().toString());
                    intent.putExtra("select", mIsCalendarSelect);
                    startActivity(intent);
                } else if (mStatus == 0) {
                    // Nothing is shown for the panel yet, so there is nothing to open.
                    return;
                } else {
                    // After a calendar hour pick the reading's key is looked up first; isToInfo
                    // makes the deviceDataList reply open the detail screen.
                    if (mDimension.equals("hour") && mIsCalendarSelect) {
                        isToInfo = true;
                        mPresenter.deviceDataList(setBean2(mMeasuredTime));
                    } else {
                        // The detail screen uses the time, row key and source stored by the last
                        // panel update.
                        Intent intent = new Intent(mContext, BloodInfoActivity.class);
                        intent.putExtra("type", mUserType);
                        intent.putExtra("dimension", "hour");
                        intent.putExtra("infoTime", mInfoTime);
                        intent.putExtra("id", mId);
                        intent.putExtra("source", mSource);
                        intent.putExtra("sn", PrefsHelper.getDeviceSn());
                        startActivity(intent);
                    }
                }

                break;
            // Opens the calendar with the current tab and the earlier picks; its choice comes back
            // to mLauncher with result code 2.
            case R.id.ll_time:
                Intent intent = new Intent(this, DataCalendarActivity.class);
                intent.putExtra("type", mUserType);
                intent.putExtra("position", mPosition);
                intent.putExtra("selectDayTime", mSelectDayTime);
                intent.putExtra("selectWeekTime", mSelectWeekTime);
                intent.putExtra("selectMonthTime", mSelectMonthTime);
                intent.putExtra("ll_time", tvTime.getText().toString());
                mLauncher.launch(intent);
                break;
            case R.id.ll_share:
                // checkSelfPermission returns -1, PERMISSION_DENIED, when a permission is missing;
                // if either storage permission is missing, a dialog explains the request before it
                // is made.
                int permission1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permission2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission1 == -1 || permission2 == -1) {
                    dialog("请允许读写权限，以便分享健康报告", "权限申请");
                } else {
                    Intent intent1 = new Intent(mContext, ShareHealthActivity.class);
                    intent1.putExtra("userType", mUserType);
                    intent1.putExtra("name", tvTitle.getText().toString());
                    startActivity(intent1);
                }

                break;
            case R.id.ll_know_blood:
                // A second tap within 1000 ms of the last accepted one is dropped.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The page address request is sent with an empty body; knowHtmlUrl opens the
                // reply.
                RequestBody body3 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                mPresenter.knowHtmlUrl(body3);
                break;
            // Opens the full list for the current dimension, without a selected time.
            case R.id.tv_all_data:
                Intent intent1 = new Intent(mContext, BloodMoreActivity.class);
                intent1.putExtra("type", mUserType);
                intent1.putExtra("dimension", mDimension);
                intent1.putExtra("title", tvTitle.getText().toString());
                startActivity(intent1);
                break;
            // The enlarged chart gets the original intent time, unconverted, and always opens at
            // position 0.
            case R.id.iv_expansion:
                Intent intent2 = new Intent(mContext, BigDataActivity.class);
                intent2.putExtra("type", mUserType);
                intent2.putExtra("time", bigmTime);
                intent2.putExtra("title", tvTitle.getText().toString());
                intent2.putExtra("position", 0);
                startActivity(intent2);
                break;
            case R.id.iv_return:
                finish();
                break;
            // Returning to the hour tab drops any calendar pick and redraws from
            // firstHourmHourList with the initial hour, scroll fraction 1 and no preselected
            // point.
            case R.id.tv_hour:
                Log.i("mTime_tv_hour", mTime);
                Log.i("tv_hour1", "" + mHourTime);
                mIsCalendarSelect = false;
                llLevel.setVisibility(View.GONE);
                tvHour.setBackgroundResource(R.drawable.bg_oval_white);
                tvHour.setTextColor(Color.parseColor("#0EB0C9"));
                tvDay.setBackground(null);
                tvDay.setTextColor(Color.parseColor("#999999"));
                tvWeek.setBackground(null);
                tvWeek.setTextColor(Color.parseColor("#999999"));
                tvMonth.setBackground(null);
                tvMonth.setTextColor(Color.parseColor("#999999"));

                // Also resets the hour selection to the initial time and the touch index, so the
                // first touch on the redrawn chart is not ignored.
                mPosition = 0;
                mDimension = "hour";
                Constants.mHourSelectTime = mTime;
                mSlidePosition = 1;
                mSelectPosition = 0;
                mTouchPosition = 0;
                Log.i("tv_hour4", "" + firstHourmHourList.size());
                // The chart is drawn before the panel update, so mSelectPosition is already 0 when
                // drawChart builds the load script.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getHourDatas(mHour + 1), new AASeriesElement[]{
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .fillColor(linearGradientColor)
                                .type("area")
                                .marker(new AAMarker().radius(2f))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .lineWidth(0f)
                                .connectNulls(true)
                                .data(getHourLineAllDatas(0, firstHourmHourList)),

                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(3f)
                                .pointPlacement(-0.05f)
                                .data(getHourLineAllDatas(1, firstHourmHourList)),

                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .marker(new AAMarker().radius(2f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .connectNulls(true)
                                .data(getHourLineAllDatas(2, firstHourmHourList)),
                }));
                //多选小时索引
                for (int i = 0; i < firstHourmHourList.size(); i++) {
                    if (firstHourmHourList.get(i).getMeasuredTime().substring(0, 16).equals(Constants.mHourSelectTime)) {
                        mSelectPosition = i;
                    }
                }
                // Without stored hourly readings the panel keeps its previous content.
                if (firstHourmHourList.size() == 0) return;
                // The panel shows the first stored reading, not the one matching the selected
                // time.
                mSelectPosition = 0;
                HourBloodLineBean hourBloodLineBean = firstHourmHourList.get(0);
                mStatus = hourBloodLineBean.getStatus();
                mInfoTime = hourBloodLineBean.getMeasuredTime();
                if (mBloodOrPulseType.equals("1")) {
                    rlTrendLevel.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                }
                //高压
                tvSBP.setText(hourBloodLineBean.getHighVal());
                setHighDrawale(hourBloodLineBean.getHighVal(), tvSBP);
                //脉压
                tvPPD.setText((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "");
                setPPDDrawable((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "", tvPPD);
                //低压
                tvDBP.setText(hourBloodLineBean.getLowVal());
                setLowDrawable(hourBloodLineBean.getLowVal(), tvDBP);
                //收缩压
                tvSBPVal.setVisibility(View.GONE);
                //舒张压
                tvDBPVal.setVisibility(View.GONE);
                //脉率
                tvPulseVal.setVisibility(View.GONE);
                // For status 999 mId keeps its earlier value.
                if (hourBloodLineBean.getStatus() != 999) {
                    mId = hourBloodLineBean.getRowKey();
                }
                mSource = hourBloodLineBean.getSource();
                // Same background mapping as the other panel updates; status 0 and unlisted codes
                // keep the previous background.
                switch (hourBloodLineBean.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        tvMeasureNum.setVisibility(View.GONE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                        break;
                    case 2:
                        tvMeasureNum.setVisibility(View.GONE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                        break;
                    case 3:
                        tvMeasureNum.setVisibility(View.GONE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                        break;
                    case 9:
                        tvMeasureNum.setVisibility(View.GONE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                        break;
                    case 10:
                        tvSBPVal.setVisibility(View.GONE);
                        tvDBPVal.setVisibility(View.GONE);
                        tvPulseVal.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.GONE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                        break;
                    case 11:
                        tvMeasureNum.setVisibility(View.GONE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                        break;
                    case 999:
                        //多项异常
                        tvSBPVal.setVisibility(View.VISIBLE);
                        tvDBPVal.setVisibility(View.VISIBLE);
                        tvPulseVal.setVisibility(View.VISIBLE);
                        tvMeasureNum.setVisibility(View.VISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                        break;
                    default:
                        break;
                }

                tvMeasureNum.setText(hourBloodLineBean.getMeasuredCount() + "次测量");

                Log.i("mTime_tv_hour2", hourBloodLineBean.getMeasuredTime());
                tvTime.setText(hourBloodLineBean.getMeasuredTime());
                tvBloodLevelTime.setText(hourBloodLineBean.getMeasuredTime());
                tvPulse.setText(hourBloodLineBean.getHeartRate());
                setHeartRateDrawable(hourBloodLineBean.getHeartRate(), tvPulse);
                // mPosition was set to 0 above, so the full time text is kept.
                if (mPosition == 1) {
                    mMeasuredTime = hourBloodLineBean.getMeasuredTime().substring(0, 13);
                } else {
                    mMeasuredTime = hourBloodLineBean.getMeasuredTime();
                }
                break;

            // Redraws the cached day series. With a stored day selection, from initView or a chart
            // touch, it requests that hour's status if day data exists. After a calendar day pick
            // has cleared the selection, it requests the summary of the picked day instead.
            case R.id.tv_day:
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                // The level chart is shown only when a day selection exists and blood pressure
                // mode is on.
                if (!TextUtils.isEmpty(Constants.mDaySelectTime) && mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.VISIBLE);
                } else {
                    llLevel.setVisibility(View.GONE);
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
                // getLineAllDatas also rebuilds mDayXDatas and may move mSelectPosition before
                // drawChart reads it.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getDayDatas(), new AASeriesElement[]{
                        //脉搏
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("area")
                                .fillColor(linearGradientColor)
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .lineWidth(0f)
                                .connectNulls(true)
                                .data(getLineAllDatas(0, mDayTrendDataList)),
                        //血压
                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(5f)
                                .data(getLineAllDatas(1, mDayTrendDataList)),
                        //脉搏标线
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .connectNulls(true)
                                .data(getLineAllDatas(2, mDayTrendDataList)),
                }));
                // The level bounds are the selected date, its first 10 characters.
                if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                    //血压状态
                    mLevelBeginTime = Constants.mDaySelectTime.substring(0,10);
                    mLevelEndTime = Constants.mDaySelectTime.substring(0,10);
                    // With no cached day data the status request is skipped and the panel keeps
                    // its content.
                    if (mDayTrendDataList.size()>0){
                        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
                        bean.setDevMeasurer(mUserType);
                        bean.setDevSn(PrefsHelper.getDeviceSn());
                        // Day status is asked for by date and hour, the first 13 characters of the
                        // selection.
                        bean.setMeasuredTime(Constants.mDaySelectTime.substring(0, 13));
                        bean.setDimension("day");
                        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.trendDataStatus(body2);

                    }

                } else {
                    // Calendar case: the label and mMeasuredTime show the picked day.
                    mMeasuredTime = mSelectDayStartTime;
                    tvTime.setText(mMeasuredTime);
                    PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                    bean.setDevMeasurer(mUserType);
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setBeginDate(mSelectDayStartTime);
                    bean.setEndDate(mSelectDayEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.timePeriodData(body);
                }
                break;
            // Week tab: same flow as the day tab with the cached week series and the 140-day axis.
            case R.id.tv_week:
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                // The level chart is shown only when a week selection exists and blood pressure
                // mode is on.
                if (!TextUtils.isEmpty(Constants.mWeekSelectTime) && mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.VISIBLE);
                } else {
                    llLevel.setVisibility(View.GONE);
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
                lineChartView.aa_drawChartWithChartOptions(drawChart(getWeekDatas(), new AASeriesElement[]{
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("area")
                                .fillColor(linearGradientColor)
                                .connectNulls(true)
                                .lineWidth(0f)
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .marker(new AAMarker().radius(3f).symbol("circle")).data(getLineAllDatas(0, mWeekTrendDataList)),
                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(5f)
                                .pointPadding(0.35f)
                                .data(getLineAllDatas(1, mWeekTrendDataList)),

                        //脉搏标线
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .connectNulls(true)
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .data(getLineAllDatas(2, mWeekTrendDataList)),
                }));
                Log.i("ConstWeekSelectTime0", Constants.mWeekSelectTime + "");
                // A stored week selection asks for that date's status; a cleared one, after a
                // calendar week pick, asks for the picked week's summary.
                if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {

                    mLevelBeginTime = Constants.mWeekSelectTime.substring(0,10);
                    mLevelEndTime = Constants.mWeekSelectTime.substring(0,10);
                    if (mWeekTrendDataList.size()>0){
                        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
                        bean.setDevMeasurer(mUserType);
                        bean.setDevSn(PrefsHelper.getDeviceSn());
                        // Week status is asked for by date only.
                        bean.setMeasuredTime(Constants.mWeekSelectTime.substring(0, 10));
                        bean.setDimension("week");
                        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.trendDataStatus(body2);
                    }

                } else {
                    // Calendar case: the label shows the picked Monday-to-Sunday range.
                    tvTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                    mMeasuredTime = mSelectWeekTime;
                    PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                    bean.setDevMeasurer(mUserType);
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setBeginDate(mSelectWeekStartTime);
                    bean.setEndDate(mSelectWeekEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.timePeriodData(body);
                }

                break;
            // Month tab: same flow with the cached month series and the one-slot-per-day month
            // axis.
            case R.id.tv_month:
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                if (!TextUtils.isEmpty(Constants.mMonthSelectTime) && mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.VISIBLE);
                } else {
                    llLevel.setVisibility(View.GONE);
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
                lineChartView.aa_drawChartWithChartOptions(drawChart(getMonthDatas(), new AASeriesElement[]{
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("area")
                                .fillColor(linearGradientColor)
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .lineWidth(0f)
                                .connectNulls(true)
                                .data(getLineAllDatas(0, mMonthTrendDataList)),
                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(3f)
                                .data(getLineAllDatas(1, mMonthTrendDataList)),

                        //脉搏标线
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .connectNulls(true)
                                .data(getLineAllDatas(2, mMonthTrendDataList)),
                }));
                // A stored month selection asks for that date's status; a cleared one asks for the
                // picked month's summary.
                if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                    //血压状态
                    mLevelBeginTime = Constants.mMonthSelectTime.substring(0,10);
                    mLevelEndTime = Constants.mMonthSelectTime.substring(0,10);
                    if (mMonthTrendDataList.size()>0){
                        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
                        bean.setDevMeasurer(mUserType);
                        bean.setDevSn(PrefsHelper.getDeviceSn());
                        // Month status is asked for by date only.
                        bean.setMeasuredTime(Constants.mMonthSelectTime.substring(0, 10));
                        bean.setDimension("month");
                        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.trendDataStatus(body2);
                    }

                } else {
                    // Calendar case: the label shows the picked month's first and last day.
                    mMeasuredTime = mSelectMonthTime;
                    tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                    PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                    bean.setDevMeasurer(mUserType);
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setBeginDate(mSelectMonthStartTime);
                    bean.setEndDate(mSelectMonthEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.timePeriodData(body);
                }

                break;
        }
    }

    /**
     * 提示框，确定后申请存储权限
     * @param content
     * @param title
     */
    private void dialog(String content, String title) {
        // Builds a confirmation dialog from dialog_transfer with the given title and text and the
        // explanation line hidden. Cancel only dismisses it; confirm dismisses it and launches the
        // storage permission request whose callback initView registered.
        final RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        tvTitle.setText(title);
        tvExplain.setVisibility(View.GONE);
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
                // Both read and write storage permissions are requested together, matching the
                // callback's check of both results.
                requestPermissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {
        // Reveals the 140 label and the time bar 1500 ms after the chart reports it has loaded, on
        // a Handler of the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the bound view being null when the delayed task runs.
                if (tv140 != null) {
                    tv140.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);
    }


    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
        // Handles a touch moving over a chart point. Reports with the same index as the previous
        // one are dropped. In hour view the index maps to a time in mHourXDatas and the panel is
        // filled from the matching reading without any request. In the other views the index gives
        // the selected date or hour, which is stored for that dimension and sent in a
        // trendDataStatus request.
        Log.i("mTouchPosition111", "mTouchPosition=" + mTouchPosition + " ;messageModel.index=" + messageModel.index);
        // The chart repeats reports while a finger rests on one point; comparing with the stored
        // index prevents repeated panel updates and requests.
        if (mTouchPosition == messageModel.index) {
            return;
        }
        mTouchPosition = messageModel.index;

        Log.i("index", "index============" + mTouchPosition);
        Gson gson = new Gson();
        System.out.println("👌👌👌👌👌move over event message " + gson.toJson(messageModel));
        // The hour view is handled fully on the device from the cached readings.
        if (mPosition == 0) {
            // Views are changed only inside runOnUiThread; the other branch only sends a request.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mHourXDatas must come from the same axis build as the drawn chart;
                    // getHourLineAllDatas or its New variant rebuilt it while the series were
                    // filled.
                    String time = mHourXDatas[messageModel.index];
                    Constants.mHourSelectTime = time;
                    int size = 0;
                    // After a calendar pick the readings of that reply are searched; otherwise the
                    // initial readings are, and mHourList is pointed back at them.
                    if (mIsCalendarSelect) {
                        size = mHourList.size();
                    } else {
                        mHourList = firstHourmHourList;
                        size = mHourList.size();
                    }
                    for (int i = 0; i < size; i++) {
                        // Compares on "date HH:mm", the first 16 characters of the reading's time.
                        String mhourTime = mHourList.get(i).getMeasuredTime().substring(0, 16);
                        //奇数分钟减一，与横轴的时间刻度对齐
                        int pp = Integer.parseInt(mhourTime.substring(mhourTime.length() - 2));
                        // An odd minute is moved to the even slot before it: "…:37" becomes "…:36"
                        // and "…:09" becomes "…:08".
                        if (pp % 2 != 0) {
                            if (--pp < 10) {
                                mhourTime = mhourTime.substring(0, mhourTime.length() - 2) + "0" + pp;
                            } else {
                                mhourTime = mhourTime.substring(0, mhourTime.length() - 2) + pp;
                            }
                        }
                        Log.i("mengl111", "hourTime:" + mhourTime + ";time:" + time);
                        // Only a reading in the touched slot updates the panel; a slot without
                        // readings leaves it unchanged.
                        if (mhourTime.equals(time)) {
                            HourBloodLineBean hourBloodLineBean = mHourList.get(i);
                            mStatus = hourBloodLineBean.getStatus();
                            mInfoTime = hourBloodLineBean.getMeasuredTime();
                            if (mBloodOrPulseType.equals("1")) {
                                rlTrendLevel.setVisibility(View.VISIBLE);
                                tvMeasureNum.setVisibility(View.VISIBLE);
                            }

                            tvSBP.setText(hourBloodLineBean.getHighVal());
                            setHighDrawale(hourBloodLineBean.getHighVal(), tvSBP);
                            tvPPD.setText((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "");
                            setPPDDrawable((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "", tvPPD);
                            tvDBP.setText(hourBloodLineBean.getLowVal());
                            setLowDrawable(hourBloodLineBean.getLowVal(), tvDBP);

                            tvSBPVal.setVisibility(View.GONE);
                            tvDBPVal.setVisibility(View.GONE);
                            tvPulseVal.setVisibility(View.GONE);

                            // For status 999 mId keeps its earlier value.
                            if (hourBloodLineBean.getStatus() != 999) {
                                mId = hourBloodLineBean.getRowKey();
                            }
                            mSource = hourBloodLineBean.getSource();

                            // Same background mapping as the other panel updates.
                            switch (hourBloodLineBean.getStatus()) {
                                case 1:
                                    tvMeasureNum.setVisibility(View.GONE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                                    break;
                                case 2:
                                    tvMeasureNum.setVisibility(View.GONE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                                    break;
                                case 3:
                                    tvMeasureNum.setVisibility(View.GONE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                                    break;
                                case 9:
                                    tvMeasureNum.setVisibility(View.GONE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                                    break;
                                case 10:
                                    tvSBPVal.setVisibility(View.GONE);
                                    tvDBPVal.setVisibility(View.GONE);
                                    tvPulseVal.setVisibility(View.GONE);
                                    tvMeasureNum.setVisibility(View.GONE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                                    break;
                                case 11:
                                    tvMeasureNum.setVisibility(View.GONE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                                    break;
                                case 999:
                                    tvSBPVal.setVisibility(View.VISIBLE);
                                    tvDBPVal.setVisibility(View.VISIBLE);
                                    tvPulseVal.setVisibility(View.VISIBLE);
                                    tvMeasureNum.setVisibility(View.VISIBLE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                                    break;
                                default:
                                    break;
                            }
                            tvMeasureNum.setText(hourBloodLineBean.getMeasuredCount() + "次测量");
                            tvTime.setText(hourBloodLineBean.getMeasuredTime());
                            tvBloodLevelTime.setText(hourBloodLineBean.getMeasuredTime());
                            tvPulse.setText(hourBloodLineBean.getHeartRate());
                            setHeartRateDrawable(hourBloodLineBean.getHeartRate(), tvPulse);
                            // In hour view mPosition is 0, so the full time text is kept.
                            if (mPosition == 1) {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime().substring(0, 13);

                            }
                            else {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime();
                            }
                        }
                    }
                }
            });

        } else {
            String measuredTime = "";
            String dimension = "";
            // Day axis entries look like "date HH:00"; removing the last three characters of a
            // plain category label such as "14:00" gives "14", so the selection becomes "date 14".
            if (mPosition == 1) {
                measuredTime = mDayXDatas[messageModel.index].substring(0, 10) + " " + messageModel.category.substring(0, messageModel.category.length() - 3);
                Constants.mDaySelectTime = measuredTime;
                dimension = "day";
                mLevelBeginTime = mDayXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mDayXDatas[messageModel.index].substring(0, 10);
            } else if (mPosition == 2) {
                // Week selection is the 10-character date of the touched day.
                measuredTime = mWeekXDatas[messageModel.index].substring(0, 10);
                Constants.mWeekSelectTime = measuredTime;
                dimension = "week";
                mLevelBeginTime = mWeekXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mWeekXDatas[messageModel.index].substring(0, 10);
            } else if (mPosition == 3) {
                // Month axis entries are already bare dates.
                measuredTime = mMonthXDatas[messageModel.index];
                Constants.mMonthSelectTime = measuredTime;
                dimension = "month";
                mLevelBeginTime = mMonthXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mMonthXDatas[messageModel.index].substring(0, 10);
            }
            // A touch replaces any calendar pick, so a later tab switch uses this selection.
            mIsCalendarSelect = false;
            PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
            bean.setDevMeasurer(mUserType);
            bean.setDevSn(PrefsHelper.getDeviceSn());
            bean.setMeasuredTime(measuredTime);
            bean.setDimension(dimension);

            Gson gson2 = new Gson();
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson2.toJson(bean));
            mPresenter.trendDataStatus(body);
        }
    }


    //画图表
    private AAOptions drawChart(String[] categories, AASeriesElement[] jArray) {
        // Builds the trend chart options for the current tab: x tick spacing, scrollable width and
        // scroll fraction per tab, the load script that may preselect a point, the vertical marker
        // lines and, in blood pressure mode, the y-axis reference lines and overlay labels. It
        // also moves tv60, tv90 and tv140. getWidth returns 0 before the view has been laid out.
        int widgetWidth = lineChartView.getWidth();
        //维度条数
        int dimension = 0;
        int width;

        // minWidth starts from a fixed width per tab and is adjusted by the difference between the
        // view width and 1020 pixels, with separate factors for wider and narrower views.
        int minWidth = 0;
        // Hour view: 2160 two-minute slots.
        if (mPosition == 0) {
            width = 600;

            minWidth = 24480;
            // A tick every 5 slots, one label per 10 minutes.
            dimension = 5;
            // A 1000-pixel view is narrower, so the hour width becomes 24480 − 20 × 10 = 24280.
            if (widgetWidth - 1020 > 0) {
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + ((widgetWidth - 1020) * 10);
            }

            Log.i("mIsCalendarSelect", mIsCalendarSelect + "");
            Log.i("drawChartActivity", "min=" + minWidth);
            // Without a calendar pick the hour chart always opens at fraction 1.
            if (!mIsCalendarSelect)
                mSlidePosition = 1f;
        } else if (mPosition == 1) {
            // Day view: 720 hourly slots with a tick every 8 hours.
            width = 220;

            dimension = 8;
            minWidth = 10500;//用于计算横向滑动的
            // A 1000-pixel view gives 10500 − 20 × 5 = 10400.
            if (widgetWidth - 1020 > 0) {
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + ((widgetWidth - 1020) * 5);
            }
            // Without a calendar pick the stored offset ratio is restored: latest 1200 over total
            // 2400 gives 0.5, and an unrecorded offset, -1, gives 1.
            if (!mIsCalendarSelect) {
                Log.i("存储滑动距离使用", "Constants.mDayWebPosition=" + Constants.mDayWebPosition + " ;Constants.mDayAllWebPosition=" + Constants.mDayAllWebPosition);
                mSlidePosition = (float) ((double) Constants.mDayWebPosition / Constants.mDayAllWebPosition);
                if (Constants.mDayWebPosition == -1) mSlidePosition = 1f;
            }
        } else if (mPosition == 2) {
            // Week view: 140 daily slots; a 1000-pixel view gives 6720 − 60 + 130 = 6790.
            minWidth = 6720;
            width = 150;
            dimension = 0;
            if (widgetWidth - 1020 > 0) {
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + ((widgetWidth - 1020) * 3) + 130;
            }
            Log.i("滑动mSlidePosition_mengl0", "Constants.mWeekWebPosition=" + Constants.mWeekWebPosition + " ;Constants.mWeekAllWebPosition=" + Constants.mWeekAllWebPosition);
            // Without a calendar pick the stored week offset ratio is restored.
            if (!mIsCalendarSelect)
                mSlidePosition = (float) ((double) Constants.mWeekWebPosition / Constants.mWeekAllWebPosition);
        } else if (mPosition == 3) {
            // Month view: daily slots with a tick every 7; a 1000-pixel view gives 3600 − 20 + 200
            // = 3780.
            dimension = 7;
            width = 80;
            minWidth = 3600;
            if (widgetWidth - 1020 > 0) {
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + (widgetWidth - 1020) + 200;
            }
            // Without a calendar pick the stored month offset ratio is restored.
            if (!mIsCalendarSelect)
                mSlidePosition = (float) ((double) Constants.mMonthWebPosition / Constants.mMonthAllWebPosition);
        }
        Log.i("滑动距离最终存储", "mSlidePosition======" + mSlidePosition);


        //区域十字交叉线
        AACrosshair crosshair = new AACrosshair()
                .width(1.5f)
                .color("#999999")
                .dashStyle("line");

        // The y axis is fixed at 30 to 210 in steps of 30, giving ticks at 30, 60 and so on up to
        // 210; animation and legend are off, and the x crosshair is a solid grey line.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .animationType("bounce")
                .animationDuration(0)
                .categories(categories)  //X轴坐标值
                .dataLabelsEnabled(false) //是否显示数值
                .tooltipEnabled(true)
                .touchEventEnabled(true)
                .markerRadius(5f)
                .xAxisGridLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .yAxisLineWidth(0f)
                .yAxisMin(30f)
                .yAxisMax(210f)
                .yAxisTickInterval(30)
                .yAxisVisible(true)
                .markerSymbol("circle")
                .legendEnabled(false)
                .xAxisCrosshairSet(crosshair)
                .xAxisTickInterval(dimension)
                .scrollablePlotArea(
                        new AAScrollablePlotArea()
                                .minWidth(minWidth)
                                .opacity(1f)
                                .scrollPositionX(mSlidePosition))//不能大于1


                .series(jArray);


        // The load script runs when the chart loads; its first part hides every tooltip on refresh
        // in both variants.
        int selectPosition = mSelectPosition;
        String loadEventJSFunc;//图表浮层
        // mSelectPosition 0 doubles as no preselection, so a selected point at index 0 is not
        // highlighted.
        if (selectPosition != 0) {
            // Takes the point at the selected index from every series, draws the crosshair there
            // and refreshes the tooltip; because the refresh handler hides the tooltip at once,
            // only the crosshair stays visible.
            loadEventJSFunc = String.format("" +
                    "function() {\n" +
                    "   let points = [];\n" +
                    "   const chart = this;\n" +
                    "   Highcharts.addEvent(\n" +
                    "       chart.tooltip,\n" +
                    "       'refresh',\n" +
                    "       function () {\n" +
                    "           chart.tooltip.hide(0);\n" +
                    "   });\n" +
                    "   let series = chart.series;\n" +
                    "   let length = series.length;\n" +
                    "              \n" +
                    "   for (let i = 0; i < length; i++) {\n" +
                    "          let pointElement = series[i].data[%s];\n" +
                    "          points.push(pointElement);\n" +
                    "   }\n" +
                    "   chart.xAxis[0].drawCrosshair(null, points[0]);\n" +
                    "   chart.tooltip.refresh(points);\n" +
                    "}", selectPosition);

        } else {
            // Without a preselection only the hide-on-refresh handler is installed.
            loadEventJSFunc = "" +
                    "function() {\n" +
                    "   const chart = this;\n" +
                    "   Highcharts.addEvent(\n" +
                    "       chart.tooltip,\n" +
                    "       'refresh',\n" +
                    "       function () {\n" +
                    "           chart.tooltip.hide(0);\n" +
                    "   });\n" +
                    "}";


        }

        // The load script is set on the options object, since it goes on the chart events rather
        // than on the model.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.chart
                .events(new AAChartEvents()
                        .load(loadEventJSFunc)
                );


        // The x axis line is removed; month view gets month dividers and day dots, hour and day
        // views get dot markers from xPlotLines1, and week view gets none.
        AAXAxis xAxis = aaOptions.xAxis;
        xAxis.lineWidth(0f);//取消x坐标轴线
        //添加竖线分割线
        if (this.mPosition == 3)
            xAxis.plotLines(xPlotLines());
        if (mPosition == 0 || mPosition == 1)
            xAxis.plotLines(xPlotLines1());
        //防走光，先隐藏起再作处理

        if (mBloodOrPulseType.equals("1")) {
            // Blood pressure mode: tv60 and tv90 are hidden and tv140 is made smaller and placed
            // by margins from the chart's current height and mDensity.
            tv90.setVisibility(View.GONE);
            tv60.setVisibility(View.GONE);
            tv140.setTextSize(10);
            // Each layout object is copied from tv140's current parameters before its margins are
            // set, so tv90 and tv60 start from tv140's size.
            ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
            params1.setMargins((int) (25 * mDensity), lineChartView.getHeight() / 7 * 2 + (int) (30 * mDensity), 0, 0);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(params1);
            tv140.setLayoutParams(relativeLayoutParams);
            ViewGroup.MarginLayoutParams params3 = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
            params3.setMargins(lineChartView.getWidth() - 80, lineChartView.getHeight() / 4 * 2 - 30, 0, 0);
            relativeLayoutParams = new RelativeLayout.LayoutParams(params3);
            tv90.setLayoutParams(relativeLayoutParams);
            ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
            params2.setMargins(0, lineChartView.getHeight() / 4 * 5, 0, 0);
            relativeLayoutParams = new RelativeLayout.LayoutParams(params2);
            tv60.setLayoutParams(relativeLayoutParams);

            // Dashed reference lines at every tick from 30 to 210; 60 is a darker grey and 90 uses
            // the accent colour.
            AAPlotLinesElement plotLinesElement1 = new AAPlotLinesElement()
                    .value(30f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement2 = new AAPlotLinesElement()
                    .value(60f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(183, 183, 183, 1f));
            AAPlotLinesElement plotLinesElement3 = new AAPlotLinesElement()
                    .value(90f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(14, 176, 201, 1f));
            AAPlotLinesElement plotLinesElement4 = new AAPlotLinesElement()
                    .value(120f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement5 = new AAPlotLinesElement()
                    .value(150f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement6 = new AAPlotLinesElement()
                    .value(180f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement7 = new AAPlotLinesElement()
                    .value(210f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            // An extra red-toned dashed line at 140, matching the 140 label placed over the chart.
            AAPlotLinesElement plotLinesElement8 = new AAPlotLinesElement()
                    .value(140f)
                    .color(AAColor.rgbaColor(235, 95, 94, 1f))
                    .dashStyle("LongDash");
            // Tick labels are 10 points, and the 90 label uses the accent colour like its line.
            AAYAxis yAxis = aaOptions.yAxis;
            yAxis.labels(new AALabels()
                            .formatter("function () {\n" +
                                    "let yValue = this.value;\n" +
                                    "if (yValue == 90) {\n" +
                                    "   return `<span style=\"color: #0EB0C9\">`+yValue+`</span>`\n" +
                                    "} else {\n" +
                                    "   return `<span style=\"color: #666666\">`+yValue+`</span>`\n" +
                                    "}\n" +
                                    "}")
                            .style(new AAStyle().fontSize(10))
            );
            yAxis.plotLines(new AAPlotLinesElement[]{plotLinesElement1, plotLinesElement2, plotLinesElement3, plotLinesElement4, plotLinesElement5,
                    plotLinesElement6, plotLinesElement7, plotLinesElement8});
            yAxis.gridLineDashStyle("LongDash");
            // Week view keeps the chart's default x label style; the others use 10-point labels.
            if (this.mPosition != 2) {
                AALabels aaLabels = new AALabels();
                aaLabels.style(new AAStyle().fontSize(10f));
                xAxis.labels(aaLabels);

            }


        } else {

            // Outside blood pressure mode all three overlay labels are hidden and no reference
            // lines are added.
            tv140.setVisibility(View.GONE);
            tv90.setVisibility(View.GONE);
            tv60.setVisibility(View.GONE);

        }

        return aaOptions;
    }

    //画柱状图
    private AAOptions drawChart1(String[] categories, AASeriesElement[] jArray, float yValue) {

        // Six bottom-to-top gradients, blue, green, yellow-green, yellow, orange and red, applied
        // in the same order as levelData's six slots through colorByPoint.
        Map color1 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(116,177,232,1)",
                "rgba(159,210,255,1)"
        );

        Map color2 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(150,228,110,1)",
                "rgba(183,255,147,1)"
        );

        Map color3 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(195,235,108,1)",
                "rgba(216,245,150,1)"
        );

        Map color4 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(249,219,120,1)",
                "rgba(255,233,159,1)"
        );

        Map color5 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(243,152,101,1)",
                "rgba(255,207,148,1)"
        );

        Map color6 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(233,100,83,1)",
                "rgba(252,144,130,1)"
        );

        // Bars show their counts as data labels; tooltips and touches are off, and the y axis runs
        // from 0 to the given maximum in steps of 2.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .animationType("bounce")
                .animationDuration(0)
                .categories(categories)//X轴对应的坐标值
                .dataLabelsEnabled(true)
                .tooltipEnabled(false)
                .touchEventEnabled(false)
                .xAxisGridLineWidth(0f)
                .yAxisGridLineWidth(0.5f)
                .yAxisLineWidth(0f)
                .yAxisMin(0f)
                .yAxisMax(yValue)
                .yAxisTickInterval(2)
                .yAxisVisible(true)
                .legendEnabled(false)
                .colorsTheme(new Map[]{
                        color1,
                        color2,
                        color3,
                        color4,
                        color5,
                        color6,
                })
                .series(jArray);

        AAYAxis yAxis = aaChartModel.aa_toAAOptions().yAxis;
        yAxis.gridLineDashStyle("LongDash");
        // Returns options built freshly from the model.
        return aaChartModel.aa_toAAOptions();
    }


    //绘制x轴竖线分割线
    private AAPlotLinesElement[] xPlotLines() {
        //添加X轴辅助线，绘制分割虚线用来做日期分割线
        String[] xPlotMonthData = getMonthDatas1();
        // One plot line per day of the month axis from getMonthDatas1, so line indices match the
        // labels of getMonthDatas. The first of each month gets a visible 0.5-wide line with a
        // centred "N月" label below the axis; other days get an invisible line carrying a small
        // grey dot.
        int length = xPlotMonthData.length;
        AAPlotLinesElement[] aaPlotLinesELementArr = new AAPlotLinesElement[length];
        // A counter cycling from 1 to 7 suppresses the label whenever it is 1: at index 0 and
        // every seventh index after it.
        int month = 1;
        for (int i = 0; i < length; i++) {

            AAPlotLinesElement plotLinesELement = new AAPlotLinesElement();
            plotLinesELement.color(AAColor.rgbaColor(226, 226, 226, 1f));
            plotLinesELement.value((float) i);

            // Characters 8 and 9 of "yyyy/MM/dd" are the day, so "01" marks a month start.
            if (xPlotMonthData[i].startsWith("01", 8)) {
                String substring = xPlotMonthData[i].substring(5, 7);
                // The leading zero is dropped, so "03" is labelled "3月".
                if (substring.charAt(0) == '0') substring = substring.substring(1, 2);
                plotLinesELement.width(0.5f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                if (month != 1)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().fontSize(10))
                            .verticalAlign("bottom")
                            .y(30)
                            .text(substring + "月")

                            .rotation(0)
                            .align("center"));
            } else {
                // Width 0 hides the line itself and leaves only its dot label.
                plotLinesELement.width(0f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                if (month != 1)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().color("#CACACA").fontSize(5))
                            .verticalAlign("bottom")
                            .y(16)
                            .text("●")
                            .rotation(0)
                            .align("right"));
            }

            aaPlotLinesELementArr[i] = plotLinesELement;
            month = month + 1;
            if (month == 8)
                month = 1;
        }
        return aaPlotLinesELementArr;
    }

    //小时、天页面的x轴竖线分割线
    private AAPlotLinesElement[] xPlotLines1() {
        // Invisible plot lines that carry grey dot labels on the hour and day axes; other tabs get
        // an empty array.
        int month = 1;//步数
        String[] xPlotMonth = new String[0];
        // The hour axis is built with mHour + 1, the same end hour the default hour chart uses.
        if (mPosition == 0) {
            xPlotMonth = getHourDatas(mHour + 1);
        } else if (mPosition == 1) {
            xPlotMonth = getDayDatas();
        }

        int length = xPlotMonth.length;
        AAPlotLinesElement[] aaPlotLinesELementArr = new AAPlotLinesElement[length];

        for (int i = 0; i < length; i++) {
            if (mPosition == 0) {
                AAPlotLinesElement plotLinesELement = new AAPlotLinesElement();
                plotLinesELement.color(AAColor.rgbaColor(226, 226, 226, 1f));
                plotLinesELement.value((float) i);
                plotLinesELement.width(0f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                // In hour view a counter cycling 1 to 5 puts a dot at indices 2, 7, 12 and so on,
                // one per 10 minutes of 2-minute slots.
                if (month == 3)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().color("#CACACA").fontSize(8))
                            .verticalAlign("bottom")
                            .y(18)
                            .text("●")
                            .rotation(0));
                aaPlotLinesELementArr[i] = plotLinesELement;
                month = month + 1;
                if (month == 6)
                    month = 1;
            } else if (mPosition == 1) {
                AAPlotLinesElement plotLinesELement = new AAPlotLinesElement();
                plotLinesELement.color(AAColor.rgbaColor(226, 226, 226, 1f));
                plotLinesELement.value((float) i);
                plotLinesELement.width(0f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                // In day view a counter cycling 1 to 8 puts dots at indices 2, 4 and 6 of every 8
                // hours.
                if (month == 3 || month == 5 || month == 7)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().color("#CACACA").fontSize(8))
                            .verticalAlign("bottom")
                            .y(18)
                            .text("●")
                            .rotation(0)
                            .align("center"));
                aaPlotLinesELementArr[i] = plotLinesELement;
                month = month + 1;
                if (month == 9)
                    month = 1;
            }
        }
        return aaPlotLinesELementArr;
    }

    //获取X轴数据:按小时绘制
    private String[] getHourDatas(int h) {
        // Builds 2160 category labels, 72 hours of 2-minute slots. Four day passes run from 3 down
        // to 0: the first covers hour h to 23, the middle two all 24 hours, the last hours 0 to h
        // − 1, so the total is (24 − h) + 48 + h = 72 hours. h must stay between 0 and 24, or the
        // last pass adds more slots than the array holds.
        int k = 0;
        // Sized for 3 × 24 hours × 30 slots, which the 72 hours fill exactly.
        String[] hourDatas = new String[3 * 24 * 30];
        int m = h;
        for (int i = 3; i >= 0; i--) {
            int webViewMax = 24;
            // The last pass stops before hour h, where the window ends.
            if (i == 0) {
                webViewMax = h;
            }

            for (int j = m; j < webViewMax; j++) {
                for (int s = 0; s < 60; s++) {

                    // Only even minutes get a slot, 30 per hour.
                    if (s % 2 == 0) {
                        String hour = j + "";
                        String s1;
                        if (s < 10) {
                            s1 = "0" + s;
                        } else {
                            s1 = s + "";
                        }
                        // A full hour shows "00", a line break and the hour with "时"; other slots
                        // show the two-digit minute only.
                        if (s == 0) {
                            hourDatas[k] = s1 + "<br>" + hour + "时";
                        } else {
                            hourDatas[k] = s1;
                        }
                        k++;
                    }

                }
            }
            // After the first pass every later pass starts at hour 0.
            m = 0;
        }

        return hourDatas;
    }

    //获取X轴数据:按小时绘制
    private String[] getHourDatas1(int h) {
        // Same slot layout as getHourDatas, but each entry is the full "date HH:mm" text, with
        // dates counted back one day per pass from mHourTime, stored in mHourXDatas for touch
        // lookup. For the same h, index k here is the same chart index as in getHourDatas.
        int k = 0;
        mHourXDatas = new String[3 * 24 * 30];
        int m = h;
        for (int i = 3; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mHourTime - i * 24 * 60 * 60 * 1000L);
            // A full 24 hours for every pass except the last, which ends before h.
            int webViewMax = 24;
            if (i == 0) {
                webViewMax = h;
            }

            for (int j = m; j < webViewMax; j++) {
                for (int s = 0; s < 60; s++) {

                    if (s % 2 == 0) {
                        String hour;
                        if (j < 10) {
                            hour = "0" + j;
                        } else {
                            hour = j + "";
                        }
                        String s1;
                        if (s < 10) {
                            s1 = "0" + s;
                        } else {
                            s1 = s + "";
                        }
                        mHourXDatas[k] = date + " " + hour + ":" + s1;
                        k++;
                    }

                }
            }
            m = 0;
        }

        return mHourXDatas;
    }

    //获取X轴数据:按小时绘制
    private String[] getHourDatas1New(int h) {
        // Same as getHourDatas1, but the pass dates count back from mHourTimeNew, the window end
        // after a calendar hour pick.
        int k = 0;
        mHourXDatas = new String[3 * 24 * 30];
        int m = h;
        for (int i = 3; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mHourTimeNew - i * 24 * 60 * 60 * 1000L);
            int webViewMax = 24;
            if (i == 0) {
                webViewMax = h;
            }

            for (int j = m; j < webViewMax; j++) {
                for (int s = 0; s < 60; s++) {

                    if (s % 2 == 0) {
                        String hour;
                        if (j < 10) {
                            hour = "0" + j;
                        } else {
                            hour = j + "";
                        }
                        String s1;
                        if (s < 10) {
                            s1 = "0" + s;
                        } else {
                            s1 = s + "";
                        }
                        mHourXDatas[k] = date + " " + hour + ":" + s1;
                        k++;
                    }

                }
            }
            m = 0;
        }

        return mHourXDatas;
    }

    //绘制30天
    private String[] getDayDatas() {
        // Builds 720 labels, 24 hourly slots for each of the 30 days ending at mDayTime; hours
        // below 10 are zero padded.
        String[] dayXDatas = new String[30 * 24];
        int t = 0;
        // i counts down, so index 0 is the oldest day and the last block is the window end day.
        for (int i = 29; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mDayTime - i * 24 * 60 * 60 * 1000L);
            for (int j = 0; j < 24; j++) {
                String hour;
                if (j < 10) {
                    hour = "0" + j;
                    if (j == 0) {
                        //判断是否为月的第一天
                        String month = date.substring(date.length() - 2);
                        // The last two characters of the date text are its day of month.
                        int monthInt = Integer.parseInt(month);
                        // Hour 0 gets the day of month on a second line, or the month number on
                        // the 1st: a date ending "/05" gives "00:00<br>5日", one ending "/03/01"
                        // gives "00:00<br>3月".
                        if (monthInt == 1) {
                            String monthMonth = date.substring(date.length() - 5, date.length() - 3);
                            int montDay = Integer.parseInt(monthMonth);
                            dayXDatas[t] = hour + ":00" + "<br>" + montDay + "月";
                        } else {
                            dayXDatas[t] = hour + ":00" + "<br>" + monthInt + "日";
                        }
                    } else {
                        dayXDatas[t] = hour + ":00";
                    }
                } else {
                    hour = j + "";
                    dayXDatas[t] = hour + ":00";
                }
                t++;
            }
        }
        return dayXDatas;
    }

    //绘制30天
    private String[] getDayDatasEmpty(long time) {
        // Same labels as getDayDatas, for the 30 days ending at the given time.
        String[] dayXDatas = new String[30 * 24];
        int t = 0;
        for (int i = 29; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(time - i * 24 * 60 * 60 * 1000L);
            for (int j = 0; j < 24; j++) {
                String hour;
                if (j < 10) {
                    hour = "0" + j;
                    if (j == 0) {
                        //判断是否为月的第一天
                        String month = date.substring(date.length() - 2);
                        int monthInt = Integer.parseInt(month);
                        if (monthInt == 1) {
                            String monthMonth = date.substring(date.length() - 5, date.length() - 3);
                            int montDay = Integer.parseInt(monthMonth);
                            dayXDatas[t] = hour + ":00" + "<br>" + montDay + "月";
                        } else {
                            dayXDatas[t] = hour + ":00" + "<br>" + monthInt + "日";
                        }
                    } else {
                        dayXDatas[t] = hour + ":00";
                    }
                } else {
                    hour = j + "";
                    dayXDatas[t] = hour + ":00";
                }
                t++;
            }
        }
        return dayXDatas;
    }


    //绘制30天
    private String[] getDayDatas1() {
        // Full "date HH:00" texts for the same 720 slots as getDayDatas, stored in mDayXDatas for
        // touch lookup and day matching.
        mDayXDatas = new String[30 * 24];
        int t = 0;
        for (int i = 29; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mDayTime - i * 24 * 60 * 60 * 1000L);
            for (int j = 0; j < 24; j++) {
                String hour;
                if (j < 10) {
                    hour = "0" + j;
                    mDayXDatas[t] = date + " " + hour + ":00";
                } else {
                    hour = j + "";
                    mDayXDatas[t] = date + " " + hour + ":00";
                }
                t++;
            }
        }
        return mDayXDatas;
    }//统计某小时时间

    /**
     * 获取约10个月内每天的横轴标签，每月1号附带月份
     */
    private String[] getMonthDatas(){
        // Labels one slot per day for every whole month from the month containing mMonthTime − 300
        // days through the month of mMonthTime. Days below 10 are zero padded, and the 1st adds a
        // line break and the month number.
        List<Integer> startM=new ArrayList<>();
        List<Integer> endM=new ArrayList<>();
        List<Integer> sameM=new ArrayList<>();

        // The start is 10 times 30 days back, the same 300 days the month requests span.
        String seven= DataUtils.getDateToStringMonthEnd(mMonthTime-(30L * 24 * 60*60*1000*10));
        String s= DataUtils.getDateToStringMonthEnd(mMonthTime);
        int mStartY = Integer.parseInt(seven.substring(0, 4));
        int mStartM = Integer.parseInt(seven.substring(5, 7));
        int mEndY = Integer.parseInt(s.substring(0, 4));
        int mEndM = Integer.parseInt(s.substring(5, 7));

        // allDay is summed first so the array is sized exactly to the days of the covered months.
        int allDay = 0;
        // A span of 300 days can cross at most one year end: the start year contributes its months
        // up to 12 and the end year months 1 to its end month. End month 3 with a start in month 5
        // of the year before gives months 5 to 12 and 1 to 3, eleven months.
        if (mEndY>mStartY){
            for (int i = mStartM; i <12+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                startM.add(i);
            }
            for ( int j = 0;j <mEndM ;j++) {
                allDay+=DataUtils.getMonthOfDay(mEndY,j+1);
                endM.add(j+1);
            }
        }else {
            // Within one year the months run from the start month to the end month inclusive.
            for (int i = mStartM; i <mEndM+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                sameM.add(i);
            }
        }

        // Must be the same length as getMonthDatas1's array, so chart indices map to dates.
        String[] monthDatas= new String[allDay];
        Log.i("allDay", ""+allDay);

        if (mEndY>mStartY){
            int index=0;
            for (int j = 0; j <startM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, startM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    if ((i+1)<10){
                        // Only the 1st carries the month number.
                        if ((i+1)==1){
                            monthDatas[index]="0"+(i+1)+"<br>"+startM.get(j)+"月";
                        }else {
                            monthDatas[index]="0"+(i+1);
                        }
                    }else {
                        monthDatas[index]=""+(i+1);
                    }
                    index++;
                }
            }
            for (int j = 0; j <endM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mEndY, endM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    if ((i+1)<10){
                        if ((i+1)==1){
                            monthDatas[index]="0"+(i+1)+"<br>"+endM.get(j)+"月";
                        }else {
                            monthDatas[index]="0"+(i+1);
                        }
                    }else {
                        monthDatas[index]=""+(i+1);
                    }
                    index++;
                }
            }
        }else {
            int index=0;
            for (int j = 0; j <sameM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, sameM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    if ((i+1)<10){
                        if ((i+1)==1){
                            monthDatas[index]="0"+(i+1)+"<br>"+sameM.get(j)+"月";
                        }else {
                            monthDatas[index]="0"+(i+1);
                        }
                    }else {
                        monthDatas[index]=""+(i+1);
                    }
                    index++;
                }
            }
        }
        return monthDatas;
    }


    /**
     * 获取截至所在周末的140天横轴标签
     */
    private String[] getWeekDatas()  {

        // Builds 140 labels, one per day, ending at the Sunday on or after mWeekTime (day-of-week
        // 1, per the inline comments): DataUtils.Week's text for the date on top and the day of
        // month below, or the month number on the 1st.
        String[] weekDatas= new String[7*20];
        int length = weekDatas.length;
        String dateToStringAllEnd = DataUtils.getDateToStringAllEnd(mWeekTime);
        int dayofWeek = DataUtils.getDayofWeek(dateToStringAllEnd);

        // The end is moved forward to the week's Sunday; a Monday, value 2, moves 6 days.
        long mTime=0L;
        if (dayofWeek==1){//周日
            mTime=mWeekTime;
        }else {
            if (dayofWeek==2){//周一
                mTime=mWeekTime+86400000L*6;

            }else if (dayofWeek==3){//周二
                mTime=mWeekTime+86400000L*5;

            }else if (dayofWeek==4){//周三
                mTime=mWeekTime+86400000L*4;

            }else if (dayofWeek==5){//周四
                mTime=mWeekTime+86400000L*3;

            }else if (dayofWeek==6){//周五
                mTime=mWeekTime+86400000L*2;

            }else if (dayofWeek==7){//周六
                mTime=mWeekTime+86400000L;

            }
        }

        for (int i = 0; i <length ; i++) {
            // Index 0 lies 139 days before the end, and index 139 is the end day.
            long time = mTime - (86400000L * (length-1-i));
            String s = DataUtils.getDateToStringDayEnd(time);
            String week = DataUtils.Week(s);
            int mm = Integer.parseInt(s.substring(s.length() - 2, s.length()));
            // The last two characters of the date text are the day; on the 1st the month number,
            // characters 5 and 6 counted back from the end, is shown instead.
            if (mm==1){
                int month = Integer.parseInt(s.substring(s.length() - 5, s.length() - 3));
                weekDatas[i]=week+"<br>"+month+"月";
            }else {

                weekDatas[i]=week+"<br>"+mm+"日";
            }
        }
        return weekDatas;
    }


    /**
     * 获取截至某日的30天逐小时时间点
     */
    private String[] getDayDatas1Empty(long time){
        // Full "date HH:00" texts for 30 days ending at the given time, stored in mDayXDatas;
        // index 0 is the oldest day's midnight.
        mDayXDatas= new String[30*24];
        int index=0;
        for (int j = 0; j <30 ; j++) {
            String dat = DataUtils.getDateToStringDayEnd(time-(86400000L * (29-j)));
            for (int i = 0; i < 24; i++) {

                if(i<10){
                    mDayXDatas[index]=dat+" 0"+i+":00";
                }else {
                    mDayXDatas[index]=dat+" "+i+":00";
                }
                index++;
            }
        }
        return mDayXDatas;
    }


    /**
     * 获取截至所在周末的140天日期
     */
    private String[] getWeekDatas1()  {

        // The same 140 dates as getWeekDatas, stored as plain date texts in mWeekXDatas so week
        // data and touched indices match by date.
        String dateToStringAllEnd = DataUtils.getDateToStringAllEnd(mWeekTime);
        int dayofWeek = DataUtils.getDayofWeek(dateToStringAllEnd);

        long mTime=0L;
        if (dayofWeek==1){//周日
            mTime=mWeekTime;
        }else {
            if (dayofWeek==2){//周一
                mTime=mWeekTime+86400000L*6;

            }else if (dayofWeek==3){//周二
                mTime=mWeekTime+86400000L*5;

            }else if (dayofWeek==4){//周三
                mTime=mWeekTime+86400000L*4;

            }else if (dayofWeek==5){//周四
                mTime=mWeekTime+86400000L*3;

            }else if (dayofWeek==6){//周五
                mTime=mWeekTime+86400000L*2;

            }else if (dayofWeek==7){//周六
                mTime=mWeekTime+86400000L;

            }
        }


        // The length must match getWeekDatas' 7 × 20 entries.
        int length=140;
        mWeekXDatas= new String[length];
        for (int j=0;j<140;j++){
            long time = mTime - (86400000L * (length-1-j));
            String s = DataUtils.getDateToStringDayEnd(time);
            mWeekXDatas[j]=s;

        }
        return mWeekXDatas;
    }



    /**
     * 获取约10个月内每天的日期
     */
    private String[] getMonthDatas1(){
        // Full "yyyy/MM/dd" date for every slot of the month axis, stored in mMonthXDatas; it uses
        // the same month range as getMonthDatas, so both arrays have the same length.
        int allDay = 0;
        String seven= DataUtils.getDateToStringMonthEnd(mMonthTime-(30L * 24 * 60*60*1000*10));
        String s= DataUtils.getDateToStringMonthEnd(mMonthTime);
        int mStartY = Integer.parseInt(seven.substring(0, 4));
        int mStartM = Integer.parseInt(seven.substring(5, 7));
        int mEndY = Integer.parseInt(s.substring(0, 4));
        int mEndM = Integer.parseInt(s.substring(5, 7));
        List<Integer> startM=new ArrayList<>();
        List<Integer> endM=new ArrayList<>();
        List<Integer> sameM=new ArrayList<>();

        // The same one-year-crossing rule as getMonthDatas.
        if (mEndY>mStartY){
            for (int i = mStartM; i <12+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                startM.add(i);
            }
            for ( int j = 0;j <mEndM ;j++) {
                allDay+=DataUtils.getMonthOfDay(mEndY,j+1);
                endM.add(j+1);
            }
        }else {
            for (int i = mStartM; i <mEndM+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                sameM.add(i);
            }
        }

        mMonthXDatas= new String[allDay];

        if (mEndY>mStartY){

            int index=0;
            for (int j = 0; j <startM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, startM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    String m="";
                    // Month and day are zero padded so the text equals server dates and the "01"
                    // check at characters 8 and 9.
                    if (startM.get(j)<10){
                        m="0"+startM.get(j);
                    }else {
                        m=""+startM.get(j);
                    }
                    if ((i+1)<10){
                        mMonthXDatas[index]=mStartY+"/"+m+"/0"+(i+1);
                    }else {
                        mMonthXDatas[index]=mStartY+"/"+m+"/"+(i+1);
                    }
                    index++;

                }
            }
            for (int j = 0; j <endM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mEndY, endM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    String m="";
                    if (endM.get(j)<10){
                        m="0"+endM.get(j);
                    }else {
                        m=""+endM.get(j);
                    }
                    if ((i+1)<10){
                        mMonthXDatas[index]=mEndY+"/"+m+"/0"+(i+1);
                    }else {
                        mMonthXDatas[index]=mEndY+"/"+m+"/"+(i+1);
                    }
                    index++;
                }
            }

        }else {
            int index=0;
            for (int j = 0; j <sameM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, sameM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    String m="";
                    if (sameM.get(j)<10){
                        m="0"+sameM.get(j);
                    }else {
                        m=""+sameM.get(j);
                    }
                    if ((i+1)<10){
                        mMonthXDatas[index]=mStartY+"/"+m+"/0"+(i+1);
                    }else {
                        mMonthXDatas[index]=mStartY+"/"+m+"/"+(i+1);
                    }
                    index++;

                }
            }
        }

        return mMonthXDatas;
    }


    //整点获取数据
    private   Object[]  getLineAllDatas(int type,List<BloodLineBean.TrendDataListDTO> list) {
        // Builds one series aligned to the current tab's axis: type 1 returns [low, high] pairs
        // for the columnrange, types 0 and 2 the heart rate for the area and the line. It first
        // rebuilds that tab's full-time axis array, which the touch handler reads. Each slot takes
        // the first entry whose time matches and stays null otherwise; a match equal to the tab's
        // stored selection also moves mSelectPosition. Any other type returns null.
        String[] dayXDatas1=new String[0];
        if (mPosition==0){
            dayXDatas1 = getHourDatas1(mHour+1);
        }else   if (mPosition==1){
            dayXDatas1 = getDayDatas1();
        }else   if (mPosition==2){
            dayXDatas1 = getWeekDatas1();
        }else   if (mPosition==3){
            dayXDatas1 = getMonthDatas1();
        }



        // New arrays start all null, so an empty list yields an axis-length array without points.
        Object[] rangeValues = new Object[dayXDatas1.length];
        Object[] avgValues= new Object[dayXDatas1.length];
        Object[] momentValues= new Object[dayXDatas1.length];

        if (list.size()>0){
            // Hour view: a reading's time must equal the slot text exactly.
            if (mPosition==0){
                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;
                    for (int j = 0; j < list.size(); j++) {

                        if (list.get(j).getMeasuredTime().equals(dayXDatas1[i])){
                            // A match with the stored hour selection moves the preselected index.
                            if (list.get(j).getMeasuredTime().equals(Constants.mHourSelectTime)){
                                mSelectPosition=i;
                            }
                            // Only the array for the requested type is filled; values must parse
                            // as integers when present.
                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            // The first matching entry wins; later entries for the same slot are
                            // skipped.
                            break;
                        }
                    }

                }
            }
            // Day view: the reading's first 13 characters plus ":00" name its slot, so "date
            // 14:35" lands in "date 14:00".
            if (mPosition==1){
                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;
                    for (int j = 0; j < list.size(); j++) {

                        String substr = list.get(j).getMeasuredTime().substring(0, 13);
                        String time = substr+":00";

                        if (time.equals(dayXDatas1[i])){

                            // The stored day selection is compared at the same hour precision.
                            if (!TextUtils.isEmpty(Constants.mDaySelectTime)){
                                String select = Constants.mDaySelectTime.substring(0, 13);
                                String selectTime = select+":00";
                                if (time.equals(selectTime)){
                                    mSelectPosition=i;
                                }
                            }

                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            break;
                        }
                    }

                }
            }

            // Week view: readings match their slot by the 10-character date.
            if (mPosition==2){
                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;
                    for (int j = 0; j < list.size(); j++) {

                        String time = list.get(j).getMeasuredTime().substring(0, 10);

                        if (time.equals(dayXDatas1[i])){


                            if (!TextUtils.isEmpty(Constants.mWeekSelectTime)){
                                String selectTime = Constants.mWeekSelectTime.substring(0, 10);
                                if (time.equals(selectTime)){
                                    mSelectPosition=i;
                                }
                            }
                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            break;
                        }
                    }

                }
            }

            // Month view also records every month start in mXPlotLinesList while scanning the
            // axis.
            if (mPosition==3){

                if (mXPlotLinesList.size()>0){
                    mXPlotLinesList.clear();
                }

                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;

                    // Characters 8 and 9 equal to "01" mark a month start; the month number drops
                    // its leading zero.
                    if (dayXDatas1[i].startsWith("01",8)){
                        String substring = dayXDatas1[i].substring(5, 7);
                        if (substring.charAt(0)=='0'){
                            substring=substring.substring(1,2);
                        }

                        XPlotLinesBean xPlotLinesBean = new XPlotLinesBean();
                        xPlotLinesBean.setPosition(i);
                        xPlotLinesBean.setMonth(substring+"月");
                        mXPlotLinesList.add(xPlotLinesBean);
                    }

                    for (int j = 0; j < list.size(); j++) {

                        String time = list.get(j).getMeasuredTime();

                        // Month data must carry a bare date to equal the slot text.
                        if (time.equals(dayXDatas1[i])){

                            // The stored month selection is compared by its first 10 characters.
                            if (!TextUtils.isEmpty(Constants.mMonthSelectTime)){
                                String selectTime = Constants.mMonthSelectTime.substring(0, 10);
                                if (time.equals(selectTime)){
                                    mSelectPosition=i;
                                }
                            }
                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            break;
                        }
                    }
                }
            }

        }
        if (type==1){
            return rangeValues;
        }else  if (type==0){
            return avgValues;
        }else  if (type==2){
            return momentValues;
        }
        return null;
    }



    private   Object[]  getLineAllDatasEmpty(int type,List<BloodLineBean.TrendDataListDTO> list,long time) {
        // Fills slots on the 30-day axis ending at the given time, matching readings by hour as
        // the day view does, and rebuilds mDayXDatas on the way. drawEmpty passes an empty list,
        // so every slot stays null.
        String[] dayXDatas1 = getDayDatas1Empty(time);

        Object[] rangeValues = new Object[dayXDatas1.length];
        Object[] avgValues= new Object[dayXDatas1.length];
        Object[] momentValues= new Object[dayXDatas1.length];
        if (list.size()>0){
            for (int i = 0; i < dayXDatas1.length; i++) {
                rangeValues[i]= null;
                avgValues[i] =null;
                momentValues[i] =null;
                for (int j = 0; j < list.size(); j++) {

                    // The reading's first 13 characters plus ":00" name its hourly slot.
                    String substr = list.get(j).getMeasuredTime().substring(0, 13);
                    String time1 = substr+":00";

                    if (time1.equals(dayXDatas1[i])){
                        if (type==1){
                            if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                            }
                        }
                        if (type==0){
                            if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                            }
                        }
                        if (type==2){
                            if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                            }
                        }
                        break;
                    }
                }

            }
        }

        return rangeValues;

    }

    private Object[] getHourLineAllDatas(int type, List<HourBloodLineBean> data) {
        // Hour-view series over the axis from getHourDatas1(mHour + 1), which also rebuilds
        // mHourXDatas. Reading times are cut to "date HH:mm" and odd minutes moved to the even
        // slot before them. Types follow getLineAllDatas; slots without readings stay null, and
        // any other type returns null.
        Log.i("menglmHour", "" + mHour);
        String[] xVals = getHourDatas1(mHour + 1);


        Object[] list1 = new Object[xVals.length];
        Object[] list2 = new Object[xVals.length];
        Object[] list3 = new Object[xVals.length];
        // An empty list leaves every slot null.
        if (data.size() > 0) {
            for (int i = 0; i < xVals.length; i++) {
                list1[i] = null;
                list2[i] = null;
                list3[i] = null;
                for (int j = 0; j < data.size(); j++) {

                    //分钟为奇数时向前取整到偶数分钟
                    String mSlectTime = data.get(j).getMeasuredTime().substring(0, 16);
                    int flag = Integer.parseInt(mSlectTime.substring(mSlectTime.length() - 2));
                    if (flag % 2 != 0) {
                        --flag;
                        if (flag < 10) {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + "0" + flag;
                        } else {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + flag;

                        }
                    }
                    // The first reading that fits a slot fills it; later readings for the same
                    // slot are skipped.
                    if (mSlectTime.equals(xVals[i])) {

                        // The stored hour selection must end in two digits; an odd minute is
                        // rewritten the same way, "…:09" to "…:08", and written back to Constants
                        // so later comparisons and the touch handler use the even form.
                        int flag2 = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));
                        if (flag2 % 2 != 0) {
                            --flag2;
                            if (flag2 < 10) {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + flag2;
                            } else {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + flag2;

                            }
                        }
                        Log.i("mHourSelectTime", "time=" + mSlectTime + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                        if (mSlectTime.equals(Constants.mHourSelectTime)) {
                            mSelectPosition = i;
                        }
                        if (mSlectTime.equals(Constants.mHourSelectTime)) {
                            mSelectPosition = i;
                        }
                        // A range needs a non-empty low value; the high value must then parse as
                        // well.
                        if (type == 1 && !TextUtils.isEmpty(data.get(j).getLowVal())) {
                            Object[] bloodValue = new Object[2];
                            bloodValue[0] = Integer.parseInt(data.get(j).getLowVal());
                            bloodValue[1] = Integer.parseInt(data.get(j).getHighVal());
                            list1[i] = bloodValue;
                        }
                        if (type == 0 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list2[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }
                        if (type == 2 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list3[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }

                        break;
                    }
                }
            }
        }
        if (type == 1) {
            return list1;
        } else if (type == 0) {
            return list2;
        } else if (type == 2) {
            return list3;
        }
        return null;
    }
    private Object[] getHourLineAllDatasNew(int type, List<HourBloodLineBean> data) {
        // Same as getHourLineAllDatas, but over the axis from getHourDatas1New(mHourNew + 1),
        // whose dates come from the calendar hour pick.
        Log.i("menglmHour", "" + mHourNew);
        String[] xVals = getHourDatas1New(mHourNew + 1);


        Object[] list1 = new Object[xVals.length];
        Object[] list2 = new Object[xVals.length];
        Object[] list3 = new Object[xVals.length];
        if (data.size() > 0) {
            for (int i = 0; i < xVals.length; i++) {
                list1[i] = null;
                list2[i] = null;
                list3[i] = null;
                for (int j = 0; j < data.size(); j++) {

                    //分钟为奇数时向前取整到偶数分钟
                    String mSlectTime = data.get(j).getMeasuredTime().substring(0, 16);
                    int flag = Integer.parseInt(mSlectTime.substring(mSlectTime.length() - 2));
                    if (flag % 2 != 0) {
                        --flag;
                        if (flag < 10) {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + "0" + flag;
                        } else {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + flag;

                        }
                    }
                    // The rounding rules for readings and the stored selection match the default
                    // hour variant.
                    if (mSlectTime.equals(xVals[i])) {

                        int flag2 = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));
                        if (flag2 % 2 != 0) {
                            --flag2;
                            if (flag2 < 10) {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + flag2;
                            } else {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + flag2;

                            }
                        }
                        Log.i("mHourSelectTime", "time=" + mSlectTime + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                        if (mSlectTime.equals(Constants.mHourSelectTime)) {
                            mSelectPosition = i;
                        }
                        if (type == 1 && !TextUtils.isEmpty(data.get(j).getLowVal())) {
                            Object[] bloodValue = new Object[2];
                            bloodValue[0] = Integer.parseInt(data.get(j).getLowVal());
                            bloodValue[1] = Integer.parseInt(data.get(j).getHighVal());
                            list1[i] = bloodValue;
                        }
                        if (type == 0 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list2[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }
                        if (type == 2 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list3[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }

                        break;
                    }
                }
            }
        }
        if (type == 1) {
            return list1;
        } else if (type == 0) {
            return list2;
        } else if (type == 2) {
            return list3;
        }
        return null;
    }

    private Object[] getLineAllDatas1(List<BloodLineBean.TrendDataListDTO> data) {
        // Heart-rate-only variant of getLineAllDatas over the same axes; mSelectPosition is set at
        // every match, so it ends at the last slot holding data.
        String[] xVals = new String[0];
        if (mPosition == 0) {
            xVals = getHourDatas1(mHour + 1);

        } else if (mPosition == 1) {
            xVals = getDayDatas1();
        } else if (mPosition == 2) {
            xVals = getWeekDatas1();
        } else if (mPosition == 3) {
            xVals = getMonthDatas1();
        }

        Object[] list1 = new Object[xVals.length];
        if (data.size() > 0) {
            // Hour view matches the reading time exactly.
            if (mPosition == 0) {
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getMeasuredTime().equals(xVals[i])) {
                            mSelectPosition = i;

                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            // Day view matches by date and hour plus ":00".
            if (mPosition == 1) {
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    for (int j = 0; j < data.size(); j++) {
                        String dateStartDay = data.get(j).getMeasuredTime().substring(0, 13) + ":" + "00";
                        if (dateStartDay.equals(xVals[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            // Week view matches by the 10-character date.
            if (mPosition == 2) {
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getMeasuredTime().substring(0, 10).equals(xVals[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            // Month view rebuilds mXPlotLinesList the same way getLineAllDatas does.
            if (mPosition == 3) {
                if (mXPlotLinesList.size() > 0){
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    if (xVals[i].startsWith("01", 8)) {
                        String month = xVals[i].substring(5, 7);
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean plotLinesBean = new XPlotLinesBean();
                        plotLinesBean.setPosition(i);
                        plotLinesBean.setMonth(month + "月");
                        mXPlotLinesList.add(plotLinesBean);
                    }
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getMeasuredTime().equals(xVals[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        return list1;
    }

    private void setHighDrawale(String data, TextView view) {
        // Systolic icon: 140 and above shows up, below 90 shows down, anything else normal; 138 is
        // normal and 140 is up. The text must parse as an integer.
        if (Integer.parseInt(data) > 140 || Integer.parseInt(data) == 140) {
            // Context.getDrawable(int) exists from API 21, so older devices get no icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    private void setLowDrawable(String data, TextView view) {
        // Diastolic icon: 90 and above shows up, below 60 shows down, anything else normal; 60 and
        // 89 are both normal.
        if (Integer.parseInt(data) > 90 || Integer.parseInt(data) == 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    private void setPPDDrawable(String data, TextView view) {
        // Pulse pressure icon: above 60 shows up, below 20 shows down, and both 20 and 60 count as
        // normal.
        if (Integer.parseInt(data) > 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    private void setHeartRateDrawable(String data, TextView view) {
        // Heart rate icon: 100 and above shows up, below 60 shows down, anything else normal.
        if (Integer.parseInt(data) > 100 || Integer.parseInt(data) == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * 焦点图跳转
     */
    private RequestBody setBean(String str) {
        // Query for one day's readings with page size 50 and the given measured time. dataFlag is
        // "3" after a calendar pick or when no day selection is stored, "2" when a selection
        // exists but mMeasuredTime is empty, and "1" when both are set.
        String mSelectTime = Constants.mDaySelectTime;
        PostBloodMoreDataBean selectDataBean = new PostBloodMoreDataBean();
        selectDataBean.setDevSn(PrefsHelper.getDeviceSn());
        selectDataBean.setDevMeasurer(mUserType);
        selectDataBean.setDimension("day");

        selectDataBean.setMeasuredTime(str);
        selectDataBean.setPageSize(50);
        // A calendar pick always uses flag "3", whatever the stored selection.
        if (mIsCalendarSelect) {
            selectDataBean.setDataFlag("3");
        } else {
            if (TextUtils.isEmpty(mSelectTime)) {
                selectDataBean.setDataFlag("3");
            } else {
                if (TextUtils.isEmpty(mMeasuredTime)) {
                    selectDataBean.setDataFlag("2");
                } else {
                    selectDataBean.setDataFlag("1");
                }
            }
        }
        // Serialised with Gson into a JSON body with the UTF-8 JSON media type, like the other
        // requests.
        String json = new Gson().toJson(selectDataBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return body;
    }

    /**
     * 切换维度
     */
    private RequestBody setBean2(String str) {
        // Query for readings in the current dimension, with the selection stored for that
        // dimension; an unknown dimension counts as having no selection.
        String mSelectTime;
        if (mDimension.equals("hour")) {
            mSelectTime = Constants.mHourSelectTime;
        } else if (mDimension.equals("day")) {
            mSelectTime = Constants.mDaySelectTime;
        } else if (mDimension.equals("week")) {
            mSelectTime = Constants.mWeekSelectTime;
        } else if (mDimension.equals("month")) {
            mSelectTime = Constants.mMonthSelectTime;
        } else {
            mSelectTime = "";
        }
        PostBloodMoreDataBean postBean = new PostBloodMoreDataBean();
        postBean.setDevSn(PrefsHelper.getDeviceSn());
        postBean.setDevMeasurer(mUserType);
        postBean.setDimension(mDimension);
        postBean.setMeasuredTime(str);
        postBean.setPageSize(50);
        // After a calendar pick the hour dimension uses flag "1" and the others "3".
        if (mIsCalendarSelect) {
            if (mDimension.equals("hour")) {
                postBean.setDataFlag("1");
            } else {
                postBean.setDataFlag("3");
            }
        } else {
            // Without a calendar pick the flags follow setBean: "3" without a selection, "2"
            // without mMeasuredTime, otherwise "1".
            if (TextUtils.isEmpty(mSelectTime)) {
                postBean.setDataFlag("3");
            } else {
                if (TextUtils.isEmpty(mMeasuredTime)) {
                    postBean.setDataFlag("2");
                } else {
                    postBean.setDataFlag("1");
                }
            }
        }
        String json = new Gson().toJson(postBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return body;
    }

    /**
     * 切换tab时拿到时间段数据后处理相关逻辑
     */
    private void setChangeTabData(List<BloodLineBean.TrendDataListDTO> data) {

        // Fills the panel from the first trend item, with the same icon thresholds, status mapping
        // and row-key rule as the other panel updates; a null or empty list shows "--"
        // placeholders and the no-data background, and sets mStatus to 0.
        if (data != null && data.size() > 0) {

            mStatus = data.get(0).getStatus();
            mInfoTime = data.get(0).getMeasuredTime();
            if (mBloodOrPulseType.equals("1")){
                rlTrendLevel.setVisibility(View.VISIBLE);
                tvMeasureNum.setVisibility(View.VISIBLE);
            }
            tvSBP.setText(data.get(0).getHighVal());
            setHighDrawale(data.get(0).getHighVal(), tvSBP);
            tvPPD.setText((Integer.parseInt(data.get(0).getHighVal()) - Integer.parseInt(data.get(0).getLowVal())) + "");
            setPPDDrawable((Integer.parseInt(data.get(0).getHighVal()) - Integer.parseInt(data.get(0).getLowVal())) + "", tvPPD);
            tvDBP.setText(data.get(0).getLowVal());
            setLowDrawable(data.get(0).getLowVal(), tvDBP);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            // For status 999 mId keeps its earlier value.
            if (data.get(0).getStatus() != 999) {
                mId = data.get(0).getRowKey();
            }
            mSource = data.get(0).getSource();
            switch (data.get(0).getStatus()) {
                case 1:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                    break;
                case 2:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                    break;
                case 3:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                    break;
                case 9:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                    break;
                case 10:
                    tvSBPVal.setVisibility(View.GONE);
                    tvDBPVal.setVisibility(View.GONE);
                    tvPulseVal.setVisibility(View.GONE);
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                    break;
                case 11:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                    break;
                case 999:
                    tvSBPVal.setVisibility(View.VISIBLE);
                    tvDBPVal.setVisibility(View.VISIBLE);
                    tvPulseVal.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                    break;
                default:
                    break;
            }
            tvMeasureNum.setText(data.get(0).getMeasuredCount() + "次测量");
            Log.i("mTime_tv_hour2222", data.get(0).getMeasuredTime());
            tvTime.setText(data.get(0).getMeasuredTime());
            tvBloodLevelTime.setText(data.get(0).getMeasuredTime());

            tvPulse.setText(data.get(0).getHeartRate());
            setHeartRateDrawable(data.get(0).getHeartRate(), tvPulse);
        } else {
            // The level chart is hidden and all value icons are removed along with the
            // placeholders.
            mStatus = 0;
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            llLevel.setVisibility(View.GONE);
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            llLevel.setVisibility(View.GONE);
            tvPulse.setText("--");
            tvPulse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvSBP.setText("--");
            tvSBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvPPD.setText("--");
            tvPPD.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvDBP.setText("--");
            tvDBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            tvMeasureNum.setVisibility(View.GONE);
        }
    }
    /**
     * Gives the presenter this activity as its context.
     */
    @Override
    public Context getContext() {
        return DataActivity.this;
    }

    /**
     * Layout that the base activity inflates and that the bound views come from.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_data;
    }

    /**
     * The contract callbacks from here to the end do nothing on this screen.
     */
    @Override
    public void page(PageWithEventBean data) {

    }


    @Override
    public void reportDistribute(List<LevelDataBean> data) {

    }

    @Override
    public void levelDataWeek(List<LevelDataBean> data) {

    }

    @Override
    public void getReportText(ReportTextBean data,int posi) {

    }

    @Override
    public void getReportTextMonth(ReportTextBean data,int posi) {

    }


    @Override
    public void bluetoothUploadDatas(String data) {

    }
}
