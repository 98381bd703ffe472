/*
 * Builds one measurer's report screen for a week or a month. initView works out the begin and end
 * dates from the intent, shows the profile passed in, and sends separate requests for the summary
 * texts, the level distribution, the trend and a fresh profile. Each answer fills only its own
 * views, so the answers may arrive in any order. mBeginDate and mEndDate are set once and are
 * shared by the header and every request body. The device serial comes from the saved preference
 * rather than the intent.
 */
package com.android.hanvonhealthproject.fragment.home.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.OverviewDataBean;
import com.android.hanvonhealthproject.bean.PageWithEventBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostMeasureUserInfoBean;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The weekly report ("time" is a day of the week) or, with "position" 1, the monthly report
 * ("time" is "yyyy/MM") of a measurer: the profile, the summary texts, the trend chart, how the
 * readings spread over the levels, and the TTR goal.
 */
public class DataReportNewActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View {

    /**
     * A long constant, so day offsets such as 30 * DAY stay in long and do not overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /** The level codes in the order the distribution chart shows them, and their names. */
    private static final int[] LEVELS = {9, 10, 11, 1, 2, 3};
    /**
     * Paired with LEVELS by index: code 9 is the first column and code 1 the fourth.
     */
    private static final String[] LEVEL_NAMES = {"偏低", "正常", "正常高值", "一级", "二级", "三级"};

    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.tv_90)
    TextView tv90;
    @BindView(R.id.tv_60)
    TextView tv60;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.tv_report1)
    TextView tv_report1;
    @BindView(R.id.tv_report2)
    TextView tv_report2;
    @BindView(R.id.tv_report3)
    TextView tv_report3;
    @BindView(R.id.tv_report4)
    TextView tv_report4;
    @BindView(R.id.tv_report5)
    TextView tv_report5;
    @BindView(R.id.tv_report6)
    TextView tv_report6;
    @BindView(R.id.tv_blood_level_time)
    TextView tv_blood_level_time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_table1)
    TextView tv_table1;
    @BindView(R.id.tv_table2)
    TextView tv_table2;
    @BindView(R.id.tv_table3)
    TextView tv_table3;
    @BindView(R.id.tv_table4)
    TextView tv_table4;
    @BindView(R.id.tv_table5)
    TextView tv_table5;
    @BindView(R.id.tv_red_report1)
    TextView tv_red_report1;
    @BindView(R.id.tv_red_report2)
    TextView tv_red_report2;
    @BindView(R.id.ll_red)
    ViewGroup ll_red;
    @BindView(R.id.ll_pdf)
    ViewGroup ll_pdf;
    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.rl)
    ViewGroup rl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_pdf1)
    LinearLayout ll_pdf1;
    @BindView(R.id.ll_pdf2)
    ViewGroup ll_pdf2;
    @BindView(R.id.ll_level)
    ViewGroup ll_level;
    @BindView(R.id.rl_top1)
    ViewGroup rl_top1;
    @BindView(R.id.ll_pdf3)
    ViewGroup ll_pdf3;
    @BindView(R.id.ll_pdf31)
    ViewGroup ll_pdf31;
    @BindView(R.id.ll_pdf32)
    ViewGroup ll_pdf32;
    @BindView(R.id.ll_pdf4)
    ViewGroup ll_pdf4;
    @BindView(R.id.ll_pdf5)
    ViewGroup ll_pdf5;
    @BindView(R.id.tv_ttr_goal)
    TextView tv_ttr_goal;
    @BindView(R.id.tv_goal1)
    TextView tv_goal1;
    @BindView(R.id.tv_goal2)
    TextView tv_goal2;
    @BindView(R.id.tv_goal3)
    TextView tv_goal3;
    @BindView(R.id.iv_share)
    View iv_share;
    @BindView(R.id.iv_return)
    View iv_return;
    @BindView(R.id.view_top1)
    View view_top1;
    @BindView(R.id.text1)
    View text1;
    @BindView(R.id.tv_loading)
    View tv_loading;

    /**
     * The measurer number from the "type" extra, sent as devMeasurer in every request.
     */
    private String mUserType;
    private boolean mIsMonth;
    /**
     * The profile from the intent, possibly null; measurerInfo replaces it with the server's copy.
     */
    private MeasureUserInfoBean mBean;
    /**
     * Both dates use DataUtils.getDateToStringDayEnd formatting and are fixed after initView.
     */
    private String mBeginDate;
    private String mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_report_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserType = getIntent().getStringExtra("type");
        mBean = (MeasureUserInfoBean) getIntent().getSerializableExtra("bean");
        mIsMonth = getIntent().getIntExtra("position", 0) == 1;
        String time = getIntent().getStringExtra("time");
        if (mIsMonth) {
            // Month: time must be laid out as yyyy/MM, since the year is read from characters 0 to
            // 3 and the month from 5 to 6. The end is the first day plus days-in-month minus one,
            // e.g. a 30-day month ends at first + 29 * DAY.
            long first = DataUtils.getStringToDateMonthEnd(time);
            int year = Integer.parseInt(time.substring(0, 4));
            int month = Integer.parseInt(time.substring(5, 7));
            mBeginDate = DataUtils.getDateToStringDayEnd(first);
            mEndDate = DataUtils.getDateToStringDayEnd(first + (DataUtils.getMonthOfDay(year, month) - 1) * DAY);
        } else {
            // Week: the day comes from the first ten characters, then is stepped back
            // (getDayofWeek + 5) % 7 days; 1 gives 6, 2 gives 0 and 7 gives 5, so every day lands
            // on its Monday, and the end is six days later.
            long day = DataUtils.getStringToDateDayEnd(time.substring(0, 10));
            // Monday to Sunday of the day's week (getDayofWeek: 1 is Sunday).
            long monday = day - ((DataUtils.getDayofWeek(time) + 5) % 7) * DAY;
            mBeginDate = DataUtils.getDateToStringDayEnd(monday);
            mEndDate = DataUtils.getDateToStringDayEnd(monday + 6 * DAY);
        }
        iv_return.setOnClickListener(v -> finish());
        tv_blood_level_time.setText(mBeginDate + "-" + mEndDate);
        // The intent's profile shows at once; measurerInfo overwrites it when the server answers.
        showProfile();

        // Summary and distribution share one body: the saved device serial, the measurer and the
        // date range.
        PostBloodLineBean period = new PostBloodLineBean();
        period.setDevSn(PrefsHelper.getDeviceSn());
        period.setDevMeasurer(mUserType);
        period.setBeginDate(mBeginDate);
        period.setEndDate(mEndDate);
        // Month and week use separate endpoints and tags 1 and 0, but both answers end in
        // showText.
        if (mIsMonth) {
            mPresenter.getReportTextMonth(json(period), 1);
            mPresenter.reportDistributeMonth(json(period));
        } else {
            mPresenter.getReportText(json(period), 0);
            mPresenter.reportDistribute(json(period));
        }
        // The trend body adds the dimension matching the range and isDefault "0"; its answer uses
        // tag 0.
        PostBloodLineBean trend = new PostBloodLineBean();
        trend.setDevSn(PrefsHelper.getDeviceSn());
        trend.setDevMeasurer(mUserType);
        trend.setDimension(mIsMonth ? "month" : "week");
        trend.setIsDefault("0");
        trend.setBeginDate(mBeginDate);
        trend.setEndDate(mEndDate);
        mPresenter.trendDataList(json(trend), 0);
        // The fresh profile needs the measurer id, so it is requested only when a bean came with
        // the intent.
        if (mBean != null) {
            PostMeasureUserInfoBean info = new PostMeasureUserInfoBean();
            info.setMeasurerId(mBean.getId());
            mPresenter.measurerInfo(json(info));
        }
    }

    private static RequestBody json(Object bean) {
        // Unlike the home screen's helper, this one has no null branch; every caller passes a bean
        // it has just built.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    private void showProfile() {
        if (mBean == null) {
            return;
        }
        tv_name.setText(mBean.getNickname());
        // Sex "1" and "2" get the two fixed labels; any other value leaves the field empty.
        tv_sex.setText("1".equals(mBean.getSex()) ? "男" : "2".equals(mBean.getSex()) ? "女" : "");
        // Units are appended only to non-empty values, so a missing value shows nothing rather
        // than a lone unit.
        tv_age.setText(TextUtils.isEmpty(mBean.getAge()) ? "" : mBean.getAge() + "岁");
        tv_height.setText(TextUtils.isEmpty(mBean.getHeight()) ? "" : mBean.getHeight() + "cm");
        tv_weight.setText(TextUtils.isEmpty(mBean.getWeight()) ? "" : mBean.getWeight() + "kg");
        // The same high and low goal values also label tv140 and tv90.
        tv_ttr_goal.setText(mBean.getTtrHigh() + "/" + mBean.getTtrLow() + "mmHg");
        tv140.setText(mBean.getTtrHigh());
        tv90.setText(mBean.getTtrLow());
    }

    private void showText(ReportTextBean bean) {
        // A null answer keeps the texts already shown.
        if (bean == null) {
            return;
        }
        tv_report1.setText(bean.getFirstOverview());
        tv_report2.setText(bean.getSecondOverview());
        tv_report3.setText(bean.getThirdOverview());
        tv_report4.setText(bean.getBpvDesc());
        tv_report5.setText(bean.getTtrDesc());
        tv_report6.setText(bean.getReferDesc());
        tv_table1.setText(bean.getBpAvgVal());
        tv_table2.setText(bean.getMaxHighBpVal());
        tv_table3.setText(bean.getMaxLowBpVal());
        tv_table4.setText(bean.getHighVaria());
        tv_table5.setText(bean.getTargetVal());
        tv_red_report1.setText(bean.getHighVariaDesc());
        tv_red_report2.setText(bean.getTargetValDesc());
        // The target value, its description and the TTR text repeat in the goal section below the
        // table.
        tv_goal1.setText(bean.getTargetVal());
        tv_goal2.setText(bean.getTargetValDesc());
        tv_goal3.setText(bean.getTtrDesc());
    }

    @Override
    public void getReportText(ReportTextBean bean, int tag) {
        showText(bean);
    }

    @Override
    public void getReportTextMonth(ReportTextBean bean, int tag) {
        showText(bean);
    }

    @Override
    public void reportDistribute(List<LevelDataBean> list) {
        // Every column starts at 0, so levels missing from the answer show empty. Example: {status
        // 10, count 4} and {status 1, count 2} give [0, 4, 0, 2, 0, 0]. With duplicate codes the
        // last one wins, and a null status never matches.
        Object[] counts = new Object[LEVELS.length];
        for (int i = 0; i < LEVELS.length; i++) {
            counts[i] = 0;
            if (list != null) {
                for (LevelDataBean level : list) {
                    if (level.getStatus() != null && level.getStatus() == LEVELS[i]) {
                        counts[i] = level.getLevelCount();
                    }
                }
            }
        }
        // A single series, so the legend is turned off.
        lineBloodLevelChartView.aa_drawChartWithChartOptions(new AAChartModel()
                .chartType("column")
                .categories(LEVEL_NAMES)
                .series(new AASeriesElement[]{new AASeriesElement().name("次数").color("#0EB0C9").data(counts)})
                .legendEnabled(false)
                .aa_toAAOptions());
    }

    @Override
    public void levelDataWeek(List<LevelDataBean> list) {
        // The weekly level answer draws into the same distribution chart.
        reportDistribute(list);
    }

    @Override
    public void trendDataList(List<BloodLineBean> list, int tag) {
        // One category per point in answer order, flattened across all lines; lines without points
        // are skipped.
        List<String> categories = new ArrayList<>();
        List<Object> pressure = new ArrayList<>();
        if (list != null) {
            for (BloodLineBean line : list) {
                if (line.getTrendDataList() == null) {
                    continue;
                }
                for (BloodLineBean.TrendDataListDTO point : line.getTrendDataList()) {
                    categories.add(point.getMeasuredTime());
                    // Each point is a [low, high] pair for the column-range chart, e.g. low "80",
                    // high "125" draws a bar from 80 to 125 at that time.
                    pressure.add(new Object[]{Integer.parseInt(point.getLowVal()), Integer.parseInt(point.getHighVal())});
                }
            }
        }
        lineChartView.aa_drawChartWithChartOptions(new AAChartModel()
                .chartType("columnrange")
                .categories(categories.toArray(new String[0]))
                .series(new AASeriesElement[]{new AASeriesElement().name("血压").color("#0EB0C9").type("columnrange").data(pressure.toArray())})
                .legendEnabled(false)
                .aa_toAAOptions());
    }

    @Override
    public void measurerInfo(MeasureUserInfoBean bean) {
        // A null answer keeps the profile from the intent.
        if (bean != null) {
            mBean = bean;
            showProfile();
        }
    }

    @Override
    public void getError(String error, int type) {
        // Any failed request only shows a toast; the sections already drawn stay as they are.
        showToast(error);
    }

    @Override
    public void overviewData(OverviewDataBean overviewDataBean) {
    }

    @Override
    public void bluetoothUploadDatas(String s) {
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> list) {
    }

    @Override
    public void deviceHourTrendDatas(List<HourBloodLineBean> list) {
    }

    @Override
    public void levelDataTime(List<LevelDataBean> list) {
    }

    @Override
    public void levelData(List<LevelDataBean> list) {
    }

    @Override
    public void trendDataStatus(TrendDataStatusBean bean) {
    }

    @Override
    public void timePeriodData(TimePeriodDataBean bean) {
    }

    @Override
    public void page(PageWithEventBean bean) {
    }

    @Override
    public void knowHtmlUrl(String url) {
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> list) {
    }
}
