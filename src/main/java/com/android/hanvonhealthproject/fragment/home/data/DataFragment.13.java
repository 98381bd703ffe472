package com.android.hanvonhealthproject.fragment.home.data;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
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
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.PageWithEventBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.XPlotLinesBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {


    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;


    private String mUserType = "";
    private int mPosition = 0;//0=小时 1=天 2=周 3=月
    private int mSelectPosition = 0;
    private List<XPlotLinesBean> mXPlotLinesList = new ArrayList<>();
    private int mHour = 0;
    private int mHourNew;
    public String mMeasuredTime = "";
    public String mDimension = "hour";

    private int mStatus = 0;//血压数据状态
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";

    private String mBloodOrPulseType = "1";
    private boolean mIsCalendarSelect = false;

    Handler myHanlder = new Handler();

    /**
     * Builds one chart series for the hour view, with one slot per category from
     * getHourDatas1New(mHourNew + 1). lineType 1 gives blood pressure pairs, 0 gives pulse and 2
     * gives the sleep series, which reads heart rate too. Any other lineType returns null. An
     * empty list gives an array of nulls sized to the categories.
     */
    private Object[] getHourLineAllDatasNew(int lineType, List<HourBloodLineBean> list1) {
        Log.i("menglmHour", "" + mHourNew);
        String[] xcategories = getHourDatas1New(mHourNew + 1);
        Object[] objects = new Object[xcategories.length];
        Object[] objectsPulse = new Object[xcategories.length];
        Object[] objectsBedTime = new Object[xcategories.length];
        if (list1.size() > 0) {
            {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    objectsPulse[i] = null;
                    objectsBedTime[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        // Only the first 16 characters of the measured time are used, and the
                        // trailing two of those are parsed as minutes. An odd minute is rounded
                        // down to the even minute before it, so "10:07" matches the "10:06"
                        // category. Times shorter than 16 characters throw.
                        String time = list1.get(k).getMeasuredTime().substring(0, 16);
                        int lastMin = Integer.parseInt(time.substring(time.length() - 2));
                        // Minutes below 10 need the leading zero put back after subtraction, so 09
                        // becomes "08" and not "8". Otherwise the string would no longer equal a
                        // category label.
                        if (lastMin % 2 != 0) {
                            lastMin = lastMin - 1;
                            if (lastMin < 10) {
                                time = time.substring(0, time.length() - 2) + "0" + lastMin;
                            } else {
                                time = time.substring(0, time.length() - 2) + lastMin;
                            }
                        }
                        if (time.equals(xcategories[i])) {
                            // This rounds the shared selected hour time down to an even minute in
                            // place. The change is written back to Constants, so every later
                            // reader sees the rounded value. An input such as "...:15" becomes
                            // "...:14".
                            int minutes = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));
                            if (minutes % 2 != 0) {
                                minutes = minutes - 1;
                                if (minutes < 10) {
                                    Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + minutes;
                                } else {
                                    Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + minutes;
                                }
                            }
                            Log.i("mHourSelectTime", "time=" + time + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                            if (time.equals(Constants.mHourSelectTime)) {
                            }

                            // Only the array matching lineType is filled; the other two stay all
                            // null. For blood pressure each point is a [low, high] pair, so the
                            // chart can draw a range.
                            if (lineType == 1) {
                                //血压数据
                                if (!TextUtils.isEmpty(list1.get(k).getLowVal())) {
                                    // An empty low value leaves this slot null. A non-numeric low
                                    // or high value throws NumberFormatException.
                                    objects[i] = new Object[]{Integer.parseInt(list1.get(k).getLowVal()), Integer.parseInt(list1.get(k).getHighVal())};
                                }
                            }
                            if (lineType == 0) {
                                //脉搏
                                if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                    objectsPulse[i] = Integer.parseInt(list1.get(k).getHeartRate());
                                }
                            }
                            if (lineType == 2) {
                                //睡眠
                                if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                    objectsBedTime[i] = Integer.parseInt(list1.get(k).getHeartRate());
                                }
                            }
                            // Only the first record matching a category is used; later records
                            // that round to the same time are ignored.
                            break;
                        }

                    }
                }
            }
        }
        // The arrays were sized from the categories, so the length always equals the number of x
        // categories, even when nothing matched.
        if (lineType == 1) {
            return objects;
        }
        if (lineType == 0) {
            return objectsPulse;
        }
        if (lineType == 2) {
            return objectsBedTime;
        }
        return null;
    }

    //按当前维度获得脉搏数据
    private Object[] getLineAllDatas1(List<BloodLineBean.TrendDataListDTO> list1) {
        String[] xcategories = new String[0];
        if (mPosition == 0) {
            xcategories = getHourDatas1(mHour + 1);
        } else if (mPosition == 1) {
            xcategories = getDayDatas1();
        } else if (mPosition == 2) {
            xcategories = getWeekDatas1();
        } else if (mPosition == 3) {
            xcategories = getMonthDatas1();
        }

        Object[] objects = new Object[xcategories.length];
        if (list1.size() > 0) {
            if (mPosition == 0) {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        if (list1.get(k).getMeasuredTime().equals(xcategories[i])) {
                            // mSelectPosition ends up at the last category index that had a
                            // matching record, whether or not its heart rate was empty.
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }

                    }
                }
            }
            if (mPosition == 1) {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        // The day view compares on hour buckets, so a record at "2020-01-01 08:45"
                        // matches the category "2020-01-01 08:00". Times shorter than 13
                        // characters throw.
                        if ((list1.get(k).getMeasuredTime().substring(0, 13) + ":00").equals(xcategories[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }

                    }
                }
            }
            if (mPosition == 2) {
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    for (int k = 0; k < list1.size(); k++) {
                        if (list1.get(k).getMeasuredTime().substring(0, 10).equals(xcategories[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
            if (mPosition == 3) {
                if (mXPlotLinesList.size() > 0) {
                    // The month labels are rebuilt on every call, so old plot lines must be
                    // cleared first or they would pile up. The list is only refreshed when list1
                    // is non-empty.
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xcategories.length; i++) {
                    objects[i] = null;
                    // A category whose day (characters 8 and 9) is "01" marks the start of a
                    // month. A label such as "3月" is placed at that index, built from "03" with
                    // its leading zero removed.
                    if (xcategories[i].startsWith("01", 8)) {
                        String month = xcategories[i].substring(5, 7);
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean bean = new XPlotLinesBean();
                        bean.setPosition(i);
                        bean.setMonth(month + "月");
                        mXPlotLinesList.add(bean);
                    }
                    for (int k = 0; k < list1.size(); k++) {
                        if (list1.get(k).getMeasuredTime().equals(xcategories[i])) {
                            mSelectPosition = i;
                            if (!TextUtils.isEmpty(list1.get(k).getHeartRate())) {
                                objects[i] = Integer.parseInt(list1.get(k).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        return objects;
    }

    private void setHighDrawale(String value, TextView textView) {
        // A systolic value of 135 or more shows the up arrow, below 90 shows the down arrow, and
        // anything else shows the normal icon. These limits match getBloodPressureStatus. Below
        // API 21 no icon is set, and any old icon stays.
        if (Integer.parseInt(value) > 135 || Integer.parseInt(value) == 135) {
            //患病
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 90) {
            //较低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    private void setLowDrawable(String value, TextView textView) {
        // For diastolic, 85 or more counts as high and below 60 counts as low, the same limits
        // used in getBloodPressureStatus.
        if (Integer.parseInt(value) > 85 || Integer.parseInt(value) == 85) {
            //患病
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    private void setPPDDrawable(String value, TextView textView) {
        // Pulse pressure difference: above 60 is high, below 20 is low, and 20 to 60 inclusive is
        // normal.
        if (Integer.parseInt(value) > 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    private void setHeartRateDrawable(String value, TextView textView) {
        // Heart rate: above 100 is high and below 60 is low. A non-numeric or empty value throws
        // NumberFormatException.
        if (Integer.parseInt(value) > 100) {
            //患病
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (Integer.parseInt(value) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = mContext.getDrawable(R.drawable.iv_down);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    /**
     * Request body for the day dimension, with a page size of 50. Calendar selection, or having no
     * selected day, sends flag "3". If a day is selected, the flag is "2" when mMeasuredTime is
     * empty and "1" otherwise.
     */
    private RequestBody setBean(String measuredTime) {
        String dayStr = Constants.mDaySelectTime;
        PostBloodMoreDataBean mPostBean = new PostBloodMoreDataBean();
        mPostBean.setDevSn(PrefsHelper.getDeviceSn());
        mPostBean.setDevMeasurer(mUserType);
        mPostBean.setDimension("day");
        mPostBean.setMeasuredTime(measuredTime);
        mPostBean.setPageSize(50);
        if (mIsCalendarSelect) {
            mPostBean.setDataFlag("3");
        } else if (TextUtils.isEmpty(dayStr)) {
            mPostBean.setDataFlag("3");
        } else {
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPostBean.setDataFlag("2");
            } else {
                mPostBean.setDataFlag("1");
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mPostBean));
        return body;
    }

    /**
     * Same as setBean, but the dimension and the selected time come from mDimension. In calendar
     * selection the hour dimension sends flag "1" and every other dimension sends "3". An unknown
     * dimension leaves selectTime empty, which gives flag "3".
     */
    private RequestBody setBean2(String measuredTime) {
        String selectTime = "";
        if (mDimension.equals("hour")) {
            selectTime = Constants.mHourSelectTime;
        } else if (mDimension.equals("day")) {
            selectTime = Constants.mDaySelectTime;
        } else if (mDimension.equals("week")) {
            selectTime = Constants.mWeekSelectTime;
        } else if (mDimension.equals("month")) {
            selectTime = Constants.mMonthSelectTime;
        }
        PostBloodMoreDataBean mPostBean = new PostBloodMoreDataBean();
        mPostBean.setDevSn(PrefsHelper.getDeviceSn());
        mPostBean.setDevMeasurer(mUserType);
        mPostBean.setDimension(mDimension);
        mPostBean.setMeasuredTime(measuredTime);
        mPostBean.setPageSize(50);
        if (mIsCalendarSelect) {
            if (mDimension.equals("hour")) {
                mPostBean.setDataFlag("1");
            } else {
                mPostBean.setDataFlag("3");
            }
        } else if (TextUtils.isEmpty(selectTime)) {
            mPostBean.setDataFlag("3");
        } else {
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPostBean.setDataFlag("2");
            } else {
                mPostBean.setDataFlag("1");
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mPostBean));
        return body;
    }

    /**
     * Fills the summary panel from the first record only. A null or empty list resets mStatus to
     * 0, shows a toast, hides the level row and puts "--" with no icon in every value field.
     */
    private void setChangeTabData(List<BloodLineBean.TrendDataListDTO> myBloodLineBeans) {
        if (myBloodLineBeans != null && myBloodLineBeans.size() > 0) {
            BloodLineBean.TrendDataListDTO myBloodLineBean = myBloodLineBeans.get(0);
            mStatus = myBloodLineBean.getStatus();
            mInfoTime = myBloodLineBean.getMeasuredTime();
            if (mBloodOrPulseType.equals("1")) {
                rlTrendLevel.setVisibility(View.VISIBLE);
            }
            tvSBP.setText(myBloodLineBean.getHighVal());
            setHighDrawale(myBloodLineBean.getHighVal(), tvSBP);
            // Pulse pressure is high minus low, for example 130 and 85 give 45. Both values must
            // parse as integers or this throws.
            tvPPD.setText((Integer.parseInt(myBloodLineBean.getHighVal()) - Integer.parseInt(myBloodLineBean.getLowVal()) + ""));
            setPPDDrawable((Integer.parseInt(myBloodLineBean.getHighVal()) - Integer.parseInt(myBloodLineBean.getLowVal()) + ""), tvPPD);
            tvDBP.setText(myBloodLineBean.getLowVal());
            setLowDrawable(myBloodLineBean.getLowVal(), tvDBP);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);

            // Status 999 marks an averaged record. It keeps the previous mId and shows the value
            // labels and the average label.
            if (myBloodLineBean.getStatus() != 999) {
                mId = myBloodLineBean.getRowKey();
            }
            mSource = myBloodLineBean.getSource();
            if (myBloodLineBean.getStatus() == 999) {
                tvSBPVal.setVisibility(View.VISIBLE);
                tvDBPVal.setVisibility(View.VISIBLE);
                tvPulseVal.setVisibility(View.VISIBLE);

                tv_trend_level_average.setVisibility(View.VISIBLE);
                getBackGroundByStatusMore(myBloodLineBean.getHighVal(), myBloodLineBean.getLowVal());
            } else {
                // This reads back the text just set on tvSBP and tvDBP, so it uses the same high
                // and low values as the record.
                switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()),
                        Integer.parseInt(tvDBP.getText().toString()))) {
                    case 9:
                        //低压
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                        break;
                    case 10:
                        //正常
                        tvSBPVal.setVisibility(View.GONE);
                        tvDBPVal.setVisibility(View.GONE);
                        tvPulseVal.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                        tv_trend_level_average.setVisibility(View.GONE);
                        break;
                    case 11:
                        //正常高
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                        break;
                    default:
                        break;
                }
            }
            Log.d("getMeasuredCount()", myBloodLineBean.getMeasuredCount() + "____3");
            tvMeasureNum.setText(myBloodLineBean.getMeasuredCount() + "次测量");

            Log.i("mTime_tv_hour2222", myBloodLineBean.getMeasuredTime());
            tvTime.setText(myBloodLineBean.getMeasuredTime());
            Log.d("tvBloodLevelTime101010", "" + myBloodLineBean.getMeasuredTime());
            tvBloodLevelTime.setText(myBloodLineBean.getMeasuredTime());
            tvPulse.setText(myBloodLineBean.getHeartRate());
            setHeartRateDrawable(myBloodLineBean.getHeartRate(), tvPulse);
        } else {
            mStatus = 0;
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "16");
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
            tvMeasureNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending posts on myHanlder are dropped, so they cannot run against views after the
        // fragment is destroyed.
        myHanlder.removeCallbacksAndMessages(null);
    }

    private void getBackGroundByStatusMore(String high_value, String low_value) {
        switch (getBloodPressureStatus(Integer.parseInt(high_value), Integer.parseInt(low_value))) {
            case 9:
                //低压
                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                break;
            case 10:
                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                break;
            case 11:
                rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                break;
            default:
                break;
        }
    }

    /**
     * Low pressure is checked first, so for example 85/95 returns 9 even though the diastolic
     * value is high. 10 needs both values below their limits, and everything else returns 11.
     */
    private int getBloodPressureStatus(int sbp, int dbp) {
        // 低压：收缩压<90mmHg 或舒张压<60mmHg   9
        // 正常压：收缩压<135mmHg 并且舒张压<85mmHg   10
        // 正常高压：其余情况   11
        if (sbp < 90 || dbp < 60) {
            return 9;
        } else if (sbp < 135 && dbp < 85) {
            return 10;
        } else {  //正常高
            return 11;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    public void levelDataWeek(List<LevelDataBean> levelDataBeans) {

    }

    @Override
    public void reportDistribute(List<LevelDataBean> levelDataBeans) {

    }

    @Override
    public void page(PageWithEventBean pageWithEventBean) {

    }

    @Override
    public void measurerInfo(MeasureUserInfoBean measureUserInfoBean) {

    }

    @Override
    public void getReportText(ReportTextBean reportTextBean, int position) {

    }

    @Override
    public void getReportTextMonth(ReportTextBean reportTextBean, int position) {

    }
}
