/*
 * Shows one blood-pressure record inside BloodInfoNewActivity and lets the user correct its
 * measured time, record the conditions it was taken under, restore it from the invalid state, and
 * share it as an image. initUI reads the record keys from the host activity's intent and asks the
 * presenter for three things: the record, its extra status info and, for device type "1", a lower
 * time bound. The presenter answers through the BloodInfoContract.View callbacks further down.
 * detailData fills the screen from the returned bean and keeps it in mBean, which the time editor
 * and the share card read later. Each success callback for a write re-requests the record or the
 * extra info, so the views are redrawn from the server's answer.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.BloodDetailDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.GetWriteStatusBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBean;
import com.android.hanvonhealthproject.bean.post.PostErrorTimeUpdateBean;
import com.android.hanvonhealthproject.bean.post.PostSetInvalidBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.android.hanvonhealthproject.myview.CoordinateViewShare;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.ScreenCaptureObserver;
import com.android.hanvonhealthproject.utils.ToolsUtil;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.Loading;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weigan.loopview.LoopView;

import java.io.IOException;
import java.io.OutputStream;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The View side of the BloodInfo presenter/model pair: mPresenter and mContext come from
 * BaseFragment, requests go out through mPresenter, and results come back through the overridden
 * contract methods such as detailData, getExtraInfo and getError.
 */
