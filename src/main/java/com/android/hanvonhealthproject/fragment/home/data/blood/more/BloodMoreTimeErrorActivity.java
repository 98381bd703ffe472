/*
 * Lets a user correct the timestamps of blood pressure readings recorded with a wrong device
 * clock, for one device serial and one measurer type, and also delete such readings. initView
 * fills five wheel pickers and asks the presenter for a device time bound and the first page of
 * wrong-time records. The getErrorTimeDataList callback fills errorList, showList and the adapter,
 * and each load-more request sends mEndTime as its cursor. openSelectTime stores the chosen row
 * and opens the picker; the confirm button checks the picked time and previews it in showList,
 * either on that row alone or on every row shifted with unchanged spacing when myCheckbox is
 * checked; the save button sends the result through updateDataFinish. Presenter callbacks then
 * reload the list or close the screen.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.adapter.ErrorTimeDataAdapter;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBean;
import com.android.hanvonhealthproject.bean.post.PostErrorTimeDataListBean;
import com.android.hanvonhealthproject.bean.post.PostErrorTimeUpdateBean;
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
import com.weigan.loopview.LoopView;

import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves as the view side of the blood-more contract; most contract callbacks are empty here, and
 * only the error-time list, update, invalidation, owner-change, device-time and error callbacks
 * change this screen.
 */
