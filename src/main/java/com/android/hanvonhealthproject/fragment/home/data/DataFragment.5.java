package com.android.hanvonhealthproject.fragment.home.data;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAHover;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStates;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAGradientColor;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.OverviewDataBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View,
        AAChartView.AAChartViewCallBack {


    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_average_height_num)
    TextView tvAverageHeightNum;
    @BindView(R.id.tv_average_low_num)
    TextView tvAverageLowNum;
    @BindView(R.id.tv_max_height_num)
    TextView tvMaxHeightNum;
    @BindView(R.id.tv_max_low_num)
    TextView tvMaxLowNum;
    @BindView(R.id.tv_min_height_num)
    TextView tvMinHeightNum;
    @BindView(R.id.tv_min_low_num)
    TextView tvMinLowNum;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;

    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;


    private String mUserType = "";
    /**
     * Holds the first non-empty hourly list loaded at position 0 without a calendar pick.
     */
    public List<HourBloodLineBean> firstHourmHourList;
    private int mPosition = 0;
    /**
     * Set to 0.9725 on a calendar-pick draw.
     */
    private float mSlidePosition = 1.0f;
    private int mHour = 0;
    private int mHourNew;

    public String mMeasuredTime = "";
    private int mStatus = 0;
    private String mInfoTime = "";

    //血压详情的数据
    private String mId = "";
    private String mSource = "";
    /**
     * "1" selects blood pressure and "0" selects heart beat. Only "1" fills the summary card in
     * deviceHourTrendDatas.
     */
    private String mBloodOrPulseType = "1";//1  血压， 0  心跳

    private String mTime = "";
    /**
     * When true, the chart is drawn from mHourNew and the summary card is not updated.
     */
    private boolean mIsCalendarSelect = false;//是否用选择时间获取数据

    private List<HourBloodLineBean> mHourList = new ArrayList<>();

    private String firstTvTimeStr;

    /**
     * When true, levelData leaves tvBloodLevelTime alone.
     */
    private boolean isSelectLine;

    /**
     * A vertical gradient used as the area fill under the pulse line, from opaque green at the top
     * to nearly transparent white at the bottom. One map instance is shared by every chart drawn
     * here.
     */
    private final Map<String, Object> linearGradientColor =
            AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToBottom,
                    "rgba(210,247,218,1)",
                    "rgba(255,255,255,0.1)"
            );

    /**
     * The handler is bound to the looper of the thread that constructs the fragment. Runnables
     * posted from the worker thread run there.
     */
    Handler myHanlder = new Handler();

    @Override
    public void levelData(List<LevelDataBean> bean) {
        // Null or empty level data hides the whole level section instead of drawing an empty bar
        // chart.
        if (bean != null && bean.size() > 0) {
            llLevel.setVisibility(View.VISIBLE);
            // The total count is read from the first entry. Each entry is expected to carry the
            // same record total.
            tvAllNum.setText("（" + bean.get(0).getRecordCount() + "次）");
            // The y-axis maximum is derived from the largest level count. Below 8 it is fixed at
            // 10. Otherwise 4 is added to leave headroom above the tallest bar. For example, a
            // largest count of 5 gives 10, and 12 gives 16.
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

            // The slots are low, normal and high, for status 9, 10 and 11. An entry with any other
            // status is ignored, and a missing status leaves its slot null, so that bar is not
            // drawn.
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
            // While a line is selected, the level time label keeps the selected line's time and is
            // not synced to tvTime.
            if (!isSelectLine) {
                tvBloodLevelTime.setText(tvTime.getText());
            }
        } else {
            llLevel.setVisibility(View.GONE);
        }
    }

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
            // This uses the same axis rule as levelData: below 8 the maximum is 10, otherwise the
            // largest count plus 4.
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
            // The label copies whatever tvTime shows at this moment. If this arrives before
            // deviceHourTrendDatas has set tvTime, it gets the older text.
            tvBloodLevelTime.setText(tvTime.getText());
        } else {
            llLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void overviewData(OverviewDataBean bean) {
        // A null overview leaves the previous averages and extremes on screen.
        if (bean != null) {
            tvAverageHeightNum.setText(bean.getHighAvg());
            tvAverageLowNum.setText(bean.getLowAvg());
            tvMaxHeightNum.setText(bean.getHighMax());
            tvMaxLowNum.setText(bean.getLowMax());
            tvMinHeightNum.setText(bean.getHighMin());
            tvMinLowNum.setText(bean.getLowMin());
        }
    }


    @Override
    public void deviceHourTrendDatas(final List<HourBloodLineBean> list) {
        Log.d("initUITIME66", System.currentTimeMillis()+"");
        if (list != null && list.size() > 0) {
            // firstHourmHourList is filled only once: on the first non-empty result at position 0
            // that did not come from a calendar pick. Later loads leave it as it is. It must be
            // non-null before this runs, because size() is called on it directly.
            if (mPosition==0){
                if (!mIsCalendarSelect){
                    if (firstHourmHourList.size()==0){
                        firstHourmHourList = list;
                        Log.i("tv_hour3",firstHourmHourList.size()+"");
                    }
                }
            }
            mHourList = list;

            // mTime must have the hour at characters 11-12, in the form "yyyy-MM-dd HH...". For
            // "…-dd 14:30" this gives mHour = 14. A shorter or non-numeric value throws.
            mHour = Integer.parseInt(mTime.substring(11,13));
            // The summary card and the time-period request happen only for blood pressure at
            // position 0. Every other case falls to the else branch, which shows zeros.
            if (mBloodOrPulseType.equals("1") && mPosition == 0) {
                // The first entry in the list is treated as the reading to display.
                HourBloodLineBean bloodLineBean = list.get(0);
                mInfoTime = bloodLineBean.getMeasuredTime();
                // A calendar pick redraws only the chart. It leaves the card's readings, status
                // and time as they were.
                if (!mIsCalendarSelect) {

                    mStatus = bloodLineBean.getStatus();
                    if (mBloodOrPulseType.equals("1"))
                        rlTrendLevel.setVisibility(View.VISIBLE);

                    Log.d("MENGL115-1", bloodLineBean.getHighVal() + "");
                    tvSBP.setText(bloodLineBean.getHighVal());
                    setHighDrawale(bloodLineBean.getHighVal(), tvSBP);
                    // Pulse pressure is high minus low. For example, 120 and 80 show 40. Both
                    // values must parse as integers, or this line throws NumberFormatException.
                    tvPPD.setText((Integer.parseInt(bloodLineBean.getHighVal()) - Integer.parseInt(bloodLineBean.getLowVal())) + "");
                    setPPDDrawable((Integer.parseInt(bloodLineBean.getHighVal()) - Integer.parseInt(bloodLineBean.getLowVal())) + "", tvPPD);

                    tvDBP.setText(bloodLineBean.getLowVal());
                    setLowDrawable(bloodLineBean.getLowVal(), tvDBP);

                    // The three arrow views are hidden first, so that only status 999 turns them
                    // back on below.
                    tvSBPVal.setVisibility(View.GONE);
                    tvDBPVal.setVisibility(View.GONE);
                    tvPulseVal.setVisibility(View.GONE);

                    // A status 999 entry keeps the previous mId, so the detail id is never taken
                    // from it.
                    if (bloodLineBean.getStatus() != 999) {
                        mId = bloodLineBean.getRowKey();
                    }
                    mSource = bloodLineBean.getSource();


                    // Status 999 shows the arrows and the average label and takes its background
                    // from the high and low values. Any other status is classified again from the
                    // displayed SBP and DBP text.
                    if (bloodLineBean.getStatus() == 999) {
                        tvSBPVal.setVisibility(View.VISIBLE);
                        tvDBPVal.setVisibility(View.VISIBLE);
                        tvPulseVal.setVisibility(View.VISIBLE);
                        tv_trend_level_average.setVisibility(View.VISIBLE);
                        getBackGroundByStatusMore(bloodLineBean.getHighVal(), bloodLineBean.getLowVal());

                    } else {
                        // 9, 10 and 11 are the same low, normal and high codes that levelData maps
                        // to its bars. Any other result leaves the background and visibility
                        // unchanged.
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

                    if (mPosition == 1) {
                        mMeasuredTime = bloodLineBean.getMeasuredTime().substring(0, 13);
                    } else {
                        mMeasuredTime = bloodLineBean.getMeasuredTime();
                    }
                }


                if (mIsCalendarSelect) {
                    // The calendar branch draws synchronously, from the list and mHourNew, not
                    // from mHour.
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
                            // Both area and line series use type-0 data. They are built as two
                            // separate arrays, so the two series do not share one array instance.
                            Object[] polse2Object = getHourLineAllDatas(0, list);
                            myHanlder.post(new Runnable() {
                                @Override
                                public void run() {
                                    // By the time this runs, the user may have switched away from
                                    // position 0 or the view may have been unbound. In either case
                                    // the draw is dropped instead of overwriting another chart or
                                    // hitting a null view.
                                    if (mPosition != 0) {
                                        return;
                                    }

                                    if (lineChartView == null){
                                        return;
                                    }
                                    // mHour is read here at post time, not at the moment the
                                    // thread started. A later call that changes mHour will affect
                                    // this draw.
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
                // The query window covers the whole hour of the displayed reading. Its date and
                // hour come from fixed positions in the measured time, "yyyy-MM-dd HH".
                String hour = bloodLineBean.getMeasuredTime().substring(11, 13);
                String day = bloodLineBean.getMeasuredTime().substring(0, 10);
                Log.i("当天的最后一条数据是new222", "" + hour);
                PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                bean.setDevMeasurer(mUserType);
                bean.setDevSn(PrefsHelper.getDeviceSn());
                bean.setBeginDate(day + " " + hour);
                // The end hour is the start hour plus one, zero-padded to two digits. For example,
                // "08" gives "09" and "13" gives "14". "23" gives "24", with no rollover to the
                // next day.
                String end = (Integer.parseInt(hour) + 1) + "";
                if (end.length() == 1) {
                    end = "0" + end;
                }
                bean.setEndDate(day + " " + end);
                bean.setDimension("hour");
                // The period request is sent as a JSON body built from the bean with Gson.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                mPresenter.timePeriodData(requestBody);
                // firstTvTimeStr keeps the label from the first load only. tvTime is overwritten
                // every time.
                if (firstTvTimeStr == null)
                    firstTvTimeStr = day + " " + hour + ":00" + "-" + end + ":00";
                tvTime.setText(day + " " + hour + ":00" + "-" + end + ":00");
            } else {
                tvSBP.setText("0");
                setHighDrawale("0", tvSBP);
                tvDBP.setText("0");
                setLowDrawable("0", tvDBP);

                tvPulse.setText("0");
            }


        } else {
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "555");

            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            tvPulse.setText("--");
            // The compound drawables are cleared as well, so that a status icon from an earlier
            // reading does not stay next to "--".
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
            // drawEmpty sets mPosition to 0 when it finishes. After an empty result, the fragment
            // is therefore always at position 0.
            drawEmpty();
        }
        Log.d("initUITIME77", System.currentTimeMillis()+"");
    }

    /**
     * Draws the day-style chart with an empty list and a fixed start time, so the axis stays
     * visible when there is no data.
     */
    private void drawEmpty() {
        List<BloodLineBean.TrendDataListDTO> list = new ArrayList<>();
        // mPosition is held at 1 while the empty chart is built, and is reset to 0 afterwards
        // whatever its value was before.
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
}
