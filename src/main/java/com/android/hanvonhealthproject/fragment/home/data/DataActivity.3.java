package com.android.hanvonhealthproject.fragment.home.data;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAHover;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStates;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAGradientColor;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View
        , AAChartView.AAChartViewCallBack {

    /**
     * Vertical gradient shared by every pulse area series, fading from opaque green at the top to
     * nearly transparent white.
     */
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom,
            "rgba(210,247,218,1)",
            "rgba(255,255,255,0.1)"
    );

    @BindView(R.id.lineChartView)
    AAChartView lineChartView;//图表视图
    @BindView(R.id.tv_time)
    TextView tvTime;//最后更新时间
    @BindView(R.id.tv_SBP)
    TextView tvSBP;//收缩压
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;//收缩压
    @BindView(R.id.tv_DBP)
    TextView tvDBP;//舒张压
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;//舒张压
    @BindView(R.id.tv_ppd)
    TextView tvPPD;//脉压差
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;//脉搏
    @BindView(R.id.tv_pulse)
    TextView tvPulse;//脉搏
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;//最后血压测量时间
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;//趋势等级
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;//测量次数
    private String mUserType = "";//设备使用中的人

    /**
     * Index of the selected statistic. It also decides which stored range and trend list a redraw
     * uses.
     */
    private int mPosition = 0;//统计选中 0:时; 1:日; 2:周; 3:月
    private float mSlidePosition = 1;//滑动百分比
    private long mDayTime = 0;//日统计 传往平台值
    private long mWeekTime = 0;//周统计 传往平台值
    private long mMonthTime = 0;//月统计 传往平台值
    private int mHour = 0;
    private int mHourNew;
    private String mMeasuredTime = "";//时 的 中线点数据
    private String mLevelBeginTime;//血压等级开始时间
    private String mLevelEndTime;//血压等级结束时间
    private int mStatus = 0;//时 的 中线点数据的status
    private String mInfoTime = "";//记录首个点的测量时间
    private String mId = "";
    private String mSource = "";

    /**
     * Compared as a string, so it must stay "1" or "2" and not become a number.
     */
    private String mBloodOrPulseType = "1";//当前在血压或脉搏  1：血压；2：脉搏

    private String mTime = "";
    /**
     * When true, responses only refresh the picked dimension and the day, week and month chain is
     * not started.
     */
    private boolean mIsCalendarSelect = false;//是否在切换时间，选择不同日期
    private String mSelectDayStartTime = "";//切换时间，日开始时间
    private String mSelectDayEndTime = "";//切换时间，日结束时间
    private String mSelectWeekStartTime = "";//切换时间，周开始时间
    private String mSelectWeekEndTime = "";//切换时间，周结束时间
    private String mSelectMonthStartTime = "";//切换时间，月开始时间
    private String mSelectMonthEndTime = "";//切换时间，月结束时间

    private List<HourBloodLineBean> mHourList = new ArrayList<>();//时 趋势中线点数据
    private List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();//日 趋势中线点数据
    private List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();//周 趋势中线点数据
    private List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();//月 趋势中线点数据

    /**
     * The first default hour result, kept apart from mHourList, which is replaced on every date
     * pick.
     */
    private List<HourBloodLineBean> firstHourmHourList;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 处理 日、周、月 的曲线图
     */
    @Override
    public void trendDataList(List<BloodLineBean> bloodLines, int i) {
        if (bloodLines != null) {
            List<BloodLineBean.TrendDataListDTO> trendDataList = new ArrayList<>();//全部趋势中线点数据
            // Days are merged in the order the response lists them, so the chart's point order
            // follows the server's ordering.
            for (int y = 0; y < bloodLines.size(); y++) {
                trendDataList.addAll(bloodLines.get(y).getTrendDataList());// 合并每天的数据为一个线图数据
            }
            if (i == 1) {
                mDayTrendDataList = trendDataList;
                // Only the default load chains to the next dimension. When a date has been picked,
                // just the requested dimension is refreshed.
                if (!mIsCalendarSelect) {
                    //默认情况，加载日曲线数据，同时加载周曲线数据
                    PostBloodLineBean bloodLineBean = new PostBloodLineBean();
                    bloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    bloodLineBean.setDevMeasurer(mUserType);
                    bloodLineBean.setDimension("week");
                    // A zero mWeekTime means no week has been chosen yet, so the platform is asked
                    // for its default range (isDefault "1") and no dates are sent.
                    if (mWeekTime == 0) {
                        bloodLineBean.setIsDefault("1");
                    } else {
                        // Week request window ends at the end of mWeekTime's day and starts
                        // 12009600000 ms earlier, which is 139 days (12009600000 / 86400000).
                        bloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mWeekTime - 12009600000L));
                        bloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mWeekTime));
                        bloodLineBean.setIsDefault("0");
                    }
                    RequestBody trendDataRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineBean));
                    mPresenter.trendDataList(trendDataRequestBody, 2);
                }
            } else if (i == 2) {
                mWeekTrendDataList = trendDataList;
                if (!mIsCalendarSelect) {
                    //默认情况，加载周曲线数据，同时加载月曲线数据
                    PostBloodLineBean bloodLineBean = new PostBloodLineBean();
                    bloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    bloodLineBean.setDevMeasurer(mUserType);
                    bloodLineBean.setDimension("month");
                    // A zero mMonthTime means no month has been chosen yet, so the platform's
                    // default range is requested and no dates are sent.
                    if (mMonthTime == 0) {
                        bloodLineBean.setIsDefault("1");
                    } else {
                        bloodLineBean.setIsDefault("0");
                        // Month request window ends at the end of mMonthTime's day and starts
                        // 25920000000 ms earlier, which is 300 days (25920000000 / 86400000).
                        bloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mMonthTime - 25920000000L));
                        bloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mMonthTime));
                    }
                    RequestBody trendDataRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineBean));
                    mPresenter.trendDataList(trendDataRequestBody, 3);
                }
            } else if (i == 3) {
                mMonthTrendDataList = trendDataList;
            }

            // Redraws only while a date is being picked. On the default path the lists are only
            // stored here, and drawing happens elsewhere.
            if (mIsCalendarSelect) {
                if (mPosition == 1) {
                    // Begin and end are both set to the same day-end string, so the level range
                    // covers a single point in time.
                    mLevelBeginTime = DataUtils.getDateToStringDayEnd(mDayTime);
                    mLevelEndTime = DataUtils.getDateToStringDayEnd(mDayTime);
                    // Only the blood pressure view ("1") draws here; the pulse view ("2") leaves
                    // the chart untouched.
                    if (mBloodOrPulseType.equals("1")) {
                        // Series order matters: the pulse area is drawn first as a filled backdrop
                        // with lineWidth 0, then the pressure columns, then the pulse line on top.
                        // getLineAllDatas index 0, 1 and 2 select the data for each of these
                        // series.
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
                        PostTimePeriodDataBean pd = new PostTimePeriodDataBean();
                        pd.setDevMeasurer(mUserType);
                        pd.setDevSn(PrefsHelper.getDeviceSn());
                        pd.setBeginDate(mSelectDayStartTime);
                        pd.setEndDate(mSelectDayEndTime);
                        RequestBody pri = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(pd));
                        mPresenter.timePeriodData(pri);
                    }
                } else if (mPosition == 2) {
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
                        PostTimePeriodDataBean pd = new PostTimePeriodDataBean();
                        pd.setDevMeasurer(mUserType);
                        pd.setDevSn(PrefsHelper.getDeviceSn());
                        pd.setBeginDate(mSelectWeekStartTime);
                        pd.setEndDate(mSelectWeekEndTime);
                        RequestBody pri = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(pd));
                        mPresenter.timePeriodData(pri);
                    }
                } else if (mPosition == 3) {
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
            // A null response resets the headline values to "0" and updates their indicator
            // drawables to match.
            tvSBP.setText("0");
            setHighDrawale("0", tvSBP);
            tvDBP.setText("0");
            setLowDrawable("0", tvDBP);
            tvPulse.setText("0");
        }
    }

    @Override
    public void deviceHourTrendDatas(List<HourBloodLineBean> hourBloodLineBeans) {
        if (hourBloodLineBeans != null) {
            // An empty list changes nothing, not even the headline zeros set by the pressure/pulse
            // fallback below.
            if (hourBloodLineBeans.size() > 0) {
                // Only the first hour load that is not date-picked is kept, so later date picks do
                // not overwrite it.
                if (mPosition == 0 && !mIsCalendarSelect) {
                    firstHourmHourList = hourBloodLineBeans;//时 趋势首次记录
                    Log.i("tv_hour3", "" + firstHourmHourList.size());
                }
                mHourList = hourBloodLineBeans;//时 趋势，每次选择不同日期会重置
                // Reads the hour from characters 11 to 13 of mTime, so mTime must hold at least 13
                // characters with the hour there. For example, "2000-01-01 08:30" gives 8. A
                // shorter or empty mTime throws here.
                mHour = Integer.parseInt(mTime.substring(11, 13));


                if (!mIsCalendarSelect) {
                    AAGradientColor.linearGradient(AALinearGradientDirection.ToBottom, "rgba(210,247,218,1)", "rgba(255,255,255,0.1)");

                    //默认情况，加载日曲线数据

                    PostBloodLineBean bloodLineBean = new PostBloodLineBean();
                    bloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    bloodLineBean.setDevMeasurer(mUserType);
                    bloodLineBean.setDimension("day");
                    // A zero mDayTime means no day has been chosen yet, so the default range is
                    // requested instead of explicit begin and end dates.
                    if (mDayTime == 0) {
                        bloodLineBean.setIsDefault("1");
                    } else {
                        bloodLineBean.setIsDefault("0");
                        // Day request window covers 2592000000 ms, which is 30 days (2592000000 /
                        // 86400000), ending at the end of mDayTime's day.
                        bloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mDayTime - 2592000000L));
                        bloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                    }

                    RequestBody trendDataRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodLineBean));
                    // Starts the chain: the day result (1) leads to week, and the week result
                    // leads to month.
                    mPresenter.trendDataList(trendDataRequestBody, 1);
                }

                if (mBloodOrPulseType.equals("1") && mPosition == 0) {
                    // The first entry is used as the headline reading and its measured time as
                    // mInfoTime.
                    HourBloodLineBean dbHourBloodLine = hourBloodLineBeans.get(0);
                    mInfoTime = dbHourBloodLine.getMeasuredTime();
                    // Headline fields are refreshed only on the default load; picking a date
                    // redraws the chart but keeps the panel as it was.
                    if (!mIsCalendarSelect) {
                        mStatus = dbHourBloodLine.getStatus();
                        if (mBloodOrPulseType.equals("1")) {
                            rlTrendLevel.setVisibility(View.VISIBLE);
                            tvMeasureNum.setVisibility(View.VISIBLE);
                        }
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
                        // Status 999 marks an aggregate of several readings, so its row key is not
                        // kept as mId; any earlier mId stays.
                        if (!(dbHourBloodLine.getStatus() == 999)) {
                            mId = dbHourBloodLine.getRowKey();
                        }
                        mSource = dbHourBloodLine.getSource();
                        // Status picks the level background. Only 999 shows the per-value labels
                        // and the measurement count; every other listed status hides the count. An
                        // unlisted status leaves the background as it was.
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
                        // The count text is set even when its view is hidden, so switching back to
                        // a visible state shows the current count.
                        tvMeasureNum.setText(dbHourBloodLine.getMeasuredCount() + "次测量");
                        Log.i("tvTimeSet1", dbHourBloodLine.getMeasuredTime());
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
                        // Slide offset used only for the date-picked hour chart. The default path
                        // keeps the value it already had, which starts at 1.
                        mSlidePosition = 0.9725f;
                        // While a date is being picked, the axis length comes from mHourNew
                        // instead of the hour parsed from mTime.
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
                        // The x-axis is built with mHour + 1 slots, so it covers every hour from 0
                        // up to and including the current one. For example, mHour 8 gives 9 slots.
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
                    // Falls back to zero headline values when not in blood pressure hour view.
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
     * Draws a day chart with no data so the axis appears before any response arrives. It uses a
     * fixed reference time for the axis.
     */
    private void drawEmpty() {
        List<BloodLineBean.TrendDataListDTO> trendDataList = new ArrayList<>();
        // mPosition is temporarily set to day (1) because the chart building reads it. It must be
        // restored afterwards, which the last line does.
        mPosition = 1;//改第一次加载为日线图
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
        // Restores the hour view as the current selection. Without this, later responses would be
        // treated as day view.
        mPosition = 0;//改回初始状态的时图
    }
}
