package com.android.hanvonhealthproject.fragment.home.data;

import android.Manifest;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Trend screen fragment that is also the chart's callback; touches on the chart either send a
 * trend-status request (day, week, month) or fill the detail panel from the cached hour list.
 */
public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {


    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_trend_level_average)
    TextView tv_trend_level_average;
    /**
     * Set true when a chart point is touched, and mIsCalendarSelect is cleared at the same time,
     * so the two flags always disagree after a chart touch.
     */
    private boolean isSelectLine;//是否点击折线图
    private String mUserType = "";
    /**
     * Chart dimension: 0 hour, 1 day, 2 week, 3 month; every other value is treated like the
     * non-zero branches without picking an x array.
     */
    private int mPosition = 0;
    public String mMeasuredTime = "";
    private int mStatus = 0;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";
    private String mBloodOrPulseType = "1";
    /**
     * Index of the last handled chart point; a repeated move-over on the same point is dropped, so
     * the first point (index 0) is ignored until another point has been touched.
     */
    private int mTouchPosition = 0;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private String[] mHourXDatas;
    private String[] mDayXDatas;
    private String[] mWeekXDatas;
    private String[] mMonthXDatas;
    private boolean mIsCalendarSelect = false;//Whether it is the click of the calendar
    private List<HourBloodLineBean> mHourList = new ArrayList<>();
    private String mLevelBeginTime;
    private String mLevelEndTime;

    /**
     * Shows a confirm dialog; only the confirm button asks for storage read and write permissions,
     * and requestPermissionLauncher must already be registered or the launch fails.
     */
    private void dialog(String content, String title) {
        RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView ivTitle = view.findViewById(R.id.iv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_explain = view.findViewById(R.id.tv_explain);
        tv_content.setText(content);
        ivTitle.setText(title);
        tv_explain.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestPermissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Shows the time bar one second after the chart loads; the tv140 check skips it once the views
     * are unbound, since the delayed task can outlive the view.
     */
    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {
        myHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv140 != null) {
                    llTime.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);

    }

    Handler myHanlder = new Handler();

    public List<HourBloodLineBean> firstHourmHourList;

    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
        Log.i("mTouchPosition111", "mTouchPosition=" + mTouchPosition + " ;messageModel.index=" + messageModel.index);
        // Move-over events fire repeatedly while the finger rests on one point; this stops the
        // same request or panel update from running again.
        if (mTouchPosition == messageModel.index) {
            return;
        }
        mTouchPosition = messageModel.index;
        Log.i("index", "index============" + mTouchPosition);

        Gson gson = new Gson();
        System.out.println("👌👌👌👌👌" + "move over event message" + " " + gson.toJson(messageModel));
        if (mPosition != 0) {
            String sss = "";
            String rqType = "";
            // The day x labels start with a yyyy-MM-dd date and the category drops its last three
            // characters, e.g. "2023-05-01 08" plus category "08:00" gives "2023-05-01 08:0". Week
            // and month keep only the date part as the range bounds.
            if (mPosition == 1) {
                sss = mDayXDatas[messageModel.index].substring(0, 10) + " " + messageModel.category.substring(0, messageModel.category.length() - 3);
                mLevelBeginTime = mDayXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mDayXDatas[messageModel.index].substring(0, 10);
                rqType = "day";
            } else if (mPosition == 2) {
                sss = mWeekXDatas[messageModel.index].substring(0, 10);
                mLevelBeginTime = mWeekXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mWeekXDatas[messageModel.index].substring(0, 10);
                rqType = "week";
            } else if (mPosition == 3) {
                // Month sends the full x label as the measured time, while the range bounds still
                // use only its first 10 characters.
                sss = mMonthXDatas[messageModel.index];
                mLevelBeginTime = mMonthXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mMonthXDatas[messageModel.index].substring(0, 10);
                rqType = "month";
            }
            mIsCalendarSelect = false;//Non calendar clicks
            isSelectLine = true;//Click on the line chart
            PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
            postTrendDataStatusBean.setDevMeasurer(mUserType);
            postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
            postTrendDataStatusBean.setMeasuredTime(sss);
            postTrendDataStatusBean.setDimension(rqType);
            // The presenter reply fills the panel for non-hour dimensions; the begin and end times
            // set above are kept for the trend-level view.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTrendDataStatusBean));
            mPresenter.trendDataStatus(body);
        } else {
            // Hour view matches the touched x label against cached records instead of asking the
            // server; it runs on the UI thread because it writes to views.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String time = mHourXDatas[messageModel.index];
                    // Unless a calendar date was picked, the list shown on first load is used, so
                    // a calendar list stays active only until the next chart touch.
                    if (!mIsCalendarSelect) {
                        mHourList = firstHourmHourList;
                    }
                    for (int i = 0; i < mHourList.size(); i++) {
                        // Takes "yyyy-MM-dd HH:mm", whose last two digits are the minutes; an odd
                        // value is dropped by one with a leading zero kept, e.g. "08:07" becomes
                        // "08:06", so it lines up with the even-minute x labels.
                        String hourTime = mHourList.get(i).getMeasuredTime().substring(0, 16);

                        // odd minutes are rounded down to the even slot used on the x axis
                        int hour = Integer.parseInt(hourTime.substring(hourTime.length() - 2));
                        if (hour % 2 != 0) {
                            hour--;
                            if (hour < 10) {
                                hourTime = hourTime.substring(0, hourTime.length() - 2) + "0" + hour;
                            } else {
                                hourTime = hourTime.substring(0, hourTime.length() - 2) + hour;
                            }
                        }
                        Log.i("mengl111", "hourTime:" + hourTime + ";time:" + time);
                        // Several records can round to the same label; each match overwrites the
                        // panel, so the last match in the list is what stays shown.
                        if (hourTime.equals(time)) {
                            HourBloodLineBean hourBloodLineBean = mHourList.get(i);
                            mStatus = hourBloodLineBean.getStatus();
                            mInfoTime = hourBloodLineBean.getMeasuredTime();
                            if (mBloodOrPulseType.equals("1")) {
                                rlTrendLevel.setVisibility(View.VISIBLE);
                            }
                            tvSBP.setText(hourBloodLineBean.getHighVal());
                            setHighDrawale(hourBloodLineBean.getHighVal(), tvSBP);
                            // Pulse pressure difference is high minus low, e.g. 130 and 85 give
                            // 45; both values must be integer strings or parsing throws.
                            tvPPD.setText(Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal()) + "");
                            setPPDDrawable(Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal()) + "", tvPPD);
                            tvDBP.setText(hourBloodLineBean.getLowVal());
                            setLowDrawable(hourBloodLineBean.getLowVal(), tvDBP);
                            tvSBPVal.setVisibility(View.GONE);
                            tvDBPVal.setVisibility(View.GONE);
                            tvPulseVal.setVisibility(View.GONE);

                            // Status 999 marks an averaged entry: it has no row key of its own, so
                            // mId keeps the earlier value, and it shows the extra value labels and
                            // the average tag.
                            if (hourBloodLineBean.getStatus() != 999) {
                                mId = hourBloodLineBean.getRowKey();
                            }
                            mSource = hourBloodLineBean.getSource();
                            if (hourBloodLineBean.getStatus() == 999) {
                                tvSBPVal.setVisibility(View.VISIBLE);
                                tvDBPVal.setVisibility(View.VISIBLE);
                                tvPulseVal.setVisibility(View.VISIBLE);
                                tv_trend_level_average.setVisibility(View.VISIBLE);
                                getBackGroundByStatusMore(hourBloodLineBean.getHighVal(), hourBloodLineBean.getLowVal());
                            } else {
                                // Reads the values back from the text views just set; codes 9, 10
                                // and 11 pick the low, normal and normal-high backgrounds, and any
                                // other code leaves the earlier background.
                                switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()))) {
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
                            tvMeasureNum.setText(hourBloodLineBean.getMeasuredCount() + "次测量");
                            Log.d("getMeasuredCount()", hourBloodLineBean.getMeasuredCount() + "____2");
                            tvTime.setText(hourBloodLineBean.getMeasuredTime());
                            Log.d("tvBloodLevelTime999", hourBloodLineBean.getMeasuredTime() + "");
                            tvBloodLevelTime.setText(hourBloodLineBean.getMeasuredTime());
                            tvPulse.setText(hourBloodLineBean.getHeartRate());
                            setHeartRateDrawable(hourBloodLineBean.getHeartRate(), tvPulse);
                            // In day view only the first 13 characters (date plus hour) are kept,
                            // e.g. "2023-05-01 08".
                            if (mPosition == 1) {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime().substring(0, 13);
                            } else {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime();
                            }

                        }

                    }
                }
            });
        }

    }

}