public class BloodInfoFragmentNew extends BaseFragment<BloodInfoPresenter, BloodInfoModel> implements BloodInfoContract.View {

    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.coordinate_view)
    CoordinateView coordinateView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_invalid_one)
    TextView tvInvalidOne;
    @BindView(R.id.tv_recover)
    TextView tvRecover;
    @BindView(R.id.tv_SBP_top)
    TextView tvSBPTop;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_SBP_button)
    TextView tvSBPButton;
    @BindView(R.id.tv_PPD)
    TextView tv_PPD;
    @BindView(R.id.tv_DBP_top)
    TextView tvDBPTop;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_DBP_button)
    TextView tvDBPButton;
    @BindView(R.id.tv_heart_rate_top)
    TextView tvHeartRateTop;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_heart_rate_button)
    TextView tvHeartRateButton;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_error)
    RelativeLayout ll_error;

    /**
     * First set of abnormality badges; detailData and shareDialog use this set only when exactly
     * three distinct findings are counted.
     */
    @BindView(R.id.iv_arrhythmia)
    ViewGroup ivArrhythmia;
    @BindView(R.id.iv_tachycardia)
    ViewGroup ivTachycardia;
    @BindView(R.id.iv_wear)
    ViewGroup ivWear;
    @BindView(R.id.iv_ifBradycardia)
    ViewGroup ivIfBradycardia;
    @BindView(R.id.iv_atrialFibrillationFlag)
    ViewGroup ivAtrialFibrillationFlag;

    /**
     * Second set of abnormality badges, used when one or two distinct findings are counted, so the
     * layout can arrange a small number of badges differently from three.
     */
    @BindView(R.id.iv_arrhythmia0)
    ViewGroup ivArrhythmia0;
    @BindView(R.id.iv_wear0)
    ViewGroup ivWear0;
    @BindView(R.id.iv_tachycardia0)
    ViewGroup ivTachycardia0;
    @BindView(R.id.iv_ifBradycardia0)
    ViewGroup ivIfBradycardia0;
    @BindView(R.id.iv_atrialFibrillationFlag0)
    ViewGroup ivAtrialFibrillationFlag0;
    @BindView(R.id.iv_atrialFibrillationFlag4)
    ViewGroup ivAtrialFibrillationFla4;

    /**
     * The pencil icon and its divider are shown only when the record's measured-time error flag is
     * non-zero, which is also when tvTime becomes clickable and opens the time picker.
     */
    @BindView(R.id.iv_edit_time)
    ImageView iv_edit_time;
    @BindView(R.id.iv_edit_time_line)
    View iv_edit_time_line;
    @BindView(R.id.iv_marker_one)
    ImageView ivMarkerOne;
    @BindView(R.id.iv_marker_two)
    ImageView ivMarkerTwo;
    @BindView(R.id.iv_marker_three)
    ImageView ivMarkerThree;
    @BindView(R.id.iv_marker_four)
    ImageView ivMarkerFour;
    @BindView(R.id.iv_marker_five)
    ImageView ivMarkerFive;
    @BindView(R.id.iv_marker_six)
    ImageView ivMarkerSix;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_rl)
    View top_rl;

    /**
     * Level images; detailData swaps them for the grey "invalid" drawables when the record's
     * isInvalid value is "0".
     */
    @BindView(R.id.iv_level_one)
    ImageView ivLevelOne;
    @BindView(R.id.iv_level_two)
    ImageView ivLevelTwo;
    @BindView(R.id.iv_level_three)
    ImageView ivLevelThree;
    @BindView(R.id.iv_level_four)
    ImageView ivLevelFour;
    @BindView(R.id.iv_level_five)
    ImageView ivLevelFive;
    @BindView(R.id.iv_level_six)
    ImageView ivLevelSix;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.iv_xy_blood)
    ImageView iv_xy_blood;
    @BindView(R.id.ll_line_all)
    LinearLayout ll_line_all;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    /**
     * Overlay holding the five wheels: year, month, day, hour and minute, in that order. Tapping
     * the time or the pencil shows it; the close icon, the overlay itself or the confirm path in
     * updateDataFinish hide it.
     */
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

    /**
     * Item lists backing the five wheels, one list per wheel in the same order. updateDataFinish
     * maps each wheel's selected index back through its list, so a list must hold exactly the
     * items given to its wheel and in the same order.
     */
    List<String> oneList=new ArrayList<>();
    List<String> twoList=new ArrayList<>();
    List<String> threeList=new ArrayList<>();
    List<String> fourList=new ArrayList<>();
    List<String> fiveList=new ArrayList<>();

    /**
     * Captured when the fragment is created; initUI takes yearNow from it. yearNow is the last
     * year on the year wheel and the year against which updateDataFinish rejects future dates.
     */
    Calendar calendar = Calendar.getInstance();
    int yearNow;
    @BindView(R.id.tv_uploadtime)
    TextView tv_uploadtime;
    /**
     * Row with the batch-edit checkbox, shown only when the measured-time error flag is 1. Its
     * checked state becomes isBatchEdit (1 or 0) in the time-update request.
     */
    @BindView(R.id.ll_select_year_check)
    LinearLayout ll_select_year_check;
    @BindView(R.id.myCheckbox)
    CheckBox myCheckbox;

    /**
     * Footer telling whether the measured time has been corrected by hand, filled by detailData
     * from the error flag (1 means not yet corrected, other non-zero values mean corrected).
     */
    @BindView(R.id.ll_updated_bottom)
    ViewGroup ll_updated_bottom;
    @BindView(R.id.tv_update_bottom)
    TextView tv_update_bottom;

    /**
     * Tappable summary of the measurement conditions. getExtraInfo shows the chosen options at
     * alpha 1 and dims the rest to 0.2; tapping the summary opens dialogIsMe.
     */
    @BindView(R.id.ll_edit_status)
    ViewGroup ll_edit_status;
    @BindView(R.id.ll_edit_status_me)
    ViewGroup ll_edit_status_me;
    @BindView(R.id.ll_edit_status_other)
    ViewGroup ll_edit_status_other;
    @BindView(R.id.ll_edit_status_mechine_before)
    ViewGroup ll_edit_status_mechine_before;
    @BindView(R.id.ll_edit_status_mechine)
    ViewGroup ll_edit_status_mechine;
    @BindView(R.id.ll_edit_status_zuoz)
    ViewGroup ll_edit_status_zuoz;
    @BindView(R.id.ll_edit_status_woz)
    ViewGroup ll_edit_status_woz;
    @BindView(R.id.ll_edit_status_jinz)
    ViewGroup ll_edit_status_jinz;
    @BindView(R.id.ll_edit_status_ill)
    ViewGroup ll_edit_status_ill;
    @BindView(R.id.ll_edit_status_pingj)
    ViewGroup ll_edit_status_pingj;
    @BindView(R.id.ll_edit_status_file)
    ViewGroup ll_edit_status_file;


    /**
     * Intent extra "type", sent to the server as devMeasurer. The value "1" selects the first
     * user's profile and tip flag; any other value selects the second user's.
     */
    private String mUserType = "";

    private String mInfoTime = "";

    /**
     * The dimension, the record key and the source all come from the host activity's intent.
     * mSource "0" routes a restore through resetInvalid and any other value through
     * shareResetInvalid.
     */
    private String mDimension = "";

    /**
     * Starts as the intent's "id". detailData then replaces it with the id the server returns, and
     * later restores, time updates and reloads use that value.
     */
    private String mId = "";

    private String mSource = "";

    /**
     * WeChat handle created and registered in initUI with APP_ID; shareDialog uses it to check
     * that WeChat is installed and to send the image.
     */
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Debounce window in milliseconds. The iv_share click and share() read and update the same
     * lastClickTime, so a tap on either one within 500 ms of the last accepted tap on either is
     * ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击间隔
    private long lastClickTime = 0;

    /**
     * Registered in initUI and launched from the permission dialog's confirm button; its callback
     * opens the share dialog only when both storage permissions come back granted.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    /**
     * The intent's record id, kept apart from mId because mId is overwritten by detailData. It is
     * parsed with Integer.parseInt for every extra-info request, so a non-numeric id throws
     * NumberFormatException.
     */
    public String dataId;
    /**
     * Copied from dataId each time the status dialog is opened, then written as dataId into the
     * created or updated extra-info bean.
     */
    private int getWriteStatusId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_info;
    }

    /**
     * Null until the first detailData call that receives a bean. The time-editing click and
     * shareDialog dereference it, so both rely on the record having loaded first.
     */
    private BloodDetailDataBean mBean;
    /**
     * Posts the delayed wheel positioning in onClick; onDestroy clears its queue, so a pending
     * positioning never runs after the fragment is destroyed.
     */
    private Handler myhandler=new Handler();
    /**
     * Reads the record keys, starts the detail, version and extra-info requests, fills the wheel
     * lists, and wires the status summary. The wheels must be filled here before any time-edit
     * tap, because onClick and updateDataFinish index into the lists.
     */
    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        mUserType = getActivity().getIntent().getStringExtra("type");
        mDimension = getActivity().getIntent().getStringExtra("dimension");
        mId = getActivity().getIntent().getStringExtra("id");
        dataId = getActivity().getIntent().getStringExtra("id");
        mSource = getActivity().getIntent().getStringExtra("source");
        mDevSn = getActivity().getIntent().getStringExtra("sn");
        top_view.setVisibility(View.GONE);
        top_rl.setVisibility(View.GONE);
        // IWXAPI 是第三方app和微信通信的openApi接口
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID,true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        // Registered during view setup because an ActivityResult launcher has to be registered
        // before the fragment reaches the STARTED state; registering it later, for example inside
        // a click handler, throws IllegalStateException.
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> o) {
                        // An empty result map is skipped, so nothing is shown then. Otherwise the
                        // dialog opens only when both storage permissions are granted; if either
                        // is denied, the user gets a toast and is sent to the permission settings
                        // page.
                        if (o.size() > 0) {
                            if (o.get(Manifest.permission.READ_EXTERNAL_STORAGE) && o.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                shareDialog();
                            } else {
                                showToast("请设置权限");
                                PermissionCompat.getInstance().goPermissionSet(mContext);
                            }
                        }
                    }
                });
        // The loading overlay stays up until detailData or getError stops it.
        Loading.startLoading(getActivity(), "正在加载数据");
        // Detail request keyed by measurer, device serial, dimension, record key and source,
        // serialized to JSON with Gson and posted as the body of mPresenter.detailData.
        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
        bean.setDevMeasurer(mUserType);
        bean.setDevSn(mDevSn);
        bean.setMeasuredTime(mInfoTime);
        bean.setDimension(mDimension);
        bean.setRecordKey(mId);
        bean.setSource(mSource);
        RequestBody bodyRequest = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.detailData(bodyRequest);


        // Years run from 2000 through the current year, so in 2024 the wheel has 25 entries and
        // the list index is the year minus 2000. onClick relies on that offset when it positions
        // the wheel; the wheel starts on the last entry, the current year.
        yearNow = calendar.get(Calendar.YEAR);
        for (int i=2000;i<yearNow+1;i++){
            oneList.add(i+"");
        }
        wheel_view_one.setItems(oneList);
        wheel_view_one.setCurrentPosition(oneList.size()-1);
        wheel_view_one.setCenterTextColor(Color.BLACK);  //设置中间文字颜色
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));   //设置外部文字颜色

        // Months 1–12 and days 1–31 are stored without padding; updateDataFinish pads them to two
        // digits itself. Day 31 exists for every month, so impossible dates are caught later by
        // LocalDate.of.
        for (int i=1;i<13;i++){
            twoList.add(i+"");
        }
        wheel_view_two.setItems(twoList);
        wheel_view_two.setCurrentPosition(twoList.size()-1);
        wheel_view_two.setCenterTextColor(Color.BLACK);  //设置中间文字颜色
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));   //设置外部文字颜色

        for (int i=1;i<32;i++){
            threeList.add(i+"");
        }
        wheel_view_three.setItems(threeList);
        wheel_view_three.setCurrentPosition(threeList.size()-1);
        wheel_view_three.setCenterTextColor(Color.BLACK);  //设置中间文字颜色
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));   //设置外部文字颜色


        // Hours are padded to two characters (7 becomes "07", 15 stays "15"), so the list index
        // equals the hour and the text can go straight into the time string.
        for (int i=0;i<24;i++){
            String s;
            if(String.valueOf(i).length()==1){
                s="0"+i;
            }else{
                s=i+"";
            }
            fourList.add(s);
        }
        wheel_view_four.setItems(fourList);
        wheel_view_four.setCurrentPosition(fourList.size()-1);
        wheel_view_four.setCenterTextColor(Color.BLACK);  //设置中间文字颜色
        wheel_view_four.setOuterTextColor(Color.parseColor("#BBBBBB"));   //设置外部文字颜色

        // Minutes 0–59 are padded the same way, so the index equals the minute.
        for (int i=0;i<60;i++){
            String s;
            if(String.valueOf(i).length()==1){
                s="0"+i;
            }else{
                s=i+"";
            }
            fiveList.add(s);
        }
        wheel_view_five.setItems(fiveList);
        wheel_view_five.setCurrentPosition(fiveList.size()-1);
        wheel_view_five.setCenterTextColor(Color.BLACK);  //设置中间文字颜色
        wheel_view_five.setOuterTextColor(Color.parseColor("#BBBBBB"));   //设置外部文字颜色

        // The lower time bound is requested only for device type "1". For other devices
        // bleSoftwareVersionTimeInt stays 0, so the check in updateDataFinish never rejects a
        // time.
        if(PrefsHelper.getDeviceType().equals("1")){
            PostDeviceIdBean deviceIdBean = new PostDeviceIdBean();
            deviceIdBean.setDevSn(PrefsHelper.getDeviceSn());
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(deviceIdBean));
            mPresenter.bleSoftwareVersion(body);
        }
        // The tap passes the latest server state (the field set by getExtraInfo, null if none) to
        // dialogIsMe, so the dialog opens in edit mode exactly when extra info exists.
        ll_edit_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWriteStatusId = Integer.parseInt(dataId);
                dialogIsMe(writeStatusDataBean);
            }
        });

        // Loads the current extra info so the summary alphas and the dialog prefill are ready
        // before the first tap.
        loadMoreStatus();
    }

    /**
     * Latest extra info from getExtraInfo, or null when there is none; it decides whether
     * dialogIsMe creates or updates.
     */
    private WriteStatusDataBean writeStatusDataBean;
    /**
     * Builds the conditions dialog. The parameter is the server copy used only for prefill and its
     * id; every tap writes to a fresh local bean, and that bean is serialized on submit. The two
     * flags record whether the self/other question and the archive question were answered; the
     * confirm button checks them before calling createExtra or updateExtra.
     */
    private void dialogIsMe(WriteStatusDataBean writeStatusDataBean123) {
        final RDialog dialog = new RDialog(getActivity());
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

        // This local shadows the field of the same name, so listeners inside the dialog never
        // change the server copy until the server returns a new one through getExtraInfo.
        WriteStatusDataBean writeStatusDataBean = new WriteStatusDataBean();

        final RDialog dialog1 = dialog;
        // One-element arrays let the anonymous listeners below change the flags, which must be
        // effectively final to be captured.
        final boolean[] hasSelectIsSelf = {false};
        final boolean[] hasSelectInToFile = {false};

        // Chooses "self" (isSelf 1). The follow-up options are re-enabled only if tv1_time is not
        // clickable, which happens only after "other" disabled them, so repeated taps on tv1 do
        // not reset choices already made.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectIsSelf[0] = true;

                writeStatusDataBean.setIsSelf(1);
                tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1.setTextColor(Color.WHITE);
                tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2.setTextColor(Color.parseColor("#333333"));

                if(!tv1_time.isClickable()){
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

        // Chooses "other" (isSelf 0). It zeroes medication time, posture and mood, counts the
        // archive question as answered, and greys out and disables every follow-up option. If the
        // user switches back to self, those three zeroes make the confirm check fail until each is
        // picked again.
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

        // Medication-time codes: tv1_time writes 1 and tv2_time writes 2. The prefill and
        // getExtraInfo treat any value other than 1 as the second option.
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
        // Posture codes are reversed relative to the view order: tv1_location writes 2 and
        // tv2_location writes 1. getExtraInfo maps 1 to ll_edit_status_woz and anything else to
        // ll_edit_status_zuoz.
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

        // Mood codes: tv1_heart writes 2, tv2_heart writes 3 and tv3_heart writes 1. The prefill
        // falls back to 1 and getExtraInfo falls back to the jinz view for values it does not
        // name.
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

        // Archive answer: tv1_file writes 1 and tv2_file writes 0. Tapping either one marks the
        // archive question answered.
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

        // Edit mode starts only when server data exists. The server id is carried over so the
        // update targets the same extra record, and the highlight is restored for each question.
        boolean isEdit = false;
        if(writeStatusDataBean123!=null){
            writeStatusDataBean.setId(writeStatusDataBean123.getId());
            isEdit = true;

            // A self record pre-answers both required questions and copies each stored choice.
            // Out-of-range stored values fall to the else branch of each question (medication 2,
            // posture 1, mood 1, archive 0), so the local bean never holds 0 in edit mode.
            if(writeStatusDataBean123.getIsSelf()==1){
                hasSelectIsSelf[0] = true;
                hasSelectInToFile[0] = true;

                writeStatusDataBean.setIsSelf(1);

                tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1.setTextColor(Color.WHITE);
                tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2.setTextColor(Color.parseColor("#333333"));

                if(writeStatusDataBean123.getMedicationTime()==1){
                    writeStatusDataBean.setMedicationTime(1);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_time.setTextColor(Color.WHITE);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_time.setTextColor(Color.parseColor("#333333"));
                }else{
                    writeStatusDataBean.setMedicationTime(2);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_time.setTextColor(Color.WHITE);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_time.setTextColor(Color.parseColor("#333333"));
                } if(writeStatusDataBean123.getMeasurePosture()==2){
                    writeStatusDataBean.setMeasurePosture(2);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_location.setTextColor(Color.WHITE);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_location.setTextColor(Color.parseColor("#333333"));
                }else{
                    writeStatusDataBean.setMeasurePosture(1);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_location.setTextColor(Color.WHITE);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_location.setTextColor(Color.parseColor("#333333"));
                } if(writeStatusDataBean123.getMoodStatus()==2){
                    writeStatusDataBean.setMoodStatus(2);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_heart.setTextColor(Color.WHITE);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                }else if(writeStatusDataBean123.getMoodStatus()==3){
                    writeStatusDataBean.setMoodStatus(3);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_heart.setTextColor(Color.WHITE);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                }else{
                    writeStatusDataBean.setMoodStatus(1);
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv3_heart.setTextColor(Color.WHITE);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_heart.setTextColor(Color.parseColor("#333333"));
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                } if(writeStatusDataBean123.getIntoArchive()==1){
                    writeStatusDataBean.setIntoArchive(1);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_file.setTextColor(Color.WHITE);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_file.setTextColor(Color.parseColor("#333333"));
                }else{
                    writeStatusDataBean.setIntoArchive(0);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_file.setTextColor(Color.WHITE);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_file.setTextColor(Color.parseColor("#333333"));
                }

            }else{
                // A stored "other" record is shown with "other" highlighted and every follow-up
                // disabled. The submit path for isSelf 0 in edit mode checks no flags, so this
                // prefill is enough to allow confirm.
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
        }

        // Captured as final so the confirm listener can read the mode chosen during prefill.
        final boolean finalIsEdit = isEdit;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // Validates and submits. In both modes an "other" answer sends only dataId, isSelf 0 and,
        // when editing, the id, so stale follow-up values are never posted. A "self" answer must
        // have both questions answered and non-zero mood, posture and medication time; otherwise a
        // toast is shown and the dialog stays open.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalIsEdit){
                    writeStatusDataBean.setDataId(getWriteStatusId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean));
                    // The full-bean body built above is replaced with a minimal bean: dataId,
                    // isSelf 0 and the existing id.
                    if(writeStatusDataBean.getIsSelf()==0){
                        WriteStatusDataBean writeStatusDataBean1 = new WriteStatusDataBean();
                        writeStatusDataBean1.setDataId(getWriteStatusId);
                        writeStatusDataBean1.setIsSelf(0);
                        writeStatusDataBean1.setId(writeStatusDataBean.getId());
                        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean1));
                    }else{
                        // Any zero among the three follow-up codes means that question was not
                        // answered after the bean was created or reset by "other".
                        if(!hasSelectIsSelf[0] ||  !hasSelectInToFile[0] || writeStatusDataBean.getMoodStatus()==0  ||  writeStatusDataBean.getMeasurePosture()==0  ||  writeStatusDataBean.getMedicationTime()==0){
                            ToastUtils.showToast(getActivity(),"您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                    }
                    mPresenter.updateExtra(body);
                    dialog1.dismiss();
                }else{
                    writeStatusDataBean.setDataId(getWriteStatusId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean));
                    if(writeStatusDataBean.getIsSelf()==0){
                        // If getIsSelf reads 0 while neither choice has been tapped, this flag
                        // blocks the submit.
                        if(!hasSelectIsSelf[0]){
                            ToastUtils.showToast(getActivity(),"您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                        WriteStatusDataBean writeStatusDataBean1 = new WriteStatusDataBean();
                        writeStatusDataBean1.setDataId(getWriteStatusId);
                        writeStatusDataBean1.setIsSelf(0);
                        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean1));
                    }else{
                        if(!hasSelectIsSelf[0] ||  !hasSelectInToFile[0] || writeStatusDataBean.getMoodStatus()==0  ||  writeStatusDataBean.getMeasurePosture()==0  ||  writeStatusDataBean.getMedicationTime()==0){
                            ToastUtils.showToast(getActivity(),"您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                    }
                    // On success the presenter's createExtra callback reloads the extra info,
                    // which refreshes the summary and the field used for the next prefill.
                    mPresenter.createExtra(body);
                    dialog1.dismiss();
                }
            }
        });
        dialog1.setContentView(view);
        dialog1.show();
    }

    /**
     * Posts dataId as an int to fetch the extra info; the answer arrives in getExtraInfo. A
     * non-numeric intent id makes Integer.parseInt throw here.
     */
    private void loadMoreStatus() {
        GetWriteStatusBean getWriteStatusBean = new GetWriteStatusBean();
        getWriteStatusBean.dataId = Integer.parseInt(dataId);
        RequestBody bodyRequest = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(getWriteStatusBean));
        mPresenter.getExtraInfo(bodyRequest);
    }

    /**
     * Clears every pending runnable and message on myhandler so the delayed wheel positioning
     * never touches views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        myhandler.removeCallbacksAndMessages(null);
    }


    /**
     * Routes the bound views' clicks to the switch below; a case runs only when its view id is
     * among the ids bound here.
     */
    @OnClick({2131362286, 2131362246, 2131363210, 2131362358, 2131362334, 2131362173, 2131362303, 2131362224,
            2131363259, 2131362198, 2131362738, 2131362481, 2131363278})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing the picker, whether by the close icon or a tap on the overlay, discards the
            // wheel selection without sending anything.
            case R.id.iv_close:
            case R.id.rl_select_year:
                rl_select_year.setVisibility(View.GONE);
                break;
            // Opens the picker preset to the record's current time. mBean must already be loaded.
            case R.id.iv_edit_time:
            case R.id.tv_time:
                rl_select_year.setVisibility(View.VISIBLE);

                String mTime = "";
                // With flag 2 the measured time is used after normalizing it: "2023/05/07 14:03"
                // becomes "2023-05-07 14:03:00". Otherwise the upload time is used as is, so it
                // must already match yyyy-MM-dd HH:mm:ss or LocalDateTime.parse throws
                // DateTimeParseException.
                if(mBean.getMeasuredTimeErrFlag()==2){
                    mTime = mBean.getMeasuredTime().replace("/", "-")+":00";
                }else{
                    mTime = mBean.getUploadTime();
                }
                // Below API 26 java.time is not used, so the overlay opens with the wheels left
                // where they were.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 输入的时间字符串
                    String timeString = mTime;
                    // 解析时间字符串为LocalDateTime对象
                    LocalDateTime dateTime = LocalDateTime.parse(timeString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    // 输出解析后的时间信息
                    System.out.println("Year: " + dateTime.getYear());
                    System.out.println("Month: " + dateTime.getMonthValue());
                    System.out.println("Day: " + dateTime.getDayOfMonth());
                    System.out.println("Hour: " + dateTime.getHour());
                    System.out.println("Minute: " + dateTime.getMinute());
                    System.out.println("Second: " + dateTime.getSecond());
                    // The wheels are positioned 500 ms after the overlay is made visible. The
                    // runnable goes through myhandler so onDestroy can cancel it.
                    myhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Indexes follow the list layouts: year 2023 gives 23 (the list starts
                            // at 2000), month 5 gives 4, day 7 gives 6, and hour and minute are
                            // used directly because their lists start at "00".
                            wheel_view_one.setCurrentPosition(dateTime.getYear()-2000);
                            wheel_view_two.setCurrentPosition(dateTime.getMonthValue()-1);
                            wheel_view_three.setCurrentPosition(dateTime.getDayOfMonth()-1);
                            wheel_view_four.setCurrentPosition(dateTime.getHour());
                            wheel_view_five.setCurrentPosition(dateTime.getMinute());
                        }
                    },500);
                }

                break;
            // Guarded by ToolsUtil.isFastClick. The spinner started here is stopped in knowHtmlUrl
            // or getError.
            case R.id.iv_help:
                if (ToolsUtil.isFastClick()) {
                    return;
                }
                Loading.startLoading(getActivity(),"加载中。。。");
                // The help-page request carries an empty body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                mPresenter.knowHtmlUrl(body);
                break;
            // Sends a one-element id list built from mId. The endpoint depends on mSource, and
            // both success callbacks reload the record, so the invalid styling is redrawn from the
            // server's answer.
            case R.id.tv_recover:
                //设置为有效
                if (mSource.equals("0")) {
                    List<Integer> ids = new ArrayList<>();
                    ids.add(Integer.valueOf(mId));
                    PostSetInvalidBean bean = new PostSetInvalidBean();
                    bean.setIds(ids);
                    RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.resetInvalid(body2);
                }else{
                    List<Integer> ids = new ArrayList<>();
                    ids.add(Integer.valueOf(mId));
                    PostSetInvalidBean bean = new PostSetInvalidBean();
                    bean.setIds(ids);
                    RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.shareResetInvalid(body2);
                }
                break;
            // Debounced by FAST_CLICK_DELAY_TIME; a tap within 500 ms of the last accepted one is
            // dropped.
            case R.id.iv_share:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                int hasWritePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int hasReadPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                // -1 is PackageManager.PERMISSION_DENIED. Missing either storage permission shows
                // an explanation dialog first, and its confirm button starts the system request.
                if (hasWritePermission == -1 || hasReadPermission == -1) {
                    dialog("请允许读写权限，以便分享健康报告", "权限申请");
                } else {
                    shareDialog();
                }
                break;
            // Confirms the picker; updateDataFinish validates the choice and sends the update.
            case R.id.tv_sure:
                updateDataFinish();

                break;
            default:
                break;
        }
    }

    /**
     * Turns the wheel selection into a time string, rejects impossible dates, future times and
     * times before the device bound, then posts the correction. Every rejection returns after a
     * toast without sending anything; the overlay is already hidden by then.
     */
    private void updateDataFinish(){
        rl_select_year.setVisibility(View.GONE);
        // Each wheel's selected index is mapped back through its list, so the values are the
        // strings shown: month and day unpadded, hour and minute two digits.
        String one = oneList.get(wheel_view_one.getSelectedItem());
        String two = twoList.get(wheel_view_two.getSelectedItem());
        String three = threeList.get(wheel_view_three.getSelectedItem());
        String four = fourList.get(wheel_view_four.getSelectedItem());
        String five = fiveList.get(wheel_view_five.getSelectedItem());
        // 定义日期时间字符串
        String dateTimeString = one+"-"+two+"-"+three+" "+four+":"+five+":00";

        // LocalDate.of throws DateTimeException for impossible dates, so a pick of 2023-2-30 shows
        // "日期不合法" and stops. Below API 26 date stays null and no calendar validation happens.
        LocalDate date = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                date = LocalDate.of(Integer.parseInt(one), Integer.parseInt(two), Integer.parseInt(three));
            }
            // 如果没有抛出异常，说明日期合法
            System.out.println("日期合法: " + date);
        } catch (DateTimeException e) {
            // 捕获到异常，日期不合法
            Toast.makeText(getContext(),"日期不合法",Toast.LENGTH_SHORT).show();
            return;
        }

        // The future checks narrow step by step. Each later block fires only when all larger
        // fields equal today's, so the four blocks together reject any time after the current
        // minute. A past year skips them all, and the year wheel cannot go past yearNow. For
        // example, at 2024-06-15 10:30 a pick of 2024-06-15 10:45 fails only in the minute block.
        // Below API 26 none of them runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(Integer.parseInt(one)==yearNow) {
                if(Integer.parseInt(two)>LocalDate.now().getMonthValue()){
                    Toast.makeText(getContext(), "现在还没有到这个月", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(Integer.parseInt(one)==yearNow) {
                if(Integer.parseInt(two)==LocalDate.now().getMonthValue()) {
                    if(Integer.parseInt(three)>LocalDate.now().getDayOfMonth()){
                        Toast.makeText(getContext(), "现在还没有到这一天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(Integer.parseInt(one)==yearNow) {
                if(Integer.parseInt(two)==LocalDate.now().getMonthValue()) {
                    if(Integer.parseInt(three)==LocalDate.now().getDayOfMonth()){
                        if(Integer.parseInt(four)>Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                            Toast.makeText(getContext(), "现在还没有到这个小时", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(Integer.parseInt(one)==yearNow) {
                if(Integer.parseInt(two)==LocalDate.now().getMonthValue()) {
                    if(Integer.parseInt(three)==LocalDate.now().getDayOfMonth()){
                        if(Integer.parseInt(four)==Calendar.getInstance().get(Calendar.HOUR_OF_DAY)){
                            if(Integer.parseInt(five)>Calendar.getInstance().get(Calendar.MINUTE)){
                                Toast.makeText(getContext(), "现在还没有到这一分钟", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                }
            }
        }

        // Month and day are padded here so every field has fixed width. updateTime then reads like
        // "2024-06-05 09:07:00", and the digits concatenated below sort in time order.
        if(two.length()==1){two = "0"+two;}
        if(three.length()==1){three = "0"+three;}
        String updateTime = one+"-"+two+"-"+three+" "+four+":"+five+":"+"00";

        // Concatenating the padded fields gives a yyyyMMddHHmmss number:
        // "2024","06","05","09","07" becomes 20240605090700.
        Long selectTimeInt = Long.parseLong(one+two+three+four+five+"00");
        System.out.println("selectTimeInt: "+selectTimeInt);

        // The time must not be earlier than the bound from bleSoftwareVersionSuccess. When no
        // bound arrived the field is 0, so this check never rejects.
        if(bleSoftwareVersionTimeInt>selectTimeInt){
            Toast.makeText(getContext(), "您选择的时间应晚于设备出厂时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // The update request carries the global device serial from PrefsHelper rather than the
        // intent's serial, together with the server id in mId and the record's original measured
        // time from mBean.
        PostErrorTimeUpdateBean postErrorTimeUpdateBean = new PostErrorTimeUpdateBean();
        postErrorTimeUpdateBean.setDevSn(PrefsHelper.getDeviceSn());
        postErrorTimeUpdateBean.setDevMeasurer(mUserType);
        postErrorTimeUpdateBean.setId(mId);
        postErrorTimeUpdateBean.setOriginalMeasuredTime(mBean.getOriginalMeasuredTime());
        postErrorTimeUpdateBean.setModifiedMeasuredTime(updateTime);

        if(myCheckbox.isChecked()){
            postErrorTimeUpdateBean.setIsBatchEdit(1);
        }else{
            postErrorTimeUpdateBean.setIsBatchEdit(0);
        }

        RequestBody bodyRequest = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postErrorTimeUpdateBean));
        // On success the presenter calls updateSuccess, which sets the tip flag and reloads the
        // record.
        mPresenter.updateErrorTime(bodyRequest);
    }


    private String mDevSn;
    /**
     * Lower time bound in yyyyMMddHHmmss form, set by bleSoftwareVersionSuccess; it is 0 until
     * then.
     */
    private long bleSoftwareVersionTimeInt;

    /**
     * Fills the screen from the record. A null bean only stops the spinner. The numeric fields are
     * read with Integer.parseInt, so a non-integer systolic, diastolic or heart-rate value throws
     * NumberFormatException.
     */
    @Override
    public void detailData(BloodDetailDataBean bean) {
        Loading.stopLoading();
        if (bean != null) {
            // Copies the key values into public fields of the host activity so other parts of it
            // can read them; a host of any other type throws ClassCastException.
            BloodInfoNewActivity info = (BloodInfoNewActivity) getActivity();
            info.originalMeasuredTime = bean.getOriginalMeasuredTime();
            info.id = bean.getId();
            info.measuredId = bean.getMeasuredId();
            info.highVal = bean.getHighVal();
            info.lowVal = bean.getLowVal();
            info.heartRate = bean.getHearRate();
            info.measuredType = bean.getMeasuredType();
            info.ifArrhythmia = bean.getIfArrhythmia();
            info.atrialFibrillationFlag = bean.getAtrialFibrillationFlag();

            mBean = bean;

            // From here on mId is the server's id, which restore, time update and reload requests
            // use.
            mId = mBean.getId();

            tvSBP.setText(bean.getHighVal());
            tvDBP.setText(bean.getLowVal());
            tvHeartRate.setText(bean.getHearRate());

            if(mBean.getMeasuredTimeErrFlag()==1){
                ll_select_year_check.setVisibility(View.VISIBLE);
            }

            String uploadTime = bean.getUploadTime();
            if(uploadTime!=null &&  !uploadTime.equals("")){
                tv_uploadtime.setText("数据上传时间："+uploadTime);
            }

            // A non-zero flag makes the time editable and shows the pencil, divider and footer.
            // The footer text and error icon tell flag 1 (not yet corrected) apart from other
            // values (corrected).
            if(bean.getMeasuredTimeErrFlag()!=0){
                tvTime.setClickable(true);
                iv_edit_time.setVisibility(View.VISIBLE);
                ll_updated_bottom.setVisibility(View.VISIBLE);
                iv_edit_time_line.setVisibility(View.VISIBLE);
                if(bean.getMeasuredTimeErrFlag()==1){
                    tv_update_bottom.setText("该数据的测量时间未经过手动修正");
                    iv_error.setImageResource(R.drawable.iv_error_time_no_update);
                }else{
                    tv_update_bottom.setText("该数据的测量时间已经过手动修正");
                    iv_error.setImageResource(R.drawable.iv_error_time_list_logo);
                }
            }else{
                tvTime.setClickable(false);
            }

            // Each reading gets an up, down or normal arrow drawn below its text. The thresholds
            // are in the set…Drawable helpers.
            setHighDrawale(bean.getHighVal(), tvSBP);
            setLowDrawable(bean.getLowVal(), tvDBP);
            setHeartRateDrawable(bean.getHearRate(), tvHeartRate);

            // Pulse-pressure difference is systolic minus diastolic: 140/90 gives "50", which
            // setPPDDrawable marks normal because 20 ≤ 50 ≤ 60.
            String s = "" + (Integer.parseInt(bean.getHighVal()) - Integer.parseInt(bean.getLowVal()));
            tv_PPD.setText(s);
            setPPDDrawable(s, tv_PPD);

            tvTime.setText(bean.getMeasuredTime());
            tvLevelDesc.setText(bean.getRangeDesc());

            // Must run before tvContent is set, because getTextByHighLowP is what fills
            // statusDesc.
            getTextByHighLowP(bean.getHighVal(), bean.getLowVal());

            tvContent.setText(statusDesc);
            // Counts the set flags among bradycardia, tachycardia, arrhythmia, measuring error and
            // atrial fibrillation. Each flag counts only when it equals "1".
            int errorCount = 0;
            if (bean.getIfBradycardia().equals("1")) {
                errorCount++;
                Log.i("errorCount1", "---");
            }
            if (bean.getIfTachycardia().equals("1")) {
                errorCount++;
                Log.i("errorCount2", "----");
            }
            if (bean.getIfArrhythmia().equals("1")) {
                errorCount++;
                Log.i("errorCount3", "----");
            }
            if (bean.getMeasuredErrorFlag().equals("1")) {
                errorCount++;
                Log.i("errorCount4", "----");
            }
            if (bean.getAtrialFibrillationFlag().equals("1")) {
                errorCount++;
                Log.i("errorCount5", "----");
            }
            // Atrial fibrillation together with arrhythmia counts as one finding. For example,
            // bradycardia + arrhythmia + atrial fibrillation gives 3 − 1 = 2, so the second badge
            // set is used and its arrhythmia badge is hidden in favour of atrial fibrillation.
            if(bean.getAtrialFibrillationFlag().equals("1") && bean.getIfArrhythmia().equals("1")){
                Log.i("errorCount", "6");
                errorCount--;
            }
            Log.i("errorCount", "" + errorCount);

            // Exactly three findings use the first badge set. Counts of 0, 4 or 5 match neither
            // block, and ll_error keeps the visibility the layout gives it.
            if (errorCount == 3) {
                ll_error.setVisibility(View.VISIBLE);
                if (bean.getIfTachycardia().equals("1")) {
                    ivTachycardia.setVisibility(View.VISIBLE);
                }
                if (bean.getIfArrhythmia().equals("1")) {
                    ivArrhythmia.setVisibility(View.VISIBLE);
                }
                bean.getMeasuredErrorFlag().equals("1");
                if (bean.getIfBradycardia().equals("1")) {
                    ivIfBradycardia.setVisibility(View.VISIBLE);
                }

                if (bean.getAtrialFibrillationFlag().equals("1")) {
                    ivAtrialFibrillationFlag.setVisibility(View.VISIBLE);
                }
                if(bean.getAtrialFibrillationFlag().equals("1") && bean.getIfArrhythmia().equals("1")){
                    ivArrhythmia.setVisibility(View.GONE);
                }
            }

            // One or two findings use the second badge set, with the same rule that hides
            // arrhythmia when atrial fibrillation is present.
            if(errorCount==1 || errorCount==2){
                ll_error.setVisibility(View.VISIBLE);
                if (bean.getIfTachycardia().equals("1")) {
                    ivTachycardia0.setVisibility(View.VISIBLE);
                }
                if (bean.getIfArrhythmia().equals("1")) {
                    ivArrhythmia0.setVisibility(View.VISIBLE);
                }
                bean.getMeasuredErrorFlag().equals("1");
                if (bean.getIfBradycardia().equals("1")) {
                    ivIfBradycardia0.setVisibility(View.VISIBLE);
                }
                if (bean.getAtrialFibrillationFlag().equals("1")) {
                    ivAtrialFibrillationFlag0.setVisibility(View.VISIBLE);
                }
                if(bean.getAtrialFibrillationFlag().equals("1") && bean.getIfArrhythmia().equals("1")){
                    ivArrhythmia0.setVisibility(View.GONE);
                }
            }
            // isInvalid "0" greys out every text, switches to the invalid icons, shows the restore
            // link and hides sharing. Any other value restores the normal colours and shows the
            // share button.
            if (bean.getIsInvalid().equals("0")) {
                tvInvalid.setVisibility(View.VISIBLE);
                tvInvalidOne.setVisibility(View.VISIBLE);
                tvRecover.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.GONE);
                tvSBPTop.setTextColor(Color.parseColor("#999999"));
                tvSBP.setTextColor(Color.parseColor("#999999"));
                tvSBPButton.setTextColor(Color.parseColor("#999999"));
                tvDBPButton.setTextColor(Color.parseColor("#999999"));
                tvDBPTop.setTextColor(Color.parseColor("#999999"));
                tvDBP.setTextColor(Color.parseColor("#999999"));
                tvHeartRate.setTextColor(Color.parseColor("#999999"));
                tvHeartRateTop.setTextColor(Color.parseColor("#999999"));
                tvHeartRateButton.setTextColor(Color.parseColor("#999999"));
                tvPs.setTextColor(Color.parseColor("#999999"));
                tvTime.setTextColor(Color.parseColor("#999999"));
                tvData.setTextColor(Color.parseColor("#999999"));
                tvContent.setTextColor(Color.parseColor("#999999"));
                tvLevelDesc.setTextColor(Color.parseColor("#999999"));
                tvLevel.setTextColor(Color.parseColor("#999999"));
                tv_PPD.setTextColor(Color.parseColor("#999999"));
                tv_middle.setTextColor(Color.parseColor("#999999"));

                ivHelp.setImageResource(R.drawable.iv_blood_info_help_invalid);
                ivLevelOne.setImageResource(R.drawable.iv_blood_info_level_invalid_one);
                ivLevelTwo.setImageResource(R.drawable.iv_blood_info_level_invalid_two);
                ivLevelThree.setImageResource(R.drawable.iv_blood_info_level_invalid_three);
                ivLevelFour.setImageResource(R.drawable.iv_blood_info_level_invalid_four);
                ivLevelFive.setImageResource(R.drawable.iv_blood_info_level_invalid_five);
                ivLevelSix.setImageResource(R.drawable.iv_blood_info_level_invalid_six);


            } else {
                tvInvalid.setVisibility(View.GONE);
                tvInvalidOne.setVisibility(View.GONE);
                tvRecover.setVisibility(View.GONE);
                ivShare.setVisibility(View.VISIBLE);
                tvSBPTop.setTextColor(Color.parseColor("#666666"));
                tvSBP.setTextColor(Color.parseColor("#333333"));
                tvSBPButton.setTextColor(Color.parseColor("#b0b0b0"));
                tvDBPButton.setTextColor(Color.parseColor("#b0b0b0"));
                tvDBPTop.setTextColor(Color.parseColor("#666666"));
                tvDBP.setTextColor(Color.parseColor("#333333"));
                tvHeartRate.setTextColor(Color.parseColor("#333333"));
                tvHeartRateTop.setTextColor(Color.parseColor("#666666"));
                tvHeartRateButton.setTextColor(Color.parseColor("#b0b0b0"));
                tvPs.setTextColor(Color.parseColor("#EA3323"));
                tvTime.setTextColor(Color.parseColor("#666666"));
                tvData.setTextColor(Color.parseColor("#999999"));
                tvContent.setTextColor(Color.parseColor("#000000"));
                tvLevelDesc.setTextColor(Color.parseColor("#666666"));

                ivHelp.setImageResource(R.drawable.iv_blood_info_help);

            }
            // getBloodPressureStatus returns only 9, 10 or 11, so exactly one image is chosen.
            switch (getBloodPressureStatus(Integer.parseInt(bean.getHighVal()), Integer.parseInt(bean.getLowVal()))) {
                case 9:
                    iv_xy_blood.setImageResource(R.drawable.iv_level_text_low);
                    break;
                case 10:
                    iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal);
                    break;
                case 11:
                    iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal_high);
                    break;
            }
            // The chart area is sized once it has been laid out. The listener removes itself first
            // so it runs once. Height keeps a 383:336 ratio: a width of 766 px gives a height of
            // 672 px, and a scale of 2.0 is passed to the chart with the low and high values.
            final View yourView = ll_line_all;
            yourView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    yourView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int width = yourView.getWidth();
                    int height = width * 336 / 383;

                    ViewGroup.LayoutParams layoutParams = yourView.getLayoutParams();
                    layoutParams.height = height;
                    yourView.setLayoutParams(layoutParams);
                    Log.i("ll_line_all", width + " ;" + height);
                    coordinateView.setXY(bean.getLowVal(), bean.getHighVal(), (float) ((float) width / 383) );

                }
            });
        }
    }

    /**
     * Opens the returned page in WebView2Activity titled "了解血压" and stops the spinner started by
     * the help click.
     */
    @Override
    public void knowHtmlUrl(String url) {
        Intent intent = new Intent(mContext, WebView2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "了解血压");
        mContext.startActivity(intent);
        Loading.stopLoading();
    }

    /**
     * After a restore the record is requested again so the invalid styling is redrawn. This
     * request takes the serial from PrefsHelper and sets no source, unlike the first request in
     * initUI.
     */
    @Override
    public void resetInvalid(String s) {
        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
        bean.setDevMeasurer(mUserType);
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setMeasuredTime(mInfoTime);
        bean.setDimension(mDimension);
        bean.setRecordKey(mId);
        RequestBody bodyRequest = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.detailData(bodyRequest);
    }

    /**
     * Same reload as resetInvalid, reached when the record's source is not "0".
     */
    @Override
    public void shareResetInvalid(String s) {
        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
        bean.setDevMeasurer(mUserType);
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setMeasuredTime(mInfoTime);
        bean.setDimension(mDimension);
        bean.setRecordKey(mId);
        RequestBody bodyRequest = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.detailData(bodyRequest);
    }

    /**
     * Stops the spinner and shows the message. Error code 100402 also finishes every activity,
     * clears the stored token and login info, and opens the one-click login screen.
     */
    @Override
    public void getError(String err, int errCode) {
        Loading.stopLoading();
        showToast(err);
        if(errCode==100402){
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(getActivity(), OneClickLoginActivity.class));
        }
    }

    /**
     * After a time correction, the tip flag for the current measurer is set (user one when
     * mUserType is "1", otherwise user two), and the record is reloaded so the new time and flag
     * state are shown.
     */
    @Override
    public void updateSuccess(String s) {
        if(mUserType.equals("1")){
            PrefsHelper.setKEY_ERRORTIME_HOME1_TIP_CLICK(true);
        }else{
            PrefsHelper.setKEY_ERRORTIME_HOME2_TIP_CLICK(true);
        }
        PostTrendDataStatusBean bean = new PostTrendDataStatusBean();
        bean.setDevMeasurer(mUserType);
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setMeasuredTime(mInfoTime);
        bean.setDimension(mDimension);
        bean.setRecordKey(mId);
        RequestBody bodyRequest = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.detailData(bodyRequest);
    }

    /**
     * The value is parsed as a long and compared as a yyyyMMddHHmmss number in updateDataFinish. A
     * non-numeric string throws NumberFormatException and leaves the previous bound in place.
     */
    @Override
    public void bleSoftwareVersionSuccess(String version) {
        Log.i("bleSoftwareVersionS",version);
        bleSoftwareVersionTimeInt = Long.parseLong(version);
    }

    /**
     * Stores the server copy for the next dialog prefill, then sets the summary alphas: 1 for the
     * chosen option of each question and 0.2 for the rest. Null, meaning nothing recorded yet,
     * dims everything.
     */
    @Override
    public void getExtraInfo(WriteStatusDataBean s) {
        writeStatusDataBean  = s;
        if(s!=null) {
            // For "other" only ll_edit_status_other is highlighted, since the follow-up questions
            // do not apply.
            if (s.getIsSelf() == 0) {
                ll_edit_status_other.setAlpha(1f);
                ll_edit_status_me.setAlpha(0.2f);
                ll_edit_status_mechine_before.setAlpha(0.2f);
                ll_edit_status_mechine.setAlpha(0.2f);
                ll_edit_status_zuoz.setAlpha(0.2f);
                ll_edit_status_woz.setAlpha(0.2f);
                ll_edit_status_jinz.setAlpha(0.2f);
                ll_edit_status_ill.setAlpha(0.2f);
                ll_edit_status_pingj.setAlpha(0.2f);
                ll_edit_status_file.setAlpha(0.2f);
            } else {
                ll_edit_status_me.setAlpha(1f);
                ll_edit_status_other.setAlpha(0.2f);

                // Medication time 1 highlights the "before" view; any other value highlights the
                // other view.
                if (s.getMedicationTime() == 1) {
                    ll_edit_status_mechine_before.setAlpha(1f);
                    ll_edit_status_mechine.setAlpha(0.2f);

                } else {
                    ll_edit_status_mechine.setAlpha(1f);
                    ll_edit_status_mechine_before.setAlpha(0.2f);
                }

                if (s.getMeasurePosture() == 1) {
                    ll_edit_status_woz.setAlpha(1f);
                    ll_edit_status_zuoz.setAlpha(0.2f);
                } else {
                    ll_edit_status_zuoz.setAlpha(1f);
                    ll_edit_status_woz.setAlpha(0.2f);
                }

                // Mood 1 highlights ill and 2 highlights pingj; any other value, including 3,
                // highlights jinz.
                if (s.getMoodStatus() == 1) {
                    ll_edit_status_ill.setAlpha(1f);
                    ll_edit_status_jinz.setAlpha(0.2f);
                    ll_edit_status_pingj.setAlpha(0.2f);
                } else if (s.getMoodStatus() == 2) {
                    ll_edit_status_pingj.setAlpha(1f);
                    ll_edit_status_jinz.setAlpha(0.2f);
                    ll_edit_status_ill.setAlpha(0.2f);
                } else {
                    ll_edit_status_jinz.setAlpha(1f);
                    ll_edit_status_pingj.setAlpha(0.2f);
                    ll_edit_status_ill.setAlpha(0.2f);
                }

                if (s.getIntoArchive() == 1) {
                    ll_edit_status_file.setAlpha(1f);
                } else {
                    ll_edit_status_file.setAlpha(0.2f);
                }
            }
        }else {
            ll_edit_status_other.setAlpha(0.2f);
            ll_edit_status_me.setAlpha(0.2f);
            ll_edit_status_mechine_before.setAlpha(0.2f);
            ll_edit_status_mechine.setAlpha(0.2f);
            ll_edit_status_zuoz.setAlpha(0.2f);
            ll_edit_status_woz.setAlpha(0.2f);
            ll_edit_status_jinz.setAlpha(0.2f);
            ll_edit_status_ill.setAlpha(0.2f);
            ll_edit_status_pingj.setAlpha(0.2f);
            ll_edit_status_file.setAlpha(0.2f);
        }
    }

    /**
     * An update is shown by fetching the extra info again rather than by applying the sent bean
     * locally.
     */
    @Override
    public void updateExtra(String createExtra) {
        loadMoreStatus();
    }

    @Override
    public void createExtra(String createExtra) {
        loadMoreStatus();
    }

    /**
     * Returns the host activity as the context, so callers get null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Explanation dialog shown before the permission request; confirm dismisses it and launches
     * the request for both storage permissions, and cancel only dismisses it.
     */
    private void dialog(String content, String title) {
        final RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tv_explain = view.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        tvTitle.setText(title);
        tv_explain.setVisibility(View.GONE);
        final RDialog dialog1 = dialog;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                requestPermissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Builds a share card that mirrors the screen: values are copied from the fragment's text
     * views and flags from mBean, so the record must already be loaded. It then offers WeChat
     * sending or saving to the gallery. Both render the card view rl into a bitmap, so the image
     * matches exactly what the dialog shows.
     */
    private void shareDialog() {
        final RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_info, null);
        LinearLayout llRoot = view.findViewById(R.id.ll);
        LinearLayout ll_share_user_info = view.findViewById(R.id.ll_share_user_info);
        LinearLayout ll_share_show_or_hide_info = view.findViewById(R.id.ll_share_show_or_hide_info);
        LinearLayout ll_share_wx = view.findViewById(R.id.ll_share_wx);
        LinearLayout ll_share_save = view.findViewById(R.id.ll_share_save);
        TextView tv_share_name = view.findViewById(R.id.tv_share_name);
        TextView tv_share_name_end = view.findViewById(R.id.tv_share_name_end);
        TextView tv_share_sex = view.findViewById(R.id.tv_share_sex);
        TextView tv_share_age = view.findViewById(R.id.tv_share_age);
        TextView tv_share_height = view.findViewById(R.id.tv_share_height);
        TextView tv_share_weight = view.findViewById(R.id.tv_share_weight);
        TextView tv_share_SBP = view.findViewById(R.id.tv_share_SBP);
        TextView tv_share_DBP = view.findViewById(R.id.tv_share_DBP);
        TextView tv_share_heart_rate = view.findViewById(R.id.tv_share_heart_rate);
        ImageView iv_share_SBP = view.findViewById(R.id.iv_share_SBP);
        ImageView iv_share_DBP = view.findViewById(R.id.iv_share_DBP);
        ImageView iv_share_heart_rate = view.findViewById(R.id.iv_share_heart_rate);
        ImageView iv_share_PPD = view.findViewById(R.id.iv_share_PPD);
        TextView tv_share_level = view.findViewById(R.id.tv_share_level);
        TextView tv_share_level_desc = view.findViewById(R.id.tv_share_level_desc);
        TextView tv_share_time = view.findViewById(R.id.tv_share_time);
        TextView tv_share_show_or_hide_info = view.findViewById(R.id.tv_share_show_or_hide_info);
        ImageView iv_share_level_one = view.findViewById(R.id.iv_share_level_one);
        ImageView iv_share_marker_one = view.findViewById(R.id.iv_share_marker_one);
        ImageView iv_share_level_two = view.findViewById(R.id.iv_share_level_two);
        ImageView iv_share_marker_two = view.findViewById(R.id.iv_share_marker_two);
        ImageView iv_share_level_three = view.findViewById(R.id.iv_share_level_three);
        ImageView iv_share_marker_three = view.findViewById(R.id.iv_share_marker_three);
        ImageView iv_share_level_four = view.findViewById(R.id.iv_share_level_four);
        ImageView iv_share_marker_four = view.findViewById(R.id.iv_share_marker_four);
        ImageView iv_share_level_five = view.findViewById(R.id.iv_share_level_five);
        ImageView iv_share_marker_five = view.findViewById(R.id.iv_share_marker_five);
        ImageView iv_share_level_six = view.findViewById(R.id.iv_share_level_six);
        ImageView iv_share_marker_six = view.findViewById(R.id.iv_share_marker_six);
        ImageView iv_share_show_or_hide_info = view.findViewById(R.id.iv_share_show_or_hide_info);
        RelativeLayout ll_share_error = view.findViewById(R.id.ll_share_error);
        RelativeLayout ll_share_error_no = view.findViewById(R.id.ll_share_error_no);
        ViewGroup iv_share_wear = view.findViewById(R.id.iv_share_wear);
        ViewGroup iv_share_tachycardia = view.findViewById(R.id.iv_share_tachycardia);
        ViewGroup iv_share_iv_ifBradycardia = view.findViewById(R.id.iv_share_iv_ifBradycardia);
        ViewGroup iv_share_arrhythmia = view.findViewById(R.id.iv_share_arrhythmia);

        TextView tv_share_PPD = view.findViewById(R.id.tv_share_PPD);

        ViewGroup iv_share_tachycardia0 = view.findViewById(R.id.iv_share_tachycardia0);
        ViewGroup iv_share_iv_ifBradycardia0 = view.findViewById(R.id.iv_share_iv_ifBradycardia0);
        ViewGroup iv_share_wear0 = view.findViewById(R.id.iv_share_wear0);
        ViewGroup iv_share_arrhythmia0 = view.findViewById(R.id.iv_share_arrhythmia0);

        ViewGroup iv_share_atrialFibrillationFlag0 = view.findViewById(R.id.iv_share_atrialFibrillationFlag0);
        ViewGroup iv_share_atrialFibrillationFlag = view.findViewById(R.id.iv_share_atrialFibrillationFlag);
        ViewGroup iv_share_atrialFibrillationFlag4 = view.findViewById(R.id.iv_share_atrialFibrillationFlag4);

        RelativeLayout rl_one = view.findViewById(R.id.rl_one);
        RelativeLayout rl_two = view.findViewById(R.id.rl_two);
        RelativeLayout rl_three = view.findViewById(R.id.rl_three);
        RelativeLayout rl_four = view.findViewById(R.id.rl_four);
        RelativeLayout rl_five = view.findViewById(R.id.rl_five);
        RelativeLayout rl_six = view.findViewById(R.id.rl_six);
        RelativeLayout rl = view.findViewById(R.id.rl);

        ImageView iv_share_xy_blood = view.findViewById(R.id.iv_xy_blood_share);


        final View yourView = view.findViewById(R.id.ll_line_all_share);
        CoordinateViewShare coordinate_view = view.findViewById(R.id.coordinate_view_share);

        MeasureUserInfoBean userInfoOneOrTwo;
        // The profile comes from the user-one or user-two preferences according to mUserType. With
        // no profile or no nickname the default label is shown without a suffix. A custom nickname
        // gets the default label as a suffix, for example "Lily（用户1）", and a nickname equal to the
        // default is shown once.
        if (mUserType.equals("1")) {
            userInfoOneOrTwo = PrefsHelper.getUserOneInfo();
            if (userInfoOneOrTwo != null) {
                if (TextUtils.isEmpty(userInfoOneOrTwo.getNickname())) {
                    tv_share_name.setText("用户1");
                    tv_share_name_end.setVisibility(View.GONE);
                } else {
                    if (userInfoOneOrTwo.getNickname().equals("用户1")) {
                        tv_share_name.setText(userInfoOneOrTwo.getNickname());
                        tv_share_name_end.setVisibility(View.GONE);
                    } else {
                        tv_share_name.setText(userInfoOneOrTwo.getNickname());
                        tv_share_name_end.setText("（用户1）");
                        tv_share_name_end.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tv_share_name.setText("用户1");
                tv_share_name_end.setVisibility(View.GONE);
            }
        } else {
            userInfoOneOrTwo = PrefsHelper.getUserTwoInfo();
            if (userInfoOneOrTwo != null) {
                if (TextUtils.isEmpty(userInfoOneOrTwo.getNickname())) {
                    tv_share_name.setText("用户2");
                    tv_share_name_end.setVisibility(View.GONE);
                } else {
                    if (userInfoOneOrTwo.getNickname().equals("用户2")) {
                        tv_share_name.setText(userInfoOneOrTwo.getNickname());
                        tv_share_name_end.setVisibility(View.GONE);
                    } else {
                        tv_share_name.setText(userInfoOneOrTwo.getNickname());
                        tv_share_name_end.setText("（用户2）");
                        tv_share_name_end.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tv_share_name.setText("用户2");
                tv_share_name_end.setVisibility(View.GONE);
            }
        }
        // Each profile field is written only when non-empty, so empty fields keep the layout's
        // text. Sex "-1" is treated as unset, "1" shows 男 and any other value shows 女.
        if (userInfoOneOrTwo != null) {
            if (!TextUtils.isEmpty(userInfoOneOrTwo.getAge())) {
                tv_share_age.setText(userInfoOneOrTwo.getAge());
            }
            if (!TextUtils.isEmpty(userInfoOneOrTwo.getSex()) && !userInfoOneOrTwo.getSex().equals("-1")) {
                if (userInfoOneOrTwo.getSex().equals("1")) {
                    tv_share_sex.setText("男");
                } else {
                    tv_share_sex.setText("女");
                }
            }
            if (!TextUtils.isEmpty(userInfoOneOrTwo.getHeight())) {
                tv_share_height.setText(userInfoOneOrTwo.getHeight());
            }
            if (!TextUtils.isEmpty(userInfoOneOrTwo.getWeight())) {
                tv_share_weight.setText(userInfoOneOrTwo.getWeight());
            }
        }
        // Values are read back from the main screen's views, so the card shows what detailData
        // rendered; the same threshold helpers choose the arrows.
        tv_share_SBP.setText(tvSBP.getText().toString());
        setHighDrawale(tvSBP.getText().toString(), iv_share_SBP);
        tv_share_DBP.setText(tvDBP.getText().toString());
        setLowDrawable(tvDBP.getText().toString(), iv_share_DBP);
        tv_share_heart_rate.setText(tvHeartRate.getText().toString());
        setHeartRateDrawable(tvHeartRate.getText().toString(), iv_share_heart_rate);


        // Same systolic-minus-diastolic difference as in detailData, recomputed from the displayed
        // text.
        String s = "" + (Integer.parseInt(tvSBP.getText().toString()) - Integer.parseInt(tvDBP.getText().toString()));
        tv_share_PPD.setText(s);
        setPPDDrawable(s, iv_share_PPD);

        tv_share_level.setText(tvLevel.getText().toString());
        tv_share_level.setTextColor(tvLevel.getTextColors());
        tv_share_level_desc.setText(tvLevelDesc.getText().toString());
        tv_share_time.setText(tvTime.getText().toString());
        // Same finding count and atrial-fibrillation merge as detailData, so the card picks the
        // same badge set as the main screen.
        int errorCount = 0;
        if (mBean.getIfTachycardia().equals("1")) {
            errorCount++;
        }
        if (mBean.getIfBradycardia().equals("1")) {
            errorCount++;

        }
        if (mBean.getIfArrhythmia().equals("1")) {
            errorCount++;
        }
        if (mBean.getMeasuredErrorFlag().equals("1")) {
            errorCount++;
        }
        if (mBean.getAtrialFibrillationFlag().equals("1")) {
            errorCount++;
        }
        if(mBean.getAtrialFibrillationFlag().equals("1") && mBean.getIfArrhythmia().equals("1")){
            Log.i("errorCount", "6");
            errorCount--;
        }

        if (errorCount == 3) {
            ll_share_error.setVisibility(View.VISIBLE);
            if (mBean.getIfTachycardia().equals("1")) {
                iv_share_tachycardia.setVisibility(View.VISIBLE);
            }
            if (mBean.getIfBradycardia().equals("1")) {
                iv_share_iv_ifBradycardia.setVisibility(View.VISIBLE);
            }
            if (mBean.getIfArrhythmia().equals("1")) {
                iv_share_arrhythmia.setVisibility(View.VISIBLE);
            }
            // The measuring-error flag is handled by the host activity rather than by a badge on
            // this card.
            if (mBean.getMeasuredErrorFlag().equals("1")) {
                ((BloodInfoNewActivity)getActivity()).visableMeasuredErrorFlagInKeshiyinFragment();
            }
            if (mBean.getAtrialFibrillationFlag().equals("1")) {
                iv_share_atrialFibrillationFlag.setVisibility(View.VISIBLE);
            }
            if(mBean.getAtrialFibrillationFlag().equals("1") && mBean.getIfArrhythmia().equals("1")){
                iv_share_arrhythmia.setVisibility(View.GONE);
            }

            // With any badge set in use, the no-abnormality panel is hidden.
            ll_share_error_no.setVisibility(View.GONE);
        }

        if(errorCount==1 || errorCount==2){
            ll_share_error.setVisibility(View.VISIBLE);
            ll_share_error_no.setVisibility(View.GONE);
            if (mBean.getIfTachycardia().equals("1")) {
                iv_share_tachycardia0.setVisibility(View.VISIBLE);
            }

            if (mBean.getIfArrhythmia().equals("1")) {
                iv_share_arrhythmia0.setVisibility(View.VISIBLE);
            }
            mBean.getMeasuredErrorFlag().equals("1");
            if (mBean.getIfBradycardia().equals("1")) {
                iv_share_iv_ifBradycardia0.setVisibility(View.VISIBLE);
            }

            if (mBean.getAtrialFibrillationFlag().equals("1")) {
                iv_share_atrialFibrillationFlag0.setVisibility(View.VISIBLE);
            }
            if(mBean.getAtrialFibrillationFlag().equals("1") && mBean.getIfArrhythmia().equals("1")){
                iv_share_arrhythmia0.setVisibility(View.GONE);
            }
        }

        // The card's status image uses the same 9/10/11 classification as the main screen.
        switch (getBloodPressureStatus(Integer.parseInt(tvSBP.getText().toString()), Integer.parseInt(tvDBP.getText().toString()))) {
            case 9:
                iv_share_xy_blood.setImageResource(R.drawable.iv_level_text_low);
                break;
            case 10:
                iv_share_xy_blood.setImageResource(R.drawable.iv_level_text_normal);
                break;
            case 11:
                iv_share_xy_blood.setImageResource(R.drawable.iv_level_text_normal_high);
                break;
        }


        // The card's chart is sized and fed its values after the dialog's first layout, with the
        // same 383:336 ratio and width/383 scale as the main chart.
        yourView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                yourView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = yourView.getWidth();
                int height = width * 336 / 383;
                ViewGroup.LayoutParams layoutParams = yourView.getLayoutParams();
                layoutParams.height = height;
                yourView.setLayoutParams(layoutParams);
                Log.i("ll_line_all", width + " ;" + height);
                coordinate_view.setXY(mBean.getLowVal(), mBean.getHighVal(), (float) ((float) width / 383));

            }
        });


        // Toggles the personal-info block; bShow starts true to match the block being visible, and
        // the icon and label flip with each tap.
        final boolean[] bShow = {true};
        ll_share_show_or_hide_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bShow[0]) {
                    iv_share_show_or_hide_info.setImageResource(R.drawable.iv_dialog_info_share_hide);
                    tv_share_show_or_hide_info.setText("显示个人信息");
                    bShow[0] = false;
                    ll_share_user_info.setVisibility(View.GONE);
                } else {
                    iv_share_show_or_hide_info.setImageResource(R.drawable.iv_dialog_info_share_show);
                    tv_share_show_or_hide_info.setText("隐藏个人信息");
                    bShow[0] = true;
                    ll_share_user_info.setVisibility(View.VISIBLE);
                }

            }
        });
        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops with a toast when WeChat is not installed.
                boolean isWXAppInstalled = api.isWXAppInstalled();
                if (!isWXAppInstalled) {
                    showToast("请安装微信");
                    return;
                }
                // The bitmap uses rl's measured size, which is set by the time the dialog is on
                // screen and tappable, and rl.draw paints the card into it.
                Bitmap bitmap = Bitmap.createBitmap(rl.getMeasuredWidth(), rl.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                //把view中的内容绘制在画布上
                rl.draw(canvas);

                WXImageObject img = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                // The full image goes into the message and a 100×100 scaled copy becomes its
                // thumbnail.
                msg.mediaObject = img;
                // 设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);

                bitmap.recycle();
                msg.setThumbImage(thumbBmp);     // 构造一个Req

                // The transaction is a timestamp string so each request is distinct;
                // WXSceneSession sends to a chat. The dialog closes right after the request is
                // handed to WeChat.
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 调用api接口，发送数据到微信
                api.sendReq(req);
                dialog.dismiss();
            }
        });
        ll_share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ScreenCaptureObserver.isSaveing is true only while this save runs, and it is
                // reset after the dialog closes.
                ScreenCaptureObserver.isSaveing = true;
                Bitmap bitmap = Bitmap.createBitmap(rl.getMeasuredWidth(), rl.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                //把view中的内容绘制在画布上
                rl.draw(canvas);
                saveBitmapToGallery(mContext, bitmap);
                dialog.dismiss();
                ScreenCaptureObserver.isSaveing = false;
            }
        });
        // Tapping the dialog's root outside the card dismisses it.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Giving rl a listener makes it clickable, so taps on the card are consumed there and do
        // not reach a parent's click handler.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Window window;
        // The dialog sits at the bottom of the screen. On API 30+ its window fits no system-bar
        // insets and the navigation bar is made transparent, so the sheet can reach the screen's
        // bottom edge.
        window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            window.getAttributes().setFitInsetsTypes(0);
            window.getAttributes().setFitInsetsSides(0);

            int color = Color.TRANSPARENT;
            window.setNavigationBarColor(color);
        }



        dialog.setFullScreenWidth();
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * 将位图保存到相册
     */
    public  void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The file name is the current time in milliseconds plus ".png".
        String fileName = System.currentTimeMillis() + ".png";

        // 获取ContentResolver用于保存图片到相册
        ContentResolver resolver = context.getContentResolver();

        // 创建ContentValues对象以存储图片信息
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // On API 29+ the image goes under Pictures and is marked pending, so other apps do not see
        // it until writing is done; IS_PENDING is cleared with update after the bytes are written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.IS_PENDING, 1); // 标记为待写入
        }

        // 插入图片信息到MediaStore
        Uri imageUri = resolver.insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // A null Uri from insert means no row was created; the method then returns without writing
        // or showing a toast.
        if (imageUri != null) {
            OutputStream outStream = null;
            try {
                // 将Bitmap写入输出流
                outStream = resolver.openOutputStream(imageUri);
                // The PNG format is lossless, so the quality value has no effect. On IOException
                // the inserted row is deleted so no empty entry remains, and the stream is closed
                // in finally in either case.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.IS_PENDING, 0); // 标记为写入完成
                    resolver.update(imageUri, values, null, null);
                }
                showToast("保存成功");
            } catch (IOException e) {
                e.printStackTrace();
                // 如果保存失败，删除已插入的图片信息
                resolver.delete(imageUri, null, null);
            } finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Systolic arrow: 135 and above shows up, below 90 shows down, and 90–134 shows normal. These
     * are the same bounds getBloodPressureStatus uses. The drawable is set only on API 21+.
     */
    private void setHighDrawale(String s, TextView view) {
        int high = Integer.parseInt(s);
        if (high > 135 || high == 135) {
            //过高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (high < 90) {
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    /**
     * Same systolic thresholds as the TextView version, applied to an ImageView on the share card.
     */
    private void setHighDrawale(String s, ImageView view) {
        int high = Integer.parseInt(s);
        if (high > 135 || high == 135) {
            //过高

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_up);
            }
        } else if (high < 90) {
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_down);
            }
        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * Diastolic arrow: 85 and above shows up, below 60 shows down, and 60–84 shows normal,
     * matching getBloodPressureStatus.
     */
    private void setLowDrawable(String s, TextView view) {
        int low = Integer.parseInt(s);
        if (low > 85 || low == 85) {
            //过高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (low < 60) {
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }

        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    /**
     * Same diastolic thresholds for an ImageView on the share card.
     */
    private void setLowDrawable(String s, ImageView view) {
        int low = Integer.parseInt(s);
        if (low > 85 || low == 85) {
            //过高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_up);
            }
        } else if (low < 60) {
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_down);

            }

        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * Pulse-pressure arrow: above 60 shows up, below 20 shows down, and 20–60 inclusive shows
     * normal, so 60 itself is normal.
     */
    private void setPPDDrawable(String s, TextView view){
        int ppd = Integer.parseInt(s);
        if(ppd>60){
            //过高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }else if(ppd<20){
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }else{
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }
    /**
     * Same pulse-pressure thresholds for an ImageView on the share card.
     */
    private void setPPDDrawable(String s, ImageView view){
        int ppd = Integer.parseInt(s);
        if(ppd>60){
            //过高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_up);
            }
        }else if(ppd<20){
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_down);
            }
        }else{
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * Heart-rate arrow: above 100 shows up, below 60 shows down, and 60–100 inclusive shows
     * normal.
     */
    private void setHeartRateDrawable(String s, TextView view) {
        int high = Integer.parseInt(s);
        if (high > 100) {
            //过高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_up);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        } else if (high < 60) {
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_down);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }

        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getActivity().getDrawable(R.drawable.iv_normal);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }
    /**
     * Same heart-rate thresholds for an ImageView on the share card.
     */
    private void setHeartRateDrawable(String s, ImageView view) {
        int high = Integer.parseInt(s);
        if (high > 100) {
            //过高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_up);
            }
        } else if (high < 60) {
            //过低
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_down);
            }

        } else {
            //正常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageResource(R.drawable.iv_normal);
            }
        }
    }
    /**
     * Filled by getTextByHighLowP and shown in tvContent by detailData.
     */
    private String statusDesc = "";
    /**
     * The switches in detailData, shareDialog and getTextByHighLowP use the literals 9, 10 and 11,
     * so these fields must keep those values.
     */
    private int LOW_BLOOD_PRESSURE = 9; // 低血压
    private int NORMAL_BLOOD_PRESSURE = 10; // 血压正常
    private int HIGH_BLOOD_PRESSURE = 11; // 高血压

    /**
     * Same debounce and permission gate as the iv_share click, exposed as a public entry point.
     */
    public void share() {
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        int hasWritePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasWritePermission == -1 || hasReadPermission == -1) {
            dialog("请允许读写权限，以便分享健康报告", "权限申请");
        } else {
            shareDialog();
        }

    }

    /**
     * 根据高低血压值判断血压情况
     *
     * @param high
     * @param low
     */
    private void getTextByHighLowP(String high, String low) {
        // Sets the explanation text and the status image for the classification of the two values;
        // statusDesc changes only for 9, 10 or 11, which are the only values returned.
        switch (getBloodPressureStatus(Integer.parseInt(high), Integer.parseInt(low))) {
            case 9:
                statusDesc = "血压偏低：低血压目前没有明确的定义。一般认为收缩压（高压）＜90mmHg和/或舒张压（低压）＜60mmHg为血压偏低。";
                iv_xy_blood.setImageResource(R.drawable.iv_level_text_low);
                break;
            case 10:
                statusDesc = "血压正常：您的血压正常，请继续保持良好的生活习惯！";
                iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal);
                break;
            case 11:
                statusDesc = "血压偏高：家庭血压≥135/85mmHg被定义为高血压，但不能仅凭单次测量的诊室血压值或单日测量的家庭血压值诊断高血压。如您连续5~7天测量的家庭血压均值都处于该水平，表明您可能存在高血压风险，建议咨询专业医生意见。";
                iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal_high);
                break;
        }
    }

    /**
     * 判断血压状态
     *
     * @param high
     * @param low
     * @return 血压状态
     */
    private int getBloodPressureStatus(int high, int low) {
        // The low check comes first and either value can trigger it: 130/55 is classified low (9)
        // even though the systolic value is normal, and 85/70 is low as well.
        if (high < 90 || low < 60) {
            return LOW_BLOOD_PRESSURE;
        } else {
            // Normal needs both values under their upper bounds: 120/80 gives 10, while 140/80 or
            // 120/85 gives 11.
            if (high < 135 && low < 85) {
                return NORMAL_BLOOD_PRESSURE;
            } else {
                return HIGH_BLOOD_PRESSURE;
            }
        }
    }
}
