/*
 * Shows a device's stored measurement records for one of two measurers as a paged list. Month
 * headers hold day entries. The device serial comes from the "sn" extra, and the measurer from the
 * two tabs. Each page request goes through the presenter with a body built by setBean.
 * deviceDataList merges the returned page into mAllList, rebuilds the month/day tree and decides
 * whether more pages can load. Edit mode opens a bottom popup for select-all and delete, and a
 * confirm dialog sends setInvalid or changeOwner requests grouped by record source. Their success
 * callbacks leave edit mode and reload page one.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.adapter.BloodMoreDataAdapter;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataTitleBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.bean.post.PostChangeOwnerBean;
import com.android.hanvonhealthproject.bean.post.PostSetInvalidBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreContract;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreModel;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMorePresenter;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description: 全部数据页面
 */
public class AllDataActivity extends BaseActivity<BloodMorePresenter, BloodMoreModel> implements BloodMoreContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_user_one)
    LinearLayout llUserOne;
    @BindView(R.id.ll_user_two)
    LinearLayout llUserTwo;
    @BindView(R.id.tv_user_one)
    TextView tvUserOne;
    @BindView(R.id.view_user_one)
    View viewUserOne;
    @BindView(R.id.tv_user_two)
    TextView tvUserTwo;
    @BindView(R.id.view_user_two)
    View viewUserTwo;
    /**
     * Anchor view for the edit popup, which is shown at its bottom.
     */
    @BindView(R.id.ll)
    LinearLayout ll;


    /**
     * Created in initView with the starting measurer; deviceDataList passes the current mUserType
     * to it again before each render.
     */
    private BloodMoreDataAdapter mAdapter;
    /**
     * Measurer whose data is listed, "1" or "2". It is sent as devMeasurer in every page request,
     * and it starts at "1" to match the tab one styling set in initView.
     */
    private String mUserType = "1";
    /**
     * Device serial from the "sn" intent extra. It goes into every page request and the measurer
     * request, and is null if the extra is absent.
     */
    private String mDevSn;


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_data;
    }

    /**
     * Paging cursor built from the last record of the latest page. setBean receives it for
     * load-more, while refreshes and tab switches pass an empty string instead.
     */
    private String mEndTime = "";
    /**
     * Distinct year+month keys in first-seen order, rebuilt from mAllList on every non-empty
     * response.
     */
    private List<String> mTimeList = new ArrayList<>();
    /**
     * Adapter data: one title bean per month, each holding that month's day entries as sub-items.
     */
    private List<MultiItemEntity> mList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mDevSn = getIntent().getStringExtra("sn");
        // The measurers' nicknames name the two tabs (measureList).
        PostDeviceIdBean device = new PostDeviceIdBean();
        device.setDevSn(mDevSn);
        // The body is the PostDeviceIdBean serialized to JSON, sent with a UTF-8 JSON media type
        // like every other request here.
        mPresenter.measureList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(device)));

        // Tab one starts styled as selected (larger, coloured text and underline) and tab two as
        // unselected; onClick repeats this styling when tabs change.
        tvUserOne.setTextSize(20);
        tvUserOne.setTextColor(Color.parseColor("#0EB0C9"));
        viewUserOne.setBackgroundColor(Color.parseColor("#0EB0C9"));

        tvUserTwo.setTextSize(16);
        tvUserTwo.setTextColor(Color.parseColor("#666666"));
        viewUserTwo.setBackgroundColor(Color.parseColor("#ffffff"));

        // The layout's refresh header must be a ClassicsHeader, or this cast throws
        // ClassCastException.
        ClassicsHeader classicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        //更新时间
        classicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        classicsHeader.setTimeFormat(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA));


        //启用列表惯性滑动到底部时自动加载更多
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        // Lets pull-up loading start even when the list does not fill the screen; deviceDataList
        // still shuts it off once a short page arrives.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes deviceDataList replace mAllList instead of appending, and the empty
                // cursor asks for the first page.
                mPage = 1;
                mPresenter.getFirstPage(setBean(""));
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is only compared with 1, so incrementing it marks the response as an
                // append. The cursor comes from the previous response's last record.
                mPage++;
                mPresenter.getNextPage(setBean(mEndTime));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts empty; deviceDataList fills it through setNewData.
        mAdapter = new BloodMoreDataAdapter(new ArrayList<>(), this, mUserType, mDevSn);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(mAdapter);

        // Defaults to 2 when the extra is missing. With 1, both tabs are hidden and the list stays
        // on measurer "1".
        userCount = getIntent().getIntExtra("userCount", 2);

        if (userCount == 1) {
            llUserOne.setVisibility(View.GONE);
            llUserTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Only read in initView to decide whether the tabs are shown.
     */
    int userCount;

    @Override
    protected void onResume() {
        super.onResume();
        // initView sends no page request, so the first page loads here. It also reloads on every
        // return to this screen, dropping any pages loaded by scrolling.
        mPage = 1;
        mPresenter.getFirstPage(setBean(""));
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Select-all toggle from the edit popup; its value is copied onto every record in the adapter
     * each time the row is tapped.
     */
    private boolean mIsSelectAll = false;

    @Override
    public void deviceDataList(List<BloodMoreDataBean> entities) {
        mAdapter.setUserType(mUserType);
        // On page 1 the merged list starts over; any later page is appended to what is already
        // held.
        if (mPage == 1) {
            mAllList = new ArrayList<>();
        }

        // Both are finished because the response may answer either a pull-down refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        //完全相同的key去重合并
        int size = 0;
        // size counts records, not days, in this page only; it is compared with the page size of
        // 50 further down.
        if (mAllList != null) {
            // The first non-empty page is stored as is. Later merges add records into these same
            // day beans.
            if (mAllList.size() == 0) {
                mAllList.addAll(entities);
                for (int i = 0; i < entities.size(); i++) {
                    size += entities.get(i).getList().size();
                }
            } else {
                for (int i = 0; i < entities.size(); i++) {
                    size += entities.get(i).getList().size();
                }
                // A day can be split across two pages. When an incoming day's year+month+day key
                // equals the key of the last held day, its records join that day; otherwise the
                // day is appended. For example, if the held list ends with day 7 and the page
                // starts with day 7, then day 7, the page's first day 7 records are appended to
                // the held day 7 and only the remaining days become new entries.
                for (int i = 0; i < entities.size(); i++) {
                    //上一次的key
                    String lastKey = mAllList.get(mAllList.size() - 1).getYear() +
                            mAllList.get(mAllList.size() - 1).getMonth() +
                            mAllList.get(mAllList.size() - 1).getDay();
                    //当前的key
                    String nextKey = entities.get(i).getYear() + entities.get(i).getMonth() +
                            entities.get(i).getDay();
                    if (nextKey.equals(lastKey)) {
                        mAllList.get(mAllList.size() - 1).getList().addAll(entities.get(i).getList());
                    } else {
                        mAllList.add(entities.get(i));
                    }
                }
            }

            // The cursor for the next page is taken from the last record of this page, not of the
            // merged list. Year, month and day each lose their final character, then month and day
            // are padded to two digits. Example: year "2024x", month "3x", day "7x" and measured
            // time "08:15" give "2024/03/07 08:15". This reads entities by index, so it is skipped
            // when the page holds no day; each day is expected to hold at least one record.
            if (mAllList.size() > 0) {
                // The displayed tree is rebuilt from the whole merged list every time, not patched
                // with the new page.
                mList = new ArrayList<>();
                mTimeList = new ArrayList<>();
                if (entities.size() > 0) {
                    BloodMoreDataBean.ListDTO bloodMoreDataBean = entities.get(entities.size() - 1).getList().get(entities.get(entities.size() - 1).getList().size() - 1);
                    String year = entities.get(entities.size() - 1).getYear().substring(0, entities.get(entities.size() - 1).getYear().length() - 1);
                    String month = entities.get(entities.size() - 1).getMonth().substring(0, entities.get(entities.size() - 1).getMonth().length() - 1);
                    month = month.length() == 1 ? "0" + month : month;
                    String day = entities.get(entities.size() - 1).getDay().substring(0, entities.get(entities.size() - 1).getDay().length() - 1);
                    day = day.length() == 1 ? "0" + day : day;
                    String time = bloodMoreDataBean.getMeasuredTime();
                    mEndTime = year + "/" + month + "/" + day + " " + time;
                }

                // Collects each year+month key once, keeping the order in which months first
                // appear.
                for (int i = 0; i < mAllList.size(); i++) {
                    if (!mTimeList.contains(mAllList.get(i).getYear() + mAllList.get(i).getMonth())) {
                        mTimeList.add(mAllList.get(i).getYear() + mAllList.get(i).getMonth());
                    }
                }

                // For each month, every held day with the same key becomes a sub-item of that
                // month's title bean. This scans all days once per month.
                for (int i = 0; i < mTimeList.size(); i++) {
                    BloodMoreDataTitleBean bloodMoreDataTitleBean = new BloodMoreDataTitleBean(mTimeList.get(i));
                    for (int j = 0; j < mAllList.size(); j++) {
                        if ((mAllList.get(j).getYear() + mAllList.get(j).getMonth()).equals(mTimeList.get(i))) {
                            bloodMoreDataTitleBean.addSubItem((mAllList.get(j)));
                        }
                    }
                    mList.add(bloodMoreDataTitleBean);
                }
                // Replaces the adapter's data with the rebuilt tree.
                mAdapter.setNewData(mList);

                // Fewer than 50 records means the server had no more, so load-more is closed. With
                // exactly 50 it stays open. If the next request then returns no days, the cursor
                // is kept, size is 0, and load-more closes.
                if (size < 50) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.resetNoMoreData();
                }
                // Expands every month header so its day entries are shown.
                mAdapter.expandAll();
            } else {
                // Only reached when the merged list is empty, which happens when page 1 returns no
                // days; the list is cleared and load-more closed.
                mList = new ArrayList<>();
                mAdapter.setNewData(mList);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void errorTimeDataHome(Boolean message) {

    }

    @Override
    public void errorTimeDataHomeError(String message, int code) {

    }

    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean bean) {
    }

    @Override
    public void getExtraInfo(WriteStatusDataBean bean) {
    }

    @Override
    public void bleSoftwareVersionSuccess(String version) {
    }

    @Override
    public void updateSuccess(String success) {
    }

    @Override
    public void updateExtra(String success) {
    }

    @Override
    public void createExtra(String success) {
    }

    @Override
    public void createExtraBatch(String success) {
    }

    @Override
    public void getErrorTimeDataList(List<BloodMoreDataBean.ListDTO> entities) {
    }

    @Override
    public void getLatestDatetime(String message) {

    }

    @Override
    public void knowHtmlUrl(String url) {

    }

    @Override
    public void autoRefreshTip(String s) {

    }

    /**
     * mIsSetFinish is true once the dialog has sent its requests. The first successful response
     * clears it and reloads page one, so when two requests were sent only one reload happens.
     */
    @Override
    public void changeOwner(String success) {
        if (mIsSetFinish) {
            mIsSetFinish = false;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            mIsEdit = false;
            tvEdit.setText("编辑");
            mAdapter.setIsShow(false);
            mPage = 1;
            mPresenter.getFirstPage(setBean(""));
        }
    }

    /**
     * Same one-reload rule as changeOwner, for delete requests.
     */
    @Override
    public void setInvalid(String success) {
        if (mIsSetFinish) {
            mIsSetFinish = false;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            mIsEdit = false;
            tvEdit.setText("编辑");
            mAdapter.setIsShow(false);
            mPage = 1;
            mPresenter.getFirstPage(setBean(""));
        }
    }

    /**
     * Unlike changeOwner, this leaves edit mode and reloads unconditionally, and it clears
     * mIsSetFinish.
     */
    @Override
    public void shareChangeOwner(String message) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        mIsEdit = false;
        mIsSetFinish = false;
        tvEdit.setText("编辑");
        mAdapter.setIsShow(false);
        mPage = 1;
        mPresenter.getFirstPage(setBean(""));
    }

    @Override
    public void shareSetInvalid(String message) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        mIsEdit = false;
        mIsSetFinish = false;
        tvEdit.setText("编辑");
        mAdapter.setIsShow(false);
        mPage = 1;
        mPresenter.getFirstPage(setBean(""));
    }

    /**
     * devMeasurer "1" names tab one and "2" names tab two. Other values are skipped, and an empty
     * nickname keeps the label from the layout.
     */
    @Override
    public void measureList(List<MeasureUserInfoBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDevMeasurer().equals("1")) {
                    if (!TextUtils.isEmpty(list.get(i).getNickname())) {
                        tvUserOne.setText(list.get(i).getNickname());
                    }
                } else if (list.get(i).getDevMeasurer().equals("2")) {
                    if (!TextUtils.isEmpty(list.get(i).getNickname())) {
                        tvUserTwo.setText(list.get(i).getNickname());
                    }
                }
            }
        }
    }

    /**
     * Passing false ends the refresh or load-more animation as failed, and the message is shown in
     * a toast.
     */
    @Override
    public void getError(String s, int code) {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showToast(s);
        // This code clears the stored token and login info and goes to one-click login.
        if (code == 100402) {
            // All open activities are finished before the login activity starts, so it is the only
            // screen left afterwards.
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }


    /**
     * Created anew each time edit mode is entered, and dismissed on leaving edit mode or after a
     * delete or transfer succeeds.
     */
    private PopupWindow popupWindow;
    /**
     * Toggled by tv_edit; success callbacks set it back to false and restore the button text.
     */
    private boolean mIsEdit = false;//是否进如编辑状态
    //返回数据
    private List<BloodMoreDataBean> mAllList = new ArrayList<>();

    /**
     * 1 for the first page; incremented on each load-more.
     */
    private int mPage = 1;

    /**
     * Set in the confirm dialog before its requests go out; changeOwner and setInvalid act only
     * while it is true.
     */
    private boolean mIsSetFinish = false;

    @OnClick({R.id.iv_return, R.id.tv_edit, R.id.ll_user_one, R.id.ll_user_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_user_one:
                tvUserOne.setTextSize(20);
                tvUserOne.setTextColor(Color.parseColor("#0EB0C9"));
                viewUserOne.setBackgroundColor(Color.parseColor("#0EB0C9"));

                tvUserTwo.setTextSize(16);
                tvUserTwo.setTextColor(Color.parseColor("#666666"));
                viewUserTwo.setBackgroundColor(Color.parseColor("#ffffff"));

                // Switching tabs changes the measurer for every later request and reloads from
                // page one with an empty cursor.
                mUserType = "1";
                mPage = 1;
                mPresenter.getFirstPage(setBean(""));
                break;
            case R.id.ll_user_two:
                tvUserTwo.setTextSize(20);
                tvUserTwo.setTextColor(Color.parseColor("#0EB0C9"));
                viewUserTwo.setBackgroundColor(Color.parseColor("#0EB0C9"));

                tvUserOne.setTextSize(16);
                tvUserOne.setTextColor(Color.parseColor("#666666"));
                viewUserOne.setBackgroundColor(Color.parseColor("#ffffff"));

                mUserType = "2";
                mPage = 1;
                mPresenter.getFirstPage(setBean(""));
                break;
            case R.id.tv_edit:
                // Entering edit mode opens the popup and passes true to the adapter's setIsShow.
                // Leaving it dismisses the popup and passes false.
                mIsEdit = !mIsEdit;
                if (mIsEdit) {
                    tvEdit.setText("完成");
                    editPopupWindow();
                    mAdapter.setIsShow(true);
                } else {
                    tvEdit.setText("编辑");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    mAdapter.setIsShow(false);
                }
                // Redraws all items so the setIsShow change appears at once.
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    //编辑pop弹框
    private void editPopupWindow() {
        popupWindow = new PopupWindow(this);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        LinearLayout llSelect = rootView.findViewById(R.id.ll_select);
        ImageView ivSelect = rootView.findViewById(R.id.iv_select);
        TextView tvChange = rootView.findViewById(R.id.tv_change);
        TextView tvNull = rootView.findViewById(R.id.tv_null);

        TextView tvWriteStutus = rootView.findViewById(R.id.tv_write_stutus);

        // Write status and both transfer entries are hidden, so only select-all and delete are
        // shown. The tvChange listener below stays attached.
        tvWriteStutus.setVisibility(View.GONE);
        tvChange.setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_change0).setVisibility(View.GONE);

        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, swaps the icon, and copies the new value onto every
                // record of every day entry.
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll) {
                    ivSelect.setImageResource(R.drawable.iv_select);
                } else {
                    ivSelect.setImageResource(R.drawable.iv_un_select);
                }

                List<MultiItemEntity> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Day entries report item type 1 and are cast to BloodMoreDataBean; month
                    // title beans are skipped.
                    if (data.get(i).getItemType() == 1) {
                        BloodMoreDataBean entity = (BloodMoreDataBean) data.get(i);
                        for (int j = 0; j < entity.getList().size(); j++) {
                            entity.getList().get(j).setSelect(mIsSelectAll);
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();

            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected record ids are split by source: "0" in listId and any other value in
                // listIdOther. Each group goes in its own request. Ids must be numeric strings, or
                // Integer.valueOf throws.
                List<Integer> listId = new ArrayList<>();
                List<Integer> listIdOther = new ArrayList<>();
                List<MultiItemEntity> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getItemType() == 1) {
                        BloodMoreDataBean entity = (BloodMoreDataBean) data.get(i);
                        for (int j = 0; j < entity.getList().size(); j++) {
                            if (entity.getList().get(j).isSelect()) {
                                if (entity.getList().get(j).getSource().equals("0")) {
                                    listId.add(Integer.valueOf(entity.getList().get(j).getId()));
                                } else {
                                    listIdOther.add(Integer.valueOf(entity.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }

                // With nothing selected, a toast is shown and no dialog opens.
                if (listId.size() == 0 && listIdOther.size() == 0) {
                    showToast("请选择转移数据");
                    return;
                }
                dialog("将选中的数据转移到另一用户下，是否继续？", "数据转移确认", listId, listIdOther, "1");
            }
        });
        tvNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Integer> listId = new ArrayList<>();
                List<Integer> listIdOther = new ArrayList<>();
                List<MultiItemEntity> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getItemType() == 1) {
                        BloodMoreDataBean entity = (BloodMoreDataBean) data.get(i);
                        for (int j = 0; j < entity.getList().size(); j++) {
                            if (entity.getList().get(j).isSelect()) {
                                if (entity.getList().get(j).getSource().equals("0")) {
                                    listId.add(Integer.valueOf(entity.getList().get(j).getId()));
                                } else {
                                    listIdOther.add(Integer.valueOf(entity.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }

                if (listId.size() == 0 && listIdOther.size() == 0) {
                    showToast("请选择数据");
                    return;
                }

                // Type "2" makes the dialog send setInvalid requests instead of changeOwner.
                dialog("删除后，被选中的数据将无法恢复，是否继续？", "数据删除", listId, listIdOther, "2");
            }
        });
        popupWindow.setContentView(rootView);
        // A background drawable is set on the popup; setOutsideTouchable on the next lines then
        // governs outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Neither focusable nor outside-touchable, so the list above stays usable for ticking
        // records while the popup sits at the bottom of ll.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
    }


    /**
     * type "1" sends changeOwner requests and any other value sends setInvalid; the two id lists
     * are the source groups built by the popup.
     */
    private void dialog(String message, String title, List<Integer> listId, List<Integer> listIdOther, String type) {
        RDialog rDialog = new RDialog(this);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvSure = rootView.findViewById(R.id.tv_sure);
        TextView tvTitle = rootView.findViewById(R.id.iv_title);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        TextView tvExplain = rootView.findViewById(R.id.tv_explain);
        tvContent.setText(message);
        tvTitle.setText(title);
        tvExplain.setVisibility(View.GONE);
        // A title containing "删除" gets the red confirm button and a different cancel label; any
        // other title gets the blue style.
        if (title.contains("删除")) {
            tvSure.setBackgroundResource(R.drawable.bg_oval_red);
            tvCancel.setText("稍后再说");
        } else {
            tvSure.setBackgroundResource(R.drawable.bg_oval_blue);
            tvCancel.setText("取消");
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
                if (type.equals("1")) {

                    // The flag must be true after the last request goes out. With only listId, it
                    // is set true here. With both lists it is first set false, then set true
                    // before the second request, so it is true either way when responses arrive.
                    if (listId.size() > 0) {
                        if (listIdOther.size() > 0) {
                            mIsSetFinish = false;
                        } else {
                            mIsSetFinish = true;
                        }
                        PostChangeOwnerBean changeOwnerBean = new PostChangeOwnerBean();
                        changeOwnerBean.setIds(listId);
                        // Records always move to the other measurer: 1 goes to 2 and 2 goes to 1.
                        if (mUserType.equals("1")) {
                            changeOwnerBean.setNewMeasurer("2");
                        } else if (mUserType.equals("2")) {
                            changeOwnerBean.setNewMeasurer("1");
                        }

                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(changeOwnerBean));
                        mPresenter.changeOwner(body);
                    }

                    if (listIdOther.size() > 0) {
                        mIsSetFinish = true;
                        PostChangeOwnerBean changeOwnerBean = new PostChangeOwnerBean();
                        changeOwnerBean.setIds(listIdOther);
                        if (mUserType.equals("1")) {
                            changeOwnerBean.setNewMeasurer("2");
                        } else if (mUserType.equals("2")) {
                            changeOwnerBean.setNewMeasurer("1");
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(changeOwnerBean));
                        mPresenter.changeOwner(body);
                    }
                } else {
                    if (listId.size() > 0) {
                        if (listIdOther.size() > 0) {
                            mIsSetFinish = false;
                        } else {
                            mIsSetFinish = true;
                        }
                        PostSetInvalidBean setInvalidBean = new PostSetInvalidBean();
                        setInvalidBean.setIds(listId);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(setInvalidBean));
                        mPresenter.setInvalid(body);
                    }
                    // Records whose source is not "0" go in a second, separate request. The flag
                    // is set true just before it.
                    if (listIdOther.size() > 0) {
                        mIsSetFinish = true;
                        PostSetInvalidBean setInvalidBean = new PostSetInvalidBean();
                        setInvalidBean.setIds(listIdOther);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(setInvalidBean));
                        mPresenter.setInvalid(body);
                    }
                }
            }
        });
        rDialog.setContentView(rootView);
        rDialog.show();

    }

    /**
     * Builds a page request for the current device and measurer. An empty endTime asks for the
     * first page, and otherwise endTime is the cursor from deviceDataList. Page size 50 matches
     * the size < 50 end-of-data check.
     */
    private RequestBody setBean(String endTime) {
        PostBloodMoreDataBean bloodMoreDataBean = new PostBloodMoreDataBean();
        bloodMoreDataBean.setDevSn(mDevSn);
        bloodMoreDataBean.setDevMeasurer(mUserType);
        bloodMoreDataBean.setDimension("");
        bloodMoreDataBean.setMeasuredTime(endTime);
        bloodMoreDataBean.setPageSize(50);
        bloodMoreDataBean.setDataFlag("2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bloodMoreDataBean));
        return body;
    }
}
