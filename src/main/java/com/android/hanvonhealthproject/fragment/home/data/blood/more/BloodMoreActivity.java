/*
 * Shows one user's blood pressure records for a device as a paged list, grouped by month and then
 * by day. It offers pull-to-refresh, manual load-more, and an edit mode for moving or deleting
 * selected records. Each load sends a JSON body from setBean through the presenter. deviceDataList
 * then merges the page into mAllList and regroups everything into month title rows. The newest
 * page's last record becomes mEndTime, the cursor for the next page. Edit actions confirm through
 * a dialog, send one or two requests, and reload from page one when mIsSetFinish is set.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import android.content.Context;
import android.content.Intent;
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
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.widget.dialog.RDialog;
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
 * MVP view for this screen: the presenter and model types come from BaseActivity, and the
 * presenter reports back through the contract callbacks; deviceDataList, changeOwner, setInvalid,
 * the share variants and getError are the ones that do work here.
 */
public class BloodMoreActivity extends BaseActivity<BloodMorePresenter, BloodMoreModel> implements BloodMoreContract.View {
    /** 此页面为血压更多数据 */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Expandable multi-type adapter whose data holds month title rows with day beans of item type
     * 1 as sub items; the selection loops walk this data directly.
     */
    private BloodMoreDataAdapter mAdapter;
    /**
     * Measurer id from the intent, sent as devMeasurer and used to pick the user that edited
     * records move to; equals is called on it, so it must not be null.
     */
    private String mUserType = "";
    /**
     * Built in deviceDataList from year/month/day plus the measured time of the newest page's last
     * record, then sent as measuredTime on load-more.
     */
    private String mEndTime = "";   //上次的最后一个时间

    /**
     * Distinct year+month keys of mAllList in first-seen order; one title row is created per key.
     */
    private List<String> mTimeList = new ArrayList<>();
    /**
     * Rebuilt on each successful load with title beans only; the day beans reach the adapter as
     * their sub items.
     */
    private List<MultiItemEntity> mList = new ArrayList<>();
    /**
     * All day beans loaded so far across pages; replaced on page one and extended on later pages,
     * merging a day that spans a page boundary.
     */
    private List<BloodMoreDataBean> mAllList = new ArrayList<>();
    /**
     * When empty, refresh, resume and post-edit reloads request page one with an empty
     * measuredTime; otherwise this time is sent.
     */
    private String mMeasuredTime = "";
    private String mDimension = "";
    /**
     * Toggled by the select-all row; it is not reset when edit mode ends or the list reloads.
     */
    private boolean mIsSelectAll = false;
    private boolean mIsEdit = false;    //默认为false，点击一次变为true
    private PopupWindow popupWindow;
    /**
     * Page counter; deviceDataList only checks for the value 1, which means the accumulated list
     * must be replaced.
     */
    private int mPage = 1;
    /**
     * Calendar selection flag from the intent; when true, setBean chooses the data flag from the
     * dimension alone.
     */
    private boolean mIsCalendarSelect = false;
    /**
     * Set before each edit request. With two requests its final value is true, and the first
     * success callback that sees it true clears it, so a pair of requests leads to one reload.
     */
    private boolean mIsSetFinish = false;   //转变状态后刷新

    // ------------------------------------------------------------------------方法区
    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_more;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        /** 1为用户1，2为用户2 */
        mUserType = getIntent().getStringExtra("type");
        mMeasuredTime = getIntent().getStringExtra("measuredTime");
        /** 数据维度：hour 小时；day 天；week 周；month 月 */
        mDimension = getIntent().getStringExtra("dimension");
        mIsCalendarSelect = getIntent().getBooleanExtra("select", false);

