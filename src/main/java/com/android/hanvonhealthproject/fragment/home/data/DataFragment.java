package com.android.hanvonhealthproject.fragment.home.data;
import android.content.Intent;
import android.os.Handler;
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
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.XPlotLinesBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadDataBaseBean;
import com.example.xu_mvp_library.base.BaseFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment for the data screen, bound to DataPresenter and DataModel; it implements the contract
 * view and receives callbacks from AAChartView.
 */
public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    /**
     * Minimum gap between accepted clicks, in the same unit as lastClickTime.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.iv_expansion)
    ImageView ivExpansion;

    @BindView(R.id.lineChartView)
    AAChartView lineChartView;

    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.tv_90)
    TextView tv90;
    @BindView(R.id.tv_60)
    TextView tv60;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.tv_max_height_num)
    TextView tvMaxHeightNum;
    @BindView(R.id.tv_min_height_num)
    TextView tvMinHeightNum;
    @BindView(R.id.tv_average_height_num)
    TextView tvAverageHeightNum;

    @BindView(R.id.tv_max_low_num)
    TextView tvMaxLowNum;
    @BindView(R.id.tv_min_low_num)
    TextView tvMinLowNum;
    @BindView(R.id.tv_average_low_num)
    TextView tvAverageLowNum;

    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;

    @BindView(R.id.ll_know_blood)
    LinearLayout llKnowBlood;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_today)
    LinearLayout llToday;

    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.iv_change)
    ImageView ivChange;

    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_edit_measure_info)
    TextView tvEditMeasureInfo;
    @BindView(R.id.ll_edit_measure_info)
    LinearLayout llEditMeasureInfo;

    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_all_data)
    TextView tvAllData;

    private String[] mHourXDatas;
    private String[] mHourXDatasNew;
    private String[] mDayXDatas;
    private String[] mWeekXDatas;
    private String[] mMonthXDatas;

    /**
     * String state starts as "" rather than null, so equals and concatenation on these fields work
     * before any data arrives.
     */
    private String mUserType = "";
    private int mPosition = 0;
    private int mSelectPosition = 0;
    private float mSlidePosition = 1;
    /**
     * The list fields are created up front and are never null when first read, unlike
     * firstHourmHourList below.
     */
    private List<XPlotLinesBean> mXPlotLinesList = new ArrayList<>();
    /**
     * These public time fields start at 0, which marks them as not yet set; other classes in the
     * package can read or write them.
     */
    public long mHourTime = 0;
    public long mDayTime = 0;
    public long mWeekTime = 0;
    public long mMonthTime = 0;
    public long mHourTime0 = 0;
    public long mDayTime0 = 0;
    public long mWeekTime0 = 0;
    public long mMonthTime0 = 0;
    private int mHour = 0;//当前是几点
    public String mMeasuredTime = "";
    /**
     * The chart dimension starts as "hour", matching the hour-level arrays above.
     */
    public String mDimension = "hour";
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;
    private int mStatus = 0;
    private ActivityResultLauncher<Intent> mLauncher;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";
    private String mBloodOrPulseType = "1";
    private String mTime = "";
    private boolean isToInfo = false;
    private int mTouchPosition = 0;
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
    private List<HourBloodLineBean> mHourList = new ArrayList<>();
    /**
     * Left null until assigned, so callers must check it before use.
     */
    public List<HourBloodLineBean> firstHourmHourList; //第一条数据存一下
    public List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();


    /**
     * Built once per fragment and never reassigned. The fill fades from top to bottom, from an
     * opaque light green to an almost transparent white.
     */
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom,
            "rgba(210,247,218,1)",
            "rgba(255,255,255,0.1)"
    );

    /**
     * Boolean fields default to false until the fragment sets them.
     */
    private boolean isDrawEmpty;

    private double mDensity;
    private String mLevelBeginTime;
    private String mLevelEndTime;
    private int mHourNew = 0;//当前是几点
    private TimePeriodDataBean firstHourmHourListForAvg;
    private long mHourTimeNew = 0;
    private String firstTvTimeStr;
    private String mTimeNew;
    private String bigmTime;

    private long lastClickTime = 0;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment. Posted work therefore runs on that thread, usually the main thread, and
     * construction fails on a thread with no Looper.
     */
    Handler myHanlder = new Handler();
    float ttrHigh = 130.0F;
    float ttrLOW = 85.0F;
    boolean isUploadingA;
    /**
     * Mutable list shared by the whole fragment instance; entries stay until removed explicitly.
     */
    List<PostBluetoothUploadDataBaseBean> uploadhexAlist = new ArrayList<>();
    String lastTime1 = "";
    boolean isHiddenDeteleChage = false;

}
