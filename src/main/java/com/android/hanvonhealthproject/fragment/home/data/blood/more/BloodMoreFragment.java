/*
 * Shows one measurer's blood pressure records for the current device as month headers holding day
 * groups, loaded a page at a time and editable in place. initUI builds the list and asks the
 * presenter for page 1 through setBean. Each reply reaches deviceDataList, which merges it into
 * mAllList, rebuilds the month tree in mList and restores the saved selection and collapse state.
 * Edit mode shows a bottom popup whose actions gather the selected record ids and send move,
 * delete or status requests, and the move and delete callbacks re-request page 1. EventBus is
 * registered in initUI and unregistered in onDestroy.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.adapter.BloodMoreDataAdapter;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataTitleBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.GetWriteStatusBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.bean.post.PostChangeOwnerBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBean;
import com.android.hanvonhealthproject.bean.post.PostErrorTimeHomeBean;
import com.android.hanvonhealthproject.bean.post.PostKeshiyinReplayBean;
import com.android.hanvonhealthproject.bean.post.PostSetInvalidBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.refershList;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.data.DataCollector;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.HealthDataTypes;
import com.huawei.hms.hihealth.data.HealthFields;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BloodMoreFragment extends BaseFragment<BloodMorePresenter, BloodMoreModel> implements BloodMoreContract.View {

    /**
     * Placeholder-veiled list. It stays veiled until deviceDataList finishes or the delayed
     * start-up runnable finds cached data.
     */
    @BindView(R.id.recycle)
    VeilRecyclerFrameView recycle;

    /**
     * Pull-down reloads page 1 and pull-up fetches the next page. deviceDataList hides the whole
     * layout when page 1 comes back empty.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_all_data)
    LinearLayout ll_all_data;

    /**
     * Bar holding the select-all toggle and the selected count. It is shown only while edit mode
     * is on (after a tv_edit click or a dialogBigId confirm) and is hidden by closeEdit.
     */
    @BindView(R.id.rl_all_select)
    RelativeLayout rl_all_select;
    /**
     * Label flips between "全选" and "取消全选". updateSelectCountsText rewrites it from the actual
     * counts, so a label set by a click can be overwritten by the next recount.
     */
    @BindView(R.id.tv_all_select_top)
    TextView tv_all_select_top;
    @BindView(R.id.tv_select_counts)
    TextView tv_select_counts;

    /**
     * Shows the name of the level filter chosen in showPopupMenu, e.g. "偏低" while levelStatus is
     * "9".
     */
    @BindView(R.id.tv_all_data)
    TextView tv_all_data;

    /**
     * Red dot beside the error-time tip. errorTimeDataHome shows it only until the tip has been
     * clicked for the current measurer.
     */
    @BindView(R.id.iv_error_time_top)
    ImageView iv_error_time_top;

    @BindView(R.id.tv_error_time_top)
    TextView tv_error_time_top;
    /**
     * Anchor view; the edit popup is shown at its bottom.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Expandable adapter holding mList. setIsShow switches its checkbox mode on and off.
     */
    private BloodMoreDataAdapter mAdapter;
    /**
     * Bottom action bar, created anew each time edit mode is entered. closeEdit and the share
     * callbacks dismiss it when it exists.
     */
    private PopupWindow popupWindow;
    /**
     * Starts false and turns true once the presenter answers the request made in initUI. While it
     * is false, a larger record id in deviceDataList neither shows the new-record prompt nor moves
     * the stored baseline.
     */
    private boolean autoRefreshTip;
    /**
     * Id of the newest record in the day group being scanned. It is compared with the per-measurer
     * baseline kept in PrefsHelper.
     */
    private int bigId;
    /**
     * Set by changeOwner and setInvalid just before page 1 is requested again, so that an empty
     * page 1 after a move or delete also tears down the edit UI. deviceDataList clears it once
     * that case is handled.
     */
    private boolean isDoing;

    /**
     * Measurer taken from the "type" extra. "1" and "2" get their own branches across the class,
     * and any other value follows the third path, e.g. transfer labels that name users 1 and 2.
     */
    private String mUserType = "";

    /**
     * Paging cursor that deviceDataList builds from the last record of the last page. It uses
     * slashes with a two-digit month and day, and onLoadMore sends it.
     */
    private String mEndTime = "";
    /**
     * Distinct year+month keys of mAllList in first-seen order, one for each month header.
     */
    private List<String> mTimeList = new ArrayList<>();
    private List<MultiItemEntity> mList = new ArrayList<>();
    /**
     * All day groups loaded so far, merged across pages. The selection flags live on its records,
     * and every select, count and id-gathering loop reads this list.
     */
    private List<BloodMoreDataBean> mAllList = new ArrayList<>();
    /**
     * Cursor for page 1. setBean sends it as the measured time, and while it is empty setBean may
     * choose dataFlag "2".
     */
    private String mMeasuredTime = "";
    /**
     * Copied from the host activity's data fragment. setBean uses it to pick which Constants
     * select time decides the data flag.
     */
    private String mDimension = "";

    private boolean mIsSelectAll = false;//是否全选
    private boolean mIsEdit = false;//是否是编辑状态
    /**
     * Page counter. A value of 1 makes deviceDataList start a new mAllList, and any higher value
     * appends to the existing one.
     */
    private int mPage = 1;
    /**
     * Taken from the "select" intent extra. When it is true, setBean sends dataFlag "1" for the
     * hour dimension and "3" for all others, without consulting the select times.
     */
    private boolean mIsCalendarSelect = false;
    /**
     * Read by the changeOwner and setInvalid callbacks, which request page 1 again only while it
     * is true. dialog sets it for each request it queues, and shareChangeOwner and shareSetInvalid
     * reset it.
     */
    private boolean mIsSetFinish = false;
    /**
     * Level filter sent with each page request. "" means no filter, and setBean then leaves it out
     * of the body.
     */
    private String levelStatus = "";

    /**
     * Public. Holds the date and time of the first record of the latest unfiltered page, or a
     * fixed early placeholder once an edit empties the list.
     */
    public String time1 = "";

    /**
     * The "time" extra with every "-" turned into "/". It is passed on to
     * BloodMoreTimeErrorActivity and copied to Constants.mHourSelectTime.
     */
    private String mTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blood_more;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Asks the presenter whether the device has automatic reminders. The reply arrives in
        // autoRefreshTip and enables the new-record prompt.
        PostDeviceIdBean bean = new PostDeviceIdBean();
        bean.setDevSn(PrefsHelper.getDeviceSn());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.autoRefreshTip(body);
        // The "time" extra must be present, since contains is called on it directly. Dashes become
        // slashes before the value is stored in Constants.mHourSelectTime, which setBean reads
        // when the dimension is "hour".
        mTime = getActivity().getIntent().getStringExtra("time");
        if (mTime.contains("-")) {
            mTime = mTime.replace("-", "/");
        }
        Constants.mHourSelectTime = mTime;
        // Paired with the unregister in onDestroy. onMessageEvent then redraws the list on each
        // refershList post.
        EventBus.getDefault().register(this);
        mUserType = getActivity().getIntent().getStringExtra("type");
        // Requires the host to be MainInfoActivity, with its dataFragmet already set when this
        // fragment's initUI runs.
        mDimension = ((MainInfoActivity) getActivity()).dataFragmet.mDimension;
        mIsCalendarSelect =   getActivity().getIntent().getBooleanExtra("select",false);
        getActivity().getIntent().getStringExtra("title");
        //下拉刷新
        ClassicsHeader refreshHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        refreshHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        refreshHeader.setTimeFormat(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA));
        // Load-more fires only on an explicit pull-up, not automatically when the list end is
        // reached.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false); // 是否在加载完成时滚动列表使新内容可见。
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true); // 是否在列表不满一页时候开启上拉加载功能

        // Refresh starts again from page 1, so deviceDataList replaces mAllList instead of
        // appending to it. The cursor is mMeasuredTime, or "" when that is empty.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                if (TextUtils.isEmpty(mMeasuredTime)) {
                    mPresenter.getFirstPage(setBean(""));
                } else {
                    mPresenter.getFirstPage(setBean(mMeasuredTime));
                }
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Load-more advances mPage first so that deviceDataList merges the reply. It passes
            // mEndTime, the time of the last record already shown.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                mPresenter.getNextPage(setBean(mEndTime));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Starts with an empty list. The measurer type and device serial are handed to the adapter
        // for its own row handling.
        mAdapter = new BloodMoreDataAdapter(new ArrayList<>(), getActivity(), mUserType, PrefsHelper.getDeviceSn());
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(mAdapter);
        // Ten placeholder rows stay veiled until data arrives, either from the cache path below or
        // from deviceDataList.
        recycle.addVeiledItems(10);
        recycle.veil();
        Log.i("BloodMoreFragment", "onResume");
        // After one second, the cached lists in MyApp are shown directly when both are non-empty
        // and the measurer is "1" (first list) or "2" (second list); otherwise page 1 is
        // requested. mPage is still 1 at start-up, so the cached page replaces mAllList rather
        // than being appended.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyApp.mainBloodMoreDataList.size() != 0 && MyApp.mainBloodMoreDataList2.size() != 0
                        && (mUserType.equals("1") || mUserType.equals("2"))) {
                    recycle.unVeil();
                    if (mUserType.equals("1")) {
                        deviceDataList(MyApp.mainBloodMoreDataList);
                    } else if (mUserType.equals("2")) {
                        deviceDataList(MyApp.mainBloodMoreDataList2);
                    }
                } else {
                    mPage = 1;
                    if (TextUtils.isEmpty(mMeasuredTime)) {
                        mPresenter.getFirstPage(setBean(""));
                    } else {
                        mPresenter.getFirstPage(setBean(mMeasuredTime));
                    }
                }
            }
        }, 1000);//1秒后刷新列表
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("BloodMoreFragment", "onHiddenChanged");
        super.onHiddenChanged(hidden);
        Log.i("BloodMoreFragment", hidden + "");
    }

    /**
     * Each resume queries the error-time tip again and empties the adapter's
     * listForKeshiyin_allList, once the adapter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTopErrorTimeTip();
        if (mAdapter != null && mAdapter.listForKeshiyin_allList != null) {
            mAdapter.listForKeshiyin_allList.clear();
        }
    }

    /**
     * Posts the device serial and measurer. errorTimeDataHome handles the Boolean answer.
     */
    private void getTopErrorTimeTip() {
        PostErrorTimeHomeBean bean = new PostErrorTimeHomeBean();
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setDevMeasurer(mUserType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        //头部异常时间提醒
        mPresenter.errorTimeDataHome(body);
    }

    /**
     * Leaves edit mode: restores the host's bottom area through visable(1), hides the select bar
     * and popup, turns checkboxes off and clears every selection flag in mAllList.
     * getTopErrorTimeTip runs first because edit mode hid the tip views, and only
     * errorTimeDataHome shows them again. The final updateSelectCountsText empties listSelectIds,
     * so a later page 1 reload reselects nothing.
     */
    public void closeEdit() {
        getTopErrorTimeTip();
        mIsEdit = false;
        ((MainInfoActivity) getActivity()).visable(1);
        rl_all_select.setVisibility(View.GONE);
        if (popupWindow != null)
            popupWindow.dismiss();
        mAdapter.setIsShow(false);
        ll_all_data.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        tvEdit.setVisibility(View.VISIBLE);
        mIsSelectAll = false;
        tv_all_select_top.setText("全选");
        tv_select_counts.setText("已选0个");
        // With no saved positions, the next rebuild in deviceDataList leaves every month expanded.
        collapsePositionesStr.clear();
        // Only day groups (itemType 1) hold records, and other items are skipped.
        List<BloodMoreDataBean> list = mAllList;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 1) {
                BloodMoreDataBean bean = list.get(i);
                for (int j = 0; j < bean.getList().size(); j++) {
                    bean.getList().get(j).setSelect(false);
                }
            }
        }
        updateSelectCountsText();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_error_time_top, R.id.tv_error_time_top, R.id.tv_edit, R.id.tv_all_data, R.id.tv_all_select_top})
    public void onClick(View v) {
        switch (v.getId()) {
            // The click is remembered per measurer, so errorTimeDataHome keeps the red dots hidden
            // afterwards. "1" has its own key and every other value shares the second key. The
            // time and measurer are passed to the detail activity.
            case R.id.iv_error_time_top:
            case R.id.tv_error_time_top:
                if (mUserType.equals("1")) {
                    PrefsHelper.setKEY_ERRORTIME_HOME1_TIP_CLICK(true);
                } else {
                    PrefsHelper.setKEY_ERRORTIME_HOME2_TIP_CLICK(true);
                }
                Intent intent = new Intent(getContext(), BloodMoreTimeErrorActivity.class);
                intent.putExtra("time", mTime);
                intent.putExtra("type", mUserType);
                startActivity(intent);
                break;
            // Toggles the stored flag and applies it to every record in mAllList.
            // updateSelectCountsText then recounts, rebuilds listSelectIds and may reset the
            // label; on an empty list, for example, it shows "全选" again.
            case R.id.tv_all_select_top:
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll) {
                    tv_all_select_top.setText("取消全选");
                } else {
                    tv_all_select_top.setText("全选");
                }
                List<BloodMoreDataBean> list0 = mAllList;
                for (int i = 0; i < list0.size(); i++) {
                    if (list0.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = list0.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            bean.getList().get(j).setSelect(mIsSelectAll);
                        }
                    }
                }
                updateSelectCountsText();
                mAdapter.notifyDataSetChanged();
                break;
            // Entering edit mode: the host hides its bottom area through visable(0), a fresh
            // bottom popup is built, rows show checkboxes, and the edit button, filter row and
            // error-tip views are hidden. dialogBigId repeats these same steps when confirmed.
            case R.id.tv_edit:
                mIsEdit = true;
                //编辑
                ((MainInfoActivity) getActivity()).visable(0);
                rl_all_select.setVisibility(View.VISIBLE);
                editPopupWindow();
                mAdapter.setIsShow(true);
                tvEdit.setVisibility(View.GONE);
                ll_all_data.setVisibility(View.GONE);
                tv_error_time_top.setVisibility(View.GONE);
                iv_error_time_top.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    //数据等级筛选弹窗
    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.popmenu_list_type, popupMenu.getMenu());
        // 通过反射强制显示图标
        try {
            // Any failure of this reflective lookup, such as no "mPopup" field, is printed, and
            // the menu still shows without forced icons.
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) field.get(popupMenu);
            mHelper.setForceShowIcon(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.show();
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each item stores its level code and label. autoRefresh then fires onRefresh, so
                // page 1 is fetched again with the new levelStatus, and item_all clears the filter
                // with "".
                switch (item.getItemId()) {
                    case R.id.item_all: {
                        levelStatus = "";
                        mRefreshLayout.autoRefresh();
                        tv_all_data.setText("所有数据");
                        break;
                    }
                    case R.id.item_low: {
                        levelStatus = "9";
                        mRefreshLayout.autoRefresh();
                        tv_all_data.setText("偏低");
                        break;
                    }
                    case R.id.item_normal: {
                        levelStatus = "10";
                        mRefreshLayout.autoRefresh();
                        tv_all_data.setText("正常");
                        break;
                    }
                    case R.id.item_normal_high: {
                        levelStatus = "11";
                        mRefreshLayout.autoRefresh();
                        tv_all_data.setText("正常高值");
                        break;
                    }
                    case R.id.item_one: {
                        levelStatus = "1";
                        mRefreshLayout.autoRefresh();
                        tv_all_data.setText("一级");
                        break;
                    }
                    case R.id.item_two: {
                        levelStatus = "2";
                        mRefreshLayout.autoRefresh();
                        tv_all_data.setText("二级");
                        break;
                    }
                    case R.id.item_three: {
                        levelStatus = "3";
                        mRefreshLayout.autoRefresh();
                        tv_all_data.setText("三级");
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });
    }

    //编辑弹窗
    private void editPopupWindow() {
        popupWindow = new PopupWindow(getActivity());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        LinearLayout layout = view.findViewById(R.id.ll_select);
        ImageView iv_select = view.findViewById(R.id.iv_select);
        TextView tv_change = view.findViewById(R.id.tv_change);
        TextView tv_change0 = view.findViewById(R.id.tv_change0);
        TextView tv_write_status = view.findViewById(R.id.tv_write_stutus);
        // The host's userCount decides the transfer buttons: 1 hides both, 2 hides only
        // tv_change0, and 3 shows both, each naming one of the other two measurers.
        if (((MainInfoActivity) getActivity()).userCount == 1) {
            tv_change.setVisibility(View.GONE);
            tv_change0.setVisibility(View.GONE);
        }
        if (((MainInfoActivity) getActivity()).userCount == 2) {
            tv_change0.setVisibility(View.GONE);
        }
        TextView tv_null = view.findViewById(R.id.tv_null);
        // With a single transfer button, it names the other measurer: type "1" targets user 2 and
        // anything else targets user 1.
        if (mUserType.equals("1")) {
            tv_change.setText("转为用户2数据");
        } else {
            tv_change.setText("转为用户1数据");
        }
        // With three users the labels name the remaining two, e.g. type "2" gives tv_change0 user
        // 1 and tv_change user 3. dialog later reads the digit in the label to choose the new
        // measurer.
        if (((MainInfoActivity) getActivity()).userCount == 3) {
            if (mUserType.equals("1")) {
                tv_change0.setText("转为用户2数据");
                tv_change.setText("转为用户3数据");
            } else if (mUserType.equals("2")) {
                tv_change0.setText("转为用户1数据");
                tv_change.setText("转为用户3数据");
            } else {
                tv_change0.setText("转为用户1数据");
                tv_change.setText("转为用户2数据");
            }
        }
        // The popup's own select-all toggles the shared mIsSelectAll, applies it to the type-1
        // items in the adapter's current data and redraws.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll) {
                    iv_select.setImageResource(R.drawable.iv_select);
                } else {
                    iv_select.setImageResource(R.drawable.iv_un_select);
                }
                List<MultiItemEntity> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            bean.getList().get(j).setSelect(mIsSelectAll);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_write_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the selected record ids from mAllList in two lists: source "0" in the
                // first and any other source in the second. Ids must be numeric strings, because
                // Integer.valueOf throws on anything else.
                List<Integer> zeroSourceIds = new ArrayList<>();
                List<Integer> otherSourceIds = new ArrayList<>();
                List<BloodMoreDataBean> list = mAllList;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(j).isSelect()) {
                                if (bean.getList().get(j).getSource().equals("0")) {
                                    zeroSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                } else {
                                    otherSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }
                // With nothing selected, a toast is shown and no request is made.
                if (zeroSourceIds.size() == 0 && otherSourceIds.size() == 0) {
                    showToast("请选择转移数据");
                    return;
                }
                // Exactly one source-"0" record takes the single-record path. Its id is kept in
                // getWriteStatusId and its existing status is fetched, which arrives in
                // getExtraInfo and then opens dialogIsMe. Any other count, including zero, opens
                // the batch dialog with the source-"0" ids only, and the other-source ids are not
                // used on this path.
                if (zeroSourceIds.size() == 1) {
                    GetWriteStatusBean bean = new GetWriteStatusBean();
                    bean.dataId = zeroSourceIds.get(0);
                    getWriteStatusId = zeroSourceIds.get(0);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.getExtraInfo(body);
                } else {
                    dialogIsMeBatch(zeroSourceIds);
                }
            }
        });
        // Moves the selection to the measurer named on tv_change. The label text goes to dialog,
        // which reads the digit from it, and type "1" selects the move branch.
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> zeroSourceIds = new ArrayList<>();
                List<Integer> otherSourceIds = new ArrayList<>();
                List<BloodMoreDataBean> list = mAllList;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(j).isSelect()) {
                                if (bean.getList().get(j).getSource().equals("0")) {
                                    zeroSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                } else {
                                    otherSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }
                if (zeroSourceIds.size() == 0 && otherSourceIds.size() == 0) {
                    showToast("请选择转移数据");
                    return;
                }
                dialog("将选中的数据转移到另一用户下，是否继续？", "数据转移确认", zeroSourceIds, otherSourceIds, "1", tv_change.getText().toString());
            }
        });
        // Same as tv_change, but for the second target in the three-user layout.
        tv_change0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> zeroSourceIds = new ArrayList<>();
                List<Integer> otherSourceIds = new ArrayList<>();
                List<BloodMoreDataBean> list = mAllList;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(j).isSelect()) {
                                if (bean.getList().get(j).getSource().equals("0")) {
                                    zeroSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                } else {
                                    otherSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }
                if (zeroSourceIds.size() == 0 && otherSourceIds.size() == 0) {
                    showToast("请选择转移数据");
                    return;
                }
                dialog("将选中的数据转移到另一用户下，是否继续？", "数据转移确认", zeroSourceIds, otherSourceIds, "1", tv_change0.getText().toString());
            }
        });
        // Delete. Type "2" makes dialog send setInvalid requests, and the title containing "删除"
        // gives the red confirm button.
        tv_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> zeroSourceIds = new ArrayList<>();
                List<Integer> otherSourceIds = new ArrayList<>();
                List<BloodMoreDataBean> list = mAllList;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(j).isSelect()) {
                                if (bean.getList().get(j).getSource().equals("0")) {
                                    zeroSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                } else {
                                    otherSourceIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }
                if (zeroSourceIds.size() == 0 && otherSourceIds.size() == 0) {
                    showToast("请选择数据");
                    return;
                }
                dialog("删除后，被选中的数据将无法恢复，是否继续？", "数据删除", zeroSourceIds, otherSourceIds, "2", "");
            }
        });
        // The popup is neither focusable nor outside-touchable, so touches outside it reach the
        // list, and rows can still be checked while it sits at the bottom of ll.
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Batch status dialog for the ids in mChangeIdList; the shared writeStatusDataBean collects
     * the picks. Tapping tv1 sets isSelf 1 and re-enables the detail options. Tapping tv2 sets
     * isSelf 0, zeroes medication time, posture and mood, counts the archive choice as made and
     * greys out every detail option.
     */
    private void dialogIsMeBatch(List<Integer> mChangeIdList) {
        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_write_status_select, null);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);

        TextView tv1_time = view.findViewById(R.id.tv1_time);
        TextView tv2_time = view.findViewById(R.id.tv2_time);

        TextView tv1_location = view.findViewById(R.id.tv1_location);
        TextView tv2_location = view.findViewById(R.id.tv2_location);

        TextView tv1_heart = view.findViewById(R.id.tv1_heart);
        TextView tv2_heart = view.findViewById(R.id.tv2_heart);
        TextView tv3_heart = view.findViewById(R.id.tv3_heart);

        TextView tv1_file = view.findViewById(R.id.tv1_file);
        TextView tv2_file = view.findViewById(R.id.tv2_file);
        WriteStatusDataBean writeStatusDataBean = new WriteStatusDataBean();

        // One-element arrays let the anonymous listeners change these flags, since they can only
        // capture effectively final locals.
        boolean[] hasSelectIsSelf = {false};
        boolean[] hasSelectInToFile = {false};

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectIsSelf[0] = true;
                writeStatusDataBean.setIsSelf(1);
                tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1.setTextColor(Color.WHITE);
                tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2.setTextColor(Color.parseColor("#333333"));
                // An unclickable tv1_time marks that tv2 disabled the whole group, so all detail
                // options are re-enabled and reset to the unselected look together. Their values
                // were already zeroed by tv2.
                if (!tv1_time.isClickable()) {
                    tv1_time.setClickable(true);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_time.setTextColor(Color.parseColor("#333333"));
                    tv2_time.setClickable(true);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_time.setTextColor(Color.parseColor("#333333"));
                    tv1_location.setClickable(true);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_location.setTextColor(Color.parseColor("#333333"));
                    tv2_location.setClickable(true);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_location.setTextColor(Color.parseColor("#333333"));
                    tv1_heart.setClickable(true);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_heart.setTextColor(Color.parseColor("#333333"));
                    tv2_heart.setClickable(true);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setClickable(true);
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                    tv1_file.setClickable(true);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_file.setTextColor(Color.parseColor("#333333"));
                    tv2_file.setClickable(true);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_file.setTextColor(Color.parseColor("#333333"));
                }
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectIsSelf[0] = true;
                writeStatusDataBean.setIsSelf(0);
                writeStatusDataBean.setMedicationTime(0);
                writeStatusDataBean.setMeasurePosture(0);
                writeStatusDataBean.setMoodStatus(0);
                hasSelectInToFile[0] = true;
                tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2.setTextColor(Color.WHITE);
                tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1.setTextColor(Color.parseColor("#333333"));
                tv1_time.setClickable(false);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_time.setClickable(false);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_location.setClickable(false);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_location.setClickable(false);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_heart.setClickable(false);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_heart.setClickable(false);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv3_heart.setClickable(false);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_file.setClickable(false);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_file.setClickable(false);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#C3C3C3"));
            }
        });
        // In this dialog the choices map as follows: tv1_time 1, tv2_time 2, tv1_location 1,
        // tv2_location 2, and tv1/tv2/tv3_heart 1/2/3. The tapped option is highlighted and its
        // siblings return to plain.
        tv1_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMedicationTime(1);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_time.setTextColor(Color.WHITE);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#333333"));
            }
        });

        tv2_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMedicationTime(2);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_time.setTextColor(Color.WHITE);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#333333"));
            }
        });

        tv1_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMeasurePosture(1);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_location.setTextColor(Color.WHITE);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#333333"));
            }
        });

        tv2_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMeasurePosture(2);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_location.setTextColor(Color.WHITE);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#333333"));
            }
        });

        tv1_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(1);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_heart.setTextColor(Color.WHITE);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#333333"));
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv2_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(2);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_heart.setTextColor(Color.WHITE);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#333333"));
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv3_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(3);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv3_heart.setTextColor(Color.WHITE);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#333333"));
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#333333"));
            }
        });
        // Archive choices: tv1_file sets 1 and tv2_file sets 0. Either one marks the archive
        // choice as made.
        tv1_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectInToFile[0] = true;
                writeStatusDataBean.setIntoArchive(1);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_file.setTextColor(Color.WHITE);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv2_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectInToFile[0] = true;
                writeStatusDataBean.setIntoArchive(0);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_file.setTextColor(Color.WHITE);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#333333"));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Builds one status entry per id. With getIsSelf() 0, the only check is that tv1 or tv2
        // was tapped, and each entry carries just the id and isSelf 0. Otherwise isSelf, archive,
        // mood, posture and medication time must all be chosen (the last three non-zero), and each
        // entry copies them. The list is posted through createExtraBatch, whose view callback does
        // nothing further.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestBody body;
                if (writeStatusDataBean.getIsSelf() == 0) {
                    if (!hasSelectIsSelf[0]) {
                        ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                        return;
                    }
                    List<WriteStatusDataBean> list = new ArrayList<>();
                    for (Integer id : mChangeIdList) {
                        WriteStatusDataBean bean1 = new WriteStatusDataBean();
                        bean1.setDataId(id);
                        bean1.setIsSelf(0);
                        list.add(bean1);
                    }
                    body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(list));
                } else {
                    if (!hasSelectIsSelf[0] || !hasSelectInToFile[0] || writeStatusDataBean.getMoodStatus() == 0 || writeStatusDataBean.getMeasurePosture() == 0 || writeStatusDataBean.getMedicationTime() == 0) {
                        ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                        return;
                    }
                    List<WriteStatusDataBean> list = new ArrayList<>();
                    for (Integer id : mChangeIdList) {
                        WriteStatusDataBean bean1 = new WriteStatusDataBean();
                        bean1.setDataId(id);
                        bean1.setIsSelf(1);
                        bean1.setMoodStatus(writeStatusDataBean.getMoodStatus());
                        bean1.setMeasurePosture(writeStatusDataBean.getMeasurePosture());
                        bean1.setIntoArchive(writeStatusDataBean.getIntoArchive());
                        bean1.setMedicationTime(writeStatusDataBean.getMedicationTime());
                        list.add(bean1);
                    }
                    body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(list));
                }
                mPresenter.createExtraBatch(body);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Record id set by the single-selection branch of tv_write_status before the status is
     * fetched. dialogIsMe sends it as dataId when confirming.
     */
    private Integer getWriteStatusId;

    /**
     * Confirmation for moving (type "1") or deleting (any other type) the selected records, sent
     * as up to two requests: one for the source-"0" ids and one for the rest. A title containing
     * "删除" gets a red confirm button with "稍后再说" on cancel; any other title gets a blue button
     * with "取消".
     */
    private void dialog(String content, String title, List<Integer> zeroSourceIds, List<Integer> otherSourceIds, String type,
                        String changeText) {
        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        tvTitle.setText(title);
        tvExplain.setVisibility(View.GONE);
        if (title.contains("删除")) {
            tvSure.setBackgroundResource(R.drawable.bg_oval_red);
            tvCancel.setText("稍后再说");
        } else {
            tvSure.setBackgroundResource(R.drawable.bg_oval_blue);
            tvCancel.setText("取消");
        }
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
                if (type.equals("1")) {
                    // mIsSetFinish is false only while a second request is still to be queued
                    // below, and the other-source branch sets it true again.
                    if (zeroSourceIds.size() > 0) {
                        if (otherSourceIds.size() > 0) {
                            //两个
                            mIsSetFinish = false;
                        } else {
                            //一个
                            mIsSetFinish = true;
                        }
                        // Source-"0" ids go to the measurer whose digit appears in changeText,
                        // checked for "1" first and then "2". For example, "转为用户3数据" contains
                        // neither, so the new measurer is "3".
                        PostChangeOwnerBean bean = new PostChangeOwnerBean();
                        bean.setIds(zeroSourceIds);
                        if (changeText.contains("1")) {
                            bean.setNewMeasurer("1");
                        } else if (changeText.contains("2")) {
                            bean.setNewMeasurer("2");
                        } else {
                            bean.setNewMeasurer("3");
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.changeOwner(body);
                    }
                    // Other-source ids are moved between measurers 1 and 2 only: type "1" sends
                    // them to "2", type "2" sends them to "1", and any other type leaves
                    // newMeasurer unset.
                    if (otherSourceIds.size() > 0) {
                        mIsSetFinish = true;
                        PostChangeOwnerBean bean = new PostChangeOwnerBean();
                        bean.setIds(otherSourceIds);
                        if (mUserType.equals("1")) {
                            bean.setNewMeasurer("2");
                        } else if (mUserType.equals("2")) {
                            bean.setNewMeasurer("1");
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.changeOwner(body);
                    }
                } else {
                    // Delete branch: each non-empty list gets its own setInvalid request, with the
                    // same flag handling as the move branch.
                    if (zeroSourceIds.size() > 0) {
                        if (otherSourceIds.size() > 0) {
                            //两个
                            mIsSetFinish = false;
                        } else {
                            //一个
                            mIsSetFinish = true;
                        }
                        PostSetInvalidBean bean = new PostSetInvalidBean();
                        bean.setIds(zeroSourceIds);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.setInvalid(body);
                    }
                    if (otherSourceIds.size() > 0) {
                        mIsSetFinish = true;
                        PostSetInvalidBean bean = new PostSetInvalidBean();
                        bean.setIds(otherSourceIds);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.setInvalid(body);
                    }
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Prompt for a newly arrived record. Confirming switches straight into edit mode using the
     * same steps as the tv_edit click.
     */
    private void dialogBigId(String content, String title) {
        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        Log.i("getKEY_BIGID31", "~~~~");
        tvContent.setText(content);
        tvTitle.setText(title);
        tvExplain.setVisibility(View.GONE);
        if (title.contains("删除")) {
            tvSure.setBackgroundResource(R.drawable.bg_oval_red);
            tvCancel.setText("稍后再说");
        } else {
            tvSure.setBackgroundResource(R.drawable.bg_oval_blue);
            tvCancel.setText("取消");
        }
        Log.i("getKEY_BIGID32", "~~~~");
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

                mIsEdit = true;
                //编辑
                ((MainInfoActivity) getActivity()).visable(0);
                rl_all_select.setVisibility(View.VISIBLE);
                editPopupWindow();
                mAdapter.setIsShow(true);
                tvEdit.setVisibility(View.GONE);
                ll_all_data.setVisibility(View.GONE);
                tv_error_time_top.setVisibility(View.GONE);
                iv_error_time_top.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        });
        Log.i("getKEY_BIGID33", "~~~~");
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Status dialog for one record; bean is the server's existing status from getExtraInfo. When
     * bean is non-null, its id is kept, its values pre-fill the options and confirming calls
     * updateExtra. When bean is null, the options start empty and confirming calls createExtra.
     * Both paths send getWriteStatusId as the dataId.
     */
    private void dialogIsMe(WriteStatusDataBean bean) {
        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_write_status_select, null);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);

        TextView tv1_time = view.findViewById(R.id.tv1_time);
        TextView tv2_time = view.findViewById(R.id.tv2_time);

        TextView tv1_location = view.findViewById(R.id.tv1_location);
        TextView tv2_location = view.findViewById(R.id.tv2_location);

        TextView tv1_heart = view.findViewById(R.id.tv1_heart);
        TextView tv2_heart = view.findViewById(R.id.tv2_heart);
        TextView tv3_heart = view.findViewById(R.id.tv3_heart);

        TextView tv1_file = view.findViewById(R.id.tv1_file);
        TextView tv2_file = view.findViewById(R.id.tv2_file);
        WriteStatusDataBean writeStatusDataBean = new WriteStatusDataBean();

        tv1_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMedicationTime(1);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_time.setTextColor(Color.WHITE);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#333333"));
            }
        });
        boolean[] hasSelectIsSelf = {false};
        boolean[] hasSelectInToFile = {false};
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectIsSelf[0] = true;
                writeStatusDataBean.setIsSelf(1);
                tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1.setTextColor(Color.WHITE);
                tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2.setTextColor(Color.parseColor("#333333"));
                if (!tv1_time.isClickable()) {
                    tv1_time.setClickable(true);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_time.setTextColor(Color.parseColor("#333333"));
                    tv2_time.setClickable(true);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_time.setTextColor(Color.parseColor("#333333"));
                    tv1_location.setClickable(true);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_location.setTextColor(Color.parseColor("#333333"));
                    tv2_location.setClickable(true);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_location.setTextColor(Color.parseColor("#333333"));
                    tv1_heart.setClickable(true);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_heart.setTextColor(Color.parseColor("#333333"));
                    tv2_heart.setClickable(true);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setClickable(true);
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                    tv1_file.setClickable(true);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_file.setTextColor(Color.parseColor("#333333"));
                    tv2_file.setClickable(true);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_file.setTextColor(Color.parseColor("#333333"));
                }
            }
        });

        // Unlike the batch dialog, tapping tv2 here clears the archive flag, which only the isSelf
        // 1 check reads.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectIsSelf[0] = true;
                writeStatusDataBean.setIsSelf(0);
                writeStatusDataBean.setMedicationTime(0);
                writeStatusDataBean.setMeasurePosture(0);
                writeStatusDataBean.setMoodStatus(0);
                hasSelectInToFile[0] = false;
                tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2.setTextColor(Color.WHITE);
                tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1.setTextColor(Color.parseColor("#333333"));
                tv1_time.setClickable(false);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_time.setClickable(false);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_location.setClickable(false);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_location.setClickable(false);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_heart.setClickable(false);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_heart.setClickable(false);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv3_heart.setClickable(false);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_file.setClickable(false);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_file.setClickable(false);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#C3C3C3"));
            }
        });
        tv2_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMedicationTime(2);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_time.setTextColor(Color.WHITE);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#333333"));
            }
        });

        // In this dialog, location and mood map differently from dialogIsMeBatch: tv1_location 2,
        // tv2_location 1, tv1_heart 2, tv2_heart 3 and tv3_heart 1. The pre-fill below uses the
        // same mapping.
        tv1_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMeasurePosture(2);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_location.setTextColor(Color.WHITE);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#333333"));
            }
        });

        tv2_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMeasurePosture(1);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_location.setTextColor(Color.WHITE);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#333333"));
            }
        });

        tv1_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(2);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_heart.setTextColor(Color.WHITE);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#333333"));
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv2_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(3);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_heart.setTextColor(Color.WHITE);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#333333"));
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv3_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(1);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv3_heart.setTextColor(Color.WHITE);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#333333"));
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv1_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectInToFile[0] = true;
                writeStatusDataBean.setIntoArchive(1);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_file.setTextColor(Color.WHITE);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv2_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectInToFile[0] = true;
                writeStatusDataBean.setIntoArchive(0);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_file.setTextColor(Color.WHITE);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#333333"));
            }
        });
        boolean isEdit = false;
        // Pre-fills from an existing status. Each field falls back to the other button for any
        // value not listed, e.g. medicationTime 0 shows tv2_time and stores 2, and mood 0 stores 1
        // on tv3_heart. With isSelf 1, both choice flags count as made, so an unchanged confirm
        // passes the check.
        if (bean != null) {
            writeStatusDataBean.setId(bean.getId());
            if (bean.getIsSelf() == 1) {
                hasSelectIsSelf[0] = true;
                hasSelectInToFile[0] = true;
                writeStatusDataBean.setIsSelf(1);
                tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1.setTextColor(Color.WHITE);
                tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2.setTextColor(Color.parseColor("#333333"));
                if (bean.getMedicationTime() == 1) {
                    writeStatusDataBean.setMedicationTime(1);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_time.setTextColor(Color.WHITE);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_time.setTextColor(Color.parseColor("#333333"));
                } else {
                    writeStatusDataBean.setMedicationTime(2);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_time.setTextColor(Color.WHITE);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_time.setTextColor(Color.parseColor("#333333"));
                }
                if (bean.getMeasurePosture() == 2) {
                    writeStatusDataBean.setMeasurePosture(2);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_location.setTextColor(Color.WHITE);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_location.setTextColor(Color.parseColor("#333333"));
                } else {
                    writeStatusDataBean.setMeasurePosture(1);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_location.setTextColor(Color.WHITE);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_location.setTextColor(Color.parseColor("#333333"));
                }
                if (bean.getMoodStatus() == 2) {
                    writeStatusDataBean.setMoodStatus(2);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_heart.setTextColor(Color.WHITE);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                } else if (bean.getMoodStatus() == 3) {
                    writeStatusDataBean.setMoodStatus(3);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_heart.setTextColor(Color.WHITE);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                } else {
                    writeStatusDataBean.setMoodStatus(1);
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv3_heart.setTextColor(Color.WHITE);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_heart.setTextColor(Color.parseColor("#333333"));
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                }
                if (bean.getIntoArchive() == 1) {
                    writeStatusDataBean.setIntoArchive(1);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_file.setTextColor(Color.WHITE);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_file.setTextColor(Color.parseColor("#333333"));
                } else {
                    writeStatusDataBean.setIntoArchive(0);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_file.setTextColor(Color.WHITE);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_file.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // When the stored status is not self, the options are greyed out but
                // hasSelectIsSelf stays false. Confirming therefore still needs a tap on tv1 or
                // tv2.
                writeStatusDataBean.setIsSelf(0);
                tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2.setTextColor(Color.WHITE);
                tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1.setTextColor(Color.parseColor("#333333"));
                tv1_time.setClickable(false);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_time.setClickable(false);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_location.setClickable(false);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_location.setClickable(false);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_heart.setClickable(false);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_heart.setClickable(false);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv3_heart.setClickable(false);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_file.setClickable(false);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_file.setClickable(false);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#C3C3C3"));
            }
            isEdit = true;
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Copied because the listener can only capture an effectively final value.
        boolean finalIsEdit = isEdit;
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full bean is serialised first. For isSelf 0, it is replaced by a minimal
                // body holding dataId, isSelf 0 and the status id, after checking only that a self
                // choice was made. For isSelf 1, all five choices must be present and the full
                // bean is sent.
                if (finalIsEdit) {
                    writeStatusDataBean.setDataId(getWriteStatusId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean));
                    if (writeStatusDataBean.getIsSelf() == 0) {
                        if (!hasSelectIsSelf[0]) {
                            ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                        WriteStatusDataBean writeStatusDataBean1 = new WriteStatusDataBean();
                        writeStatusDataBean1.setDataId(getWriteStatusId);
                        writeStatusDataBean1.setIsSelf(0);
                        writeStatusDataBean1.setId(writeStatusDataBean.getId());
                        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean1));
                    } else {
                        if (!hasSelectIsSelf[0] || !hasSelectInToFile[0] || writeStatusDataBean.getMoodStatus() == 0 ||
                                writeStatusDataBean.getMeasurePosture() == 0 || writeStatusDataBean.getMedicationTime() == 0) {
                            ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                    }
                    mPresenter.updateExtra(body);
                    dialog.dismiss();
                } else {
                    // Create path: same checks as the edit path, but the minimal not-self body
                    // carries no status id.
                    writeStatusDataBean.setDataId(getWriteStatusId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean));
                    if (writeStatusDataBean.getIsSelf() == 0) {
                        if (!hasSelectIsSelf[0]) {
                            ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                        WriteStatusDataBean writeStatusDataBean1 = new WriteStatusDataBean();
                        writeStatusDataBean1.setDataId(getWriteStatusId);
                        writeStatusDataBean1.setIsSelf(0);
                        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean1));
                    } else {
                        if (!hasSelectIsSelf[0] || !hasSelectInToFile[0] || writeStatusDataBean.getMoodStatus() == 0 ||
                                writeStatusDataBean.getMeasurePosture() == 0 || writeStatusDataBean.getMedicationTime() == 0) {
                            ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                    }
                    mPresenter.createExtra(body);
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Follows the same confirm flow as dialog: up to two changeOwner or setInvalid requests split
     * by record source, with the same measurer choice and mIsSetFinish handling.
     */
    private void dialogFw(String content, String title, List<Integer> zeroSourceIds, List<Integer> otherSourceIds, String type,
                          String changeText) {
        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        tvTitle.setText(title);
        tvExplain.setVisibility(View.GONE);
        if (title.contains("删除")) {
            tvSure.setBackgroundResource(R.drawable.bg_oval_red);
            tvCancel.setText("稍后再说");
        } else {
            tvSure.setBackgroundResource(R.drawable.bg_oval_blue);
            tvCancel.setText("取消");
        }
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
                if (type.equals("1")) {
                    if (zeroSourceIds.size() > 0) {
                        if (otherSourceIds.size() > 0) {
                            //两个
                            mIsSetFinish = false;
                        } else {
                            //一个
                            mIsSetFinish = true;
                        }
                        PostChangeOwnerBean bean = new PostChangeOwnerBean();
                        bean.setIds(zeroSourceIds);
                        if (changeText.contains("1")) {
                            bean.setNewMeasurer("1");
                        } else if (changeText.contains("2")) {
                            bean.setNewMeasurer("2");
                        } else {
                            bean.setNewMeasurer("3");
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.changeOwner(body);
                    }
                    if (otherSourceIds.size() > 0) {
                        mIsSetFinish = true;
                        PostChangeOwnerBean bean = new PostChangeOwnerBean();
                        bean.setIds(otherSourceIds);
                        if (mUserType.equals("1")) {
                            bean.setNewMeasurer("2");
                        } else if (mUserType.equals("2")) {
                            bean.setNewMeasurer("1");
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.changeOwner(body);
                    }
                } else {
                    if (zeroSourceIds.size() > 0) {
                        if (otherSourceIds.size() > 0) {
                            //两个
                            mIsSetFinish = false;
                        } else {
                            //一个
                            mIsSetFinish = true;
                        }
                        PostSetInvalidBean bean = new PostSetInvalidBean();
                        bean.setIds(zeroSourceIds);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.setInvalid(body);
                    }
                    if (otherSourceIds.size() > 0) {
                        mIsSetFinish = true;
                        PostSetInvalidBean bean = new PostSetInvalidBean();
                        bean.setIds(otherSourceIds);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                        mPresenter.setInvalid(body);
                    }
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> result) {
        // A null page is handled as an empty one.
        if (result == null) {
            result = new ArrayList<>();
        }
        // Page 1 starts a new mAllList. When it is empty, the refresh layout is hidden and the
        // host's bottom area is restored. If the empty page follows a move or delete (isDoing),
        // the edit UI is torn down: without a filter the edit button is hidden too and time1 gets
        // a fixed placeholder, and with a filter closeEdit runs instead.
        if (mPage == 1) {
            mAllList = new ArrayList<>();
            if (result == null || result.size() == 0) {
                mRefreshLayout.setVisibility(View.GONE);
                ((MainInfoActivity) getActivity()).visable(1);
                if (isDoing) {
                    if (levelStatus == "") {
                        rl_all_select.setVisibility(View.GONE);
                        tvEdit.setVisibility(View.GONE);
                        tvEdit.setTextColor(Color.parseColor("#0EB0C9"));
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        mAdapter.setIsShow(false);
                        ll_all_data.setVisibility(View.GONE);
                        time1 = "2000年01月01日 23:59";
                    } else {
                        closeEdit();
                    }
                    isDoing = false;
                }
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // On later pages a select-all state is dropped, because the new records arrive
            // unselected, and the label returns to "全选".
            if (mIsSelectAll) {
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll) {
                    tv_all_select_top.setText("取消全选");
                } else {
                    tv_all_select_top.setText("全选");
                }
            }
        }
        // Both spinners are stopped, since either pull-down or pull-up may have triggered this
        // reply.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mAllList != null) {
            // count is the number of records in this reply alone. It is used below to detect the
            // last page.
            int count = 0;
            if (mAllList.size() == 0) {
                mAllList.addAll(result);
                for (int k = 0; k < result.size(); k++) {
                    count = count + result.get(k).getList().size();
                }
            } else {
                // Each incoming day group is compared with the last group held, by year+month+day.
                // A match means the day spans a page boundary, so its records are appended to that
                // group; otherwise the group is added. The key is recomputed on each pass, so a
                // newly added group becomes the one compared next.
                for (int k = 0; k < result.size(); k++) {
                    count = count + result.get(k).getList().size();
                }
                for (int j = 0; j < result.size(); j++) {
                    String key = mAllList.get(mAllList.size() - 1).getYear() + mAllList.get(mAllList.size() - 1).getMonth() + mAllList.get(mAllList.size() - 1).getDay();
                    String subKey = result.get(j).getYear() + result.get(j).getMonth() + result.get(j).getDay();
                    if (subKey.equals(key)) {
                        mAllList.get(mAllList.size() - 1).getList().addAll(result.get(j).getList());
                    } else {
                        mAllList.add(result.get(j));
                    }
                }
            }
            // Unfiltered replies with data update time1 from the first group's date strings plus
            // that group's first measured time.
            if (levelStatus == "" && result.size() > 0) {
                time1 = result.get(0).getYear() + result.get(0).getMonth() + result.get(0).getDay() + " " + result.get(0).getList().get(0).getMeasuredTime();
            }

            // When the HiHealth option is on for this measurer, every record in the merged list,
            // not only this page, is written through addXueya on each call.
            Boolean aBoolean = PrefsHelper.getKEY_HW_HEALTH(mUserType);
            for (int i = 0; i < mAllList.size(); i++) {
                if (mAllList.get(i).getItemType() == 1) {
                    BloodMoreDataBean bloodMoreDataBean = mAllList.get(i);
                    for (int k = 0; k < bloodMoreDataBean.getList().size(); k++) {
                        // Restores each record's selection from listSelectIds, because page-1
                        // reloads bring new record objects.
                        if (listSelectIds.contains(bloodMoreDataBean.getList().get(k).getId())) {
                            bloodMoreDataBean.getList().get(k).setSelect(true);
                        }
                        // 记录最新数据id，出现更大的id时提示记录测量状态
                        bigId = Integer.parseInt(bloodMoreDataBean.getList().get(0).getId());
                        Log.i("getKEY_BIGID0", bigId + "");
                        // The baseline lives in PrefsHelper per measurer. A stored 0 takes the
                        // current id, and a larger id with autoRefreshTip set shows dialogBigId
                        // and raises the baseline. The id comes from the group's first record, so
                        // the check repeats for every record of that group, but after the first
                        // raise that id is no longer larger. Ids must parse as int.
                        String measurer = bloodMoreDataBean.getList().get(0).getMeasurer();
                        Log.i("getKEY_BIGID0", measurer);
                        if (PrefsHelper.getKEY_BIGID(measurer) == 0) {
                            Log.i("getKEY_BIGID1", measurer);
                            PrefsHelper.setKEY_BIGID(measurer, bigId);
                        } else {
                            Log.i("getKEY_BIGID2", bigId + ";" + PrefsHelper.getKEY_BIGID(measurer));
                            if (bigId > PrefsHelper.getKEY_BIGID(measurer) && autoRefreshTip) {
                                Log.i("getKEY_BIGID3", bigId + ";" + PrefsHelper.getKEY_BIGID(measurer));
                                dialogBigId("您有新的血压记录，请即时记录测量状态", "提示");
                                Log.i("getKEY_BIGID4", bigId + ";" + PrefsHelper.getKEY_BIGID(measurer));
                                PrefsHelper.setKEY_BIGID(measurer, bigId);
                            }
                        }

                        if (aBoolean) {

                            // bpVal must hold "systolic/diastolic"; for example, "120/80" gives
                            // 120.0 and 80.0. The heart rate must parse as a double, and the
                            // original time must fit addXueya's "yyyy-MM-dd HH:mm:ss" and have at
                            // least 16 characters for the log.
                            String bpVal = bloodMoreDataBean.getList().get(k).getBpVal();
                            String systolic = bpVal.split("/")[0];
                            String diastolic = bpVal.split("/")[1];
                            Log.i("addXinLv1", Double.valueOf(bloodMoreDataBean.getList().get(k).getHeartRate()) + " " + systolic + " " + diastolic + " " + bloodMoreDataBean.getList().get(k).getOriginalMeasuredTime().substring(0, 16));
                            String originalMeasuredTime = bloodMoreDataBean.getList().get(k).getOriginalMeasuredTime();
                            addXueya(Double.valueOf(systolic), Double.valueOf(diastolic), Double.valueOf(bloodMoreDataBean.getList().get(k).getHeartRate()), originalMeasuredTime);
                            Log.i("addXinLv9", Double.valueOf(bloodMoreDataBean.getList().get(k).getHeartRate()) + "");

                        }
                    }
                }
            }
            // The header tree is rebuilt from scratch on every reply. mEndTime comes from the last
            // record of the last incoming group.
            if (mAllList.size() > 0) {
                mList = new ArrayList<>();
                mTimeList = new ArrayList<>();
                if (result.size() > 0) {
                    BloodMoreDataBean.ListDTO listDTO = result.get(result.size() - 1).getList().get(result.get(result.size() - 1).getList().size() - 1);
                    // The year, month and day strings each lose their last character, and then
                    // month and day are zero-padded; a month "5" plus its one-character suffix
                    // becomes "05". The record's measured time is appended after a space.
                    String year = result.get(result.size() - 1).getYear().substring(0, result.get(result.size() - 1).getYear().length() - 1);
                    String month = result.get(result.size() - 1).getMonth().substring(0, result.get(result.size() - 1).getMonth().length() - 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    String day = result.get(result.size() - 1).getDay().substring(0, result.get(result.size() - 1).getDay().length() - 1);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    String measuredTime = listDTO.getMeasuredTime();
                    mEndTime = year + "/" + month + "/" + day + " " + measuredTime;
                }
                // Month keys are kept in first-seen order. Each key becomes a header whose
                // children are all day groups with that key, so a month spread over several pages
                // stays under one header.
                for (int i = 0; i < mAllList.size(); i++) {
                    if (!mTimeList.contains(mAllList.get(i).getYear() + mAllList.get(i).getMonth())) {
                        mTimeList.add(mAllList.get(i).getYear() + mAllList.get(i).getMonth());
                    }
                }
                for (int k = 0; k < mTimeList.size(); k++) {
                    BloodMoreDataTitleBean bloodMoreDataTitleBean = new BloodMoreDataTitleBean(mTimeList.get(k));
                    for (int i = 0; i < mAllList.size(); i++) {
                        String s = mAllList.get(i).getYear() + mAllList.get(i).getMonth();
                        if (s.equals(mTimeList.get(k))) {
                            bloodMoreDataTitleBean.addSubItem(mAllList.get(i));
                        }
                    }
                    mList.add(bloodMoreDataTitleBean);
                }
                // A reply with fewer than 50 records ends load-more. For example, groups of 20, 20
                // and 5 records count 45 and mark no more data, while setBean asks for a page size
                // of 100.
                if (count < 50) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // expandAll opens every header, and then the positions saved in
                // collapsePositionesStr are collapsed again and their header beans in mList
                // flagged not expanded. The user's collapsed months therefore stay collapsed after
                // a reload.
                mAdapter.setNewData(mList);
                mAdapter.expandAll();
                for (String s : collapsePositionesStr) {
                    mAdapter.collapse(Integer.parseInt(s));
                    if (mList.get(Integer.parseInt(s)) instanceof BloodMoreDataTitleBean) {
                        ((BloodMoreDataTitleBean) mList.get(Integer.parseInt(s))).setExpand(false);
                    }
                }
            } else {
                // With no groups at all, the adapter list is cleared.
                mAdapter.setNewData(null);
            }
        }
        // The recount runs on every reply, refreshing listSelectIds and the select-all label
        // before the placeholders are removed.
        updateSelectCountsText();
        recycle.unVeil();
    }

    /**
     * Presenter callbacks that this view leaves without handling.
     */
    @Override
    public void getLatestDatetime(String datetime) {

    }

    @Override
    public void getErrorTimeDataList(List<BloodMoreDataBean.ListDTO> result) {

    }

    @Override
    public void createExtra(String s) {

    }

    @Override
    public void updateSuccess(String s) {

    }

    @Override
    public void updateExtra(String s) {

    }

    @Override
    public void measureList(List<MeasureUserInfoBean> list) {

    }

    @Override
    public void createExtraBatch(String s) {

    }

    /**
     * A move reply requests page 1 again while mIsSetFinish is true. It marks isDoing so that an
     * empty result also closes the edit UI.
     */
    @Override
    public void changeOwner(String result) {
        if (mIsSetFinish) {
            isDoing = true;
            mPage = 1;
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPresenter.getFirstPage(setBean(""));
            } else {
                mPresenter.getFirstPage(setBean(mMeasuredTime));
            }
        }
    }

    /**
     * Delete reply, handled like changeOwner.
     */
    @Override
    public void setInvalid(String result) {
        if (mIsSetFinish) {
            isDoing = true;
            mPage = 1;
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPresenter.getFirstPage(setBean(""));
            } else {
                mPresenter.getFirstPage(setBean(mMeasuredTime));
            }
        }
    }

    /**
     * Leaves edit mode and reloads page 1: the popup is dismissed, both flags reset, the edit
     * label restored and checkboxes hidden. Unlike closeEdit, the selection flags and the host's
     * bottom area are not touched here.
     */
    @Override
    public void shareChangeOwner(String result) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        mIsEdit = false;
        mIsSetFinish = false;
        tvEdit.setText("编辑");
        mAdapter.setIsShow(false);
        mPage = 1;
        if (TextUtils.isEmpty(mMeasuredTime)) {
            mPresenter.getFirstPage(setBean(""));
        } else {
            mPresenter.getFirstPage(setBean(mMeasuredTime));
        }
    }

    /**
     * Same reset and reload as shareChangeOwner, for the delete reply.
     */
    @Override
    public void shareSetInvalid(String result) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        mIsEdit = false;
        mIsSetFinish = false;
        tvEdit.setText("编辑");
        mAdapter.setIsShow(false);
        mPage = 1;
        if (TextUtils.isEmpty(mMeasuredTime)) {
            mPresenter.getFirstPage(setBean(""));
        } else {
            mPresenter.getFirstPage(setBean(mMeasuredTime));
        }
    }

    /**
     * Marks the pending refresh and load-more as failed and shows the message. State code 100402
     * finishes every activity, clears the stored token and login info, and opens the one-click
     * login screen.
     */
    @Override
    public void getError(String errorMsg, int stateCode) {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showToast(errorMsg);
        if (stateCode == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    @Override
    public void knowHtmlUrl(String result) {

    }

    /**
     * true shows the tip text. The top red dot and the host's bottom-tab red dot appear only while
     * the tip has not been clicked for this measurer ("1" uses its own key, others the second
     * key). false hides all three views.
     */
    @Override
    public void errorTimeDataHome(Boolean error) {
        if (error) {
            tv_error_time_top.setVisibility(View.VISIBLE);
            if (mUserType.equals("1")) {
                if (PrefsHelper.getKEY_ERRORTIME_HOME1_TIP_CLICK()) {
                    iv_error_time_top.setVisibility(View.GONE);
                    ((MainInfoActivity) getActivity()).tab_bottom_error_time_tip.setVisibility(View.GONE);
                } else {
                    iv_error_time_top.setVisibility(View.VISIBLE);
                    ((MainInfoActivity) getActivity()).tab_bottom_error_time_tip.setVisibility(View.VISIBLE);
                }
            } else {
                if (PrefsHelper.getKEY_ERRORTIME_HOME2_TIP_CLICK()) {
                    iv_error_time_top.setVisibility(View.GONE);
                    ((MainInfoActivity) getActivity()).tab_bottom_error_time_tip.setVisibility(View.GONE);
                } else {
                    iv_error_time_top.setVisibility(View.VISIBLE);
                    ((MainInfoActivity) getActivity()).tab_bottom_error_time_tip.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tv_error_time_top.setVisibility(View.GONE);
            iv_error_time_top.setVisibility(View.GONE);
            ((MainInfoActivity) getActivity()).tab_bottom_error_time_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorTimeDataHomeError(String errorMsg, int stateCode) {

    }

    @Override
    public void bleSoftwareVersionSuccess(String data) {
        Log.i("bleSoftwareVersionS", data);
    }

    /**
     * Returns the host activity, so it is null once the fragment is detached; firstload2 and
     * keshiyinReplay check for that.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Builds the page-request body. s is the select time saved in Constants for the current
     * dimension ("" for an unknown dimension), and it decides dataFlag unless a calendar selection
     * was passed. Calendar gives "1" for hour and "3" otherwise; no select time gives "3"; a
     * select time with an empty mMeasuredTime gives "2" and blanks the dimension; otherwise "1".
     * For example, dimension "day", no calendar, mDaySelectTime set and mMeasuredTime "" give
     * dataFlag "2" and dimension "".
     */
    private RequestBody setBean(String time) {
        String measuredTime;
        String s;
        if (mDimension.equals("hour")) {
            s = Constants.mHourSelectTime;
        } else if ((mDimension.equals("day"))) {
            s = Constants.mDaySelectTime;
        } else if ((mDimension.equals("week"))) {
            s = Constants.mWeekSelectTime;
        } else if ((mDimension.equals("month"))) {
            s = Constants.mMonthSelectTime;
        } else {
            s = "";
        }
        measuredTime = time;
        PostBloodMoreDataBean bean = new PostBloodMoreDataBean();
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setDevMeasurer(mUserType);
        bean.setDimension(mDimension);
        bean.setMeasuredTime(measuredTime);
        bean.setPageSize(100);
        if (mIsCalendarSelect) {
            if (mDimension.equals("hour")) {
                bean.setDataFlag("1");
            } else {
                bean.setDataFlag("3");
            }
        } else {
            if (TextUtils.isEmpty(s)) {
                bean.setDataFlag("3");
            } else {
                if (TextUtils.isEmpty(mMeasuredTime)) {
                    bean.setDataFlag("2");
                    bean.setDimension("");
                } else {
                    bean.setDataFlag("1");
                }
            }
        }
        if (!levelStatus.equals("")) {
            bean.setLevelStatus(levelStatus);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        return body;
    }

    /**
     * Recounts over mAllList, rebuilding listSelectIds and setting the counter. Equal counts set
     * mIsSelectAll, with label "全选" when both are 0 and "取消全选" otherwise. For example, 5 of 5
     * shows "取消全选", 2 of 5 clears the flag and shows "全选", and an empty list sets the flag yet
     * shows "全选".
     */
    public void updateSelectCountsText() {
        listSelectIds.clear();
        List<BloodMoreDataBean> list = mAllList;
        int allCounts = 0;
        int selectCounts = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 1) {
                BloodMoreDataBean bean = list.get(i);
                for (int j = 0; j < bean.getList().size(); j++) {
                    allCounts++;
                    if (bean.getList().get(j).isSelect()) {
                        listSelectIds.add(bean.getList().get(j).getId());
                        selectCounts++;
                    }
                }
            }
        }
        tv_select_counts.setText("已选" + selectCounts + "个");
        if (selectCounts == allCounts) {
            mIsSelectAll = true;
            if (selectCounts == 0) {
                tv_all_select_top.setText("全选");
            } else {
                tv_all_select_top.setText("取消全选");
            }
        } else {
            mIsSelectAll = false;
            tv_all_select_top.setText("全选");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ids selected at the last recount. deviceDataList uses them to re-check records after a
     * reload, until closeEdit's recount empties the list.
     */
    List<String> listSelectIds = new ArrayList<>();

    /**
     * Adapter positions of collapsed headers, stored as strings. deviceDataList collapses them
     * again after rebuilding, and closeEdit clears them.
     */
    List<String> collapsePositionesStr = new ArrayList<>();

    /**
     * true appends the position, and repeated calls add duplicates; false removes the first
     * matching entry. The string form makes remove match by value rather than by index.
     */
    public void addCollapsePosition(int position, boolean isExpand) {
        if (isExpand) {
            collapsePositionesStr.add(position + "");
        } else {
            collapsePositionesStr.remove(position + "");
        }
    }

    /**
     * Public reload of page 1. It returns quietly if the presenter is not attached yet, and any
     * exception is only logged. keshiyinReplay calls it after every replay reply.
     */
    public void onRestart() {
        try {
            if (mPresenter == null) return;

            mPage = 1;
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPresenter.getFirstPage(setBean(""));
            } else {
                mPresenter.getFirstPage(setBean(mMeasuredTime));
            }
        } catch (Exception e) {
            Log.i("BloodMoreFragment", "LINE1046" + e.toString());
        }

    }

    private void logger(String message) {
        Log.i("healthData", message);
    }

    /**
     * Obtained from HuaweiHiHealth on the first insert and reused for later inserts.
     */
    private DataController dataController;

    /**
     * Logs each point's type, its start and end times formatted as "yyyy-MM-dd HH:mm:ss", and
     * every field value. It runs after a successful insert.
     */
    private void showSampleSet(SampleSet sampleSet) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
            logger("Sample point type: " + samplePoint.getDataType().getName());
            logger("Start: " + dateFormat.format(new Date(samplePoint.getStartTime(TimeUnit.MILLISECONDS))));
            logger("End: " + dateFormat.format(new Date(samplePoint.getEndTime(TimeUnit.MILLISECONDS))));
            for (com.huawei.hms.hihealth.data.Field field : samplePoint.getDataType().getFields()) {
                logger("Field: " + field.getName() + " Value: " + samplePoint.getFieldValue(field));
            }
        }
    }

    /**
     * Writes one blood pressure reading as an instantaneous sample. The time string must parse as
     * "yyyy-MM-dd HH:mm:ss"; then the systolic, diastolic and pulse values go into their fields
     * and the set is inserted asynchronously. On success the set is logged, and on failure only
     * the message is logged.
     */
    void addXueya(Double shrinkPressure, Double absolutePressure, Double heart, String time) {
        DataCollector sportingCollector = new DataCollector.Builder()
                .setPackageName(getContext())
                .setDataType(HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE)
                .setDataStreamName("DT_INSTANTANEOUS_BLOOD_PRESSURE")
                .setDataGenerateType(0).build();
        SampleSet sampleSet = SampleSet.create(sportingCollector);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            logger("Time parsing error");
        }
        SamplePoint samplePoint = sampleSet.createSamplePoint()
                .setSamplingTime(date.getTime(), TimeUnit.MILLISECONDS);
        sampleSet.createSamplePoint()
                .setInsertionTime(System.currentTimeMillis(), TimeUnit.MILLISECONDS);

        samplePoint.getFieldValue(HealthFields.FIELD_SYSTOLIC_PRESSURE).setDoubleValue(shrinkPressure);
        samplePoint.getFieldValue(HealthFields.FIELD_DIASTOLIC_PRESSURE).setDoubleValue(absolutePressure);
        samplePoint.getFieldValue(HealthFields.FIELD_SPHYGMUS).setDoubleValue(heart);
        samplePoint.addMetadata("motion_type", "BLOOD_PRESSURE");
        sampleSet.addSample(samplePoint);
        if (dataController == null) {
            dataController = HuaweiHiHealth.getDataController(getContext());
        }
        dataController.insert(sampleSet)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger("Successfully insert a SampleSet into HMS coreSuccessfully insert a SampleSet into HMS core22222");
                        showSampleSet(sampleSet);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i("DataController", "Failed to insert the sample set into the HMS core:" + e.getMessage());
                    }
                });

    }

    /**
     * Writes one heart-rate value as a sample spanning one hour from the given "yyyy-MM-dd HH:mm"
     * time. The end is the start plus 1000 × 60 × 60 = 3,600,000 ms.
     */
    void addXinLvSport(Double bpm, String time) {
        DataCollector sportingCollector = new DataCollector.Builder()
                .setPackageName(getContext())
                .setDataType(DataType.DT_INSTANTANEOUS_HEART_RATE)
                .setDataStreamName("DT_INSTANTANEOUS_HEART_RATE")
                .setDataGenerateType(0).build();
        SampleSet sampleSet = SampleSet.create(sportingCollector);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            logger("Time parsing error");
        }
        // 设置采样时间
        SamplePoint samplePoint = sampleSet.createSamplePoint()
                .setTimeInterval(date.getTime(), date.getTime() + 1000 * 60 * 60, TimeUnit.MILLISECONDS);
        samplePoint.getFieldValue(com.huawei.hms.hihealth.data.Field.FIELD_BPM).setDoubleValue(bpm);
        samplePoint.addMetadata("motion_type", "HEART_RATE");
        sampleSet.addSample(samplePoint);
        if (dataController == null) {
            dataController = HuaweiHiHealth.getDataController(getContext());
        }
        dataController.insert(sampleSet)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger("Successfully insert a SampleSet into HMS coreSuccessfully insert a SampleSet into HMS core3333");
                        showSampleSet(sampleSet);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i("DataController", "Failed to insert the sample set into the HMS core:" + e.getMessage());
                    }
                });

    }

    /**
     * Any reply turns the flag on, and the string itself is not read.
     */
    @Override
    public void autoRefreshTip(String s) {
        Log.i("autoRefreshTip", "合作方自动提醒");
        autoRefreshTip = true;
    }

    /**
     * Looks in the app files directory for name.mp3, name.json and name_pressure.json. If any of
     * them is absent, it asks the presenter for the replay URLs for this device, time and
     * measurement id, and keshiyinReplay receives them. firstload2Id (device serial, "_", name) is
     * stored first so that the download thread can name its files, and a later call overwrites it.
     */
    public void firstload2(String
                                   name, String time, String deviceNo) {
        firstload2Id = PrefsHelper.getDeviceSn() + "_" + name;

        if (getContext() == null || getContext().getFilesDir() == null)
            return;
        File oggFile = new File(getContext().getFilesDir() + "/" + name + ".mp3");
        File bpJsonFile = new File(getContext().getFilesDir() + "/" + name + ".json");
        File pressureJsonFile = new File(getContext().getFilesDir() + "/" + name + "_pressure.json");
        boolean hasBpAudioFile = oggFile.exists();
        boolean hasBpJsonFile = bpJsonFile.exists();
        boolean hasPressureJsonFile = pressureJsonFile.exists();
        if (!hasBpAudioFile || !hasBpJsonFile || !hasPressureJsonFile) {
            PostKeshiyinReplayBean bean = new PostKeshiyinReplayBean();
            bean.setDevSn(PrefsHelper.getDeviceSn());
            bean.setMeasuredTime(time);
            bean.setMeasuredId(deviceNo);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
            mPresenter.keshiyinReplay(body);
        }
    }

    /**
     * Shared with the download thread in keshiyinReplay and set by the latest firstload2 call.
     */
    private String firstload2Id;

    /**
     * All three URLs must be non-empty, otherwise nothing is downloaded. The downloads run one
     * after another on a new thread, each in its own try so that one failure does not stop the
     * rest, and only an HTTP 200 response is written, in 1024-byte chunks. The files are
     * firstload2Id.json, firstload2Id_pressure.json and the audio as firstload2Id.bin. onRestart
     * runs at once on the calling thread in every case, without waiting for the downloads.
     */
    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean bodyJson) {
        String jsonFileUrl = bodyJson.getJson();
        String fileUrl = bodyJson.getAudio();
        String pressure_jsonFilUrl = bodyJson.getPressure_json();
        if (jsonFileUrl != null && !jsonFileUrl.isEmpty() && fileUrl != null && !fileUrl.isEmpty() && pressure_jsonFilUrl != null && !pressure_jsonFilUrl.isEmpty()) {
            if (getContext() == null || getContext().getFilesDir() == null)
                return;
            Log.i("getJsonFileUrl", firstload2Id + ".json开始");

            new Thread() {
                @Override
                public void run() {
                    Log.i("getJsonFileUrl", firstload2Id + ".json_doInBackground");

                    {
                        try {
                            URL url = new URL(jsonFileUrl);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET");
                            connection.connect();
                            int responseCode = connection.getResponseCode();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                // 下载文件
                                InputStream inputStream = connection.getInputStream();
                                // getContext() is read again on the worker thread. If the fragment
                                // was detached in the meantime, this throws inside the try and is
                                // only printed.
                                File file = new File(getContext().getFilesDir() + "/" + firstload2Id + ".json");
                                FileOutputStream outputStream = new FileOutputStream(file);
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, length);
                                }
                                // 关闭输入流和输出流
                                outputStream.close();
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            URL url = new URL(pressure_jsonFilUrl);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET");
                            connection.connect();
                            int responseCode = connection.getResponseCode();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                // 下载文件
                                InputStream inputStream = connection.getInputStream();
                                File file = new File(getContext().getFilesDir() + "/" + firstload2Id + "_pressure.json");
                                FileOutputStream outputStream = new FileOutputStream(file);
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, length);
                                }
                                // 关闭输入流和输出流
                                outputStream.close();
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            URL url = new URL(fileUrl);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET");
                            connection.connect();
                            int responseCode = connection.getResponseCode();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                // 下载文件
                                InputStream inputStream = connection.getInputStream();
                                File file = new File(getContext().getFilesDir() + "/" + firstload2Id + ".bin");
                                FileOutputStream outputStream = new FileOutputStream(file);
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, length);
                                }
                                // 关闭输入流和输出流
                                outputStream.close();
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        } else {
            Log.i("fileno000", "首次查询时文件缺失");
        }
        onRestart();

    }

    /**
     * A null result means no status exists yet, and dialogIsMe then opens in create mode.
     */
    @Override
    public void getExtraInfo(WriteStatusDataBean data) {
        dialogIsMe(data);
    }

    /**
     * Redraws the list on the main thread whenever a refershList event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(refershList eventMessage) {
        Log.i("下载414", "接收post");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unregisters the subscriber registered in initUI.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
