package com.android.hanvonhealthproject.fragment.home.data;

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
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Trend screen that shows blood pressure and pulse charts. Hovering a chart point fills the level
 * panel, either from local hour data or from a server status request.
 */
public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_ppd)
    TextView tvPPD;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.tv_SBP_val)
    TextView tvSBPVal;
    @BindView(R.id.tv_DBP_val)
    TextView tvDBPVal;
    @BindView(R.id.tv_pulse_val)
    TextView tvPulseVal;
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    private String mUserType = "";
    //时间 0时 1日 2周 3月
    private int mPosition = 0;
    //当前选中的时间
    private String mMeasuredTime = "";
    private int mStatus = 0;
    private String mInfoTime = "";
    private String mId = "";
    private String mSource = "";

    private String mBloodOrPulseType = "1";

    private int mTouchPosition = 0;

    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private String mLevelBeginTime;
    private String mLevelEndTime;

    private boolean mIsCalendarSelect = false;

    private String[] mHourXDatas;
    private String[] mDayXDatas;
    private String[] mWeekXDatas;
    private String[] mMonthXDatas;

    private List<HourBloodLineBean> mHourList = new ArrayList<>();
    private List<HourBloodLineBean> firstHourmHourList;

    /**
     * 提示框，确定后申请存储权限
     * @param content
     * @param title
     */
    private void dialog(String content, String title) {
        // Builds the confirmation dialog from dialog_transfer and hides its explanation text.
        final RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        tvTitle.setText(title);
        tvExplain.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storage read and write permissions are requested only after the user confirms.
                requestPermissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Chart load callback that reveals the overlay views after a delay.
     */
    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {
        // Shows the threshold label and time row 1500 ms after the chart finishes loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check guards against the delayed task running after the views are no
                // longer bound.
                if (tv140 != null) {
                    tv140.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);
    }


    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
        Log.i("mTouchPosition111", "mTouchPosition=" + mTouchPosition + " ;messageModel.index=" + messageModel.index);
        // Repeated events on the same index are dropped. Because mTouchPosition starts at 0, the
        // first hover on index 0 is also ignored.
        if (mTouchPosition == messageModel.index) {
            return;
        }
        mTouchPosition = messageModel.index;

        Log.i("index", "index============" + mTouchPosition);
        Gson gson = new Gson();
        System.out.println("👌👌👌👌👌move over event message " + gson.toJson(messageModel));
        if (mPosition == 0) {
            // Hour-view panel updates are posted to the UI thread because they touch views from
            // the chart callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The event index must be within mHourXDatas or this throws
                    // ArrayIndexOutOfBoundsException.
                    String time = mHourXDatas[messageModel.index];
                    Constants.mHourSelectTime = time;
                    int size = 0;
                    // Unless the data came from a calendar pick, mHourList is reset to the
                    // initially loaded list before matching. This discards any list assigned
                    // elsewhere.
                    if (mIsCalendarSelect) {
                        size = mHourList.size();
                    } else {
                        mHourList = firstHourmHourList;
                        size = mHourList.size();
                    }
                    for (int i = 0; i < size; i++) {
                        // Takes the first 16 characters of the measured time, which drops any
                        // seconds. A shorter string throws StringIndexOutOfBoundsException.
                        String mhourTime = mHourList.get(i).getMeasuredTime().substring(0, 16);
                        //奇数分钟减一，与横轴的时间刻度对齐
                        int pp = Integer.parseInt(mhourTime.substring(mhourTime.length() - 2));
                        // An odd minute is lowered by one and re-padded to two digits, e.g.
                        // "10:07" becomes "10:06" and "10:09" becomes "10:08", so it can match an
                        // x-axis label exactly.
                        if (pp % 2 != 0) {
                            if (--pp < 10) {
                                mhourTime = mhourTime.substring(0, mhourTime.length() - 2) + "0" + pp;
                            } else {
                                mhourTime = mhourTime.substring(0, mhourTime.length() - 2) + pp;
                            }
                        }
                        Log.i("mengl111", "hourTime:" + mhourTime + ";time:" + time);
                        // A point is matched only by exact string equality with the hovered axis
                        // label. If no entry matches, the panel keeps whatever it showed before.
                        if (mhourTime.equals(time)) {
                            HourBloodLineBean hourBloodLineBean = mHourList.get(i);
                            mStatus = hourBloodLineBean.getStatus();
                            mInfoTime = hourBloodLineBean.getMeasuredTime();
                            if (mBloodOrPulseType.equals("1")) {
                                rlTrendLevel.setVisibility(View.VISIBLE);
                                tvMeasureNum.setVisibility(View.VISIBLE);
                            }

                            tvSBP.setText(hourBloodLineBean.getHighVal());
                            setHighDrawale(hourBloodLineBean.getHighVal(), tvSBP);
                            // Pulse pressure is systolic minus diastolic, e.g. 120 - 80 = 40. Both
                            // values must parse as integers or this throws.
                            tvPPD.setText((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "");
                            setPPDDrawable((Integer.parseInt(hourBloodLineBean.getHighVal()) - Integer.parseInt(hourBloodLineBean.getLowVal())) + "", tvPPD);
                            tvDBP.setText(hourBloodLineBean.getLowVal());
                            setLowDrawable(hourBloodLineBean.getLowVal(), tvDBP);

                            tvSBPVal.setVisibility(View.GONE);
                            tvDBPVal.setVisibility(View.GONE);
                            tvPulseVal.setVisibility(View.GONE);

                            // A status of 999 leaves mId at its previous value. Only
                            // single-measurement points replace the row key.
                            if (hourBloodLineBean.getStatus() != 999) {
                                mId = hourBloodLineBean.getRowKey();
                            }
                            mSource = hourBloodLineBean.getSource();

                            // Each status picks a background for the level panel. Status 999 also
                            // reveals the value labels and the measurement count, while the other
                            // listed statuses hide the count. Unlisted statuses keep the previous
                            // background.
                            switch (hourBloodLineBean.getStatus()) {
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
                                    tvSBPVal.setVisibility(View.VISIBLE);
                                    tvDBPVal.setVisibility(View.VISIBLE);
                                    tvPulseVal.setVisibility(View.VISIBLE);
                                    tvMeasureNum.setVisibility(View.VISIBLE);
                                    rlTrendLevel.setBackgroundResource(R.drawable.bg_chart_status_more_date);
                                    break;
                                default:
                                    break;
                            }
                            // Count text is set for every status, even when the view is hidden.
                            tvMeasureNum.setText(hourBloodLineBean.getMeasuredCount() + "次测量");
                            tvTime.setText(hourBloodLineBean.getMeasuredTime());
                            tvBloodLevelTime.setText(hourBloodLineBean.getMeasuredTime());
                            tvPulse.setText(hourBloodLineBean.getHeartRate());
                            setHeartRateDrawable(hourBloodLineBean.getHeartRate(), tvPulse);
                            if (mPosition == 1) {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime().substring(0, 13);

                            }
                            else {
                                mMeasuredTime = hourBloodLineBean.getMeasuredTime();
                            }
                        }
                    }
                }
            });

        } else {
            String measuredTime = "";
            String dimension = "";
            if (mPosition == 1) {
                // Day view combines the date part (first 10 characters) of the axis entry with the
                // category minus its last three characters into the query time.
                measuredTime = mDayXDatas[messageModel.index].substring(0, 10) + " " + messageModel.category.substring(0, messageModel.category.length() - 3);
                Constants.mDaySelectTime = measuredTime;
                dimension = "day";
                mLevelBeginTime = mDayXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mDayXDatas[messageModel.index].substring(0, 10);
            } else if (mPosition == 2) {
                // Week view queries by the date part of the axis entry only.
                measuredTime = mWeekXDatas[messageModel.index].substring(0, 10);
                Constants.mWeekSelectTime = measuredTime;
                dimension = "week";
                mLevelBeginTime = mWeekXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mWeekXDatas[messageModel.index].substring(0, 10);
            } else if (mPosition == 3) {
                // Month view sends the axis entry unchanged, but the level range still uses its
                // first 10 characters.
                measuredTime = mMonthXDatas[messageModel.index];
                Constants.mMonthSelectTime = measuredTime;
                dimension = "month";
                mLevelBeginTime = mMonthXDatas[messageModel.index].substring(0, 10);
                mLevelEndTime = mMonthXDatas[messageModel.index].substring(0, 10);
            }
            // Clears the calendar flag, so the next hour-view hover falls back to
            // firstHourmHourList.
            mIsCalendarSelect = false;
            // The other time dimensions have no local data to search, so the status for the
            // hovered point is requested from the server instead.
            PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
            bean.setDevMeasurer(mUserType);
            bean.setDevSn(PrefsHelper.getDeviceSn());
            bean.setMeasuredTime(measuredTime);
            bean.setDimension(dimension);

            Gson gson2 = new Gson();
            // Sends the bean as a UTF-8 JSON body. The presenter's response is handled elsewhere.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson2.toJson(bean));
            mPresenter.trendDataStatus(body);
        }
    }

}
