/*
 * Shows the figures that one averaged chart point brought from the calling screen and lists the
 * readings behind it. initView copies the averages and the count from the Intent. Once the
 * coordinate view is laid out, it sizes that view and places the point on it, then asks the
 * presenter for the first page of records built by request. The answer comes back in
 * deviceDataList, which groups the days by month into expandable title rows for the adapter.
 * Pull-to-refresh repeats the same request, and the help icon fetches a page address that
 * knowHtmlUrl opens in a web view.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.adapter.BloodMoreDataAvgAdapter;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataTitleBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreContract;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreModel;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMorePresenter;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * An averaged point of the trend chart: the averages and the count that the chart showed for it,
 * where the average lies on the level chart, and the readings it was made of, by month and day.
 */
public class BloodInfoAvgActivity extends BaseActivity<BloodMorePresenter, BloodMoreModel> implements BloodMoreContract.View {

    /**
     * Records asked for per request; loading more is turned off, so at most this first page is
     * listed.
     */
    private static final int PAGE_SIZE = 50;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.iv_wear)
    ViewGroup ivWear;
    @BindView(R.id.iv_tachycardia)
    ViewGroup ivTachycardia;
    @BindView(R.id.iv_arrhythmia)
    ViewGroup ivArrhythmia;
    @BindView(R.id.iv_wear0)
    ViewGroup ivWear0;
    @BindView(R.id.iv_tachycardia0)
    ViewGroup ivTachycardia0;
    @BindView(R.id.iv_ifBradycardia0)
    ViewGroup ivIfBradycardia0;
    @BindView(R.id.iv_ifBradycardia)
    ViewGroup ivIfBradycardia;
    @BindView(R.id.iv_arrhythmia0)
    ViewGroup ivArrhythmia0;
    @BindView(R.id.ll_error)
    RelativeLayout ll_error;
    @BindView(R.id.iv_level_one)
    ImageView ivLevelOne;
    @BindView(R.id.iv_marker_one)
    ImageView ivMarkerOne;
    @BindView(R.id.iv_level_two)
    ImageView ivLevelTwo;
    @BindView(R.id.iv_marker_two)
    ImageView ivMarkerTwo;
    @BindView(R.id.iv_level_three)
    ImageView ivLevelThree;
    @BindView(R.id.iv_marker_three)
    ImageView ivMarkerThree;
    @BindView(R.id.iv_level_four)
    ImageView ivLevelFour;
    @BindView(R.id.iv_marker_four)
    ImageView ivMarkerFour;
    @BindView(R.id.iv_level_five)
    ImageView ivLevelFive;
    @BindView(R.id.iv_marker_five)
    ImageView ivMarkerFive;
    @BindView(R.id.iv_level_six)
    ImageView ivLevelSix;
    @BindView(R.id.iv_marker_six)
    ImageView ivMarkerSix;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_SBP_top)
    TextView tvSBPTop;
    @BindView(R.id.tv_SBP_button)
    TextView tvSBPButton;
    @BindView(R.id.tv_DBP_top)
    TextView tvDBPTop;
    @BindView(R.id.tv_DBP_button)
    TextView tvDBPButton;
    @BindView(R.id.tv_heart_rate_top)
    TextView tvHeartRateTop;
    @BindView(R.id.tv_heart_rate_button)
    TextView tvHeartRateButton;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_invalid_one)
    TextView tvInvalidOne;
    @BindView(R.id.tv_recover)
    TextView tvRecover;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_PPD)
    TextView tv_PPD;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_xy_blood)
    ImageView iv_xy_blood;
    @BindView(R.id.ll_line_all)
    LinearLayout ll_line_all;
    @BindView(R.id.coordinate_view)
    CoordinateView coordinateView;
    @BindView(R.id.iv_edit_time)
    ImageView iv_edit_time;
    @BindView(R.id.ll_updated_bottom)
    ViewGroup ll_updated_bottom;
    @BindView(R.id.rl_select_year)
    RelativeLayout rl_select_year;
    @BindView(R.id.wheel_view_one)
    LoopView wheel_view_one;
    @BindView(R.id.wheel_view_two)
    LoopView wheel_view_two;
    @BindView(R.id.wheel_view_three)
    LoopView wheel_view_three;
    @BindView(R.id.wheel_view_four)
    LoopView wheel_view_four;
    @BindView(R.id.wheel_view_five)
    LoopView wheel_view_five;
    @BindView(R.id.myCheckbox)
    CheckBox myCheckbox;
    @BindView(R.id.tv_uploadtime)
    TextView tv_uploadtime;
    @BindView(R.id.tv_update_bottom)
    TextView tv_update_bottom;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.ll_select_year_check)
    LinearLayout ll_select_year_check;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_count_top)
    TextView tv_count_top;
    @BindView(R.id.tv_count_bottom)
    TextView tv_count_bottom;
    @BindView(R.id.ScrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_edit_time_line)
    View iv_edit_time_line;
    @BindView(R.id.tv_title_right_line)
    View tv_title_right_line;
    @BindView(R.id.tv_title_left_line)
    View tv_title_left_line;

    /**
     * Measurer sent in each request and handed to the adapter.
     */
    private String mUserType;
    /**
     * Dimension copied from the caller and sent unchanged.
     */
    private String mDimension;
    /**
     * Time of the chart point, sent as the request's time only when the span label is neither a
     * whole day nor a period.
     */
    private String mMeasuredTime;
    private BloodMoreDataAvgAdapter mAdapter;
    /**
     * Days of the latest answer; each answer replaces them and nothing is appended.
     */
    private final List<BloodMoreDataBean> mDays = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_info_avg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserType = getIntent().getStringExtra("type");
        mDimension = getIntent().getStringExtra("dimension");
        mMeasuredTime = getIntent().getStringExtra("measuredTime");
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTime.setText(getIntent().getStringExtra("tvTime"));
        // The caller's texts are shown as they are; tvSBP and tvDBP are read back later to place
        // the point on the coordinate view.
        tvSBP.setText(getIntent().getCharSequenceExtra("tv_SBP"));
        tvDBP.setText(getIntent().getCharSequenceExtra("tv_DBP"));
        tv_PPD.setText(getIntent().getCharSequenceExtra("tv_PPD"));
        tvHeartRate.setText(getIntent().getCharSequenceExtra("tv_pulse"));
        tv_count_top.setText(getIntent().getCharSequenceExtra("tv_count_str"));
        // Posted so it runs after layout, when getWidth returns the real width rather than 0.
        coordinateView.post(() -> {
            // the chart box keeps its 383:336 ratio at the screen's width, as the single reading's does
            ViewGroup.LayoutParams params = coordinateView.getLayoutParams();
            // For example, a width of 766 px gives a height of 766 * 336 / 383 = 672 px.
            params.height = coordinateView.getWidth() * 336 / 383;
            coordinateView.setLayoutParams(params);
            // The texts of tvDBP and tvSBP give the point; the width over 383 is the scale, 2.0
            // for a 766 px view.
            coordinateView.setXY(String.valueOf(tvDBP.getText()), String.valueOf(tvSBP.getText()),
                    (float) coordinateView.getWidth() / 383);
        });

        // Starts empty; deviceDataList supplies the month rows.
        mAdapter = new BloodMoreDataAvgAdapter(new ArrayList<MultiItemEntity>(), this, mUserType, PrefsHelper.getDeviceSn());
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(mAdapter);
        // With load more off, getFirstPage is the only page ever requested.
        mRefreshLayout.setEnableLoadMore(false);
        // A pull rebuilds the body through request and replaces the list with the new first page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getFirstPage(request()));
        mPresenter.getFirstPage(request());
    }

    private RequestBody request() {
        PostBloodMoreDataBean bean = new PostBloodMoreDataBean();
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setDevMeasurer(mUserType);
        bean.setDimension(mDimension);
        bean.setPageSize(PAGE_SIZE);
        // The span the card averaged: a day ("yyyy/MM/dd") or a period ("start至end") is listed
        // whole; an hour by the chart point it was read from.
        String span = getIntent().getStringExtra("tvTime");
        // A null label goes to the else branch and uses the chart point's time.
        if (span != null && (span.contains("至") || span.length() == 10)) {
            // A span with 至 splits into two ends. A ten-character day has no 至 and splits to
            // itself, so ends[0] and ends[length - 1] are both that day and the time becomes
            // day-day.
            String[] ends = span.split("至");
            bean.setMeasuredTime(ends[0] + "-" + ends[ends.length - 1]);
            // dataFlag "4" goes with a span, "1" with the chart point's time.
            bean.setDataFlag("4");
        } else {
            bean.setMeasuredTime(mMeasuredTime);
            bean.setDataFlag("1");
        }
        // The bean is sent through Gson as a UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    /**
     * The header's return and help. The views for one reading (time edit, recover, wear, share,
     * the rhythm badges and the year pickers) stay hidden in the layout: an average has none.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        } else if (view.getId() == R.id.iv_help) {
            // The help request carries an empty body; the address comes back in knowHtmlUrl.
            mPresenter.knowHtmlUrl(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), ""));
        }
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> list) {
        // The refresh indicator stops on every answer, as it does in getError.
        mRefreshLayout.finishRefresh();
        // Earlier days are cleared first, so a null list leaves the screen empty.
        mDays.clear();
        if (list != null) {
            mDays.addAll(list);
        }
        // Distinct month keys in the order they first appear, so rows follow the answer's order
        // and are not sorted; the key is a String because months holds Strings.
        List<String> months = new ArrayList<>();
        for (BloodMoreDataBean day : mDays) {
            if (!months.contains(day.getYear() + day.getMonth())) {
                months.add(day.getYear() + day.getMonth());
            }
        }
        List<MultiItemEntity> items = new ArrayList<>();
        for (String month : months) {
            BloodMoreDataTitleBean title = new BloodMoreDataTitleBean(month);
            // Each month scans all days, so the work grows with months times days; within a month
            // the days keep their order.
            for (BloodMoreDataBean day : mDays) {
                if ((day.getYear() + day.getMonth()).equals(month)) {
                    title.addSubItem(day);
                }
            }
            items.add(title);
        }
        mAdapter.setNewData(items);
        // Every month is opened so that all days show at once.
        mAdapter.expandAll();
    }

    @Override
    public void getError(String message, int code) {
        // An error stops the refresh and shows a toast; the last list stays on screen.
        mRefreshLayout.finishRefresh();
        showToast(message);
    }

    /**
     * The editing, sharing and other BloodMoreContract.View callbacks do nothing on this screen.
     */
    @Override
    public void changeOwner(String bean) {
    }

    @Override
    public void setInvalid(String bean) {
    }

    @Override
    public void shareChangeOwner(String bean) {
    }

    @Override
    public void shareSetInvalid(String bean) {
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> bean) {
    }

    @Override
    public void getErrorTimeDataList(List<BloodMoreDataBean.ListDTO> bean) {
    }

    @Override
    public void updateSuccess(String bean) {
    }

    @Override
    public void errorTimeDataHome(Boolean bean) {
    }

    @Override
    public void bleSoftwareVersionSuccess(String bean) {
    }

    @Override
    public void knowHtmlUrl(String bean) {
        // Opens the page address from the presenter in a web view with a fixed title.
        startActivity(new Intent(this, WebView2Activity.class).putExtra("url", bean).putExtra("title", "了解血压"));
    }

    @Override
    public void getLatestDatetime(String bean) {
    }

    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean bean) {
    }

    @Override
    public void getExtraInfo(WriteStatusDataBean bean) {
    }

    @Override
    public void createExtra(String bean) {
    }

    @Override
    public void updateExtra(String bean) {
    }

    @Override
    public void createExtraBatch(String bean) {
    }

    @Override
    public void autoRefreshTip(String bean) {
    }

    @Override
    public void errorTimeDataHomeError(String message, int code) {
    }
}
