/*
 * Shows one measurer's blood-pressure and pulse history on a scrollable chart in four dimensions,
 * hour, day, week and month (mPosition 0 to 3), with a summary card and a low/normal/high
 * distribution chart. initUI derives every time anchor from the "time" extra, starts the Bluetooth
 * row upload, and after one second requests 72 hours of hour data. Presenter replies arrive
 * through the DataContract.View callbacks, which redraw lineChartView, fill the card and often
 * chain the next request. Tabs, calendar results and chart taps change mPosition,
 * mIsCalendarSelect and isSelectLine before requesting again, while static Constants fields carry
 * scroll offsets and selected times between draws.
 */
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
import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBigBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostLevelDataBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.fragment.home.data.big.BigDataActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoAvgActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoNewActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarActivity;
import com.android.hanvonhealthproject.fragment.home.data.share.ShareHealthActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.utils.DisplayUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.litepal.LitePal;

/**
 * Implements DataContract.View so each presenter reply lands in the same-named method below, and
 * AAChartViewCallBack so lineChartView can report when a chart has loaded and which point the
 * finger is over. initUI and onHiddenChanged assign lineChartView.callBack = this; without that
 * assignment chartViewMoveOverEventMessage never runs and tapping a point changes nothing on the
 * card.
 */