        final String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // The cast requires the layout's refresh header to be a ClassicsHeader; its last-update
        // label starts at the current time, shown as month-day hour:minute.
        ClassicsHeader refreshHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        refreshHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        refreshHeader.setTimeFormat(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA));
        mRefreshLayout.setEnableAutoLoadMore(false);    //关闭自动加载更多
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);   //内容不满一屏时也可以加载更多

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page one makes deviceDataList discard the accumulated days instead
                // of appending to them.
                mPage = 1;
                if (TextUtils.isEmpty(mMeasuredTime)){
                    mPresenter.getFirstPage(setBean(""));
                } else {
                    mPresenter.getFirstPage(setBean(mMeasuredTime));
                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the cursor mEndTime instead of mMeasuredTime, so the request is
                // keyed on the last record already shown.
                mPage++;
                mPresenter.getNextPage(setBean(mEndTime));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts empty; the user type and device serial are fixed at creation, and rows arrive
        // later through setNewData.
        mAdapter = new BloodMoreDataAdapter(new ArrayList<MultiItemEntity>(), this, mUserType, PrefsHelper.getDeviceSn());
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads from page one and drops pages
        // added by load-more.
        mPage = 1;
        if (TextUtils.isEmpty(mMeasuredTime)){
            mPresenter.getFirstPage(setBean(""));
        } else {
            mPresenter.getFirstPage(setBean(mMeasuredTime));
        }
    }

    @Override
    public void createExtra(String extraJson) { }

    @Override
    public void createExtraBatch(String extraJson) { }

    @Override
    public void updateExtra(String extraJson) { }

    @Override
    public void updateSuccess(String deviceSn) { }

    @Override
    public void getExtraInfo(WriteStatusDataBean extra) { }

    @Override
    public void bleSoftwareVersionSuccess(String result) { }

    @Override
    public void measureList(List<MeasureUserInfoBean> measureUserInfo) { }

    @Override
    public void autoRefreshTip(String refresh) { }

    @Override
    public void getLatestDatetime(String latest) { }

    @Override
    public void errorTimeDataHome(final Boolean success) { }

    @Override
    public void errorTimeDataHomeError(String error, int code) { }

    @Override
    public void getErrorTimeDataList(List<BloodMoreDataBean.ListDTO> list) { }

    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean result) { }

    @Override
    public void knowHtmlUrl(String result) { }

    @OnClick({R.id.iv_return, R.id.tv_edit})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_return:    //返回
                finish();
                break;

            case R.id.tv_edit:  //编辑（true）/完成（false）
                // Each tap flips edit mode. Entering it builds a fresh popup and shows the row
                // selection controls; leaving it dismisses the popup and hides them.
                mIsEdit = !mIsEdit;
                if (mIsEdit){
                    tvEdit.setText("完成");
                    editPopupWindow();
                    mAdapter.setIsShow(true);
                } else {
                    tvEdit.setText("编辑");
                    if (popupWindow != null){
                        popupWindow.dismiss();
                    }
                    mAdapter.setIsShow(false);
                }
                // A full rebind is needed because every visible row changes whether its selection
                // control is shown.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds the bottom edit bar with select-all, transfer and delete actions. A new PopupWindow
     * is made each time edit mode is entered and kept in popupWindow so later callbacks can
     * dismiss it.
     */
    private void editPopupWindow(){
        popupWindow = new PopupWindow(this);
        View editView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        final LinearLayout ll_select = editView.findViewById(R.id.ll_select);
        final ImageView iv_select = editView.findViewById(R.id.iv_select);
        final TextView tv_change = editView.findViewById(R.id.tv_change);
        TextView tv_null = editView.findViewById(R.id.tv_null);

        // The transfer label names the other user; any type other than 1 is shown as moving to
        // user 1.
        if (mUserType.equals("1")){
            tv_change.setText("转为用户2数据");
        } else {
            tv_change.setText("转为用户1数据");
        }
        ll_select.setOnClickListener(new View.OnClickListener() {   //全选
            @Override
            public void onClick(View v) {
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll){
                    iv_select.setImageResource(R.drawable.iv_select);
                } else {
                    iv_select.setImageResource(R.drawable.iv_un_select);
                }
                // Only item type 1 entries are day beans holding records. For example, two day
                // rows of 3 and 4 records give all 7 records the same selected value.
                List<MultiItemEntity> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1){
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            bean.getList().get(j).setSelect(mIsSelectAll);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        tv_change.setOnClickListener(new View.OnClickListener() {   //转移
            @Override
            public void onClick(View v) {
                // Selected records are split by source: those whose source is the string 0 go to
                // the first list, any other source to the second. Each id string is parsed with
                // Integer.valueOf, which throws on a non-numeric id.
                List<Integer> mFirstIds = new ArrayList<>();
                List<Integer> mSecondIds = new ArrayList<>();
                List<MultiItemEntity> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(j).isSelect()) {
                                if (bean.getList().get(j).getSource().equals("0")) {
                                    mFirstIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                } else {
                                    mSecondIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }
                // With nothing selected a toast is shown and no dialog opens.
                if (mFirstIds.size() == 0 && mSecondIds.size() == 0){
                    showToast("请选择转移数据");
                } else {
                    dialog("将选中的数据转移到另一用户下，是否继续？", "数据转移确认", mFirstIds, mSecondIds, "1");
                }
            }
        });

        tv_null.setOnClickListener(new View.OnClickListener() {     //删除
            @Override
            public void onClick(View v) {
                // Same collection as the transfer action; the two lists later become separate
                // delete requests.
                List<Integer> mFirstIds = new ArrayList<>();
                List<Integer> mSecondIds = new ArrayList<>();
                List<MultiItemEntity> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        BloodMoreDataBean bean = (BloodMoreDataBean) list.get(i);
                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(j).isSelect()) {
                                if (bean.getList().get(j).getSource().equals("0")) {
                                    mFirstIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                } else {
                                    mSecondIds.add(Integer.valueOf(bean.getList().get(j).getId()));
                                }
                            }
                        }
                    }
                }
                if (mFirstIds.size() == 0 && mSecondIds.size() == 0){
                    showToast("请选择数据");
                } else {
                    dialog("删除后，被选中的数据将无法恢复，是否继续？", "数据删除", mFirstIds, mSecondIds, "2");
                }
            }
        });

        popupWindow.setContentView(editView);
        // A transparent background drawable is set. With focus and outside touches off, the popup
        // does not take input from the list behind it, so rows stay selectable while it is shown.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Shown at the bottom of the window; ll only supplies the window to attach to.
        popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0,0);
    }

    /**
     * Confirmation dialog shared by transfer and delete. Type 1 sends changeOwner requests and any
     * other type sends setInvalid requests, one per non-empty id list.
     */
    private void dialog(final String message, final String title, final List<Integer> mFirstIds, final List<Integer> mSecondIds, final String type){ //转移/删除弹框
        final RDialog dialog = new RDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView iv_title = view.findViewById(R.id.iv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_explain = view.findViewById(R.id.tv_explain);

        // The style is chosen from the title text: a title containing the delete word gets a red
        // confirm button and a different cancel label.
        if (title.contains("删除")){
            tv_sure.setBackgroundResource(R.drawable.bg_oval_red);
            tv_cancel.setText("稍后再说");
        } else {
            tv_sure.setBackgroundResource(R.drawable.bg_oval_blue);
            tv_cancel.setText("取消");
        }
        tv_content.setText(message);
        iv_title.setText(title);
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
                // The dialog closes before the requests go out; the edit popup stays open until a
                // success callback dismisses it.
                dialog.dismiss();
                if (type.equals("1")){
                    // Example: with 3 source-0 ids and 2 others, two changeOwner calls are made,
                    // with the flag false for the first and true for the second. With only the 3
                    // source-0 ids, one call is made and the flag is already true.
                    if (mFirstIds.size() > 0){
                        if (mSecondIds.size() > 0){
                            mIsSetFinish = false;
                        } else {
                            mIsSetFinish = true;
                        }
                        PostChangeOwnerBean changeOwnerBean = new PostChangeOwnerBean();
                        changeOwnerBean.setIds(mFirstIds);
                        // The new measurer is the other user; when mUserType is neither 1 nor 2,
                        // no new measurer is set on the body.
                        if (mUserType.equals("1")){
                            changeOwnerBean.setNewMeasurer("2");
                        } else if (mUserType.equals("2")){
                            changeOwnerBean.setNewMeasurer("1");
                        }
                        // Gson serializes the bean, and OkHttp wraps the string as a UTF-8 JSON
                        // request body.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(changeOwnerBean));
                        mPresenter.changeOwner(body);
                    }
                    if (mSecondIds.size() > 0){
                        mIsSetFinish = true;
                        PostChangeOwnerBean changeOwnerBean = new PostChangeOwnerBean();
                        changeOwnerBean.setIds(mSecondIds);
                        if (mUserType.equals("1")){
                            changeOwnerBean.setNewMeasurer("2");
                        } else if (mUserType.equals("2")){
                            changeOwnerBean.setNewMeasurer("1");
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(changeOwnerBean));
                        mPresenter.changeOwner(body);
                    }
                } else {
                    // Deletion mirrors the transfer branch with the same flag ordering, marking
                    // the ids invalid instead of moving them.
                    if (mFirstIds.size() > 0){
                        if (mSecondIds.size() > 0){
                            mIsSetFinish = false;
                        } else {
                            mIsSetFinish = true;
                        }
                        PostSetInvalidBean setInvalidBean = new PostSetInvalidBean();
                        setInvalidBean.setIds(mFirstIds);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(setInvalidBean));
                        mPresenter.setInvalid(body);
                    }
                    if (mSecondIds.size() > 0){
                        mIsSetFinish = true;
                        PostSetInvalidBean setInvalidBean = new PostSetInvalidBean();
                        setInvalidBean.setIds(mSecondIds);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(setInvalidBean));
                        mPresenter.setInvalid(body);
                    }
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /** 获取数据列表成功 */
    @Override
    public void deviceDataList(List<BloodMoreDataBean> resultList) {
        // Page one replaces the accumulated list; any later page is merged into it.
        if (mPage == 1){
            mAllList = new ArrayList<>();
        }

        // Both finish calls run on every success, whichever gesture started the load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Counts records, not days, in the page just received; it decides below whether more pages
        // exist.
        int count = 0;  //获取的数据个数
        if (mAllList != null){
            // With an empty accumulated list, the page is copied in whole.
            if (mAllList.size() == 0){
                mAllList.addAll(resultList);
                for (int i = 0; i < resultList.size(); i++) {
                    count += resultList.get(i).getList().size();
                }
            } else {
                for (int i = 0; i < resultList.size(); i++) {
                    count += resultList.get(i).getList().size();
                }
                for (int i = 0; i < resultList.size(); i++) {
                    // The key is recomputed on each pass, so the latest day added is what the next
                    // received day is compared with. Example: if the list ends with day D and the
                    // new page starts with D, D's records join the existing bean instead of
                    // forming a second D row.
                    String allListEndTime = mAllList.get(mAllList.size() -1 ).getYear() + mAllList.get(mAllList.size() -1 ).getMonth() + mAllList.get(mAllList.size() - 1).getDay();    //已有数据的最后一天信息
                    String resultListStartTime = resultList.get(i).getYear() + resultList.get(i).getMonth() + resultList.get(i).getDay();  //新获取数据当天信息
                    if (resultListStartTime.equals(allListEndTime)){    //同一天
                        mAllList.get(mAllList.size() -1 ).getList().addAll(resultList.get(i).getList());
                    } else {
                        mAllList.add(resultList.get(i));
                    }
                }
            }

            if (mAllList.size() > 0){
                mList = new ArrayList<>();
                mTimeList = new ArrayList<>();  //存放时间（年+月）

                //最后一个数据的时间，用于上拉加载更多
                if (resultList.size() > 0) {
                    // Takes the last record of the last day in the received page, which requires
                    // that day's record list to be non-empty. An empty page leaves mEndTime
                    // unchanged.
                    BloodMoreDataBean.ListDTO bean = resultList.get(resultList.size() - 1).getList().get(resultList.get(resultList.size() - 1).getList().size() - 1);
                    // Each of year, month and day has its final character dropped, and month and
                    // day are left-padded to two digits. For example, a month string made of 3
                    // plus one more character becomes 03.
                    String year = resultList.get(resultList.size() - 1).getYear().substring(0, resultList.get(resultList.size() - 1).getYear().length() - 1);
                    String month = resultList.get(resultList.size() - 1).getMonth().substring(0, resultList.get(resultList.size() - 1).getMonth().length() - 1);
                    String day = resultList.get(resultList.size() - 1).getDay().substring(0, resultList.get(resultList.size() - 1).getDay().length() - 1);
                    String time = bean.getMeasuredTime();

                    if (month.length() == 1){
                        month = "0" + month;
                    }
                    if (day.length() == 1){
                        day = "0" + day;
                    }
                    mEndTime = year + "/" + month + "/" + day + " " + time;
                }

                // Keys keep first-seen order, so month groups appear in the order their days
                // arrive.
                for (int i = 0; i < mAllList.size(); i++) { //获取时间列表（用于页面分类）
                    if (!mTimeList.contains(mAllList.get(i).getYear() + mAllList.get(i).getMonth())){
                        mTimeList.add(mAllList.get(i).getYear() + mAllList.get(i).getMonth());
                    }
                }

                // Each title row collects every day bean with its key, which takes one comparison
                // per month key and day bean pair.
                for (int i = 0; i < mTimeList.size(); i++) {
                    BloodMoreDataTitleBean titleBean = new BloodMoreDataTitleBean(mTimeList.get(i));
                    for (int j = 0; j < mAllList.size(); j++) {
                        if ((mAllList.get(j).getYear() + mAllList.get(j).getMonth()).equals(mTimeList.get(i))){
                            titleBean.addSubItem(mAllList.get(j));
                        }
                    }
                    mList.add(titleBean);
                }

                // Example: a page of 37 records is below the page size of 50 set in setBean, so
                // load-more is marked finished; exactly 50 keeps it available even if nothing
                // follows.
                if (count < 50){  // 没有更多数据了，请求的条数为0或小于请求数
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

                mAdapter.setNewData(mList);
                // expandAll puts each month's day beans into the adapter data, which the selection
                // loops rely on to find item type 1 entries.
                mAdapter.expandAll();
            } else {
                // An empty accumulated list clears the screen; this branch does not mark load-more
                // as finished.
                mList = new ArrayList<>();
                mAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void changeOwner(String result) {
        // Only reloads when the flag is set, so a two-request transfer reloads once. The reload
        // leaves edit mode and returns to page one.
        if (mIsSetFinish){
            mIsSetFinish = false;
            if (popupWindow != null){
                popupWindow.dismiss();
            }
            mIsEdit = false;
            tvEdit.setText("编辑");
            mAdapter.setIsShow(false);
            mPage = 1;
            if (TextUtils.isEmpty(mMeasuredTime)){
                mPresenter.getFirstPage(setBean(""));
            } else {
                mPresenter.getFirstPage(setBean(mMeasuredTime));
            }
        }
    }

    @Override
    public void setInvalid(String result) {
        // Same reset and reload as changeOwner, run for delete responses.
        if (mIsSetFinish) {
            mIsSetFinish = false;
            if (popupWindow != null){
                popupWindow.dismiss();
            }
            mIsEdit = false;
            tvEdit.setText("编辑");
            mAdapter.setIsShow(false);
            mPage = 1;
            if (TextUtils.isEmpty(mMeasuredTime)){
                mPresenter.getFirstPage(setBean(""));
            } else {
                mPresenter.getFirstPage(setBean(mMeasuredTime));
            }
        }
    }

    @Override
    public void shareChangeOwner(String result) {
        // Unlike changeOwner, this always resets edit mode and reloads, and it clears the pending
        // flag.
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        mIsEdit = false;
        mIsSetFinish = false;
        tvEdit.setText("编辑");
        mAdapter.setIsShow(false);
        mPage = 1;
        if (TextUtils.isEmpty(mMeasuredTime)){
            mPresenter.getFirstPage(setBean(""));
        } else {
            mPresenter.getFirstPage(setBean(mMeasuredTime));
        }
    }

    @Override
    public void shareSetInvalid(String result) {
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        mIsEdit = false;
        mIsSetFinish = false;
        tvEdit.setText("编辑");
        mAdapter.setIsShow(false);
        mPage = 1;
        if (TextUtils.isEmpty(mMeasuredTime)){
            mPresenter.getFirstPage(setBean(""));
        } else {
            mPresenter.getFirstPage(setBean(mMeasuredTime));
        }
    }

    /** 加载数据失败 */
    @Override
    public void getError(String error, int code) {
        // The false arguments end the refresh and load-more animations as failed.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showToast(error);

        /** 清除登录信息并跳转登录页 */
        if (code == 100402){
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();

            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /** 参数设置 */
    private RequestBody setBean(String measuredTime){
        // Only the selection time for the current dimension is read from Constants and the other
        // three stay empty, so the check below asks whether that one dimension has a selected
        // time.
        String hourSelectTime = "";
        String daySelectTime = "";
        String weekSelectTime = "";
        String monthSelectTime = "";

        if (mDimension.equals("hour")){    //数据维度：hour 小时；
            hourSelectTime = Constants.mHourSelectTime;
        } else if (mDimension.equals("day")){   //day 天；
            daySelectTime = Constants.mDaySelectTime;
        } else if (mDimension.equals("week")){  //week 周
            weekSelectTime = Constants.mWeekSelectTime;
        } else if (mDimension.equals("month")){  //month 月
            monthSelectTime = Constants.mMonthSelectTime;
        }

        PostBloodMoreDataBean bean = new PostBloodMoreDataBean();
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setDevMeasurer(mUserType);
        bean.setDimension(mDimension);
        bean.setMeasuredTime(measuredTime);
        // Fixed page size of 50, matched by the count check in deviceDataList.
        bean.setPageSize(50);

        // 数据标识
        if (mIsCalendarSelect){
            if (mDimension.equals("hour")){
                bean.setDataFlag("1");
            }else {
                bean.setDataFlag("3");
            }
        } else {

            if (TextUtils.isEmpty(hourSelectTime) && TextUtils.isEmpty(daySelectTime) && TextUtils.isEmpty(weekSelectTime) && TextUtils.isEmpty(monthSelectTime)) {    //未选择时间
                bean.setDataFlag("3");
            } else if (TextUtils.isEmpty(mMeasuredTime)) {
                bean.setDataFlag("2");
            } else {
                bean.setDataFlag("1");
            }
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        return body;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
