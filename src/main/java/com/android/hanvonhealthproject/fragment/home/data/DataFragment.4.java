package com.android.hanvonhealthproject.fragment.home.data;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Trend screen for one measurer's blood pressure and pulse readings. It draws a range chart for
 * the selected span (recent hours, day, week or month) and asks the presenter for data. It is also
 * the AAChartView callback target for lineChartView.
 */
public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;//血压水平趋势图
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;//血压趋势图
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.iv_time)
    ImageView ivTime;//时间
    @BindView(R.id.ll_level)
    LinearLayout llLevel;//血压水平趋势图
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;//血压测量次数

    @BindView(R.id.tv_hour)
    TextView tvHour;//最近时段按钮
    @BindView(R.id.tv_day)
    TextView tvDay;//日按钮
    @BindView(R.id.tv_week)
    TextView tvWeek;//周按钮
    @BindView(R.id.tv_month)
    TextView tvMonth;//月按钮

    @BindView(R.id.tv_title)
    TextView tvTitle;//顶部用户1
    @BindView(R.id.tv_edit_measure_info)
    TextView tvEditMeasureInfo;//修改用户1的资料
    @BindView(R.id.tv_change)
    TextView tvChange;//血压Or脉搏

    /**
     * This is compared with "1" to choose the 用户1 labels. Any other value, including the empty
     * default, falls through to the 用户2 labels.
     */
    private String mUserType = "";//用户类型(1 用户1 2 用户2)
    /**
     * 0 means recent hours, 1 day, 2 week and 3 month. onHiddenChanged picks which request and
     * chart to build from this value.
     */
    private int mPosition = 0; //时段选择(最近时段 日 周 月)
    private int mSelectPosition = 0; // 0 未随着时段选择筛选数据  1用户选择时间段之后,随着时段选择筛选数据

    /**
     * This holds the end of the recent-hours window, in epoch milliseconds. The 72-hour request
     * counts back from it.
     */
    public long mHourTime = 0; //最近时段结束时间戳
    public long mDayTime = 0; //日按钮
    public long mWeekTime = 0; //周按钮
    public long mMonthTime = 0; //月按钮
    private int mHour = 0; //小时数
    /**
     * The format of this value differs between branches. The day branch stores the calendar start
     * time here, while the week and month branches store mSelectWeekTime or mSelectMonthTime.
     */
    public String mMeasuredTime = ""; // 测量时间(最近时段)2020-11-05 13
    public String mDimension = "hour"; //总维度,分为hour,day,week,month
    private String mInfoTime = ""; //用于传递到基础信息页面的时间 2020-11-05 区分hour,day,week,month
    private String mBloodOrPulseType = "1"; //血压或脉搏 1血压 2脉搏

    /**
     * This uses "/" as the date separator, as in "2020/11/05 13:30". The substring offsets in
     * onHiddenChanged depend on that fixed-width layout.
     */
    private String mTime = "";//没有回传血压或脉搏选择切换的时间,为了与日历选择的时间区分
    private String bigmTime;
    private boolean mIsCalendarSelect = false;
    private String mSelectDayStartTime = "";
    private String mSelectDayEndTime = "";
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";
    private String mSelectMonthStartTime = "";
    private String mSelectMonthEndTime = "";
    private String mSelectWeekTime = "";
    private String mSelectMonthTime = "";

    public List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();

    /**
     * One gradient map is built once and shared as the fill of every area series. It runs top to
     * bottom from opaque light green to almost transparent white.
     */
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToBottom,
            "rgba(210,247,218,1)", "rgba(255,255,255,0.1)");

    /**
     * This is the screen height divided by 2186, rounded to two decimals. The chart heights are
     * scaled by it.
     */
    private double mDensity;

    private String mLevelBeginTime,mLevelEndTime;

    /**
     * This is the last bloodMoreFragment.time1 that was handled. A reload only runs when time1 is
     * non-empty and differs from this value.
     */
    String lastTime1 = "";
    boolean isHiddenDeteleChage = false;

    /**
     * Each time the fragment becomes visible and bloodMoreFragment has a new time1, the fragment
     * rebuilds its state from that time. It resets the shared chart positions, relabels the
     * header, resizes the charts and issues the request for the current span. The host activity
     * must be a MainInfoActivity, because the cast is unconditional.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("data_hidden",hidden+"");
        if (hidden==false){
            // This flag is set before any work is done, so it is already true even if a later step
            // throws.
            if (!((MainInfoActivity) getActivity()).bloodMoreFragment.time1.equals("")&&!(lastTime1==((MainInfoActivity) getActivity()).bloodMoreFragment.time1)) {
                isHiddenDeteleChage=true;

                lastTime1=((MainInfoActivity) getActivity()).bloodMoreFragment.time1;

                // This exact time string closes the host activity and resets the span to recent
                // hours. finish() does not return from this method, so the rest of the block still
                // runs.
                if(lastTime1.equals("2000年01月01日 23:59")){
                    mPosition=0;
                    getActivity().finish();
                }

                String time = ((MainInfoActivity) getActivity()).bloodMoreFragment.time1;
                // Parsing must succeed. On a ParseException, time2 stays empty, mTime stays empty,
                // and substring(11,13) below throws StringIndexOutOfBoundsException.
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
                // All chart positions held in Constants are reset to -1 before the new time is
                // applied. This means no earlier selection index carries over into the reloaded
                // data.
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
                // The same time is copied into all four per-span select times. In this method that
                // keeps the span branches below on their non-empty path, so they request trend
                // status instead of a calendar period.
                Constants.mHourSelectTime = mTime;
                Constants.mDaySelectTime = mTime;
                Constants.mWeekSelectTime = mTime;
                Constants.mMonthSelectTime = mTime;
                Log.i("mTime_0",mTime);
                // Characters 11 to 12 of "yyyy/MM/dd HH:.." are the hour. For example, "2020/11/05
                // 13:30" gives 13 + 1 = 14.
                mHour = Integer.parseInt(mTime.substring(11,13))+1;
                mHourTime = DataUtils.getStringToDateMinuteEnd(mTime);
                Log.i("tv_hour0",""+mHourTime);
                // The day, week and month anchors all start from the same minute-end timestamp as
                // the hour view.
                mDayTime = mHourTime;
                mWeekTime = mHourTime;
                mMonthTime = mHourTime;

                mInfoTime = mTime;

                // A name equal to the default label is shown alone. Any other name gets the
                // measurer label appended, so "张三" is shown as "张三(用户1)".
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
                // The level chart is hidden first. The day, week and month branches show it again
                // only for blood pressure with a non-empty select time.
                llLevel.setVisibility(View.GONE);
                //图标适配手机宽高

                WindowManager wm = getActivity().getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);

                // The height is scaled against a 2186-pixel reference. For example, a 1093-pixel
                // screen gives 0.50, so the main chart is 400 px tall and the level chart 300 px.
                // Rounding to two decimals goes through a DecimalFormat string and back to a
                // double.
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

                // The callback is set on each reload, so chart events reach this fragment.
                lineChartView.callBack = this;
                lineChartView.setVerticalScrollBarEnabled(false);
                rlTrendLevel.setVisibility(View.GONE);
                tvMeasureNum.setVisibility(View.INVISIBLE);
                // This covers the recent-hours span. It asks for the 72 hours ending at mHourTime,
                // which is 72*60*60*1000 = 259,200,000 ms back. That product fits in an int before
                // it is subtracted from the long.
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
                    // The request body is the Gson JSON of the bean, sent as UTF-8 JSON. The same
                    // pattern is used for every request below.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postHourBloodLineBean));
                    mPresenter.deviceHourTrendDatas(body);

                }
                // This covers the day span. The calendar flags are cleared so that filtering no
                // longer follows an earlier calendar pick.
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
                    // Only the active span button gets the white oval and the accent colour. The
                    // other three are cleared, so exactly one button looks selected.
                    tvHour.setBackground(null);
                    tvHour.setTextColor(Color.parseColor("#999999"));
                    tvDay.setBackgroundResource(R.drawable.bg_oval_white);
                    tvDay.setTextColor(Color.parseColor("#0EB0C9"));
                    tvWeek.setBackground(null);
                    tvWeek.setTextColor(Color.parseColor("#999999"));
                    tvMonth.setBackground(null);
                    tvMonth.setTextColor(Color.parseColor("#999999"));

                    mDimension = "day";
                    // The chart has three series: a pulse area with no outline, a blood-pressure
                    // column range, and a pulse line drawn over the area. Each series passes its
                    // own index, 0, 1 or 2, to getLineAllDatas. connectNulls bridges gaps in the
                    // pulse series.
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

                    // For the day span, both level dates are the first 10 characters, as in
                    // "2020/11/05". The status request uses the first 13 characters, as in
                    // "2020/11/05 13", so it keeps the hour.
                    if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                        mLevelBeginTime = Constants.mDaySelectTime.substring(0, 10);
                        mLevelEndTime = Constants.mDaySelectTime.substring(0, 10);
                        // Trend status is requested only when the day list already holds points.
                        // With an empty list, no status request is sent.
                        if (mDayTrendDataList.size() > 0 ) {
                            PostTrendDataStatusBean trendDataStatusBean = new PostTrendDataStatusBean();
                            trendDataStatusBean.setDevMeasurer(mUserType);
                            trendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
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
                // This covers the week span. It is the same flow as the day span, but uses the
                // week list and select time, and gives the columns a point padding of 0.35.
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

                    // Assigning mPosition here has no effect, because it already equals 2 inside
                    // this branch. The same holds for month with 3.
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

                    // Week status is sent with a date only, as in "2020/11/12", with no hour part.
                    if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {
                        mLevelBeginTime = Constants.mWeekSelectTime.substring(0, 10);
                        mLevelEndTime = Constants.mWeekSelectTime.substring(0, 10);
                        if (mWeekTrendDataList.size()>0) {
                            PostTrendDataStatusBean trendDataStatusBean = new PostTrendDataStatusBean();
                            trendDataStatusBean.setDevMeasurer(mUserType);
                            trendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                            trendDataStatusBean.setMeasuredTime(Constants.mWeekSelectTime.substring(0, 10)); //2020-11-12
                            trendDataStatusBean.setDimension("week");
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(trendDataStatusBean));
                            mPresenter.trendDataStatus(body);
                        }
                    } else {
                        // The calendar path shows the range as start 至 end and requests the
                        // explicit period instead of trend status.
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
                // This covers the month span. It matches the week flow, but the columns get a
                // border radius of 3 and no extra padding.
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

                    // Month status is likewise keyed by the first 10 characters of the select
                    // time. It is sent only when the month list is non-empty.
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
}
