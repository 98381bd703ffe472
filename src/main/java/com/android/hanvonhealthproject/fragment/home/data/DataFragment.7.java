package com.android.hanvonhealthproject.fragment.home.data;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoNewActivity;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    private TimePeriodDataBean firstHourmHourListForAvg;

    private boolean isDrawEmpty;
    private boolean isToInfo;
    private int mHourNew;
    private long mHourTimeNew;
    private String mTimeNew;

    @Override
    public void timePeriodData(TimePeriodDataBean bean) {
        //若查时间段内没有数据，高压.低压.脉率.均显示为"--"
        if (bean != null) {
            // Only position 0 keeps the first non-null bean, and it is never replaced afterwards.
            // Later beans still update the text fields.
            if (mPosition == 0) {
                if (firstHourmHourListForAvg == null) {
                    firstHourmHourListForAvg = bean;
                }
                llLevel.setVisibility(View.GONE);
            }
            Log.d("llLevelGONE", "888");
            tvPulse.setText(bean.getHeartRateAvg());
            setHeartRateDrawable(bean.getHeartRateAvg(), tvPulse);
            Log.d("MENGL115-8", bean.getHighAvg() + "");
            tvSBP.setText(bean.getHighAvg());
            setHighDrawale(bean.getHighAvg(), tvSBP);

            // The pulse pressure difference is high average minus low average. For example, 130
            // and 85 give 45. Both values must be integer strings, or parseInt throws.
            tvPPD.setText((Integer.parseInt(bean.getHighAvg()) - Integer.parseInt(bean.getLowAvg())) + "");
            setPPDDrawable((Integer.parseInt(bean.getHighAvg()) - Integer.parseInt(bean.getLowAvg())) + "", tvPPD);

            tvDBP.setText(bean.getLowAvg());
            setLowDrawable(bean.getLowAvg(), tvDBP);

            mStatus = bean.getStatus();
            // Status 999 carries no single record, so mId keeps the row key of the last non-999
            // bean.
            if (bean.getStatus() != 999) {
                mId = bean.getRowKey();
            }

            mSource = bean.getSource();
            if (bean.getStatus() == 999) {
                tv_trend_level_average.setVisibility(View.VISIBLE);
                tvSBPVal.setVisibility(View.VISIBLE);
                tvDBPVal.setVisibility(View.VISIBLE);
                tvPulseVal.setVisibility(View.VISIBLE);
                getBackGroundByStatusMore(bean.getHighAvg(), bean.getLowAvg());
            } else {
                // The status is taken again from the text just shown. 9 is low, 10 is normal and
                // 11 is slightly high. Any other value leaves the background and labels as they
                // were.
                switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()))) {
                    case 9:
                        //低血压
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
                        //偏高
                        tv_trend_level_average.setVisibility(View.GONE);
                        tvMeasureNum.setVisibility(View.INVISIBLE);
                        rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_normal_high);
                        break;
                }
            }
        } else {
            // With no bean, mStatus is reset to 0 and every value shows "--" with its status icon
            // removed, so nothing from an earlier period stays on screen.
            mStatus = 0;
            // 系统弹框
            Toast.makeText(mContext, "当前时间段没有数据", Toast.LENGTH_SHORT).show();
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "999");
            rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_no_date);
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
    public void getError(String msg, int code) {
        // The server message is shown as it is, and the code is ignored.
        showToast(msg);
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> data) {
        //设备列表数据
        if (data != null && data.size() > 0) {
            // Only the first group and its first entry are used. The list is expected to be
            // ordered newest first, so this is the day's latest measurement. An empty inner list
            // throws here.
            BloodMoreDataBean.ListDTO myBean = data.get(0).getList().get(0);
            // In hour mode this loads the hour that holds the latest measurement. Otherwise, or
            // when isToInfo is set, it opens the detail page for that measurement instead.
            if (mDimension.equals("hour") && !isToInfo) {
                Log.i("当天的最后一条数据是", "血压：" + myBean.getBpVal() + "；时间：" + myBean.getMeasuredTime());
                String measuredTime = myBean.getMeasuredTime();
                String[] split = measuredTime.split(":");
                String hour = split[0];
                PostTimePeriodDataBean bean = new PostTimePeriodDataBean();
                bean.setDevMeasurer(mUserType);
                bean.setDevSn(PrefsHelper.getDeviceSn());
                bean.setBeginDate(mSelectDayStartTime + " " + hour);
                // The end hour is the start hour plus one, padded to two digits, so "09" becomes
                // "10" and "15" becomes "16". A measurement in hour 23 gives "24".
                int hourInt = Integer.parseInt(hour);
                hourInt++;
                String hourStr = hourInt + "";
                if (hourStr.length() == 1) {
                    hourStr = "0" + hourStr;
                }
                bean.setEndDate(mSelectDayStartTime + " " + hourStr);
                bean.setDimension("hour");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                mPresenter.timePeriodData(requestBody);
                tvTime.setText(mSelectDayStartTime + " " + hour + ":00" + "-" + hourStr + ":00");

                String startTime1 = hourStr + ":00";

                //最新测量日期
                String newDate = "";
                // newDate stays "" below API 26 (O), because LocalDate is unavailable there. The
                // parse of newDate + " HH:00" and the substring(11, 13) that follow depend on a
                // full date, so older devices reach them with " HH:00" only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String yyyyNewNow = data.get(0).getYear().split("年")[0];
                    String MMNewNow = data.get(0).getMonth().split("月")[0];
                    String ddNewNow = data.get(0).getDay().split("日")[0];

                    int yyyy = Integer.parseInt(yyyyNewNow);
                    int MM = Integer.parseInt(MMNewNow);
                    int dd = Integer.parseInt(ddNewNow);

                    LocalDate localDate = LocalDate.of(yyyy, MM, dd);
                    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd");
                    newDate = localDate.format(dateTimeFormatter);
                }
                PostHourBloodLineBean hourBloodLineBean = new PostHourBloodLineBean();
                hourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                hourBloodLineBean.setDevMeasurer(mUserType);
                long dataDate1 = DataUtils.getStringToDateMinuteEnd(newDate + " " + startTime1);

                mHourTimeNew = dataDate1;
                mTimeNew = newDate + " " + startTime1;
                // Characters 11-12 of "yyyy/MM/dd HH:mm" are the hour, so mTimeNew "2024/03/05
                // 15:00" gives mHourNew 16. mTimeNew itself already ends one hour after the
                // measured hour.
                mHourNew = Integer.parseInt(mTimeNew.substring(11, 13)) + 1;
                Log.i("chatnodata1", "mHourTime:" + mHourTime + ";mTime:" + mTime);
                // The trend request covers the three days (3*24*60*60*1000 ms = 259200000 ms) that
                // end at the hour after the latest measurement. The product fits in int, so it
                // does not overflow before being subtracted from the long.
                hourBloodLineBean.setBeginDate(DataUtils.getDateToStringHourEnd(dataDate1 - 3 * 24 *
                        60 * 60 * 1000));
                hourBloodLineBean.setEndDate(DataUtils.getDateToStringHourEnd(dataDate1));
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(hourBloodLineBean));

                mPresenter.deviceHourTrendDatas(requestBody1);
            } else {
                BloodMoreDataBean bloodMoreDataBeanID = data.get(0);
                // The last character is dropped from each of year, month and day, so "2024年"
                // becomes "2024". Month and day are then padded to two digits to build "yyyy/MM/dd
                // HH:mm".
                String yyyy = bloodMoreDataBeanID.getYear().substring(0, bloodMoreDataBeanID.getYear().length() - 1);//年
                String MM = bloodMoreDataBeanID.getMonth().substring(0, bloodMoreDataBeanID.getMonth().length() - 1);//月
                if (MM.length() < 2) {
                    MM = "0" + MM;
                }
                String dd = bloodMoreDataBeanID.getDay().substring(0, bloodMoreDataBeanID.getDay().length() - 1);//日
                if (dd.length() < 2) {
                    dd = "0" + dd;
                }
                String time = bloodMoreDataBeanID.getList().get(0).getMeasuredTime();//时分
                // This local mTime shadows the field, so the field mTime is not changed by this
                // branch.
                String mTime = yyyy + "/" + MM + "/" + dd + " " + time;
                // isToInfo is cleared before navigating, so the next device list loads the hour
                // view again instead of reopening the detail page.
                isToInfo = false;
                Intent intent = new Intent(mContext, BloodInfoNewActivity.class);
                intent.putExtra("type", mUserType);
                intent.putExtra("dimension", "hour");
                intent.putExtra("infoTime", mTime);
                intent.putExtra("sn", PrefsHelper.getDeviceSn());
                intent.putExtra("id", bloodMoreDataBeanID.getList().get(0).getId());
                intent.putExtra("source", bloodMoreDataBeanID.getList().get(0).getSource());
                intent.putExtra("originalMeasuredTime", bloodMoreDataBeanID.getList().get(0).getOriginalMeasuredTime());
                // "id" and "source" are put twice with the same values. The later put wins, so the
                // result is unchanged.
                intent.putExtra("id", bloodMoreDataBeanID.getList().get(0).getId());
                intent.putExtra("measuredId", bloodMoreDataBeanID.getList().get(0).getMeasuredId());
                intent.putExtra("source", bloodMoreDataBeanID.getList().get(0).getSource());
                intent.putExtra("tv_blood_h", bloodMoreDataBeanID.getList().get(0).getHighVal());
                intent.putExtra("tv_blood_l", bloodMoreDataBeanID.getList().get(0).getLowVal());
                intent.putExtra("tv_heart_c", bloodMoreDataBeanID.getList().get(0).getHeartRate());
                intent.putExtra("isRelpay", bloodMoreDataBeanID.getIsRelpay());
                intent.putExtra("measuredType", bloodMoreDataBeanID.getList().get(0).getMeasuredType());
                intent.putExtra("MeasuredErrorFlag", bloodMoreDataBeanID.getList().get(0).getMeasuredErrorFlag());
                mContext.startActivity(intent);
            }

        } else {
            mStatus = 0;
            Toast.makeText(mContext, "当天没有数据", Toast.LENGTH_SHORT).show();
            // With no data for the day, the header falls back to the 12:00-13:00 slot and the
            // chart is drawn empty.
            tvTime.setText(mSelectDayStartTime + " 12:00" + "-" + 13 + ":00");
            llLevel.setVisibility(View.GONE);
            Log.d("llLevelGONE", "10");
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
            tvMeasureNum.setVisibility(View.INVISIBLE);

            // The flag is set before drawEmpty() so the empty state is recorded for chart
            // callbacks.
            isDrawEmpty = true;

            drawEmpty();
        }
        // mMeasuredTime always follows the header text, including the fallback slot and the text
        // from the previous load when navigating to the detail page.
        mMeasuredTime = tvTime.getText().toString();
    }

    @Override
    public Context getContext() {
        // This returns the hosting activity, so it is null while the fragment is detached.
        return getActivity();
    }

    private String mUserType = "";
    /**
     * Position 0 is the only index that captures firstHourmHourListForAvg and hides llLevel.
     */
    private int mPosition = 0;
    public long mHourTime = 0L;
    public String mMeasuredTime = "", mDimension = "hour";
    private int mStatus = 0;

    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;

    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;

    private String mId = "", mSource = "", mTime = "", mSelectDayStartTime = "";
}