public class BloodMoreTimeErrorActivity extends BaseActivity<BloodMorePresenter, BloodMoreModel> implements BloodMoreContract.View {
    /**
     * Measurer type from the "type" extra; it is sent as devMeasurer on every request, and in
     * updateSuccess the value "1" chooses which tip flag is stored.
     */
    private String mUserType = "";
    private String mTime;
    /**
     * Paging cursor built from the last record of the latest page, as "yyyy/MM/dd HH:mm:ss"; it
     * stays empty until the first non-empty page arrives on API 26 or higher.
     */
    private String mEndTime = "";
    private List<String> mTimeList = new ArrayList<>();
    private List<MultiItemEntity> mList = new ArrayList<>();
    /**
     * Comes from the "measuredTime" extra; when it is empty, setBean is called with "" and,
     * outside calendar mode, dataFlag can become "2".
     */
    private String mMeasuredTime = "";
    private String mDimension = ""; //传给后台的参数
    private boolean mIsSelectAll = false; //全选
    private boolean mIsEdit = false; //编辑
    /**
     * Page 1 means the next list response replaces both lists; any higher value means the response
     * is appended.
     */
    private int mPage = 1; //页数
    private boolean mIsCalendarSelect = false;
    /**
     * changeOwner acts only while this is true and clears it first; the share callbacks also reset
     * it to false.
     */
    private boolean mIsSetFinish = false;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_close_edit)
    ImageView iv_close_edit;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.rl_select_year)
    RelativeLayout rl_select_year;
    @BindView(R.id.ll_select_year)
    LinearLayout ll_select_year;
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
    @BindView(R.id.tv_sure)
    View tv_sure;
    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.tv_all_select_top)
    TextView tv_all_select_top;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_save)
    View tv_save;
    @BindView(R.id.myCheckbox)
    CheckBox myCheckbox;

    private ErrorTimeDataAdapter mAdapter;
    private PopupWindow popupWindow;

    /**
     * Wheel selections are indexes into these lists. The year list starts at 2000, so year 2023
     * sits at position 23, and openSelectTime depends on that mapping.
     */
    List<String> oneList = new ArrayList<>();
    List<String> twoList = new ArrayList<>();
    List<String> threeList = new ArrayList<>();
    List<String> fourList = new ArrayList<>();
    List<String> fiveList = new ArrayList<>();

    Calendar calendar = Calendar.getInstance();
    /**
     * Captured once when the screen is created; the future-time checks on confirm compare the
     * picked year against this value.
     */
    int yearNow;

    /**
     * Rebuilt from errorList on every batch confirm and passed as input to batchDealErrorData.
     */
    List<DevBloodPressureCommonData> devBloodPressureCommonDatasError = new ArrayList<>();

    /**
     * Holds every fetched record in server order. After a first page it is the same list object as
     * showList, so a change made through one is seen through the other.
     */
    private List<BloodMoreDataBean.ListDTO> errorList = new ArrayList<>();
    private List<BloodMoreDataBean.ListDTO> showList = new ArrayList<>();
    /**
     * Row whose time is being edited, set by openSelectTime. Confirm and save both read it, so the
     * picker has to be opened through openSelectTime first.
     */
    private BloodMoreDataBean.ListDTO selectListDTO;
    /**
     * Picked time as "yyyy-MM-dd HH:mm:00", shown in the preview and sent as the modified time on
     * save.
     */
    private String updataTime = "";
    private BloodMoreDataBean.ListDTO oldselectListDTO;
    /**
     * Runs the delayed wheel positioning from openSelectTime; onDestroy clears whatever is still
     * pending.
     */
    private Handler myHanlder = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.activity_time_error_blood_more;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the launch extras. Absent string extras come back null, and later code calls
        // equals on mUserType and mDimension, so the caller must supply them.
        mTime = getIntent().getStringExtra("time");
        mUserType = getIntent().getStringExtra("type");
        mMeasuredTime = getIntent().getStringExtra("measuredTime");
        mDimension = getIntent().getStringExtra("dimension");
        mIsCalendarSelect = getIntent().getBooleanExtra("select", false);

        initSmartRefreshLayout();

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_describe.setText(Html.fromHtml("新设备或断电后重启的设备按<font color='#FF0000'>出厂设置时间</font>计时，如没有手动设定时间，也没有连接手机智能矫正时间，在此期间测量的血压数据时间错误，需要手动调整。", Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_describe.setText(Html.fromHtml("新设备或断电后重启的设备按<font color='#FF0000'>出厂设置时间</font>计时，如没有手动设定时间，也没有连接手机智能矫正时间，在此期间测量的血压数据时间错误，需要手动调整。"));
        }

        //获取当前年份
        yearNow = calendar.get(Calendar.YEAR);
        //初始化年月日时分数据
        for (int i = 2000; i < yearNow + 1; i++) {
            // Years run from 2000 through yearNow inclusive, so a year's position is year minus
            // 2000.
            oneList.add("" + i);
        }
        wheel_view_one.setItems(oneList);
        // Each wheel starts on its last item (current year, 12, 31, 23, 59) until openSelectTime
        // moves it.
        wheel_view_one.setCurrentPosition(oneList.size() - 1);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));
        for (int i = 1; i < 13; i++) {
            twoList.add("" + i);
        }
        wheel_view_two.setItems(twoList);
        wheel_view_two.setCurrentPosition(twoList.size() - 1);
        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));
        // Days always run 1 to 31 whatever the month. Combinations such as February 30 are
        // rejected on confirm by LocalDate.of.
        for (int i = 1; i < 32; i++) {
            threeList.add("" + i);
        }
        wheel_view_three.setItems(threeList);
        wheel_view_three.setCurrentPosition(threeList.size() - 1);
        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));
        for (int i = 0; i < 24; i++) {
            // Hours, and minutes below, are padded to two digits, so 7 becomes "07"; confirm joins
            // them into times without padding them again.
            if (String.valueOf(i).length() == 1) {
                String s = "0" + i;
                fourList.add(s);
            } else {
                fourList.add(i + "");
            }
        }
        wheel_view_four.setItems(fourList);
        wheel_view_four.setCurrentPosition(fourList.size() - 1);
        wheel_view_four.setCenterTextColor(Color.BLACK);
        wheel_view_four.setOuterTextColor(Color.parseColor("#BBBBBB"));
        for (int i = 0; i < 60; i++) {
            if (String.valueOf(i).length() == 1) {
                String s = "0" + i;
                fiveList.add(s);
            } else {
                fiveList.add(i + "");
            }
        }
        wheel_view_five.setItems(fiveList);
        wheel_view_five.setCurrentPosition(fiveList.size() - 1);
        wheel_view_five.setCenterTextColor(Color.BLACK);
        wheel_view_five.setOuterTextColor(Color.parseColor("#BBBBBB"));

        // Asks for the device time bound; bleSoftwareVersionSuccess stores it. Until the reply
        // arrives the bound is 0, so no picked time is rejected as too early.
        PostDeviceIdBean postDevSn = new PostDeviceIdBean();
        postDevSn.setDevSn(PrefsHelper.getDeviceSn());
        RequestBody bodyDevSn = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postDevSn));
        mPresenter.bleSoftwareVersion(bodyDevSn);

        // Starts at page 1 so the first response creates the adapter instead of appending.
        mPage = 1;

        getErrorData();
    }

    /**
     * Device time bound compared as a number against times written as yyyyMMddHHmmss digits, for
     * example 20230305080700.
     */
    private long bleSoftwareVersionTimeInt;

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Requests the first page with an empty measuredTime cursor; pull-to-refresh and setInvalid
     * use this form.
     */
    private void getErrorData() {
        PostErrorTimeDataListBean postKeShiYin = new PostErrorTimeDataListBean();
        postKeShiYin.setDevSn(PrefsHelper.getDeviceSn());
        postKeShiYin.setDevMeasurer(mUserType);
        postKeShiYin.setMeasuredTime("");
        postKeShiYin.setPageSize(pageSize);
        RequestBody bodyKeShiYin = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postKeShiYin));
        mPresenter.getErrorTimeDataList(bodyKeShiYin);

    }

    /**
     * Requests the page that follows the given cursor; load-more passes mEndTime here.
     */
    private void getErrorData(String measuredTime) {
        PostErrorTimeDataListBean postKeShiYin = new PostErrorTimeDataListBean();
        postKeShiYin.setDevSn(PrefsHelper.getDeviceSn());
        postKeShiYin.setDevMeasurer(mUserType);
        postKeShiYin.setMeasuredTime(measuredTime);
        postKeShiYin.setPageSize(pageSize);
        RequestBody bodyKeShiYin = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postKeShiYin));
        mPresenter.getErrorTimeDataList(bodyKeShiYin);
    }

    @OnClick({R.id.iv_return, R.id.tv_edit, R.id.iv_close_edit, R.id.iv_close, R.id.tv_all_select_top, R.id.tv_sure, R.id.rl_select_year
            , R.id.tv_save, R.id.ll_select_year
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaves edit mode. mIsEdit is toggled, not set, and every row's selection is cleared
            // so no old checks remain when edit mode opens again.
            case R.id.iv_close_edit:
                mIsEdit = !mIsEdit;
                tv_all_select_top.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText("删除");
                Log.i("popupWindow", popupWindow + "");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                mAdapter.setIsShow(false);
                iv_close_edit.setVisibility(View.GONE);
                ivReturn.setVisibility(View.VISIBLE);
                mIsSelectAll = false;
                tv_all_select_top.setText("全选");
                for (int i = 0; i < showList.size(); i++) {
                    showList.get(i).setSelect(mIsSelectAll);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_select_year:
                rl_select_year.setVisibility(View.GONE);
                tvTitle.setText("时间修正");
                break;
            case R.id.tv_sure:
                // getSelectedItem returns an index, which is mapped back through the same list
                // that filled each wheel.
                String y = oneList.get(wheel_view_one.getSelectedItem());

                String s = twoList.get(wheel_view_two.getSelectedItem());
                String s2 = threeList.get(wheel_view_three.getSelectedItem());
                String s3 = fourList.get(wheel_view_four.getSelectedItem());
                String s4 = fiveList.get(wheel_view_five.getSelectedItem());

                // LocalDate.of throws DateTimeException for a day the month lacks, such as
                // 2023-02-30, and the click stops there.
                try {
                    // 尝试创建一个LocalDate对象
                    LocalDate date = LocalDate.of(Integer.parseInt(y), Integer.parseInt(s), Integer.parseInt(s2));
                    // 如果日期是合法的，则会执行到这里
                    System.out.println("日期合法: " + date);
                } catch (DateTimeException e) {
                    // 如果日期是非法的，则会抛出DateTimeException
                    Toast.makeText(getContext(), "日期不合法", Toast.LENGTH_SHORT).show();
                    return;
                }

                // These checks run in order, and each later one applies only when every earlier
                // field equals now. At 2024-05-10 14:30, picking 2024-05-10 14:45 passes the year,
                // month, day and hour checks and fails the minute check.
                if (Integer.parseInt(y) == yearNow && Integer.parseInt(s) > LocalDate.now().getMonthValue()) {
                    Toast.makeText(getContext(), "现在还没有到这个月", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(y) == yearNow && Integer.parseInt(s) == LocalDate.now().getMonthValue() && Integer.parseInt(s2) > LocalDate.now().getDayOfMonth()) {
                    Toast.makeText(getContext(), "现在还没有到这一天", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(y) == yearNow && Integer.parseInt(s) == LocalDate.now().getMonthValue() && Integer.parseInt(s2) == LocalDate.now().getDayOfMonth() && Integer.parseInt(s3) > Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                    Toast.makeText(getContext(), "现在还没有到这个小时", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(y) == yearNow && Integer.parseInt(s) == LocalDate.now().getMonthValue() && Integer.parseInt(s2) == LocalDate.now().getDayOfMonth() && Integer.parseInt(s3) == Calendar.getInstance().get(Calendar.HOUR_OF_DAY) && Integer.parseInt(s4) > Calendar.getInstance().get(Calendar.MINUTE)) {
                    Toast.makeText(getContext(), "现在还没有到这一分钟", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Month and day come from unpadded lists, so "3" becomes "03"; hour and minute are
                // already padded.
                if (s.length() == 1) {
                    s = "0" + s;
                }
                if (s2.length() == 1) {
                    s2 = "0" + s2;
                }
                // For year 2023, month 3, day 5 and 08:07 this gives "2023-03-05 08:07:00".
                updataTime = y + "-" + s + "-" + s2 + " " + s3 + ":" + s4 + ":" + "00";

                //比较时间
                String selectTime = y + s + s2 + s3 + s4 + "00";
                // Removing the separators gives the same time as digits, for example
                // 20230305080700, so it can be compared numerically with the device time bound.
                long selectTimeInt = Long.parseLong(selectTime);
                System.out.println("selectTimeInt: " + selectTimeInt);
                if (bleSoftwareVersionTimeInt > selectTimeInt) {
                    Toast.makeText(getContext(), "您选择的时间应晚于设备出厂时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.i("setCurrentPositionsYear", updataTime);

                rl_select_year.setVisibility(View.GONE);
                // Batch mode: every fetched record is shifted so that its gap to the selected
                // record stays the same.
                if (myCheckbox.isChecked()) {
                    devBloodPressureCommonDatasError.clear();
                    for (int i = 0; i < errorList.size(); i++) {
                        BloodMoreDataBean.ListDTO listDTO = errorList.get(i);
                        DevBloodPressureCommonData dto = new DevBloodPressureCommonData();
                        dto.id = listDTO.getId();
                        // A row's lookOldTime holds its time from before the first preview, so
                        // confirming again shifts from the original times instead of from the last
                        // preview.
                        if (listDTO.getLookOldTime() != null && !listDTO.getLookOldTime().equals("")) {
                            dto.measuredTime = listDTO.getLookOldTime();
                        } else {
                            dto.measuredTime = listDTO.getMeasuredTime();
                        }
                        devBloodPressureCommonDatasError.add(dto);
                    }
                    // Original time of the selected row; batchDealErrorData finds the row's place
                    // by matching this time in the list.
                    String oldUpdateTime = selectListDTO.getMeasuredTime();
                    if (selectListDTO.getLookOldTime() != null && !selectListDTO.getLookOldTime().equals("")) {
                        oldUpdateTime = selectListDTO.getLookOldTime();
                    }

                    List<DevBloodPressureCommonData> updateDevBloodPressureCommonDatas = batchDealErrorData(oldUpdateTime, updataTime, devBloodPressureCommonDatasError);

                    // Each row's original time is saved into lookOldTime before showList is
                    // overwritten below. showList and errorList can hold the same objects, so
                    // doing this later would record the previewed time as the original.
                    for (BloodMoreDataBean.ListDTO errorListDto : errorList) {
                        if (errorListDto.getLookOldTime() != null && !errorListDto.getLookOldTime().equals("")) {

                        } else {
                            errorListDto.setLookOldTime(errorListDto.getMeasuredTime());
                        }
                    }
                    // A null result means the selected time was not found or the device is below
                    // API 26. Then no row changes, but the save button still appears.
                    if (updateDevBloodPressureCommonDatas != null) {
                        for (DevBloodPressureCommonData updateDto : updateDevBloodPressureCommonDatas) {
                            for (BloodMoreDataBean.ListDTO showListDto : showList) {
                                if (showListDto.getId().equals(updateDto.id)) {
                                    showListDto.setMeasuredTime(updateDto.measuredTimeRevise);
                                }
                            }
                        }
                    }
                } else {
                    // Single mode: only the row with the selected id gets the new time, and its
                    // first original time is kept in lookOldTime.
                    for (BloodMoreDataBean.ListDTO dto : showList) {
                        if (dto.getId().equals(selectListDTO.getId())) {
                            if (dto.getLookOldTime() == null || dto.getLookOldTime().equals("")) {
                                dto.setLookOldTime(dto.getMeasuredTime());
                            }
                            dto.setMeasuredTime(updataTime);
                        }
                    }
                }
                // Marks that a preview exists; the save button and the exit prompt on back both
                // check this flag.
                hasLookedUpdateData = true;
                tv_save.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();

                break;
            case R.id.iv_return:
                // With an unsaved preview, going back asks for confirmation instead of closing
                // straight away.
                if (hasLookedUpdateData) {
                    dialogReturn();
                } else {
                    finish();
                }
                break;
            case R.id.tv_all_select_top:
                // Toggles select-all for every shown row and updates the count in the title.
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll) {
                    tv_all_select_top.setText("取消全选");
                } else {
                    tv_all_select_top.setText("全选");
                }
                for (int i = 0; i < showList.size(); i++) {
                    showList.get(i).setSelect(mIsSelectAll);
                }

                mAdapter.notifyDataSetChanged();

                changeTitleText(showList);
                break;
            case R.id.iv_close:
                rl_select_year.setVisibility(View.GONE);
                tvTitle.setText("时间修正");
                break;
            case R.id.tv_save:
                if (hasLookedUpdateData) {
                    // The notice dialog keeps appearing before each save until the user ticks its
                    // checkbox.
                    if( PrefsHelper.getShowErrorTimeUpdateDialog()){
                        dialog3(updataTime);
                    } else {
                        updateDataFinish();
                    }
                } else {
                    Toast.makeText(mContext, "请先选择修改时间", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_edit:
                // Enters edit mode: shows the select-all control and the delete popup, and tells
                // the adapter to show selection state.
                iv_close_edit.setVisibility(View.VISIBLE);
                ivReturn.setVisibility(View.GONE);
                mIsEdit = true;
                tv_all_select_top.setVisibility(View.VISIBLE);
                editPopupWindow();
                mAdapter.setIsShow(true);
                tvEdit.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();

                break;
            default:
                break;
        }
    }

    /**
     * Creates a new popup each time edit mode starts. It is not focusable and does not close on
     * outside touch, so the list stays usable while it shows; leaving edit mode or an owner-change
     * callback dismisses it.
     */
    private void editPopupWindow() {
        popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_error_time, null);
        TextView tv_relation = view.findViewById(R.id.tv_null);
        tv_relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the ids of selected rows from the adapter's data. Integer.valueOf needs
                // each id to be a numeric string.
                List<Integer> mList1 = new ArrayList<>();
                List<BloodMoreDataBean.ListDTO> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    BloodMoreDataBean.ListDTO listDTO = data.get(i);
                    if (listDTO.isSelect()) {
                        mList1.add(Integer.valueOf(listDTO.getId()));
                    }
                }
                if (mList1.size() == 0) {
                    showToast("请选择删除数据");
                } else {
                    dialog("删除后，被选中的数据将无法恢复，是否继续？", "数据删除", mList1, "2");
                }
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared confirmation dialog for deleting rows; on confirm the ids are posted to setInvalid.
     */
    private void dialog(String content, String title, List<Integer> ids, String type) {
        RDialog rDialog = new RDialog(this);
        View rView = LayoutInflater.from(this).inflate(R.layout.dialog_transfer, null);
        TextView tv_cancel = rView.findViewById(R.id.tv_cancel);
        TextView tv_sure = rView.findViewById(R.id.tv_sure);
        TextView iv_title = rView.findViewById(R.id.iv_title);
        TextView tv_content = rView.findViewById(R.id.tv_content);
        TextView tv_explain = rView.findViewById(R.id.tv_explain);

        // A title that contains the delete word gets the red confirm style and a postpone label;
        // any other title gets the blue style.
        if (title.contains("删除")) {
            tv_sure.setBackgroundResource(R.drawable.bg_oval_red);
            tv_cancel.setText("稍后再说");
        } else {
            tv_sure.setBackgroundResource(R.drawable.bg_oval_blue);
            tv_cancel.setText("取消");
        }

        tv_content.setText(content);
        iv_title.setText(title);
        tv_explain.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request goes out, and the list reloads in the
                // setInvalid callback.
                rDialog.dismiss();
                PostSetInvalidBean setInvalidBean = new PostSetInvalidBean();
                setInvalidBean.setIds(ids);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(setInvalidBean));
                mPresenter.setInvalid(body);
            }
        });
        rDialog.setContentView(rView);
        rDialog.show();
    }

    /**
     * Set only after a preview on confirm; it is read by the save button and by the back button.
     */
    private boolean hasLookedUpdateData;

    /**
     * Exit prompt for an unsaved preview: cancel keeps the screen open, and confirm closes it
     * without sending anything.
     */
    private void dialogReturn() {
        RDialog rDialog = new RDialog(this);
        View rView = LayoutInflater.from(this).inflate(R.layout.dialog_transfer, null);
        TextView tv_cancel = rView.findViewById(R.id.tv_cancel);
        TextView tv_sure = rView.findViewById(R.id.tv_sure);
        TextView iv_title = rView.findViewById(R.id.iv_title);
        TextView tv_content = rView.findViewById(R.id.tv_content);
        TextView tv_explain = rView.findViewById(R.id.tv_explain);

        iv_title.setText("提示");
        tv_content.setText("您还没有保存当前修改，点击下方保存按钮才能完成修改，确定现在就退出吗？");
        tv_explain.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rDialog.setContentView(rView);
        rDialog.show();
    }


    @Override
    public void changeOwner(String result) {
        if (mIsSetFinish) {
            mIsSetFinish = false;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            mIsEdit = false;
            tvEdit.setText("编辑");
            mAdapter.setIsShow(false);
            mPage = 1;
            if (TextUtils.isEmpty(mMeasuredTime)) {
                mPresenter.getFirstPage(setBean(""));
            } else {
                mPresenter.getFirstPage(setBean(mMeasuredTime));
            }
        }
    }

    /**
     * Page size sent with every error list request and with setBean.
     */
    private int pageSize = 10;

    /**
     * After invalidating, the error list is fetched again from the start with no cursor, and mPage
     * is reset to the first page.
     */
    @Override
    public void setInvalid(String result) {
        mPage = 1;
        getErrorData();
    }

    @Override
    public void updateSuccess(String result) {
        // Stores a tip flag: the home1 key for measurer type "1" and the home2 key for any other
        // type. The screen then closes.
        if (mUserType.equals("1")) {
            PrefsHelper.setKEY_ERRORTIME_HOME1_TIP_CLICK(true);
        } else {
            PrefsHelper.setKEY_ERRORTIME_HOME2_TIP_CLICK(true);
        }
        finish();
    }

    /**
     * Does the same reset and reload as changeOwner, but without the mIsSetFinish check.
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

    @Override
    public void autoRefreshTip(String tip) {

    }

    @Override
    public void createExtra(String extra) {

    }

    @Override
    public void createExtraBatch(String extra) {

    }

    @Override
    public void updateExtra(String extra) {

    }

    @Override
    public void getExtraInfo(WriteStatusDataBean info) {

    }

    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean info) {

    }

    @Override
    public void getLatestDatetime(String dateTime) {

    }

    @Override
    public void knowHtmlUrl(String url) {

    }

    /**
     * Stops any refresh or load-more animation with a failed state before showing the message.
     */
    @Override
    public void getError(String error, int code) {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showToast(error);
        // For code 100402 every activity is closed, the stored token and login info are removed,
        // and one-click login is opened.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            Intent intent = new Intent(mContext, OneClickLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void getErrorTimeDataList(List<BloodMoreDataBean.ListDTO> bloodMoreDataListBeans) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (bloodMoreDataListBeans != null && bloodMoreDataListBeans.size() != 0) {
            // A first page replaces the data. A select-all state left from before is cleared,
            // since the rows are new.
            if (mPage == 1) {
                // Both fields now refer to the same list object, which the comparison before
                // appending depends on.
                errorList = bloodMoreDataListBeans;

                showList = bloodMoreDataListBeans;
                if (mIsSelectAll) {
                    mIsSelectAll = false;
                    tv_all_select_top.setText("全选");
                }
                // In edit mode the existing adapter is kept and its data is replaced, so edit mode
                // and selection display stay as they were.
                if (mIsEdit) {
                    iv_close_edit.setVisibility(View.VISIBLE);
                    ivReturn.setVisibility(View.GONE);
                    mIsEdit = true;
                    tv_all_select_top.setVisibility(View.VISIBLE);
                    mAdapter.setIsShow(true);
                    tvEdit.setVisibility(View.GONE);
                    List<BloodMoreDataBean.ListDTO> data = mAdapter.getData();
                    data.clear();
                    data.addAll(showList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode a new adapter and layout manager are attached on each
                    // first page.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(BloodMoreTimeErrorActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mAdapter = new ErrorTimeDataAdapter(getContext(), showList, recycle, layoutManager);
                    recycle.setLayoutManager(layoutManager);
                    recycle.setAdapter(mAdapter);
                }
            } else {
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll) {
                    tv_all_select_top.setText("取消全选");
                } else {
                    tv_all_select_top.setText("全选");
                }
                // Later pages are appended, and notifyDataSetChanged redraws the existing adapter.
                errorList.addAll(bloodMoreDataListBeans);
                // errorList and showList may be the same list after the first page
                if (showList != errorList) {
                    showList.addAll(bloodMoreDataListBeans);
                }

                mAdapter.notifyDataSetChanged();
            }
            // The last record's measuredTime becomes the cursor for the next load-more request.
            String s = bloodMoreDataListBeans.get(bloodMoreDataListBeans.size() - 1).getMeasuredTime();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // s 必须是标准格式：1111-01-01 01:01:01
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                // parse throws if the time differs from "yyyy-MM-dd HH:mm:ss", for example if
                // seconds are missing.
                LocalDateTime dateTime = LocalDateTime.parse(s, formatter);
                int year = dateTime.getYear();
                int month = dateTime.getMonthValue();
                int day = dateTime.getDayOfMonth();
                int hour = dateTime.getHour();
                int minute = dateTime.getMinute();
                int second = dateTime.getSecond();

                String monthStr = "" + month;
                if (month < 10) {
                    monthStr = "0" + monthStr;
                }
                String dayStr = "" + day;
                if (day < 10) {
                    dayStr = "0" + dayStr;
                }
                // For "2023-03-05 08:07:09" this gives "2023/03/05 08:07:09". The date is rebuilt
                // with slashes and the time part is copied from the string unchanged.
                mEndTime = year
                        + "/"
                        + monthStr
                        + "/"
                        + dayStr
                        + " "
                        + s.split(" ")[1]
                ;
            }
        } else {
            // An empty first page closes the screen because there is nothing left to correct. An
            // empty later page leaves the list as it was.
            if (mPage == 1) {
                finish();
            }
        }
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> bloodMoreDataBeanList) {

    }

    @Override
    public void measureList(List<MeasureUserInfoBean> userInfoList) {

    }

    @Override
    public void errorTimeDataHome(Boolean data) {

    }

    @Override
    public void errorTimeDataHomeError(String error, int code) {

    }

    @Override
    public void bleSoftwareVersionSuccess(String message) {
        Log.i("bleSoftwareVersionS", message);
        // The message has to be a numeric string; any other text makes parseLong throw.
        bleSoftwareVersionTimeInt = Long.parseLong(message);
    }

    private void initSmartRefreshLayout() {
        ClassicsHeader header = ((ClassicsHeader) mRefreshLayout.getRefreshHeader());
        header.setLastUpdateTime(new Date(System.currentTimeMillis()));
        header.setTimeFormat(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA));
        // Load-more runs only on an explicit pull-up, and is allowed even when the rows do not
        // fill the screen.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 without a cursor, so the response replaces both
                // lists.
                mPage = 1;
                getErrorData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage goes up before the request, so the response is appended; the cursor is the
                // last record of the previous page.
                mPage++;
                getErrorData(mEndTime);
            }
        });
    }

    @Override
    public Context getContext() {
        return BloodMoreTimeErrorActivity.this;
    }

    /**
     * Builds the owner-change reload request. selectTime is used only to choose dataFlag and is
     * not sent.
     */
    private RequestBody setBean(String time) {
        String selectTime = "";
        if (mDimension.equals("hour")) {
            selectTime = Constants.mHourSelectTime;
        } else if (mDimension.equals("day")) {
            selectTime = Constants.mDaySelectTime;
        } else if (mDimension.equals("week")) {
            selectTime = Constants.mWeekSelectTime;
        } else if (mDimension.equals("month")) {
            selectTime = Constants.mMonthSelectTime;
        } else {
            selectTime = "";
        }
        PostBloodMoreDataBean bean = new PostBloodMoreDataBean();
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setDevMeasurer(mUserType);
        bean.setDimension(mDimension);
        bean.setMeasuredTime(time);
        bean.setPageSize(pageSize);
        // dataFlag rules: in calendar mode it is "1" for hour and "3" otherwise. Outside calendar
        // mode it is "3" when the dimension has no stored select time, "2" when mMeasuredTime is
        // empty, and "1" otherwise.
        if (mIsCalendarSelect) {
            if (mDimension.equals("hour")) {
                bean.setDataFlag("1");
            } else {
                bean.setDataFlag("3");
            }
        } else {
            if (TextUtils.isEmpty(selectTime)) {
                bean.setDataFlag("3");
            } else {
                if (TextUtils.isEmpty(mMeasuredTime)) {
                    bean.setDataFlag("2");
                } else {
                    bean.setDataFlag("1");
                }
            }
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    /**
     * Opens the picker for one row. The wheels start at the row's upload time, or at its measured
     * time when that is later than the device time bound.
     */
    public void openSelectTime(BloodMoreDataBean.ListDTO listDTO) {
        String uploadTime = listDTO.getUploadTime();
        String s2 = listDTO.getMeasuredTime();
        // 移除所有的横杠、冒号和空格
        s2 = s2.replaceAll("-", "");
        s2 = s2.replaceAll(":", "");
        s2 = s2.replaceAll("\\s+", "");
        long l2 = Long.parseLong(s2);

        //比较时间
        if (bleSoftwareVersionTimeInt < l2) {
            uploadTime = listDTO.getMeasuredTime();
        }

        // The wheels are moved only on API 26 or higher; below that they keep their current
        // positions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime dateTime = LocalDateTime.parse(uploadTime, formatter);
            System.out.println("Year: " + dateTime.getYear());
            System.out.println("Month: " + dateTime.getMonthValue());
            System.out.println("Day: " + dateTime.getDayOfMonth());
            System.out.println("Hour: " + dateTime.getHour());
            System.out.println("Minute: " + dateTime.getMinute());
            System.out.println("Second: " + dateTime.getSecond());
            myHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Maps the time back to wheel indexes: year minus 2000, month and day minus 1,
                    // hour and minute as they are. A year before 2000 would give a negative index.
                    wheel_view_one.setCurrentPosition(dateTime.getYear() - 2000);
                    wheel_view_two.setCurrentPosition(dateTime.getMonthValue() - 1);
                    wheel_view_three.setCurrentPosition(dateTime.getDayOfMonth() - 1);
                    wheel_view_four.setCurrentPosition(dateTime.getHour());
                    wheel_view_five.setCurrentPosition(dateTime.getMinute());
                }
            }, 500);
        }
        // Stored so that confirm and save know which row the picked time belongs to.
        selectListDTO = listDTO;
        rl_select_year.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending wheel-positioning runnable if the screen closes within the 500 ms delay.
        myHanlder.removeCallbacksAndMessages(null);
    }

    // 以选中数据的新时间为基准，按原有的相邻时间间隔推算列表中所有数据的修正时间
    private List<DevBloodPressureCommonData> batchDealErrorData(String updateTime, String updataTime, List<DevBloodPressureCommonData> devBloodPressureCommonDatas) {
        // The new list holds the same element objects, so measuredTimeRevise and updateTime set
        // here also show in the list passed in.
        List<DevBloodPressureCommonData> updateDevBloodPressureCommonDatas = new ArrayList<>(devBloodPressureCommonDatas);

        final DateTimeFormatter formatter;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        } else {
            formatter = null;
        }

        // Every measuredTime must match "yyyy-MM-dd HH:mm:ss" or parse throws. Below API 26
        // nothing is parsed and times stays empty.
        List<LocalDateTime> times = new ArrayList<>();
        for (DevBloodPressureCommonData dto : devBloodPressureCommonDatas) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                times.add(LocalDateTime.parse(dto.measuredTime, formatter));
            }
        }

        List<Duration> differences = new ArrayList<>();

        // 遍历时间列表，计算相邻时间差
        for (int i = 1; i < times.size(); i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // differences[i-1] is times[i] minus times[i-1], so n times give n-1 differences;
                // a negative value keeps any out-of-order spacing.
                differences.add(Duration.between(times.get(i - 1), times.get(i)));
            }
        }

        for (int i = 0; i < differences.size(); i++) {
            long hours = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hours = differences.get(i).toHours();
            }
            long minutes = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                minutes = differences.get(i).toMinutes() % 60;
            }
            long seconds = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seconds = differences.get(i).getSeconds() % 60;
            }
        }

        LocalDateTime A = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A is the picked new time and B is the selected row's original time.
            A = LocalDateTime.parse(updataTime, formatter);
        }
        LocalDateTime B = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            B = LocalDateTime.parse(updateTime, formatter);
        }
        // indexOf returns the first row whose time equals B, so with duplicate times the earliest
        // of them is anchored. Below API 26 times is empty, so the method returns null.
        int index = times.indexOf(B);
        if (index == -1) {
            return null;
        }
        // 以B为基准，计算列表中所有时间的新值
        LocalDateTime previousCalculatedTime = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            previousCalculatedTime = A; // 从B的新时间开始
        }

        String oldTime = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every rewritten row gets this same current-time string as its updateTime.
            oldTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }

        // 从B开始计算早于B的时间
        for (int i = index; i >= 0; i--) {
            // Example: times 10:00, 10:30 and 11:15, with 10:30 selected and moved to 14:00. The
            // differences are 30 and 45 minutes and index is 1, so row 1 gets 14:00 and row 0 gets
            // 14:00 minus 30 minutes, 13:30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                updateDevBloodPressureCommonDatas.get(i).measuredTimeRevise = previousCalculatedTime.format(formatter);
            }
            updateDevBloodPressureCommonDatas.get(i).updateTime = oldTime;
            if (i > 0) { // 如果不是列表的第一个元素
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    previousCalculatedTime = previousCalculatedTime.minus(differences.get(i - 1)); // 减去差异得到前一个元素的新时间
                }
            }
        }

        // 从B开始计算晚于B的时间
        previousCalculatedTime = A; // 从B的新时间开始
        // Continuing that example, row 2 gets 14:00 plus the 45-minute difference, 14:45, so every
        // gap stays as it was.
        for (int i = index; i < times.size(); i++) {
            if (i != index) { // 跳过B本身，因为我们已经知道了它的新值
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    previousCalculatedTime = previousCalculatedTime.plus(differences.get(i - 1)); // 加上差异得到下一个元素的新时间
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    updateDevBloodPressureCommonDatas.get(i).measuredTimeRevise = previousCalculatedTime.format(formatter);
                }
                updateDevBloodPressureCommonDatas.get(i).updateTime = oldTime;
            }
        }

        return updateDevBloodPressureCommonDatas;
    }

    /**
     * Notice shown before saving; its confirm button saves, and ticking its checkbox stops the
     * notice from appearing again.
     */
    private void dialog3(String need) {
        RDialog rDialog = new RDialog(mContext);
        View rView = LayoutInflater.from(mContext).inflate(R.layout.dialog_before_update_error_time, null);
        TextView tv_sure = rView.findViewById(R.id.tv_sure);
        TextView iv_title = rView.findViewById(R.id.iv_title);
        TextView tv_content = rView.findViewById(R.id.tv_content);
        CheckBox checkBox = rView.findViewById(R.id.myCheckbox);

        String text = "修正后的数据将按时间顺序正常展示在数据列表中，并且会增加标识以示区分，如需再次调整时间，您可以在列表中找到带有标识的数据单独编辑。";
        // The two red spans cover characters 8 to 11 and 26 to 29 of the text. They are fixed
        // offsets, so any edit to the text must move them too.
        SpannableString spannableString = new SpannableString(text);

        // 设置第一个需要红色的文本的颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                8, // 起始索引
                12, // 结束索引+1
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置第二个需要红色的文本的颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                26, // 起始索引
                30, // 结束索引+1
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setText(spannableString);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
                if (checkBox.isChecked()) {
                    // Stored in preferences, so the choice still applies the next time this screen
                    // opens.
                    PrefsHelper.setShowErrorTimeUpdateDialog(false);
                }
                updateDataFinish();
            }
        });

        rDialog.setContentView(rView);
        rDialog.show();
    }

    private void updateDataFinish() {
        // The request carries only the selected row's id, its original time, the picked time and a
        // batch flag; previewed times of other rows are not sent.
        PostErrorTimeUpdateBean errorTimeUpdateBean = new PostErrorTimeUpdateBean();
        errorTimeUpdateBean.setDevSn(PrefsHelper.getDeviceSn());
        errorTimeUpdateBean.setDevMeasurer(mUserType);
        errorTimeUpdateBean.setId(selectListDTO.getId());
        // The original time prefers lookOldTime, because after a preview measuredTime already
        // holds the new time.
        if (selectListDTO.getLookOldTime() != null && !selectListDTO.getLookOldTime().equals("")) {
            errorTimeUpdateBean.setOriginalMeasuredTime(selectListDTO.getLookOldTime());
        } else {
            errorTimeUpdateBean.setOriginalMeasuredTime(selectListDTO.getMeasuredTime());
        }
        errorTimeUpdateBean.setModifiedMeasuredTime(updataTime);
        // The batch flag follows myCheckbox when save is pressed, not when confirm was pressed.
        if (myCheckbox.isChecked()) {
            errorTimeUpdateBean.setIsBatchEdit(1);
        } else {
            errorTimeUpdateBean.setIsBatchEdit(0);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(errorTimeUpdateBean));

        mPresenter.updateErrorTime(requestBody);
    }

    /**
     * Syncs the select-all label with the rows. With 3 of 3 selected it shows cancel-all; with 2
     * of 3 it shows select-all. An empty list counts as fully selected, yet the label stays
     * select-all.
     */
    public void updateSelectCountsText() {
        int selected = 0;
        int want = 0;
        for (int i = 0; i < showList.size(); i++) {
            want += 1;
            BloodMoreDataBean.ListDTO dto = showList.get(i);
            if (dto.isSelect()) {
                selected += 1;
            }
        }

        if (selected == want) {
            mIsSelectAll = true;
            if (selected == 0) {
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
     * Counts the selected rows in the given list and shows the number in the title, for example 2
     * selected gives "已选2个".
     */
    public void changeTitleText(List<BloodMoreDataBean.ListDTO> mShowList) {
        int r = 0;
        for (BloodMoreDataBean.ListDTO dto : mShowList) {
            if (dto.isSelect()) {
                r = r + 1;
            }
        }
        tvTitle.setText("已选" + r + "个");
    }
}
