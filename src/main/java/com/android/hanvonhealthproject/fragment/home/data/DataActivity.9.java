package com.android.hanvonhealthproject.fragment.home.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.PageWithEventBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.XPlotLinesBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    @BindView(R.id.ll_level)
    LinearLayout llLevel;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;

    @BindView(R.id.tv_pulse)
    TextView tvPulse;

    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;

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

    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    private int mHourNew;

    private String mUserType = "";
    private int mPosition = 0;
    private int mSelectPosition = 0;
    private List<XPlotLinesBean> mXPlotLinesList=new ArrayList<>();//小的标示线
    //时间选择
    private int mHour = 0;
    private String mMeasuredTime = "";     //分页查询最后一条记录时间
    private String mDimension = "hour";
    private int mStatus = 0;               //时间段对应的状态
    private String mInfoTime = "";         //时间段标识
    private String mId = "";               //更多数据标识
    private String mSource = "";           //数据来源
    private String mBloodOrPulseType = "1";         //血压or脉搏
    private boolean mIsCalendarSelect = false;

    /**
     * Builds one chart series for the hour view: one slot per x label, null where no reading
     * falls. type 1 gives [low, high] pairs, while types 0 and 2 give heart rate. Any other type
     * returns null.
     */
    private Object[] getHourLineAllDatas(int type, List<HourBloodLineBean> data) {
        Log.i("menglmHour", "" + mHour);
        String[] xVals = getHourDatas1(mHour + 1);


        Object[] list1 = new Object[xVals.length];
        Object[] list2 = new Object[xVals.length];
        Object[] list3 = new Object[xVals.length];
        if (data.size() > 0) {
            for (int i = 0; i < xVals.length; i++) {
                list1[i] = null;
                list2[i] = null;
                list3[i] = null;
                for (int j = 0; j < data.size(); j++) {

                    //分钟为奇数时向前取整到偶数分钟
                    String mSlectTime = data.get(j).getMeasuredTime().substring(0, 16);
                    // The last two characters of the first 16 of the measured time are taken as
                    // minutes. An odd minute is rounded down to the even slot, so "…10:07" becomes
                    // "…10:06" and "…10:11" becomes "…10:10".
                    int flag = Integer.parseInt(mSlectTime.substring(mSlectTime.length() - 2));
                    if (flag % 2 != 0) {
                        --flag;
                        // Keeps the minutes two digits wide so the key still matches the x labels:
                        // 7 becomes "06", not "6".
                        if (flag < 10) {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + "0" + flag;
                        } else {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + flag;

                        }
                    }
                    if (mSlectTime.equals(xVals[i])) {

                        // This rewrites the shared Constants.mHourSelectTime in place to its even
                        // minute. Every later reader sees the rounded value, and the rounding runs
                        // on each match.
                        int flag2 = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));
                        if (flag2 % 2 != 0) {
                            --flag2;
                            if (flag2 < 10) {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + flag2;
                            } else {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + flag2;

                            }
                        }
                        Log.i("mHourSelectTime", "time=" + mSlectTime + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                        // mSelectPosition ends up as the last slot that matches the selected time.
                        // If nothing matches, it keeps its earlier value.
                        if (mSlectTime.equals(Constants.mHourSelectTime)) {
                            mSelectPosition = i;
                        }
                        if (mSlectTime.equals(Constants.mHourSelectTime)) {
                            mSelectPosition = i;
                        }
                        // Only the low value is checked for empty. An empty or non-numeric high
                        // value still goes into parseInt and throws NumberFormatException.
                        if (type == 1 && !TextUtils.isEmpty(data.get(j).getLowVal())) {
                            Object[] bloodValue = new Object[2];
                            bloodValue[0] = Integer.parseInt(data.get(j).getLowVal());
                            bloodValue[1] = Integer.parseInt(data.get(j).getHighVal());
                            list1[i] = bloodValue;
                        }
                        if (type == 0 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list2[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }
                        if (type == 2 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list3[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }

                        // The first reading that maps to a slot wins. Later readings that round to
                        // the same even minute are ignored.
                        break;
                    }
                }
            }
        }
        if (type == 1) {
            return list1;
        } else if (type == 0) {
            return list2;
        } else if (type == 2) {
            return list3;
        }
        return null;
    }
    /**
     * Same slot filling as getHourLineAllDatas, but the x axis comes from mHourNew and
     * getHourDatas1New instead of mHour.
     */
    private Object[] getHourLineAllDatasNew(int type, List<HourBloodLineBean> data) {
        Log.i("menglmHour", "" + mHourNew);
        String[] xVals = getHourDatas1New(mHourNew + 1);


        Object[] list1 = new Object[xVals.length];
        Object[] list2 = new Object[xVals.length];
        Object[] list3 = new Object[xVals.length];
        if (data.size() > 0) {
            for (int i = 0; i < xVals.length; i++) {
                list1[i] = null;
                list2[i] = null;
                list3[i] = null;
                for (int j = 0; j < data.size(); j++) {

                    //分钟为奇数时向前取整到偶数分钟
                    String mSlectTime = data.get(j).getMeasuredTime().substring(0, 16);
                    int flag = Integer.parseInt(mSlectTime.substring(mSlectTime.length() - 2));
                    if (flag % 2 != 0) {
                        --flag;
                        if (flag < 10) {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + "0" + flag;
                        } else {
                            mSlectTime = mSlectTime.substring(0, mSlectTime.length() - 2) + flag;

                        }
                    }
                    if (mSlectTime.equals(xVals[i])) {

                        // As in the other hour builder, this changes the shared selected hour time
                        // to its even minute.
                        int flag2 = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));
                        if (flag2 % 2 != 0) {
                            --flag2;
                            if (flag2 < 10) {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + flag2;
                            } else {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + flag2;

                            }
                        }
                        Log.i("mHourSelectTime", "time=" + mSlectTime + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                        if (mSlectTime.equals(Constants.mHourSelectTime)) {
                            mSelectPosition = i;
                        }
                        if (type == 1 && !TextUtils.isEmpty(data.get(j).getLowVal())) {
                            Object[] bloodValue = new Object[2];
                            bloodValue[0] = Integer.parseInt(data.get(j).getLowVal());
                            bloodValue[1] = Integer.parseInt(data.get(j).getHighVal());
                            list1[i] = bloodValue;
                        }
                        if (type == 0 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list2[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }
                        if (type == 2 && !TextUtils.isEmpty(data.get(j).getHeartRate())) {
                            list3[i] = Integer.parseInt(data.get(j).getHeartRate());
                        }

                        break;
                    }
                }
            }
        }
        if (type == 1) {
            return list1;
        } else if (type == 0) {
            return list2;
        } else if (type == 2) {
            return list3;
        }
        return null;
    }

    /**
     * Builds the heart-rate series for the current tab. mPosition 0 to 3 picks the hour, day, week
     * or month axis. Any other value gives an empty axis and an empty array.
     */
    private Object[] getLineAllDatas1(List<BloodLineBean.TrendDataListDTO> data) {
        String[] xVals = new String[0];
        if (mPosition == 0) {
            xVals = getHourDatas1(mHour + 1);

        } else if (mPosition == 1) {
            xVals = getDayDatas1();
        } else if (mPosition == 2) {
            xVals = getWeekDatas1();
        } else if (mPosition == 3) {
            xVals = getMonthDatas1();
        }

        Object[] list1 = new Object[xVals.length];
        // An empty data list leaves every slot null. mSelectPosition is then left unchanged.
        if (data.size() > 0) {
            if (mPosition == 0) {
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getMeasuredTime().equals(xVals[i])) {
                            // In these loops mSelectPosition moves to each slot that has data, so
                            // it ends on the last filled slot.
                            mSelectPosition = i;

                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 1) {
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    for (int j = 0; j < data.size(); j++) {
                        // In the day view, readings are grouped by hour. The first 13 characters
                        // plus ":00" turn "2020-05-06 14:37" into "2020-05-06 14:00".
                        String dateStartDay = data.get(j).getMeasuredTime().substring(0, 13) + ":" + "00";
                        if (dateStartDay.equals(xVals[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            if (mPosition == 2) {
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    for (int j = 0; j < data.size(); j++) {
                        // In the week view, readings are matched by date only, the first 10
                        // characters.
                        if (data.get(j).getMeasuredTime().substring(0, 10).equals(xVals[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            if (mPosition == 3) {
                // Month plot lines are rebuilt on each call, so old markers are cleared first.
                if (mXPlotLinesList.size() > 0){
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xVals.length; i++) {
                    list1[i] = null;
                    // A label whose day part, at index 8, starts with "01" marks the first of a
                    // month. "2020-05-01" adds a line at this slot labelled "5月", with the leading
                    // zero dropped.
                    if (xVals[i].startsWith("01", 8)) {
                        String month = xVals[i].substring(5, 7);
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean plotLinesBean = new XPlotLinesBean();
                        plotLinesBean.setPosition(i);
                        plotLinesBean.setMonth(month + "月");
                        mXPlotLinesList.add(plotLinesBean);
                    }
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getMeasuredTime().equals(xVals[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(data.get(j).getHeartRate())) {
                                list1[i] = Integer.parseInt(data.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        return list1;
    }

    /**
     * Chooses the arrow under a systolic value: 140 or more is up, under 90 is down, anything else
     * is normal. The text must be an integer or parseInt throws.
     */
    private void setHighDrawale(String data, TextView view) {
        if (Integer.parseInt(data) > 140 || Integer.parseInt(data) == 140) {
            // The relative-drawable call is only made on API 21 and up. On older devices the icon
            // is left as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * Same rule for diastolic: 90 or more is up, under 60 is down.
     */
    private void setLowDrawable(String data, TextView view) {
        if (Integer.parseInt(data) > 90 || Integer.parseInt(data) == 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * Pulse pressure thresholds are strict at both ends: above 60 is up, under 20 is down, so
     * exactly 60 counts as normal.
     */
    private void setPPDDrawable(String data, TextView view) {
        if (Integer.parseInt(data) > 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * Heart rate: 100 or more is up, under 60 is down.
     */
    private void setHeartRateDrawable(String data, TextView view) {
        if (Integer.parseInt(data) > 100 || Integer.parseInt(data) == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * 焦点图跳转
     */
    private RequestBody setBean(String str) {
        // The data flag depends on the day selection time, while the dimension is always "day".
        String mSelectTime = Constants.mDaySelectTime;
        PostBloodMoreDataBean selectDataBean = new PostBloodMoreDataBean();
        selectDataBean.setDevSn(PrefsHelper.getDeviceSn());
        selectDataBean.setDevMeasurer(mUserType);
        selectDataBean.setDimension("day");

        selectDataBean.setMeasuredTime(str);
        // Each request asks for at most 50 records.
        selectDataBean.setPageSize(50);
        // Data flag rules: calendar selection or no selected time gives "3". Otherwise "2" is used
        // when there is no paging cursor in mMeasuredTime, and "1" when there is one.
        if (mIsCalendarSelect) {
            selectDataBean.setDataFlag("3");
        } else {
            if (TextUtils.isEmpty(mSelectTime)) {
                selectDataBean.setDataFlag("3");
            } else {
                if (TextUtils.isEmpty(mMeasuredTime)) {
                    selectDataBean.setDataFlag("2");
                } else {
                    selectDataBean.setDataFlag("1");
                }
            }
        }
        String json = new Gson().toJson(selectDataBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return body;
    }

    /**
     * 切换维度
     */
    private RequestBody setBean2(String str) {
        // The selection time comes from the Constants field that matches mDimension. An unknown
        // dimension counts as no selection, which gives flag "3".
        String mSelectTime;
        if (mDimension.equals("hour")) {
            mSelectTime = Constants.mHourSelectTime;
        } else if (mDimension.equals("day")) {
            mSelectTime = Constants.mDaySelectTime;
        } else if (mDimension.equals("week")) {
            mSelectTime = Constants.mWeekSelectTime;
        } else if (mDimension.equals("month")) {
            mSelectTime = Constants.mMonthSelectTime;
        } else {
            mSelectTime = "";
        }
        PostBloodMoreDataBean postBean = new PostBloodMoreDataBean();
        postBean.setDevSn(PrefsHelper.getDeviceSn());
        postBean.setDevMeasurer(mUserType);
        postBean.setDimension(mDimension);
        postBean.setMeasuredTime(str);
        postBean.setPageSize(50);
        // With a calendar selection, the hour dimension uses flag "1" and every other dimension
        // uses "3".
        if (mIsCalendarSelect) {
            if (mDimension.equals("hour")) {
                postBean.setDataFlag("1");
            } else {
                postBean.setDataFlag("3");
            }
        } else {
            if (TextUtils.isEmpty(mSelectTime)) {
                postBean.setDataFlag("3");
            } else {
                if (TextUtils.isEmpty(mMeasuredTime)) {
                    postBean.setDataFlag("2");
                } else {
                    postBean.setDataFlag("1");
                }
            }
        }
        String json = new Gson().toJson(postBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return body;
    }

    /**
     * 切换tab时拿到时间段数据后处理相关逻辑
     */
    private void setChangeTabData(List<BloodLineBean.TrendDataListDTO> data) {

        // Fills the summary panel from the first element only. A null or empty list resets the
        // panel to placeholders instead.
        if (data != null && data.size() > 0) {

            mStatus = data.get(0).getStatus();
            mInfoTime = data.get(0).getMeasuredTime();
            // The level block and count are only shown for type "1". The status switch below may
            // hide the count again.
            if (mBloodOrPulseType.equals("1")){
                rlTrendLevel.setVisibility(View.VISIBLE);
                tvMeasureNum.setVisibility(View.VISIBLE);
            }
            tvSBP.setText(data.get(0).getHighVal());
            setHighDrawale(data.get(0).getHighVal(), tvSBP);
            // Pulse pressure is high minus low, for example 120 and 80 give 40. Both values must
            // parse as integers.
            tvPPD.setText((Integer.parseInt(data.get(0).getHighVal()) - Integer.parseInt(data.get(0).getLowVal())) + "");
            setPPDDrawable((Integer.parseInt(data.get(0).getHighVal()) - Integer.parseInt(data.get(0).getLowVal())) + "", tvPPD);
            tvDBP.setText(data.get(0).getLowVal());
            setLowDrawable(data.get(0).getLowVal(), tvDBP);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            // Status 999 marks a group of readings. It keeps the earlier mId, so that id is not
            // replaced by this entry's row key.
            if (data.get(0).getStatus() != 999) {
                mId = data.get(0).getRowKey();
            }
            mSource = data.get(0).getSource();
            switch (data.get(0).getStatus()) {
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
                // For a group, the individual value labels and the measurement count are shown.
                case 999:
                    tvSBPVal.setVisibility(View.VISIBLE);
                    tvDBPVal.setVisibility(View.VISIBLE);
                    tvPulseVal.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                    break;
                default:
                    break;
            }
            // The count text is set whatever the status, but it only shows when the switch left it
            // visible.
            tvMeasureNum.setText(data.get(0).getMeasuredCount() + "次测量");
            Log.i("mTime_tv_hour2222", data.get(0).getMeasuredTime());
            tvTime.setText(data.get(0).getMeasuredTime());
            tvBloodLevelTime.setText(data.get(0).getMeasuredTime());

            tvPulse.setText(data.get(0).getHeartRate());
            setHeartRateDrawable(data.get(0).getHeartRate(), tvPulse);
        } else {
            // A status of 0 marks that this period has no data.
            mStatus = 0;
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            llLevel.setVisibility(View.GONE);
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            llLevel.setVisibility(View.GONE);
            tvPulse.setText("--");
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
            tvMeasureNum.setVisibility(View.GONE);
        }
    }
    @Override
    public Context getContext() {
        return DataActivity.this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    public void page(PageWithEventBean data) {

    }


    @Override
    public void reportDistribute(List<LevelDataBean> data) {

    }

    @Override
    public void levelDataWeek(List<LevelDataBean> data) {

    }

    @Override
    public void getReportText(ReportTextBean data,int posi) {

    }

    @Override
    public void getReportTextMonth(ReportTextBean data,int posi) {

    }


    @Override
    public void bluetoothUploadDatas(String data) {

    }
}
