/*
 * Shows a user's pulse readings as a line chart with four range tabs (hour, day, week, month),
 * plus the latest heart rate. initUI sends the first hour-range request to the presenter, and each
 * tab click sends a request for its own range. The presenter's result comes back through
 * trendDataList, which builds x-axis labels for the selected tab and aligns the returned readings
 * to them in getLineAllDatas. The helpers all read the shared position field, so it must be set
 * before a request goes out. The first response for each tab also fixes that tab's anchor time,
 * which later clicks reuse as an explicit date range.
 */
package com.android.hanvonhealthproject.fragment.home.data.pulse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
 * 脉搏
 */
public class PulseFragment extends BaseFragment<PulsePresenter, PulseModel> implements PulseContract.View {
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    /**
     * Read from the "type" argument in initUI and sent as devMeasurer in every request; it stays
     * empty if no arguments were set.
     */
    private String mUserType = "";
    /**
     * Selected tab index: 0 is hour, 1 is day, 2 is week and 3 is month. drawChart, trendDataList
     * and getLineAllDatas all branch on it, so onClick must change it before the matching response
     * arrives.
     */
    private int position = 0;
    /**
     * Hour of the latest hour-tab response, taken from characters 11–13 of its measured time, and
     * used to build the 61 minute labels.
     */
    private int mHour = 0;
    private long mCurrentTime;
    /**
     * Anchor times in milliseconds, one per tab. Zero means no response has arrived for that tab
     * yet, and the next request then asks for the default range instead of explicit dates.
     */
    private long mHourTime = 0;
    private long mDayTime = 0;
    private long mWeekTime = 0;
    private long mMonthTime = 0;

    /**
     * Stores the user type under "type" in the arguments so initUI can read it after the fragment
     * is created or recreated.
     */
    public static PulseFragment newInstance(String userType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", userType);
        PulseFragment homeFragment = new PulseFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pulse;
    }

