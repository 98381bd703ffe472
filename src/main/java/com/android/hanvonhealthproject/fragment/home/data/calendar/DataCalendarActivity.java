/*
 * Lets the user pick a day, week or month and returns the choice to the caller through setResult
 * with code 2, a "time" string and the active mode in "position". initView reads the starting
 * dates from the launching intent. It then sets up a month calendar, a week calendar, a year/month
 * wheel picker and the month grid data, and sends a request for measurement dates. The presenter's
 * calendarData callback marks the returned dates on both calendars and builds the month grid.
 * mPosition holds the mode every handler reads (0 hour, 1 day, 2 week, 3 month), and tab clicks
 * only swap visibility and mPosition, so hidden views keep their own scroll state.
 */
package com.android.hanvonhealthproject.fragment.home.data.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.adapter.CalendarAdapter;
import com.android.hanvonhealthproject.bean.CalendarDataBean;
import com.android.hanvonhealthproject.bean.CalendarMonthBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.post.PostCalendarDataBean;
import com.android.hanvonhealthproject.utils.PagingScrollHelper;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers itself as the select, year and month listener of both calendar views, so each callback
 * must look at mPosition to decide which labels to update.
 */
public class DataCalendarActivity extends BaseActivity<DataCalendarPresenter, DataCalendarModel> implements DataCalendarContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.weekCalendarView)
    CalendarView weekCalendarView;
    @BindView(R.id.tv_day_year)
    TextView tvDayYear;
    @BindView(R.id.tv_day_month)
    TextView tvDayMonth;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_week_year)
    TextView tvWeekYear;
    @BindView(R.id.tv_week_month)
    TextView tvWeekMonth;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.tv_month_month)
    TextView tvMonthMonth;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    @BindView(R.id.tv_scroll_to_current)
    TextView tvScrollToCurrent;
    @BindView(R.id.iv_day)
    TextView ivDay;
    @BindView(R.id.iv_week)
    TextView ivWeek;
    @BindView(R.id.iv_month)
    TextView ivMonth;
    @BindView(R.id.iv_hour)
    TextView ivHour;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_change_month)
    TextView tvChangeMonth;
    @BindView(R.id.tv_change_year)
    TextView tvChangeYear;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_select_year)
    RelativeLayout rl_select_year;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Not bound by annotation: initView assigns it with findViewById after the data request is
     * sent, so it stays null if initView stops before that lookup.
     */
    LoopView wheel_view_one;
    @BindView(R.id.wheel_view_two)
    LoopView wheel_view_two;

    /**
     * oneList has one entry per year from 2000 through the current year, so an item index equals
     * year minus 2000; twoList holds months 1 to 12, so an index equals month minus 1.
     */
    List<String> oneList = new ArrayList<>();
    List<String> twoList = new ArrayList<>();

    private String mUserType = "";
    /**
     * Active mode, read from the "position" extra (default 1) and sent back in every result: 0
     * hour, 1 day, 2 week, 3 month tab.
     */
    private int mPosition = 1;
    /**
     * Twelve beans per year from 2000 through the current year, in year-then-month order, so month
     * m of year y sits at index (y - 2000) * 12 + m - 1; select marks the highlighted month and
     * scheme marks months that have data.
     */
    private List<CalendarMonthBean> mList = new ArrayList<>();
    /**
     * Starting selections from the intent; they are null when the extras are absent, and
     * TextUtils.isEmpty treats null like empty, so today is used instead.
     */
    private String mSelectDayTime = "";
    private String mSelectWeekTime = "";
    private String mSelectMonthTime = "";
    private boolean mIsCalendarSelect = false;

    /**
     * Parsed start positions: the month fields drive the month grid and its year label, the day
     * fields the month calendar, and the week fields the week calendar.
     */
    private int yearMonth;
    private int monthMonth;
    private int dayMonth;
    private int yearDay;
    private int monthDay;
    private int dayDay;
    private int yearWeek;
    private int monthWeek;
    private int dayWeek;
    private CalendarAdapter mAdapter;
    private PagingScrollHelper scrollHelper;
    /**
     * While mIsUpdateLayout is true, the next page change uses the reset label formula and runs
     * updateLayoutManger once. mIsUpdatePosition forces that page index to 1 after a return to the
     * current month.
     */
    private boolean mIsUpdateLayout = true;
    private boolean mIsUpdatePosition = false;
    /**
     * Set only by the return-to-current button and cleared by every tab switch; iv_return reports
     * today's date as the result only while it is set.
     */
    private boolean mIsReturnToday = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        mUserType = getIntent().getStringExtra("type");
        mSelectDayTime = getIntent().getStringExtra("selectDayTime");
        mSelectWeekTime = getIntent().getStringExtra("selectWeekTime");
        mSelectMonthTime = getIntent().getStringExtra("selectMonthTime");
        mPosition = getIntent().getIntExtra("position", 1);
        mIsCalendarSelect = getIntent().getBooleanExtra("isSelect", false);
        // When ll_time holds at least a full date, it overrides the three separate selection
        // extras; a seven-character "yyyy/MM" value is first padded with day 01 so all three can
        // be cut from it.
        llTimeStr = getIntent().getStringExtra("ll_time");
        if (llTimeStr.length() == 7) {
            llTimeStr = llTimeStr + "/01";
        }

        // Day and week take the "yyyy/MM/dd" prefix and month takes "yyyy/MM"; any characters past
        // position 10 are dropped, and values shorter than eight characters override nothing.
        if (llTimeStr.length() > 7) {
            mSelectDayTime = llTimeStr.substring(0, 10);
            mSelectWeekTime = llTimeStr.substring(0, 10);
            mSelectMonthTime = llTimeStr.substring(0, 7);

        }

        // Any exception below is only logged. Everything after the failing statement is skipped,
        // including the data request and the wheel setup.
        try {
            if (!TextUtils.isEmpty(mSelectDayTime)) {
                Log.i("mSelect", "mSelectDayTime=" + mSelectDayTime);
                // Fixed offsets assume "yyyy/MM/dd": characters 0-3 are the year, 5-6 the month
                // and 8-9 the day, and the separator characters are never checked.
                yearDay = Integer.parseInt(mSelectDayTime.substring(0, 4));
                monthDay = Integer.parseInt(mSelectDayTime.substring(5, 7));
                dayDay = Integer.parseInt(mSelectDayTime.substring(8, 10));
            } else {
                Log.i("mSelectM1", "monthDay=" + calendarView.getCurMonth());
                yearDay = calendarView.getCurYear();
                monthDay = calendarView.getCurMonth();
                dayDay = calendarView.getCurDay();
            }

            if (!TextUtils.isEmpty(mSelectWeekTime)) {
                Log.i("mSelect", "mSelectWeekTime=" + mSelectWeekTime);
                yearWeek = Integer.parseInt(mSelectWeekTime.substring(0, 4));
                monthWeek = Integer.parseInt(mSelectWeekTime.substring(5, 7));
                dayWeek = Integer.parseInt(mSelectWeekTime.substring(8, 10));
            } else {
                Log.i("mSelectM2", "monthDay=" + calendarView.getCurMonth());
                yearWeek = calendarView.getCurYear();
                monthWeek = calendarView.getCurMonth();
                dayWeek = calendarView.getCurDay();
            }

            if (!TextUtils.isEmpty(mSelectMonthTime)) {
                Log.i("mSelect", "mSelectMonthTime=" + mSelectMonthTime);
                yearMonth = Integer.parseInt(mSelectMonthTime.substring(0, 4));
                monthMonth = Integer.parseInt(mSelectMonthTime.substring(5, 7));
            } else {
                yearMonth = calendarView.getCurYear();
                monthMonth = calendarView.getCurMonth();
            }

            // Builds the month grid data before any reply arrives: the month named by
            // yearMonth/monthMonth starts selected, and no month has a scheme until calendarData
            // marks them.
            for (int i = 2000; i < calendarView.getCurYear() + 1; i++) {
                for (int j = 1; j <= 12; j++) {
                    CalendarMonthBean bean = new CalendarMonthBean();
                    bean.setYear(i);
                    bean.setMonth(j);
                    if (i == yearMonth && j == monthMonth) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                    bean.setScheme(false);
                    mList.add(bean);
                }
            }

            calendarView.getMonthViewPager().setOrientation(RecyclerView.VERTICAL);
            // Both calendars are limited from the first day of 2000 to today, matching the year
            // range of mList and of the year wheel.
            calendarView.setRange(2000, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
            calendarView.setOnCalendarSelectListener(this);
            calendarView.setOnYearChangeListener(this);
            calendarView.setOnMonthChangeListener(this);

            weekCalendarView.getMonthViewPager().setOrientation(RecyclerView.VERTICAL);
            weekCalendarView.setRange(2000, 1, 1, weekCalendarView.getCurYear(), weekCalendarView.getCurMonth(), weekCalendarView.getCurDay());
            weekCalendarView.setOnCalendarSelectListener(this);
            weekCalendarView.setOnYearChangeListener(this);
            weekCalendarView.setOnMonthChangeListener(this);

            // Shows the views for the starting mode; mode 3 hides both calendars and leaves the
            // grid's visibility to initAdapter, because the grid is built only after the reply. A
            // value outside 0 to 3 changes no visibility and highlights no tab.
            if (mPosition == 0) {
                tvScrollToCurrent.setText("回到今天");
                calendarView.setVisibility(View.VISIBLE);
                weekCalendarView.setVisibility(View.GONE);
                llDay.setVisibility(View.VISIBLE);
                llWeek.setVisibility(View.GONE);
                llMonth.setVisibility(View.GONE);

                setImageTop(0, 0, 0);
                mPosition = 0;
            } else if (mPosition == 1) {
                tvScrollToCurrent.setText("回到今天");
                calendarView.setVisibility(View.VISIBLE);
                weekCalendarView.setVisibility(View.GONE);
                llDay.setVisibility(View.VISIBLE);
                llWeek.setVisibility(View.GONE);
                llMonth.setVisibility(View.GONE);

                setImageTop(-10, 0, 0);
                mPosition = 1;
            } else if (mPosition == 2) {
                tvScrollToCurrent.setText("回到本周");
                calendarView.setVisibility(View.GONE);
                weekCalendarView.setVisibility(View.VISIBLE);
                llDay.setVisibility(View.GONE);
                llWeek.setVisibility(View.VISIBLE);
                llMonth.setVisibility(View.GONE);

                setImageTop(0, -10, 0);
                mPosition = 2;
            } else if (mPosition == 3) {
                tvScrollToCurrent.setText("回到本月");
                setImageTop(0, 0, -10);

                calendarView.setVisibility(View.GONE);
                weekCalendarView.setVisibility(View.GONE);
                llDay.setVisibility(View.GONE);
                llWeek.setVisibility(View.GONE);
                llMonth.setVisibility(View.VISIBLE);
                mPosition = 3;
            }

            // The labels are written directly after the scrolls, so they show the starting month
            // whether or not a month-change callback fires.
            calendarView.scrollToCalendar(yearDay, monthDay, dayDay);
            weekCalendarView.scrollToCalendar(yearWeek, monthWeek, dayWeek);

            tvDayMonth.setText(numToBigMonth(monthDay));
            tvDayYear.setText(yearDay + "年");
            tvWeekMonth.setText(numToBigMonth(monthWeek));
            tvWeekYear.setText(yearWeek + "年");

            // The request body is the JSON form of the device serial and the measurer type; the
            // answer comes back later through calendarData or getError.
            PostCalendarDataBean bean = new PostCalendarDataBean();
            bean.setDevSn(PrefsHelper.getDeviceSn());
            bean.setDevMeasurer(mUserType);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(bean));
            mPresenter.calendarData(body);


            wheel_view_one = findViewById(R.id.wheel_view_one);
            int curYear = calendarView.getCurYear();
            for (int i = 2000; i < curYear + 1; i++) {
                oneList.add(i + "年");
            }
            wheel_view_one.setItems(oneList);
            // Both wheels start on their last item, the current year and month 12; the label click
            // handlers move them to the shown month before the picker opens.
            wheel_view_one.setCurrentPosition(oneList.size() - 1);
            wheel_view_one.setCenterTextColor(Color.BLACK);
            wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

            for (int i = 1; i < 13; i++) {
                twoList.add(i + "月");
            }
            wheel_view_two.setItems(twoList);
            wheel_view_two.setCurrentPosition(twoList.size() - 1);
            wheel_view_two.setCenterTextColor(Color.BLACK);
            wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));
        }catch (Exception ex){
            Log.e("DataCalendarActivity","时间输入数据异常");
        }


    }

    /**
     * Appends the month suffix without zero padding, so 3 becomes "3" plus the suffix; the label
     * click handlers split on that suffix to read the number back.
     */
    private String numToBigMonth(int mMonth) {
        String month = "";
        month = mMonth + "月";
        return month;
    }

    // A non-zero argument highlights that tab; all zero highlights the hour tab
    private void setImageTop(int day, int week, int month) {
        if (day == 0) {
            ivDay.setBackgroundResource(R.drawable.bg_time_top_normal);
            ivDay.setTextColor(Color.parseColor("#AEAFB5"));
        } else {
            ivDay.setBackgroundResource(R.drawable.bg_time_top_select);
            ivDay.setTextColor(Color.WHITE);
        }
        if (week == 0) {
            ivWeek.setBackgroundResource(R.drawable.bg_time_top_normal);
            ivWeek.setTextColor(Color.parseColor("#AEAFB5"));
        } else {
            ivWeek.setBackgroundResource(R.drawable.bg_time_top_select);
            ivWeek.setTextColor(Color.WHITE);
        }
        if (month == 0) {
            ivMonth.setBackgroundResource(R.drawable.bg_time_top_normal);
            ivMonth.setTextColor(Color.parseColor("#AEAFB5"));
        } else {
            ivMonth.setBackgroundResource(R.drawable.bg_time_top_select);
            ivMonth.setTextColor(Color.WHITE);
        }

        if (day == 0 && week == 0 && month == 0) {
            ivHour.setBackgroundResource(R.drawable.bg_time_top_select);
            ivHour.setTextColor(Color.WHITE);
        } else {
            ivHour.setBackgroundResource(R.drawable.bg_time_top_normal);
            ivHour.setTextColor(Color.parseColor("#AEAFB5"));
        }
    }

    /**
     * Marks every month of mList that has at least one measurement, then builds the four-column
     * grid and its paging helper. Each record's measuredTime is parsed with the same fixed offsets
     * as in initView, once for every month in mList.
     */
    private void initAdapter(List<CalendarDataBean> dataBeansList) {
        for (int i = 0; i < mList.size(); i++) {
            int year = mList.get(i).getYear();
            int month = mList.get(i).getMonth();

            for (int j = 0; j < dataBeansList.size(); j++) {
                int dataYear = Integer.parseInt(dataBeansList.get(j).getMeasuredTime().substring(0, 4));
                int dataMonth = Integer.parseInt(dataBeansList.get(j).getMeasuredTime().substring(5, 7));

                if (year == dataYear && month == dataMonth) {
                    mList.get(i).setScheme(true);
                }
            }
        }
        // The adapter and paging helper are created only here, after the data reply, so both stay
        // null until then; the return-to-current handler checks each before use.
        mAdapter = new CalendarAdapter(this, mList);
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(recycle);
        recycle.setAdapter(mAdapter);

        Log.i("yearMonth", yearMonth + "");
        // Pages are numbered with 2000 as page 1 and each later year one higher, so the starting
        // page is the year of the selected month.
        scrollHelper.setPageNum(yearMonth - 2000 + 1);

        // The grid and the switch labels follow the mode in effect when the reply arrives, which
        // differs from the starting mode if a tab was clicked in the meantime.
        if (mPosition == 3) {
            tvChangeMonth.setVisibility(View.GONE);
            tvChangeYear.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.VISIBLE);
        } else {
            tvChangeMonth.setVisibility(View.VISIBLE);
            tvChangeYear.setVisibility(View.GONE);
            recycle.setVisibility(View.GONE);
        }

        // Derives the year label from yearMonth and the page index. Right after a reset, a
        // current-year yearMonth shows the current year directly; otherwise it shows yearMonth +
        // index - 1. Later changes show yearMonth + index, so with yearMonth 2010, index 1 during
        // a reset reads 2010, and a later index 3 reads 2013.
        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                if (mIsUpdatePosition) {
                    index = 0 + 1;
                    mIsUpdatePosition = false;
                }
                Log.i("scrollHelper", "index=====" + index);
                if (tvMonthMonth != null) {
                    if (mIsUpdateLayout) {
                        if (yearMonth == calendarView.getCurYear()) {
                            tvMonthMonth.setText(String.valueOf(calendarView.getCurYear()) + "年");
                        } else {
                            tvMonthMonth.setText(String.valueOf(yearMonth + index - 1) + "年");
                        }
                    } else {
                        tvMonthMonth.setText(String.valueOf(yearMonth + index) + "年");
                    }
                }

                // Only the first page change after a reset refreshes the layout manager and clears
                // the flag, so later changes use the plain yearMonth + index formula.
                if (mIsUpdateLayout) {
                    scrollHelper.updateLayoutManger();
                    mIsUpdateLayout = false;
                }
            }
        });

        // Taps on a month later than the current one do nothing. Any other tap returns "yyyy/MM"
        // with a zero-padded month and the current mode, then closes the screen.
        mAdapter.setOnClickListener(new CalendarAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                if (mList.get(position).getYear() > calendarView.getCurYear()) {
                    return;
                }
                if (mList.get(position).getYear() == calendarView.getCurYear() && mList.get(position).getMonth() > calendarView.getCurMonth()) {
                    return;
                }
                Intent intent = new Intent();
                String month = mList.get(position).getMonth() + "";
                if (month.length() < 2) {
                    month = "0" + month;
                }
                intent.putExtra("time", mList.get(position).getYear() + "/" + month);
                intent.putExtra("position", mPosition);
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * Collects one scheme calendar per measured day, keyed by the calendar's string form, so
     * records whose calendars give the same string share one entry; both calendars receive the
     * same map.
     */
    private void initData(List<CalendarDataBean> dataBeansList) {
        Map<String, Calendar> map = new HashMap<>();

        for (int i = 0; i < dataBeansList.size(); i++) {
            int year = Integer.parseInt(dataBeansList.get(i).getMeasuredTime().substring(0, 4));
            int month = Integer.parseInt(dataBeansList.get(i).getMeasuredTime().substring(5, 7));
            int day = Integer.parseInt(dataBeansList.get(i).getMeasuredTime().substring(8, 10));

            // getSchemeCalendar is called twice, so the key comes from one instance and the stored
            // value is a second instance with the same date.
            map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
        }

        calendarView.setSchemeDate(map);
        weekCalendarView.setSchemeDate(map);
    }


    /**
     * Builds a library calendar for the given date with one empty scheme attached, which the
     * calendar views use to mark that day as having data.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * Raw "ll_time" extra; it is used only in initView, to derive the three selection strings.
     */
    private String llTimeStr;

    @OnClick({2131362286, 2131363223, 2131362218, 2131362360, 2131362274, 2131362249, 2131363259, 2131363139,
            2131363048, 2131363049, 2131363336, 2131363338, 2131362738, 2131362198})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day_year:
            case R.id.tv_day_month: {
                // Opens the picker preset to the shown year and month. Each label is cut at its
                // suffix, so the year maps to wheel index year - 2000 and the month to month - 1.
                rl_select_year.setVisibility(View.VISIBLE);
                String year = tvDayYear.getText().toString();
                Log.i("setCurrentPosition", "" + (Integer.parseInt(year.split("年")[0]) - 2000));
                wheel_view_one.setCurrentPosition(Integer.parseInt(year.split("年")[0]) - 2000);

                String month1 = tvDayMonth.getText().toString();
                wheel_view_two.setCurrentPosition(Integer.parseInt(month1.split("月")[0]) - 1);
                break;
            }
            case R.id.tv_week_year:
            case R.id.tv_week_month: {
                rl_select_year.setVisibility(View.VISIBLE);
                String year = tvWeekYear.getText().toString();
                Log.i("setCurrentPosition", "" + (Integer.parseInt(year.split("年")[0]) - 2000));
                // Returns early if the year wheel was never looked up; the picker is already
                // visible at that point but is not preset.
                if (wheel_view_one == null) {
                    return;
                }
                wheel_view_one.setCurrentPosition(Integer.parseInt(year.split("年")[0]) - 2000);

                String month2 = tvWeekMonth.getText().toString();
                wheel_view_two.setCurrentPosition(Integer.parseInt(month2.split("月")[0]) - 1);
                break;
            }
            case R.id.tv_sure: {
                // Reads the choice back from the wheel indices; the first four characters of the
                // year item are its digits.
                String year = oneList.get(wheel_view_one.getSelectedItem()).substring(0, 4);
                String month2 = twoList.get(wheel_view_two.getSelectedItem()).split("月")[0];

                // A month after the current one in the current year is refused with a toast, and
                // the picker stays open; earlier years always pass because the wheel lists no
                // later year.
                if (Integer.parseInt(year) == (calendarView.getCurYear()) && Integer.parseInt(month2) > calendarView.getCurMonth()) {
                    Toast.makeText(this, "现在还没有到这个月", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i("setCurrentPositionsYear", year + ";" + month2);
                // Both calendars move to day 1 of the chosen month so the day and week views stay
                // in step; this only scrolls and does not finish the screen.
                calendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month2), 1);
                weekCalendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month2), 1);
                rl_select_year.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_close: {
                rl_select_year.setVisibility(View.GONE);
                break;
            }
            // Each tab switch clears mIsReturnToday, swaps which calendar, grid and label rows are
            // visible, and records the new mode; no data is reloaded.
            case R.id.iv_day:
                mIsReturnToday = false;
                tvScrollToCurrent.setText("回到今天");
                recycle.setVisibility(View.GONE);
                calendarView.setVisibility(View.VISIBLE);
                weekCalendarView.setVisibility(View.GONE);
                tvChangeYear.setVisibility(View.GONE);
                tvChangeMonth.setVisibility(View.VISIBLE);
                llDay.setVisibility(View.VISIBLE);
                llWeek.setVisibility(View.GONE);
                llMonth.setVisibility(View.GONE);

                setImageTop(-10, 0, 0);
                mPosition = 1;
                break;
            case R.id.iv_week:
                mIsReturnToday = false;
                tvScrollToCurrent.setText("回到本周");
                recycle.setVisibility(View.GONE);
                calendarView.setVisibility(View.GONE);
                weekCalendarView.setVisibility(View.VISIBLE);
                tvChangeYear.setVisibility(View.GONE);
                tvChangeMonth.setVisibility(View.VISIBLE);
                llDay.setVisibility(View.GONE);
                llWeek.setVisibility(View.VISIBLE);
                llMonth.setVisibility(View.GONE);

                setImageTop(0, -10, 0);
                mPosition = 2;
                break;
            case R.id.iv_month: {
                mIsReturnToday = false;
                tvScrollToCurrent.setText("回到本月");
                setImageTop(0, 0, -10);

                recycle.setVisibility(View.VISIBLE);
                tvChangeYear.setVisibility(View.VISIBLE);
                tvChangeMonth.setVisibility(View.GONE);
                calendarView.setVisibility(View.GONE);
                weekCalendarView.setVisibility(View.GONE);
                llDay.setVisibility(View.GONE);
                llWeek.setVisibility(View.GONE);
                llMonth.setVisibility(View.VISIBLE);
                mPosition = 3;
                break;
            }
            // The hour tab shows the same views as the day tab but records mode 0 and highlights
            // its own tab.
            case R.id.iv_hour: {
                mIsReturnToday = false;
                tvScrollToCurrent.setText("回到今天");
                recycle.setVisibility(View.GONE);
                calendarView.setVisibility(View.VISIBLE);
                weekCalendarView.setVisibility(View.GONE);
                tvChangeYear.setVisibility(View.GONE);
                tvChangeMonth.setVisibility(View.VISIBLE);
                llDay.setVisibility(View.VISIBLE);
                llWeek.setVisibility(View.GONE);
                llMonth.setVisibility(View.GONE);

                setImageTop(0, 0, 0);
                mPosition = 0;
                break;
            }
            // Scrolls the visible view back to the present and sets mIsReturnToday, so leaving
            // with iv_return reports today.
            case R.id.tv_scroll_to_current: {
                mIsReturnToday = true;
                if (mPosition == 1 || mPosition == 0) {
                    calendarView.scrollToCurrent();
                } else if (mPosition == 2) {
                    weekCalendarView.scrollToCurrent();
                } else if (mPosition == 3) {
                    // Month mode has no library scroll. The current month becomes the only
                    // selected bean, yearMonth moves to the current year, and the paging helper
                    // goes to that year's page. Both flags are set so the next page change uses
                    // index 1 and the reset label branch.
                    for (int i = 0; i < mList.size(); i++) {
                        int year = mList.get(i).getYear();
                        int month = mList.get(i).getMonth();

                        if (year == calendarView.getCurYear() && month == calendarView.getCurMonth()) {
                            mList.get(i).setSelect(true);
                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }
                    yearMonth = calendarView.getCurYear();
                    mIsUpdatePosition = true;
                    Log.i("calendarViewgetCurYear", calendarView.getCurYear() + "");
                    if (scrollHelper != null) {
                        scrollHelper.setPageNum(calendarView.getCurYear() - 2000 + 1);
                    }
                    mIsUpdateLayout = true;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                }
                break;
            }
            // Leaving sets no result unless the return-to-current button was used since the last
            // tab switch. In that case the result is today padded to "yyyy/MM/dd", or "yyyy/MM" in
            // month mode.
            case R.id.iv_return: {
                if (mIsReturnToday) {
                    String month = String.valueOf(calendarView.getCurMonth());
                    String day = String.valueOf(calendarView.getCurDay());
                    if (month.length() < 2) {
                        month = "0" + month;
                    }
                    if (day.length() < 2) {
                        day = "0" + day;
                    }

                    Intent intent = new Intent();
                    if (mPosition != 3) {
                        intent.putExtra("time", calendarView.getCurYear() + "/" + month + "/" + day);
                    } else {
                        intent.putExtra("time", calendarView.getCurYear() + "/" + month);
                    }
                    intent.putExtra("position", mPosition);
                    setResult(2, intent);
                }

                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Only user taps, reported with isClick true, close the screen. A tapped day returns
     * "yyyy/MM/dd" with zero-padded month and day plus the current mode, under the same result
     * code as the grid and return paths.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            String month = String.valueOf(calendar.getMonth());
            String day = String.valueOf(calendar.getDay());
            if (month.length() < 2) {
                month = "0" + month;
            }
            if (day.length() < 2) {
                day = "0" + day;
            }
            Intent intent = new Intent();
            intent.putExtra("time", calendar.getYear() + "/" + month + "/" + day);
            intent.putExtra("position", mPosition);
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void calendarData(List<CalendarDataBean> list) {
        initData(list);
        initAdapter(list);
    }

    @Override
    public void getReportText(ReportTextBean bean, int type) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Every error is shown as a toast. On code 100402, all activities are finished, the stored
     * token and login info are removed, and the one-click login screen is started.
     */
    @Override
    public void getError(String message, int code) {
        showToast(message);
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /**
     * Shared by both calendars: the label row to update is chosen by mPosition, not by the view
     * that fired, and month mode updates nothing.
     */
    @Override
    public void onYearChange(int year) {
        if (mPosition == 1 || mPosition == 0) {
            tvDayYear.setText(year + "年");
        } else if (mPosition == 2) {
            tvWeekYear.setText(year + "年");
        }
    }

    /**
     * Keeps the visible year and month labels in step with scrolling: modes 0 and 1 write the day
     * row, mode 2 writes the week row.
     */
    @Override
    public void onMonthChange(int year, int month) {
        Log.i("onMonthChange", "mPosition=" + mPosition + ";year=" + year + ";month=" + month);
        if (mPosition == 1 || mPosition == 0) {
            tvDayYear.setText(year + "年");
            tvDayMonth.setText(numToBigMonth(month));
        } else if (mPosition == 2) {
            tvWeekYear.setText(year + "年");
            tvWeekMonth.setText(numToBigMonth(month));
        }
    }
}