public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows high minus low of the record or average on the card. Every method that fills the card
     * computes it from the two parsed strings and passes the same text to setPPDDrawable, so both
     * values must be integer strings.
     */
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.iv_expansion)
    ImageView ivExpansion;

    /**
     * Main trend chart. Its height is set to mDensity * 800 px in initUI and onHiddenChanged, its
     * scroll offsets feed Constants through the scroll listener, and every dimension redraws it
     * through drawChart with a fresh AAOptions.
     */
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;

    /**
     * Axis marker labels laid over the chart. drawChart re-lays them out on every draw in the "1"
     * branch and hides tv60, and chartViewDidFinishLoad checks tv140 for null before touching
     * llTime.
     */
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.tv_90)
    TextView tv90;
    @BindView(R.id.tv_60)
    TextView tv60;

    /**
     * tvTime's text is read back as state: trendDataStatus checks its length and cuts substrings
     * from it to build the level request range, and deviceDataList copies it into mMeasuredTime.
     * Its format therefore matters: a date, "date HH:mm", "date HH:00-HH:00" or "start至end".
     */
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

    /**
     * Summary card. Its background shows the status 9, 10 or 11 from getBloodPressureStatus, or
     * the no-data drawable, and a click opens a detail screen chosen by mStatus.
     */
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    /**
     * Panel holding lineBloodLevelChartView. levelData and levelDataTime show it when a reply has
     * rows; hour mode, empty replies and a type other than "1" hide it.
     */
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    /**
     * Four tab labels. The selected one gets the white oval background and #0EB0C9 text, the other
     * three lose the background and turn #999999; every switch sets all four so no stale highlight
     * remains.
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
     * Visible only for records with status 999; every other status hides it.
     */
    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.iv_change)
    ImageView ivChange;

    /**
     * The SBP, DBP and pulse marker views are shown together with the average label only for
     * status 999, and hidden for every other status.
     */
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

    /**
     * Distribution chart, mDensity * 600 px high; drawn by levelData and levelDataTime through
     * drawChart1 with three categories.
     */
    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_all_data)
    TextView tvAllData;

    /**
     * Key arrays of full "date time" strings, rebuilt by getHourDatas1 or getHourDatas1New,
     * getDayDatas1, getDayDatas10 or getDayDatas1Empty, getWeekDatas1 or getWeekDatas10 and
     * getMonthDatas1 or getMonthDatas10 on every value lookup. chartViewMoveOverEventMessage
     * indexes them with the touched point index, so they have to come from the same build as the
     * chart on screen.
     */
    private String[] mHourXDatas;
    private String[] mHourXDatasNew;
    private String[] mDayXDatas;
    private String[] mWeekXDatas;
    private String[] mMonthXDatas;

    /**
     * The "type" extra, "1" or "2". It is sent as devMeasurer in every request, picks the title
     * suffix and decides which measurer bean the editor receives.
     */
    private String mUserType = "";
    /**
     * 0 hour, 1 day, 2 week, 3 month. drawChart, xPlotLines1 and the getLineAllDatas family read
     * it synchronously to choose widths, scroll and key arrays, so code that changes it for one
     * draw (drawEmpty) has to restore it before returning.
     */
    private int mPosition = 0;
    /**
     * Point index handed to the chart load script. 0 makes drawChart emit the script that only
     * hides tooltips; any other value makes it draw the crosshair and tooltip at that index of
     * every series.
     */
    private int mSelectPosition = 0;
    /**
     * Fraction from 0 to 1 passed to AAScrollablePlotArea.scrollPositionX; 1 scrolls the plot to
     * its right end, where the newest slots are.
     */
    private float mSlidePosition = 1;
    /**
     * Rebuilt in month mode by the value builders with the slot index and month label of each
     * first-of-month key.
     */
    private List<XPlotLinesBean> mXPlotLinesList = new ArrayList<>();
    /**
     * Moving anchors. Calendar results and onHiddenChanged change them, and getDayDatas,
     * getWeekDatas, getMonthDatas and the matching key builders derive their windows from them.
     */
    public long mHourTime = 0;
    public long mDayTime = 0;
    public long mWeekTime = 0;
    public long mMonthTime = 0;
    /**
     * Copies that keep the anchor set in initUI. The tab handlers draw through the *0 builders
     * from these, so switching tabs returns to the opened time even after a calendar pick moved
     * the other anchors.
     */
    public long mHourTime0 = 0;
    public long mDayTime0 = 0;
    public long mWeekTime0 = 0;
    public long mMonthTime0 = 0;
    /**
     * Set to the hour of mTime plus one in initUI, then to the plain hour in deviceHourTrendDatas.
     * The hour builders receive mHour + 1, so the last day of the hour axis runs up to and
     * including the measured hour.
     */
    private int mHour = 0;//当前是几点
    /**
     * Time string handed to BloodInfoAvgActivity and to setBean2. Its length depends on the path
     * that set it last: 13 characters ("yyyy/MM/dd HH") for day records, the full text otherwise.
     */
    public String mMeasuredTime = "";
    /**
     * String form of mPosition ("hour", "day", "week", "month"), sent with list requests and to
     * the detail screens.
     */
    public String mDimension = "hour";
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;
    /**
     * 0 means no data is shown, and rl_trend_level clicks then return at once; 999 sends clicks to
     * the average screen; any other value to the single-record screen.
     */
    private int mStatus = 0;
    /**
     * Shared by the calendar (result code 2) and the measurer editor (result code 1); the callback
     * in initUI tells them apart by result code only.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private String mInfoTime = "";
    /**
     * Row key of the shown record. A new record with status 999 leaves it unchanged, so it keeps
     * the last non-999 key.
     */
    private String mId = "";
    private String mSource = "";
    /**
     * Only ever "1" within this class, so each check for "1" passes; the checks gate chart
     * drawing, the level panel and the card's visibility.
     */
    private String mBloodOrPulseType = "1";
    /**
     * Opened time with '-' replaced by '/', in "yyyy/MM/dd HH:mm" form; substring(11, 13) is the
     * hour.
     */
    private String mTime = "";
    /**
     * Set by a card click in calendar hour mode. It tells deviceDataList to open the detail screen
     * from its reply instead of reloading the hour chart, and that branch clears it again.
     */
    private boolean isToInfo = false;
    /**
     * Last point index reported by the chart; chartViewMoveOverEventMessage ignores a repeat, so
     * sliding across one slot sends a single request.
     */
    private int mTouchPosition = 0;
    /**
     * True after a calendar result with code 2; tab clicks, chart taps and onHiddenChanged clear
     * it. It makes drawChart keep the computed mSlidePosition and deviceHourTrendDatas use the New
     * anchors.
     */
    private boolean mIsCalendarSelect = false;
    /**
     * Ranges chosen through the calendar or derived from a status reply, as "yyyy/MM/dd" strings;
     * they are sent as begin and end of period and level requests and shown on tvTime.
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
     * True after tapping a day, week or month point. trendDataStatus then shows the tapped time
     * instead of widening it to the whole period, and levelData leaves tvBloodLevelTime alone.
     */
    private boolean isSelectLine;
    /**
     * Records the hour chart was last built from; the hour branch of chartViewMoveOverEventMessage
     * searches it.
     */
    private List<HourBloodLineBean> mHourList = new ArrayList<>();
    /**
     * First hour reply received outside calendar mode. tv_hour and the hour tap handler reuse it,
     * so returning to the hour tab needs no request.
     */
    public List<HourBloodLineBean> firstHourmHourList; //第一条数据存一下
    /**
     * Per-dimension caches, each filled only while still empty by a trendDataList reply of its
     * type; onHiddenChanged and the tab handlers redraw from them.
     */
    public List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();


    /**
     * Fill for the pulse area series: a vertical gradient from opaque light green at the top to
     * almost transparent white at the bottom.
     */
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom,
            "rgba(210,247,218,1)",
            "rgba(255,255,255,0.1)"
    );

    /**
     * Set when deviceDataList draws the empty chart. The scroll listener then records the first
     * hour-mode offset as mDayAllWebPosition and clears the flag, so this happens once per empty
     * draw.
     */
    private boolean isDrawEmpty;

    /**
     * Screen height divided by 2186, rounded to two decimals; it scales both chart heights and the
     * marker label margins in drawChart.
     */
    private double mDensity;
    /**
     * Range sent with the next level request. The delayed runnable in trendDataStatus reads these
     * fields when it runs, not when it is posted, so a later change within that second wins.
     */
    private String mLevelBeginTime;
    private String mLevelEndTime;
    /**
     * Hour-axis end for calendar hour mode; deviceDataList sets it to the picked record's hour
     * plus two.
     */
    private int mHourNew = 0;//当前是几点
    /**
     * First hour-mode timePeriodData reply; tv_hour restores the card from it without a request.
     */
    private TimePeriodDataBean firstHourmHourListForAvg;
    /**
     * Timestamp of the picked day at the hour after the picked record; getHourDatas1New counts its
     * three earlier days back from it.
     */
    private long mHourTimeNew = 0;
    /**
     * First hour range text, "date HH:00-HH:00"; tv_hour puts it back on tvTime.
     */
    private String firstTvTimeStr;
    private String mTimeNew;
    /**
     * The time extra as received, or as reformatted by onHiddenChanged, passed unchanged to
     * BigDataActivity.
     */
    private String bigmTime;

    /**
     * Time of the last accepted ll_know_blood click; taps within one second of it are ignored.
     */
    private long lastClickTime = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment. Worker threads in this class post chart drawing through it, and onDestroy
     * clears its queue.
     */
    Handler myHanlder = new Handler();
    /**
     * Default reference values; initUI replaces them from the activity bean. drawChart places y
     * ticks, coloured plot lines and red labels at both.
     */
    float ttrHigh = 130.0F;
    float ttrLOW = 85.0F;
    /**
     * Set while uploadA has a record in flight, so initUI does not start a second upload chain.
     */
    boolean isUploadingA;
    /**
     * Queue of stored rows still to send; its head is the record currently being uploaded.
     */
    List<PostBluetoothUploadDataBaseBean> uploadhexAlist = new ArrayList<>();
    /**
     * Last time1 value taken from bloodMoreFragment; onHiddenChanged compares the current one
     * against it before reloading.
     */
    String lastTime1 = "";
    /**
     * Set once onHiddenChanged has reloaded from a new time; tv_hour then requests fresh hour data
     * instead of redrawing the cached first list.
     */
    boolean isHiddenDeteleChage = false;


    /**
     * Builds the screen from the activity intent: starts the pending upload, reads thresholds and
     * extras, resets the shared scroll state, sizes both charts, installs listeners and both
     * result launchers, and schedules the first hour request. registerForActivityResult is called
     * here, during view setup, so both launchers exist before any click can launch them.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        Log.d("initUITIME11", System.currentTimeMillis() + "");
        // Rows with command flag "81" for the current device serial that are still stored locally.
        // This local list shadows the field of the same name; uploadA copies it into the field
        // when it starts.
        List<PostBluetoothUploadDataBaseBean> uploadhexAlist = LitePal.where("commandFlag = ? and devsn = ?", "81", PrefsHelper.getDeviceSn()).find(PostBluetoothUploadDataBaseBean.class);
        if (!isUploadingA) {
            uploadA(uploadhexAlist);
        }
        // The cast requires MainInfoActivity as host; any other host throws ClassCastException
        // here. Only getTtrHigh is null-checked, and both values then have to parse as floats.
        MainInfoActivity activity = (MainInfoActivity) getActivity();
        if (activity.mBean.getTtrHigh() != null) {
            ttrHigh = Float.parseFloat(activity.mBean.getTtrHigh());
            ttrLOW = Float.parseFloat(activity.mBean.getTtrLow());
        }
        Log.i("ttrHighAndLow", ttrHigh + ";" + ttrLOW);

        // The "time" extra must hold at least 13 characters with the hour at positions 11 and 12,
        // since the code below cuts the hour out of it.
        mUserType = getActivity().getIntent().getStringExtra("type");
        mTime = getActivity().getIntent().getStringExtra("time");
        bigmTime = getActivity().getIntent().getStringExtra("time");
        String titleName = getActivity().getIntent().getStringExtra("name");
        // -1 marks an offset not yet seen. The scroll listener records the first offset per
        // dimension as its "All" value, and drawChart divides the current offset by it to restore
        // the scroll.
        Constants.mHourWebPosition = -1;
        Constants.mDayWebPosition = -1;
        Constants.mWeekWebPosition = -1;
        Constants.mMonthWebPosition = -1;

        Constants.mHourAllWebPosition = -1;
        Constants.mDayAllWebPosition = -1;
        Constants.mWeekAllWebPosition = -1;
        Constants.mMonthAllWebPosition = -1;
        // Dashes become slashes so mTime matches the "yyyy/MM/dd" keys the builders produce;
        // "yyyy-MM-dd HH:mm" becomes "yyyy/MM/dd HH:mm".
        if (mTime.contains("-")) {
            mTime = mTime.replace("-", "/");
        }
        // Every dimension starts with the opened time selected; the tab handlers read these to
        // decide between a status request and a period request.
        Constants.mHourSelectTime = mTime;
        Constants.mDaySelectTime = mTime;
        Constants.mWeekSelectTime = mTime;
        Constants.mMonthSelectTime = mTime;
        Log.i("mTime_0", mTime);
        // Characters 11 and 12 hold the hour; e.g. "14" gives mHour 15.
        mHour = Integer.parseInt(mTime.substring(11, 13)) + 1;


        //初始化小时趋势图
        Log.i("mTime_1", mTime);
        // All eight anchors, moving and *0, start at this one timestamp.
        mHourTime = DataUtils.getStringToDateMinuteEnd(mTime);
        Log.i("tv_hour0", mHourTime + "");
        mDayTime = mHourTime;
        mWeekTime = mHourTime;
        mMonthTime = mHourTime;

        mHourTime0 = mHourTime;
        Log.i("tv_hour0", mHourTime + "");
        mDayTime0 = mHourTime;
        mWeekTime0 = mHourTime;
        mMonthTime0 = mHourTime;
        mInfoTime = mTime;


        // An empty name shows the default label for the user; a name equal to that label is shown
        // alone; any other name gets the label in brackets, e.g. "A" for user 1 becomes "A(用户1)".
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

        // Example: a 2186 px tall screen gives mDensity 1.00 and chart heights 800 and 600 px; a
        // 1093 px screen gives 0.50, so 400 and 300 px.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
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

        // Registers this fragment for load and move-over events and hides the vertical scroll bar
        // of the chart view.
        lineChartView.callBack = this;
        lineChartView.setVerticalScrollBarEnabled(false);
        // Records the y of the down event and of the latest move. On release, a vertical travel
        // over 35 px asks the parents not to intercept, which keeps the gesture inside the chart.
        // The cast needs AAChartView to be a WebView. Returning false leaves every event to the
        // chart's own handling.
        lineChartView.setOnTouchListener(new View.OnTouchListener() {

            private float posX;
            private float posY;
            private float curPosX;
            private float curPosY;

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
        // Stores each dimension's latest horizontal offset in Constants and, the first time, the
        // same offset as that dimension's "All" offset. drawChart later uses latest / All as the
        // scroll fraction, e.g. 300 / 600 gives 0.5.
        lineChartView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollX是当前这次滑动结束后的最终偏移量；oldscrollX 是上一次结束后的偏移量
                Log.i("开始存储滑动变化参数", "mPosition=" + mPosition + " ;scrollX=" + scrollX + " ;oldScrollX=" + oldScrollX);
                Log.i("开始存储滑动变化参数", "mPosition=" + mPosition + " ;scrollY=" + scrollY + " ;oldScrollY=" + oldScrollY);

                if (mPosition == 0) {
                    Constants.mHourWebPosition = scrollX;
                    if (Constants.mHourAllWebPosition == -1) {
                        Constants.mHourAllWebPosition = scrollX;
                    }
                    Log.i("存储总Position_isDrawEmpty", "Constants.mDayAllWebPosition=" + scrollX + " ;isDrawEmpty" + isDrawEmpty);

                    // The empty chart is drawn as a day chart while mPosition is back at 0, so its
                    // first offset is recorded here as the day "All" offset, once, consuming
                    // isDrawEmpty.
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
        // Both storage permissions granted opens the share screen with the user type and title;
        // otherwise a toast and the app's permission settings follow. An empty result map does
        // nothing.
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
        // Ignores results without data. Code 1 comes from the measurer editor and only retitles;
        // code 2 comes from the calendar, reloads the picked dimension, and then asks for that
        // period's level distribution.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    isSelectLine = false;
                    String title = result.getData().getStringExtra("title");
                    String time = result.getData().getStringExtra("time");
                    int position = result.getData().getIntExtra("position", 0);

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
                        // Day pick: mDayTime becomes the earlier of now and the picked day plus 15
                        // days (1296000000 ms), so the picked day sits mid-window when it can; the
                        // chart shows the 30 days (2592000000 ms) before mDayTime.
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
                            long l = stringToDate + 1296000000;
                            if (currentTimeMillis > l) {
                                //当前时间大于最大值
                                mDayTime = l;
                            } else {
                                mDayTime = currentTimeMillis;
                            }
                            // Example: a day picked long ago gives a window from pick − 15 days to
                            // pick + 15 days, day0 = 15, minus 1 gives 14, slide 14 / 29 ≈ 0.48; a
                            // day picked 5 days ago gives a window ending now, day0 = 25, slide ≈
                            // 0.86.
                            long startDayTime3 = mDayTime - 2592000000L;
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
                            // isDefault "1" asks for the server's default range; otherwise the
                            // explicit 30-day window is sent as begin and end.
                            if (mDayTime == 0) {
                                bean.setIsDefault("1");
                            } else {
                                bean.setIsDefault("0");

                                bean.setBeginDate(DataUtils.getDateToStringDayEnd(startDayTime3));
                                bean.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                            }
                            // Gson serializes the bean, and this RequestBody.create(MediaType,
                            // String) overload sends it as UTF-8 JSON; every request in this class
                            // is built the same way.
                            RequestBody lineBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                            // Tag 1 marks the reply as day data, so trendDataList fills the day
                            // cache from it.
                            mPresenter.trendDataList(lineBody, 1);
                        } else if (position == 0) {
                            //小时明细的下拉选择，不需要点击后滑动到指定位置
                            mSelectDayTime = time;
                            mSelectDayStartTime = time;
                            mSelectDayEndTime = time;
                            // Hour pick: highlights the hour tab and asks for that day's list
                            // through setBean; deviceDataList then takes the first record's hour
                            // and loads the hour chart around it.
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
                            // setBean sends dataFlag "3" here because mIsCalendarSelect was set
                            // above.
                            mPresenter.deviceDataList(setBean(time));

                        } else if (position == 2) {
                            // Week bounds: the code treats weekday value 2 as the first day and 1
                            // as the last. E.g. value 4 gives a start 2 days back (172800000 ms)
                            // and an end 4 days ahead (345600000 ms), seven days in all.
                            mSelectWeekTime = time;
                            long stringToDate = DataUtils.getStringToDateDayEnd(time);
                            long currentTimeMillis = System.currentTimeMillis();
                            int dayofWeek = DataUtils.getDayofWeek(time);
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

                            // 6048000000 ms is 70 days, so the window end stays at most ten weeks
                            // after the picked day, or now if that is earlier.
                            long l = stringToDate + 6048000000L;
                            if (currentTimeMillis > l) {
                                //当前时间大于最大值
                                mWeekTime = l;
                            } else {
                                mWeekTime = currentTimeMillis;
                            }

                            long startDayTime = 0;
                            // Moves the end forward to that week's last day (value 1), then back
                            // 139 days (12009600000 ms), giving 140 days: the same 20 weeks
                            // getWeekDatas labels.
                            int weekOfDay = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));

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

                            // Example: a picked week starting 63 days after the window start gives
                            // day0 64; 64 / 7 is 9 in long division, so the slide is 9 / 19 ≈
                            // 0.47.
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
                            // time arrives as "yyyy/MM". The month end is its first day plus (days
                            // − 1) days, e.g. first + 29 days for a 30-day month.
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
                            // 12960000000 ms is 150 days. When now is later than that, the window
                            // ends there and the slide is fixed at 0.554.
                            long l = stringToDate + 12960000000L;
                            if (currentTimeMillis > l) {
                                //当前时间大于最大值
                                mMonthTime = l;

                                mSlidePosition = 0.554f;
                            } else {
                                mMonthTime = currentTimeMillis;
                                // 获取当前年和月
                                String monthsTime = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? YearMonth.now().toString()
                                        : new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(new java.util.Date());
                                System.out.println("当前年月 (yyyy/MM): " + monthsTime);
                                // A zero distance means the current month, scrolled to the end;
                                // otherwise the slide drops by one per 270 days, e.g. 90 days back
                                // gives 1 − 90 / 270 ≈ 0.67.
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

                                // 25920000000 ms is 300 days, matching the 300-day span
                                // getMonthDatas labels before mMonthTime.
                                bean.setBeginDate(DataUtils.getDateToStringDayEnd(mMonthTime - 25920000000L));
                                bean.setEndDate(DataUtils.getDateToStringDayEnd(mMonthTime));
                            }
                            RequestBody lineBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                            mPresenter.trendDataList(lineBody, 3);
                        }
                        // Level range per picked dimension: the one day, the picked week or the
                        // picked month; an hour pick reuses the previous range.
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
        // Card and count stay hidden until a reply fills them.
        rlTrendLevel.setVisibility(View.GONE);
        tvMeasureNum.setVisibility(View.INVISIBLE);
        // firstHourmHourList is public; when it already holds records the chart is drawn at once,
        // otherwise the request below waits one second.
        if (firstHourmHourList != null && firstHourmHourList.size() > 0) {
            deviceHourTrendDatas(firstHourmHourList);
        } else {

            myHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PostHourBloodLineBean bean = new PostHourBloodLineBean();
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setDevMeasurer(mUserType);
                    // 259200000 ms is 72 hours, the span getHourDatas lays out as 2160 two-minute
                    // slots.
                    bean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime - 259200000L));
                    bean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime));

                    Log.i("mengl-time", bean.getBeginDate() + ";" + bean.getEndDate());
                    RequestBody lineBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.deviceHourTrendDatas(lineBody);
                }
            }, 1000);

        }
        Log.d("initUITIME55", System.currentTimeMillis() + "");
        AAGradientColor.linearGradient(
                AALinearGradientDirection.ToBottom,
                "rgba(210,247,218,1)",
                "rgba(255,255,255,0.1)"
        );

    }

    /**
     * Sends only the head row's payload, as a one-element list with command flag "81"; the reply
     * in bluetoothUploadDatas advances the queue, so rows go up strictly one at a time. An empty
     * list clears isUploadingA and ends the chain.
     */
    private void uploadA(List<PostBluetoothUploadDataBaseBean> uploadhexAlist) {
        if ( uploadhexAlist.size() > 0) {
            this.isUploadingA = true;
            this.uploadhexAlist = uploadhexAlist;
            PostBluetoothUploadBean postBluetoothUploadBean = new PostBluetoothUploadBean();
            postBluetoothUploadBean.setDevSn(PrefsHelper.getDeviceSn());
            postBluetoothUploadBean.setCommandFlag("81");
            List<String> strings = new ArrayList<>();
            strings.add(this.uploadhexAlist.get(0).getDatas());
            postBluetoothUploadBean.setDatas(strings);
            Gson gson = new Gson();
            String jsonstr = gson.toJson(postBluetoothUploadBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
            Log.i(TAG, "devtest上传"+this.uploadhexAlist.get(0).getDatas());
            mPresenter.bluetoothUploadDatas(body);
        }else {
            this.isUploadingA = false;
        }
    }

    /**
     * On "success" deletes every stored row whose payload equals the head's, drops the head and
     * sends the next. Any other reply stops the chain with isUploadingA still set.
     */
    @Override
    public void bluetoothUploadDatas(String str) {
        Log.i(TAG, "devtestReturn"+str);
        if (str.equals("success")){
            Log.i(TAG, "devtest删除"+uploadhexAlist.get(0).getDatas());
            LitePal.deleteAll(PostBluetoothUploadDataBaseBean.class,"datas = ?",uploadhexAlist.get(0).getDatas());
            uploadhexAlist.remove(0);
            uploadA(this.uploadhexAlist);
        }
    }


    /**
     * Nothing beyond the base class; reloading after returning happens in onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Flattens every bean's trend list into one list. Types 1, 2 and 3 fill the day, week and
     * month caches only while they are empty, so later replies of the same type leave the cache as
     * it was. The chart is redrawn here only for calendar picks, from this reply rather than the
     * cache; a null reply zeroes the card.
     */
    @Override
    public void trendDataList(List<BloodLineBean> bloodlinelist, int type) {
        if (bloodlinelist != null){
            List<BloodLineBean.TrendDataListDTO> datalist = new ArrayList<>();
            for (int j = 0; j < bloodlinelist.size(); j++) {
                datalist.addAll(bloodlinelist.get(j).getTrendDataList());
            }
            //判断是哪个页面的数据
            if (type == 1){
                if (mDayTrendDataList.size() == 0){
                    mDayTrendDataList = datalist;
                }
                Log.i("tvTimeSet1mDay","mDayTrendDataList");
            }else if (type == 2){
                if (mWeekTrendDataList.size() == 0){
                    mWeekTrendDataList = datalist;
                }
                Log.i("tvTimeSet1mWeek","mWeekTrendDataList");
            }else if (type == 3){
                if (mMonthTrendDataList.size() == 0){
                    mMonthTrendDataList = datalist;
                }
                Log.i("tvTimeSet1mmONTH","mMonthTrendDataList");
            }

            if (mIsCalendarSelect) {//如果是日历选择，就按所选时间段重绘图表并请求该时间段数据
                // mPosition, not type, picks the drawing; a calendar result sets mPosition before
                // requesting, so the two agree on this path.
                switch (mPosition) {
                    case 1:
                        mLevelBeginTime = DataUtils.getDateToStringDayEnd(mDayTime);
                        mLevelEndTime = DataUtils.getDateToStringDayEnd(mDayTime);
                        if (mBloodOrPulseType.equals("1")){
                            // Three series in a fixed order: a green area with no line under the
                            // pulse points, the blood-pressure columnrange of [low, high] pairs,
                            // and the green pulse line on top; getLineAllDatas returns the heart
                            // rates for both index 0 and index 2.
                            lineChartView.aa_drawChartWithChartOptions(
                                    drawChart(getDayDatas(), new AASeriesElement[]{
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("area")
                                                    .fillColor(linearGradientColor)
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .lineWidth(0f)
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(0, datalist)),
                                            new AASeriesElement()
                                                    .name("血压")
                                                    .color("#0EB0C9")
                                                    .type("columnrange")//设置主图表类型为柱状图
                                                    .borderRadius(5f)
                                                    .data(getLineAllDatas(1, datalist)),
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("line")
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(2, datalist))
                                    }));
                        }
                        // Summary of the picked day: begin and end are the same picked date
                        // string.
                        if (mIsCalendarSelect && type != 0) {
                            PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                            postTimePeriodDataBean.setDevMeasurer(mUserType);
                            postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                            postTimePeriodDataBean.setBeginDate(mSelectDayStartTime);
                            postTimePeriodDataBean.setEndDate(mSelectDayEndTime);
                            Gson gson = new Gson();
                            String jsonstr = gson.toJson(postTimePeriodDataBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
                            mPresenter.timePeriodData(body);
                        }
                        break;
                    case 2:
                        mLevelBeginTime = DataUtils.getDateToStringDayEnd(mWeekTime);
                        mLevelEndTime = DataUtils.getDateToStringDayEnd(mWeekTime);
                        // The week chart adds pointPadding 0.35 so its columns stay narrow in the
                        // wider day slots.
                        if (mBloodOrPulseType.equals("1")){
                            lineChartView.aa_drawChartWithChartOptions(
                                    drawChart(getWeekDatas(), new AASeriesElement[]{
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("area")
                                                    .fillColor(linearGradientColor)
                                                    .connectNulls(true)
                                                    .lineWidth(0f)
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .data(getLineAllDatas(0, datalist)),
                                            new AASeriesElement()//血压
                                                    .name("血压")
                                                    .color("#0EB0C9")
                                                    .type("columnrange")//设置主图表类型为柱状图
                                                    .borderRadius(5f)
                                                    .pointPadding(0.35f)
                                                    .data(getLineAllDatas(1, datalist)),
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("line")
                                                    .connectNulls(true)
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .data(getLineAllDatas(2, datalist))
                                    }));
                        }
                        // Summary of the picked week, from its first to its last day.
                        if (mIsCalendarSelect) {
                            PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                            postTimePeriodDataBean.setDevMeasurer(mUserType);
                            postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                            postTimePeriodDataBean.setBeginDate(mSelectWeekStartTime);
                            postTimePeriodDataBean.setEndDate(mSelectWeekEndTime);
                            Gson gson = new Gson();
                            String jsonstr = gson.toJson(postTimePeriodDataBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
                            mPresenter.timePeriodData(body);
                        }
                        break;
                    case 3:
                        mLevelBeginTime = DataUtils.getDateToStringDayEnd(mMonthTime);
                        mLevelEndTime = DataUtils.getDateToStringDayEnd(mMonthTime);
                        if (mBloodOrPulseType.equals("1")){
                            lineChartView.aa_drawChartWithChartOptions(
                                    drawChart(getMonthDatas(), new AASeriesElement[]{
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("area")
                                                    .fillColor(linearGradientColor)
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .lineWidth(0f)
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(0, datalist)),
                                            new AASeriesElement()
                                                    .name("血压")
                                                    .color("#0EB0C9")
                                                    .type("columnrange")//设置主图表类型为柱状图
                                                    .borderRadius(3f)
                                                    .data(getLineAllDatas(1, datalist)),
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("line")
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(2, datalist))
                                    }));
                        }
                        // Summary of the picked month, from its first to its last day.
                        if (mIsCalendarSelect) {
                            PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                            postTimePeriodDataBean.setDevMeasurer(mUserType);
                            postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                            postTimePeriodDataBean.setBeginDate(mSelectMonthStartTime);
                            postTimePeriodDataBean.setEndDate(mSelectMonthEndTime);
                            Gson gson = new Gson();
                            String jsonstr = gson.toJson(postTimePeriodDataBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
                            mPresenter.timePeriodData(body);
                        }
                        break;
                }
            }
        }else {
            // A null reply zeroes the card; setHighDrawale and setLowDrawable both classify "0" as
            // low.
            tvSBP.setText("0");
            setHighDrawale("0",tvSBP);
            tvDBP.setText("0");
            setLowDrawable("0",tvDBP);
            tvPulse.setText("0");
        }
    }

    /**
     * Runs when the fragment is shown again. If MainInfoActivity's bloodMoreFragment holds a
     * non-empty time1 that is not the same String instance as lastTime1, the screen is reset to
     * that time much as initUI does, then the current dimension reloads: hour by request, day,
     * week and month by redrawing the caches and asking for a status or a period. The *0 anchors
     * stay as they were.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("data_hidden",hidden+"");
        if (hidden==false){
            if (!((MainInfoActivity) getActivity()).bloodMoreFragment.time1.equals("")&&!(lastTime1==((MainInfoActivity) getActivity()).bloodMoreFragment.time1)) {
                isHiddenDeteleChage=true;

                lastTime1=((MainInfoActivity) getActivity()).bloodMoreFragment.time1;

                // One fixed time string finishes the activity after resetting mPosition; the rest
                // of this method still runs in the same call.
                if(lastTime1.equals("2000年01月01日 23:59")){
                    mPosition=0;
                    getActivity().finish();
                }

                String time = ((MainInfoActivity) getActivity()).bloodMoreFragment.time1;
                // Both patterns use "ss" for the last field, so that value is copied through
                // unchanged; on ParseException time2 stays empty.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 HH:ss");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:ss");
                String time2="";
                try {
                    time2 = sdf1.format(sdf.parse(time));
                    System.out.println(time2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTime =time2 ;
                bigmTime=time2;
                String name = getActivity().getIntent().getStringExtra("name");
                Constants.mHourWebPosition = -1;
                Constants.mDayWebPosition = -1;
                Constants.mWeekWebPosition = -1;
                Constants.mMonthWebPosition = -1;
                Constants.mHourAllWebPosition = -1;
                Constants.mDayAllWebPosition = -1;
                Constants.mWeekAllWebPosition = -1;
                Constants.mMonthAllWebPosition = -1;
                // 日期分隔符换成 "/"
                if(mTime.contains("-")){
                    mTime = mTime.replace("-","/");
                }
                Constants.mHourSelectTime = mTime;
                Constants.mDaySelectTime = mTime;
                Constants.mWeekSelectTime = mTime;
                Constants.mMonthSelectTime = mTime;
                Log.i("mTime_0",mTime);
                mHour = Integer.parseInt(mTime.substring(11,13))+1;
                // Moving anchors follow the new time; unlike initUI the *0 copies are not
                // reassigned.
                mHourTime = DataUtils.getStringToDateMinuteEnd(mTime);
                Log.i("tv_hour0",""+mHourTime);
                mDayTime = mHourTime;
                mWeekTime = mHourTime;
                mMonthTime = mHourTime;

                mInfoTime = mTime;

                // Same title rule as initUI, using the unchanged "name" extra.
                if (mUserType.equals("1")){
                    tvEditMeasureInfo.setText("用户1资料修改");
                    if(TextUtils.isEmpty(name)){
                        tvTitle.setText("用户1");
                    }else{
                        if (name.equals("用户1")){
                            tvTitle.setText(name);
                        }else{
                            tvTitle.setText(name+"(用户1)");
                        }
                    }
                }else{
                    tvEditMeasureInfo.setText("用户2资料修改");
                    if(TextUtils.isEmpty(name)){
                        tvTitle.setText("用户2");
                    }else{
                        if (name.equals("用户2")){
                            tvTitle.setText(name);
                        }else{
                            tvTitle.setText(name+"(用户2)");
                        }

                    }
                }
                tvChange.setText("血压&脉搏数据");
                Log.d("llLevelGONE","111");
                llLevel.setVisibility(View.GONE);
                //图标适配手机宽高

                WindowManager wm = getActivity().getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);

                // Same density rule as initUI: height / 2186, rounded to two decimals.
                mDensity =  (double)outMetrics.heightPixels/2186;
                DecimalFormat df = new DecimalFormat("0.00");
                mDensity = Double.parseDouble(df.format(mDensity));

                ViewGroup.LayoutParams layoutParams = lineChartView.getLayoutParams();
                layoutParams.height = (int)(mDensity*800);
                Log.i("lineChartView","layoutParams.width="+outMetrics.widthPixels);
                lineChartView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = lineBloodLevelChartView.getLayoutParams();
                layoutParams1.height = (int)(mDensity*600);
                lineBloodLevelChartView.setLayoutParams(layoutParams1);

                lineChartView.callBack = this;
                lineChartView.setVerticalScrollBarEnabled(false);
                rlTrendLevel.setVisibility(View.GONE);
                tvMeasureNum.setVisibility(View.INVISIBLE);
                // Hour view: requests 72 hours ending at the new mHourTime; 72 * 60 * 60 * 1000
                // fits in an int.
                if (mPosition==0){
                    //请求最近时段数据
                    PostHourBloodLineBean postHourBloodLineBean = new PostHourBloodLineBean();
                    postHourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    postHourBloodLineBean.setDevMeasurer(mUserType);
                    String beginTime = DataUtils.getDateToStringHourEnd(mHourTime-72*60*60*1000);
                    String endTime = DataUtils.getDateToStringHourEnd(mHourTime);
                    postHourBloodLineBean.setBeginDate(beginTime);

                    postHourBloodLineBean.setEndDate(endTime);
                    Log.i("mengl-time",beginTime +";"+endTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postHourBloodLineBean));
                    mPresenter.deviceHourTrendDatas(body);

                }
                // Day view: redraws from the cache with the new mDayTime; a non-empty select time
                // asks for the status at its date and hour, otherwise the stored day range is
                // summarized.
                if (mPosition == 1) {
                    mIsCalendarSelect = false;

                    mSelectPosition = 0;
                    if (!TextUtils.isEmpty(Constants.mDaySelectTime)&&mBloodOrPulseType.equals("1")) {
                        llLevel.setVisibility(View.VISIBLE);
                    } else {
                        llLevel.setVisibility(View.GONE);
                        Log.d("llLevelGONE","2");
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

                    mDimension = "day";
                    lineChartView.aa_drawChartWithChartOptions(drawChart(getDayDatas(), new AASeriesElement[]{
                            new AASeriesElement()
                                    .name("脉搏")
                                    .color("#37D259")
                                    .type("area")
                                    .fillColor(linearGradientColor)
                                    .marker(new AAMarker()
                                            .radius(3f)
                                            .symbol("circle")
                                    )
                                    .states(new AAStates()
                                            .hover(new AAHover()
                                                    .enabled(false)
                                                    .lineWidthPlus(0f))
                                    )
                                    .lineWidth(0f)
                                    .connectNulls(true)
                                    .data(getLineAllDatas(0, mDayTrendDataList)),
                            new AASeriesElement()
                                    .name("血压")
                                    .color("#0EB0C9")
                                    .type("columnrange")
                                    .borderRadius(5f)
                                    .data(getLineAllDatas(1, mDayTrendDataList)),
                            new AASeriesElement()
                                    .name("脉搏")
                                    .color("#37D259")
                                    .type("line")
                                    .marker(new AAMarker()
                                            .radius(3f)
                                            .symbol("circle")
                                    )
                                    .states(new AAStates()
                                            .hover(new AAHover()
                                                    .enabled(false)
                                                    .lineWidthPlus(0f))
                                    )
                                    .connectNulls(true)
                                    .data(getLineAllDatas(2, mDayTrendDataList))
                    }));

                    if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                        // The first ten characters are the "yyyy/MM/dd" date.
                        mLevelBeginTime = Constants.mDaySelectTime.substring(0, 10);
                        mLevelEndTime = Constants.mDaySelectTime.substring(0, 10);
                        if (mDayTrendDataList.size() > 0 ) {
                            PostTrendDataStatusBean trendDataStatusBean = new PostTrendDataStatusBean();
                            trendDataStatusBean.setDevMeasurer(mUserType);
                            trendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                            // The first 13 characters, "yyyy/MM/dd HH", are the date and hour the
                            // day status is asked for.
                            trendDataStatusBean.setMeasuredTime(Constants.mDaySelectTime.substring(0, 13));
                            trendDataStatusBean.setDimension("day");
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(trendDataStatusBean));
                            mPresenter.trendDataStatus(body);
                        }
                    } else {
                        //用户日期日历中选择了起始时间
                        mMeasuredTime = mSelectDayStartTime;
                        tvTime.setText(mSelectDayStartTime );
                        PostTimePeriodDataBean bloodLineDayBean = new PostTimePeriodDataBean();
                        bloodLineDayBean.setDevMeasurer(mUserType);
                        bloodLineDayBean.setDevSn(PrefsHelper.getDeviceSn());
                        bloodLineDayBean.setBeginDate(mSelectDayStartTime);
                        bloodLineDayBean.setEndDate(mSelectDayEndTime);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineDayBean));
                        mPresenter.timePeriodData(body);
                    }
                }
                // Week view: same steps as the day view, with the week cache and a date-only
                // measured time.
                if (mPosition == 2) {
                    mIsCalendarSelect = false;

                    mSelectPosition = 0;
                    if (!TextUtils.isEmpty(Constants.mWeekSelectTime)&&mBloodOrPulseType.equals("1")) {
                        llLevel.setVisibility(View.VISIBLE);
                    } else {
                        llLevel.setVisibility(View.GONE);
                        Log.d("llLevelGONE","333");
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
                                    .states(new AAStates()
                                            .hover(new AAHover()
                                                    .enabled(false)
                                                    .lineWidthPlus(0f))
                                    )
                                    .marker(new AAMarker()
                                            .radius(3f)
                                            .symbol("circle")
                                    )
                                    .data(getLineAllDatas(0, mWeekTrendDataList)),
                            new AASeriesElement()
                                    .name("血压")
                                    .color("#0EB0C9")
                                    .type("columnrange")
                                    .borderRadius(5f)
                                    .pointPadding(0.35f)
                                    .data(getLineAllDatas(1, mWeekTrendDataList)),
                            new AASeriesElement()
                                    .name("脉搏")
                                    .color("#37D259")
                                    .type("line")
                                    .connectNulls(true)
                                    .states(new AAStates()
                                            .hover(new AAHover()
                                                    .enabled(false)
                                                    .lineWidthPlus(0f))
                                    )
                                    .marker(new AAMarker()
                                            .radius(3f)
                                            .symbol("circle")
                                    )
                                    .data(getLineAllDatas(2, mWeekTrendDataList))
                    }
                    ));

                    Log.i("ConstWeekSelectTime0",""+Constants.mWeekSelectTime);

                    if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {
                        mLevelBeginTime = Constants.mWeekSelectTime.substring(0, 10);
                        mLevelEndTime = Constants.mWeekSelectTime.substring(0, 10);
                        if (mWeekTrendDataList.size()>0) {
                            PostTrendDataStatusBean trendDataStatusBean = new PostTrendDataStatusBean();
                            trendDataStatusBean.setDevMeasurer(mUserType);
                            trendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                            // Week status uses only the date part, the ten characters
                            // "yyyy/MM/dd".
                            trendDataStatusBean.setMeasuredTime(Constants.mWeekSelectTime.substring(0, 10)); //2020-11-12
                            trendDataStatusBean.setDimension("week");
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(trendDataStatusBean));
                            mPresenter.trendDataStatus(body);
                        }
                    } else {
                        tvTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                        mMeasuredTime = mSelectWeekTime;
                        PostTimePeriodDataBean bloodLineWeekBean = new PostTimePeriodDataBean();
                        bloodLineWeekBean.setDevMeasurer(mUserType);
                        bloodLineWeekBean.setDevSn(PrefsHelper.getDeviceSn());
                        bloodLineWeekBean.setBeginDate(mSelectWeekStartTime);
                        bloodLineWeekBean.setEndDate(mSelectWeekEndTime);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineWeekBean));
                        mPresenter.timePeriodData(body);
                    }
                }
                // Month view: same steps with the month cache, a date-only status time and the
                // month range as fallback.
                if (mPosition == 3) {
                    mIsCalendarSelect = false;
                    mSelectPosition = 0;
                    if (!TextUtils.isEmpty(Constants.mMonthSelectTime)&&mBloodOrPulseType.equals("1")) {
                        llLevel.setVisibility(View.VISIBLE);
                    } else {
                        llLevel.setVisibility(View.GONE);
                        Log.d("llLevelGONE","444");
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
                                    .marker(new AAMarker()
                                            .radius(3f)
                                            .symbol("circle")
                                    )
                                    .states(new AAStates()
                                            .hover(new AAHover()
                                                    .enabled(false)
                                                    .lineWidthPlus(0f))
                                    )
                                    .lineWidth(0f)
                                    .connectNulls(true)
                                    .data(getLineAllDatas(0, mMonthTrendDataList)),
                            new AASeriesElement()
                                    .name("血压")
                                    .color("#0EB0C9")
                                    .type("columnrange")
                                    .borderRadius(3f)
                                    .data(getLineAllDatas(1, mMonthTrendDataList)),
                            new AASeriesElement()
                                    .name("脉搏")
                                    .color("#37D259")
                                    .type("line")
                                    .marker(new AAMarker()
                                            .radius(3f)
                                            .symbol("circle")
                                    )
                                    .states(new AAStates()
                                            .hover(new AAHover()
                                                    .enabled(false)
                                                    .lineWidthPlus(0f))
                                    )
                                    .connectNulls(true)
                                    .data(getLineAllDatas(2, mMonthTrendDataList))
                    }));

                    if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                        mLevelBeginTime = Constants.mMonthSelectTime.substring(0, 10);
                        mLevelEndTime = Constants.mMonthSelectTime.substring(0, 10);
                        if (mMonthTrendDataList.size()>0) {
                            PostTrendDataStatusBean trendDataStatusBean = new PostTrendDataStatusBean();
                            trendDataStatusBean.setDevMeasurer(mUserType);
                            trendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                            trendDataStatusBean.setMeasuredTime(Constants.mMonthSelectTime.substring(0, 10));
                            trendDataStatusBean.setDimension("month");
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(trendDataStatusBean));
                            mPresenter.trendDataStatus(body);
                        }
                    } else {
                        mMeasuredTime = mSelectMonthTime;
                        tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime );

                        PostTimePeriodDataBean bloodLineMonthBeans = new PostTimePeriodDataBean();
                        bloodLineMonthBeans.setDevMeasurer(mUserType);
                        bloodLineMonthBeans.setDevSn(PrefsHelper.getDeviceSn());
                        bloodLineMonthBeans.setBeginDate(mSelectMonthStartTime);
                        bloodLineMonthBeans.setEndDate(mSelectMonthEndTime);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineMonthBeans));
                        mPresenter.timePeriodData(body);
                    }
                }
            }
        }
    }

    /**
     * Shows the distribution. The y maximum is the largest levelCount plus 4, or 10 when that
     * count is under 8: a largest count of 5 gives 10, of 12 gives 16. Statuses 9, 10 and 11 fill
     * the low, normal and high bars; other statuses are ignored and missing ones stay null,
     * drawing no bar.
     */
    @Override
    public void levelData(List<LevelDataBean> bean) {
        if (bean != null && bean.size() > 0) {
            llLevel.setVisibility(View.VISIBLE);
            tvAllNum.setText("（" + bean.get(0).getRecordCount() + "次）");
            float count = 0;
            for (int i = 0; i < bean.size(); i++) {
                if (count < bean.get(i).getLevelCount()) {
                    count = bean.get(i).getLevelCount();
                }
            }
            if (count < 8) {
                count = 10;
            } else {
                count = count + 4;
            }

            Object[] object = {null, null, null};
            for (int i = 0; i < bean.size(); i++) {
                switch (bean.get(i).getStatus()) {
                    case 9:
                        object[0] = bean.get(i).getLevelCount();
                        break;
                    case 10:
                        object[1] = bean.get(i).getLevelCount();
                        break;
                    case 11:
                        object[2] = bean.get(i).getLevelCount();
                        break;
                }

            }
            // colorByPoint together with drawChart1's gradient theme gives each bar its own colour
            // in order.
            lineBloodLevelChartView.aa_drawChartWithChartOptions(
                    drawChart1(new String[]{"偏低", "正常", "偏高"},
                            new AASeriesElement[]{
                                    new AASeriesElement()
                                            .name("")
                                            .borderRadiusTopLeft("100%")
                                            .borderRadiusTopRight("100%")
                                            .data(object)
                                            .pointPadding(0.25f)
                                            .colorByPoint(true),
                            },
                            count)
            );
            Log.d("tvBloodLevelTime222", tvTime.getText() + "");
            // After a chart tap the level label keeps the tapped time set in trendDataStatus.
            if (!isSelectLine) {
                tvBloodLevelTime.setText(tvTime.getText());
            }
        } else {
            llLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Same as levelData, but always copies tvTime into the level label; it handles the hour ranges
     * requested after a day-point tap.
     */
    @Override
    public void levelDataTime(List<LevelDataBean> bean) {
        if (bean != null && bean.size() > 0) {
            llLevel.setVisibility(View.VISIBLE);
            tvAllNum.setText("（" + bean.get(0).getRecordCount() + "次）");
            float count = 0;
            for (int i = 0; i < bean.size(); i++) {
                if (count < bean.get(i).getLevelCount()) {
                    count = bean.get(i).getLevelCount();
                }
            }
            if (count < 8) {
                count = 10;
            } else {
                count = count + 4;
            }

            Object[] object = {null, null, null, null, null, null};
            for (int i = 0; i < bean.size(); i++) {
                switch (bean.get(i).getStatus()) {
                    case 9:
                        object[0] = bean.get(i).getLevelCount();
                        break;
                    case 10:
                        object[1] = bean.get(i).getLevelCount();
                        break;
                    case 11:
                        object[2] = bean.get(i).getLevelCount();
                        break;
                }

            }
            lineBloodLevelChartView.aa_drawChartWithChartOptions(
                    drawChart1(new String[]{"偏低", "正常", "偏高"},
                            new AASeriesElement[]{
                                    new AASeriesElement()
                                            .name("")
                                            .borderRadiusTopLeft("100%")
                                            .borderRadiusTopRight("100%")
                                            .data(object)
                                            .pointPadding(0.25f)
                                            .colorByPoint(true),
                            },
                            count)
            );
            Log.d("tvBloodLevelTime333", tvTime.getText() + "");
            tvBloodLevelTime.setText(tvTime.getText());
        } else {
            llLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the six summary strings as sent; a null reply leaves the old values.
     */
    @Override
    public void overviewData(OverviewDataBean bean) {
        if (bean != null) {
            tvAverageHeightNum.setText(bean.getHighAvg());
            tvAverageLowNum.setText(bean.getLowAvg());
            tvMaxHeightNum.setText(bean.getHighMax());
            tvMaxLowNum.setText(bean.getLowMax());
            tvMinHeightNum.setText(bean.getHighMin());
            tvMinLowNum.setText(bean.getLowMin());
        }
    }


    /**
     * Handles hour records. Outside calendar mode the first non-empty reply is cached, the card
     * shows list.get(0), and the chart is built on a worker thread; in calendar mode the chart
     * uses the New anchors. Either way it ends by requesting the summary for the displayed
     * record's hour. An empty reply shows no data and draws the empty day chart.
     */
    @Override
    public void deviceHourTrendDatas(final List<HourBloodLineBean> list) {
        Log.d("initUITIME66", System.currentTimeMillis()+"");
        if (list != null && list.size() > 0) {
            if (mPosition==0){
                if (!mIsCalendarSelect){
                    if (firstHourmHourList.size()==0){
                        firstHourmHourList = list;
                        Log.i("tv_hour3",firstHourmHourList.size()+"");
                    }
                }
            }
            mHourList = list;

            // mHour becomes the plain hour of mTime, so the drawings below pass HH + 1 and the
            // axis ends after the measured hour.
            mHour = Integer.parseInt(mTime.substring(11,13));
            if (mBloodOrPulseType.equals("1") && mPosition == 0) {
                // The first element is the record shown on the card.
                HourBloodLineBean bloodLineBean = list.get(0);
                mInfoTime = bloodLineBean.getMeasuredTime();
                if (!mIsCalendarSelect) {

                    mStatus = bloodLineBean.getStatus();
                    if (mBloodOrPulseType.equals("1"))
                        rlTrendLevel.setVisibility(View.VISIBLE);

                    Log.d("MENGL115-1", bloodLineBean.getHighVal() + "");
                    tvSBP.setText(bloodLineBean.getHighVal());
                    setHighDrawale(bloodLineBean.getHighVal(), tvSBP);
                    // Example: high "128" and low "82" give "46", which setPPDDrawable marks
                    // normal because 20 ≤ 46 ≤ 60.
                    tvPPD.setText((Integer.parseInt(bloodLineBean.getHighVal()) - Integer.parseInt(bloodLineBean.getLowVal())) + "");
                    setPPDDrawable((Integer.parseInt(bloodLineBean.getHighVal()) - Integer.parseInt(bloodLineBean.getLowVal())) + "", tvPPD);

                    tvDBP.setText(bloodLineBean.getLowVal());
                    setLowDrawable(bloodLineBean.getLowVal(), tvDBP);

                    tvSBPVal.setVisibility(View.GONE);
                    tvDBPVal.setVisibility(View.GONE);
                    tvPulseVal.setVisibility(View.GONE);

                    // A 999 record keeps the previous mId.
                    if (bloodLineBean.getStatus() != 999) {
                        mId = bloodLineBean.getRowKey();
                    }
                    mSource = bloodLineBean.getSource();


                    if (bloodLineBean.getStatus() == 999) {
                        tvSBPVal.setVisibility(View.VISIBLE);
                        tvDBPVal.setVisibility(View.VISIBLE);
                        tvPulseVal.setVisibility(View.VISIBLE);
                        tv_trend_level_average.setVisibility(View.VISIBLE);
                        getBackGroundByStatusMore(bloodLineBean.getHighVal(), bloodLineBean.getLowVal());

                    } else {
                        // The status is taken from the card text just set, e.g. 128 / 82 gives 10:
                        // normal background, markers hidden.
                        switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt((tvDBP.getText().toString())))) {
                            case 11:
                                tv_trend_level_average.setVisibility(View.GONE);
                                tvMeasureNum.setVisibility(View.INVISIBLE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                                break;
                            case 9:
                                tv_trend_level_average.setVisibility(View.GONE);
                                tvMeasureNum.setVisibility(View.INVISIBLE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                                break;
                            case 10:
                                //正常血压不显示上下箭头
                                tvSBPVal.setVisibility(View.GONE);
                                tvDBPVal.setVisibility(View.GONE);
                                tvPulseVal.setVisibility(View.GONE);
                                tvMeasureNum.setVisibility(View.INVISIBLE);
                                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                                tv_trend_level_average.setVisibility(View.GONE);
                                break;
                        }
                    }
                    Log.d("getMeasuredCount()", bloodLineBean.getMeasuredCount() + "____4");
                    tvMeasureNum.setText(bloodLineBean.getMeasuredCount() + "次测量");

                    Log.i("tvTimeSet1", bloodLineBean.getMeasuredTime());
                    tvTime.setText(bloodLineBean.getMeasuredTime());


                    Log.d("tvBloodLevelTime111", bloodLineBean.getMeasuredTime() + "____11");
                    tvBloodLevelTime.setText(bloodLineBean.getMeasuredTime());


                    tvPulse.setText(bloodLineBean.getHeartRate());
                    setHeartRateDrawable(bloodLineBean.getHeartRate(), tvPulse);

                    // Inside this branch mPosition is 0, so the full measured time is kept.
                    if (mPosition == 1) {
                        mMeasuredTime = bloodLineBean.getMeasuredTime().substring(0, 13);
                    } else {
                        mMeasuredTime = bloodLineBean.getMeasuredTime();
                    }
                }


                if (mIsCalendarSelect) {
                    // Calendar hour: a fixed slide of 0.9725 and the axis built from mHourNew and
                    // mHourTimeNew, so the picked hour sits near the right end.
                    mSlidePosition = 0.9725f;
                    lineChartView.aa_drawChartWithChartOptions(
                            drawChart(
                                    getHourDatas(mHourNew + 1),
                                    new AASeriesElement[]{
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
                                                    .data(getHourLineAllDatasNew(0, list)),
                                            new AASeriesElement()
                                                    .name("血压")
                                                    .color("#0EB0C9")
                                                    .type("columnrange")
                                                    .borderRadius(3.0f)
                                                    .pointPlacement(-0.05f)
                                                    .data(getHourLineAllDatasNew(1, list)),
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
                                                    .data(getHourLineAllDatasNew(2, list)),
                                    }

                            )
                    );
                } else {
                    Log.i("lineChartView", "mHour=" + mHour);
                    //后台线程计算图表数据，再回到主线程绘制
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Object[] pulseData = getHourLineAllDatas(0, list);
                            Object[] obLineAllData = getHourLineAllDatas(1, list);
                            Object[] polse2Object = getHourLineAllDatas(0, list);
                            myHanlder.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mPosition != 0) {
                                        return;
                                    }

                                    if (lineChartView == null){
                                        return;
                                    }
                                    lineChartView.aa_drawChartWithChartOptions(
                                            drawChart(
                                                    getHourDatas(mHour + 1),
                                                    new AASeriesElement[]{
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
                                                                    .data(pulseData),
                                                            new AASeriesElement()
                                                                    .name("血压")
                                                                    .color("#0EB0C9")
                                                                    .type("columnrange")
                                                                    .borderRadius(3.0f)
                                                                    .pointPlacement(-0.05f)
                                                                    .data(obLineAllData),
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
                                                                    .data(polse2Object),
                                                    }
                                            )
                                    );
                                }
                            });
                        }
                    }).start();
                }


                Log.i("当天的最后一条数据是new", "血压：" + bloodLineBean.getHighVal() + "；时间：" + bloodLineBean.getMeasuredTime());
                // Summary for the displayed record's hour: begin "date HH", end the next hour
                // padded to two digits, e.g. "09" → "10" and "23" → "24".
                String hour = bloodLineBean.getMeasuredTime().substring(11, 13);
                String day = bloodLineBean.getMeasuredTime().substring(0, 10);
                Log.i("当天的最后一条数据是new222", "" + hour);
                PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                bean.setDevMeasurer(mUserType);
                bean.setDevSn(PrefsHelper.getDeviceSn());
                bean.setBeginDate(day + " " + hour);
                String end = (Integer.parseInt(hour) + 1) + "";
                if (end.length() == 1) {
                    end = "0" + end;
                }
                bean.setEndDate(day + " " + end);
                bean.setDimension("hour");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                mPresenter.timePeriodData(requestBody);
                // Only the first range is kept, for tv_hour to restore.
                if (firstTvTimeStr == null)
                    firstTvTimeStr = day + " " + hour + ":00" + "-" + end + ":00";
                tvTime.setText(day + " " + hour + ":00" + "-" + end + ":00");
            } else {
                // Reached when mPosition is not 0; the card shows zeros.
                tvSBP.setText("0");
                setHighDrawale("0", tvSBP);
                tvDBP.setText("0");
                setLowDrawable("0", tvDBP);

                tvPulse.setText("0");
            }


        } else {
            // An empty reply shows dashes without icons and draws the empty day chart so the plot
            // is not blank.
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "555");

            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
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


            tvMeasureNum.setVisibility(View.INVISIBLE);
            drawEmpty();
        }
        Log.d("initUITIME77", System.currentTimeMillis()+"");
    }

    /**
     * Draws an empty 30-day day chart anchored at a fixed timestamp. mPosition is 1 only for the
     * synchronous drawChart call, so day width, day scroll and day plot lines apply, and it is 0
     * again on return. The value arrays come from an empty list, so all 720 slots are null.
     */
    private void drawEmpty() {
        List<BloodLineBean.TrendDataListDTO> list = new ArrayList<>();
        mPosition = 1;

        lineChartView.aa_drawChartWithChartOptions(
                drawChart(
                        getDayDatasEmpty(1721404800000L),
                        new AASeriesElement[]{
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
                                        .data(getLineAllDatasEmpty(0, list, 1721404800000L)),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(5.0f)
                                        .data(getLineAllDatasEmpty(1, list, 1721404800000L)),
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
                                        .data(getLineAllDatasEmpty(2, list, 1721404800000L)),

                        })

        );
        mPosition = 0;
    }


    /**
     * Fills the card from one status record. Without a chart tap it widens the measured time to
     * the period of the current dimension and asks for that period's summary; after a tap it shows
     * the tapped time. Then it asks for the level distribution: an hour range after a day tap,
     * otherwise a one-second-delayed request for the derived range.
     */
    @Override
    public void trendDataStatus(TrendDataStatusBean bean) {
        if (bean != null) {
            mStatus = bean.getStatus();
            mInfoTime = bean.getMeasuredTime();
            if (mBloodOrPulseType.equals("1")) {
                rlTrendLevel.setVisibility(View.VISIBLE);
            }
            // High and low must both parse as ints; their difference becomes the card's PPD value.
            tvPPD.setText("" + (Integer.parseInt(bean.getHighVal()) - Integer.parseInt(bean.getLowVal())));
            setPPDDrawable((Integer.parseInt(bean.getHighVal()) - Integer.parseInt(bean.getLowVal())) + "",tvPPD);
            Log.d("MENGL115-2",""+bean.getHighVal());
            tvSBP.setText(bean.getHighVal());
            setHighDrawale(bean.getHighVal(),tvSBP);
            tvDBP.setText(bean.getLowVal());

            setLowDrawable(bean.getLowVal(),tvDBP);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            if (bean.getStatus()!=999) {
                mId = bean.getRowKey();
            }
            mSource = bean.getSource();
            if (bean.getStatus() == 999) {
                tvSBPVal.setVisibility(View.VISIBLE);
                tvDBPVal.setVisibility(View.VISIBLE);
                tvPulseVal.setVisibility(View.VISIBLE);
                tv_trend_level_average.setVisibility(View.VISIBLE);
                getBackGroundByStatusMore(bean.getHighVal(), bean.getLowVal());
            } else {
                int status = getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()));
                switch (status) {
                    case 9:
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                        break;
                    case 10:
                        tvSBPVal.setVisibility(View.GONE);
                        tvDBPVal.setVisibility(View.GONE);
                        tvPulseVal.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                        tv_trend_level_average.setVisibility(View.GONE);
                        break;
                    case 11:
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                        break;
                }
            }


            if (!isSelectLine) {
                isSelectLine = false;

                Log.d("11月修改",""+bean.getMeasuredTime());

                String selectStartTime = "";
                String selectEndtTime = "";
                // Day: the status covers its date alone, so begin and end are both that date.
                if (mPosition == 1) {
                    selectStartTime = bean.getMeasuredTime().substring(0, 10);
                    selectEndtTime = selectStartTime;
                    tvTime.setText(selectStartTime);
                }

                // Week: same bounds rule as the calendar branch; value 2 starts a week and 1 ends
                // it.
                if (mPosition == 2) {
                    selectStartTime = bean.getMeasuredTime().substring(0, 10);
                    selectEndtTime = selectStartTime;
                    long time = DataUtils.getStringToDateDayEnd(selectStartTime);
                    long currentDate = System.currentTimeMillis();
                    int day = DataUtils.getDayofWeek(selectStartTime);
                    if (day == 1) {
                        mSelectWeekEndTime = selectStartTime;
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-518400000);
                    } else if (day == 2) {
                        mSelectWeekStartTime = selectStartTime;
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+518400000);
                    } else if (day == 3) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-86400000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+432000000);
                    } else if (day == 4) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-172800000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+345600000);
                    } else if (day == 5) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-259200000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+259200000);
                    } else if (day == 6) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-345600000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+172800000);
                    } else if (day == 7) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-432000000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+86400000);
                    }
                    tvTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                    tvBloodLevelTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);

                    selectStartTime = mSelectWeekStartTime;
                    selectEndtTime = mSelectWeekEndTime;
                }

                // Month: the first seven characters, "yyyy/MM", give the month; the range runs
                // from its first to its last day.
                if (mPosition == 3) {
                    selectStartTime = bean.getMeasuredTime().substring(0, 7);
                    mSelectMonthTime = selectStartTime;
                    Log.i("mSelectMonthTime0", mSelectMonthTime + "");
                    selectEndtTime = selectStartTime;
                    long time = DataUtils.getStringToDateMonthEnd(selectStartTime);
                    long currentDate = System.currentTimeMillis();
                    int day = DataUtils.getMonthOfDay(Integer.parseInt(selectStartTime.substring(0, 4)), Integer.parseInt(selectStartTime.substring(5, 7))) - 1;
                    mSelectMonthStartTime = selectStartTime + "/01";
                    mSelectMonthEndTime = DataUtils.getDateToStringDayEnd(time+86400000L*day);
                    tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                    tvBloodLevelTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);

                    selectStartTime = mSelectMonthStartTime;
                    selectEndtTime = mSelectMonthEndTime;
                }

                PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                postTimePeriodDataBean.setDevMeasurer(mUserType);
                postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                postTimePeriodDataBean.setBeginDate(selectStartTime);
                postTimePeriodDataBean.setEndDate(selectEndtTime);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTimePeriodDataBean));
                mPresenter.timePeriodData(body);
            } else {
                Log.i("tvTimeSelect", bean.getMeasuredTime());
                // Sixteen characters is "yyyy/MM/dd HH:mm", trimmed to the date; other lengths are
                // shown as sent.
                if (bean.getMeasuredTime().length() == 16) {
                    tvTime.setText(bean.getMeasuredTime().substring(0, 10));

                } else {
                    tvTime.setText(bean.getMeasuredTime());

                }
            }


            Log.d("getMeasuredCount()",bean.getMeasuredCount()+"____5");
            tvMeasureNum.setText(bean.getMeasuredCount() + "次测量");

            tvPulse.setText(bean.getHeartRate());

            setHeartRateDrawable(bean.getHeartRate(),tvPulse);

            // Day records keep 13 characters, "yyyy/MM/dd HH".
            if (mPosition == 1) {
                mMeasuredTime = bean.getMeasuredTime().substring(0, 13);
            } else {
                mMeasuredTime = bean.getMeasuredTime();
                Log.d("tvBloodLevelTime666",""+bean.getMeasuredTime());
            }
        }


        String tvNameStr = tvTime.getText().toString();
        Log.d("tvNameStr111",""+tvNameStr);
        if (mPosition != 0) {
            if (mPosition == 1 && isSelectLine) {
                // 22 characters is "yyyy/MM/dd HH:mm-HH:mm" (10 + 1 + 5 + 1 + 5). Begin is the
                // first 16 characters; end is the date and space (first 11) plus the last five.
                if (tvNameStr.length() == 22) {
                    PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
                    postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                    postLevelDataBean.setDevMeasurer(mUserType);
                    postLevelDataBean.setBeginDate(tvNameStr.substring(0, 16));
                    postLevelDataBean.setEndDate(tvNameStr.substring(0, 11)+tvNameStr.substring(17,22));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                    mPresenter.levelDataTime(body);
                } else {
                    // Otherwise the hour is rounded down and one hour added: "yyyy/MM/dd HH:mm"
                    // gives begin "yyyy/MM/dd HH:00", end an hour later, and tvTime "begin-HH:00".
                    // LocalDateTime needs API 26; below that no level request is sent.
                    String time = tvNameStr.substring(0, 14) + "00";
                    if (Build.VERSION.SDK_INT >= 26) {
                        LocalDateTime dateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
                        // 使用plus方法增加一小时
                        LocalDateTime newDateTime = dateTime.plusHours(1);

                        // 输出结果
                        System.out.println("Original DateTime: " + dateTime);
                        System.out.println("One hour later: " + newDateTime);
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
                        // LocalDateTime.toString prints "yyyy-MM-ddTHH:mm" when seconds are zero,
                        // the form this pattern parses; it is then reformatted with slashes.
                        String nowBeforeStr = LocalDateTime.parse(newDateTime.toString(), formatter).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));

                        PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
                        postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                        postLevelDataBean.setDevMeasurer(mUserType);
                        postLevelDataBean.setBeginDate(time);

                        postLevelDataBean.setEndDate(nowBeforeStr);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                        mPresenter.levelDataTime(body);
                        tvTime.setText(time + "-" + nowBeforeStr.substring(11, 16));
                    }
                }
            } else {
                // Not a day tap: the date of the status record drives the level range.
                String selectTime = bean.getMeasuredTime().substring(0, 10);
                if (mPosition == 1) {
                    mLevelBeginTime = selectTime;
                    mLevelEndTime = selectTime;
                }

                if (mPosition == 2) {
                    //周
                    if (isSelectLine==true) {
                        mLevelBeginTime = selectTime;
                        mLevelEndTime = selectTime;
                        Log.d("tvBloodLevelTime777",""+mLevelBeginTime);

                        tvBloodLevelTime.setText(mLevelBeginTime);

                    }else {
                        long time = DataUtils.getStringToDateDayEnd(selectTime);//计算时间
                        long currentDate = System.currentTimeMillis();//当前时间
                        int day = DataUtils.getDayofWeek(selectTime);
                        if (day == 1) {
                            mSelectWeekEndTime = selectTime;
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-518400000);
                        } else if (day == 2) {
                            mSelectWeekStartTime = selectTime;
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+518400000);
                        } else if (day == 3) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-86400000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+432000000);
                        } else if (day == 4) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-172800000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+345600000);
                        } else if (day == 5) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-259200000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+259200000);
                        } else if (day == 6) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-345600000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+172800000);
                        } else if (day == 7) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-432000000);
                            mSelectWeekEndTime  = DataUtils.getDateToStringDayEnd(time+86400000);
                        }
                        mLevelBeginTime = mSelectWeekStartTime;
                        mLevelEndTime = mSelectWeekEndTime;
                    }

                }
                if (mPosition == 3) {
                    if (isSelectLine==true) {
                        mLevelBeginTime = selectTime;
                        mLevelEndTime = selectTime;
                        Log.d("tvBloodLevelTime888",""+mLevelBeginTime);
                        tvBloodLevelTime.setText(mLevelBeginTime);

                    }else {
                        String selectStartTime = selectTime.substring(0, 7);
                        mSelectMonthTime= selectStartTime;
                        Log.i("mSelectMonthTime0", mSelectMonthTime + "");
                        long time = DataUtils.getStringToDateMonthEnd(selectStartTime);
                        long currentDate = System.currentTimeMillis();
                        int day = DataUtils.getMonthOfDay(Integer.parseInt(selectStartTime.substring(0, 4)), Integer.parseInt(selectStartTime.substring(5, 7))) - 1;
                        mSelectMonthStartTime= selectStartTime + "/01";
                        mSelectMonthEndTime = DataUtils.getDateToStringDayEnd(time + 86400000L * day);
                        tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                        tvBloodLevelTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                        mLevelBeginTime = mSelectMonthStartTime;
                        mLevelEndTime = mSelectMonthEndTime;
                    }
                }
                // Level request after one second, built from mLevelBeginTime and mLevelEndTime as
                // they are when it runs.
                myHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
                        postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                        postLevelDataBean.setDevMeasurer(mUserType);
                        postLevelDataBean.setBeginDate(mLevelBeginTime);
                        postLevelDataBean.setEndDate(mLevelEndTime);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                        mPresenter.levelData(body);
                    }
                }, 1000);

            }
        }


    }

    /**
     * Opens the returned page in WebView2Activity with a fixed title.
     */
    @Override
    public void knowHtmlUrl(String data) {
        Intent intent = new Intent(mContext, WebView2Activity.class);
        intent.putExtra("url", data);
        intent.putExtra("title", "了解血压");
        mContext.startActivity(intent);
    }

    /**
     * When several beans share a measurer value, the last one wins. The editor is launched through
     * mLauncher so its code-1 result retitles this screen; if the list holds no bean for the
     * current user the "bean" extra is null.
     */
    @Override
    public void measureList(List<MeasureUserInfoBean> measureUserInfoList) {
        if (measureUserInfoList != null && measureUserInfoList.size() > 0) {
            for (int i = 0; i < measureUserInfoList.size(); i++) {
                if (measureUserInfoList.get(i).getDevMeasurer().equals("1")) {
                    mUserOneBean = measureUserInfoList.get(i);
                } else if (measureUserInfoList.get(i).getDevMeasurer().equals("2")) {
                    mUserTwoBean = measureUserInfoList.get(i);
                }
            }
            Intent intent = new Intent(mContext, MeasureUserInfoActivity.class);
            if (mUserType.equals("1")) {
                intent.putExtra("bean", mUserOneBean);
            } else {
                intent.putExtra("bean", mUserTwoBean);
            }
            intent.putExtra("type", mUserType);
            mLauncher.launch(intent);
        }
    }

    /**
     * Fills the card with period averages. In hour mode the first reply is cached for tv_hour and
     * the level panel is hidden. A null reply sets mStatus 0, which makes card clicks return, and
     * shows dashes.
     */
    @Override
    public void timePeriodData(TimePeriodDataBean bean) {
        //若查时间段内没有数据，高压.低压.脉率.均显示为"--"
        if (bean != null) {
            if (mPosition == 0) {
                if (firstHourmHourListForAvg == null) {
                    firstHourmHourListForAvg = bean;
                }
                llLevel.setVisibility(View.GONE);
            }
            Log.d("llLevelGONE", "888");
            tvPulse.setText(bean.getHeartRateAvg());
            setHeartRateDrawable(bean.getHeartRateAvg(), tvPulse);
            Log.d("MENGL115-8", bean.getHighAvg() + "");
            tvSBP.setText(bean.getHighAvg());
            setHighDrawale(bean.getHighAvg(), tvSBP);

            // Averages must parse as ints; PPD is their difference.
            tvPPD.setText((Integer.parseInt(bean.getHighAvg()) - Integer.parseInt(bean.getLowAvg())) + "");
            setPPDDrawable((Integer.parseInt(bean.getHighAvg()) - Integer.parseInt(bean.getLowAvg())) + "", tvPPD);

            tvDBP.setText(bean.getLowAvg());
            setLowDrawable(bean.getLowAvg(), tvDBP);
            tvMeasureNum.setText(bean.getMeasuredCount() + "次测量");

            mStatus = bean.getStatus();
            if (bean.getStatus() != 999) {
                mId = bean.getRowKey();
            }

            mSource = bean.getSource();
            if (bean.getStatus() == 999) {
                tv_trend_level_average.setVisibility(View.VISIBLE);
                tvSBPVal.setVisibility(View.VISIBLE);
                tvDBPVal.setVisibility(View.VISIBLE);
                tvPulseVal.setVisibility(View.VISIBLE);
                getBackGroundByStatusMore(bean.getHighAvg(), bean.getLowAvg());
            } else {
                switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()))) {
                    case 9:
                        //低血压
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                        break;
                    case 10:
                        //正常
                        tvSBPVal.setVisibility(View.GONE);
                        tvDBPVal.setVisibility(View.GONE);
                        tvPulseVal.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                        tv_trend_level_average.setVisibility(View.GONE);
                        break;
                    case 11:
                        //偏高
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                        break;
                }
            }
        } else {
            mStatus = 0;
            // 系统弹框
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "999");
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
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
            tvMeasureNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every presenter error is shown as a toast with the message; the code is not used.
     */
    @Override
    public void getError(String msg, int code) {
        showToast(msg);
    }

    /**
     * Reply to setBean and setBean2; only the first record of the first group is used. In hour
     * mode without isToInfo it loads the hour chart around that record; otherwise it opens its
     * detail screen. An empty reply shows no data and the empty chart, and in every case
     * mMeasuredTime ends up equal to tvTime's text.
     */
    @Override
    public void deviceDataList(List<BloodMoreDataBean> data) {
        //设备列表数据
        if (data != null && data.size() > 0) {
            BloodMoreDataBean.ListDTO myBean = data.get(0).getList().get(0);
            if (mDimension.equals("hour") && !isToInfo) {
                Log.i("当天的最后一条数据是", "血压：" + myBean.getBpVal() + "；时间：" + myBean.getMeasuredTime());
                String measuredTime = myBean.getMeasuredTime();
                // The record time is "HH:mm"; the hour is the text before the first colon.
                String[] split = measuredTime.split(":");
                String hour = split[0];
                PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                bean.setDevMeasurer(mUserType);
                bean.setDevSn(PrefsHelper.getDeviceSn());
                // Summary for the picked day at the record's hour: begin "date HH", end the next
                // hour padded to two digits.
                bean.setBeginDate(mSelectDayStartTime + " " + hour);
                int hourInt = Integer.parseInt(hour);
                hourInt++;
                String hourStr = hourInt + "";
                if (hourStr.length() == 1) {
                    hourStr = "0" + hourStr;
                }
                bean.setEndDate(mSelectDayStartTime + " " + hourStr);
                bean.setDimension("hour");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                mPresenter.timePeriodData(requestBody);
                tvTime.setText(mSelectDayStartTime + " " + hour + ":00" + "-" + hourStr + ":00");

                String startTime1 = hourStr + ":00";

                //最新测量日期
                String newDate = "";
                // Year, month and day arrive with a suffix character; split drops it, e.g. "5月"
                // gives 5. LocalDate then formats the date with two-digit month and day. Below API
                // 26 newDate stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String yyyyNewNow = data.get(0).getYear().split("年")[0];
                    String MMNewNow = data.get(0).getMonth().split("月")[0];
                    String ddNewNow = data.get(0).getDay().split("日")[0];

                    int yyyy = Integer.parseInt(yyyyNewNow);
                    int MM = Integer.parseInt(MMNewNow);
                    int dd = Integer.parseInt(ddNewNow);

                    LocalDate localDate = LocalDate.of(yyyy, MM, dd);
                    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd");
                    newDate = localDate.format(dateTimeFormatter);
                }
                PostHourBloodLineBean hourBloodLineBean = new PostHourBloodLineBean();
                hourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                hourBloodLineBean.setDevMeasurer(mUserType);
                // startTime1 is the next hour, so mTimeNew is "date HH+1:00" and mHourNew is HH +
                // 2: a record at "09:12" gives "date 10:00" and 11, and getHourDatas1New(12) ends
                // its last day at hour 11.
                long dataDate1 = DataUtils.getStringToDateMinuteEnd(newDate + " " + startTime1);

                mHourTimeNew = dataDate1;
                mTimeNew = newDate + " " + startTime1;
                mHourNew = Integer.parseInt(mTimeNew.substring(11, 13)) + 1;
                Log.i("chatnodata1", "mHourTime:" + mHourTime + ";mTime:" + mTime);
                // Three days back from that time, the span getHourDatas1New lays out.
                hourBloodLineBean.setBeginDate(DataUtils.getDateToStringHourEnd(dataDate1 - 3 * 24 *
                        60 * 60 * 1000));
                hourBloodLineBean.setEndDate(DataUtils.getDateToStringHourEnd(dataDate1));
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(hourBloodLineBean));

                mPresenter.deviceHourTrendDatas(requestBody1);
            } else {
                // Detail branch: the suffix is dropped as the last character and month and day are
                // padded, e.g. "3月" → "03".
                BloodMoreDataBean bloodMoreDataBeanID = data.get(0);
                String yyyy = bloodMoreDataBeanID.getYear().substring(0, bloodMoreDataBeanID.getYear().length() - 1);//年
                String MM = bloodMoreDataBeanID.getMonth().substring(0, bloodMoreDataBeanID.getMonth().length() - 1);//月
                if (MM.length() < 2) {
                    MM = "0" + MM;
                }
                String dd = bloodMoreDataBeanID.getDay().substring(0, bloodMoreDataBeanID.getDay().length() - 1);//日
                if (dd.length() < 2) {
                    dd = "0" + dd;
                }
                String time = bloodMoreDataBeanID.getList().get(0).getMeasuredTime();//时分
                String mTime = yyyy + "/" + MM + "/" + dd + " " + time;
                isToInfo = false;
                Intent intent = new Intent(mContext, BloodInfoNewActivity.class);
                intent.putExtra("type", mUserType);
                intent.putExtra("dimension", "hour");
                // infoTime is "yyyy/MM/dd HH:mm", built from the group's date and the record's
                // time.
                intent.putExtra("infoTime", mTime);
                intent.putExtra("sn", PrefsHelper.getDeviceSn());
                intent.putExtra("id", bloodMoreDataBeanID.getList().get(0).getId());
                intent.putExtra("source", bloodMoreDataBeanID.getList().get(0).getSource());
                intent.putExtra("originalMeasuredTime", bloodMoreDataBeanID.getList().get(0).getOriginalMeasuredTime());
                intent.putExtra("id", bloodMoreDataBeanID.getList().get(0).getId());
                intent.putExtra("measuredId", bloodMoreDataBeanID.getList().get(0).getMeasuredId());
                intent.putExtra("source", bloodMoreDataBeanID.getList().get(0).getSource());
                intent.putExtra("tv_blood_h", bloodMoreDataBeanID.getList().get(0).getHighVal());
                intent.putExtra("tv_blood_l", bloodMoreDataBeanID.getList().get(0).getLowVal());
                intent.putExtra("tv_heart_c", bloodMoreDataBeanID.getList().get(0).getHeartRate());
                intent.putExtra("isRelpay", bloodMoreDataBeanID.getIsRelpay());
                intent.putExtra("measuredType", bloodMoreDataBeanID.getList().get(0).getMeasuredType());
                intent.putExtra("MeasuredErrorFlag", bloodMoreDataBeanID.getList().get(0).getMeasuredErrorFlag());
                mContext.startActivity(intent);
            }

        } else {
            // No records: mStatus 0, a default range of 12:00 to 13:00 on tvTime, dashes, and the
            // empty chart with isDrawEmpty set for the scroll listener.
            mStatus = 0;
            Toast.makeText(mContext, "当天没有数据", Toast.LENGTH_SHORT).show();
            tvTime.setText(mSelectDayStartTime + " 12:00" + "-" + 13 + ":00");
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "10");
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
            tvMeasureNum.setVisibility(View.INVISIBLE);

            isDrawEmpty = true;

            drawEmpty();
        }
        mMeasuredTime = tvTime.getText().toString();
    }

    /**
     * Returns the host activity, so callers get null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * ButterKnife binds this handler to the listed view ids; the switch dispatches by the R.id
     * constants.
     */
    @OnClick({2131362286, 2131362500, 2131362991, 2131363103, 2131363047, 2131363335, 2131363138, 2131362190,
            2131362241, 2131362750, 2131362442, 2131362416, 2131362486, 2131362405})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_expansion:
                // Opens the enlarged chart at the opened time with the hour position.
                Intent intent = new Intent(mContext, BigDataActivity.class);
                intent.putExtra("type", mUserType);
                intent.putExtra("time", bigmTime);
                intent.putExtra("title", tvTitle.getText().toString());
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.ll_know_blood: {
                // Clicks less than one second after the last accepted one are dropped.
                if (System.currentTimeMillis() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The page address request carries an empty body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),"");
                mPresenter.knowHtmlUrl(body);
            }
            break;
            case R.id.ll_edit_measure_info:
                // Asks for the device's measurer list; measureList opens the editor from the
                // reply.
                PostDeviceIdBigBean postDeviceIdBigBean = new PostDeviceIdBigBean();
                postDeviceIdBigBean.setDevSn(PrefsHelper.getDeviceSn());
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        new Gson().toJson(postDeviceIdBigBean));
                mPresenter.measureList(body1);
                break;
            case R.id.ll_share:
                // -1 is PERMISSION_DENIED; if either is missing an explanation dialog appears, and
                // its confirm button launches the permission request.
                int write = ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
                int read = ContextCompat.checkSelfPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE");
                if (write == -1 || read == -1) {
                    dialog("请允许读写权限，以便分享健康报告", "权限申请");
                } else {
                    Intent intent1 = new Intent(mContext, ShareHealthActivity.class);
                    intent1.putExtra("userType", mUserType);
                    intent1.putExtra("name", tvTitle.getText().toString());
                    startActivity(intent1);
                }
                break;
            case R.id.ll_time:
                // Opens the calendar with the current dimension and last picks; its code-2 result
                // arrives in the mLauncher callback.
                Intent intent2 = new Intent(getActivity(), DataCalendarActivity.class);
                intent2.putExtra("type", mUserType);
                intent2.putExtra("position", mPosition);
                Log.i("mSelect0",mSelectDayTime+";"+mSelectWeekTime+";"+mSelectMonthTime);
                intent2.putExtra("selectDayTime", mSelectDayTime);
                intent2.putExtra("selectWeekTime", mSelectWeekTime);
                intent2.putExtra("selectMonthTime", mSelectMonthTime);
                intent2.putExtra("ll_time",tvTime.getText().toString());
                mLauncher.launch(intent2);
                break;
            case R.id.rl_trend_level:
                // mStatus 0 means no data, so the click does nothing.
                if (mStatus == 0) {
                    return;
                }
                if (mStatus == 999) {
                    Intent intent3 = new Intent(mContext, BloodInfoAvgActivity.class);
                    intent3.putExtra("type", mUserType);
                    intent3.putExtra("dimension", mDimension);
                    intent3.putExtra("measuredTime", mMeasuredTime);
                    intent3.putExtra("title", tvTitle.getText().toString());
                    intent3.putExtra("select", mIsCalendarSelect);
                    intent3.putExtra("tv_SBP", tvSBP.getText());
                    intent3.putExtra("tv_DBP", tvDBP.getText());
                    intent3.putExtra("tv_PPD", tvPPD.getText());
                    intent3.putExtra("tv_pulse", tvPulse.getText());
                    intent3.putExtra("tv_count_str", tvMeasureNum.getText());
                    intent3.putExtra("isSelectLine", isSelectLine);
                    intent3.putExtra("tvTime",tvTime.getText().toString());
                    startActivity(intent3);
                } else {
                    // Calendar hour mode first fetches the day's list; deviceDataList sees
                    // isToInfo and opens the detail screen from the first record.
                    if (mDimension.equals("hour") && mIsCalendarSelect) {
                        isToInfo = true;
                        mPresenter.deviceDataList(setBean2(mMeasuredTime));
                    } else {
                        Intent intent4 = new Intent(mContext, BloodInfoNewActivity.class);
                        intent4.putExtra("type", mUserType);
                        intent4.putExtra("dimension", "hour");
                        intent4.putExtra("infoTime", mInfoTime);
                        intent4.putExtra("id", mId);
                        intent4.putExtra("source", mSource);
                        intent4.putExtra("sn", PrefsHelper.getDeviceSn());
                        startActivity(intent4);
                    }
                }
                break;
            case R.id.tv_all_data:
                Intent intent5 = new Intent(mContext, BloodMoreActivity.class);
                intent5.putExtra("type", mUserType);
                intent5.putExtra("dimension", mDimension);
                intent5.putExtra("title", tvTitle.getText().toString());
                startActivity(intent5);
                break;
            // Switches to day unless already there, clears tap and calendar state, and redraws
            // from the day cache around the opened time.
            case R.id.tv_day: {
                if (mPosition == 1) {
                    return;
                }
                isSelectLine = false;
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                if (TextUtils.isEmpty(Constants.mDaySelectTime) || !mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.GONE);
                    Log.d("llLevelGONE","13");
                } else {
                    llLevel.setVisibility(View.VISIBLE);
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
                // -1 makes drawChart reset mSlidePosition to 1, so the day chart opens scrolled to
                // its end.
                Constants.mDayWebPosition = -1;
                Log.i("mDayTrendDataList000",mDayTime0+";"+mDayTrendDataList.size());
                lineChartView.aa_drawChartWithChartOptions(drawChart(getDayDatas0(),
                        new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("area")
                                        .fillColor(linearGradientColor)
                                        .marker(new AAMarker()
                                                .radius(3f)
                                                .symbol("circle"))
                                        .states(new AAStates()
                                                .hover(new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)))
                                        .lineWidth(0f)
                                        .connectNulls(true)
                                        .data(getLineAllDatas0(0, mDayTrendDataList)),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(5f)
                                        .data(getLineAllDatas0(1, mDayTrendDataList)),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
                                        .marker(new AAMarker()
                                                .radius(3f)
                                                .symbol("circle"))
                                        .states(new AAStates()
                                                .hover(new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)))
                                        .connectNulls(true)
                                        .data(getLineAllDatas0(2, mDayTrendDataList))
                        }));

                Log.i("MENGL1114-1",Constants.mDaySelectTime);
                // With a selected day time the status at that hour is asked for, provided the
                // cache has records; otherwise the stored day range is summarized.
                if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                    Log.i("MENGL1114-2",Constants.mDaySelectTime);
                    mLevelBeginTime = Constants.mDaySelectTime.substring(0, 10);
                    mLevelEndTime = Constants.mDaySelectTime.substring(0, 10);
                    if (mDayTrendDataList.size() > 0) {
                        Log.i("MENGL1114-3",mDayTrendDataList.size()+"");
                        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
                        postTrendDataStatusBean.setDevMeasurer(mUserType);
                        postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                        postTrendDataStatusBean.setMeasuredTime(Constants.mDaySelectTime.substring(0,13));
                        postTrendDataStatusBean.setDimension("day");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                                new Gson().toJson(postTrendDataStatusBean));
                        mPresenter.trendDataStatus(body);
                    }
                } else {
                    mMeasuredTime = mSelectDayStartTime;
                    tvTime.setText(mSelectDayStartTime);
                    PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                    postTimePeriodDataBean.setDevMeasurer(mUserType);
                    postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                    postTimePeriodDataBean.setBeginDate(mSelectDayStartTime);
                    postTimePeriodDataBean.setEndDate(mSelectDayEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            new Gson().toJson(postTimePeriodDataBean));
                    mPresenter.timePeriodData(body);
                }

            }
            break;
            // Switches to hour unless already there. After an onHiddenChanged reload it requests
            // fresh data; otherwise it redraws from firstHourmHourList and restores the card from
            // firstHourmHourListForAvg and firstTvTimeStr.
            case R.id.tv_hour:

                Log.i("tv_hourTIME1",""+System.currentTimeMillis());
                if (mPosition == 0) {
                    return;
                }

                isSelectLine = false;
                Log.i("mTime_tv_hour",mTime);
                Log.i("tv_hour1",""+mHourTime);
                mIsCalendarSelect = false;
                llLevel.setVisibility(View.GONE);
                Log.d("llLevelGONE","11");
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
                Constants.mHourSelectTime = mTime;
                mSlidePosition = 1f;
                mSelectPosition = 0;
                mTouchPosition = 0;
                if(isHiddenDeteleChage){
                    PostHourBloodLineBean postHourBloodLineBean = new PostHourBloodLineBean();
                    postHourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    postHourBloodLineBean.setDevMeasurer(mUserType);
                    // 24 * 1000 * 60 * 60 * 3 is 72 hours and fits in an int.
                    postHourBloodLineBean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime-(24 * 1000 * 60 * 60 * 3)));
                    postHourBloodLineBean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime));
                    Log.i("mengl-time",postHourBloodLineBean.getBeginDate()+";"+postHourBloodLineBean.getEndDate());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            new Gson().toJson(postHourBloodLineBean));
                    mPresenter.deviceHourTrendDatas(body);
                }else {
                    Log.i("tv_hourTIME2",""+System.currentTimeMillis());
                    // Without a cached first list nothing is redrawn.
                    if(firstHourmHourList==null){
                        return;
                    }
                Log.i("tv_hour4",""+firstHourmHourList.size());
                Log.i("tv_hourTIME21",""+System.currentTimeMillis());
                // Same worker-thread pattern as deviceHourTrendDatas: compute the series off the
                // main thread and draw only if the hour tab is still selected.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 在后台线程计算图表数据，再回到主线程绘制

                        Object[] allDatas0 = getHourLineAllDatas(0,firstHourmHourList);
                        Object[] allDatas1 = getHourLineAllDatas(1,firstHourmHourList);
                        Object[] allDatas2 = getHourLineAllDatas(2,firstHourmHourList);
                        myHanlder.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mPosition!=0){
                                    return;
                                }
                                if(lineChartView==null){
                                    return;
                                }
                                lineChartView.aa_drawChartWithChartOptions(drawChart(getHourDatas(mHour + 1),
                                        new AASeriesElement[]{
                                                new AASeriesElement()
                                                        .name("脉搏")
                                                        .color("#37D259")
                                                        .fillColor(linearGradientColor)
                                                        .type("area")
                                                        .marker(new AAMarker()
                                                                .radius(2f))
                                                        .states(new AAStates()
                                                                .hover(new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)))
                                                        .lineWidth(0f)
                                                        .connectNulls(true)
                                                        .data(allDatas0),
                                                new AASeriesElement()
                                                        .name("血压")
                                                        .color("#0EB0C9")
                                                        .type("columnrange")
                                                        .borderRadius(3f)
                                                        .pointPlacement(-0.05f)
                                                        .data(allDatas1),
                                                new AASeriesElement()
                                                        .name("脉搏")
                                                        .color("#37D259")
                                                        .type("line")
                                                        .marker(new AAMarker()
                                                                .radius(2f)
                                                                .symbol("circle"))
                                                        .states(new AAStates()
                                                                .hover(new AAHover()
                                                                        .enabled(false)
                                                                        .lineWidthPlus(0f)))
                                                        .connectNulls(true)
                                                        .data(allDatas2)

                                        }));
                            }
                        });
                    }
                }).start();
                Log.i("tv_hourTIME22",""+System.currentTimeMillis());
                for (int i = 0; i < firstHourmHourList.size(); i++) {
                    HourBloodLineBean bean = firstHourmHourList.get(i);
                    if (bean.getMeasuredTime().substring(0, 16).equals(Constants.mHourSelectTime)) {
                    }
                }

                // An empty cache leaves the card as it is.
                if (firstHourmHourList.size() == 0) {
                    return;
                }
                mSelectPosition = 0;

                Log.i("tv_hourTIME3",""+System.currentTimeMillis());
                // firstHourmHourListForAvg has to be set by the first hour-mode timePeriodData
                // reply before this restore.
                TimePeriodDataBean data = firstHourmHourListForAvg;
                tvTime.setText(firstTvTimeStr);
                llLevel.setVisibility(View.GONE);
                Log.d("llLevelGONE","12");
                tvPulse.setText(data.getHeartRateAvg());
                setHeartRateDrawable(data.getHeartRateAvg(), tvPulse);
                Log.d("MENGL115-8",""+data.getHighAvg());
                tvSBP.setText(data.getHighAvg());
                setHighDrawale(data.getHighAvg(), tvSBP);
                tvPPD.setText((Integer.parseInt(data.getHighAvg()) - Integer.parseInt(data.getLowAvg())) + "");
                setPPDDrawable((Integer.parseInt(data.getHighAvg()) - Integer.parseInt(data.getLowAvg())) + "", tvPPD);
                tvDBP.setText(data.getLowAvg());
                setLowDrawable(data.getLowAvg(), tvDBP);
                mStatus = data.getStatus();
                if (data.getStatus() != 999) {
                    mId = data.getRowKey();
                }
                mSource = data.getSource();
                if (data.getStatus() == 999) {
                    tv_trend_level_average.setVisibility(View.VISIBLE);
                    tvSBPVal.setVisibility(View.VISIBLE);
                    tvDBPVal.setVisibility(View.VISIBLE);
                    tvPulseVal.setVisibility(View.VISIBLE);
                    getBackGroundByStatusMore(data.getHighAvg(), data.getLowAvg());
                } else {
                    int status = getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()));
                    switch (status) {
                        case 9:
                            tv_trend_level_average.setVisibility(View.GONE);
                            tvMeasureNum.setVisibility(View.INVISIBLE);
                            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                            break;
                        case 10:
                            tvSBPVal.setVisibility(View.GONE);
                            tvDBPVal.setVisibility(View.GONE);
                            tvPulseVal.setVisibility(View.GONE);
                            tvMeasureNum.setVisibility(View.INVISIBLE);
                            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                            tv_trend_level_average.setVisibility(View.GONE);
                            break;
                        case 11:
                            tv_trend_level_average.setVisibility(View.GONE);
                            tvMeasureNum.setVisibility(View.INVISIBLE);
                            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                            break;
                        default:
                            break;
                    }

                }
                }
                Log.i("tv_hourTIME4",""+System.currentTimeMillis());
                break;
            // Switches to week unless already there and redraws from the week cache around the
            // opened time.
            case R.id.tv_week: {
                if (mPosition == 2) {
                    return;
                }
                isSelectLine = false;
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                if (TextUtils.isEmpty(Constants.mWeekSelectTime) || !mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.GONE);
                    Log.d("llLevelGONE","14");
                } else {
                    llLevel.setVisibility(View.VISIBLE);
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
                // Both offsets at -1 make drawChart compute -1 / -1 = 1.0, so the week chart opens
                // scrolled to its end.
                Constants.mWeekWebPosition = -1;
                Constants.mWeekAllWebPosition = -1;
                Log.i("mWeekTrendDataList000",mWeekTime0+";"+mWeekTrendDataList.size());
                lineChartView.aa_drawChartWithChartOptions(drawChart(getWeekDatas0(),
                        new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("area")
                                        .fillColor(linearGradientColor)
                                        .connectNulls(true)
                                        .lineWidth(0f)
                                        .states(new AAStates()
                                                .hover(new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)))
                                        .marker(new AAMarker()
                                                .radius(3f)
                                                .symbol("circle"))
                                        .data(getLineAllDatas0(0, mWeekTrendDataList)),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(5f)
                                        .pointPadding(0.35f)
                                        .data(getLineAllDatas0(1, mWeekTrendDataList)),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
                                        .connectNulls(true)
                                        .states(new AAStates()
                                                .hover(new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)))
                                        .marker(new AAMarker()
                                                .radius(3f)
                                                .symbol("circle"))
                                        .data(getLineAllDatas0(2, mWeekTrendDataList))
                        }));

                Log.i("ConstWeekSelectTime0",""+Constants.mWeekSelectTime);

                if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {
                    mLevelBeginTime = Constants.mWeekSelectTime.substring(0, 10);
                    mLevelEndTime = Constants.mWeekSelectTime.substring(0, 10);
                    if (mWeekTrendDataList.size() > 0) {
                        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
                        postTrendDataStatusBean.setDevMeasurer(mUserType);
                        postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                        postTrendDataStatusBean.setMeasuredTime(Constants.mWeekSelectTime.substring(0,10));
                        postTrendDataStatusBean.setDimension("week");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                                new Gson().toJson(postTrendDataStatusBean));
                        mPresenter.trendDataStatus(body);
                    }
                } else {
                    tvTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                    mMeasuredTime = mSelectWeekTime;
                    PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                    postTimePeriodDataBean.setDevMeasurer(mUserType);
                    postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                    postTimePeriodDataBean.setBeginDate(mSelectWeekStartTime);
                    postTimePeriodDataBean.setEndDate(mSelectWeekEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            new Gson().toJson(postTimePeriodDataBean));
                    mPresenter.timePeriodData(body);
                }
            }
            break;
            // Switches to month unless already there and redraws from the month cache around the
            // opened time.
            case R.id.tv_month:
                if (mPosition == 3) {
                    return;
                }
                isSelectLine = false;
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                if (TextUtils.isEmpty(Constants.mMonthSelectTime) || !mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.GONE);
                    Log.d("llLevelGONE","15");
                } else {
                    llLevel.setVisibility(View.VISIBLE);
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
                // As for week, -1 / -1 = 1.0 scrolls the month chart to its end.
                Constants.mMonthWebPosition = -1;
                Constants.mMonthAllWebPosition = -1;
                lineChartView.aa_drawChartWithChartOptions(drawChart(getMonthDatas0(),
                        new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("area")
                                        .fillColor(linearGradientColor)
								        .marker(new AAMarker()
                                                .radius(3f)
                                                .symbol("circle"))
                                        .states(new AAStates()
                                                .hover(new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)))
                                        .lineWidth(0f)
                                        .connectNulls(true)
										.data(getLineAllDatas0(0, mMonthTrendDataList)),
                                new AASeriesElement()
                                        .name("血压")
                                        .color("#0EB0C9")
                                        .type("columnrange")
                                        .borderRadius(3f)
										.data(getLineAllDatas0(1, mMonthTrendDataList)),
                                new AASeriesElement()
                                        .name("脉搏")
                                        .color("#37D259")
                                        .type("line")
										.marker(new AAMarker()
                                                .radius(3f)
                                                .symbol("circle"))
                                        .states(new AAStates()
                                                .hover(new AAHover()
                                                        .enabled(false)
                                                        .lineWidthPlus(0f)))
                                        .connectNulls(true)
										.data(getLineAllDatas0(2, mMonthTrendDataList))
                        }));

                if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                    mLevelBeginTime = Constants.mMonthSelectTime.substring(0, 10);
                    mLevelEndTime = Constants.mMonthSelectTime.substring(0, 10);
                    if (mMonthTrendDataList.size() > 0) {
                        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
                        postTrendDataStatusBean.setDevMeasurer(mUserType);
                        postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                        postTrendDataStatusBean.setMeasuredTime(Constants.mMonthSelectTime.substring(0,10));
                        postTrendDataStatusBean.setDimension("month");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                                new Gson().toJson(postTrendDataStatusBean));
                        mPresenter.trendDataStatus(body);
                    }
                } else {
                    mMeasuredTime = mSelectMonthTime;
                    tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                    PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                    postTimePeriodDataBean.setDevMeasurer(mUserType);
                    postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                    postTimePeriodDataBean.setBeginDate(mSelectMonthStartTime);
                    postTimePeriodDataBean.setEndDate(mSelectMonthEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            new Gson().toJson(postTimePeriodDataBean));
                    mPresenter.timePeriodData(body);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Custom RDialog with the given title and message and the explanation text hidden; cancel only
     * dismisses, confirm dismisses and launches the storage permission request.
     */
    private void dialog(String content, String title) {
        RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView ivTitle = view.findViewById(R.id.iv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_explain = view.findViewById(R.id.tv_explain);
        tv_content.setText(content);
        ivTitle.setText(title);
        tv_explain.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestPermissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Shows the time row one second after the chart finishes loading, if tv140 is still non-null
     * by then.
     */
    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {
        myHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv140 != null) {
                    llTime.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);

    }

    /**
     * A repeat of the last index is ignored. Day, week and month taps build the tapped time from
     * the key arrays and ask for its status with isSelectLine set; hour taps search the cached
     * records and fill the card directly.
     */
    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
        Log.i("mTouchPosition111", "mTouchPosition=" + mTouchPosition + " ;messageModel.index=" + messageModel.index);
        if (mTouchPosition == messageModel.index) {
            return;
        }
        mTouchPosition = messageModel.index;
        Log.i("index", "index============" + mTouchPosition);

        Gson gson = new Gson();
        System.out.println("👌👌👌👌👌" + "move over event message" + " " + gson.toJson(messageModel));
        if (mPosition != 0) {
            String sss = "";
            String rqType = "";
            if (mPosition == 1) {
                // Day: an ordinary category such as "14:00" loses its last three characters, so
                // the time sent is "yyyy/MM/dd 14".
                sss = mDayXDatas[messageModel.index].substring(0, 10) + " " + messageModel.category.substring(0, messageModel.category.length() - 3);
                mLevelBeginTime = mDayXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mDayXDatas[messageModel.index].substring(0, 10);
                rqType = "day";
            } else if (mPosition == 2) {
                sss = mWeekXDatas[messageModel.index].substring(0, 10);
                mLevelBeginTime = mWeekXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mWeekXDatas[messageModel.index].substring(0, 10);
                rqType = "week";
            } else if (mPosition == 3) {
                sss = mMonthXDatas[messageModel.index];
                mLevelBeginTime = mMonthXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mMonthXDatas[messageModel.index].substring(0, 10);
                rqType = "month";
            }
            mIsCalendarSelect = false;//Non calendar clicks
            isSelectLine = true;//Click on the line chart
            PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
            postTrendDataStatusBean.setDevMeasurer(mUserType);
            postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
            postTrendDataStatusBean.setMeasuredTime(sss);
            postTrendDataStatusBean.setDimension(rqType);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTrendDataStatusBean));
            mPresenter.trendDataStatus(body);
        } else {
            // Hour taps change views, so the work runs on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String time = mHourXDatas[messageModel.index];
                    // Outside calendar mode the search uses the first hour list, the one the hour
                    // chart was drawn from.
                    if (!mIsCalendarSelect) {
                        mHourList = firstHourmHourList;
                    }
                    for (int i = 0; i < mHourList.size(); i++) {
                        String hourTime = mHourList.get(i).getMeasuredTime().substring(0, 16);

                        // odd minutes are rounded down to the even slot used on the x axis
                        int hour = Integer.parseInt(hourTime.substring(hourTime.length() - 2));
                        if (hour % 2 != 0) {
                            hour--;
                            if (hour < 10) {
                                hourTime = hourTime.substring(0, hourTime.length() - 2) + "0" + hour;
                            } else {
                                hourTime = hourTime.substring(0, hourTime.length() - 2) + hour;
                            }
                        }
                        Log.i("mengl111", "hourTime:" + hourTime + ";time:" + time);
                        // Every matching record rewrites the card, so the last match in list order
                        // is the one shown.
                        if (hourTime.equals(time)) {
                            HourBloodLineBean hourBloodLineBean = mHourList.get(i);
                            mStatus = hourBloodLineBean.getStatus();
                            mInfoTime = hourBloodLineBean.getMeasuredTime();
                            if (mBloodOrPulseType.equals("1")) {
                                rlTrendLevel.setVisibility(View.VISIBLE);
                            }
                            tvSBP.setText(hourBloodLineBean.getHighVal());
                            setHighDrawale(hourBloodLineBean.getHighVal(), tvSBP);
                            tvPPD.setText(Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal()) + "");
                            setPPDDrawable(Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal()) + "", tvPPD);
                            tvDBP.setText(hourBloodLineBean.getLowVal());
                            setLowDrawable(hourBloodLineBean.getLowVal(), tvDBP);
                            tvSBPVal.setVisibility(View.GONE);
                            tvDBPVal.setVisibility(View.GONE);
                            tvPulseVal.setVisibility(View.GONE);

                            if (hourBloodLineBean.getStatus() != 999) {
                                mId = hourBloodLineBean.getRowKey();
                            }
                            mSource = hourBloodLineBean.getSource();
                            if (hourBloodLineBean.getStatus() == 999) {
                                tvSBPVal.setVisibility(View.VISIBLE);
                                tvDBPVal.setVisibility(View.VISIBLE);
                                tvPulseVal.setVisibility(View.VISIBLE);
                                tv_trend_level_average.setVisibility(View.VISIBLE);
                                getBackGroundByStatusMore(hourBloodLineBean.getHighVal(), hourBloodLineBean.getLowVal());
                            } else {
                                switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()))) {
                                    case 9:
                                        tv_trend_level_average.setVisibility(View.GONE);
                                        tvMeasureNum.setVisibility(View.INVISIBLE);
                                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                                        break;
                                    case 10:
                                        tvSBPVal.setVisibility(View.GONE);
                                        tvDBPVal.setVisibility(View.GONE);
                                        tvPulseVal.setVisibility(View.GONE);
                                        tvMeasureNum.setVisibility(View.INVISIBLE);
                                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                                        tv_trend_level_average.setVisibility(View.GONE);
                                        break;
                                    case 11:
                                        tv_trend_level_average.setVisibility(View.GONE);
                                        tvMeasureNum.setVisibility(View.INVISIBLE);
                                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                                        break;
                                }

                            }
                            tvMeasureNum.setText(hourBloodLineBean.getMeasuredCount() + "次测量");
                            Log.d("getMeasuredCount()", hourBloodLineBean.getMeasuredCount() + "____2");
                            tvTime.setText(hourBloodLineBean.getMeasuredTime());
                            Log.d("tvBloodLevelTime999", hourBloodLineBean.getMeasuredTime() + "");
                            tvBloodLevelTime.setText(hourBloodLineBean.getMeasuredTime());
                            tvPulse.setText(hourBloodLineBean.getHeartRate());
                            setHeartRateDrawable(hourBloodLineBean.getHeartRate(), tvPulse);
                            if (mPosition == 1) {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime().substring(0, 13);
                            } else {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime();
                            }

                        }

                    }
                }
            });
        }

    }

    /**
     * 生成可横向滚动的柱状图配置
     *
     * @param categories x轴数据
     * @param values     数据列
     * @return 图表配置，出错时为 null
     */
    private AAOptions drawChart(String[] categories, AASeriesElement[] values) {
        // Builds the options for lineChartView: scroll width and position by dimension, a column
        // chart with fixed y range 30 to 210, a load script for the tooltip, x plot lines, and in
        // the "1" branch the reference ticks and lines. Any exception returns null.
        try {
            int xwidth = lineChartView.getWidth();//图表宽度
            Log.i("mengl_width", "" + xwidth);
            // Width rule: width − 1020 px, with positive results capped at 8; e.g. 1080 px gives 8
            // and 1000 px gives −20.
            int xwidth1 = xwidth - 1020;
            if (xwidth1 > 0) {
                xwidth1 = 8;
            }
            int min = 0;
            int xInterval = 0;
            if (mPosition == 0) {
                Log.i("mengl_w", "" + xwidth1);
                if (xwidth1 > 0) {
                    // Hour: 1080 px gives 24480 − 4800 = 19680; 1000 px gives 24480 − 200 = 24280.
                    min = 24480 - 600 * xwidth1;
                } else {
                    min = 24480 + 10 * xwidth1;
                }
                Log.i("mengl_mim", "" + min);
                Log.i("mIsCalendarSelect", "" + mIsCalendarSelect);
                Log.i("drawChartFragment", "min=" + min);
                // Outside calendar mode the hour chart always opens at its right end.
                if (!mIsCalendarSelect) {
                    mSlidePosition = 1;
                }
                xInterval = 5;
            } else if (mPosition == 1) {    //日
                if (xwidth1 > 0) {
                    // Day: 1080 px gives 10500 − 1760 = 8740; 1000 px gives 10500 − 100 = 10400.
                    min = 10500 - 220 * xwidth1;
                } else {
                    min = 10500 + 5 * xwidth1;
                }
                if (!mIsCalendarSelect) {
                    Log.i("存储滑动距离使用", "Constants.mDayWebPosition=" + Constants.mDayWebPosition+" ;Constants.mDayAllWebPosition="+Constants.mDayAllWebPosition);
                    // Restores the day scroll as latest / first offset; a latest offset of -1
                    // means none yet, and the slide then becomes 1.
                    mSlidePosition = (float) ((double) Constants.mDayWebPosition / Constants.mDayAllWebPosition);
                    if (Constants.mDayWebPosition==-1){
                        mSlidePosition=1f;
                    }
                }
                xInterval = 8;
            } else if (mPosition == 2) {  //周
                if (xwidth1 > 0) {
                    // Week: 1080 px gives 6720 − 1200 = 5520; 1000 px gives 6720 − 60 + 130 =
                    // 6790.
                    min = 6720 - 150 * xwidth1;
                } else {
                    min = 6720 + 3 * xwidth1 + 130;
                }
                Log.i("滑动mSlidePosition_mengl0", "Constants.mWeekWebPosition=" + Constants.mWeekWebPosition + " ;Constants.mWeekAllWebPosition=" + Constants.mWeekAllWebPosition);
                if (!mIsCalendarSelect) {
                    // Week keeps xInterval at 0 and takes the ratio as is; both offsets at -1 give
                    // 1.0.
                    mSlidePosition = (float) ((double) Constants.mWeekWebPosition / Constants.mWeekAllWebPosition);
                }
            } else if (mPosition == 3) {//月
                if (xwidth1 > 0) {
                    // Month: 1080 px gives 3600 − 640 = 2960; 1000 px gives −20 + 3600 + 200 =
                    // 3780.
                    min = 3600 - 80 * xwidth1;
                } else {
                    min = xwidth1 + 3600 + 200;
                }
                if (!mIsCalendarSelect) {
                    mSlidePosition = (float) ((double) Constants.mMonthWebPosition / Constants.mMonthAllWebPosition);
                }
                xInterval = 7;
            }


            Log.i("滑动距离最终存储", "mSlidePosition======" + mSlidePosition);

            AACrosshair aaCrosshair = new AACrosshair()
                    .width(1.5f)
                    .color("#999999")
                    .dashStyle("line");

            // Animation is off, y runs from 30 to 210 in steps of 30, and the scrollable plot area
            // uses the width and fraction computed above.
            AAChartModel aaChartModel = new AAChartModel()
                    .chartType("column")//图表类型
                    .animationType("bounce")
                    .animationDuration(0)//动画时间
                    .markerSymbol("circle")
                    .categories(categories)
                    .dataLabelsEnabled(false)
                    .tooltipEnabled(true)//气泡提示框  true，false
                    .touchEventEnabled(true)
                    .markerRadius(5f)
                    .xAxisGridLineWidth(0f)//x轴竖线  间距宽度
                    .yAxisGridLineWidth(0f)//y轴横线  间距宽度
                    .yAxisLineWidth(0f)//y轴竖线  线宽度
                    .yAxisMin(30f)
                    .yAxisMax(210f)
                    .yAxisTickInterval(30)
                    .yAxisVisible(true)
                    .legendEnabled(false)
                    .xAxisCrosshairSet(aaCrosshair)
                    .xAxisTickInterval(xInterval)   //x轴刻度间隔
                    .yAxisLabelsEnabled(true)
                    .scrollablePlotArea(new AAScrollablePlotArea()
                            .minWidth(min)
                            .opacity(1f)
                            .scrollPositionX(mSlidePosition)

                    )
                    .series(values);

            String load = "";
            // mSelectPosition 0 only hides the tooltip each time it refreshes; otherwise the
            // script collects point mSelectPosition of every series, draws the crosshair at the
            // first and refreshes the tooltip with all of them.
            if (mSelectPosition == 0) {
                load = "function() {\n" +
                        "   const chart = this;\n" +
                        "   Highcharts.addEvent(\n" +
                        "       chart.tooltip,\n" +
                        "       'refresh',\n" +
                        "       function () {\n" +
                        "           chart.tooltip.hide(0);\n" +
                        "   });\n" +
                        "}";
            } else {
                load = String.format("function() {\n" +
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
                        "   chart.xAxis[0].drawCrosshair(null, points[0]);\n" +//画出 Crosshair
                        "   chart.tooltip.refresh(points);\n" +
                        "}", mSelectPosition);
            }
            //设置加载完成完成事件
            AAOptions aaOptions = aaChartModel.aa_toAAOptions();
            // The script runs as the chart's load event, after Highcharts has built the series.
            aaOptions.chart
                    .events(new AAChartEvents()
                            .load(load)
                    );

            AAXAxis aaxAxis = aaOptions.xAxis;
            aaxAxis.lineWidth(0f);
            // Month charts get the day and month markers of xPlotLines; hour and day charts the
            // dots of xPlotLines1; week charts none.
            if (mPosition == 3) {
                aaxAxis.plotLines(xPlotLines());
            }
            if (mPosition == 0 || mPosition == 1) {
                aaxAxis.plotLines(xPlotLines1());
            }

            if (mBloodOrPulseType.equals("1")) {
                tv90.setTextSize(10f);
                tv60.setVisibility(View.GONE);
                tv140.setTextSize(10f);
                ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
                // Left margins grow with the screen: 25 * mDensity px added to the dp offsets,
                // e.g. 25 px at density 1.00.
                int a=(int)(25.0*mDensity);
                Log.i("lineChartViewGetHeight0",""+lineChartView.getHeight());
                mlp.setMargins(DisplayUtils.dp2px(getContext(),2)+a, DisplayUtils.dp2px(getContext(),94), 0, 0);//dpi 转像素
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(mlp);
                tv140.setLayoutParams(relativeLayoutParams);

                mlp = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
                mlp.setMargins(DisplayUtils.dp2px(getContext(),7)+a, DisplayUtils.dp2px(getContext(),151), 0, 0);//dpi 转像素
                relativeLayoutParams = new RelativeLayout.LayoutParams(mlp);
                tv90.setLayoutParams(relativeLayoutParams);

                mlp = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
                // tv60's top margin is height / 4 * 5 with integer division first, e.g. 800 →
                // 1000; tv60 is hidden a few lines above.
                mlp.setMargins(0, lineChartView.getHeight()/4*5, 0, 0);
                relativeLayoutParams = new RelativeLayout.LayoutParams(mlp);
                tv60.setLayoutParams(relativeLayoutParams);
                // Light grey dashed lines at 30, 60, 120 and 180, a teal line at ttrLOW and a red
                // line at ttrHigh.
                AAPlotLinesElement[] aaPlotLinesElementsFine = new AAPlotLinesElement[]{
                        new AAPlotLinesElement()
                                .value(30f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(60f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(ttrLOW)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(14, 176, 201,1.0f)),
                        new AAPlotLinesElement()
                                .value(120f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(180f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(ttrHigh)
                                .color(AAColor.rgbaColor(235,95,94,1.0f))
                                .dashStyle("LongDash"),
                };

                AAYAxis aaYAxis = aaOptions.yAxis;
                // The formatter colours the ttrLOW and ttrHigh labels red, hides 30 and 210, and
                // draws the rest grey at font size 10.
                aaYAxis.labels(new AALabels()
                        .formatter("function () {\n" +
                                "let yValue = this.value;\n" +
                                "if (yValue == "+ttrLOW+"||yValue == "+ttrHigh+") {\n" +
                                "   return `<span style=\"color: #EB5F5E\">`+yValue+`</span>`\n" +
                                "} else if (yValue == 30||yValue == 210) {\n" +
                                "   return `<span style=\"display: none\">`+yValue+`</span>`\n" +
                                "} else {\n" +
                                "   return `<span style=\"color: #666666\">`+yValue+`</span>`\n" +
                                "}\n" +
                                "}")
                        .style(new AAStyle()
                                .fontSize(10)));
                // Fixed tick list; both reference values are truncated to int, e.g. 85.0 gives 85.
                aaYAxis.tickPositions(new Integer[]{30, 60, (int) ttrLOW, 120, (int) ttrHigh, 180, 210});
                aaYAxis.plotLines(aaPlotLinesElementsFine);
                aaYAxis.gridLineDashStyle("LongDash");

                //周不需要x轴标注
                if (mPosition != 2) {
                    AALabels aaLabels = new AALabels();
                    aaLabels.style(new AAStyle().fontSize(10f));
                    aaxAxis.labels(aaLabels);
                }
            } else {
                tv60.setVisibility(View.GONE);
            }
            return aaOptions;
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * 条形总量
     *
     * @param yAxis      Y轴的最大值
     */
    private AAOptions drawChart1(String[] categories, AASeriesElement[] values, float yAxis) {

        // Six bottom-to-top gradients used as the colour theme of the distribution chart; with
        // colorByPoint the first three bars take the first three.
        Map<String, Object> aaLinearColor0 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(116,177,232,1)",
                "rgba(159,210,255,1)"
        );
        Map<String, Object> aaLinearColor1 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(150,228,110,1)",
                "rgba(183,255,147,1)"
        );
        Map<String, Object> aaLinearColor2 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(245,95,76,1)",
                "rgba(214,53,33,1)"
        );
        Map<String, Object> aaLinearColor3 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(248,176,101,1)",
                "rgba(239,148,52,1)"
        );
        Map<String, Object> aaLinearColor4 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(251,134,70,1)",
                "rgba(233,115,49,1)"
        );
        Map<String, Object> aaLinearColor5 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(245,95,76,1)",
                "rgba(214,53,33,1)"
        );

        // No tooltip or touch, data labels on, y from 0 to yAxis in steps of 2.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")//图表类型
                .animationType("bounce")
                .animationDuration(0)//动画时间
                .categories(categories)
                .dataLabelsEnabled(true)
                .tooltipEnabled(false)//气泡提示框  true，false
                .touchEventEnabled(false)
                .xAxisGridLineWidth(0f)//x轴竖线  间距宽度
                .yAxisGridLineWidth(0.5f)//y轴横线  间距宽度
                .yAxisLineWidth(0f)//y轴竖线  线宽度
                .yAxisMin(0f)
                .yAxisMax(yAxis)
                .yAxisTickInterval(2)
                .yAxisVisible(true)
                .legendEnabled(false)
                .colorsTheme(
                        new Map[]{aaLinearColor0, aaLinearColor1, aaLinearColor2, aaLinearColor3,
                                aaLinearColor4, aaLinearColor5}
                )
                .series(values);

        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        AAYAxis aaYAxis = aaOptions.yAxis;
        aaYAxis.gridLineDashStyle("LongDash");
        // The returned options are built anew from the model.
        return aaChartModel.aa_toAAOptions();
    }

    /**
     * 横坐标线和点
     */
    private AAPlotLinesElement[] xPlotLines() {
        // Builds one plot line per day of the month window. First-of-month days get a 0.5 px line
        // and a month label; other days a zero-width line with a small dot. z counts 1 to 7, and
        // slots where z is 1 (indices 0, 7, 14 …) get no label.
        String style = "bottom";
        Integer rotation = 0;
        String[] xDatas = getMonthDatas1();
        String xDate = null;
        int length = xDatas.length;
        AAPlotLinesElement[] plotLinesElements = new AAPlotLinesElement[length];
        int z = 1;
        for (int i = 0; i < length; i++) {
            //设置标志线
            AAPlotLinesElement plotlinesElement = new AAPlotLinesElement();
            plotlinesElement.color(AAColor.rgbaColor(226,226,226,1.0f));
            plotlinesElement.value((float) i);

            xDate = xDatas[i];
            // Index 8 of "yyyy/MM/dd" is where the day starts, so this tests for day "01".
            if (xDate.startsWith("01", 8)) {
                xDate = xDate.substring(5, 7);
                if (xDate.charAt(0) == '0') {
                    xDate = xDate.substring(1, 2);
                }
                plotlinesElement.width(0.5f);
                plotlinesElement.dashStyle("line");
                if (z != 1) {
                    plotlinesElement.label(new AALabel().style(new AAStyle().fontSize(10))
                            .verticalAlign(style)
                            .y(30)
                            .text(xDate+"月")
                            .rotation(rotation)
                            .align("center"));
                }
            } else {
                plotlinesElement.width(0f);
                plotlinesElement.dashStyle("line");
                if (z != 1) {
                    plotlinesElement.label(new AALabel().style(new AAStyle().color("#CACACA").fontSize(5)).verticalAlign(style).y(16).text("●").rotation(rotation).align("right"));
                }

            }

            plotLinesElements[i] = plotlinesElement;
            z++;
            if (z == 8) {
                z = 1;
            }
        }

        return plotLinesElements;
    }

    /**
     * 横坐标线
     */
    private AAPlotLinesElement[] xPlotLines1() {

        // Builds zero-width plot lines for hour and day charts, carrying only dots as minor ticks
        // under the axis.
        String style = "bottom";
        Integer rotation = 0;
        String[] xDatas = new String[]{};
        if (mPosition == 0) {//时
            xDatas = getHourDatas(mHour+1);
        } else if (mPosition == 1) {//日
            xDatas = getDayDatas();
        }

        int length = xDatas.length;
        AAPlotLinesElement[] plotLinesElements = new AAPlotLinesElement[length];
        int z = 1;
        for (int i = 0; i < length; i++) {
            if (mPosition == 0) {//时

                AAPlotLinesElement plotlinesElement = new AAPlotLinesElement();
                plotlinesElement.color(AAColor.rgbaColor(226,226,226,1.0f));
                plotlinesElement.value((float) i);

                plotlinesElement.width(0f);
                plotlinesElement.dashStyle("line");

                // Hour: z cycles 1 to 5 and dots go where z is 3, i.e. indices 2, 7, 12 …, one dot
                // per five two-minute slots, every ten minutes.
                if (z == 3) {
                    plotlinesElement.label(new AALabel().style(new AAStyle().color("#CACACA").fontSize(8)).verticalAlign(style).y(18).text("●").rotation(rotation));
                }
                plotLinesElements[i] = plotlinesElement;
                z++;
                if (z == 6) {
                    z = 1;
                }

            } else if (mPosition == 1) {//日
                //设置标志线

                AAPlotLinesElement plotlinesElement = new AAPlotLinesElement();
                plotlinesElement.color(AAColor.rgbaColor(226,226,226,1.0f));
                plotlinesElement.value((float) i);

                    plotlinesElement.width(0f);
                    plotlinesElement.dashStyle("line");
                    // Day: z cycles 1 to 8 and dots go where z is 3, 5 or 7, i.e. indices whose
                    // remainder by 8 is 2, 4 or 6.
                    if (z == 3||z == 5||z == 7) {
                        plotlinesElement.label(new AALabel().style(new AAStyle().color("#CACACA").fontSize(8)).verticalAlign(style).y(18).text("●").rotation(rotation).align("center"));
                    }

                plotLinesElements[i] = plotlinesElement;
                z++;
                if (z == 9) {
                    z = 1;
                }

            }

        }

        return plotLinesElements;

    }


    /**
     * Labels for 72 hours in two-minute slots: the first day from hour to 23, two full days, then
     * the last day from 0 to hour − 1, which is 72 hours × 30 = 2160 slots for hour 0 to 24.
     * Minute 0 reads "00<br>H时", other slots the minute only.
     */
    private String[] getHourDatas(int hour) {
        String[] xDatas = new String[2160];
        String h;
        String m;
        int index = 0;
        int time = 24;
        int start = hour;
        for (int i = 0; i < 4; i++) {

            if (i == 3) {
                time = hour;
            }

            for (int j = start; j < time; j++) {

                for (int k = 0; k < 60; k++) {
                    if (k % 2 == 0) {
                        h = j + "";
                        if (k < 10) {
                            m = "0" + k;
                        } else {
                            m = k + "";
                        }

                        // For hour 25 the loops produce 2190 slots; the index then stays at 2159,
                        // so the extra slots all overwrite the last one.
                        if (2160 == index) {
                            index--;
                        }
                        if (k == 0) {
                            xDatas[index] = m + "<br>" + h + "时";
                        } else {
                            xDatas[index] = m + "";
                        }
                        index++;
                    }

                }


            }
            start = 0;

        }
        return xDatas;
    }

    /**
     * 横坐标时间数据
     */
    private String[] getHourDatas1(int hour) {
        // Key array matching getHourDatas slot for slot, "date HH:mm" with both fields padded; it
        // is stored in mHourXDatas for the tap handler.
        mHourXDatas = new String[2160];
        String h;
        String m;
        int index = 0;
        int time = 24;
        int start = hour;
        String newDate = "";
        for (int i = 0; i < 4; i++) {


            // Pass i uses the date of mHourTime minus (3 − i) days, so the last pass is
            // mHourTime's own day.
            newDate = DataUtils.getDateToStringDayEnd(mHourTime - (3 - i) * 24 * 60 * 60 * 1000L);
            if (i == 3) {
                time = hour;
            }

            for (int j = start; j < time; j++) {

                for (int k = 0; k < 60; k++) {
                    if (k % 2 == 0) {
                        if (j < 10) {
                            h = "0" + j;
                        } else {
                            h = j + "";
                        }
                        if (k < 10) {
                            m = "0" + k;
                        } else {
                            m = k + "";
                        }


                        if (mHourXDatas.length == index) {
                            index--;
                        }
                        mHourXDatas[index] = newDate + " " + h + ":" + m;
                        index++;
                    }

                }


            }
            start = 0;

        }
        return mHourXDatas;
    }
    /**
     * 横坐标时间数据
     */
    private String[] getHourDatas1New(int hour) {
        // Same layout as getHourDatas1, anchored at mHourTimeNew for calendar hour mode, and
        // stored in mHourXDatas as well.
        mHourXDatas = new String[2160];
        String h;
        String m;
        int index = 0;
        int time = 24;
        int start = hour;
        String newDate = "";
        for (int i = 0; i < 4; i++) {


            newDate = DataUtils.getDateToStringDayEnd(mHourTimeNew - (3 - i) * 24 * 60 * 60 * 1000L);
            if (i == 3) {
                time = hour;
            }

            for (int j = start; j < time; j++) {

                for (int k = 0; k < 60; k++) {
                    if (k % 2 == 0) {
                        if (j < 10) {
                            h = "0" + j;
                        } else {
                            h = j + "";
                        }
                        if (k < 10) {
                            m = "0" + k;
                        } else {
                            m = k + "";
                        }

                        mHourXDatas[index] = newDate + " " + h + ":" + m;
                        index++;
                    }

                }


            }
            start = 0;

        }
        return mHourXDatas;
    }
    /**
     * 横坐标时间数据
     */
    private String[] getDayDatas() {
        //获取x轴数据集合
        String[] strings = new String[720];
        // Labels for 30 days of 24 hourly slots, 720 in all, ending on mDayTime's day. Midnight
        // shows the day number, or the month number on the first of a month.
        int index = 0;//x轴下标索引
        String dateDay = "";
        for (int j = 0; j < 30; j++) {
            dateDay = DataUtils.getDateToStringDayEnd(mDayTime - (29 - j) * 24 * 60 * 60 * 1000L);
            //时
            for (int i = 0; i < 24; i++) {
                String a;
                if (i < 10) {
                    if (i == 0) {
                        // Example: a date ending in "/05" labels midnight "00:00<br>5日"; a date
                        // ending in "MM/01" takes characters length−5 to length−3 as the month,
                        // e.g. "03" gives "00:00<br>3月".
                        int b=Integer.parseInt(dateDay.substring(dateDay.length() - 2));
                        if (b == 1){
                            int c= Integer.parseInt(dateDay.substring(dateDay.length() - 5, dateDay.length() - 3));
                            a = "0" + i + ":" + "00<br>" + c+"月" ;
                        }else {
                            a = "0" + i + ":" + "00<br>" + b+"日" ;
                        }

                    } else {

                        a = "0" + i + ":" + "00";
                    }

                } else {

                    a = i + ":" + "00";
                }
                strings[index] = a;
                index++;
            }


        }
        return strings;
    }

    /**
     * Same labels as getDayDatas, ending on mDayTime0's day, for the day tab.
     */
    private String[] getDayDatas0() {
        //获取x轴数据集合
        String[] strings = new String[720];
        int index = 0;//x轴下标索引
        String dateDay = "";
        for (int j = 0; j < 30; j++) {
            dateDay = DataUtils.getDateToStringDayEnd(mDayTime0 - (29 - j) * 24 * 60 * 60 * 1000L);

            //时
            for (int i = 0; i < 24; i++) {
                String a;
                if (i < 10) {
                    if (i == 0) {
                        int b=Integer.parseInt(dateDay.substring(dateDay.length() - 2));
                        if (b == 1){
                            int c= Integer.parseInt(dateDay.substring(dateDay.length() - 5, dateDay.length() - 3));
                            a = "0" + i + ":" + "00<br>" + c+"月" ;
                        }else {
                            a = "0" + i + ":" + "00<br>" + b+"日" ;
                        }

                    } else {

                        a = "0" + i + ":" + "00";
                    }

                } else {

                    a = i + ":" + "00";
                }
                strings[index] = a;
                index++;
            }


        }
        return strings;
    }


    //获取从当前日期开始为第1天的24位数组
    private String[] getDayDatas1() {
        // Key array matching getDayDatas, "date HH:00", 720 entries, stored in mDayXDatas for the
        // tap handler.
        mDayXDatas = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            long nowTimes = mDayTime - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                if (j < 10) {//00
                    mDayXDatas[temp] = (dateToStringDayEnd + " 0" + j + ":00");
                } else {
                    mDayXDatas[temp] = (dateToStringDayEnd + " " + j + ":00");
                }
                temp++;
            }
        }
        return mDayXDatas;
    }

    /**
     * Same keys ending on mDayTime0's day, for the day tab.
     */
    private String[] getDayDatas10() {
        mDayXDatas = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            long nowTimes = mDayTime0 - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                if (j < 10) {//00
                    mDayXDatas[temp] = (dateToStringDayEnd + " 0" + j + ":00");
                } else {
                    mDayXDatas[temp] = (dateToStringDayEnd + " " + j + ":00");
                }
                temp++;
            }
        }
        return mDayXDatas;
    }

    //获取从当前日期开始为第1天的24位数组
    private String[] getDayDatas1Empty(long dateToStr) {
        // Same keys ending on the given timestamp; used for the empty chart's value lookup.
        mDayXDatas = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            long nowTimes = dateToStr - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                if (j < 10) {//00
                    mDayXDatas[temp] = (dateToStringDayEnd + " 0" + j + ":00");
                } else {
                    mDayXDatas[temp] = (dateToStringDayEnd + " " + j + ":00");
                }
                temp++;
            }
        }
        return mDayXDatas;
    }

    //获取从当前日期开始为第30天的24位数组
    private String[] getDayDatasEmpty(long dateToStr) {
        // Same labels as getDayDatas, ending on the given timestamp, for the empty chart.
        String[] days = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            long nowTimes = dateToStr - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                if (j < 10) {//00
                    if (j == 0) {
                        int lastTwoStr = Integer.parseInt(dateToStringDayEnd.substring(dateToStringDayEnd.length() -
                                2));
                        if (lastTwoStr == 1) {
                            days[temp] = ("0" + j + ":00<br>") + Integer.parseInt(dateToStringDayEnd.substring
                                    (dateToStringDayEnd.length() - 5, dateToStringDayEnd.length() - 3)) + "月";
                        } else {
                            days[temp] = "0" + j + ":00<br>" + lastTwoStr + "日";
                        }

                    } else {
                        days[temp] = "0" + j + ":00";//00
                    }

                } else {
                    days[temp] = j + ":00";
                }
                temp++;
            }
        }
        return days;
    }

    /**
     * 140 day labels, weekday name plus day number (or month on the 1st), ending on the last day
     * of mWeekTime's week. The weekday offsets push the end forward by 6 days for value 2 down to
     * 1 day for value 7; value 1 is already the last day.
     */
    private String[] getWeekDatas() {
        String[] weeks = new String[4 * 35];
        long mTime = mWeekTime;
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime;
        } else if (dayofWeek == 2) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 1;
        } else {
            // A weekday value outside 1 to 7 anchors the window at timestamp 0.
            mTime = 0;
        }
        for (int i = 0; i < 35 * 4; i++) {
            // Slot i lies (139 − i) days before the week end, so slot 139 is the end itself.
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            int lastTwoStr = Integer.parseInt(dateToStr.substring(dateToStr.length() - 2));
            if (lastTwoStr == 1) {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + Integer.parseInt(dateToStr.substring(dateToStr
                        .length() - 5, dateToStr.length() - 3)) + "月";
            } else {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + lastTwoStr + "日";
            }
        }
        return weeks;
    }

    /**
     * Same labels for the day tab, ending after mWeekTime0; the weekday offset is taken from
     * mWeekTime.
     */
    private String[] getWeekDatas0() {
        String[] weeks = new String[4 * 35];
        long mTime = mWeekTime0;
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime0;
        } else if (dayofWeek == 2) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 1;
        } else {
            mTime = 0;
        }
        for (int i = 0; i < 35 * 4; i++) {
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            int lastTwoStr = Integer.parseInt(dateToStr.substring(dateToStr.length() - 2));
            if (lastTwoStr == 1) {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + Integer.parseInt(dateToStr.substring(dateToStr
                        .length() - 5, dateToStr.length() - 3)) + "月";
            } else {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + lastTwoStr + "日";
            }
        }
        return weeks;
    }

    /**
     * Key array matching getWeekDatas, one "date" per slot, stored in mWeekXDatas.
     */
    private String[] getWeekDatas1() {
        long mTime = mWeekTime;
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime;
        } else if (dayofWeek == 2) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 1;
        } else {
            mTime = 0;
        }
        mWeekXDatas = new String[4 * 35];
        for (int i = 0; i < 35 * 4; i++) {
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            mWeekXDatas[i] = dateToStr;

        }
        return mWeekXDatas;
    }

    /**
     * Same keys as getWeekDatas1, anchored at mWeekTime0 for the week tab, with the weekday offset
     * from mWeekTime.
     */
    private String[] getWeekDatas10() {
        long mTime = mWeekTime0;
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime0;
        } else if (dayofWeek == 2) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 1;
        } else {
            mTime = 0;
        }
        mWeekXDatas = new String[4 * 35];
        for (int i = 0; i < 35 * 4; i++) {
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            mWeekXDatas[i] = dateToStr;

        }
        return mWeekXDatas;
    }

    /**
     * Day labels for every day from the month of mMonthTime − 300 days through the month of
     * mMonthTime, whole months only. The first of a month reads "01<br>M月", other days the padded
     * day number. The count follows the months covered, e.g. eleven months of 30 or 31 days give
     * 334 or so.
     */
    private String[] getMonthDatas() {
        List<Integer> sameY = new ArrayList<>();
        List<Integer> differY2 = new ArrayList<>();
        long mMonthTimeTemp = mMonthTime - 24 * 60 * 60 * 1000L * 30 * 10;
        String start = DataUtils.getDateToStringMonthEnd(mMonthTimeTemp);
        String end = DataUtils.getDateToStringMonthEnd(mMonthTime);
        //开始时间
        int startY = Integer.parseInt(start.substring(0, 4));
        int startM = Integer.parseInt(start.substring(5, 7));
        //结束时间
        int endY = Integer.parseInt(end.substring(0, 4));
        int endM = Integer.parseInt(end.substring(5, 7));
        int allDay = 0;
        int allDay2 = 0;
        int allDayBtTwo = 0;
        // The window spans at most one year boundary; the months of the start year are listed
        // first, then months 1 to endM of the end year.
        if (endY > startY) {
            for (int i = startM; i <= 12; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            for (int i = 0; i < endM; i++) {
                allDay2 += DataUtils.getMonthOfDay(endY, i + 1);
                differY2.add(i + 1);
            }
            allDayBtTwo = allDay + allDay2;
        } else {
            for (int i = startM; i <= endM; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            allDayBtTwo = allDay;
        }
        // The array length equals the summed month lengths, so every slot is filled exactly once.
        String[] months = new String[allDayBtTwo];
        Log.i("allDay", allDayBtTwo + "");

        int number = 0;
        int tempNum = 0;
        if (endY > startY) {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
            for (int i = 0; i < differY2.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(endY, differY2.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + differY2.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        } else {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        }


        return months;
    }

    /**
     * Same labels as getMonthDatas, anchored at mMonthTime0, for the month tab.
     */
    private String[] getMonthDatas0() {
        List<Integer> sameY = new ArrayList<>();
        List<Integer> differY2 = new ArrayList<>();
        long mMonthTimeTemp = mMonthTime0 - 24 * 60 * 60 * 1000L * 30 * 10;
        String start = DataUtils.getDateToStringMonthEnd(mMonthTimeTemp);
        String end = DataUtils.getDateToStringMonthEnd(mMonthTime0);
        //开始时间
        int startY = Integer.parseInt(start.substring(0, 4));
        int startM = Integer.parseInt(start.substring(5, 7));
        //结束时间
        int endY = Integer.parseInt(end.substring(0, 4));
        int endM = Integer.parseInt(end.substring(5, 7));
        int allDay = 0;
        int allDay2 = 0;
        int allDayBtTwo = 0;
        if (endY > startY) {
            for (int i = startM; i <= 12; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            for (int i = 0; i < endM; i++) {
                allDay2 += DataUtils.getMonthOfDay(endY, i + 1);
                differY2.add(i + 1);
            }
            allDayBtTwo = allDay + allDay2;
        } else {
            for (int i = startM; i <= endM; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            allDayBtTwo = allDay;
        }
        String[] months = new String[allDayBtTwo];
        Log.i("allDay", allDayBtTwo + "");

        int number = 0;
        int tempNum = 0;
        if (endY > startY) {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
            for (int i = 0; i < differY2.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(endY, differY2.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + differY2.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        } else {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        }


        return months;
    }

    /**
     * Key array matching getMonthDatas slot for slot, "yyyy/MM/dd", stored in mMonthXDatas for
     * xPlotLines and the tap handler.
     */
    private String[] getMonthDatas1() {
        List<Integer> sameY = new ArrayList<>();
        List<Integer> differY2 = new ArrayList<>();
        long mMonthTimeTemp = mMonthTime - 24 * 60 * 60 * 1000L * 30 * 10;
        String start = DataUtils.getDateToStringMonthEnd(mMonthTimeTemp);
        String end = DataUtils.getDateToStringMonthEnd(mMonthTime);
        //开始时间
        int startY = Integer.parseInt(start.substring(0, 4));
        int startM = Integer.parseInt(start.substring(5, 7));
        //结束时间
        int endY = Integer.parseInt(end.substring(0, 4));
        int endM = Integer.parseInt(end.substring(5, 7));
        int allDay = 0;
        int allDay2 = 0;
        int allDayBtTwo = 0;
        if (endY > startY) {
            for (int i = startM; i <= 12; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            for (int i = 0; i < endM; i++) {
                allDay2 += DataUtils.getMonthOfDay(endY, i + 1);
                differY2.add(i + 1);
            }
            allDayBtTwo = allDay + allDay2;
        } else {
            for (int i = startM; i <= endM; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            allDayBtTwo = allDay;
        }
        mMonthXDatas = new String[allDayBtTwo];

        int number = 0;
        int tempNum = 0;
        String month;
        if (endY > startY) {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    if (sameY.get(i) < 10) {
                        month = "0" + sameY.get(i);
                    } else {
                        month = sameY.get(i) + "";
                    }
                    number++;
                    if (number < 10) {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/0" + number);
                    } else {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/" + number);
                    }
                    tempNum++;
                }
                number = 0;
            }
            for (int i = 0; i < differY2.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(endY, differY2.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    if (differY2.get(i) < 10) {
                        month = "0" + differY2.get(i);
                    } else {
                        month = differY2.get(i) + "";
                    }
                    number++;
                    if (number < 10) {
                        mMonthXDatas[tempNum] = endY + "/" + month + "/0" + number;
                    } else {
                        mMonthXDatas[tempNum] = (endY + "/" + month + "/" + number);
                    }
                    tempNum++;
                }
                number = 0;
            }
        } else {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    if (sameY.get(i) < 10) {
                        month = "0" + sameY.get(i);
                    } else {
                        month = sameY.get(i) + "";
                    }
                    number++;
                    if (number < 10) {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/0" + number);
                    } else {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/" + number);
                    }
                    tempNum++;
                }
                number = 0;
            }
        }
        return mMonthXDatas;
    }

    /*********数据中心 - 月**********/
    private String[] getMonthDatas10() {
        // Key array matching getMonthDatas0, anchored at mMonthTime0; built with its own loops but
        // the same "yyyy/MM/dd" entries and order.
        List<Integer> firstYearMonthList = new ArrayList<>();
        List<Integer> endYearMonthList = new ArrayList<>();
        List<Integer> listMonth0 = new ArrayList<>();

        int FirstDate = 0;
        int EndDate = 0;
        int maxSize;

        // 从 300 天前所在月份起算
        String strFirstDate = DataUtils.getDateToStringMonthEnd(mMonthTime0 - 86400000L * 300);
        String timeDate = DataUtils.getDateToStringMonthEnd(mMonthTime0);

        int FirstY = Integer.parseInt(strFirstDate.substring(0, 4));
        int FirstM = Integer.parseInt(strFirstDate.substring(5, 7));
        int EndY = Integer.parseInt(timeDate.substring(0, 4));
        int EndM = Integer.parseInt(timeDate.substring(5, 7));
        if (EndY > FirstY) {
            for (int i = FirstM; i <= 12; i++) {
                int days = DataUtils.getMonthOfDay(FirstY, i);
                FirstDate = FirstDate + days;
                firstYearMonthList.add(i);
            }
            for (int i = 0; i < EndM; ) {
                i = i + 1;
                int days = DataUtils.getMonthOfDay(EndY, i);
                EndDate = EndDate + days;
                endYearMonthList.add(i);
            }
            maxSize = FirstDate + EndDate;
        } else {
            for (int i = FirstM; i <= EndM; i++) {
                int days = DataUtils.getMonthOfDay(FirstY, i);
                FirstDate = FirstDate + days;
                listMonth0.add(i);
            }
            maxSize = FirstDate;
        }
        mMonthXDatas = new String[maxSize];
        int size = 0;
        if (EndY > FirstY) {
            //第一年的天数
            for (int j = 0; j < firstYearMonthList.size(); j++) {
                int day = DataUtils.getMonthOfDay(FirstY, firstYearMonthList.get(j));
                for (int d = 0; d < day; ) {
                    String m;
                    if (firstYearMonthList.get(j) < 10) {
                        m = "0" + firstYearMonthList.get(j);
                    } else {
                        m = "" + firstYearMonthList.get(j);
                    }
                    d = d + 1;
                    if (d < 10) {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + "0" + d;
                    } else {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + d;
                    }
                }
            }
            //最后一年的天数
            for (int j = 0; j < endYearMonthList.size(); j++) {
                int day = DataUtils.getMonthOfDay(EndY, endYearMonthList.get(j));
                for (int d = 0; d < day; ) {
                    String m;
                    if (endYearMonthList.get(j) < 10) {
                        m = "0" + endYearMonthList.get(j);
                    } else {
                        m = "" + endYearMonthList.get(j);
                    }
                    d = d + 1;
                    if (d < 10) {
                        mMonthXDatas[size++] = EndY + "/" + m + "/" + "0" + d;
                    } else {
                        mMonthXDatas[size++] = EndY + "/" + m + "/" + d;
                    }
                }
            }
        } else {
            for (int j = 0; j < listMonth0.size(); j++) {
                int day = DataUtils.getMonthOfDay(FirstY, listMonth0.get(j));
                for (int d = 0; d < day; ) {
                    String m;
                    if (listMonth0.get(j) < 10) {
                        m = "0" + listMonth0.get(j);
                    } else {
                        m = "" + listMonth0.get(j);
                    }
                    d = d + 1;
                    if (d < 10) {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + "0" + d;
                    } else {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + d;
                    }
                }
            }
        }
        return mMonthXDatas;
    }

    /**
     * Builds one series for the current dimension: index 1 gives [low, high] pairs for the
     * columnrange, 0 and 2 the heart rates. Each slot takes the first record whose time matches
     * its key, so work grows as slots × records. An empty list gives an array of nulls the length
     * of the axis; other index values return null.
     */
    private Object[] getLineAllDatas(int position, List<BloodLineBean.TrendDataListDTO> trendDataList) {
        String[] xDatas = new String[0];
        if (mPosition == 0) {
            xDatas = getHourDatas1(mHour + 1);
        } else if (mPosition == 1) {
            xDatas = getDayDatas1();
        } else if (mPosition == 2) {
            xDatas = getWeekDatas1();
        } else if (mPosition == 3) {
            xDatas = getMonthDatas1();
        }
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (trendDataList.size() > 0) {
            if (mPosition == 0) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        // Hour keys must equal the record's time exactly.
                        if (x.equals(xDatas[i])) {
                            trendDataList.get(j).getMeasuredTime().equals(Constants.mHourSelectTime);
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 1) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 13) + ":00";
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                                x.equals(Constants.mDaySelectTime.substring(0, 13) + ":00");
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 2) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 10);
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {
                                x.equals(Constants.mWeekSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 3) {
                // Month mode also rebuilds mXPlotLinesList from the first-of-month keys, and
                // compares the record's full time to a "yyyy/MM/dd" key.
                if (mXPlotLinesList.size() > 0) {
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    if (xDatas[i].startsWith("01", 8)) {
                        String month = xDatas[i].substring(5, 7);
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean xPlotLinesBean = new XPlotLinesBean();
                        xPlotLinesBean.setPosition(i);
                        xPlotLinesBean.setMonth("" + month + "月");
                        mXPlotLinesList.add(xPlotLinesBean);
                    }
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                                x.equals(Constants.mMonthSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Three arrays are filled but only the requested one is returned.
        if (position == 1) {
            return bloodPressure;
        } else if (position == 0) {
            return temperature;
        } else if (position == 2) {
            return inTemperature;
        }
        return null;
    }

    /**
     * Same lookup as getLineAllDatas through the *0 key builders, so the tab charts use the opened
     * anchors.
     */
    private Object[] getLineAllDatas0(int position, List<BloodLineBean.TrendDataListDTO> trendDataList) {
        String[] xDatas = new String[0];
        if (mPosition == 0) {
            xDatas = getHourDatas1(mHour + 1);
        } else if (mPosition == 1) {
            xDatas = getDayDatas10();
        } else if (mPosition == 2) {
            xDatas = getWeekDatas10();
        } else if (mPosition == 3) {
            xDatas = getMonthDatas10();
        }
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (trendDataList.size() > 0) {
            if (mPosition == 0) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        if (x.equals(xDatas[i])) {
                            trendDataList.get(j).getMeasuredTime().equals(Constants.mHourSelectTime);
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 1) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 13) + ":00";
                        Log.i("mengltese1111", "data:" + x + ";mXDatas[i]" + xDatas[i]);
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                                x.equals(Constants.mDaySelectTime.substring(0, 13) + ":00");
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 2) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 10);
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {
                                x.equals(Constants.mWeekSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 3) {
                if (mXPlotLinesList.size() > 0) {
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    if (xDatas[i].startsWith("01", 8)) {
                        String month = xDatas[i].substring(5, 7);
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean xPlotLinesBean = new XPlotLinesBean();
                        xPlotLinesBean.setPosition(i);
                        xPlotLinesBean.setMonth("" + month + "月");
                        mXPlotLinesList.add(xPlotLinesBean);
                    }
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                                x.equals(Constants.mMonthSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (position == 1) {
            return bloodPressure;
        } else if (position == 0) {
            return temperature;
        } else if (position == 2) {
            return inTemperature;
        }
        return null;
    }

    /**
     * Uses the day keys ending at the given time and returns the blood-pressure array whatever
     * position is passed; with the empty list drawEmpty passes, every one of the 720 slots is
     * null.
     */
    private Object[] getLineAllDatasEmpty(int position, List<BloodLineBean.TrendDataListDTO> trendDataList, long time) {
        String[] xDatas = getDayDatas1Empty(time);
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (trendDataList.size() > 0) {
            for (int i = 0; i < xDatas.length; i++) {
                bloodPressure[i] = null;
                temperature[i] = null;
                inTemperature[i] = null;
                for (int j = 0; j < trendDataList.size(); j++) {
                    //根据time,对应x轴
                    String x = trendDataList.get(j).getMeasuredTime().substring(0, 13) + ":00";
                    if (x.equals(xDatas[i])) {
                        if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                            bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                        }
                        if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                            temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                        }
                        if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                            inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                        }
                        break;
                    }
                }
            }
        }
        return bloodPressure;
    }

    /**
     * Places hour records on the 2160 slots of getHourDatas1(mHour + 1). Record minutes are
     * rounded down to the even slot first, so every record lands in a slot.
     */
    private Object[] getHourLineAllDatas(int position, List<HourBloodLineBean> hourBloodLineBean) {
        Log.i("tv_hourTIME211", "" + System.currentTimeMillis());
        Log.i("menglmHour", mHour + "");
        String[] xDatas = getHourDatas1(mHour + 1);
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (hourBloodLineBean.size() > 0) {
            for (int i = 0; i < xDatas.length; i++) {
                bloodPressure[i] = null;
                temperature[i] = null;
                inTemperature[i] = null;
                for (int j = 0; j < hourBloodLineBean.size(); j++) {
                    //根据time,对应x轴
                    String x = hourBloodLineBean.get(j).getMeasuredTime().substring(0, 16);

                    // 奇数分钟向下取整到偶数分钟
                    int dtime = Integer.parseInt(x.substring(x.length() - 2));
                    if (dtime % 2 != 0) {
                        dtime--;
                        // e.g. "…:37" becomes "…:36" and "…:09" becomes "…:08", the padding
                        // keeping two digits.
                        if (dtime < 10) {
                            x = x.substring(0, x.length() - 2) + "0" + dtime;
                        } else {
                            x = x.substring(0, x.length() - 2) + dtime;
                        }
                    }

                    if (x.equals(xDatas[i])) {
                        // On each match Constants.mHourSelectTime is rounded down the same way, so
                        // it ends on an even minute; its last two characters must be digits.
                        int ydtime = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));

                        if (ydtime % 2 != 0) {
                            ydtime--;
                            if (ydtime < 10) {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + ydtime;
                            } else {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + ydtime;
                            }
                        }

                        Log.i("mHourSelectTime", "time=" + x + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                        x.equals(Constants.mHourSelectTime);
                        if (position == 1 && !TextUtils.isEmpty(hourBloodLineBean.get(j).getLowVal())) {
                            bloodPressure[i] = new Object[]{Integer.parseInt(hourBloodLineBean.get(j).getLowVal()),
                                    Integer.parseInt(hourBloodLineBean.get(j).getHighVal())};
                        }
                        if (position == 0 && !TextUtils.isEmpty(hourBloodLineBean.get(j).getHeartRate())) {
                            temperature[i] = Integer.parseInt(hourBloodLineBean.get(j).getHeartRate());
                        }
                        if (position == 2 && !TextUtils.isEmpty(hourBloodLineBean.get(j).getHeartRate())) {
                            inTemperature[i] = Integer.parseInt(hourBloodLineBean.get(j).getHeartRate());
                        }
                        break;
                    }
                }
            }
        }
        Log.i("tv_hourTIME212", "" + System.currentTimeMillis());
        if (position == 1) {
            return bloodPressure;
        } else if (position == 0) {
            return temperature;
        } else if (position == 2) {
            return inTemperature;
        }
        return null;
    }

    /**
     * Same placement on the New axis, getHourDatas1New(mHourNew + 1), for calendar hour mode;
     * lineType 1 gives [low, high] pairs, 0 and 2 the heart rates.
     */
    private Object[] getHourLineAllDatasNew(int lineType, List<HourBloodLineBean> list1) {
        Log.i("menglmHour", "" + mHourNew);
        String[] xcategories = getHourDatas1New(mHourNew + 1);
        Object[] objects = new Object[xcategories.length];
        Object[] objectsPulse = new Object[xcategories.length];
        Object[] objectsBedTime = new Object[xcategories.length];
        if (list1.size() > 0) {
            {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    objectsPulse[i] = null;
                    objectsBedTime[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        String time = list1.get(k).getMeasuredTime().substring(0, 16);
                        int lastMin = Integer.parseInt(time.substring(time.length() - 2));
                        if (lastMin % 2 != 0) {
                            lastMin = lastMin - 1;
                            if (lastMin < 10) {
                                time = time.substring(0, time.length() - 2) + "0" + lastMin;
                            } else {
                                time = time.substring(0, time.length() - 2) + lastMin;
                            }
                        }
                        if (time.equals(xcategories[i])) {
                            int minutes = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));
                            if (minutes % 2 != 0) {
                                minutes = minutes - 1;
                                if (minutes < 10) {
                                    Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + minutes;
                                } else {
                                    Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + minutes;
                                }
                            }
                            Log.i("mHourSelectTime", "time=" + time + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                            if (time.equals(Constants.mHourSelectTime)) {
                            }

                            if (lineType == 1) {
                                //血压数据
                                if (!TextUtils.isEmpty(list1.get(k).getLowVal())) {
                                    objects[i] = new Object[]{Integer.parseInt(list1.get(k).getLowVal()), Integer.parseInt(list1.get(k).getHighVal())};
                                }
                            }
                            if (lineType == 0) {
                                //脉搏
                                if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                    objectsPulse[i] = Integer.parseInt(list1.get(k).getHeartRate());
                                }
                            }
                            if (lineType == 2) {
                                //睡眠
                                if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                    objectsBedTime[i] = Integer.parseInt(list1.get(k).getHeartRate());
                                }
                            }
                            break;
                        }

                    }
                }
            }
        }
        if (lineType == 1) {
            return objects;
        }
        if (lineType == 0) {
            return objectsPulse;
        }
        if (lineType == 2) {
            return objectsBedTime;
        }
        return null;
    }

    //按当前维度获得脉搏数据
    private Object[] getLineAllDatas1(List<BloodLineBean.TrendDataListDTO> list1) {
        // Pulse values on the current dimension's key array. mSelectPosition is set on each match
        // and the slot loop runs to the end, so it ends at the last matched slot, the point the
        // load script then highlights.
        String[] xcategories = new String[0];
        if (mPosition == 0) {
            xcategories = getHourDatas1(mHour + 1);
        } else if (mPosition == 1) {
            xcategories = getDayDatas1();
        } else if (mPosition == 2) {
            xcategories = getWeekDatas1();
        } else if (mPosition == 3) {
            xcategories = getMonthDatas1();
        }

        Object[] objects = new Object[xcategories.length];
        if (list1.size() > 0) {
            if (mPosition == 0) {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        if (list1.get(k).getMeasuredTime().equals(xcategories[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }

                    }
                }
            }
            if (mPosition == 1) {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        if ((list1.get(k).getMeasuredTime().substring(0, 13) + ":00").equals(xcategories[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }

                    }
                }
            }
            if (mPosition == 2) {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        if (list1.get(k).getMeasuredTime().substring(0, 10).equals(xcategories[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            if (mPosition == 3) {
                if (mXPlotLinesList.size() > 0) {
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    if (xcategories[i].startsWith("01", 8)) {
                        String month = xcategories[i].substring(5, 7);
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean bean = new XPlotLinesBean();
                        bean.setPosition(i);
                        bean.setMonth(month + "月");
                        mXPlotLinesList.add(bean);
                    }
                    for (int k = 0; k < list1.size(); k++) {
                        if (list1.get(k).getMeasuredTime().equals(xcategories[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        return objects;
    }

    /**
     * Systolic icon: 135 and above up, below 90 down, else normal, e.g. "135" up, "89" down, "120"
     * normal. value must parse as an int; "--" would throw NumberFormatException.
     */
    private void setHighDrawale(String value, TextView textView) {
        if (Integer.parseInt(value) > 135 || Integer.parseInt(value) == 135) {
            //患病
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 90) {
            //较低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    /**
     * Diastolic icon: 85 and above up, below 60 down, else normal, e.g. "85" up, "59" down, "70"
     * normal.
     */
    private void setLowDrawable(String value, TextView textView) {
        if (Integer.parseInt(value) > 85 || Integer.parseInt(value) == 85) {
            //患病
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    /**
     * PPD icon: above 60 up, below 20 down, 20 to 60 inclusive normal, e.g. "61" up, "60" normal.
     */
    private void setPPDDrawable(String value, TextView textView) {
        if (Integer.parseInt(value) > 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    /**
     * Pulse icon: above 100 up, below 60 down, 60 to 100 normal; the down case takes its drawable
     * from mContext, the others from the activity.
     */
    private void setHeartRateDrawable(String value, TextView textView) {
        if (Integer.parseInt(value) > 100) {
            //患病
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = mContext.getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    /**
     * Day-dimension list request for measuredTime, up to 50 records. dataFlag is "3" in calendar
     * mode or with no selected day time, otherwise "1" when mMeasuredTime is set and "2" when it
     * is empty.
     */
    private RequestBody setBean(String measuredTime) {
        String dayStr = Constants.mDaySelectTime;
        PostBloodMoreDataBean mPostBean = new PostBloodMoreDataBean();
        mPostBean.setDevSn(PrefsHelper.getDeviceSn());
        mPostBean.setDevMeasurer(mUserType);
        mPostBean.setDimension("day");
        mPostBean.setMeasuredTime(measuredTime);
        mPostBean.setPageSize(50);
        if (mIsCalendarSelect) {
            mPostBean.setDataFlag("3");
        } else if (TextUtils.isEmpty(dayStr)) {
            mPostBean.setDataFlag("3");
        } else {
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPostBean.setDataFlag("2");
            } else {
                mPostBean.setDataFlag("1");
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mPostBean));
        return body;
    }

    /**
     * Same request as setBean for the current dimension, with that dimension's selected time. In
     * calendar mode hour sends dataFlag "1" and the others "3"; outside it the rules of setBean
     * apply.
     */
    private RequestBody setBean2(String measuredTime) {
        String selectTime = "";
        if (mDimension.equals("hour")) {
            selectTime = Constants.mHourSelectTime;
        } else if (mDimension.equals("day")) {
            selectTime = Constants.mDaySelectTime;
        } else if (mDimension.equals("week")) {
            selectTime = Constants.mWeekSelectTime;
        } else if (mDimension.equals("month")) {
            selectTime = Constants.mMonthSelectTime;
        }
        PostBloodMoreDataBean mPostBean = new PostBloodMoreDataBean();
        mPostBean.setDevSn(PrefsHelper.getDeviceSn());
        mPostBean.setDevMeasurer(mUserType);
        mPostBean.setDimension(mDimension);
        mPostBean.setMeasuredTime(measuredTime);
        mPostBean.setPageSize(50);
        if (mIsCalendarSelect) {
            if (mDimension.equals("hour")) {
                mPostBean.setDataFlag("1");
            } else {
                mPostBean.setDataFlag("3");
            }
        } else if (TextUtils.isEmpty(selectTime)) {
            mPostBean.setDataFlag("3");
        } else {
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPostBean.setDataFlag("2");
            } else {
                mPostBean.setDataFlag("1");
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mPostBean));
        return body;
    }

    /**
     * Fills the card from the first record, with the same status and icon rules as the other
     * fillers, or shows no data and sets mStatus 0 for a null or empty list.
     */
    private void setChangeTabData(List<BloodLineBean.TrendDataListDTO> myBloodLineBeans) {
        if (myBloodLineBeans != null && myBloodLineBeans.size() > 0) {
            BloodLineBean.TrendDataListDTO myBloodLineBean = myBloodLineBeans.get(0);
            mStatus = myBloodLineBean.getStatus();
            mInfoTime = myBloodLineBean.getMeasuredTime();
            if (mBloodOrPulseType.equals("1")) {
                rlTrendLevel.setVisibility(View.VISIBLE);
            }
            tvSBP.setText(myBloodLineBean.getHighVal());
            setHighDrawale(myBloodLineBean.getHighVal(), tvSBP);
            tvPPD.setText((Integer.parseInt(myBloodLineBean.getHighVal()) - Integer.parseInt(myBloodLineBean.getLowVal()) + ""));
            setPPDDrawable((Integer.parseInt(myBloodLineBean.getHighVal()) - Integer.parseInt(myBloodLineBean.getLowVal()) + ""), tvPPD);
            tvDBP.setText(myBloodLineBean.getLowVal());
            setLowDrawable(myBloodLineBean.getLowVal(), tvDBP);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);

            if (myBloodLineBean.getStatus() != 999) {
                mId = myBloodLineBean.getRowKey();
            }
            mSource = myBloodLineBean.getSource();
            if (myBloodLineBean.getStatus() == 999) {
                tvSBPVal.setVisibility(View.VISIBLE);
                tvDBPVal.setVisibility(View.VISIBLE);
                tvPulseVal.setVisibility(View.VISIBLE);

                tv_trend_level_average.setVisibility(View.VISIBLE);
                getBackGroundByStatusMore(myBloodLineBean.getHighVal(), myBloodLineBean.getLowVal());
            } else {
                switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()),
                        Integer.parseInt(tvDBP.getText().toString()))) {
                    case 9:
                        //低压
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                        break;
                    case 10:
                        //正常
                        tvSBPVal.setVisibility(View.GONE);
                        tvDBPVal.setVisibility(View.GONE);
                        tvPulseVal.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                        tv_trend_level_average.setVisibility(View.GONE);
                        break;
                    case 11:
                        //正常高
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                        break;
                    default:
                        break;
                }
            }
            Log.d("getMeasuredCount()", myBloodLineBean.getMeasuredCount() + "____3");
            tvMeasureNum.setText(myBloodLineBean.getMeasuredCount() + "次测量");

            Log.i("mTime_tv_hour2222", myBloodLineBean.getMeasuredTime());
            tvTime.setText(myBloodLineBean.getMeasuredTime());
            Log.d("tvBloodLevelTime101010", "" + myBloodLineBean.getMeasuredTime());
            tvBloodLevelTime.setText(myBloodLineBean.getMeasuredTime());
            tvPulse.setText(myBloodLineBean.getHeartRate());
            setHeartRateDrawable(myBloodLineBean.getHeartRate(), tvPulse);
        } else {
            mStatus = 0;
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "16");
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
            tvMeasureNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears every pending handler task, so the delayed requests and queued chart draws do not run
     * after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        myHanlder.removeCallbacksAndMessages(null);
    }

    /**
     * Background for averaged records, by the same status rule; unlike the other fillers it
     * changes no marker visibility.
     */
    private void getBackGroundByStatusMore(String high_value, String low_value) {
        switch (getBloodPressureStatus(Integer.parseInt(high_value), Integer.parseInt(low_value))) {
            case 9:
                //低压
                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                break;
            case 10:
                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                break;
            case 11:
                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                break;
            default:
                break;
        }
    }

    /**
     * Examples: 88 / 70 gives 9; 120 / 80 gives 10; 130 / 88 and 140 / 70 give 11. The low test
     * comes first, so 85 / 90 gives 9 despite the high diastolic.
     */
    private int getBloodPressureStatus(int sbp, int dbp) {
        // 低压：收缩压<90mmHg 或舒张压<60mmHg   9
        // 正常压：收缩压<135mmHg 并且舒张压<85mmHg   10
        // 正常高压：其余情况   11
        if (sbp < 90 || dbp < 60) {
            return 9;
        } else if (sbp < 135 && dbp < 85) {
            return 10;
        } else {  //正常高
            return 11;
        }
    }

    /**
     * Layout inflated by BaseFragment for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_data;
    }

    /**
     * This screen has no use for these replies; the remaining View callbacks are likewise left
     * empty.
     */
    @Override
    public void levelDataWeek(List<LevelDataBean> levelDataBeans) {

    }

    @Override
    public void reportDistribute(List<LevelDataBean> levelDataBeans) {

    }

    @Override
    public void page(PageWithEventBean pageWithEventBean) {

    }

    @Override
    public void measurerInfo(MeasureUserInfoBean measureUserInfoBean) {

    }

    @Override
    public void getReportText(ReportTextBean reportTextBean, int position) {

    }

    @Override
    public void getReportTextMonth(ReportTextBean reportTextBean, int position) {

    }
}
