package com.android.hanvonhealthproject.fragment.home.data;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.bean.post.PostLevelDataBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoActivity;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;
    private String mUserType = "";//1:用户一 2：用户二
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;
    private ActivityResultLauncher<Intent> mLauncher;//跳转页面
    public String mMeasuredTime = "";//折线图选中的时间
    private boolean isSelectLine;
    private String mLevelBeginTime;
    private String mLevelEndTime;
    private int mPosition = 0;
    private int mStatus = 0;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";
    private String mBloodOrPulseType = "1";
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";
    private String mSelectMonthStartTime = "";
    private String mSelectMonthEndTime = "";
    private String mSelectMonthTime = "";
    Handler myHanlder = new Handler();


    @Override
    public void trendDataStatus(TrendDataStatusBean bean) {
        if (bean != null) {
            mStatus = bean.getStatus();
            mInfoTime = bean.getMeasuredTime();
            if (mBloodOrPulseType.equals("1")) {
                rlTrendLevel.setVisibility(View.VISIBLE);
            }
            // Pulse pressure is systolic minus diastolic, e.g. high 130 and low 85 give 45. Both
            // values must parse as whole numbers or Integer.parseInt throws NumberFormatException.
            tvPPD.setText("" + (Integer.parseInt(bean.getHighVal()) - Integer.parseInt(bean.getLowVal())));
            setPPDDrawable((Integer.parseInt(bean.getHighVal()) - Integer.parseInt(bean.getLowVal())) + "",tvPPD);
            Log.d("MENGL115-2",""+bean.getHighVal());
            tvSBP.setText(bean.getHighVal());
            setHighDrawale(bean.getHighVal(),tvSBP);
            tvDBP.setText(bean.getLowVal());

            setLowDrawable(bean.getLowVal(),tvDBP);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            // Status 999 keeps the previous mId, so only a non-999 bean updates the row key that
            // later actions use.
            if (bean.getStatus()!=999) {
                mId = bean.getRowKey();
            }
            mSource = bean.getSource();
            // Status 999 shows the separate value labels and the average caption, and picks the
            // background from both raw values. Any other status derives it from the numbers shown.
            if (bean.getStatus() == 999) {
                tvSBPVal.setVisibility(View.VISIBLE);
                tvDBPVal.setVisibility(View.VISIBLE);
                tvPulseVal.setVisibility(View.VISIBLE);
                tv_trend_level_average.setVisibility(View.VISIBLE);
                getBackGroundByStatusMore(bean.getHighVal(), bean.getLowVal());
            } else {
                // This reads back the text set above, so tvSBP and tvDBP must hold plain integers
                // by this point. A status other than 9, 10 or 11 leaves the background and
                // visibility as they were.
                int status = getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()));
                switch (status) {
                    case 9:
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                        break;
                    case 10:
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
                }
            }


            // The branch runs only when isSelectLine is false, so setting it to false again
            // changes nothing. A point picked on the line only updates the time label. A fresh
            // load recomputes the period and requests its data.
            if (!isSelectLine) {
                isSelectLine = false;

                Log.d("11月修改",""+bean.getMeasuredTime());

                String selectStartTime = "";
                String selectEndtTime = "";
                if (mPosition == 1) {
                    // measuredTime must begin with a "yyyy/MM/dd" date of at least 10 characters,
                    // or substring throws.
                    selectStartTime = bean.getMeasuredTime().substring(0, 10);
                    selectEndtTime = selectStartTime;
                    tvTime.setText(selectStartTime);
                }

                if (mPosition == 2) {
                    selectStartTime = bean.getMeasuredTime().substring(0, 10);
                    selectEndtTime = selectStartTime;
                    long time = DataUtils.getStringToDateDayEnd(selectStartTime);
                    long currentDate = System.currentTimeMillis();
                    // Each day value maps to a fixed offset in whole days, where 86400000 ms is
                    // one day. Day 1 is treated as the week's last day and day 2 as its first, so
                    // the week runs from day 2 to day 1. For example, day 4 starts 2 days back
                    // (172800000) and ends 4 days ahead (345600000). A value outside 1 to 7 leaves
                    // the previous week range in place.
                    int day = DataUtils.getDayofWeek(selectStartTime);
                    if (day == 1) {
                        mSelectWeekEndTime = selectStartTime;
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-518400000);
                    } else if (day == 2) {
                        mSelectWeekStartTime = selectStartTime;
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+518400000);
                    } else if (day == 3) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-86400000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+432000000);
                    } else if (day == 4) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-172800000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+345600000);
                    } else if (day == 5) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-259200000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+259200000);
                    } else if (day == 6) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-345600000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+172800000);
                    } else if (day == 7) {
                        mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-432000000);
                        mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+86400000);
                    }
                    tvTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                    tvBloodLevelTime.setText(mSelectWeekStartTime + "至" + mSelectWeekEndTime);

                    selectStartTime = mSelectWeekStartTime;
                    selectEndtTime = mSelectWeekEndTime;
                }

                if (mPosition == 3) {
                    // The month key is "yyyy/MM", the first 7 characters of measuredTime.
                    selectStartTime = bean.getMeasuredTime().substring(0, 7);
                    mSelectMonthTime = selectStartTime;
                    Log.i("mSelectMonthTime0", mSelectMonthTime + "");
                    selectEndtTime = selectStartTime;
                    long time = DataUtils.getStringToDateMonthEnd(selectStartTime);
                    long currentDate = System.currentTimeMillis();
                    // Month length minus one is the number of days added to the start day. For a
                    // 30-day month, day is 29 and the end is time + 29 × 86400000. The 86400000L
                    // literal keeps the multiplication in long.
                    int day = DataUtils.getMonthOfDay(Integer.parseInt(selectStartTime.substring(0, 4)), Integer.parseInt(selectStartTime.substring(5, 7))) - 1;
                    mSelectMonthStartTime = selectStartTime + "/01";
                    // The end date is formatted from the millisecond value, while the start is
                    // built by appending "/01" to the month string.
                    mSelectMonthEndTime = DataUtils.getDateToStringDayEnd(time+86400000L*day);
                    tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                    tvBloodLevelTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);

                    selectStartTime = mSelectMonthStartTime;
                    selectEndtTime = mSelectMonthEndTime;
                }

                PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                postTimePeriodDataBean.setDevMeasurer(mUserType);
                postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                postTimePeriodDataBean.setBeginDate(selectStartTime);
                postTimePeriodDataBean.setEndDate(selectEndtTime);
                // Both bounds are date strings shaped by mPosition: one day, a week range or a
                // month range. When mPosition is 0 they stay empty.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTimePeriodDataBean));
                mPresenter.timePeriodData(body);
            } else {
                Log.i("tvTimeSelect", bean.getMeasuredTime());
                if (bean.getMeasuredTime().length() == 16) {
                    tvTime.setText(bean.getMeasuredTime().substring(0, 10));

                } else {
                    tvTime.setText(bean.getMeasuredTime());

                }
            }


            Log.d("getMeasuredCount()",bean.getMeasuredCount()+"____5");
            tvMeasureNum.setText(bean.getMeasuredCount() + "次测量");

            tvPulse.setText(bean.getHeartRate());

            setHeartRateDrawable(bean.getHeartRate(),tvPulse);

            if (mPosition == 1) {
                // In day view the first 13 characters, "yyyy/MM/dd HH", identify the hour slot
                // selected on the chart.
                mMeasuredTime = bean.getMeasuredTime().substring(0, 13);
            } else {
                mMeasuredTime = bean.getMeasuredTime();
                Log.d("tvBloodLevelTime666",""+bean.getMeasuredTime());
            }
        }


        // This block runs even when bean is null. With mPosition not 0 and the else branch taken,
        // bean.getMeasuredTime() then throws NullPointerException.
        String tvNameStr = tvTime.getText().toString();
        Log.d("tvNameStr111",""+tvNameStr);
        if (mPosition != 0) {
            if (mPosition == 1 && isSelectLine) {
                // A 22-character label is taken to be "yyyy/MM/dd HH:mm-HH:mm". Begin is
                // characters 0–15. End is the date part (0–10) plus the second time (17–21).
                if (tvNameStr.length() == 22) {
                    PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
                    postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                    postLevelDataBean.setDevMeasurer(mUserType);
                    postLevelDataBean.setBeginDate(tvNameStr.substring(0, 16));
                    postLevelDataBean.setEndDate(tvNameStr.substring(0, 11)+tvNameStr.substring(17,22));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                    mPresenter.levelDataTime(body);
                } else {
                    // Without a range, the label is rounded down to the hour: characters 0–13 plus
                    // "00" give "yyyy/MM/dd HH:00". The request then covers one hour.
                    String time = tvNameStr.substring(0, 14) + "00";
                    // java.time exists only from API 26. On older devices no level request is sent
                    // for this case.
                    if (Build.VERSION.SDK_INT >= 26) {
                        LocalDateTime dateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
                        // 使用plus方法增加一小时
                        LocalDateTime newDateTime = dateTime.plusHours(1);

                        // 输出结果
                        System.out.println("Original DateTime: " + dateTime);
                        System.out.println("One hour later: " + newDateTime);
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
                        // LocalDateTime.toString() gives ISO form, for example "2024-01-05T14:00",
                        // when seconds are zero. This reparse would fail if seconds or nanos were
                        // present, but plusHours on a minute-precision value keeps them zero.
                        String nowBeforeStr = LocalDateTime.parse(newDateTime.toString(), formatter).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));

                        PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
                        postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                        postLevelDataBean.setDevMeasurer(mUserType);
                        postLevelDataBean.setBeginDate(time);

                        postLevelDataBean.setEndDate(nowBeforeStr);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                        mPresenter.levelDataTime(body);
                        // The label is rewritten to the 22-character range form, so a later call
                        // takes the branch above.
                        tvTime.setText(time + "-" + nowBeforeStr.substring(11, 16));
                    }
                }
            } else {
                String selectTime = bean.getMeasuredTime().substring(0, 10);
                if (mPosition == 1) {
                    mLevelBeginTime = selectTime;
                    mLevelEndTime = selectTime;
                }

                if (mPosition == 2) {
                    //周
                    if (isSelectLine==true) {
                        mLevelBeginTime = selectTime;
                        mLevelEndTime = selectTime;
                        Log.d("tvBloodLevelTime777",""+mLevelBeginTime);

                        tvBloodLevelTime.setText(mLevelBeginTime);

                    }else {
                        long time = DataUtils.getStringToDateDayEnd(selectTime);//计算时间
                        long currentDate = System.currentTimeMillis();//当前时间
                        int day = DataUtils.getDayofWeek(selectTime);
                        if (day == 1) {
                            mSelectWeekEndTime = selectTime;
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-518400000);
                        } else if (day == 2) {
                            mSelectWeekStartTime = selectTime;
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+518400000);
                        } else if (day == 3) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-86400000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+432000000);
                        } else if (day == 4) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-172800000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+345600000);
                        } else if (day == 5) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-259200000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+259200000);
                        } else if (day == 6) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-345600000);
                            mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(time+172800000);
                        } else if (day == 7) {
                            mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(time-432000000);
                            mSelectWeekEndTime  = DataUtils.getDateToStringDayEnd(time+86400000);
                        }
                        mLevelBeginTime = mSelectWeekStartTime;
                        mLevelEndTime = mSelectWeekEndTime;
                    }

                }
                if (mPosition == 3) {
                    if (isSelectLine==true) {
                        mLevelBeginTime = selectTime;
                        mLevelEndTime = selectTime;
                        Log.d("tvBloodLevelTime888",""+mLevelBeginTime);
                        tvBloodLevelTime.setText(mLevelBeginTime);

                    }else {
                        String selectStartTime = selectTime.substring(0, 7);
                        mSelectMonthTime= selectStartTime;
                        Log.i("mSelectMonthTime0", mSelectMonthTime + "");
                        long time = DataUtils.getStringToDateMonthEnd(selectStartTime);
                        long currentDate = System.currentTimeMillis();
                        int day = DataUtils.getMonthOfDay(Integer.parseInt(selectStartTime.substring(0, 4)), Integer.parseInt(selectStartTime.substring(5, 7))) - 1;
                        mSelectMonthStartTime= selectStartTime + "/01";
                        mSelectMonthEndTime = DataUtils.getDateToStringDayEnd(time + 86400000L * day);
                        tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                        tvBloodLevelTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                        mLevelBeginTime = mSelectMonthStartTime;
                        mLevelEndTime = mSelectMonthEndTime;
                    }
                }
                // The level request is delayed one second and reads the fields when it runs, not
                // when it is posted. A later call that changes mLevelBeginTime or mLevelEndTime
                // within that second changes this request. Nothing removes pending callbacks, so
                // repeated calls queue repeated requests.
                myHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
                        postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                        postLevelDataBean.setDevMeasurer(mUserType);
                        postLevelDataBean.setBeginDate(mLevelBeginTime);
                        postLevelDataBean.setEndDate(mLevelEndTime);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                        mPresenter.levelData(body);
                    }
                }, 1000);

            }
        }


    }

    @Override
    public void knowHtmlUrl(String data) {
        Intent intent = new Intent(mContext, WebView2Activity.class);
        intent.putExtra("url", data);
        intent.putExtra("title", "了解血压");
        mContext.startActivity(intent);
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> measureUserInfoList) {
        // An empty or null list launches nothing. Measurer "1" or "2" picks which profile is
        // passed.
        if (measureUserInfoList != null && measureUserInfoList.size() > 0) {
            for (int i = 0; i < measureUserInfoList.size(); i++) {
                if (measureUserInfoList.get(i).getDevMeasurer().equals("1")) {
                    mUserOneBean = measureUserInfoList.get(i);
                } else if (measureUserInfoList.get(i).getDevMeasurer().equals("2")) {
                    mUserTwoBean = measureUserInfoList.get(i);
                }
            }
            Intent intent = new Intent(mContext, MeasureUserInfoActivity.class);
            // Any user type other than "1" sends the second user's bean, which may be null if the
            // list had no measurer "2".
            if (mUserType.equals("1")) {
                intent.putExtra("bean", mUserOneBean);
            } else {
                intent.putExtra("bean", mUserTwoBean);
            }
            intent.putExtra("type", mUserType);
            mLauncher.launch(intent);
        }
    }
}
