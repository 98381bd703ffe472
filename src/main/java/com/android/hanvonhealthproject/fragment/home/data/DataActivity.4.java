package com.android.hanvonhealthproject.fragment.home.data;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.OverviewDataBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostLevelDataBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoActivity;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    @BindView(R.id.tv_max_height_num)
    TextView tvMaxHeightNum;
    @BindView(R.id.tv_min_height_num)
    TextView tvMinHeightNum;
    @BindView(R.id.tv_average_low_num)
    TextView tvAverageLowNum;
    @BindView(R.id.tv_average_height_num)
    TextView tvAverageHeightNum;
    @BindView(R.id.tv_max_low_num)
    TextView tvMaxLowNum;
    @BindView(R.id.tv_min_low_num)
    TextView tvMinLowNum;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;
    private String mUserType = "";
    private int mPosition = 0;
    private long mHourTime = 0;
    private String mMeasuredTime = "";
    private long mHourTimeNew;
    private String mTimeNew;
    private int mHourNew;
    private String mLevelBeginTime;
    private String mLevelEndTime;
    private String mDimension = "hour";
    private int mStatus = 0;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";
    private String mBloodOrPulseType = "1";

    private ActivityResultLauncher<Intent> mLauncher;
    private boolean isToInfo;


    @Override
    public void levelData(List<LevelDataBean> list) {

        if (list != null && list.size() > 0) {
            llLevel.setVisibility(View.VISIBLE);
            // The total record count is read from the first element only.
            tvAllNum.setText("（" + list.get(0).getRecordCount() + "次）");

            // The largest level count sets the y-axis top. Anything below 8 becomes a fixed 10;
            // otherwise 4 is added for headroom, e.g. 12 becomes 16.
            float max = 0;
            for (int i = 0; i < list.size(); i++) {
                if (max < list.get(i).getLevelCount()) {
                    max = list.get(i).getLevelCount();
                }
            }
            if (max < 8) {
                max = 10;
            } else {
                max = max + 4;
            }
            // There are six category slots in the fixed order 9, 10, 11, 1, 2, 3, matching the
            // labels in objStr. A status that is not listed is dropped, and a status that repeats
            // keeps its last count. Any slot left null is drawn as a missing bar.
            Object[] objs = {null, null, null, null, null, null};
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getStatus()) {
                    case 9:
                        objs[0] = list.get(i).getLevelCount();
                        break;
                    case 10:
                        objs[1] = list.get(i).getLevelCount();
                        break;
                    case 11:
                        objs[2] = list.get(i).getLevelCount();
                        break;
                    case 1:
                        objs[3] = list.get(i).getLevelCount();
                        break;
                    case 2:
                        objs[4] = list.get(i).getLevelCount();
                        break;
                    case 3:
                        objs[5] = list.get(i).getLevelCount();
                        break;
                }
            }
            String[] objStr = {"偏低", "正常", "正常高值", "一级", "二级", "三级"};
            lineBloodLevelChartView.aa_drawChartWithChartOptions(drawChart1(objStr, new AASeriesElement[]{
                    new AASeriesElement()
                            .name("")
                            .borderRadiusTopLeft("100%")
                            .borderRadiusTopRight("100%")
                            .data(objs)
                            .pointPadding(0.25f)
                            .colorByPoint(true)
            }, max));
        } else {
            llLevel.setVisibility(View.GONE);

        }
    }

    @Override
    public void overviewData(OverviewDataBean overviewDataBean) {
        if (overviewDataBean != null) {
            tvAverageHeightNum.setText(overviewDataBean.getHighAvg());
            tvAverageLowNum.setText(overviewDataBean.getLowAvg());
            tvMaxHeightNum.setText(overviewDataBean.getHighMax());
            tvMaxLowNum.setText(overviewDataBean.getLowMax());
            tvMinHeightNum.setText(overviewDataBean.getHighMin());
            tvMinLowNum.setText(overviewDataBean.getLowMin());
        }
    }

    @Override
    public void trendDataStatus(TrendDataStatusBean trendDataStatusBean) {
        if (trendDataStatusBean != null) {
            mStatus = trendDataStatusBean.getStatus();
            mInfoTime = trendDataStatusBean.getMeasuredTime();

            if (mBloodOrPulseType.equals("1")) {
                rlTrendLevel.setVisibility(View.VISIBLE);
                tvMeasureNum.setVisibility(View.VISIBLE);
            }
            // Pulse pressure is the high value minus the low value. Integer.parseInt throws if
            // either value is null or not an integer, e.g. "--" or "120.5".
            tvPPD.setText(Integer.parseInt(trendDataStatusBean.getHighVal()) - Integer.parseInt(trendDataStatusBean.getLowVal()) + "");
            setPPDDrawable(Integer.parseInt(trendDataStatusBean.getHighVal()) - Integer.parseInt(trendDataStatusBean.getLowVal()) + "", tvPPD);
            tvSBP.setText(trendDataStatusBean.getHighVal());
            setHighDrawale(trendDataStatusBean.getHighVal(), tvSBP);

            tvDBP.setText(trendDataStatusBean.getLowVal());
            setLowDrawable(trendDataStatusBean.getLowVal(), tvDBP);

            // The three detail values are hidden by default. Only status 999 shows them again
            // below.
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            // Status 999 marks an aggregate of several measurements. It keeps the previous mId,
            // because no single row is identified.
            if (trendDataStatusBean.getStatus() != 999) {
                mId = trendDataStatusBean.getRowKey();
            }
            mSource = trendDataStatusBean.getSource();
            switch (trendDataStatusBean.getStatus()) {
                case 10:
                    tvSBPVal.setVisibility(View.GONE);
                    tvDBPVal.setVisibility(View.GONE);
                    tvPulseVal.setVisibility(View.GONE);
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                    break;
                case 1:
                    //one
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                    break;
                case 2:
                    //two
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                    break;
                case 3:
                    //three
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                    break;
                case 9:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                    break;
                case 11:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                    break;
                case 999:
                    tvSBPVal.setVisibility(View.VISIBLE);
                    tvDBPVal.setVisibility(View.VISIBLE);
                    tvPulseVal.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                    break;
            }
            tvMeasureNum.setText(trendDataStatusBean.getMeasuredCount() + "次测量");
            tvTime.setText(trendDataStatusBean.getMeasuredTime());
            tvPulse.setText(trendDataStatusBean.getHeartRate());
            setHeartRateDrawable(trendDataStatusBean.getHeartRate(), tvPulse);
            // When mPosition is 1, only the first 13 characters, date plus hour, are kept, and
            // only the date is shown. This needs a measured time at least 13 characters long.
            if (mPosition == 1) {
                mMeasuredTime = trendDataStatusBean.getMeasuredTime().substring(0, 13);
                tvBloodLevelTime.setText(trendDataStatusBean.getMeasuredTime().substring(0, 10));

            } else {
                mMeasuredTime = trendDataStatusBean.getMeasuredTime();
                tvBloodLevelTime.setText(trendDataStatusBean.getMeasuredTime());
            }

        }

        // The level request runs even when the bean is null, as long as the position is not the
        // first one.
        if (mPosition != 0) {
            PostLevelDataBean postLevelDataBean = new PostLevelDataBean();
            postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
            postLevelDataBean.setDevMeasurer(mUserType);
            postLevelDataBean.setBeginDate(mLevelBeginTime);
            postLevelDataBean.setEndDate(mLevelEndTime);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
            mPresenter.levelData(requestBody);
        }
    }

    @Override
    public void knowHtmlUrl(String url) {
        Intent intent3 = new Intent(mContext, WebView2Activity.class);
        intent3.putExtra("url", url);
        intent3.putExtra("title", "了解血压");
        mContext.startActivity(intent3);
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> measureUserInfoBeanList) {
        if (measureUserInfoBeanList != null && measureUserInfoBeanList.size() > 0) {
            for (int i = 0; i < measureUserInfoBeanList.size(); i++) {
                // Measurer "1" and "2" fill the two user slots. getDevMeasurer must not be null,
                // and a later duplicate overwrites an earlier one.
                if (measureUserInfoBeanList.get(i).getDevMeasurer().equals("1")) {
                    mUserOneBean = measureUserInfoBeanList.get(i);
                } else if (measureUserInfoBeanList.get(i).getDevMeasurer().equals("2")) {
                    mUserTwoBean = measureUserInfoBeanList.get(i);
                }
            }
            Intent nextIntent = new Intent(mContext, MeasureUserInfoActivity.class);
            // Any user type other than "1" gets the second user's bean, which may be null if the
            // list held no "2".
            if (mUserType.equals("1")) {
                nextIntent.putExtra("bean", mUserOneBean);
            } else {
                nextIntent.putExtra("bean", mUserTwoBean);
            }
            nextIntent.putExtra("type", mUserType);
            mLauncher.launch(nextIntent);
        }
    }

    @Override
    public void timePeriodData(TimePeriodDataBean timePeriodDataBean) {
        if (timePeriodDataBean != null) {
            llLevel.setVisibility(View.GONE);


            tvPulse.setText(timePeriodDataBean.getHeartRateAvg());
            setHeartRateDrawable(timePeriodDataBean.getHeartRateAvg(), tvPulse);
            tvSBP.setText(timePeriodDataBean.getHighAvg());
            setHighDrawale(timePeriodDataBean.getHighAvg(), tvSBP);
            // These averages go through Integer.parseInt as well, so they must be integer strings.
            tvPPD.setText(Integer.parseInt(timePeriodDataBean.getHighAvg()) - Integer.parseInt(timePeriodDataBean.getLowAvg()) + "");
            setPPDDrawable(Integer.parseInt(timePeriodDataBean.getHighAvg()) - Integer.parseInt(timePeriodDataBean.getLowAvg()) + "", tvPPD);
            tvDBP.setText(timePeriodDataBean.getLowAvg());
            setLowDrawable(timePeriodDataBean.getLowAvg(), tvDBP);
            mStatus = timePeriodDataBean.getStatus();
            // As in trendDataStatus, status 999 leaves mId unchanged.
            if (timePeriodDataBean.getStatus() != 999) {
                mId = timePeriodDataBean.getRowKey();
            }
            mSource = timePeriodDataBean.getSource();
            switch (timePeriodDataBean.getStatus()) {
                case 10:
                    tvSBPVal.setVisibility(View.GONE);
                    tvDBPVal.setVisibility(View.GONE);
                    tvPulseVal.setVisibility(View.GONE);
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal);
                    break;
                case 1:
                    //one
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_one);
                    break;
                case 2:
                    //two
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_two);
                    break;
                case 3:
                    //three
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_three);
                    break;
                case 9:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_low);
                    break;
                case 11:
                    tvMeasureNum.setVisibility(View.GONE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                    break;
                case 999:
                    tvSBPVal.setVisibility(View.VISIBLE);
                    tvDBPVal.setVisibility(View.VISIBLE);
                    tvPulseVal.setVisibility(View.VISIBLE);
                    tvMeasureNum.setVisibility(View.VISIBLE);
                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                    break;
            }
            tvMeasureNum.setText(timePeriodDataBean.getMeasuredCount() + "次测量");

        } else {
            // Resetting mStatus to 0 marks that no period data is shown. All value fields are
            // cleared to "--" and their icons are removed.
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
    public void getError(String str, int flag) {
        showToast(str);
    }

    private String mTime = "";
    private String mSelectDayStartTime = "";
    private boolean isDrawEmpty;


    @Override
    public void deviceDataList(List<BloodMoreDataBean> list) {

        if (list != null && list.size() > 0) {

            // Only the first record of the first day is used. An empty inner list throws here,
            // even though the outer list has already been checked for being non-empty.
            BloodMoreDataBean.ListDTO listDTO = list.get(0).getList().get(0);
            // Only the hour view, when not in the middle of opening the detail page, refreshes the
            // summary and the trend. A list that arrives in any other state opens
            // BloodInfoActivity for its first record instead.
            if (mDimension.equals("hour") && !isToInfo) {
                Log.i("当天的最后一条数据是", "血压：" + listDTO.getBpVal() + "；时间：" + listDTO.getMeasuredTime());
                String time = listDTO.getMeasuredTime();
                // The hour is everything before the first colon of the measured time, e.g. "14:32"
                // gives "14". A time without a colon passes through whole and then fails in
                // Integer.parseInt below.
                String result = listDTO.getMeasuredTime().split(":")[0];

                PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                postTimePeriodDataBean.setDevMeasurer(mUserType);
                postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                postTimePeriodDataBean.setBeginDate(mSelectDayStartTime + " " + result);
                // The end hour is one past the start hour, zero-padded to two digits, e.g. "09"
                // gives "10" and "23" gives "24". Nothing rolls the day over, so the last hour of
                // a day produces an hour of 24.
                int finalResult = Integer.parseInt(result) + 1;
                String resultStr = finalResult + "";
                if (resultStr.length() == 1) {
                    resultStr = "0" + resultStr;
                }
                postTimePeriodDataBean.setEndDate(mSelectDayStartTime + " " + resultStr);
                postTimePeriodDataBean.setDimension("hour");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTimePeriodDataBean));
                mPresenter.timePeriodData(requestBody);

                tvTime.setText(mSelectDayStartTime + " " + result + ":00-" + resultStr + ":00");

                String minute = resultStr + ":00";
                String day = "";
                // LocalDate and DateTimeFormatter need API 26 or later. On older devices day stays
                // empty, so mHourTimeNew is parsed from " HH:00" alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Year, month and day arrive as text ending in 年, 月 and 日, e.g. "2023年", "5月",
                    // "9日". Only the part before each suffix is parsed, and the yyyy/MM/dd pattern
                    // adds the zero padding.
                    day = LocalDate.of(Integer.parseInt(list.get(0).getYear().split("年")[0]), Integer.parseInt(list.get(0).getMonth().split("月")[0]),
                            Integer.parseInt(list.get(0).getDay().split("日")[0])).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
                }
                PostHourBloodLineBean postLevelDataBean = new PostHourBloodLineBean();
                postLevelDataBean.setDevSn(PrefsHelper.getDeviceSn());
                postLevelDataBean.setDevMeasurer(mUserType);
                mHourTimeNew = DataUtils.getStringToDateMinuteEnd(day + " " + minute);//当天的最后一条数据的时间
                String time2 = day + " " + minute;
                mTimeNew = time2;
                // Characters 11-13 of "yyyy/MM/dd HH:00" are the two hour digits, e.g. "2023/05/09
                // 14:00" gives "14", so mHourNew becomes 15. This relies on the four-digit year
                // and zero-padded month and day produced just above.
                String result2 = mTimeNew.substring(11, 13);
                mHourNew = Integer.parseInt(result2) + 1;
                Log.i("chatnodata1", "mHourTime:" + mHourTime + ";mTime:" + mTime);
                // hourly trend over the three days up to this hour
                postLevelDataBean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTimeNew - 3 * 24 * 60 * 60 * 1000));
                postLevelDataBean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTimeNew));
                RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLevelDataBean));
                mPresenter.deviceHourTrendDatas(requestBody2);
            } else {
                BloodMoreDataBean bloodMoreDataBean = list.get(0);
                // The last character, which is the 年, 月 or 日 suffix, is cut off each part. Month
                // and day are then padded to two digits so infoTime reads as yyyy/MM/dd HH:mm,
                // e.g. "2023/05/09 14:32".
                String year = "" + bloodMoreDataBean.getYear().substring(0, bloodMoreDataBean.getYear().length() - 1);
                String month = bloodMoreDataBean.getMonth().substring(0, bloodMoreDataBean.getMonth().length() - 1);
                String day = bloodMoreDataBean.getDay().substring(0, bloodMoreDataBean.getDay().length() - 1);
                if (month.length() < 2) {
                    month = "0" + month;
                }
                if (day.length() < 2) {
                    day = "0" + day;
                }
                String infoTime = year + "/" + month + "/" + day + " " + bloodMoreDataBean.getList().get(0).getMeasuredTime();
                // The flag is cleared before the detail page starts, so the next list to arrive
                // takes the hour-view branch again.
                isToInfo = false;
                Intent intent = new Intent(mContext, BloodInfoActivity.class);
                intent.putExtra("type", mUserType);
                intent.putExtra("dimension", "hour");
                intent.putExtra("infoTime", infoTime);
                intent.putExtra("sn", PrefsHelper.getDeviceSn());
                intent.putExtra("id", bloodMoreDataBean.getList().get(0).getId());
                intent.putExtra("source", bloodMoreDataBean.getList().get(0).getSource());
                mContext.startActivity(intent);
            }
        } else {
            mStatus = 0;
            Toast.makeText(mContext, "当天没有数据", Toast.LENGTH_SHORT).show();
            // When there is no data, the label falls back to the 12:00-13:00 slot of the selected
            // day.
            tvTime.setText(mSelectDayStartTime + " 12:00-13:00");
            llLevel.setVisibility(View.GONE);
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
            tvPulse.setText("--");
            tvPulse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvSBP.setText("--");
            tvSBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvPPD.setText("--");
            tvPPD.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvDBP.setText("--");
            tvDBP.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            Log.i("chatnodata2", "mHourTime:" + mHourTime + ";mTime:" + mTime);
            tvSBPVal.setVisibility(View.GONE);
            tvDBPVal.setVisibility(View.GONE);
            tvPulseVal.setVisibility(View.GONE);
            tvMeasureNum.setVisibility(View.GONE);
            // The flag is set before drawEmpty runs, so later code can tell that the chart was
            // drawn with no data.
            isDrawEmpty = true;
            drawEmpty();
        }
        // This runs on both branches, so mMeasuredTime always ends up holding the range text,
        // including the default 12:00-13:00 shown when there is no data.
        mMeasuredTime = tvTime.getText().toString();
    }
}
