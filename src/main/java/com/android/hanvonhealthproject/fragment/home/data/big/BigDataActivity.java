/*
 * Shows one measurer's blood-pressure trend in a large chart and reloads it whenever the tab or
 * the date changes. selectTab is the only place a load starts: it marks the tab, builds the
 * request for the shown period and sends it through the presenter. The answer arrives in
 * trendDataList or deviceHourTrendDatas. Both refill mPoints and call draw, which renders either
 * the pressure ranges or the pulse line from those same points, so switching between the two needs
 * no new request. The calendar screen's result sets mTime and calls selectTab again.
 */
package com.android.hanvonhealthproject.fragment.home.data.big;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.fragment.home.data.DataContract;
import com.android.hanvonhealthproject.fragment.home.data.DataModel;
import com.android.hanvonhealthproject.fragment.home.data.DataPresenter;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarActivity;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The trend chart of one measurer enlarged: the recent hours, day, week and month tabs, blood
 * pressure or pulse, another date from the calendar, and the records behind it.
 */
public class BigDataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View {

    /**
     * Server dimension names indexed by tab position 0 to 3, so the tab order used in selectTab
     * and onClick must match this order.
     */
    private static final String[] DIMENSIONS = {"hour", "day", "week", "month"};
    /**
     * Request code that ties the calendar screen's result back to onActivityResult.
     */
    private static final int REQUEST_CALENDAR = 1;

    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.tv_90)
    TextView tv90;
    @BindView(R.id.tv_all_data)
    TextView tvAllData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;

    /**
     * The measurer sent as devMeasurer in every request and passed on to the calendar and records
     * screens.
     */
    private String mUserType;
    /**
     * Index of the selected tab, 0 for hour up to 3 for month; kept so the records and calendar
     * screens open on the same dimension.
     */
    private int mPosition;
    /** The end of the shown period; 0 for the latest readings. */
    private long mTime;
    /**
     * Whether draw renders the pulse line instead of the pressure ranges; iv_change flips it.
     */
    private boolean mShowPulse;
    /** The shown points: time, low, high and pulse. */
    private final List<String[]> mPoints = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserType = getIntent().getStringExtra("type");
        tvReturn.setText(getIntent().getStringExtra("title"));
        String time = getIntent().getStringExtra("time");
        // A date is taken only when the extra has at least ten characters: the first ten, with '-'
        // replaced by '/', are parsed. A missing or shorter extra leaves mTime at 0.
        mTime = TextUtils.isEmpty(time) || time.length() < 10 ? 0 : DataUtils.getStringToDateDayEnd(time.substring(0, 10).replace("-", "/"));
        // Loads the first chart at once, on the caller's tab or on the hour tab by default.
        selectTab(getIntent().getIntExtra("position", 0));
    }

    private void selectTab(int position) {
        // Stored before the request goes out, so the records and calendar links use the new tab
        // even while the answer is pending.
        mPosition = position;
        TextView[] tabs = {tvHour, tvDay, tvWeek, tvMonth};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i == position ? R.drawable.bg_oval_white : 0);
            tabs[i].setTextColor(Color.parseColor(i == position ? "#0EB0C9" : "#999999"));
        }
        // With no chosen date the period ends now; otherwise it ends one day less one millisecond
        // after mTime.
        long end = mTime == 0 ? System.currentTimeMillis() : mTime + 24 * 3600 * 1000L - 1;
        if (position == 0) {
            PostHourBloodLineBean bean = new PostHourBloodLineBean();
            bean.setDevSn(PrefsHelper.getDeviceSn());
            bean.setDevMeasurer(mUserType);
            // The hour tab always asks for the three days before end: 3 * 24 * 3600 * 1000 =
            // 259,200,000 ms are subtracted.
            bean.setBeginDate(DataUtils.getDateToStringHourEnd(end - 3 * 24 * 3600 * 1000L));
            bean.setEndDate(DataUtils.getDateToStringHourEnd(end));
            mPresenter.deviceHourTrendDatas(json(bean));
        } else {
            PostBloodLineBean bean = new PostBloodLineBean();
            bean.setDevSn(PrefsHelper.getDeviceSn());
            bean.setDevMeasurer(mUserType);
            bean.setDimension(DIMENSIONS[position]);
            // Without a chosen date, isDefault "1" is sent and no begin or end date is set.
            if (mTime == 0) {
                bean.setIsDefault("1");
            } else {
                // Days to look back from mTime, one entry per tab; index 0 is never read because
                // the hour tab takes the other branch. On the week tab, for example, the begin
                // date is mTime minus 139 * 86,400,000 ms.
                long[] days = {0, 30, 139, 300};
                bean.setIsDefault("0");
                bean.setBeginDate(DataUtils.getDateToStringDayEnd(mTime - days[position] * 24 * 3600 * 1000L));
                bean.setEndDate(DataUtils.getDateToStringDayEnd(mTime));
            }
            // The position goes along as the tag, though trendDataList does not read it.
            mPresenter.trendDataList(json(bean), position);
        }
        // The calendar screen receives this label text when it is opened.
        tvTime.setText(mTime == 0 ? "最近" : DataUtils.getDateToStringDayEnd(mTime));
    }

    /**
     * Turns any request bean into a JSON body with Gson, using the UTF-8 JSON media type; each
     * call makes a new Gson.
     */
    private static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    /**
     * Builds the chart from mPoints alone, so it can run again after a toggle without new data.
     */
    private void draw() {
        String[] categories = new String[mPoints.size()];
        Object[] pressure = new Object[mPoints.size()];
        Object[] pulse = new Object[mPoints.size()];
        for (int i = 0; i < mPoints.size(); i++) {
            String[] point = mPoints.get(i);
            categories[i] = point[0];
            // Low and high must be integer strings; anything else makes parseInt throw and the
            // chart is not drawn.
            pressure[i] = new Object[]{Integer.parseInt(point[1]), Integer.parseInt(point[2])};
            // A missing pulse becomes a null entry instead of a parse failure, which keeps pulse
            // aligned with categories.
            pulse[i] = TextUtils.isEmpty(point[3]) ? null : Integer.parseInt(point[3]);
        }
        // Only one series is drawn at a time, and the model's chart type is set to match it.
        AASeriesElement series = mShowPulse
                ? new AASeriesElement().name("脉搏").color("#37D259").type("line").data(pulse)
                : new AASeriesElement().name("血压").color("#0EB0C9").type("columnrange").borderRadius(5f).data(pressure);
        lineChartView.aa_drawChartWithChartOptions(new AAChartModel()
                .chartType(mShowPulse ? "line" : "columnrange")
                .categories(categories)
                .series(new AASeriesElement[]{series})
                .legendEnabled(false)
                .aa_toAAOptions());
    }

    /**
     * Each tab click reloads through selectTab; the other views finish, toggle or open another
     * screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_hour:
                selectTab(0);
                break;
            case R.id.tv_day:
                selectTab(1);
                break;
            case R.id.tv_week:
                selectTab(2);
                break;
            case R.id.tv_month:
                selectTab(3);
                break;
            case R.id.iv_change:
                // Redraws from the points already held; no request is sent.
                mShowPulse = !mShowPulse;
                draw();
                break;
            case R.id.tv_all_data:
                Intent all = new Intent(this, BloodMoreActivity.class);
                all.putExtra("type", mUserType);
                // The records screen opens on the dimension of the selected tab.
                all.putExtra("dimension", DIMENSIONS[mPosition]);
                all.putExtra("title", tvReturn.getText().toString());
                startActivity(all);
                break;
            case R.id.ll_time:
                Intent calendar = new Intent(this, DataCalendarActivity.class);
                calendar.putExtra("type", mUserType);
                calendar.putExtra("position", mPosition);
                // The shown date text is passed so the calendar can start from it.
                calendar.putExtra("ll_time", tvTime.getText().toString());
                startActivityForResult(calendar, REQUEST_CALENDAR);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 2 with data, answering the calendar request, changes the date;
        // otherwise the chart stays as it was.
        if (requestCode == REQUEST_CALENDAR && resultCode == 2 && data != null) {
            // The first ten characters of the returned time become the new mTime, and the tab
            // falls back to the current one if no position is returned.
            mTime = DataUtils.getStringToDateDayEnd(data.getStringExtra("time").substring(0, 10));
            selectTab(data.getIntExtra("position", mPosition));
        }
    }

    @Override
    public void trendDataList(List<BloodLineBean> list, int tag) {
        // Old points are dropped first, so a null or empty answer leaves an empty chart.
        mPoints.clear();
        if (list != null) {
            for (BloodLineBean line : list) {
                // Groups without a point list are skipped; the points of all other groups are
                // flattened in order.
                if (line.getTrendDataList() == null) {
                    continue;
                }
                for (BloodLineBean.TrendDataListDTO point : line.getTrendDataList()) {
                    mPoints.add(new String[]{point.getMeasuredTime(), point.getLowVal(), point.getHighVal(), point.getHeartRate()});
                }
            }
        }
        draw();
    }

    @Override
    public void deviceHourTrendDatas(List<HourBloodLineBean> list) {
        mPoints.clear();
        if (list != null) {
            for (HourBloodLineBean point : list) {
                // Each point is put at the front, so the chart shows the list reversed, with its
                // last item leftmost.
                mPoints.add(0, new String[]{point.getMeasuredTime(), point.getLowVal(), point.getHighVal(), point.getHeartRate()});
            }
        }
        draw();
    }

    @Override
    public void getError(String error, int type) {
        // An error only shows a toast; the earlier points and chart stay.
        showToast(error);
    }

    /**
     * The remaining DataContract.View callbacks do nothing on this screen.
     */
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
    public void levelDataTime(List<LevelDataBean> list) {
    }

    @Override
    public void levelDataWeek(List<LevelDataBean> list) {
    }

    @Override
    public void levelData(List<LevelDataBean> list) {
    }

    @Override
    public void reportDistribute(List<LevelDataBean> list) {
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
    public void getReportText(ReportTextBean bean, int tag) {
    }

    @Override
    public void getReportTextMonth(ReportTextBean bean, int tag) {
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> list) {
    }

    @Override
    public void measurerInfo(MeasureUserInfoBean bean) {
    }
}
