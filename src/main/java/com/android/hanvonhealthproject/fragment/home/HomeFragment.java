/*
 * Shows the measure tab: it loads the member's devices, picks the chosen one, then loads that
 * device's measurers and their latest readings into a one-, two- or three-user card layout. Calls
 * chain through the presenter's answers. refresh asks for the device list, and list() sets
 * mDevice. list() then requests the measurers, the NB status for type-4 devices, the queued BLE
 * uploads and the clock check. measureList() requests the readings, and dataList() fills the cards
 * through show(). Queued readings are sent one per request; only after the last one are the
 * readings and clock check requested again. mDevice, mMeasurers and mLatest also drive the taps
 * that open detail screens.
 */
package com.android.hanvonhealthproject.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.ble.BleConnectNewActivity;
import com.android.hanvonhealthproject.activity.login.LoginWifi;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.activity.login.write.name.WriteNameActivity;
import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.DeviceDataListBean;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.NbStatusBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.event.MessageWrap;
import com.android.hanvonhealthproject.bean.post.PostAppUpdateBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadDataBaseBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBean;
import com.android.hanvonhealthproject.bean.post.PostErrorTimeHomeBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.select.SelectDeviceActivity;
import com.android.hanvonhealthproject.fragment.my.device.scan.ScanActivity;
import com.android.hanvonhealthproject.myview.CoordinateViewSmall;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.AppUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The measure tab: the chosen device, the latest reading of each of its measurers in the one-,
 * two- or three-user layout, and the panels for no device and for a clock error.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_one_SBP)
    TextView tvOneSBP;
    @BindView(R.id.tv_one_DBP)
    TextView tvOneDBP;
    @BindView(R.id.tv_one_PPD)
    TextView tvOnePPD;
    @BindView(R.id.tv_one_pulse)
    TextView tvOnePulse;
    @BindView(R.id.tv_one_time)
    TextView tvOneTime;
    @BindView(R.id.tv_one_name_1user)
    TextView tvOneName1User;
    @BindView(R.id.tv_one_SBP_1user)
    TextView tvOneSBP1User;
    @BindView(R.id.tv_one_DBP_1user)
    TextView tvOneDBP1User;
    @BindView(R.id.tv_one_PPD_1user)
    TextView tvOnePPD1User;
    @BindView(R.id.tv_one_pulse_1user)
    TextView tvOnePulse1User;
    @BindView(R.id.tv_one_time_1user)
    TextView tvOneTime1User;
    @BindView(R.id.rl_one_1user)
    RelativeLayout rl_one_1user;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;
    @BindView(R.id.tv_two_SBP)
    TextView tvTwoSBP;
    @BindView(R.id.tv_two_DBP)
    TextView tvTwoDBP;
    @BindView(R.id.tv_two_PPD)
    TextView tvTwoPPD;
    @BindView(R.id.tv_two_pulse)
    TextView tvTwoPulse;
    @BindView(R.id.tv_two_time)
    TextView tvTwoTime;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.iv_ble_connect_type)
    ImageView ivBleConnectType;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_user_one_sex)
    ImageView ivUserOneSex;
    @BindView(R.id.iv_user_one_sex_1user)
    ImageView ivUserOneSex1User;
    @BindView(R.id.rl_one_1user_top)
    RelativeLayout rl_one_1user_top;
    @BindView(R.id.iv_user_two_sex)
    ImageView ivUserTwoSex;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;
    @BindView(R.id.ll_no_device)
    LinearLayout llNoDevice;
    @BindView(R.id.ll_nb_no_open)
    LinearLayout llNbNoOpen;
    @BindView(R.id.iv_spinner)
    ImageView ivSpinner;
    @BindView(R.id.tv_one_name_end)
    TextView tvOneNameEnd;
    @BindView(R.id.tv_two_name_end)
    TextView tvTwoNameEnd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_one_SBP_left)
    TextView tvOneSBPLeft;
    @BindView(R.id.tv_one_DBP_left)
    TextView tvOneDBPLeft;
    @BindView(R.id.tv_one_pulse_left)
    TextView tvOnePulseLeft;
    @BindView(R.id.tv_two_SBP_left)
    TextView tvTwoSBPLeft;
    @BindView(R.id.tv_two_DBP_left)
    TextView tvTwoDBPLeft;
    @BindView(R.id.tv_two_pulse_left)
    TextView tvTwoPulseLeft;
    @BindView(R.id.tv_ble_connect)
    TextView tvBleConnect;
    @BindView(R.id.iv_ble_scan)
    ImageView ivBleScan;
    @BindView(R.id.tv_line1)
    ViewGroup tvLine1;
    @BindView(R.id.ll_line_all_small1)
    ViewGroup ll_line_all_small1;
    @BindView(R.id.coordinate_view_small1)
    CoordinateViewSmall coordinateView_small1;
    @BindView(R.id.tv_line1_1user)
    ViewGroup tvLine1_1user;
    @BindView(R.id.ll_line_all_small1_1user)
    ViewGroup ll_line_all_small_1user;
    @BindView(R.id.coordinate_view_small1_1user)
    CoordinateViewSmall coordinateView_small1_1user;
    @BindView(R.id.tv_line2)
    ViewGroup tvLine2;
    @BindView(R.id.ll_line_all_small2)
    ViewGroup ll_line_all_small2;
    @BindView(R.id.coordinate_view_small2)
    CoordinateViewSmall coordinateView_small2;
    @BindView(R.id.tv_nb_no_refrese)
    TextView tv_nb_no_refrese;
    @BindView(R.id.tv_c_get)
    TextView tvCget;
    @BindView(R.id.tv_c_all)
    TextView tvCall;
    @BindView(R.id.tv_cdb_id)
    TextView tvCdbId;
    @BindView(R.id.tv_cdb_time)
    TextView tvCdbTime;
    @BindView(R.id.tv_d_get)
    TextView tvDget;
    @BindView(R.id.tv_d_all)
    TextView tvDall;
    @BindView(R.id.tv_b_get)
    TextView tvBget;
    @BindView(R.id.tv_b_all)
    TextView tvBall;
    @BindView(R.id.iv_error_time_data1)
    ImageView iv_error_time_data1;
    @BindView(R.id.iv_error_time_data1_1user)
    ImageView iv_error_time_data1_1user;
    @BindView(R.id.iv_error_time_data2)
    ImageView iv_error_time_data2;
    @BindView(R.id.iv_tachycardia0)
    ViewGroup ivTachycardia0;
    @BindView(R.id.iv_ifBradycardia0)
    ViewGroup ivIfBradycardia0;
    @BindView(R.id.iv_arrhythmia0)
    ViewGroup ivArrhythmia0;
    @BindView(R.id.iv_atrialFibrillationFlag0)
    ViewGroup iv_atrialFibrillationFlag0;
    @BindView(R.id.iv_tachycardia0_1user)
    ViewGroup ivTachycardia0_1user;
    @BindView(R.id.iv_ifBradycardia0_1user)
    ViewGroup ivIfBradycardia0_1user;
    @BindView(R.id.iv_arrhythmia0_1user)
    ViewGroup ivArrhythmia0_1user;
    @BindView(R.id.iv_atrialFibrillationFlag0_1user)
    ViewGroup iv_atrialFibrillationFlag0_1user;
    @BindView(R.id.iv_tachycardia2)
    ViewGroup ivTachycardia2;
    @BindView(R.id.iv_ifBradycardia2)
    ViewGroup ivIfBradycardia2;
    @BindView(R.id.iv_arrhythmia2)
    ViewGroup ivArrhythmia2;
    @BindView(R.id.iv_atrialFibrillationFlag2)
    ViewGroup iv_atrialFibrillationFlag2;
    @BindView(R.id.tv_status_1user)
    TextView tv_status_1user;
    @BindView(R.id.iv_wifi_set)
    View iv_wifi_set;
    @BindView(R.id.rl_one_3user)
    ViewGroup rl_one_3user;
    @BindView(R.id.rl_two_3user)
    ViewGroup rl_two_3user;
    @BindView(R.id.rl_therr_3user)
    ViewGroup rl_therr_3user;
    @BindView(R.id.tv_one_name_3user)
    TextView tv_one_name_3user;
    @BindView(R.id.tv_one_SBP_3user)
    TextView tv_one_SBP_3user;
    @BindView(R.id.tv_one_DBP_3user)
    TextView tv_one_DBP_3user;
    @BindView(R.id.tv_one_pulse_3user)
    TextView tv_one_pulse_3user;
    @BindView(R.id.tv_one_time_3user)
    TextView tv_one_time_3user;
    @BindView(R.id.iv_user_one_sex_3user)
    ImageView iv_user_one_sex_3user;
    @BindView(R.id.tv_two_name_3user)
    TextView tv_two_name_3user;
    @BindView(R.id.tv_two_SBP_3user)
    TextView tv_two_SBP_3user;
    @BindView(R.id.tv_two_DBP_3user)
    TextView tv_two_DBP_3user;
    @BindView(R.id.tv_two_pulse_3user)
    TextView tv_two_pulse_3user;
    @BindView(R.id.tv_two_time_3user)
    TextView tv_two_time_3user;
    @BindView(R.id.iv_user_two_sex_3user)
    ImageView iv_user_two_sex_3user;
    @BindView(R.id.tv_three_name_3user)
    TextView tv_three_name_3user;
    @BindView(R.id.tv_three_SBP_3user)
    TextView tv_three_SBP_3user;
    @BindView(R.id.tv_three_DBP_3user)
    TextView tv_three_DBP_3user;
    @BindView(R.id.tv_three_pulse_3user)
    TextView tv_three_pulse_3user;
    @BindView(R.id.tv_three_time_3user)
    TextView tv_three_time_3user;
    @BindView(R.id.iv_user_three_sex_3user)
    ImageView iv_user_three_sex_3user;

    /**
     * Devices from the last list() answer, cleared and refilled each time, so it never holds a
     * stale entry and is never null.
     */
    private final List<DeviceListBean> mDevices = new ArrayList<>();
    /**
     * The chosen device, or null while no device list has arrived or the list is empty;
     * deviceBody() and checkClockTimes() dereference it, so their callers check it first.
     */
    private DeviceListBean mDevice;
    /**
     * Never null after measureList(); its size picks the card layout in dataList() and
     * showUsers(), and openMeasurer() looks measurers up in it by number.
     */
    private List<MeasureUserInfoBean> mMeasurers = new ArrayList<>();
    /**
     * Both dialogs are created on first use and reused; their content view is replaced on every
     * show.
     */
    private RDialog mErrorTimeDialog;
    private RDialog mUpdateDialog;
    /**
     * Queued rows for mUploadSn read from the LitePal table; index 0 is the row whose request is
     * in flight.
     */
    private List<PostBluetoothUploadDataBaseBean> mUploadList = new ArrayList<>();
    /**
     * True from the first send until the queue is empty or a send fails, so a refresh during a
     * pass does not start a second one.
     */
    private boolean mUploading;
    /**
     * Serial captured at the start of a pass, so every request of the pass goes to that device
     * even if mDevice changes meanwhile.
     */
    private String mUploadSn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Pull-to-refresh runs the same chain as the first load; list() and getError() stop the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // Registered here and unregistered only in onDestroy, so onMessage keeps firing for the
        // whole fragment life.
        EventBus.getDefault().register(this);
        refresh();
        // The update check runs once per fragment creation with a fixed product id; getUpdateInfo
        // decides whether to offer anything.
        PostAppUpdateBean update = new PostAppUpdateBean();
        update.setProductId("app_bpmeter_android");
        mPresenter.getUpdateInfo(json(update));
        // A member who has not set up the profile yet goes through the set-up pages once.
        UserInfoBean user = PrefsHelper.getUserInfo();
        // The flag is cleared before the set-up page opens, so returning to this tab does not open
        // it a second time.
        if (user != null && "1".equals(user.getIsFirst()) && PrefsHelper.getNeedFinishInfo()) {
            PrefsHelper.setNeedFinishInfo(false);
            startActivity(new Intent(mContext, WriteNameActivity.class));
        }
    }

    /**
     * Builds a JSON request body with Gson; a null bean gives an empty body, which refresh uses
     * for the device list.
     */
    private static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bean == null ? "" : new Gson().toJson(bean));
    }

    /** Reloads the devices, then the chosen device's measurers and readings. */
    public void refresh() {
        // Everything else on the tab is requested from the list() answer, so this one call reloads
        // the whole screen.
        mPresenter.list(json(null));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching back to this tab reloads, since devices or readings may have changed on other
        // tabs.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first device list has arrived mDevice is null, so the first resume does not
        // repeat the request initUI already sent.
        if (!isHidden() && mDevice != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** "" after a device was bound or its readings taken: reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        // Any other message text is ignored; ThreadMode.MAIN delivers it on the main thread, so
        // refresh may touch views.
        if ("".equals(message.message)) {
            refresh();
        }
    }

    /** Sends the readings the BLE screens queued, one request at a time, dropping each sent one. */
    private void uploadQueued() {
        // A running pass is not restarted, and with no device there is no serial to read the queue
        // for.
        if (mUploading || mDevice == null) {
            return;
        }
        mUploadSn = mDevice.getDevSn();
        // The queue is re-read from the database on every pass, so rows stored by the BLE screens
        // since the last pass are included and rows of other devices stay untouched.
        mUploadList = LitePal.where("devSn = ?", mUploadSn).find(PostBluetoothUploadDataBaseBean.class);
        uploadNext();
    }

    private void uploadNext() {
        // sent is true only when this call follows a successful upload. With two rows: the first
        // call has sent false and posts row 0; its success posts row 1 with sent true; the next
        // call finds the list empty, clears mUploading and, because sent is true, reloads readings
        // and the clock check. An empty queue at the start returns with no request, and list()
        // runs the clock check itself.
        boolean sent = mUploading;
        mUploading = !mUploadList.isEmpty();
        if (!mUploading) {
            if (sent && mDevice != null) {
                mPresenter.dataList(json(deviceBody()));
                checkClockTimes();
            }
            return;
        }
        PostBluetoothUploadBean bean = new PostBluetoothUploadBean();
        bean.setDevSn(mUploadSn);
        // Each request carries the fixed command flag "81" and exactly one stored data string.
        bean.setCommandFlag("81");
        List<String> datas = new ArrayList<>();
        datas.add(mUploadList.get(0).getDatas());
        bean.setDatas(datas);
        // The answer arrives in bluetoothUploadDatas, which removes the head and calls uploadNext
        // again.
        mPresenter.bluetoothUploadDatas(json(bean));
    }

    private PostDeviceIdBean deviceBody() {
        // Request body holding only the chosen device's serial; callers make sure mDevice is not
        // null.
        PostDeviceIdBean bean = new PostDeviceIdBean();
        bean.setDevSn(mDevice.getDevSn());
        return bean;
    }

    @Override
    public void list(List<DeviceListBean> devices) {
        // The spinner stops whatever the answer is; getError stops it on failure.
        swipeRefreshLayout.setRefreshing(false);
        mDevices.clear();
        if (devices != null) {
            mDevices.addAll(devices);
        }
        // With no devices every card is hidden, mDevice is cleared so later taps and uploads do
        // nothing, and the "0" flag is saved for other screens.
        if (mDevices.isEmpty()) {
            mDevice = null;
            PrefsHelper.setIsHaveDevice("0");
            llNoDevice.setVisibility(View.VISIBLE);
            tvDeviceName.setText("");
            showUsers(0);
            return;
        }
        llNoDevice.setVisibility(View.GONE);
        PrefsHelper.setIsHaveDevice("1");
        // The first device is the default; the loop swaps in the one whose serial equals the saved
        // serial, so a removed device falls back to the first, and the last of duplicate serials
        // wins.
        mDevice = mDevices.get(0);
        for (DeviceListBean device : mDevices) {
            if (device.getDevSn().equals(PrefsHelper.getDeviceSn())) {
                mDevice = device;
            }
        }
        // The choice is saved back, so the saved serial always names a device that exists, and
        // other screens read the same serial and type.
        PrefsHelper.setDeviceSn(mDevice.getDevSn());
        PrefsHelper.setDeviceType(String.valueOf(mDevice.getDevType()));
        // An empty device name falls back to a fixed label.
        tvDeviceName.setText(TextUtils.isEmpty(mDevice.getDevName()) ? "医用电子血压计" : mDevice.getDevName());
        ivBleConnectType.setImageResource(mDevice.getDevType() == 4 ? R.drawable.iv_wifi_mark : R.drawable.iv_ble_mark);
        mPresenter.measureList(json(deviceBody()));
        // Only type 4 asks the server for the NB upload status; every other type hides that panel
        // at once.
        if (mDevice.getDevType() == 4) {
            mPresenter.nbUploadStatus(json(deviceBody()));
        } else {
            llNbNoOpen.setVisibility(View.GONE);
        }
        // May set mUploading, which the next check reads.
        uploadQueued();
        // While readings are sent, the check waits for the last one: an earlier answer could come
        // back after the later one and hide the hint.
        if (!mUploading) {
            checkClockTimes();
        }
    }

    /** Asks whether the device holds readings with a wrong clock time (the hint on the cards). */
    private void checkClockTimes() {
        // Asks the server about the chosen device only; the answer comes to errorTimeDataHome or
        // errorTimeDataHomeError.
        PostErrorTimeHomeBean errorBody = new PostErrorTimeHomeBean();
        errorBody.setDevSn(mDevice.getDevSn());
        mPresenter.errorTimeDataHome(json(errorBody));
    }

    /** The latest reading of each measurer, as Home shows them. */
    private List<DeviceDataListBean> mLatest = new ArrayList<>();

    @Override
    public void measureList(List<MeasureUserInfoBean> list) {
        // A null answer becomes an empty list, so the count is 0 and every card is hidden.
        mMeasurers = list == null ? new ArrayList<>() : list;
        // The layout is set before readings arrive, so cards show even if the reading request
        // fails.
        showUsers(mMeasurers.size());
        // Requested after the measurers arrive because dataList() routes readings by
        // mMeasurers.size().
        mPresenter.dataList(json(deviceBody()));
    }

    /** Shows the layout for this many measurers (none, one, two or three). */
    private void showUsers(int count) {
        // Example: count 2 shows rlOne and rlTwo and hides the rest; count 0 hides all; any count
        // of 3 or more shows the three-user cards.
        rl_one_1user.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
        rlOne.setVisibility(count == 2 ? View.VISIBLE : View.GONE);
        rlTwo.setVisibility(count == 2 ? View.VISIBLE : View.GONE);
        rl_one_3user.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        rl_two_3user.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        rl_therr_3user.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dataList(List<DeviceDataListBean> list) {
        // A null answer keeps the cards and mLatest as they were.
        if (list == null) {
            return;
        }
        // Kept for openMeasurer, which takes the measurer's latest time from it.
        mLatest = list;
        int count = mMeasurers.size();
        for (DeviceDataListBean item : list) {
            // Without a nickname the name is the fixed prefix plus the measurer number, e.g.
            // measurer "2" gives the prefix followed by "2".
            String name = TextUtils.isEmpty(item.getNickname()) ? "用户" + item.getDevMeasurer() : item.getNickname();
            // Sex "1" gets the man icon; any other value, null included, gets the woman icon.
            int sex = "1".equals(item.getSex()) ? R.drawable.iv_sex_man : R.drawable.iv_sex_woman;
            // The card follows from the measurer count and the item's number together; an item
            // whose number the layout has no card for is skipped, and a card with no matching item
            // keeps its earlier text. Three-user cards pass no chart and no badges.
            if (count == 1 && "1".equals(item.getDevMeasurer())) {
                show(item, name, sex, tvOneName1User, tvOneSBP1User, tvOneDBP1User, tvOnePulse1User, tvOneTime1User, ivUserOneSex1User, coordinateView_small1_1user,
                        ivTachycardia0_1user, ivIfBradycardia0_1user, ivArrhythmia0_1user, iv_atrialFibrillationFlag0_1user);
            } else if (count == 2 && "1".equals(item.getDevMeasurer())) {
                show(item, name, sex, tvOneName, tvOneSBP, tvOneDBP, tvOnePulse, tvOneTime, ivUserOneSex, coordinateView_small1,
                        ivTachycardia0, ivIfBradycardia0, ivArrhythmia0, iv_atrialFibrillationFlag0);
            } else if (count == 2 && "2".equals(item.getDevMeasurer())) {
                show(item, name, sex, tvTwoName, tvTwoSBP, tvTwoDBP, tvTwoPulse, tvTwoTime, ivUserTwoSex, coordinateView_small2,
                        ivTachycardia2, ivIfBradycardia2, ivArrhythmia2, iv_atrialFibrillationFlag2);
            } else if (count >= 3 && "1".equals(item.getDevMeasurer())) {
                show(item, name, sex, tv_one_name_3user, tv_one_SBP_3user, tv_one_DBP_3user, tv_one_pulse_3user, tv_one_time_3user, iv_user_one_sex_3user, null);
            } else if (count >= 3 && "2".equals(item.getDevMeasurer())) {
                show(item, name, sex, tv_two_name_3user, tv_two_SBP_3user, tv_two_DBP_3user, tv_two_pulse_3user, tv_two_time_3user, iv_user_two_sex_3user, null);
            } else if (count >= 3 && "3".equals(item.getDevMeasurer())) {
                show(item, name, sex, tv_three_name_3user, tv_three_SBP_3user, tv_three_DBP_3user, tv_three_pulse_3user, tv_three_time_3user, iv_user_three_sex_3user, null);
            }
        }
    }

    private void show(DeviceDataListBean item, String name, int sex, TextView tvName, TextView tvSbp, TextView tvDbp,
                      TextView tvPulse, TextView tvTime, ImageView ivSex, CoordinateViewSmall level, ViewGroup... rhythm) {
        tvName.setText(name);
        // Empty values show a dash placeholder.
        tvSbp.setText(TextUtils.isEmpty(item.getHighVal()) ? "- -" : item.getHighVal());
        tvDbp.setText(TextUtils.isEmpty(item.getLowVal()) ? "- -" : item.getLowVal());
        tvPulse.setText(TextUtils.isEmpty(item.getHeartRate()) ? "- -" : item.getHeartRate());
        tvTime.setText(item.getMeasuredTime() == null ? "" : item.getMeasuredTime());
        ivSex.setImageResource(sex);
        // The chart moves only when both values are non-empty digit strings; e.g. high "128", low
        // "82" calls setXY("82", "128"), while an empty low leaves the chart as it was.
        if (level != null && TextUtils.isDigitsOnly(item.getHighVal() + "") && !TextUtils.isEmpty(item.getHighVal())
                && !TextUtils.isEmpty(item.getLowVal()) && TextUtils.isDigitsOnly(item.getLowVal())) {
            level.setXY(item.getLowVal(), item.getHighVal());
        }
        // The badges for a fast pulse, a slow pulse, an irregular rhythm and atrial fibrillation;
        // with atrial fibrillation the irregular rhythm is not shown again, as on the detail screen.
        String[] flags = {item.getIfTachycardia(), item.getIfBradycardia(), item.getIfArrhythmia(), item.getAtrialFibrillationFlag()};
        // rhythm has the four badges in the same order as flags on one- and two-user cards and is
        // empty on three-user cards, so the loop does nothing there. Example: flags
        // {"0","0","1","1"} hides index 2 because index 3 is "1", and shows index 3.
        for (int i = 0; i < rhythm.length; i++) {
            boolean shown = "1".equals(flags[i]) && !(i == 2 && "1".equals(flags[3]));
            rhythm[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void nbUploadStatus(NbStatusBean nbStatusBean) {
        // The panel shows only for status "0"; a null answer or any other value hides it.
        boolean closed = nbStatusBean != null && "0".equals(nbStatusBean.getNbUploadStatus());
        llNbNoOpen.setVisibility(closed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void errorTimeDataHome(Boolean status) {
        // A null status counts as false; the same hint is set on the one-user and both two-user
        // cards.
        int visibility = Boolean.TRUE.equals(status) ? View.VISIBLE : View.GONE;
        iv_error_time_data1.setVisibility(visibility);
        iv_error_time_data1_1user.setVisibility(visibility);
        iv_error_time_data2.setVisibility(visibility);
        // The popup is skipped once OK has been tapped in dialog2; Cancel does not set that
        // preference, so the hint pops up again on later checks.
        if (!Boolean.TRUE.equals(status) || PrefsHelper.getKEY_ERRORTIME_HOME1_TIP_CLICK()) {
            return;
        }
        // The host must be MainActivity; the cast fails otherwise.
        MainActivity main = (MainActivity) mContext;
        if (main.dialogTip != null && main.dialogTip.isShowing()) {
            // The first-run tip is up: the main screen shows this hint once the tip is closed.
            main.dialogTipNeed = true;
            main.dialogTipNeeddevMErrorTimeLocal = "1";
        } else {
            dialog2("1");
        }
    }

    @Override
    public void errorTimeDataHomeError(String s, int errorCode) {
        // Clock-check errors take the common path, including the logout on code 100402.
        getError(s, errorCode);
    }

    /** Tells that readings of this device carry a wrong clock time. */
    public void dialog2(String devMeasurer) {
        // A new content view is inflated on every call, so its listeners always close the current
        // dialog.
        if (mErrorTimeDialog == null) {
            mErrorTimeDialog = new RDialog(mContext);
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        ((TextView) contentView.findViewById(R.id.iv_title)).setText("提示");
        ((TextView) contentView.findViewById(R.id.tv_content)).setText("检测到血压计时间异常的测量数据，请校正");
        contentView.findViewById(R.id.tv_explain).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mErrorTimeDialog.dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Saving the preference before closing stops errorTimeDataHome from opening this
            // dialog again.
            PrefsHelper.setKEY_ERRORTIME_HOME1_TIP_CLICK(true);
            mErrorTimeDialog.dismiss();
        });
        mErrorTimeDialog.setContentView(contentView);
        mErrorTimeDialog.show();
    }

    public void onClick(View view) {
        // Routes taps by view id; the card ids map to measurer numbers "1" to "3" across all three
        // layouts.
        switch (view.getId()) {
            case R.id.iv_refresh:
            case R.id.tv_nb_no_refrese:
                refresh();
                break;
            case R.id.tv_add_device:
                startActivity(new Intent(mContext, ScanActivity.class));
                break;
            case R.id.tv_ble_connect:
                // Ignored until list() has chosen a device; the sync screen gets the serial and
                // the fixed type "2".
                if (mDevice != null) {
                    Intent sync = new Intent(mContext, BleConnectNewActivity.class);
                    sync.putExtra("sn", mDevice.getDevSn());
                    sync.putExtra("type", "2");
                    startActivity(sync);
                }
                break;
            case R.id.ll_spinner:
                startActivity(new Intent(mContext, SelectDeviceActivity.class));
                break;
            case R.id.iv_wifi_set:
                startActivity(new Intent(mContext, LoginWifi.class));
                break;
            case R.id.rl_one_1user:
            case R.id.rl_one:
            case R.id.rl_one_3user:
                openMeasurer("1");
                break;
            case R.id.rl_two:
            case R.id.rl_two_3user:
                openMeasurer("2");
                break;
            case R.id.rl_therr_3user:
                openMeasurer("3");
                break;
            case R.id.tv_line1:
                // The chart opens from the numbers shown on the card, not from mLatest.
                openLine(tvOneDBP, tvOneSBP);
                break;
            case R.id.tv_line1_1user:
                openLine(tvOneDBP1User, tvOneSBP1User);
                break;
            case R.id.tv_line2:
                openLine(tvTwoDBP, tvTwoSBP);
                break;
            default:
                break;
        }
    }

    /** Opens a measurer's screen: records, trends and profile, from the latest reading's time. */
    private void openMeasurer(String devMeasurer) {
        // The last measurer with that number wins; if none matches, the name falls back to the
        // prefix plus the number and the bean extra is null.
        MeasureUserInfoBean measurer = null;
        for (MeasureUserInfoBean bean : mMeasurers) {
            if (devMeasurer.equals(bean.getDevMeasurer())) {
                measurer = bean;
            }
        }
        String time = null;
        // Takes the measurer's reading time from the last dataList() answer; without one, the
        // current time formatted by DataUtils is sent.
        for (DeviceDataListBean item : mLatest) {
            if (devMeasurer.equals(item.getDevMeasurer()) && !TextUtils.isEmpty(item.getMeasuredTime())) {
                time = item.getMeasuredTime();
            }
        }
        Intent intent = new Intent(mContext, MainInfoActivity.class);
        intent.putExtra("name", measurer == null || TextUtils.isEmpty(measurer.getNickname()) ? "用户" + devMeasurer : measurer.getNickname());
        intent.putExtra("type", devMeasurer);
        intent.putExtra("userCount", mMeasurers.size());
        intent.putExtra("bean", measurer);
        intent.putExtra("time", time == null ? DataUtils.getDateToStringAllEnd(System.currentTimeMillis()) : time);
        startActivity(intent);
    }

    /** Shows a reading on the main screen's enlarged level chart. */
    private void openLine(TextView dbp, TextView sbp) {
        // Reads the card text. The "- -" placeholder is not digits, so nothing opens without a
        // reading, and the isEmpty checks are needed because isDigitsOnly accepts an empty string.
        String low = dbp.getText().toString();
        String high = sbp.getText().toString();
        if (TextUtils.isDigitsOnly(low) && TextUtils.isDigitsOnly(high) && !low.isEmpty() && !high.isEmpty()) {
            ((MainActivity) mContext).openXYLineLayout(low, high, 0);
        }
    }

    @Override
    public void getError(String msg, int code) {
        swipeRefreshLayout.setRefreshing(false);
        // Code 100402 closes every activity, clears the token and login data, and opens the login
        // page instead of showing a toast.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
            return;
        }
        showToast(msg);
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> homeMeasureBean) {
    }

    @Override
    public void deviceDataList2(List<BloodMoreDataBean> homeMeasureBean) {
    }

    /** Offers a newer release than this one and downloads it when accepted. */
    @Override
    public void getUpdateInfo(AppUpdateInfoBean bean) {
        // The server version must be a digit string larger than the installed version code; e.g.
        // "25" against installed 24 opens the dialog, while "25" against 25, an empty value or a
        // non-digit value returns.
        if (bean == null || TextUtils.isEmpty(bean.getVersion()) || !TextUtils.isDigitsOnly(bean.getVersion())
                || Integer.parseInt(bean.getVersion()) <= AppUtils.getAppVersionCode(mContext)) {
            return;
        }
        if (mUpdateDialog == null) {
            mUpdateDialog = new RDialog(mContext);
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        ((TextView) contentView.findViewById(R.id.iv_title)).setText("发现新版本");
        ((TextView) contentView.findViewById(R.id.tv_content)).setText("是否下载并安装新版本？");
        contentView.findViewById(R.id.tv_explain).setVisibility(View.GONE);
        ((TextView) contentView.findViewById(R.id.tv_sure)).setText("更新");
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mUpdateDialog.dismiss());
        // The dialog is closed before MainActivity.update takes the bean and starts the download.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            mUpdateDialog.dismiss();
            MainActivity.update(mContext, bean);
        });
        mUpdateDialog.setContentView(contentView);
        mUpdateDialog.show();
    }

    @Override
    public void bluetoothUploadDatas(String status) {
        // Only the exact text "success" counts as sent.
        if ("success".equals(status)) {
            // Every database row holding the same data string is deleted, then the head is dropped
            // from memory before the next row is sent.
            LitePal.deleteAll(PostBluetoothUploadDataBaseBean.class, "datas = ?", mUploadList.get(0).getDatas());
            mUploadList.remove(0);
            uploadNext();
        } else {
            // A failure ends the pass; unsent rows stay in the database for the next uploadQueued,
            // and the clock check that list() held back runs now.
            mUploading = false;
            if (mDevice != null) {
                checkClockTimes();
            }
        }
    }

    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean result) {
    }

    @Override
    public void uploadDevLocation(String result) {
    }
}
