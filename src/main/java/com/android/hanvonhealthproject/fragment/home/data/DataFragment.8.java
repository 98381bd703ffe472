package com.android.hanvonhealthproject.fragment.home.data;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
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
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBigBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.fragment.home.data.big.BigDataActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoAvgActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoNewActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarActivity;
import com.android.hanvonhealthproject.fragment.home.data.share.ShareHealthActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen fragment for the blood-pressure and pulse trend chart, with hour, day, week and month
 * tabs. mPosition tracks the active tab (0 = hour, 1 = day, 2 = week, 3 = month), and mDimension
 * holds the matching string sent to the server and to detail screens. Each tab handler returns
 * early when its tab is already active, so tapping the current tab never redraws the chart or
 * re-requests data.
 */
public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;

    /**
     * Used by the time-picker case to open DataCalendarActivity for a result, so it must be
     * registered before that tab can be tapped.
     */
    private ActivityResultLauncher<Intent> mLauncher;

    private String mUserType = "";

    private int mPosition = 0;
    private int mSelectPosition = 0;
    /**
     * Slide offset for the hour chart. Switching to the hour tab resets it to 1.
     */
    private float mSlidePosition = 1f;

    public long mHourTime = 0;
    public long mDayTime0 = 0;
    public long mWeekTime0 = 0;

    private int mHour = 0;
    public String mMeasuredTime = "";
    public String mDimension = "hour";

    private int mStatus = 0;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";

    private String bigmTime;
    private String mBloodOrPulseType = "1";
    private String mTime = "";
    private int mTouchPosition = 0;
    private boolean mIsCalendarSelect = false;
    private boolean isSelectLine;
    private boolean isToInfo;
    private String mLevelBeginTime;
    private String mLevelEndTime;
    private String mSelectDayStartTime = "";
    private String mSelectDayEndTime = "";
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";
    private String mSelectMonthStartTime = "";
    private String mSelectMonthEndTime = "";

    private String mSelectDayTime = "";
    private String mSelectWeekTime = "";
    private String mSelectMonthTime = "";
    public List<HourBloodLineBean> firstHourmHourList;
    private TimePeriodDataBean firstHourmHourListForAvg;
    private String firstTvTimeStr;
    public List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();

    //填充颜色从上到下
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToBottom,
            "rgba(210,247,218,1)",//起始颜色
            "rgba(255,255,255,0.1)"//结束颜色
    );

    /**
     * Timestamp of the last accepted tap on the know-blood entry, used to drop repeat taps within
     * one second.
     */
    private long lastClickTime = 0L;

    /**
     * Posts chart drawing back to the thread that created this handler after the hour data is
     * built on a worker thread.
     */
    Handler myHanlder = new Handler();

    /**
     * When true, the hour tab refetches the hour trend from the server instead of redrawing from
     * the cached firstHourmHourList.
     */
    boolean isHiddenDeteleChage = false;

    /**
     * The integer ids are resource ids listed in place of R.id constants. The switch below matches
     * on R.id names, so any view added here needs a case below, or the click falls to default and
     * does nothing.
     */
    @OnClick({2131362286, 2131362500, 2131362991, 2131363103, 2131363047, 2131363335, 2131363138, 2131362190,
            2131362241, 2131362750, 2131362442, 2131362416, 2131362486, 2131362405})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_expansion:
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
                // Throttle: a second tap within 1000 ms of the last accepted one is ignored, so
                // one request goes out per burst of taps.
                if (System.currentTimeMillis() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The request carries an empty body. Only the call itself matters to the
                // presenter.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),"");
                mPresenter.knowHtmlUrl(body);
            }
            break;
            case R.id.ll_edit_measure_info:
                PostDeviceIdBigBean postDeviceIdBigBean = new PostDeviceIdBigBean();
                postDeviceIdBigBean.setDevSn(PrefsHelper.getDeviceSn());
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        new Gson().toJson(postDeviceIdBigBean));
                mPresenter.measureList(body1);
                break;
            case R.id.ll_share:
                int write = ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
                int read = ContextCompat.checkSelfPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE");
                // -1 is PackageManager.PERMISSION_DENIED. The share screen opens only when both
                // read and write storage are granted; otherwise a dialog asks for them.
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
                Intent intent2 = new Intent(getActivity(), DataCalendarActivity.class);
                intent2.putExtra("type", mUserType);
                intent2.putExtra("position", mPosition);
                Log.i("mSelect0",mSelectDayTime+";"+mSelectWeekTime+";"+mSelectMonthTime);
                intent2.putExtra("selectDayTime", mSelectDayTime);
                intent2.putExtra("selectWeekTime", mSelectWeekTime);
                intent2.putExtra("selectMonthTime", mSelectMonthTime);
                intent2.putExtra("ll_time",tvTime.getText().toString());
                // The calendar gets the current selections for all three ranges plus the shown
                // time text, so it can open on the same period.
                mLauncher.launch(intent2);
                break;
            case R.id.rl_trend_level:
                // Status 0 means there is no selected reading or summary yet, so tapping the level
                // card does nothing.
                if (mStatus == 0) {
                    return;
                }
                // Status 999 marks an averaged summary rather than a single measurement. The
                // average detail screen is given the values already on screen instead of fetching
                // them again.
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
                    // Only an hour pick made from the calendar needs a fresh device data list
                    // first. isToInfo marks that the reply should lead on to the detail screen
                    // rather than just refresh this one.
                    if (mDimension.equals("hour") && mIsCalendarSelect) {
                        isToInfo = true;
                        mPresenter.deviceDataList(setBean2(mMeasuredTime));
                    } else {
                        Intent intent4 = new Intent(mContext, BloodInfoNewActivity.class);
                        intent4.putExtra("type", mUserType);
                        // The single-measurement detail is always opened with the "hour"
                        // dimension, whatever tab is active.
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
            case R.id.tv_day: {
                if (mPosition == 1) {
                    return;
                }
                isSelectLine = false;
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                // The level row shows only when a day point has been picked before and the
                // blood-pressure view (type "1") is active.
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
                // -1 clears the day chart's remembered touched point, so no old point stays
                // highlighted after the redraw.
                Constants.mDayWebPosition = -1;
                Log.i("mDayTrendDataList000",mDayTime0+";"+mDayTrendDataList.size());
                // The day chart has three series built from the same list: an area fill under
                // pulse (index 0), blood-pressure bars as columnrange (index 1), and a pulse line
                // on top (index 2). The area has lineWidth 0, so only its gradient shows and the
                // line series draws the stroke.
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
                // A previously picked day point takes priority: its status is requested for that
                // point. Without one, the whole selected day range is summarised instead.
                if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                    Log.i("MENGL1114-2",Constants.mDaySelectTime);
                    // The first 10 characters of the select time are used as the date part for
                    // both level bounds, so begin and end are the same day.
                    mLevelBeginTime = Constants.mDaySelectTime.substring(0, 10);
                    mLevelEndTime = Constants.mDaySelectTime.substring(0, 10);
                    // With no trend points, no status request goes out and the level area keeps
                    // its last content.
                    if (mDayTrendDataList.size() > 0) {
                        Log.i("MENGL1114-3",mDayTrendDataList.size()+"");
                        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
                        postTrendDataStatusBean.setDevMeasurer(mUserType);
                        postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
                        // Day status is queried by the first 13 characters of the select time, one
                        // more precise step than the 10-character week and month queries.
                        postTrendDataStatusBean.setMeasuredTime(Constants.mDaySelectTime.substring(0,13));
                        postTrendDataStatusBean.setDimension("day");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                                new Gson().toJson(postTrendDataStatusBean));
                        mPresenter.trendDataStatus(body);
                    }
                } else {
                    // For a range summary, the measured time, the shown time text and the period
                    // request all start from the same day-start string.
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
                // Restores the hour selection from mTime so the hour chart re-highlights the
                // minute the user last picked.
                Constants.mHourSelectTime = mTime;
                mSlidePosition = 1f;
                mSelectPosition = 0;
                mTouchPosition = 0;
                if(isHiddenDeteleChage){
                    PostHourBloodLineBean postHourBloodLineBean = new PostHourBloodLineBean();
                    postHourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                    postHourBloodLineBean.setDevMeasurer(mUserType);
                    // 24 * 1000 * 60 * 60 * 3 = 259,200,000 ms, which is three days. It fits in an
                    // int: the product stays below Integer.MAX_VALUE of about 2.147e9, and it is
                    // then widened to long. The request covers the three days ending at mHourTime.
                    postHourBloodLineBean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime-(24 * 1000 * 60 * 60 * 3)));
                    postHourBloodLineBean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime));
                    Log.i("mengl-time",postHourBloodLineBean.getBeginDate()+";"+postHourBloodLineBean.getEndDate());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            new Gson().toJson(postHourBloodLineBean));
                    mPresenter.deviceHourTrendDatas(body);
                }else {
                    Log.i("tv_hourTIME2",""+System.currentTimeMillis());
                    // Before the first hour data arrives, nothing is cached to draw from, so
                    // switching to the hour tab only restyles the tabs.
                    if(firstHourmHourList==null){
                        return;
                    }
                Log.i("tv_hour4",""+firstHourmHourList.size());
                Log.i("tv_hourTIME21",""+System.currentTimeMillis());
                // Building the three point arrays can be slow for a long hour list, so it runs off
                // the main thread. Drawing must happen on the main thread, so the result is posted
                // through myHanlder.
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
                                // The user may have switched tabs, or the view may be torn down,
                                // while the data was being built. In that case the late result is
                                // dropped so it does not overwrite another tab's chart or touch a
                                // missing view.
                                if(mPosition!=0){
                                    return;
                                }
                                if(lineChartView==null){
                                    return;
                                }
                                // mHour + 1 is passed as the hour count for the x axis, one more
                                // than the stored hour.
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
                // The loop compares each point's minute against the hour selection but takes no
                // action on a match.
                for (int i = 0; i < firstHourmHourList.size(); i++) {
                    HourBloodLineBean bean = firstHourmHourList.get(i);
                    if (bean.getMeasuredTime().substring(0, 16).equals(Constants.mHourSelectTime)) {
                    }
                }

                // An empty cached list leaves the summary panel as it was.
                if (firstHourmHourList.size() == 0) {
                    return;
                }
                mSelectPosition = 0;

                Log.i("tv_hourTIME3",""+System.currentTimeMillis());
                // The panel uses the summary cached with the hour list, so it assumes
                // firstHourmHourListForAvg was set together with firstHourmHourList. The averages
                // must be integer strings, because they are parsed below.
                TimePeriodDataBean data = firstHourmHourListForAvg;
                tvTime.setText(firstTvTimeStr);
                llLevel.setVisibility(View.GONE);
                Log.d("llLevelGONE","12");
                tvPulse.setText(data.getHeartRateAvg());
                setHeartRateDrawable(data.getHeartRateAvg(), tvPulse);
                Log.d("MENGL115-8",""+data.getHighAvg());
                tvSBP.setText(data.getHighAvg());
                setHighDrawale(data.getHighAvg(), tvSBP);
                // Pulse pressure difference is systolic minus diastolic. For example, 120 and 80
                // give 40.
                tvPPD.setText((Integer.parseInt(data.getHighAvg()) - Integer.parseInt(data.getLowAvg())) + "");
                setPPDDrawable((Integer.parseInt(data.getHighAvg()) - Integer.parseInt(data.getLowAvg())) + "", tvPPD);
                tvDBP.setText(data.getLowAvg());
                setLowDrawable(data.getLowAvg(), tvDBP);
                mStatus = data.getStatus();
                // The row key is taken only for a single measurement. An average (status 999)
                // keeps the previous id.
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
                    // Single readings are re-classified from the systolic and diastolic values
                    // just written into the text views. Codes 9, 10 and 11 choose the low, normal
                    // and normal-high card backgrounds. Any other code leaves the card as it was.
                    int status = getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()));
                    switch (status) {
                        case 9:
                            tv_trend_level_average.setVisibility(View.GONE);
                            tvMeasureNum.setVisibility(View.INVISIBLE);
                            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                            break;
                        case 10:
                            // In the normal case the per-value labels are also hidden. The other
                            // two cases keep them as they were.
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
                // Both the per-view and the "all" touched-point markers for the week chart are
                // reset, so neither keeps an old highlight.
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
                        // Week and month status are queried by date only, using the first 10
                        // characters.
                        postTrendDataStatusBean.setMeasuredTime(Constants.mWeekSelectTime.substring(0,10));
                        postTrendDataStatusBean.setDimension("week");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                                new Gson().toJson(postTrendDataStatusBean));
                        mPresenter.trendDataStatus(body);
                    }
                } else {
                    // A week with no picked point shows its full start-to-end range. The measured
                    // time sent to detail screens is the week key, not the start date.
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
                // Month resets its touched-point markers the same way week does.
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
                    // As with week, the month key becomes the measured time, and the shown text is
                    // the start-to-end range of the month.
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
}
