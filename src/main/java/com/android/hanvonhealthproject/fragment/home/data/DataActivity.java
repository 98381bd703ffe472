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

/**
 * Screen for one user's blood-pressure and pulse readings, shown as charts by hour, day, week or
 * month. It receives data through DataContract.View and chart events through AAChartViewCallBack.
 */
public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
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

    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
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
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_60)
    TextView tv60;
    @BindView(R.id.tv_90)
    TextView tv90;
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_expansion)
    ImageView ivExpansion;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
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
     * Two measured users can be tracked at once; mUserType starts as an empty string and tells
     * which of the two is shown.
     */
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;
    private String mUserType = "";
    private double mDensity;
    private List<HourBloodLineBean> firstHourmHourList;
    private boolean isToInfo;
    private long mHourTimeNew;
    private int mHourNew;

    private int mPosition = 0;
    private int mSelectPosition = 0;
    /**
     * Starts at 1.0F; it is a float, unlike the int positions above it.
     */
    private float mSlidePosition = 1.0F;
    private List<XPlotLinesBean> mXPlotLinesList = new ArrayList<>();
    /**
     * Timestamps for each dimension start at 0L and stay there until a period is chosen.
     */
    private long mHourTime = 0L;
    private long mDayTime = 0L;
    private long mWeekTime = 0L;
    private long mMonthTime = 0L;
    private int mHour = 0;
    private String mMeasuredTime = "";
    /**
     * Current chart dimension. It starts as "hour", so the hour view is the first one drawn.
     */
    private String mDimension = "hour";
    private int mStatus = 0;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";
    /**
     * Starts as "1"; the other allowed values are set elsewhere, so only this default is fixed
     * here.
     */
    private String mBloodOrPulseType = "1";
    private String mTime = "";
    private int mTouchPosition = 0;
    /**
     * Set when the user picks a period from the calendar; the mSelect* start, end and time strings
     * below hold the bounds of that period for each dimension.
     */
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
    private String mLevelBeginTime;
    private String mLevelEndTime;
    /**
     * The hour, day, week and month lists start empty and not null, so code that reads them before
     * the first response sees zero items.
     */
    private List<HourBloodLineBean> mHourList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();
    /**
     * One axis label per hour point. The day, week and month arrays below hold the labels for
     * their own dimension.
     */
    private String[] mHourXDatas;//时维度横坐标
    private String[] mDayXDatas;
    private String[] mWeekXDatas;
    private String[] mMonthXDatas;
    private String bigmTime;
    private String mTimeNew;
    private String[] mHourXDatasNew;

    /**
     * Fill gradient for the charts, from opaque light green at the top to near-transparent white
     * at the bottom. It is built once, when the activity is created, and the same map is reused
     * for every chart.
     */
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom, "rgba(210,247,218,1)",
            "rgba(255,255,255,0.1)");
    private ActivityResultLauncher<Intent> mLauncher;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private long lastClickTime = 0;
    /**
     * Two clicks less than 1000 ms apart count as one; lastClickTime holds the time of the last
     * click that was accepted.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private boolean isDrawEmpty;
}
