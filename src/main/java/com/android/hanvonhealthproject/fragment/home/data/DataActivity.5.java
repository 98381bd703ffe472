package com.android.hanvonhealthproject.fragment.home.data;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBigBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.fragment.home.data.big.BigDataActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarActivity;
import com.android.hanvonhealthproject.fragment.home.data.share.ShareHealthActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Data screen showing the hour, day, week and month trend charts of blood
 * pressure and pulse.
 */
public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    private int mPosition = 0;
    private int mSelectPosition = 0;
    private String mUserType = "";
    private float mSlidePosition = 1;
    private ActivityResultLauncher<Intent> mLauncher;
    private long mHourTime = 0;
    private int mHour = 0;
    private String mMeasuredTime = "";
    private String mDimension = "hour";
    private int mStatus = 0;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";
    private String mBloodOrPulseType = "1";
    private String mTime = "";
    private int mTouchPosition = 0;
    private boolean mIsCalendarSelect = false;
    private String mSelectDayStartTime = "";
    private String mSelectDayEndTime = "";
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";
    private String mSelectMonthStartTime = "";
    private String mSelectMonthEndTime = "";
    private String mSelectDayTime = "";
    private String mSelectWeekTime = "";
    private String mSelectMonthTime = "";

    private List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    private List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();
    private String mLevelBeginTime;
    private String mLevelEndTime;
    private final Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom,
            "rgba(210,247,218,1)", "rgba(255,255,255,0.1)");
    private String bigmTime;
    private boolean isToInfo;
    private List<HourBloodLineBean> firstHourmHourList;
    private long lastClickTime = 0;

    /**
     * Handles every clickable view bound on this screen; each case either opens another screen,
     * asks the presenter for data, or switches the chart between the hour, day, week and month
     * dimensions.
     */
    @OnClick({2131362217, 2131362385, 2131362805, 2131362883, 2131362842, 2131363040, 2131362908, 2131362147,
            2131362181, 2131362600, 2131362332, 2131362321, 2131362373, 2131362311})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_measure_info:
                PostDeviceIdBigBean b = new PostDeviceIdBigBean();
                b.setDevSn(PrefsHelper.getDeviceSn());
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(b));
                mPresenter.measureList(body1);
                break;
            case R.id.rl_trend_level:
                // Status 999 opens the list of several readings for the current time, status 0
                // does nothing, and any other status opens the detail screen for the single
                // reading identified by mId and mSource.
                if (mStatus == 999) {
                    Intent intent = new Intent(mContext, BloodMoreActivity.class);
                    intent.putExtra("type", mUserType);
                    intent.putExtra("dimension", mDimension);
                    intent.putExtra("measuredTime", mMeasuredTime);
                    intent.putExtra("title", tvTitle.getText().toString());
                    intent.putExtra("select", mIsCalendarSelect);
                    startActivity(intent);
                } else if (mStatus == 0) {
                    return;
                } else {
                    // A calendar-picked hour first asks the presenter for the device data list;
                    // isToInfo is set before that request so the result handler can tell that this
                    // request came from the trend-level tap.
                    if (mDimension.equals("hour") && mIsCalendarSelect) {
                        isToInfo = true;
                        mPresenter.deviceDataList(setBean2(mMeasuredTime));
                    } else {
                        // The detail screen always receives "hour" as its dimension, whatever tab
                        // is active, together with the row key and source taken from the last
                        // selected reading.
                        Intent intent = new Intent(mContext, BloodInfoActivity.class);
                        intent.putExtra("type", mUserType);
                        intent.putExtra("dimension", "hour");
                        intent.putExtra("infoTime", mInfoTime);
                        intent.putExtra("id", mId);
                        intent.putExtra("source", mSource);
                        intent.putExtra("sn", PrefsHelper.getDeviceSn());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.ll_time:
                // The calendar is launched through mLauncher rather than startActivity so that its
                // result can come back to this screen; it receives the current tab index and the
                // last selected day, week and month.
                Intent intent = new Intent(this, DataCalendarActivity.class);
                intent.putExtra("type", mUserType);
                intent.putExtra("position", mPosition);
                intent.putExtra("selectDayTime", mSelectDayTime);
                intent.putExtra("selectWeekTime", mSelectWeekTime);
                intent.putExtra("selectMonthTime", mSelectMonthTime);
                intent.putExtra("ll_time", tvTime.getText().toString());
                mLauncher.launch(intent);
                break;
            case R.id.ll_share:
                int permission1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permission2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                // A value of -1 from checkSelfPermission is PackageManager.PERMISSION_DENIED, so
                // sharing opens only when both storage permissions are granted; otherwise a dialog
                // asks for them.
                if (permission1 == -1 || permission2 == -1) {
                    dialog("请允许读写权限，以便分享健康报告", "权限申请");
                } else {
                    Intent intent1 = new Intent(mContext, ShareHealthActivity.class);
                    intent1.putExtra("userType", mUserType);
                    intent1.putExtra("name", tvTitle.getText().toString());
                    startActivity(intent1);
                }

                break;
            case R.id.ll_know_blood:
                // Taps within one second of the previous accepted tap are ignored, so repeated
                // taps send only one request. lastClickTime is updated only when a tap is
                // accepted. For example, taps at 0 ms, 600 ms and 1100 ms send requests at 0 ms
                // and 1100 ms.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The request body is an empty JSON-typed string because this request carries no
                // fields.
                RequestBody body3 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                mPresenter.knowHtmlUrl(body3);
                break;
            case R.id.tv_all_data:
                Intent intent1 = new Intent(mContext, BloodMoreActivity.class);
                intent1.putExtra("type", mUserType);
                intent1.putExtra("dimension", mDimension);
                intent1.putExtra("title", tvTitle.getText().toString());
                startActivity(intent1);
                break;
            case R.id.iv_expansion:
                Intent intent2 = new Intent(mContext, BigDataActivity.class);
                intent2.putExtra("type", mUserType);
                intent2.putExtra("time", bigmTime);
                intent2.putExtra("title", tvTitle.getText().toString());
                // The enlarged chart always opens at position 0, the hour tab, whatever tab is
                // showing here.
                intent2.putExtra("position", 0);
                startActivity(intent2);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_hour:
                Log.i("mTime_tv_hour", mTime);
                Log.i("tv_hour1", "" + mHourTime);
                // Switching tabs clears the calendar flag, so the next trend-level tap treats the
                // selection as coming from the tab, not the calendar.
                mIsCalendarSelect = false;
                llLevel.setVisibility(View.GONE);
                tvHour.setBackgroundResource(R.drawable.bg_oval_white);
                tvHour.setTextColor(Color.parseColor("#0EB0C9"));
                tvDay.setBackground(null);
                tvDay.setTextColor(Color.parseColor("#999999"));
                tvWeek.setBackground(null);
                tvWeek.setTextColor(Color.parseColor("#999999"));
                tvMonth.setBackground(null);
                tvMonth.setTextColor(Color.parseColor("#999999"));

                // mPosition is the tab index, 0 to 3 for hour, day, week and month, and it is kept
                // in step with mDimension. The calendar and the measured-time formatting below
                // both read it.
                mPosition = 0;
                mDimension = "hour";
                // The shared hour selection is reset to mTime before the chart is redrawn, so the
                // index search below compares against this time.
                Constants.mHourSelectTime = mTime;
                mSlidePosition = 1;
                mSelectPosition = 0;
                mTouchPosition = 0;
                Log.i("tv_hour4", "" + firstHourmHourList.size());
                // The hour chart is drawn from firstHourmHourList with mHour + 1 passed to
                // getHourDatas. The series order is pulse area, blood pressure range, then pulse
                // line, and the data index passed to getHourLineAllDatas (0, 1, 2) must match that
                // order.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getHourDatas(mHour + 1), new AASeriesElement[]{
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .fillColor(linearGradientColor)
                                .type("area")
                                .marker(new AAMarker().radius(2f))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .lineWidth(0f)
                                .connectNulls(true)
                                .data(getHourLineAllDatas(0, firstHourmHourList)),

                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(3f)
                                .pointPlacement(-0.05f)
                                .data(getHourLineAllDatas(1, firstHourmHourList)),

                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .marker(new AAMarker().radius(2f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .connectNulls(true)
                                .data(getHourLineAllDatas(2, firstHourmHourList)),
                }));
                //多选小时索引
                for (int i = 0; i < firstHourmHourList.size(); i++) {
                    // Only the first 16 characters of each measured time are compared with the
                    // selected time.
                    if (firstHourmHourList.get(i).getMeasuredTime().substring(0, 16).equals(Constants.mHourSelectTime)) {
                        mSelectPosition = i;
                    }
                }
                // With an empty list there is no reading to show, so the summary fields keep their
                // earlier values.
                if (firstHourmHourList.size() == 0) return;
                // The summary below always describes the first reading of the list.
                mSelectPosition = 0;
                HourBloodLineBean hourBloodLineBean = firstHourmHourList.get(0);
                mStatus = hourBloodLineBean.getStatus();
                mInfoTime = hourBloodLineBean.getMeasuredTime();
                // The trend-level row and the reading count are shown only when the type is "1".
                if (mBloodOrPulseType.equals("1")) {
                    rlTrendLevel.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                }
                //高压
                tvSBP.setText(hourBloodLineBean.getHighVal());
                setHighDrawale(hourBloodLineBean.getHighVal(), tvSBP);
                //脉压
                tvPPD.setText((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "");
                setPPDDrawable((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "", tvPPD);
                //低压
                tvDBP.setText(hourBloodLineBean.getLowVal());
                setLowDrawable(hourBloodLineBean.getLowVal(), tvDBP);
                //收缩压
                tvSBPVal.setVisibility(View.GONE);
                //舒张压
                tvDBPVal.setVisibility(View.GONE);
                //脉率
                tvPulseVal.setVisibility(View.GONE);
                // A reading with status 999 leaves mId unchanged, because that status opens the
                // list screen instead of a single-reading detail screen.
                if (hourBloodLineBean.getStatus() != 999) {
                    mId = hourBloodLineBean.getRowKey();
                }
                mSource = hourBloodLineBean.getSource();
                // Each status chooses its own background for the trend-level row. Only status 999
                // shows the separate high, low and pulse values and the reading count; every other
                // handled status hides the count.
                switch (hourBloodLineBean.getStatus()) {
                    case 0:
                        break;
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
                        //多项异常
                        tvSBPVal.setVisibility(View.VISIBLE);
                        tvDBPVal.setVisibility(View.VISIBLE);
                        tvPulseVal.setVisibility(View.VISIBLE);
                        tvMeasureNum.setVisibility(View.VISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                        break;
                    default:
                        break;
                }

                // The count text is set even when the count view is hidden, so it is already
                // current if a later status shows it.
                tvMeasureNum.setText(hourBloodLineBean.getMeasuredCount() + "次测量");

                Log.i("mTime_tv_hour2", hourBloodLineBean.getMeasuredTime());
                tvTime.setText(hourBloodLineBean.getMeasuredTime());
                tvBloodLevelTime.setText(hourBloodLineBean.getMeasuredTime());
                tvPulse.setText(hourBloodLineBean.getHeartRate());
                setHeartRateDrawable(hourBloodLineBean.getHeartRate(), tvPulse);
                // While the day tab is active (position 1), the measured time is cut to its first
                // 13 characters; otherwise the full string is kept. The hour branch sets mPosition
                // to 0 just above, so here the full string is used.
                if (mPosition == 1) {
                    mMeasuredTime = hourBloodLineBean.getMeasuredTime().substring(0, 13);
                } else {
                    mMeasuredTime = hourBloodLineBean.getMeasuredTime();
                }
                break;

            case R.id.tv_day:
                // The selected point resets to the first one whenever the day tab is chosen.
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                // The level row is shown only when a day was already selected and the type is "1".
                if (!TextUtils.isEmpty(Constants.mDaySelectTime) && mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.VISIBLE);
                } else {
                    llLevel.setVisibility(View.GONE);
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
                // The day chart uses the same three-series order as the hour chart: pulse area,
                // blood pressure range, pulse line. Each series is built from mDayTrendDataList
                // with its index 0, 1 or 2.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getDayDatas(), new AASeriesElement[]{
                        //脉搏
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("area")
                                .fillColor(linearGradientColor)
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .lineWidth(0f)
                                .connectNulls(true)
                                .data(getLineAllDatas(0, mDayTrendDataList)),
                        //血压
                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(5f)
                                .data(getLineAllDatas(1, mDayTrendDataList)),
                        //脉搏标线
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .connectNulls(true)
                                .data(getLineAllDatas(2, mDayTrendDataList)),
                }));
                // If a day was selected earlier, its date is reused; the first 10 characters of
                // the stored time are used as both the start and end of the level range.
                if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                    //血压状态
                    mLevelBeginTime = Constants.mDaySelectTime.substring(0,10);
                    mLevelEndTime = Constants.mDaySelectTime.substring(0,10);
                    // The status request is sent only when day data is present; it carries the
                    // first 13 characters of the selected time with the dimension "day".
                    if (mDayTrendDataList.size()>0){
                        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
                        bean.setDevMeasurer(mUserType);
                        bean.setDevSn(PrefsHelper.getDeviceSn());
                        bean.setMeasuredTime(Constants.mDaySelectTime.substring(0, 13));
                        bean.setDimension("day");
                        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.trendDataStatus(body2);

                    }

                } else {
                    // Without an earlier selection, the default day range is shown and the data
                    // for mSelectDayStartTime to mSelectDayEndTime is requested.
                    mMeasuredTime = mSelectDayStartTime;
                    tvTime.setText(mMeasuredTime);
                    PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                    bean.setDevMeasurer(mUserType);
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setBeginDate(mSelectDayStartTime);
                    bean.setEndDate(mSelectDayEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.timePeriodData(body);
                }
                break;
            case R.id.tv_week:
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                // The week tab follows the same rule as the day tab: the level row is shown only
                // for an existing week selection and type "1".
                if (!TextUtils.isEmpty(Constants.mWeekSelectTime) && mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.VISIBLE);
                } else {
                    llLevel.setVisibility(View.GONE);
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
                // The blood pressure series on the week chart also sets a point padding of 0.35,
                // which the day and month charts do not set.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getWeekDatas(), new AASeriesElement[]{
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("area")
                                .fillColor(linearGradientColor)
                                .connectNulls(true)
                                .lineWidth(0f)
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .marker(new AAMarker().radius(3f).symbol("circle")).data(getLineAllDatas(0, mWeekTrendDataList)),
                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(5f)
                                .pointPadding(0.35f)
                                .data(getLineAllDatas(1, mWeekTrendDataList)),

                        //脉搏标线
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .connectNulls(true)
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .data(getLineAllDatas(2, mWeekTrendDataList)),
                }));
                Log.i("ConstWeekSelectTime0", Constants.mWeekSelectTime + "");
                if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {

                    mLevelBeginTime = Constants.mWeekSelectTime.substring(0,10);
                    mLevelEndTime = Constants.mWeekSelectTime.substring(0,10);
                    // The week status request uses only the first 10 characters of the selected
                    // time, unlike the 13 used for the day.
                    if (mWeekTrendDataList.size()>0){
                        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
                        bean.setDevMeasurer(mUserType);
                        bean.setDevSn(PrefsHelper.getDeviceSn());
                        bean.setMeasuredTime(Constants.mWeekSelectTime.substring(0, 10));
                        bean.setDimension("week");
                        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.trendDataStatus(body2);
                    }

                } else {
                    // The label shows the week range as start, "至", end, while mMeasuredTime takes
                    // the single stored week time.
                    tvTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                    mMeasuredTime = mSelectWeekTime;
                    PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                    bean.setDevMeasurer(mUserType);
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setBeginDate(mSelectWeekStartTime);
                    bean.setEndDate(mSelectWeekEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.timePeriodData(body);
                }

                break;
            case R.id.tv_month:
                mIsCalendarSelect = false;
                mSelectPosition = 0;
                // The month tab follows the same visibility rule, using the stored month
                // selection.
                if (!TextUtils.isEmpty(Constants.mMonthSelectTime) && mBloodOrPulseType.equals("1")) {
                    llLevel.setVisibility(View.VISIBLE);
                } else {
                    llLevel.setVisibility(View.GONE);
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
                // The month chart draws its blood pressure bars with a 3 px corner radius, where
                // the day and week charts use 5 px.
                lineChartView.aa_drawChartWithChartOptions(drawChart(getMonthDatas(), new AASeriesElement[]{
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("area")
                                .fillColor(linearGradientColor)
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .lineWidth(0f)
                                .connectNulls(true)
                                .data(getLineAllDatas(0, mMonthTrendDataList)),
                        new AASeriesElement()
                                .name("血压")
                                .color("#0EB0C9")
                                .type("columnrange")
                                .borderRadius(3f)
                                .data(getLineAllDatas(1, mMonthTrendDataList)),

                        //脉搏标线
                        new AASeriesElement()
                                .name("脉搏")
                                .color("#37D259")
                                .type("line")
                                .marker(new AAMarker().radius(3f).symbol("circle"))
                                .states(new AAStates().hover(new AAHover().enabled(false).lineWidthPlus(0f)))
                                .connectNulls(true)
                                .data(getLineAllDatas(2, mMonthTrendDataList)),
                }));
                if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                    //血压状态
                    mLevelBeginTime = Constants.mMonthSelectTime.substring(0,10);
                    mLevelEndTime = Constants.mMonthSelectTime.substring(0,10);
                    // The month status request is sent only when month data is present, with the
                    // first 10 characters of the selected time and the dimension "month".
                    if (mMonthTrendDataList.size()>0){
                        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
                        bean.setDevMeasurer(mUserType);
                        bean.setDevSn(PrefsHelper.getDeviceSn());
                        bean.setMeasuredTime(Constants.mMonthSelectTime.substring(0, 10));
                        bean.setDimension("month");
                        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.trendDataStatus(body2);
                    }

                } else {
                    // Without an earlier month selection, the default month range is shown and the
                    // data for that range is requested.
                    mMeasuredTime = mSelectMonthTime;
                    tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                    PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                    bean.setDevMeasurer(mUserType);
                    bean.setDevSn(PrefsHelper.getDeviceSn());
                    bean.setBeginDate(mSelectMonthStartTime);
                    bean.setEndDate(mSelectMonthEndTime);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.timePeriodData(body);
                }

                break;
        }
    }

}