    /**
     * Needs the bound views and mPresenter ready. The first request matches position's starting
     * value of 0 (hour), so the response is drawn on the hour tab.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mUserType = getArguments().getString("type");
        }
        ViewGroup.LayoutParams params = lineChartView.getLayoutParams();
        // LayoutParams height is in pixels, so the chart's size on screen changes with display
        // density.
        params.height = 800;
        lineChartView.setLayoutParams(params);
        PostBloodLineBean config = new PostBloodLineBean();
        config.setDevSn(PrefsHelper.getDeviceSn());
        config.setDevMeasurer(mUserType);
        // No begin or end date is sent here; isDefault "1" lets the server pick the range, because
        // mHourTime is not known yet.
        config.setDimension("hour");
        config.setDataFlag("1");
        config.setIsDefault("1");
        //创建 RequestBody ，用于封装构建RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(config));
        mPresenter.trendDataList(body);
    }

    /**
     * Builds the chart options from labels and series already made for the current tab. maxNum
     * equals the label count for that tab (61, 24, 7 or 31) and sets the scrollable minimum width.
     * plotScrollX becomes the x-axis tick interval; for example, on the hour tab 15 shows a label
     * about every 15 minutes.
     */
    private AAOptions drawChart(String[] categories, AASeriesElement[] series) {
        int maxNum = 0, plotScrollX = 0;
        // If position is outside 0–3, both values stay 0.
        if (position == 0) {
            maxNum = 61;
            plotScrollX = 15;
        } else if (position == 1) {
            maxNum = 24;
            plotScrollX = 4;
        } else if (position == 2) {
            maxNum = 7;
            plotScrollX = 0;
        } else if (position == 3) {
            maxNum = 31;
            plotScrollX = 10;
        }

        // connectNulls(true) draws the line across the null slots that getLineAllDatas leaves
        // where a label has no reading. The y axis is fixed at 40–210, whatever the data.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")
                .markerSymbol("circle")
                .categories(categories)
                .dataLabelsEnabled(false)
                .tooltipEnabled(true)
                .xAxisTickInterval(plotScrollX)
                .touchEventEnabled(true)
                .connectNulls(true)
                .markerRadius(5f)
                .yAxisGridLineWidth(1f)
                .yAxisLineWidth(1f)
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(maxNum)
                        .scrollPositionX(1f))
                .yAxisMin(40f)
                .yAxisMax(210f)
                .legendEnabled(false)
                .series(series);
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        // Two shaded horizontal bands, 60–90 and 90–140, are added on the options object because
        // the chart model has no setting for them.
        AAPlotBandsElement[] plotBands = new AAPlotBandsElement[]{
                new AAPlotBandsElement()
                        .from(60f)
                        .to(90f)
                        .color(AAColor.rgbaColor(241, 255, 253, 1f)),
                new AAPlotBandsElement()
                        .from(90f)
                        .to(140f)
                        .color(AAColor.rgbaColor(241, 244, 255, 1f))
        };
        aaOptions.yAxis.plotBands(plotBands);
        return aaOptions;
    }

    /**
     * Presenter callback. It shows the latest heart rate, or "0" if the bean is null or the rate
     * is empty, then redraws the chart for the current position. The chart is left unchanged when
     * bean is null.
     */
    @Override
    public void trendDataList(BloodLineBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getHeartRate())) {
                tvPulse.setText(bean.getHeartRate());
            } else {
                tvPulse.setText("0");
            }
            // Each branch assumes getMeasuredTime() has a "yyyy-MM-dd HH:mm"-style layout, because
            // it reads fixed character offsets.
            if (position == 0) {
                // mHour is recomputed on every hour response, unlike the anchors below, so the
                // minute labels follow the latest measured hour.
                mHour = Integer.parseInt(bean.getMeasuredTime().substring(11, 13));
                // The anchor is set only once, from the first response; later hour requests ask
                // for the range starting at this stored time.
                if (mHourTime == 0) {
                    mHourTime = DataUtils.getStringToDateHourEnd(bean.getMeasuredTime());
                }
                String[] categories = getHourDatas(mHour);
                AASeriesElement[] series = new AASeriesElement[]{
                        new AASeriesElement().name("脉搏").color("#43B0DB").data(getLineAllDatas(bean.getTrendDataList())),
                };
                AAOptions aaOptions = drawChart(categories, series);
                lineChartView.aa_drawChartWithChartOptions(aaOptions);
            } else if (position == 1) {
                if (mDayTime == 0) {
                    mDayTime = DataUtils.getStringToDateDayEnd(bean.getMeasuredTime());
                }
                String[] categories = getDayDatas();
                AASeriesElement[] series = new AASeriesElement[]{
                        new AASeriesElement().name("脉搏").color("#43B0DB").data(getLineAllDatas(bean.getTrendDataList())),
                };
                AAOptions aaOptions = drawChart(categories, series);
                lineChartView.aa_drawChartWithChartOptions(aaOptions);
            } else if (position == 2) {
                if (mWeekTime == 0) {
                    // Only the date part (first 10 characters) is passed, so the week anchor comes
                    // from the day alone, without the time of day.
                    mWeekTime = DataUtils.getStringToDateDayEnd(bean.getMeasuredTime().substring(0, 10));
                }
                String[] categories = getWeekDatas();
                AASeriesElement[] series = new AASeriesElement[]{
                        new AASeriesElement().name("脉搏").color("#43B0DB").data(getLineAllDatas(bean.getTrendDataList())),
                };
                AAOptions aaOptions = drawChart(categories, series);
                lineChartView.aa_drawChartWithChartOptions(aaOptions);
            } else if (position == 3) {
                if (mMonthTime == 0) {
                    mMonthTime = DataUtils.getStringToDateMonthEnd(bean.getMeasuredTime());
                }
                String[] categories = getMonthDatas();
                AASeriesElement[] series = new AASeriesElement[]{
                        new AASeriesElement().name("脉搏").color("#43B0DB").data(getLineAllDatas(bean.getTrendDataList())),
                };
                AAOptions aaOptions = drawChart(categories, series);
                lineChartView.aa_drawChartWithChartOptions(aaOptions);
            }
        } else {
            // A null response still clears the displayed value, but the chart keeps its previous
            // drawing.
            tvPulse.setText("0");
        }
    }

    /**
     * Shows every error as a toast. Code 100402 also closes all activities, removes the stored
     * token and opens LoginActivity.
     */
    @Override
    public void getError(String error, int code) {
        showToast(error);
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * All four tabs share this handler. Each case highlights its own tab, greys the other three,
     * sets position and then requests data for its range.
     */
    @OnClick({R.id.tv_hour, R.id.tv_day, R.id.tv_week, R.id.tv_month})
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
                // Set before the request so that trendDataList draws the response as hour data.
                position = 0;
                PostBloodLineBean config = new PostBloodLineBean();
                config.setDevSn(PrefsHelper.getDeviceSn());
                config.setDevMeasurer(mUserType);
                config.setDimension("hour");
                config.setDataFlag("1");
                // After the first hour response, the range runs from the anchor to one hour later
                // (3600000 ms), both formatted by the hour formatter.
                if (mHourTime == 0) {
                    config.setIsDefault("1");
                } else {
                    config.setIsDefault("0");
                    config.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime));
                    config.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime + 3600000));
                }
                //创建 RequestBody ，用于封装构建RequestBody
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(config));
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
                position = 1;
                PostBloodLineBean config2 = new PostBloodLineBean();
                config2.setDevSn(PrefsHelper.getDeviceSn());
                config2.setDevMeasurer(mUserType);
                config2.setDimension("day");
                config2.setDataFlag("1");
                if (mDayTime == 0) {
                    config2.setIsDefault("1");
                } else {
                    config2.setIsDefault("0");
                    config2.setBeginDate(DataUtils.getDateToStringDayEnd(mDayTime));
                    // Begin and end are the same day-formatted string, so the request covers the
                    // single anchored day.
                    config2.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                }
                //创建 RequestBody ，用于封装构建RequestBody
                RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(config2));
                mPresenter.trendDataList(body2);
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
                position = 2;
                PostBloodLineBean config3 = new PostBloodLineBean();
                config3.setDevSn(PrefsHelper.getDeviceSn());
                config3.setDevMeasurer(mUserType);
                config3.setDimension("week");
                config3.setDataFlag("1");
                if (mWeekTime == 0) {
                    config3.setIsDefault("1");
                } else {
                    config3.setIsDefault("0");
                    config3.setBeginDate(DataUtils.getDateToStringDayEnd(mWeekTime));
                    // Seven days from the anchor. 86400000 * 7 = 604800000 still fits in an int,
                    // so no long literal is needed here.
                    config3.setEndDate(DataUtils.getDateToStringDayEnd(mWeekTime + 86400000 * 7));
                }
                //创建 RequestBody ，用于封装构建RequestBody
                RequestBody body3 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(config3));
                mPresenter.trendDataList(body3);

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
                position = 3;
                PostBloodLineBean config4 = new PostBloodLineBean();
                config4.setDevSn(PrefsHelper.getDeviceSn());
                config4.setDevMeasurer(mUserType);
                config4.setDimension("month");
                config4.setDataFlag("1");
                if (mMonthTime == 0) {
                    config4.setIsDefault("1");
                } else {
                    config4.setBeginDate(DataUtils.getDateToStringMonthEnd(mMonthTime));
                    // The month range spans 31 days from the anchor, using a long literal
                    // (86400000L * 31 = 2678400000, which is larger than Integer.MAX_VALUE).
                    config4.setEndDate(DataUtils.getDateToStringMonthEnd(mMonthTime + 86400000L * 31));
                    config4.setIsDefault("0");
                }
                //创建 RequestBody ，用于封装构建RequestBody
                RequestBody body4 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(config4));
                mPresenter.trendDataList(body4);
                break;
        }
    }

    /**
     * Makes 61 labels: "HH:00" to "HH:59", then the next hour's ":00". For example, mHour = 9
     * gives "09:00" … "09:59", "10:00", so index i is minute i.
     */
    private String[] getHourDatas(int mHour) {
        String[] tempDatas = new String[61];
        for (int i = 0; i < 61; i++) {
            String min = "";
            // The extra 61st slot lets a reading taken exactly at the next full hour match a
            // label.
            if (i == 60) {
                if (mHour + 1 < 10) {
                    tempDatas[i] = "0" + (mHour + 1) + ":00";
                } else {
                    tempDatas[i] = (mHour + 1) + ":00";
                }
            } else {
                if (i < 10) {
                    min = "0" + i;
                } else {
                    min = i + "";
                }
                if (mHour < 10) {
                    tempDatas[i] = "0" + mHour + ":" + min;
                } else {
                    tempDatas[i] = mHour + ":" + min;
                }
            }
        }
        return tempDatas;
    }

    /**
     * Labels run "00时".."23时", one slot for each hour of the measured time matched in
     * getLineAllDatas.
     */
    private String[] getDayDatas() {
        String[] tempDatas = new String[24];
        for (int i = 0; i < 24; i++) {
            int time = i;
            if (time < 10) {
                tempDatas[i] = "0" + time + "时";
            } else {
                tempDatas[i] = time + "时";
            }
        }
        return tempDatas;
    }

    /**
     * Seven "MM-dd" labels starting at mWeekTime, one day apart, so mWeekTime must already be set,
     * as trendDataList does before calling this.
     */
    private String[] getWeekDatas() {
        String[] tempDatas = new String[7];
        for (int i = 0; i < 7; i++) {
            // The long literal keeps i * 86400000L from overflowing int; characters 5–7 and 8–10
            // of the formatted date give the month and day.
            String time = DataUtils.getDateToStringDayEnd(mWeekTime + i * 86400000L);
            tempDatas[i] = time.substring(5, 7) + "-" + time.substring(8, 10);
        }
        return tempDatas;
    }

    /**
     * Thirty-one consecutive "MM-dd" labels from mMonthTime, built the same way as the week
     * labels.
     */
    private String[] getMonthDatas() {
        String[] tempDatas = new String[31];
        for (int i = 0; i < 31; i++) {
            String time = DataUtils.getDateToStringDayEnd(mMonthTime + i * 86400000L);
            tempDatas[i] = time.substring(5, 7) + "-" + time.substring(8, 10);
        }
        return tempDatas;
    }

    /**
     * Returns one value per label for the current tab: the heart rate of the first list entry
     * whose formatted measured time equals that label, or null if there is none.
     */
    private Object[] getLineAllDatas(List<BloodLineBean.TrendDataListDTO> list) {
        String[] tempDatas = {};
        int maxNum = 0;
        if (position == 0) {
            maxNum = 61;
            tempDatas = getHourDatas(mHour);
        } else if (position == 1) {
            maxNum = 24;
            tempDatas = getDayDatas();
        } else if (position == 2) {
            tempDatas = getWeekDatas();
            maxNum = 7;
        } else if (position == 3) {
            maxNum = 31;
            tempDatas = getMonthDatas();
        }
        // Sized to the tab's slot count; unmatched slots stay null and are bridged by connectNulls
        // in drawChart.
        Object[] objects = new Object[maxNum];
        // With an empty list every slot stays null, so the chart shows labels with no line.
        if (list.size() > 0) {
            if (position == 0) {
                for (int j = 0; j < tempDatas.length; j++) {
                    objects[j] = null;
                    for (int k = 0; k < list.size(); k++) {
                        // Hour matching uses "HH:mm". For example, an entry with hour "09" and
                        // minute "05" matches label index 5 when mHour is 9.
                        if ((list.get(k).getMeasuredTime().substring(11, 13) + ":" + list.get(k).getMeasuredTime().substring(14, 16)).equals(tempDatas[j])) {
                            // An entry whose time matches but whose rate is empty still claims the
                            // slot and leaves it null, because the loop breaks right after.
                            if (!TextUtils.isEmpty(list.get(k).getHeartRate())) {
                                objects[j] = Integer.parseInt(list.get(k).getHeartRate());
                            }
                            // Only the first matching entry in list order is used for a slot;
                            // later duplicates with the same time are ignored.
                            break;
                        }
                    }
                }
            }
            if (position == 1) {
                for (int j = 0; j < tempDatas.length; j++) {
                    objects[j] = null;
                    for (int k = 0; k < list.size(); k++) {
                        // Day matching adds the hour-label suffix to the entry's hour, so all
                        // readings in one hour compete for one slot and the first one wins.
                        if ((list.get(k).getMeasuredTime().substring(11, 13) + "时").equals(tempDatas[j])) {
                            if (!TextUtils.isEmpty(list.get(k).getHeartRate())) {
                                objects[j] = Integer.parseInt(list.get(k).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            if (position == 2) {
                for (int j = 0; j < tempDatas.length; j++) {
                    objects[j] = null;
                    for (int k = 0; k < list.size(); k++) {
                        // Week matching compares "MM-dd" only, so a single reading fills each day
                        // slot.
                        if ((list.get(k).getMeasuredTime().substring(5, 7) + "-" + list.get(k).getMeasuredTime().substring(8, 10)).equals(tempDatas[j])) {
                            if (!TextUtils.isEmpty(list.get(k).getHeartRate())) {
                                objects[j] = Integer.parseInt(list.get(k).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            if (position == 3) {
                for (int j = 0; j < tempDatas.length; j++) {
                    objects[j] = null;
                    for (int k = 0; k < list.size(); k++) {
                        // Same "MM-dd" matching as the week tab, over 31 day slots.
                        if ((list.get(k).getMeasuredTime().substring(5, 7) + "-" + list.get(k).getMeasuredTime().substring(8, 10)).equals(tempDatas[j])) {
                            if (!TextUtils.isEmpty(list.get(k).getHeartRate())) {
                                objects[j] = Integer.parseInt(list.get(k).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        return objects;
    }

}
