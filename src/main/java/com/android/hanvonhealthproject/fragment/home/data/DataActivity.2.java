package com.android.hanvonhealthproject.fragment.home.data;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.post.PostBloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostHourBloodLineBean;
import com.android.hanvonhealthproject.fragment.home.data.share.ShareHealthActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.time.YearMonth;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    private String bigmTime;
    private boolean isDrawEmpty;

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.lineBloodLevelChartView)
    AAChartView lineBloodLevelChartView;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_blood_level_time)
    TextView tvBloodLevelTime;
    @BindView(R.id.tv_edit_measure_info)
    TextView tvEditMeasureInfo;

    private ActivityResultLauncher<Intent> mLauncher;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    private String mUserType = "";//用户类型
    private int mPosition = 0;//小时0，日1，周2，月3

    private int mSelectPosition = 0;//小时0，日1，周2，月3

    private float mSlidePosition = 1f;//0-1滑动滚动条位置

    private long mHourTime = 0;
    private long mDayTime = 0;
    private long mWeekTime = 0;
    private long mMonthTime = 0;

    private int mHour = 0;
    private String mMeasuredTime = "";

    private String mDimension = "hour";//数据维度，hour  day  week   month
    private String mInfoTime = "";

    private String mBloodOrPulseType = "1";//血压、脉搏数据类型切换，默认1

    private double mDensity;

    private String mTime = "";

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

    @BindView(R.id.iv_time)
    ImageView ivTime;

    @BindView(R.id.rl_trend_level)
    RelativeLayout rlTrendLevel;
    @BindView(R.id.tv_measure_num)
    TextView tvMeasureNum;

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserType = getIntent().getStringExtra("type");
        mTime = getIntent().getStringExtra("time");
        bigmTime = getIntent().getStringExtra("time");
        String title = getIntent().getStringExtra("name");

        // Reset all saved scroll offsets to -1, meaning not yet recorded. The scroll listener
        // fills in the first-seen offsets again for this screen.
        Constants.mHourWebPosition = -1;
        Constants.mDayWebPosition = -1;
        Constants.mWeekWebPosition = -1;
        Constants.mMonthWebPosition = -1;
        Constants.mHourAllWebPosition = -1;
        Constants.mDayAllWebPosition = -1;
        Constants.mWeekAllWebPosition = -1;
        Constants.mMonthAllWebPosition = -1;

        // Dates arrive with either separator. They are normalized to "/" because every Select time
        // and the DataUtils parsers below use that form.
        if (mTime.contains("-")) {
            mTime = mTime.replace("-", "/");
        }
        // All four dimensions start on the same selected time. A calendar pick later clears the
        // one for its own dimension.
        Constants.mHourSelectTime = mTime;
        Constants.mDaySelectTime = mTime;
        Constants.mWeekSelectTime = mTime;
        Constants.mMonthSelectTime = mTime;

        Log.i("mTime_0", "" + mTime);

        // Characters 11-12 of the normalized time hold the hour, so "2024/05/01 09:30" gives 9 and
        // mHour becomes 10. The time extra must be at least 13 characters long or this throws.
        mHour = Integer.parseInt(mTime.substring(11, 13)) + 1;
        mHourTime = DataUtils.getStringToDateMinuteEnd(mTime);
        Log.i("tv_hour0", "" + mHourTime);

        // Every dimension starts from the same minute end as the hour view. They diverge only when
        // the calendar returns a different day, week or month.
        mDayTime = mHourTime;
        mWeekTime = mHourTime;
        mMonthTime = mHourTime;
        mInfoTime = mTime;

        // User type "1" labels everything as user 1, and any other value as user 2. The suffix is
        // added only when the name differs from the default label.
        if (mUserType.equals("1")) {
            tvEditMeasureInfo.setText("用户1资料修改");
            if (TextUtils.isEmpty(title)) {
                tvTitle.setText("用户1");
            } else {
                if (title.equals("用户1")) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText(title + "(用户1)");
                }
            }
        } else {
            tvEditMeasureInfo.setText("用户2资料修改");
            if (TextUtils.isEmpty(title)) {
                tvTitle.setText("用户2");
            } else {
                if (title.equals("用户2")) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText(title + "(用户2)");
                }
            }
        }

        tvChange.setText("血压&脉搏数据");
        llLevel.setVisibility(View.GONE);

        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Chart heights scale with screen height against a 2186-pixel reference. A 1093-pixel
        // screen gives 0.50, so the trend chart below becomes 400 px tall and the level chart 300
        // px. Rounding to two decimals keeps the factor stable across small height differences.
        double densityX = (metrics.heightPixels) / 2186.0;
        DecimalFormat fnum = new DecimalFormat("0.00");
        mDensity = Double.parseDouble(fnum.format(densityX));

        //按屏幕高度调整趋势图高度
        ViewGroup.LayoutParams lineChartViewLayoutParams = lineChartView.getLayoutParams();
        lineChartViewLayoutParams.height = (int) (800 * mDensity);
        lineChartView.setLayoutParams(lineChartViewLayoutParams);

        ViewGroup.LayoutParams lineBloodChartViewLayoutParams = lineBloodLevelChartView.getLayoutParams();
        lineBloodChartViewLayoutParams.height = (int) (600 * mDensity);
        lineBloodLevelChartView.setLayoutParams(lineBloodChartViewLayoutParams);

        lineChartView.callBack = this;
        lineChartView.setVerticalScrollBarEnabled(false);
        // Stops parent views from taking the touch so the chart WebView can scroll horizontally.
        // Returning false still lets the WebView handle the event.
        lineChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        lineChartView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) { //滑动监听
                Log.i("开始存储滑动变化参数", "mPosition=" + mPosition + " ;scrollX=" + scrollX + " ;oldScrollX=" + oldScrollX);

                // Each dimension keeps its own last scroll offset, plus a first-seen offset that
                // is written only while it is still -1. Those -1 values are set in initView.
                if (mPosition == 0) {
                    //小时
                    Constants.mHourWebPosition = scrollX;
                    if (Constants.mHourAllWebPosition == -1) {
                        Constants.mHourAllWebPosition = scrollX;
                    }
                    Log.i("存储总Position_isDrawEmpty", "Constants.mDayAllWebPosition=" + scrollX + " ;isDrawEmpty" + isDrawEmpty);
                    // While the hour chart scrolls, this records the first day-chart position only
                    // when an earlier day draw came back empty. isDrawEmpty is cleared so the
                    // record happens once.
                    if (Constants.mDayAllWebPosition == -1 && isDrawEmpty) {//日没存储过，但是存储过数据是空的
                        isDrawEmpty = false;

                        Log.i("存储总Position_isDrawEmpty", "Constants.mDayAllWebPosition=" + scrollX);
                        Constants.mDayAllWebPosition = scrollX;
                    }
                } else if (mPosition == 1) {
                    //日
                    Constants.mDayWebPosition = scrollX;
                    Log.i("存储滑动到Position", "Constants.mDayWebPosition=" + Constants.mDayWebPosition);
                    if (Constants.mDayAllWebPosition == -1) {
                        Log.i("存储总Position", "Constants.mDayAllWebPosition=" + scrollX);
                        Constants.mDayAllWebPosition = scrollX;
                    }
                } else if (mPosition == 2) {
                    //周
                    Constants.mWeekWebPosition = scrollX;
                    if (Constants.mWeekAllWebPosition == -1) {
                        Constants.mWeekAllWebPosition = scrollX;
                    }
                } else if (mPosition == 3) {
                    //月
                    Constants.mMonthWebPosition = scrollX;
                    if (Constants.mMonthAllWebPosition == -1) {
                        Constants.mMonthAllWebPosition = scrollX;
                    }
                }
            }
        });
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // An empty result means the request was cancelled without an answer, so
                        // nothing is done.
                        if (result.size() > 0) {
                            //存储权限回调判断，拒绝，通过
                            Boolean r = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                            Boolean w = result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // Sharing opens only when both storage permissions are granted.
                            // Otherwise the user is sent to the system permission settings.
                            if (r && w) {
                                //有存储权限
                                Intent intent = new Intent(mContext, ShareHealthActivity.class);
                                intent.putExtra("userType", mUserType);
                                intent.putExtra("name", tvTitle.getText().toString());
                                startActivity(intent);
                            } else {
                                //没有存储权限
                                showToast("请设置权限");
                                PermissionCompat.getInstance().goPermissionSet(mContext);
                            }
                        }

                    }
                });
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Result code 1 means the profile name was edited, and only the title changes.
                // Result code 2 means a calendar pick, where position 0-3 selects the hour, day,
                // week or month view.
                if (result.getData() != null) {
                    String title = result.getData().getStringExtra("title");
                    String time = result.getData().getStringExtra("time");
                    int position = result.getData().getIntExtra("position", 0);
                    if (result.getResultCode() == 1) {
                        if (mUserType.equals("1")) {
                            if (TextUtils.isEmpty(title)) {
                                tvTitle.setText("用户1");
                            } else {
                                if (title.equals("用户1")) {
                                    tvTitle.setText(title);
                                } else {
                                    tvTitle.setText(title + "(用户1)");
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(title)) {
                                tvTitle.setText("用户2");
                            } else {
                                if (title.equals("用户2")) {
                                    tvTitle.setText(title);
                                } else {
                                    tvTitle.setText(title + "(用户2)");
                                }
                            }
                        }
                    } else if (result.getResultCode() == 2) {
                        // Marks that the range now comes from the calendar rather than the initial
                        // time. The scroll selection resets to the first slot.
                        mIsCalendarSelect = true;
                        mMeasuredTime = time;
                        mSelectPosition = 0;
                        if (position == 1) {//天
                            Constants.mDaySelectTime = "";

                            mSelectDayTime = time;
                            mSelectDayStartTime = time;
                            mSelectDayEndTime = time;
                            tvTime.setText(mSelectDayStartTime);
                            tvBloodLevelTime.setText(mSelectDayStartTime);

                            long bmTime = DataUtils.getStringToDateDayEnd(time);

                            long spanTime;
                            long currentTime = System.currentTimeMillis();
                            // The day window ends 15 days after the picked day, or now if that is
                            // sooner. This keeps the picked day near the middle of the 30-day span
                            // without running into the future.
                            if (currentTime > (bmTime + 15 * 24 * 60 * 60 * 1000)) {
                                spanTime = bmTime + 15 * 24 * 60 * 60 * 1000;
                                mDayTime = spanTime;
                            } else {
                                spanTime = currentTime;
                                mDayTime = spanTime;
                            }

                            // The day request always spans the 30 days that end at mDayTime.
                            long startDayTime = mDayTime - 30L * 24 * 60 * 60 * 1000;

                            // Number of whole days from the start of the 30-day window to the
                            // picked day. It is divided by 29 below to get a 0-1 scroll fraction.
                            // Example: when now is within 15 days of the picked day and the picked
                            // day is 10 days back, the count is 20 and the fraction is about 0.69.
                            double dayCount = (bmTime - startDayTime) / (24 * 60 * 60 * 1000);
                            // Repeats the window test above. When the window is clamped 15 days
                            // past the picked day, the count is lowered by one.
                            if (currentTime > (bmTime + 15 * 24 * 60 * 60 * 1000)) {
                                dayCount = dayCount - 1;
                            }
                            mSlidePosition = (float) (dayCount / 29);
                            if (mBloodOrPulseType.equals("1")) {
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
                            PostBloodLineBean postBloodLineBean = new PostBloodLineBean();
                            postBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                            postBloodLineBean.setDevMeasurer(mUserType);
                            postBloodLineBean.setDimension(mDimension);
                            // A zero end time asks the server for its default range. Otherwise
                            // explicit begin and end dates are sent.
                            if (mDayTime == 0) {
                                postBloodLineBean.setIsDefault("1");
                            } else {
                                postBloodLineBean.setIsDefault("0");
                                postBloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(startDayTime));
                                postBloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mDayTime));
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBean));
                            mPresenter.trendDataList(body, 1);

                        } else if (position == 0) {//小时
                            mSelectDayTime = time;
                            mSelectDayStartTime = time;
                            mSelectDayEndTime = time;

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

                            // The hour view reloads through setBean from the picked time and does
                            // not compute a slider fraction.
                            mPresenter.deviceDataList(setBean(time));
                        } else if (position == 2) {//周
                            Constants.mWeekSelectTime = "";
                            mSelectWeekTime = time;

                            long bmTime = DataUtils.getStringToDateDayEnd(time);
                            int day = DataUtils.getDayofWeek(time);
                            // getDayofWeek returns 1 for Sunday through 7 for Saturday. Each
                            // branch extends the picked day to the Monday-to-Sunday week that
                            // contains it.
                            if (day == 1) {//周日
                                mSelectWeekEndTime = time;
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 6 * 24 * 60 * 60 * 1000);
                            } else if (day == 2) {//周一
                                mSelectWeekStartTime = time;
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 6 * 24 * 60 * 60 * 1000);
                            } else if (day == 3) {//周二
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 1 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 5 * 24 * 60 * 60 * 1000);
                            } else if (day == 4) {//周三
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 2 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 4 * 24 * 60 * 60 * 1000);
                            } else if (day == 5) {//周四
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 3 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 3 * 24 * 60 * 60 * 1000);
                            } else if (day == 6) {//周五
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 4 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 2 * 24 * 60 * 60 * 1000);
                            } else if (day == 7) {//周六
                                mSelectWeekStartTime = DataUtils.getDateToStringDayEnd(bmTime - 5 * 24 * 60 * 60 * 1000);
                                mSelectWeekEndTime = DataUtils.getDateToStringDayEnd(bmTime + 1 * 24 * 60 * 60 * 1000);
                            }

                            tvTime.setText("" + mSelectWeekStartTime + "至" + mSelectWeekEndTime);
                            tvBloodLevelTime.setText("" + mSelectWeekStartTime + "至" + mSelectWeekEndTime);

                            long spanTime;
                            long currentTime = System.currentTimeMillis();
                            // The week window ends ten weeks after the picked day, or now if that
                            // is sooner. The 10L keeps the product in long arithmetic.
                            if (currentTime > (bmTime + 10L * 7 * 24 * 60 * 60 * 1000)) {
                                spanTime = bmTime + 10L * 7 * 24 * 60 * 60 * 1000;
                                mWeekTime = spanTime;
                            } else {
                                spanTime = currentTime;
                                mWeekTime = spanTime;
                            }

                            // Moves the window end forward to the Sunday that closes its week,
                            // using getDayofWeek numbering where 1 is Sunday and 2 is Monday. A
                            // value outside 1-7 leaves the start at 0.
                            int day2 = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));
                            long startWeekTime;
                            if (day2 == 1) {
                                startWeekTime = mWeekTime;
                            } else if (day2 == 2) {
                                startWeekTime = mWeekTime + 6 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 3) {
                                startWeekTime = mWeekTime + 5 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 4) {
                                startWeekTime = mWeekTime + 4 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 5) {
                                startWeekTime = mWeekTime + 3 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 6) {
                                startWeekTime = mWeekTime + 2 * 24 * 60 * 60 * 1000;
                            } else if (day2 == 7) {
                                startWeekTime = mWeekTime + 1 * 24 * 60 * 60 * 1000;
                            } else {
                                startWeekTime = 0;
                            }

                            // Goes back 139 days, which is 20 weeks less one day, so the request
                            // begins on a Monday. Example: an end Sunday minus 139 days is the
                            // Monday 20 weeks earlier.
                            startWeekTime = startWeekTime - 139L * 24 * 60 * 60 * 1000;


                            // Days from the window start to the Monday of the picked week, counted
                            // inclusively. Dividing by 7 gives whole weeks, and dividing by 19
                            // gives the fraction across 20 weekly slots.
                            long weekSpan = (DataUtils.getStringToDateDayEnd(mSelectWeekStartTime) - startWeekTime) / (24 * 60 * 60 * 1000) + 1;

                            mSlidePosition = (float) ((weekSpan / 7) / 19.0);

                            if (mBloodOrPulseType.equals("1")) {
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
                            PostBloodLineBean postBloodLineBean = new PostBloodLineBean();
                            postBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                            postBloodLineBean.setDevMeasurer(mUserType);
                            postBloodLineBean.setDimension(mDimension);
                            if (mWeekTime == 0) {
                                postBloodLineBean.setIsDefault("1");
                            } else {
                                postBloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(startWeekTime));
                                postBloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mWeekTime));
                                postBloodLineBean.setIsDefault("0");
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBean));
                            mPresenter.trendDataList(body, 2);
                        } else if (position == 3) {//月
                            Constants.mMonthSelectTime = "";
                            mSelectMonthTime = time;
                            Log.i("mSelectMonthTime0", mSelectMonthTime + "");

                            long bmTime = DataUtils.getStringToDateMonthEnd(time);

                            long spanTime;
                            long currentTime = System.currentTimeMillis();
                            // The month picker returns "yyyy/MM". Characters 0-3 are the year and
                            // 5-6 the month, despite the variable name day. The day count of that
                            // month sets the end date of the display range.
                            int day = Integer.parseInt(time.substring(0, 4)), month = Integer.parseInt(time.substring(5, 7));
                            int countDay = DataUtils.getMonthOfDay(day, month);
                            mSelectMonthStartTime = time + "/01";
                            mSelectMonthEndTime = DataUtils.getDateToStringDayEnd(bmTime + (countDay - 1) * 24L * 60 * 60 * 1000);
                            tvTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                            tvBloodLevelTime.setText(mSelectMonthStartTime + "至" + mSelectMonthEndTime);
                            // The month window ends 150 days after the first of the picked month,
                            // or now if sooner. When it is clamped, the slider is fixed at 0.554
                            // to sit near the middle of the span.
                            long monthTime = bmTime + (150L * 24 * 60 * 60 * 1000);
                            if (currentTime > monthTime) {
                                spanTime = monthTime;
                                mMonthTime = spanTime;
                                mSlidePosition = (float) 0.554;
                            } else {
                                spanTime = currentTime;
                                mMonthTime = spanTime;

                                // YearMonth only exists from API 26, so this branch expects an O
                                // or later device. Its toString yields "yyyy-MM", which
                                // getStringToDateMonthEnd2 must accept.
                                String currentMonth = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? YearMonth.now() : null).toString();
                                System.out.println("当前年月 (yyyy/MM): " + currentMonth);
                                long monthTime0 = DataUtils.getStringToDateMonthEnd2(currentMonth);
                                long countMonthTime = (monthTime0 - bmTime) / (24 * 60 * 60 * 1000);

                                if (countMonthTime == 0) {
                                    mSlidePosition = 1;
                                } else {
                                    //根据比例切换到当月
                                    double countMonth = ((double) countMonthTime / 270);
                                    mSlidePosition = (float) (1 - countMonth);
                                }
                            }

                            if (mBloodOrPulseType.equals("1")) {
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
                            PostBloodLineBean postBloodLineBean = new PostBloodLineBean();
                            postBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
                            postBloodLineBean.setDevMeasurer(mUserType);
                            postBloodLineBean.setDimension(mDimension);
                            if (mMonthTime == 0) {
                                postBloodLineBean.setIsDefault("1");
                            } else {
                                postBloodLineBean.setIsDefault("0");
                                // The month request covers 300 days back from the window end,
                                // wider than the 150 days ahead used to place the picked month.
                                postBloodLineBean.setBeginDate(DataUtils.getDateToStringDayEnd(mMonthTime - 300L * 24 * 60 * 60 * 1000));
                                postBloodLineBean.setEndDate(DataUtils.getDateToStringDayEnd(mMonthTime));
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postBloodLineBean));
                            mPresenter.trendDataList(body, 3);
                        }
                    }

                }
            }
        });
        //去掉趋势等级
        rlTrendLevel.setVisibility(View.GONE);

        //去掉测量次数
        tvMeasureNum.setVisibility(View.GONE);

        PostHourBloodLineBean postHourBloodLineBean = new PostHourBloodLineBean();
        postHourBloodLineBean.setDevSn(PrefsHelper.getDeviceSn());
        postHourBloodLineBean.setDevMeasurer(mUserType);
        // The first load asks for the three days that end at the minute the screen was opened
        // with.
        postHourBloodLineBean.setBeginDate(DataUtils.getDateToStringHourEnd(mHourTime - 3 * 24 * 60 * 60 * 1000));
        postHourBloodLineBean.setEndDate(DataUtils.getDateToStringHourEnd(mHourTime));
        Log.i("trend-time", postHourBloodLineBean.getBeginDate() + ";" + postHourBloodLineBean.getEndDate());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postHourBloodLineBean));
        mPresenter.deviceHourTrendDatas(body);
    }
}
