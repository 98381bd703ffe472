/*
 * Shows a user's measurement history as a day calendar and as a paged grid of months, and opens
 * the report screen for a chosen week or month. initView sets up both views and posts a request
 * built from the stored device serial and the intent's "type". The presenter answers through
 * calendarData, which marks measured days on the calendar and measured months in the grid. A day
 * click computes its Monday-to-Sunday week and asks for report text. getReportText opens the
 * report only if that week has measurements, while a marked month cell opens its report directly.
 */
package com.android.hanvonhealthproject.fragment.home.data.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.android.hanvonhealthproject.adapter.CalendarReportAdapter;
import com.android.hanvonhealthproject.bean.CalendarDataBean;
import com.android.hanvonhealthproject.bean.CalendarMonthBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostCalendarDataBean;
import com.android.hanvonhealthproject.fragment.home.data.DataReportNewActivity;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PagingScrollHelper;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves as the view for DataCalendarPresenter and listens to the calendar widget for day
 * selection and for year and month paging. The header labels tvDayYear and tvDayMonth are
 * rewritten by those listeners and are later parsed back by the year/month picker.
 */
public class DataCalendarReport2Activity extends BaseActivity<DataCalendarPresenter, DataCalendarModel> implements DataCalendarContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener{

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_day)
    TextView ivDay;
    @BindView(R.id.iv_month)
    TextView ivMonth;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    @BindView(R.id.tv_change_year)
    TextView tvChangeYear;
    @BindView(R.id.tv_change_month)
    TextView tvChangeMonth;
    @BindView(R.id.view_week)
    View view_day;
    @BindView(R.id.view_month)
    View view_month;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_day_month)
    TextView tvDayMonth;
    @BindView(R.id.tv_day_year)
    TextView tvDayYear;

    @BindView(R.id.tv_month_month)
    TextView tvMonthMonth;
    @BindView(R.id.rl_select_year)
    RelativeLayout rl_select_year;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_scroll_to_current)
    TextView tvScrollToCurrent;

    /**
     * Unlike the bound views around it, this wheel is looked up by findViewById in initView, so it
     * stays null until then.
     */
    LoopView wheel_view_one;
    @BindView(R.id.wheel_view_two)
    LoopView wheel_view_two;
    /**
     * Item index maps to value: oneList holds "2000年" up to the current year, so index = year -
     * 2000, and twoList holds "1月" to "12月", so index = month - 1.
     */
    List<String> oneList=new ArrayList<>();
    List<String> twoList=new ArrayList<>();

    /**
     * Taken from the "type" intent extra, sent as devMeasurer in every request, and forwarded to
     * the report screen.
     */
    private String mUserType="";//用户类型
    /**
     * Set to 1 by the day tab and 3 by the month tab; initAdapter reads it to decide which header
     * controls and which view to show.
     */
    private int mPosition = 1;//选中的哪个日历1日 2周 3月
    //月列表
    private List<CalendarMonthBean> mList = new ArrayList<>();
    private String mSelectDayTime = "";//当前选择的日期

    private String mSelectWeekTime = "";//当前选择的日期
    private String mSelectMonthTime = "";//当前选择的日期
    private boolean mIsCalendarSelect = false;
    private int yearDay = 0;
    private int monthDay = 0;
    private int dayDay = 0;
    private int yearWeek = 0;
    private int monthWeek = 0;
    private int dayWeek = 0;
    private int yearMonth = 0;
    private int monthMonth = 0;
    private int dayMonth = 0;
    /**
     * True until the first page change has shown its year label; after that the label is computed
     * as yearMonth + index.
     */
    private boolean mIsUpdateLayout = true;//是否跟新layout
    private boolean mIsUpdatePosition = false;//是否跳到第一个位置
    private boolean mIsReturnToday = false;//是否返回今天

    /**
     * Filled by onCalendarSelect with the bounds of the clicked day's week and sent as beginDate
     * and endDate.
     */
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";

    private CalendarReportAdapter mAdapter;
    private PagingScrollHelper scrollHelper;

    private MeasureUserInfoBean mBean;
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // "bean" is passed on unchanged to every report screen this activity opens.
        mUserType = getIntent().getStringExtra("type");
        mBean = (MeasureUserInfoBean) getIntent().getSerializableExtra("bean");
        // Today's date, as the widget reports it, seeds the day, week and month positions.
        yearDay = calendarView.getCurYear();
        monthDay = calendarView.getCurMonth();
        dayDay = calendarView.getCurDay();

        yearMonth = calendarView.getCurYear();
        monthMonth = calendarView.getCurMonth();

        yearWeek = calendarView.getCurYear();
        monthWeek = calendarView.getCurMonth();
        dayWeek = calendarView.getCurDay();

        // Twelve entries are added per year from 2000 through the current year, so a current year
        // of 2000 + N gives (N + 1) * 12 entries. Only the current month is flagged as selected,
        // and every entry starts unmarked until data arrives.
        for (int i = 2000; i < calendarView.getCurYear()+1; i++) {
            for (int j = 1; j < 13; j++) {
                CalendarMonthBean calendarMonthBean = new CalendarMonthBean();
                calendarMonthBean.setYear(i);
                calendarMonthBean.setMonth(j);
                calendarMonthBean.setSelect(i==yearMonth&&j==monthMonth?true:false);
                calendarMonthBean.setScheme(false);
                mList.add(calendarMonthBean);
            }
        }


        //设置月份翻页方向
        calendarView.getMonthViewPager().setOrientation(1);

        // This first value is unpadded (year/month/day). onCalendarSelect later overwrites time1
        // with zero-padded parts.
        time1 = calendarView.getCurYear()+"/"+calendarView.getCurMonth()+"/"+calendarView.getCurDay();
        //设置当前选中时间
        mSelectWeekTime = time1;
        //检查周数
        long to0 = DataUtils.getStringToDateDayEnd(time1);
        long to01 = 0L;
        int dayofWeek = DataUtils.getDayofWeek(time1);

        if (dayofWeek == 1){//星期日

            to01 = to0;

        }else if (dayofWeek == 2){//星期一

            to01 = to0 + 518400000L;

        }else if (dayofWeek == 3){//星期二

            to01 = to0 + 432000000L;

        }else if (dayofWeek == 4){//星期三

            to01 = to0 + 345600000L;

        }else if (dayofWeek == 5){//星期四

            to01 = to0 + 259200000L;

        }else if (dayofWeek == 6){//星期五

            to01 = to0 + 172800000L;

        }else if (dayofWeek == 7){//星期六

            to01 = to0 + 86400000L;

        }


        // Calendar.MONTH is zero-based, which is why one is added below.
        Date date = new Date(to01);

        //获取某天年月日
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year2 = cal.get(Calendar.YEAR);
        int month2 = cal.get(Calendar.MONTH) + 1; //注意月份加1
        int day2 = cal.get(Calendar.DATE);

        // This log uses the Date getters, where getMonth is zero-based and getDay is the weekday,
        // so its numbers differ from year2, month2 and day2.
        System.out.println("Date方式："+ year2+"-"+date.getMonth() + "-" + date.getDay());

        // The selectable range ends on the Sunday closing the current week, so every day of this
        // week stays in range even if it lies in the next month.
        calendarView.setRange(2000, 1, 1, year2, month2, day2);

        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);

        calendarView.setSelectRangeMode();//仅启用选择日期范围功能

        //初始化时调
        calendarView.scrollToCalendar(yearDay,  monthDay, 1);
        tvDayMonth.setText(numToBigMonth(monthDay));
        tvDayYear.setText(yearDay + "年");

        // The request is JSON with the device serial and measurer type. Its answer arrives in
        // calendarData, or in getError on failure.
        PostCalendarDataBean postCalendarDataBean = new PostCalendarDataBean();
        postCalendarDataBean.setDevSn(PrefsHelper.getDeviceSn());
        postCalendarDataBean.setDevMeasurer(mUserType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postCalendarDataBean));
        mPresenter.calendarData(body);
        wheel_view_one= findViewById(R.id.wheel_view_one);
        int curYear = calendarView.getCurYear();
        for (int i = 2000; i< curYear +1; i++) {
            oneList.add(i+"年");
        }
        // The wheel starts on the last item, the current year. onClick moves it to the year shown
        // in the header before the picker is used.
        wheel_view_one.setItems(oneList);
        wheel_view_one.setCurrentPosition(oneList.size()-1);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));


        for (int i = 1; i <13; i++) {
            twoList.add(i+"月");
        }
        // The wheel starts on December until the picker is opened from the header labels.
        wheel_view_two.setItems(twoList);
        wheel_view_two.setCurrentPosition(twoList.size()-1);
        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

    }

    /**
     * Only appends the month suffix, for example 3 becomes "3月". onClick splits on that suffix to
     * recover the number.
     */
    private String numToBigMonth(int monthDay) {
        return monthDay+"月";
    }

    /**
     * A value of 0 highlights a tab in the accent color and shows its underline, while any other
     * value greys it and hides the underline. Only the day and month arguments are read.
     */
    private void setImageTop(int day, int week, int month) {
        if (day == 0){
            ivDay.setTextColor(Color.parseColor("#0EB0C9"));
            view_day.setVisibility(View.VISIBLE);
        }else {
            ivDay.setTextColor(Color.parseColor("#333333"));
            view_day.setVisibility(View.GONE);
        }
        if (month == 0){
            ivMonth.setTextColor(Color.parseColor("#0EB0C9"));
            view_month.setVisibility(View.VISIBLE);
        }else {
            ivMonth.setTextColor(Color.parseColor("#333333"));
            view_month.setVisibility(View.GONE);
        }
    }

    /**
     * A month is marked when any record's measuredTime has that year in characters 0–3 and that
     * month in characters 5–6, which fits a "yyyy-MM-dd" style value. Every month entry is
     * compared against every record.
     */
    private void initAdapter(List<CalendarDataBean> list){
        for (int i = 0; i < mList.size(); i++) {
            int year = mList.get(i).getYear();
            int month = mList.get(i).getMonth();
            for (int j = 0; j < list.size(); j++) {
                int yearData = Integer.parseInt(list.get(j).getMeasuredTime().substring(0,4));
                int monthData = Integer.parseInt(list.get(j).getMeasuredTime().substring(5,7));
                if (year == yearData&&month==monthData){
                    mList.get(i).setScheme(true);
                }
            }
        }

        // The grid has three columns, so each year's twelve months fill four rows. setPageNum
        // gives one page per year from 2000, for example yearMonth = 2000 + N gives N + 1 pages.
        mAdapter = new CalendarReportAdapter(this,mList);
        GridLayoutManager grl = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(grl);

        //设置滑动辅助工具
        scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(recycle);
        recycle.setAdapter(mAdapter);
        Log.i("yearMonth",yearMonth+"");
        scrollHelper.setPageNum(yearMonth-2000+1);

        // The data arrives asynchronously, so the user may already be on the month tab. The
        // visibility follows mPosition at the moment the adapter is built.
        if (mPosition == 3){
            tvChangeMonth.setVisibility(View.GONE);
            tvChangeYear.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.VISIBLE);
        }else {
            tvChangeMonth.setVisibility(View.VISIBLE);
            tvChangeYear.setVisibility(View.GONE);
            recycle.setVisibility(View.GONE);
        }
        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                // mIsUpdatePosition forces the next page change to be handled as page 1 and is
                // then cleared.
                if (mIsUpdatePosition){
                    mIsUpdatePosition = false;
                    index = 1;
                }
                Log.i("scrollHelper","index====="+index);

                // On the first change the label shows the current year when yearMonth equals it,
                // or otherwise yearMonth + index - 1. Later changes show yearMonth + index, for
                // example index 2 gives yearMonth + 2.
                if (tvMonthMonth != null){
                    if (mIsUpdateLayout){
                        if (yearMonth == calendarView.getCurYear()){//跳到当前年
                            tvMonthMonth.setText(calendarView.getCurYear()+"年");
                        }else {
                            tvMonthMonth.setText((yearMonth+index - 1)+"年");
                        }
                    }else {
                            tvMonthMonth.setText((yearMonth + index) + "年");
                    }
                }
                // The layout manager is refreshed only once, on the first page change.
                if (mIsUpdateLayout){
                    scrollHelper.updateLayoutManger();
                    mIsUpdateLayout = false;
                }
            }
        });

        mAdapter.setOnClickListener(new CalendarReportAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Future months do nothing. The inner month check has no braces, so it runs only
                // when the year equals the current year.
                if (mList.get(position).getYear() > calendarView.getCurYear()){
                    return;
                }
                if (mList.get(position).getYear() == calendarView.getCurYear())
                    if (mList.get(position).getMonth() > calendarView.getCurMonth()){
                        return;
                    }

                // The month is zero-padded so the "time" extra reads yyyy/MM, for example month 3
                // gives "03".
                String s = mList.get(position).getMonth()+"";
                if (s.length()<2){
                    s = "0"+s;
                }


                // Only months marked by initAdapter open a report. This path also sends "position"
                // 1, which the day path does not.
                if (mList.get(position).isScheme()) {
                    Intent intent = new Intent(getContext(), DataReportNewActivity.class);
                    intent.putExtra("time", mList.get(position).getYear() + "/" + s);
                    intent.putExtra("position", 1);
                    intent.putExtra("type", mUserType);
                    intent.putExtra("bean", mBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each record's measuredTime is cut at 0–3, 5–6 and 8–9 for year, month and day. Two separate
     * calendar objects are built for each record, one for the map key via toString and one for the
     * value, and the whole map replaces the widget's marked days.
     */
    private void initData(List<CalendarDataBean> calendarDataBeanList) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < calendarDataBeanList.size(); i++) {
            int year = Integer.parseInt(calendarDataBeanList.get(i).getMeasuredTime().substring(0,4));
            int month = Integer.parseInt(calendarDataBeanList.get(i).getMeasuredTime().substring(5,7));
            int day = Integer.parseInt(calendarDataBeanList.get(i).getMeasuredTime().substring(8,10));
            map.put(getSchemeCalendar(year,month,day).toString(),getSchemeCalendar(year,month,day));
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Adding an empty Scheme is what makes the widget treat the day as marked.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_report2;
    }
    /**
     * Holds the last chosen day: it is set in initView, overwritten on each day click, and sent as
     * the "time" extra by getReportText.
     */
    String time1;
    /**
     * The annotation lists raw resource ids, and the switch matches them against the R.id names
     * below.
     */
    @OnClick({2131362286, 2131362218, 2131362274, 2131363259, 2131363139, 2131363048, 2131363049, 2131362738, 2131362198})
    public void onClick(View view) {
        switch (view.getId()) {
            // The day tab shows the calendar, hides the month grid and sets mPosition to 1.
            case R.id.iv_day:
                mIsReturnToday = false;

                tvScrollToCurrent.setText("回到今天");
                recycle.setVisibility(View.GONE);
                calendarView.setVisibility(View.VISIBLE);
                tvChangeYear.setVisibility(View.GONE);
                tvChangeMonth.setVisibility(View.VISIBLE);
                llDay.setVisibility(View.VISIBLE);
                llMonth.setVisibility(View.GONE);

                setImageTop(0, 0, -10);
                mPosition = 1;
                break;
            // The month tab shows the paged grid in place of the calendar and sets mPosition to 3.
            case R.id.iv_month:
                mIsReturnToday = false;

                tvScrollToCurrent.setText("回到本月");
                setImageTop(-10, 0, 0);
                recycle.setVisibility(View.VISIBLE);
                tvChangeYear.setVisibility(View.VISIBLE);
                tvChangeMonth.setVisibility(View.GONE);
                calendarView.setVisibility(View.GONE);
                llDay.setVisibility(View.GONE);
                llMonth.setVisibility(View.VISIBLE);
                mPosition = 3;
                break;
            // Both header labels open the picker, and the wheel positions are parsed back from
            // their text. For example, "5月" selects month index 4, and a year label of 2000 + N
            // selects index N.
            case R.id.tv_day_month://选择的月
            case R.id.tv_day_year://选择的年

                rl_select_year.setVisibility(View.VISIBLE);

                String s = tvDayYear.getText().toString();
                Log.i("setCurrentPosition",""+(Integer.parseInt(s.split("年")[0])-2000));
                wheel_view_one.setCurrentPosition(Integer.parseInt(s.split("年")[0])-2000);


                s = tvDayMonth.getText().toString();
                Log.i("setCurrentPosition2",""+(Integer.parseInt(s.split("月")[0])-1));
                String finalS = s;
                // The month wheel position is applied on a 100 ms delayed post instead of
                // immediately like the year wheel.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        wheel_view_two.setCurrentPosition(Integer.parseInt(finalS.split("月")[0])-1);
                    }
                }, 100);

                break;

            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_close:
                rl_select_year.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:

                // The year is the first four characters of its label, and the month comes from
                // splitting its label on the suffix. A month after the current one in the current
                // year gets a toast and the picker stays open.
                int sYear = Integer.parseInt(oneList.get(wheel_view_one.getSelectedItem()).substring(0,4));
                int sMonth = Integer.parseInt(twoList.get(wheel_view_two.getSelectedItem()).split("月")[0]);
                if (sYear == calendarView.getCurYear()&&sMonth>calendarView.getCurMonth()){
                    Toast.makeText(this,"现在还没有到这个月",Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.i("setCurrentPositionsYear",sYear+";"+sMonth);
                // Otherwise the calendar scrolls to day 2 of the chosen month, whose listeners
                // update the header labels, and the picker closes.
                calendarView.scrollToCalendar(sYear, sMonth,2);
                rl_select_year.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Taps outside the range set in initView are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        if (isClick){
            String s1 = String.valueOf(calendar.getMonth());
            String s2 = String.valueOf(calendar.getDay());
            if (s1.length() < 2) {
                s1 = "0" + s1;
            }
            if (s2.length() < 2) {
                s2 = "0" + s2;
            }
            time1 = calendar.getYear() + "/" + s1 + "/" + s2;
                mSelectWeekTime = time1;
                    //获取当前一周起始日期
                //检查周数
                long to0 = DataUtils.getStringToDateDayEnd(time1);
                long to01 = System.currentTimeMillis();
                int dayofWeek = DataUtils.getDayofWeek(time1);

                if (dayofWeek == 1){//星期日
                    mSelectWeekEndTime =  time1;
                    mSelectWeekStartTime = DataUtils.getDateToStringDayEnd2(to0 - 518400000L);
                }else if (dayofWeek == 2){//星期一
                    to0 = to0 + 518400000L;
                    mSelectWeekStartTime =  time1;
                    mSelectWeekEndTime = DataUtils.getDateToStringDayEnd2(to0);
                }else if (dayofWeek == 3){//星期二
                    mSelectWeekStartTime =  DataUtils.getDateToStringDayEnd2(to0 - 86400000L);
                    mSelectWeekEndTime = DataUtils.getDateToStringDayEnd2(to0 + 432000000L);
                }else if (dayofWeek == 4){//星期三
                    mSelectWeekStartTime =  DataUtils.getDateToStringDayEnd2(to0 - 172800000L);
                    mSelectWeekEndTime = DataUtils.getDateToStringDayEnd2(to0 + 345600000L);
                }else if (dayofWeek == 5){//星期四
                    mSelectWeekStartTime =  DataUtils.getDateToStringDayEnd2(to0 - 259200000L);
                    mSelectWeekEndTime = DataUtils.getDateToStringDayEnd2(to0 + 259200000L);
                }else if (dayofWeek == 6){//星期五
                    mSelectWeekStartTime =  DataUtils.getDateToStringDayEnd2(to0 - 345600000L);
                    mSelectWeekEndTime = DataUtils.getDateToStringDayEnd2(to0 + 172800000L);
                }else if (dayofWeek == 7){//星期六
                    mSelectWeekStartTime =  DataUtils.getDateToStringDayEnd2(to0 - 432000000L);
                    mSelectWeekEndTime = DataUtils.getDateToStringDayEnd2(to0 + 86400000L);
                }


                // The week request uses tag 2. Its answer arrives in getReportText, which decides
                // whether to open the report.
                PostBloodLineBean postBloodLineBean = new PostBloodLineBean();
                postBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                postBloodLineBean.setDevMeasurer(mUserType);
                postBloodLineBean.setBeginDate(mSelectWeekStartTime);
                postBloodLineBean.setEndDate(mSelectWeekEndTime);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBean));
            mPresenter.getReportText(body, 2);

        }
    }


    @Override
    public void calendarData(List<CalendarDataBean> calendarDataBeans) {
        initData(calendarDataBeans);
        initAdapter(calendarDataBeans);
    }
    @Override
    public void getError(String msg, int tag) {
        showToast(msg);
        if (tag == 100402){
            //退出账号
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext,OneClickLoginActivity.class));
        }
    }

    @Override
    public void getReportText(ReportTextBean reportText, int type) {
        String s = reportText.getFirstOverview().split("，")[0];
        if (!s.equals("本次报告一共有0天测量血压")){
            Intent intent = new Intent(getContext(),DataReportNewActivity.class);

            intent.putExtra("time",time1);
            intent.putExtra("type",mUserType);
            intent.putExtra("bean",mBean);
            startActivity(intent);
        }
    }

    @Override
    public void onYearChange(int year) {
        tvDayYear.setText(year + "年");
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.i("onMonthChange","mPosition="+mPosition+";year="+year+";month="+month);
        tvDayYear.setText(year + "年");
        tvDayMonth.setText(numToBigMonth(month));
    }
}
