/*
 * Shows blood-pressure readings as a two-line chart with four time scales (hour, day, week and
 * month), alongside the latest systolic and diastolic values. Each request is a PostBloodLineBean
 * serialized to JSON and handed to the presenter. The result comes back through trendDataList, and
 * failures come back through getError. mPosition records the selected scale and is shared by the
 * click handler, the result callback, the label builders and the chart builder, so it must already
 * hold the scale of the pending request when the reply arrives. The first reply for each scale
 * stores a reference time, and later taps on that scale send an explicit date range built from it
 * instead of the default request.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAColor;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.LoginActivity;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the contract's view. The presenter and model types are handed to BaseFragment, which
 * supplies mPresenter, mContext and showToast used below.
 */
public class BloodFragment extends BaseFragment<BloodPresenter, BloodModel> implements BloodContract.View  {
    /**
     * ButterKnife fills these fields from the layout named by getLayoutId. initUI already
     * dereferences several of them, so binding has to happen before it runs.
     */
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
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
    @BindView(R.id.tv_normal_num)
    TextView tvNormalNum;
    @BindView(R.id.tv_low_num)
    TextView tvLowNum;
    @BindView(R.id.tv_normal_two_num)
    TextView tvNormalTwoNum;
    @BindView(R.id.tv_one_level_num)
    TextView tvOneLevelNum;
    @BindView(R.id.tv_two_level_num)
    TextView tvTwoLevelNum;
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_expansion)
    ImageView ivExpansion;
    @BindView(R.id.tv_level_one)
    TextView tvLevelOne;
    @BindView(R.id.ll_level_one)
    LinearLayout llLevelOne;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.ll_level_two)
    LinearLayout llLevelTwo;
    @BindView(R.id.tv_level_three)
    TextView tvLevelThree;
    @BindView(R.id.ll_level_three)
    LinearLayout llLevelThree;
    @BindView(R.id.tv_level_four)
    TextView tvLevelFour;
    @BindView(R.id.ll_level_four)
    LinearLayout llLevelFour;
    @BindView(R.id.tv_level_five)
    TextView tvLevelFive;
    @BindView(R.id.ll_level_five)
    LinearLayout llLevelFive;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;

    /**
     * Sent as devMeasurer on every request. It stays empty when the fragment was created without
     * arguments.
     */
    private String mUserType = "";
    /**
     * Selected scale: 0 is hour, 1 is day, 2 is week and 3 is month. It starts at 0 to match the
     * hour request sent from initUI.
     */
    private int mPosition = 0;
    /**
     * Reference times in milliseconds, one per scale, each taken from the first reply for that
     * scale. A value of 0 means none is known yet, which makes the next tap on that scale send the
     * default request.
     */
    private long mHourTime = 0;
    private long mDayTime = 0;
    private long mWeekTime = 0;
    private long mMonthTime = 0;
    /**
     * Hour of day read from the latest hour-scale reply. It builds the 61 minute labels used both
     * for the axis and for matching readings.
     */
    private int mHour = 0;


    /**
     * The user type is stored under the key "type", which initUI reads back into mUserType.
     */
    public static BloodFragment newInstance(String userType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", userType);
        BloodFragment bloodFragment = new BloodFragment();
        bloodFragment.setArguments(bundle);
        return bloodFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blood;
    }

    /**
     * Hides the time, level and today rows, fixes the chart height, and then requests the default
     * hour trend. Because mPosition is still 0, the reply is drawn as hour data.
     */
    @Override
    public void initUI(View parent, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mUserType = getArguments().getString("type");
        }
        //可见与不可见
        llTime.setVisibility(View.GONE);
        llLevel.setVisibility(View.GONE);
        llToday.setVisibility(View.GONE);
        //折线图的高度
        ViewGroup.LayoutParams layoutParams = lineChartView.getLayoutParams();
        // LayoutParams height is in pixels, so the chart is 800 px tall whatever the screen
        // density.
        layoutParams.height = (int) (800);
        lineChartView.setLayoutParams(layoutParams);
        // Builds the same request as the hour tab in onClick when no hour reference exists yet.
        PostBloodLineBean postListBean = new PostBloodLineBean();
        postListBean.setDevSn(PrefsHelper.getDeviceSn());
        postListBean.setDevMeasurer(mUserType);
        postListBean.setDimension("hour");
        postListBean.setDataFlag("0");
        // Default request, sent without begin and end dates because no reference time is known
        // yet.
        postListBean.setIsDefault("1");
        // Gson serializes the bean into a UTF-8 JSON body. Every request in this class is built
        // the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postListBean));
        mPresenter.trendDataList(body);
    }


    /**
     * Each tab repaints the four scale buttons so only the tapped one is filled with white text.
     * It then stores its scale in mPosition and asks the presenter for that scale's trend.
     */
    @OnClick({R.id.tv_hour, R.id.tv_day, R.id.tv_week, R.id.tv_month, 2131231011})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hour:
                tvHour.setBackgroundResource(R.drawable.bg_oval_blue_12);
                tvHour.setTextColor(Color.parseColor("#ffffff"));
                tvDay.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvDay.setTextColor(Color.parseColor("#999999"));
                tvWeek.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvWeek.setTextColor(Color.parseColor("#999999"));
                tvMonth.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvMonth.setTextColor(Color.parseColor("#999999"));
                // Set before the request goes out so that the reply is parsed as hour data.
                mPosition = 0;
                PostBloodLineBean postListBean = new PostBloodLineBean();
                postListBean.setDevSn(PrefsHelper.getDeviceSn());
                postListBean.setDevMeasurer(mUserType);
                postListBean.setDimension("hour");
                postListBean.setDataFlag("0");
                // Zero means no hour reply has arrived yet, so the default request is sent.
                // Otherwise an explicit window built from the stored hour is sent.
                if (mHourTime == 0) {
                    postListBean.setIsDefault("1");
                } else {
                    postListBean.setIsDefault("0");
                    // Both ends use the same hour formatter, and the end is 3,600,000 ms (one
                    // hour) after mHourTime.
                    postListBean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime));
                    postListBean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime + 3600000));

                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postListBean));
                mPresenter.trendDataList(body);
                break;
            case R.id.tv_day:
                tvHour.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvHour.setTextColor(Color.parseColor("#999999"));
                tvDay.setBackgroundResource(R.drawable.bg_oval_blue_12);
                tvDay.setTextColor(Color.parseColor("#ffffff"));
                tvWeek.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvWeek.setTextColor(Color.parseColor("#999999"));
                tvMonth.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvMonth.setTextColor(Color.parseColor("#999999"));
                // Set before the request so the reply is labelled with 24 hour slots.
                mPosition = 1;
                PostBloodLineBean postListBean_day = new PostBloodLineBean();
                postListBean_day.setDevSn(PrefsHelper.getDeviceSn());
                postListBean_day.setDevMeasurer(mUserType);
                postListBean_day.setDimension("day");
                postListBean_day.setDataFlag("0");
                if (mDayTime == 0) {
                    postListBean_day.setIsDefault("1");
                } else {
                    postListBean_day.setIsDefault("0");
                    // Begin and end are both the stored day, passed through the day formatter.
                    postListBean_day.setBeginDate(DataUtils.getDateToStringDayEnd(mDayTime));
                    postListBean_day.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                }
                RequestBody day = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postListBean_day));
                mPresenter.trendDataList(day);
                break;
            case R.id.tv_week:
                tvHour.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvHour.setTextColor(Color.parseColor("#999999"));
                tvDay.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvDay.setTextColor(Color.parseColor("#999999"));
                tvWeek.setBackgroundResource(R.drawable.bg_oval_blue_12);
                tvWeek.setTextColor(Color.parseColor("#ffffff"));
                tvMonth.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvMonth.setTextColor(Color.parseColor("#999999"));
                // Set before the request so the reply is labelled with seven day slots starting at
                // mWeekTime.
                mPosition = 2;
                PostBloodLineBean postListBean_week = new PostBloodLineBean();
                postListBean_week.setDevSn(PrefsHelper.getDeviceSn());
                postListBean_week.setDevMeasurer(mUserType);
                postListBean_week.setDimension("week");
                postListBean_week.setDataFlag("0");
                if (mWeekTime == 0) {
                    postListBean_week.setIsDefault("1");
                } else {
                    postListBean_week.setIsDefault("0");
                    postListBean_week.setBeginDate(DataUtils.getDateToStringDayEnd(mWeekTime));
                    // 7 * 24 * 3600000 = 604,800,000 ms, or seven days. This still fits in an int,
                    // so no long suffix is needed here.
                    postListBean_week.setEndDate(DataUtils.getDateToStringDayEnd(mWeekTime + 7 * 24 * 3600000));
                }
                RequestBody week = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postListBean_week));
                mPresenter.trendDataList(week);
                break;
            case R.id.tv_month:
                tvHour.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvHour.setTextColor(Color.parseColor("#999999"));
                tvDay.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvDay.setTextColor(Color.parseColor("#999999"));
                tvWeek.setBackgroundResource(R.drawable.bg_oval_blue_stroke_12);
                tvWeek.setTextColor(Color.parseColor("#999999"));
                tvMonth.setBackgroundResource(R.drawable.bg_oval_blue_12);
                tvMonth.setTextColor(Color.parseColor("#ffffff"));
                // Set before the request so the reply is labelled with 31 day slots starting at
                // mMonthTime.
                mPosition = 3;
                PostBloodLineBean postListBean_month = new PostBloodLineBean();
                postListBean_month.setDevSn(PrefsHelper.getDeviceSn());
                postListBean_month.setDevMeasurer(mUserType);
                postListBean_month.setDimension("month");
                postListBean_month.setDataFlag("0");
                if (mMonthTime == 0) {
                    postListBean_month.setIsDefault("1");
                } else {
                    postListBean_month.setBeginDate(DataUtils.getDateToStringMonthEnd(mMonthTime));
                    // 31 days is 2,678,400,000 ms, which is above Integer.MAX_VALUE
                    // (2,147,483,647), so the 1000L keeps the product in long arithmetic.
                    postListBean_month.setEndDate(DataUtils.getDateToStringMonthEnd(mMonthTime + 31 * 24 * 3600 * 1000L));
                    postListBean_month.setIsDefault("0");
                }
                RequestBody month = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postListBean_month));
                mPresenter.trendDataList(month);
                break;
            default:
                break;
        }
    }

    /**
     * Builds chart options from the labels and the two series. minWidth and tickInterval depend on
     * mPosition, with minWidth equal to each scale's label count (61, 24, 7 or 31). A scale
     * outside 0–3 leaves both at 0.
     */
    private AAOptions drawChart(String[] xData, AASeriesElement[] series) {
        int minWidth = 0;
        int tickInterval = 0;
        if (mPosition == 0) {
            minWidth = 61;
            // A tick every 15 labels marks minutes 00, 15, 30 and 45 and the closing full hour.
            // Day uses every 4th hour and month every 10th day.
            tickInterval = 15;
        } else if (mPosition == 1) {
            minWidth = 24;
            tickInterval = 4;
        } else if (mPosition == 2) {
            minWidth = 7;
            tickInterval = 0;
        } else if (mPosition == 3) {
            minWidth = 31;
            tickInterval = 10;
        }
        // The y axis is fixed from 40 to 210 on every scale. connectNulls lets each line bridge
        // the slots that have no reading.
        AAOptions options = new AAChartModel()
                .chartType("line")
                .markerSymbol("circle")
                .categories(xData)
                .dataLabelsEnabled(false)
                .tooltipEnabled(true)
                .touchEventEnabled(true)
                .connectNulls(true)
                .markerRadius(Float.valueOf(5))
                .yAxisGridLineWidth(Float.valueOf(1))
                .yAxisLineWidth(Float.valueOf(1))
                .yAxisMin(Float.valueOf(40))
                .yAxisMax(Float.valueOf(210))
                .legendEnabled(false)
                //x轴
                .xAxisTickInterval(tickInterval)
                //滚动
                .scrollablePlotArea(new AAScrollablePlotArea()
                        //最小宽度
                        .minWidth(minWidth)
                        .scrollPositionX(1.0f))
                .series(series)
                .aa_toAAOptions();
        // Two shaded bands behind the lines, spanning 60–90 and 90–140 on the y axis, each in a
        // different light tint.
        AAPlotBandsElement[] plotBands = {
                new AAPlotBandsElement()
                        .from(60.0f)
                        .to(90.0f)
                        .color(AAColor.rgbaColor(241, 255, 253, 1)),
                new AAPlotBandsElement()
                        .from(90.0f)
                        .to(140.0f)
                        .color(AAColor.rgbaColor(241, 244, 255, 1)),
        };
        // Applied to the converted options' y axis, so the bands appear on every chart this method
        // builds.
        options.yAxis.plotBands(plotBands);
        return options;
    }

    /**
     * Shows the latest readings, records the scale's reference time on first use, and redraws the
     * chart with diastolic values from lowVal and systolic values from highVal. The branch is
     * chosen by mPosition, not by anything in the reply.
     */
    @Override
    public void trendDataList(BloodLineBean resultBean) {
        if (resultBean != null) {

            // TextUtils.isEmpty is true for both null and empty, so a missing reading shows "0".
            if (!TextUtils.isEmpty(resultBean.getHighVal())) {
                tvSBP.setText(resultBean.getHighVal());
            } else {
                tvSBP.setText("0");
            }
            if (!TextUtils.isEmpty(resultBean.getLowVal())) {
                tvDBP.setText(resultBean.getLowVal());
            } else {
                tvDBP.setText("0");
            }
            if (mPosition == 0) {
                // Characters 11–12 of measuredTime are read as the hour. For example, an hour part
                // of "14" gives 14, and the axis then runs from 14:00 to 15:00. This runs on every
                // hour reply, unlike the mHourTime assignment below.
                mHour = Integer.parseInt(resultBean.getMeasuredTime().substring(11, 13));
                // Only the first reply sets the reference, so later hour taps keep requesting that
                // same hour window.
                if (mHourTime == 0) {
                    mHourTime = DataUtils.getStringToDateHourEnd(resultBean.getMeasuredTime());
                }
                // Series order and type codes match: type 0 reads lowVal for the diastolic line,
                // and type 1 reads highVal for the systolic line. getLineAllDatas is called once
                // per series and rebuilds the labels each time.
                AASeriesElement[] elements = {
                        new AASeriesElement()
                                .name("舒张压")
                                .color("#43B0DB")
                                .data(getLineAllDatas(0, resultBean.getTrendDataList())),
                        new AASeriesElement()
                                .name("收缩压")
                                .color("#EB5F5E")
                                .data(getLineAllDatas(1, resultBean.getTrendDataList())),
                };
                // The labels come from mHour, which was updated above, so the axis lines up with
                // the matched points.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getHourDatas(mHour), elements));

            } else if (mPosition == 1) {
                if (mDayTime == 0) {
                    mDayTime = DataUtils.getStringToDateDayEnd(resultBean.getMeasuredTime());
                }
                AASeriesElement[] elements = {
                        new AASeriesElement()
                                .name("舒张压")
                                .color("#43B0DB")
                                .data(getLineAllDatas(0, resultBean.getTrendDataList())),
                        new AASeriesElement()
                                .name("收缩压")
                                .color("#EB5F5E")
                                .data(getLineAllDatas(1, resultBean.getTrendDataList())),
                };
                lineChartView.aa_drawChartWithChartOptions(drawChart(getDayDatas(), elements));

            } else if (mPosition == 2) {
                if (mWeekTime == 0) {
                    // Only the first ten characters, the date part, are passed here. The day and
                    // month branches pass the whole string.
                    mWeekTime = DataUtils.getStringToDateDayEnd(resultBean.getMeasuredTime().substring(0, 10));
                }
                AASeriesElement[] elements = {
                        new AASeriesElement()
                                .name("舒张压")
                                .color("#43B0DB")
                                .data(getLineAllDatas(0, resultBean.getTrendDataList())),
                        new AASeriesElement()
                                .name("收缩压")
                                .color("#EB5F5E")
                                .data(getLineAllDatas(1, resultBean.getTrendDataList())),
                };
                // getWeekDatas reads mWeekTime, so that field has to be set above before the
                // labels are built.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getWeekDatas(), elements));

            } else if (mPosition == 3) {
                if (mMonthTime == 0) {
                    mMonthTime = DataUtils.getStringToDateMonthEnd(resultBean.getMeasuredTime());
                }
                AASeriesElement[] elements = {
                        new AASeriesElement()
                                .name("舒张压")
                                .color("#43B0DB")
                                .data(getLineAllDatas(0, resultBean.getTrendDataList())),
                        new AASeriesElement()
                                .name("收缩压")
                                .color("#EB5F5E")
                                .data(getLineAllDatas(1, resultBean.getTrendDataList())),
                };
                lineChartView.aa_drawChartWithChartOptions(drawChart(getMonthDatas(), elements));

            }
        } else {
            // A null reply resets both readings to "0" but leaves the last drawn chart in place.
            tvSBP.setText("0");
            tvDBP.setText("0");
        }
    }

    /**
     * Every error is shown as a toast. Code 100402 also finishes all activities, removes the
     * stored token and starts LoginActivity.
     */
    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    /**
     * Returns 61 labels: minutes 00–59 of the given hour as "HH:mm", plus the next full hour at
     * index 60. For hour 14 the result is "14:00" through "14:59", followed by "15:00".
     */
    private String[] getHourDatas(int hour) {
        String[] strings = new String[61];
        for (int i = 0; i < strings.length; i++) {
            // Index 60 closes the axis with the following hour at minute 00.
            if (i == 60) {
                if (hour < 10) {
                    strings[i] = "0" + (hour + 1) + ":" + "00";
                } else {
                    strings[i] = (hour + 1) + ":" + "00";
                }
            } else {
                String i1;
                // Minutes are zero-padded so the labels equal the two-digit minute cut from
                // measuredTime in getLineAllDatas.
                if (i < 10) {
                    i1 = "0" + i;
                } else {
                    i1 = i + "";
                }
                if (hour < 10) {
                    strings[i] = "0" + hour + ":" + i1;
                } else {
                    strings[i] = hour + ":" + i1;
                }
            }
        }
        return strings;
    }

    /**
     * Returns 24 labels from "00时" to "23时". They are zero-padded to match the hour taken from
     * measuredTime plus "时" in getLineAllDatas.
     */
    private String[] getDayDatas() {
        String[] strings = new String[24];
        for (int i = 0; i < strings.length; i++) {
            if (i < 10) {
                strings[i] = "0" + i + "时";
            } else {
                strings[i] = i + "时";
            }
        }
        return strings;
    }

    /**
     * Returns seven "MM-dd" labels for the seven days starting at mWeekTime. Each label is cut
     * from characters 5–6 and 8–9 of the date DataUtils formats.
     */
    private String[] getWeekDatas() {
        String[] strings = new String[7];
        for (int i = 0; i < strings.length; i++) {
            // i * 24 * 3600 * 1000L advances one day per step, in long arithmetic.
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(mWeekTime + i * 24 * 3600 * 1000L);
            strings[i] = dateToStringDayEnd.substring(5, 7) + "-" + dateToStringDayEnd.substring(8, 10);
        }
        return strings;
    }

    /**
     * Same as the week labels, but for 31 consecutive days from mMonthTime. A month shorter than
     * 31 days therefore also shows the first days of the next month.
     */
    private String[] getMonthDatas() {
        String[] strings = new String[31];
        for (int i = 0; i < strings.length; i++) {
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(mMonthTime + i * 24 * 3600 * 1000L);
            strings[i] = dateToStringDayEnd.substring(5, 7) + "-" + dateToStringDayEnd.substring(8, 10);
        }
        return strings;
    }

    /**
     * Maps the trend list onto the label slots of the current scale. Each reading's measuredTime
     * is cut to the same key as the labels: "HH:mm" for hour, hour digits plus "时" for day, and
     * "MM-dd" for week and month. The first reading whose key equals a label fills that slot. Type
     * 0 returns the lowVal array, type 1 returns the highVal array, and any other type returns
     * null.
     */
    private Object[] getLineAllDatas(int type, List<BloodLineBean.TrendDataListDTO> trendDataListDTOList) {
        // If mPosition is outside 0–3, both the labels and the result arrays stay empty.
        String[] chartData = new String[0];
        int x = 0;
        if (mPosition == 0) {
            x = 61;
            chartData = getHourDatas(mHour);
        } else if (mPosition == 1) {
            x = 24;
            chartData = getDayDatas();
        } else if (mPosition == 2) {
            chartData = getWeekDatas();
            x = 7;
        } else if (mPosition == 3) {
            x = 31;
            chartData = getMonthDatas();
        }
        // Java fills new object arrays with null, so labels with no reading stay null and the
        // chart bridges them.
        Object[] datas0 = new Object[x];
        Object[] datas1 = new Object[x];
        // An empty list returns arrays of x nulls, one per label.
        if (trendDataListDTOList.size() > 0) {
            if (mPosition == 0) {
                // The nested search costs labels × readings, for example 61 × n on the hour scale.
                for (int i = 0; i < chartData.length; i++) {
                    datas0[i] = null;
                    datas1[i] = null;
                    for (int j = 0; j < trendDataListDTOList.size(); j++) {
                        // Characters 11–12 and 14–15 of measuredTime give the hour and minute, in
                        // the same "HH:mm" shape as getHourDatas. A reading from another hour
                        // never matches.
                        String s1 = trendDataListDTOList.get(j).getMeasuredTime().substring(11, 13) + ":" + trendDataListDTOList.get(j).getMeasuredTime().substring(14, 16);
                        // The break below means only the first matching reading is used, and later
                        // readings with the same key are ignored.
                        if (s1.equals(chartData[i])) {
                            if (type == 0) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getLowVal())) {
                                    // A blank value leaves the slot null. A non-numeric value
                                    // makes Integer.parseInt throw NumberFormatException.
                                    datas0[i] = (Integer.parseInt(trendDataListDTOList.get(j).getLowVal()));
                                }
                            }
                            if (type == 1) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getHighVal())) {
                                    datas1[i] = (Integer.parseInt(trendDataListDTOList.get(j).getHighVal()));
                                }
                            }
                            break;
                        }
                    }
                }
            }
            if (mPosition == 1) {
                for (int i = 0; i < chartData.length; i++) {
                    datas0[i] = null;
                    datas1[i] = null;
                    for (int j = 0; j < trendDataListDTOList.size(); j++) {
                        // The day key is the hour digits plus "时", matching getDayDatas. Minutes
                        // are ignored, so the first reading in each hour wins.
                        String s1 = trendDataListDTOList.get(j).getMeasuredTime().substring(11, 13) + "时";
                        if (s1.equals(chartData[i])) {
                            if (type == 0) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getLowVal())) {
                                    datas0[i] = (Integer.parseInt(trendDataListDTOList.get(j).getLowVal()));
                                }
                            }
                            if (type == 1) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getHighVal())) {
                                    datas1[i] = (Integer.parseInt(trendDataListDTOList.get(j).getHighVal()));
                                }
                            }
                            break;
                        }
                    }
                }
            }
            if (mPosition == 2) {
                for (int i = 0; i < chartData.length; i++) {
                    datas0[i] = null;
                    datas1[i] = null;
                    for (int j = 0; j < trendDataListDTOList.size(); j++) {
                        // The week key is the month and day as "MM-dd", matching getWeekDatas.
                        String s1 = trendDataListDTOList.get(j).getMeasuredTime().substring(5, 7) + "-" + trendDataListDTOList.get(j).getMeasuredTime().substring(8, 10);
                        if (s1.equals(chartData[i])) {
                            if (type == 0) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getLowVal())) {
                                    datas0[i] = (Integer.parseInt(trendDataListDTOList.get(j).getLowVal()));
                                }
                            }
                            if (type == 1) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getHighVal())) {
                                    datas1[i] = (Integer.parseInt(trendDataListDTOList.get(j).getHighVal()));
                                }
                            }
                            break;
                        }
                    }
                }
            }
            if (mPosition == 3) {
                for (int i = 0; i < chartData.length; i++) {
                    datas0[i] = null;
                    datas1[i] = null;
                    for (int j = 0; j < trendDataListDTOList.size(); j++) {
                        // Uses the same "MM-dd" key as the week scale, so readings are matched by
                        // month and day only.
                        String s1 = trendDataListDTOList.get(j).getMeasuredTime().substring(5, 7) + "-" + trendDataListDTOList.get(j).getMeasuredTime().substring(8, 10);
                        if (s1.equals(chartData[i])) {
                            if (type == 0) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getLowVal())) {
                                    datas0[i] = (Integer.parseInt(trendDataListDTOList.get(j).getLowVal()));
                                }
                            }
                            if (type == 1) {
                                if (!TextUtils.isEmpty(trendDataListDTOList.get(j).getHighVal())) {
                                    datas1[i] = (Integer.parseInt(trendDataListDTOList.get(j).getHighVal()));
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Only the array for the requested type ever receives values, and the other one is
        // discarded.
        if (type == 0) {
            return datas0;
        } else if (type == 1) {
            return datas1;
        }
        return null;
    }
}
