/*
 * Shows the detail of one blood pressure record. initView reads the record keys from the launching
 * Intent and asks the presenter for the record. When detailData receives it, the method fills in
 * the values, arrow icons, pulse pressure, status image and anomaly badges, and greys the screen
 * out if the record is invalid. The record is kept in mBean, and later actions read it. The time
 * picker starts from its time. updateDataFinish checks a chosen time and posts a correction. The
 * share dialog copies the shown values into a card and renders it as a bitmap for WeChat or the
 * gallery. A successful restore or time update requests the detail again, so the screen refreshes
 * through detailData.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.BloodDetailDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBean;
import com.android.hanvonhealthproject.bean.post.PostErrorTimeUpdateBean;
import com.android.hanvonhealthproject.bean.post.PostSetInvalidBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.ScreenCaptureObserver;
import com.android.hanvonhealthproject.utils.ToolsUtil;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.Loading;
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
 * 血压 点一条数据进来的详情
 */
public class BloodInfoActivity extends BaseActivity<BloodInfoPresenter, BloodInfoModel> implements BloodInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    /**
     * Receives the low and high values plus a scale factor once ll_line_all has been laid out in
     * detailData.
     */
    @BindView(R.id.coordinate_view)
    CoordinateView coordinateView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * These six level images switch to their greyed versions when detailData finds an invalid
     * record.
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
    @BindView(R.id.wheel_view_one)
    LoopView wheel_view_one;//选择年份控件
    @BindView(R.id.wheel_view_two)
    LoopView wheel_view_two;//选择月份控件
    @BindView(R.id.wheel_view_three)
    LoopView wheel_view_three;//选择日期控件
    @BindView(R.id.wheel_view_four)
    LoopView wheel_view_four;//选择小时控件
    @BindView(R.id.wheel_view_five)
    LoopView wheel_view_five;//选择分钟控件


    /**
     * Year labels run from "2000" to the current year, so a wheel index equals the year minus
     * 2000. The time picker relies on this when it preselects a year.
     */
    List<String> oneList = new ArrayList<>();
    /**
     * Month labels "1" to "12" have no zero padding, so index = month - 1. updateDataFinish pads
     * them before building the time string.
     */
    List<String> twoList = new ArrayList<>();
    /**
     * Every month offers "1" to "31". Impossible dates such as month 2, day 30 are rejected later,
     * in updateDataFinish, rather than here.
     */
    List<String> threeList = new ArrayList<>();
    /**
     * Hours are zero-padded from "00" to "23", so the index equals the hour and the text is always
     * two digits.
     */
    List<String> fourList = new ArrayList<>();
    /**
     * Minutes are zero-padded from "00" to "59", so the index equals the minute and the text is
     * always two digits.
     */
    List<String> fiveList = new ArrayList<>();

    //获取当前时间
    Calendar calendar = Calendar.getInstance();
    /**
     * Holds the current year captured in initView. updateDataFinish applies its future-month,
     * future-day, future-hour and future-minute checks only when the chosen year equals this
     * value.
     */
    int yearNow;
    /**
     * Overlay that holds the five wheels. The time clicks show it, and close, tapping the overlay
     * itself, or confirming hides it.
     */
    @BindView(R.id.rl_select_year)
    RelativeLayout rl_select_year;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_heart_rate_top)
    TextView tvHeartRateTop;
    @BindView(R.id.tv_heart_rate_button)
    TextView tvHeartRateButton;
    @BindView(R.id.tv_SBP_button)
    TextView tvSBPButton;
    @BindView(R.id.tv_DBP_button)
    TextView tvDBPButton;
    @BindView(R.id.tv_SBP_top)
    TextView tvSBPTop;
    @BindView(R.id.tv_DBP_top)
    TextView tvDBPTop;
    /**
     * Visible only for records marked invalid. Tapping it sends the record id to be restored.
     */
    @BindView(R.id.tv_recover)
    TextView tvRecover;
    /**
     * Latest record from detailData. It stays null until the first non-null result arrives, and
     * the time picker, updateDataFinish and shareDialog all read it.
     */
    private BloodDetailDataBean mBean;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_invalid_one)
    TextView tvInvalidOne;


    @BindView(R.id.iv_xy_blood)
    ImageView iv_xy_blood;

    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.tv_PPD)
    TextView tv_PPD;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    /**
     * The badges ending in 0 are used when one or two anomaly flags are set. The badges without
     * the suffix are used when exactly three flags are set.
     */
    @BindView(R.id.iv_wear0)
    ViewGroup ivWear0;
    @BindView(R.id.iv_tachycardia0)
    ViewGroup ivTachycardia0;
    @BindView(R.id.iv_arrhythmia0)
    ViewGroup ivArrhythmia0;
    @BindView(R.id.iv_ifBradycardia0)
    ViewGroup ivIfBradycardia0;

    @BindView(R.id.iv_ifBradycardia)
    ViewGroup ivIfBradycardia;

    @BindView(R.id.tv_uploadtime)
    TextView tv_uploadtime;
    @BindView(R.id.iv_wear)
    ViewGroup ivWear;
    @BindView(R.id.iv_tachycardia)
    ViewGroup ivTachycardia;
    @BindView(R.id.iv_arrhythmia)
    ViewGroup ivArrhythmia;
    /**
     * Shown together with ll_updated_bottom only when the record's measured-time error flag is
     * non-zero.
     */
    @BindView(R.id.tv_update_bottom)
    TextView tv_update_bottom;
    @BindView(R.id.ll_updated_bottom)
    ViewGroup ll_updated_bottom;
    @BindView(R.id.iv_edit_time)
    ImageView iv_edit_time;
    @BindView(R.id.iv_edit_time_line)
    View iv_edit_time_line;

    @BindView(R.id.ll_line_all)
    LinearLayout ll_line_all;

    @BindView(R.id.ll_error)
    RelativeLayout ll_error;

    @BindView(R.id.iv_error)
    ImageView iv_error;

    /**
     * Made visible only when the measured-time error flag is 1. It holds myCheckbox.
     */
    @BindView(R.id.ll_select_year_check)
    LinearLayout ll_select_year_check;

    /**
     * When checked, the correction request is sent with isBatchEdit 1; otherwise with 0.
     */
    @BindView(R.id.myCheckbox)
    CheckBox myCheckbox;

    /**
     * Besides the measurer sent in every request, this also decides which stored profile
     * shareDialog reads and which tip flag updateSuccess sets.
     */
    private String mUserType = "";//"1"代表用户1，其他代表用户2
    /**
     * Sent as the measured time in every detail request this class builds.
     */
    private String mInfoTime = "";
    private String mDimension = "";
    /**
     * Replaced by the id of each loaded record. It is parsed as an Integer for the invalid-reset
     * request, so it must hold digits there.
     */
    private String mId = "";//点进来的数据的id
    /**
     * "0" routes a restore to resetInvalid; any other value routes it to shareResetInvalid. Only
     * the request in initView carries this value to the server.
     */
    private String mSource = "";//数据来源
    /**
     * Used only by the first detail request. The refresh requests take the serial from
     * PrefsHelper.getDeviceSn() instead.
     */
    private String mDevSn;//设备序列号

    /**
     * Reads the Intent extras and prepares WeChat and the permission launcher. It then fires the
     * detail request behind a loading spinner and fills the five picker wheels. The spinner
     * started here is stopped by detailData or getError.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        //获取传进来的用户
        mUserType = getIntent().getStringExtra("type");
        mDimension = getIntent().getStringExtra("dimension");
        mId = getIntent().getStringExtra("id");
        mSource = getIntent().getStringExtra("source");
        mDevSn = getIntent().getStringExtra("sn");


        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);

        //动态获取读写权限
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // An empty map, which this contract returns when the request is
                        // interrupted, causes no toast and no settings jump.
                        if (result.size() > 0) {
                            // Both storage permissions must be granted before the share dialog
                            // opens. If either is refused, the user sees a toast and is taken to
                            // the permission settings.
                            if (result.get(Manifest.permission.READ_EXTERNAL_STORAGE) && result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                shareDialog();
                            } else {
                                showToast("请设置权限");
                                PermissionCompat.getInstance().goPermissionSet(mContext);
                            }
                        }
                    }
                });


        Loading.startLoading(this, "正在加载数据");
        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
        postTrendDataStatusBean.setDevMeasurer(mUserType);
        postTrendDataStatusBean.setDevSn(mDevSn);
        postTrendDataStatusBean.setMeasuredTime(mInfoTime);
        postTrendDataStatusBean.setDimension(mDimension);
        postTrendDataStatusBean.setRecordKey(mId);
        postTrendDataStatusBean.setSource(mSource);
        // Every request in this class sends its bean as Gson JSON with this UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(postTrendDataStatusBean));
        // The response arrives asynchronously through detailData, or through getError on failure.
        mPresenter.detailData(body);

        //获取现在的年
        int year = calendar.get(Calendar.YEAR);
        yearNow = year;

        // If the current year is Y, this loop adds Y - 1999 labels, and the last one is Y itself.
        for (int i = 2000; i < year + 1; i++) {
            oneList.add(i + "");
        }
        wheel_view_one.setItems(oneList);
        // The wheels start at their last entries: the current year, 12, 31, 23 and 59. Opening the
        // picker overwrites this on API 26 and above.
        wheel_view_one.setCurrentPosition(oneList.size() - 1);
        wheel_view_one.setCenterTextColor(Color.BLACK);//设置字体选中颜色
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));//设置未选中颜色
        for (int i = 1; i < 13; i++) {
            twoList.add(i + "");
        }
        wheel_view_two.setItems(twoList);
        wheel_view_two.setCurrentPosition(twoList.size() - 1);
        wheel_view_two.setCenterTextColor(Color.BLACK);//设置字体选中颜色
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));//设置未选中颜色
        for (int i = 1; i < 32; i++) {
            threeList.add(i + "");
        }
        wheel_view_three.setItems(threeList);
        wheel_view_three.setCurrentPosition(threeList.size() - 1);
        wheel_view_three.setCenterTextColor(Color.BLACK);//设置字体选中颜色
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));//设置未选中颜色
        // A single digit gets a leading "0", so 5 becomes "05". s4 and s5 in updateDataFinish
        // therefore always have two digits.
        for (int i = 0; i < 24; i++) {
            String s1 = i + "";
            if (s1.length() == 1) {
                s1 = "0" + i;
            }
            fourList.add(s1);
        }
        wheel_view_four.setItems(fourList);
        wheel_view_four.setCurrentPosition(fourList.size() - 1);
        wheel_view_four.setCenterTextColor(Color.BLACK);//设置字体选中颜色
        wheel_view_four.setOuterTextColor(Color.parseColor("#BBBBBB"));//设置未选中颜色
        for (int i = 0; i < 60; i++) {
            String s1 = i + "";
            if (s1.length() == 1) {
                s1 = "0" + i;
            }
            fiveList.add(s1);
        }
        wheel_view_five.setItems(fiveList);
        wheel_view_five.setCurrentPosition(fiveList.size() - 1);
        wheel_view_five.setCenterTextColor(Color.BLACK);//设置字体选中颜色
        wheel_view_five.setOuterTextColor(Color.parseColor("#BBBBBB"));//设置未选中颜色
        //获取时间戳
        if (PrefsHelper.getDeviceType().equals("1")) {
            PostDeviceIdBean postDeviceIdBean = new PostDeviceIdBean();
            postDeviceIdBean.setDevSn(PrefsHelper.getDeviceSn());
            RequestBody body22 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(postDeviceIdBean));
            // The result is parsed in bleSoftwareVersionSuccess.
            mPresenter.bleSoftwareVersion(body22);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_info;
    }

    /**
     * Used both to create the IWXAPI instance and to register the app with WeChat.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;


    /**
     * Assigned in initView. The confirm button of the explanation dialog launches it with both
     * storage permissions.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;


    /**
     * ButterKnife binds one handler for all the listed views. The switch below dispatches on the
     * clicked view's R.id.
     */
    @OnClick({2131362286, 2131362246, 2131363210, 2131362358, 2131362334, 2131362173, 2131362303, 2131362224,
            2131363259, 2131362198, 2131362738, 2131362481, 2131363278})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
            case R.id.iv_edit_time:
                // Opens the picker and moves each wheel to the record's current time.
                rl_select_year.setVisibility(View.VISIBLE);

                String s22 = "";
                // A corrected record (flag 2) has its measured time converted to the parser's
                // pattern. For example, "yyyy/MM/dd HH:mm" becomes "yyyy-MM-dd HH:mm:00".
                // Otherwise the upload time is used as it is, so it must already match that
                // pattern.
                if (mBean.getMeasuredTimeErrFlag() == 2) {//已经修改过的
                    s22 = mBean.getMeasuredTime().replaceAll("/", "-") + ":00";
                } else {
                    s22 = mBean.getUploadTime();
                }
                // LocalDateTime needs API 26. Below that, the wheels keep whatever positions they
                // had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 定义日期时间格式化器
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

                    // 将字符串解析为LocalDateTime
                    LocalDateTime dateTime = LocalDateTime.parse(s22, formatter);

                    // 输出解析后的日期和时间
                    System.out.println("Year: " + dateTime.getYear());
                    System.out.println("Month: " + dateTime.getMonthValue()); // 注意LocalDateTime的月份从1开始计数
                    System.out.println("Day: " + dateTime.getDayOfMonth());
                    System.out.println("Hour: " + dateTime.getHour());
                    System.out.println("Minute: " + dateTime.getMinute());
                    System.out.println("Second: " + dateTime.getSecond());

                    // These positions follow from how the lists were built: year minus 2000, month
                    // minus 1, day minus 1, while the hour and minute equal their own index. For
                    // example, month 3 selects index 2.
                    wheel_view_one.setCurrentPosition(dateTime.getYear() - 2000);
                    wheel_view_two.setCurrentPosition(dateTime.getMonthValue() - 1);
                    wheel_view_three.setCurrentPosition(dateTime.getDayOfMonth() - 1);
                    wheel_view_four.setCurrentPosition(dateTime.getHour());
                    wheel_view_five.setCurrentPosition(dateTime.getMinute());

                }
                break;
            // Closing or tapping the overlay background hides the picker without sending anything.
            case R.id.iv_close:
            case R.id.rl_select_year:
                rl_select_year.setVisibility(View.GONE);
                break;
            case R.id.iv_help:
                // Repeated taps are filtered by ToolsUtil.isFastClick(). The result of this
                // request is handled in knowHtmlUrl, which also stops the spinner.
                if (ToolsUtil.isFastClick()) {
                    return;
                }
                //跳转了解血压界面
                Loading.startLoading(BloodInfoActivity.this, "加载中。。。");
                RequestBody knowBodyUrl = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        "");
                mPresenter.knowHtmlUrl(knowBodyUrl);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share://分享
                //利用dialog弹出
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    // 快速点击事件的处理逻辑
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                int write = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int read = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                // -1 is PackageManager.PERMISSION_DENIED. If either permission is missing, an
                // explanation dialog opens, and its confirm button starts the request.
                if (write == -1 || read == -1) {//未授权请求授权
                    dialog("请允许读写权限，以便分享健康报告", "权限申请");
                } else {//已授权
                    shareDialog();
                }
                break;
            case R.id.tv_recover:// 取消无效
                // Both branches send the single record id in the same bean and differ only in the
                // presenter call. Integer.valueOf throws NumberFormatException if mId is not
                // numeric.
                if (mSource.equals("0")) {
                    List<Integer> list = new ArrayList<>();
                    list.add(Integer.valueOf(mId));
                    PostSetInvalidBean postSetInvalidBean = new PostSetInvalidBean();
                    postSetInvalidBean.setIds(list);
                    RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            new Gson().toJson(postSetInvalidBean));
                    mPresenter.resetInvalid(body2);
                } else {
                    List<Integer> list = new ArrayList<>();
                    list.add(Integer.valueOf(mId));
                    PostSetInvalidBean postSetInvalidBean = new PostSetInvalidBean();
                    postSetInvalidBean.setIds(list);
                    RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            new Gson().toJson(postSetInvalidBean));
                    mPresenter.shareResetInvalid(body2);
                }
                break;
            case R.id.tv_sure:// 确定修改
                updateDataFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the five wheel selections and rejects the choice if it is an impossible date, lies in
     * the future, or is earlier than the device timestamp. Otherwise it posts the corrected time.
     * Each rejection shows a toast and returns before any request is built.
     */
    private void updateDataFinish() {
        rl_select_year.setVisibility(View.GONE);
        // getSelectedItem returns an index into the same list that filled the wheel, so get() maps
        // it back to the label.
        String s1 = oneList.get(wheel_view_one.getSelectedItem());
        String s2 = twoList.get(wheel_view_two.getSelectedItem());
        String s3 = threeList.get(wheel_view_three.getSelectedItem());
        String s4 = fourList.get(wheel_view_four.getSelectedItem());
        String s5 = fiveList.get(wheel_view_five.getSelectedItem());
        //补0
        if (s2.length() == 1) {
            s2 = "0" + s2;
        }
        if (s3.length() == 1) {
            s3 = "0" + s3;
        }
        String s = s1 + "-" + s2 + "-" + s3 + " " + s4 + ":" + s5 + ":00";
        //判断日期是否合法
        try {
            // 创建日期对象
            LocalDate date;
            // LocalDate.of throws DateTimeException for days that do not exist. For example, month
            // 4, day 31 shows "日期不合法", and day 29 of month 2 passes only in a leap year.
            date = LocalDate.of(Integer.parseInt(s1), Integer.parseInt(s2), Integer.parseInt(s3));
            System.out.println("日期合法: " + date);
        } catch (DateTimeException e) {
            Toast.makeText(getContext(), "日期不合法", Toast.LENGTH_SHORT).show();
            return;
        }
        // The future checks go from month down to minute and only apply when the chosen year is
        // the current one; later years are not in the list. For example, at 14:20 today, choosing
        // 15:00 fails the hour check and 14:25 fails the minute check.
        if (Integer.parseInt(s1) == yearNow && Integer.parseInt(s2) > LocalDate.now().getMonthValue()) {
            Toast.makeText(getContext(), "现在还没有到这个月", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Integer.parseInt(s1) == yearNow && Integer.parseInt(s2) == LocalDate.now().getMonthValue()
                && Integer.parseInt(s3) > LocalDate.now().getDayOfMonth()) {
            Toast.makeText(getContext(), "现在还没有到这一天", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Integer.parseInt(s1) == yearNow && Integer.parseInt(s2) == LocalDate.now().getMonthValue() && Integer.parseInt(s3) == LocalDate.now().getDayOfMonth()
                && Integer.parseInt(s4) > Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            Toast.makeText(getContext(), "现在还没有到这个小时", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Integer.parseInt(s1) == yearNow && Integer.parseInt(s2) == LocalDate.now().getMonthValue() && Integer.parseInt(s3) == LocalDate.now().getDayOfMonth() && Integer.parseInt(s4) == Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                && Integer.parseInt(s5) > Calendar.getInstance().get(Calendar.MINUTE)) {
            Toast.makeText(getContext(), "现在还没有到这一分钟", Toast.LENGTH_SHORT).show();
            return;
        }
        //补0
        if (s2.length() == 1) {
            s2 = "0" + s2;
        }
        if (s3.length() == 1) {
            s3 = "0" + s3;
        }

        String s6 = s1 + "-" + s2 + "-" + s3 + " " + s4 + ":" + s5 + ":00";
        // Concatenating the padded parts gives a number in yyyyMMddHHmmss layout. For example, a
        // year followed by 03, 07, 09, 05 gives that year followed by 0307090500. The comparison
        // assumes the value from bleSoftwareVersionSuccess uses the same digit layout.
        long selectTimeInt = Long.parseLong(s1 + s2 + s3 + s4 + s5 + "00");
        System.out.println("selectTimeInt: " + selectTimeInt);
        if (bleSoftwareVersionTimeInt > selectTimeInt) {
            Toast.makeText(getContext(), "您选择的时间应晚于设备出厂时间", Toast.LENGTH_SHORT).show();
            return;
        }
        PostErrorTimeUpdateBean postErrorTimeUpdateBean = new PostErrorTimeUpdateBean();
        postErrorTimeUpdateBean.setDevSn(PrefsHelper.getDeviceSn());
        postErrorTimeUpdateBean.setDevMeasurer(mUserType);
        postErrorTimeUpdateBean.setId(mId);
        // The request carries both the record's original measured time and the new string s6 in
        // "yyyy-MM-dd HH:mm:00" form.
        postErrorTimeUpdateBean.setOriginalMeasuredTime(mBean.getOriginalMeasuredTime());
        postErrorTimeUpdateBean.setModifiedMeasuredTime(s6);
        // The checkbox is read even when its row is hidden, which happens when the error flag is
        // not 1.
        if (myCheckbox.isChecked()) {
            postErrorTimeUpdateBean.setIsBatchEdit(1);
        } else {
            postErrorTimeUpdateBean.setIsBatchEdit(0);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(postErrorTimeUpdateBean));
        // On success, updateSuccess sets a tip flag and reloads the record.
        mPresenter.updateErrorTime(body);

    }


    /**
     * Explains why storage permission is needed before asking for it. Cancel only dismisses the
     * dialog. Confirm dismisses it and then launches the request for both permissions, whose
     * result is handled by the callback registered in initView.
     */
    private void dialog(String content, String title) {
        RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);

        tvContent.setText(content);
        tvTitle.setText(title);
        // The layout's extra explanation line is hidden for this dialog.
        tvExplain.setVisibility(View.GONE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //申请权限
        tvSure.setOnClickListener(new View.OnClickListener() {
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
     * Time of the last accepted share tap. The share case in onClick compares against it to drop
     * taps closer together than FAST_CLICK_DELAY_TIME milliseconds.
     */
    private long lastClickTime = 0L;

    private static final int FAST_CLICK_DELAY_TIME = 500;// 快速点击间隔

    /**
     * Builds a bottom-sheet share card. The card copies the measurement texts already on screen,
     * the stored profile of the current user, and the anomaly flags and status from mBean. The
     * card view rl is rendered to a bitmap only when the WeChat or save button is tapped, after
     * the dialog has been shown and measured.
     */
    private void shareDialog() {
        RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_info, null);
        LinearLayout ll = view.findViewById(R.id.ll);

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
        RelativeLayout rl_one = view.findViewById(R.id.rl_one);
        RelativeLayout rl_two = view.findViewById(R.id.rl_two);
        RelativeLayout rl_three = view.findViewById(R.id.rl_three);
        RelativeLayout rl_four = view.findViewById(R.id.rl_four);
        RelativeLayout rl_five = view.findViewById(R.id.rl_five);
        RelativeLayout rl_six = view.findViewById(R.id.rl_six);
        RelativeLayout rl = view.findViewById(R.id.rl);
        ImageView iv_xy_blood_share = view.findViewById(R.id.iv_xy_blood_share);
        LinearLayout ll_line_all_share = view.findViewById(R.id.ll_line_all_share);

        CoordinateView coordinate_view_share = view.findViewById(R.id.coordinate_view_share);
        MeasureUserInfoBean userInfo;
        //判断是哪个用户
        if (mUserType.equals("1")) {//是用户1
            userInfo = PrefsHelper.getUserOneInfo();
            if (userInfo != null) {
                if (TextUtils.isEmpty(userInfo.getNickname())) {
                    tv_share_name.setText("用户1");
                    tv_share_name_end.setVisibility(View.GONE);
                } else {
                    if (userInfo.getNickname().equals("用户1")) {
                        tv_share_name.setText(userInfo.getNickname());
                        tv_share_name_end.setVisibility(View.GONE);
                    } else {
                        tv_share_name.setText(userInfo.getNickname());
                        tv_share_name_end.setText("（用户1）");
                        tv_share_name_end.setVisibility(View.VISIBLE);
                    }

                }

            } else {
                tv_share_name.setText("用户1");
                tv_share_name_end.setVisibility(View.GONE);
            }
        } else {//是用户2
            userInfo = PrefsHelper.getUserTwoInfo();
            if (userInfo != null) {
                if (TextUtils.isEmpty(userInfo.getNickname())) {
                    tv_share_name.setText("用户2");
                    tv_share_name_end.setVisibility(View.GONE);
                } else {
                    if (userInfo.getNickname().equals("用户2")) {
                        tv_share_name.setText(userInfo.getNickname());
                        tv_share_name_end.setVisibility(View.GONE);
                    } else {
                        tv_share_name.setText(userInfo.getNickname());
                        tv_share_name_end.setText("（用户2）");
                        tv_share_name_end.setVisibility(View.VISIBLE);
                    }

                }

            } else {
                tv_share_name.setText("用户2");
                tv_share_name_end.setVisibility(View.GONE);
            }
        }

        //年龄，身高 体重，性别
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAge())) {
                tv_share_age.setText(userInfo.getAge());
            }
            if (!TextUtils.isEmpty(userInfo.getSex()) && !userInfo.getSex().equals("-1")) {
                if (userInfo.getSex().equals("1")) {
                    tv_share_sex.setText("男");
                } else {
                    tv_share_sex.setText("女");
                }
            }
            if (!TextUtils.isEmpty(userInfo.getHeight())) {
                tv_share_height.setText(userInfo.getHeight());
            }
            if (!TextUtils.isEmpty(userInfo.getWeight())) {
                tv_share_weight.setText(userInfo.getWeight());
            }
        }

        // Values come from the on-screen text views, so they reflect the last detailData. parseInt
        // requires that those views hold plain integers.
        tv_share_SBP.setText(tvSBP.getText().toString());
        setHighDrawale(tvSBP.getText().toString(), iv_share_SBP);
        tv_share_DBP.setText(tvDBP.getText().toString());
        setLowDrawable(tvDBP.getText().toString(), iv_share_DBP);
        tv_share_heart_rate.setText(tvHeartRate.getText().toString());
        setHeartRateDrawable(tvHeartRate.getText().toString(), iv_share_heart_rate);
        // Pulse pressure is recomputed here. For example, 130 - 85 = 45 lies between 20 and 60, so
        // it gets the normal icon.
        String s = "" + (Integer.parseInt(tvSBP.getText().toString()) - Integer.parseInt(tvDBP.getText().toString()));
        tv_share_PPD.setText(s);
        setPPDDrawable(s, iv_share_PPD);
        tv_share_level.setText(tvLevel.getText().toString());
        tv_share_level.setTextColor(tvLevel.getTextColors());
        tv_share_level_desc.setText(tvLevelDesc.getText().toString());
        tv_share_time.setText(tvTime.getText().toString());

        // Counts the set anomaly flags. With exactly three, the full badge set is shown:
        // tachycardia if set, otherwise bradycardia, plus arrhythmia and wear. With one or two,
        // each set flag shows its badge ending in 0. A count of 0 or 4 changes no visibility here.
        int i3 = 0;
        if (mBean.getIfTachycardia().equals("1")) {//=1 就是 心动过速
            i3++;
        }
        if (mBean.getIfBradycardia().equals("1")) {//=1 就是心动过缓
            i3++;
        }
        if (mBean.getIfArrhythmia().equals("1")) {//=1 就是心律失常
            i3++;
        }
        if (mBean.getMeasuredErrorFlag().equals("1")) {//=1 就是佩戴异常
            i3++;
        }
        if (i3 == 3) {
            ll_share_error.setVisibility(View.VISIBLE);
            if (mBean.getIfTachycardia().equals("1")) {//=1 就是 心动过速
                iv_share_tachycardia.setVisibility(View.VISIBLE);
            } else {
                iv_share_iv_ifBradycardia.setVisibility(View.VISIBLE);
            }
            iv_share_arrhythmia.setVisibility(View.VISIBLE);
            iv_share_wear.setVisibility(View.VISIBLE);
            ll_share_error_no.setVisibility(View.GONE);
        }
        if (i3 == 1 || i3 == 2) {//只有1,2项
            ll_share_error.setVisibility(View.VISIBLE);
            ll_share_error_no.setVisibility(View.GONE);
            if (mBean.getIfTachycardia().equals("1")) {//=1 就是 心动过速
                iv_share_tachycardia0.setVisibility(View.VISIBLE);
            }
            if (mBean.getIfArrhythmia().equals("1")) {//=1 就是心律失常
                iv_share_arrhythmia0.setVisibility(View.VISIBLE);
            }
            if (mBean.getMeasuredErrorFlag().equals("1")) {//=1 就是佩戴异常
                iv_share_wear0.setVisibility(View.VISIBLE);
            }

            if (mBean.getIfBradycardia().equals("1")) {//=1 就是心动过缓
                iv_share_iv_ifBradycardia0.setVisibility(View.VISIBLE);
            }
        }
        //        状态 1=一级高血压 2=二级高血压 3=三级高血压 9=低血压 10=正常血压 11=正常高值
        switch (mBean.getStatus()) {
            case 1:
                iv_xy_blood_share.setImageResource(R.drawable.iv_level_text_high1);
                break;
            case 2:
                iv_xy_blood_share.setImageResource(R.drawable.iv_level_text_high2);
                break;
            case 3:
                iv_xy_blood_share.setImageResource(R.drawable.iv_level_text_high3);
                break;
            case 9:
                iv_xy_blood_share.setImageResource(R.drawable.iv_level_text_low);
                break;
            case 10:
                iv_xy_blood_share.setImageResource(R.drawable.iv_level_text_normal);
                break;
            case 11:
                iv_xy_blood_share.setImageResource(R.drawable.iv_level_text_normal_high);
                break;
        }


        // Width is known only after layout, so this listener waits for a layout pass and removes
        // itself so it runs once. For example, a width of 766 gives a height of 766 * 336 / 383 =
        // 672 and a scale of 2.0.
        ViewTreeObserver vto2 = ll_line_all_share.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                ll_line_all_share.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int sss2 = ll_line_all_share.getWidth();

                //按 383:336 的宽高比设置高度
                int iii2 = ll_line_all_share.getWidth() * 336 / 383;
                ViewGroup.LayoutParams linearParams = ll_line_all_share.getLayoutParams();
                linearParams.height = iii2;
                ll_line_all_share.setLayoutParams(linearParams);
                Log.i("ll_line_all", sss2 + " ;" + iii2);
                coordinate_view_share.setXY(mBean.getLowVal(), mBean.getHighVal(), sss2 / 383f);
            }
        });
        // A one-element array lets the anonymous listener flip the flag, since captured locals
        // must be effectively final. True means the personal info is currently visible.
        boolean[] isShow = {true};
        //显示或隐藏个人信息
        ll_share_show_or_hide_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow[0]) {//显示的状态 然后点击后是隐藏
                    iv_share_show_or_hide_info.setImageResource(R.drawable.iv_dialog_info_share_hide);
                    tv_share_show_or_hide_info.setText("显示个人信息");
                    isShow[0] = false;
                    ll_share_user_info.setVisibility(View.GONE);
                } else {
                    iv_share_show_or_hide_info.setImageResource(R.drawable.iv_dialog_info_share_show);
                    tv_share_show_or_hide_info.setText("隐藏个人信息");
                    isShow[0] = true;
                    ll_share_user_info.setVisibility(View.VISIBLE);
                }
            }
        });
        //微信分享
        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    showToast("请安装微信");
                    return;
                }
                // The bitmap takes rl's measured size, which is valid because this tap can only
                // happen after the dialog has been shown and laid out.
                Bitmap bm = Bitmap.createBitmap(rl.getMeasuredWidth(), rl.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                rl.draw(canvas);


                WXImageObject imgObj = new WXImageObject(bm);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // The 100x100 thumbnail is scaled from bm before bm is recycled.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, 100, 100, true);
                bm.recycle();
                msg.setThumbImage(thumbBmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction tag.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到微信好友
                api.sendReq(req);
                dialog.dismiss();
            }
        });
        //保存到本地相册
        ll_share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is raised for the duration of the capture and save and lowered right
                // after the save call returns.
                ScreenCaptureObserver.isSaveing = true;
                Bitmap bm = Bitmap.createBitmap(rl.getMeasuredWidth(), rl.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                rl.draw(canvas);
                saveBitmapToGallery(mContext, bm);
                dialog.dismiss();
                ScreenCaptureObserver.isSaveing = false;
            }
        });
        // Anchors the dialog to the bottom of the screen. On API 30 and above the window does not
        // inset for system bars, and the navigation bar is transparent.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getAttributes().setFitInsetsTypes(0);
            window.getAttributes().setFitInsetsSides(0);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        dialog.setFullScreenWidth();
        dialog.setContentView(view);
        dialog.show();

    }


    /**
     * Stops the spinner and, for a non-null bean, stores it and fills the whole screen. The same
     * method handles the first load and every reload after a restore or time correction. A null
     * bean leaves the previous contents and mBean unchanged.
     */
    @Override
    public void detailData(BloodDetailDataBean bean) {
        Loading.stopLoading();
        if (bean != null) {
            mBean = bean;

            // Later requests use the id returned by the server rather than the id from the Intent.
            mId = mBean.getId();

            tvSBP.setText(bean.getHighVal());
            tvDBP.setText(bean.getLowVal());
            tvHeartRate.setText(bean.getHearRate());
            if (mBean.getMeasuredTimeErrFlag() == 1) {
                ll_select_year_check.setVisibility(View.VISIBLE);
            }


            String s = bean.getUploadTime();
            if (s != null && !s.equals("")) {

                tv_uploadtime.setText("数据上传时间：" + s);
            }

            // Any non-zero flag makes the time editable and shows the footer. A flag of 1 reads as
            // not yet corrected; any other non-zero value, such as 2, reads as corrected.
            if (bean.getMeasuredTimeErrFlag() != 0) {//不为0就是测量时间异常的数据
                tvTime.setClickable(true);
                iv_edit_time.setVisibility(View.VISIBLE);
                ll_updated_bottom.setVisibility(View.VISIBLE);
                iv_edit_time_line.setVisibility(View.VISIBLE);
                if (bean.getMeasuredTimeErrFlag() == 1) {
                    tv_update_bottom.setText("该数据的测量时间未经过手动修正");
                    iv_error.setImageResource(R.drawable.iv_error_time_no_update);
                } else {
                    tv_update_bottom.setText("该数据的测量时间已经过手动修正");
                    iv_error.setImageResource(R.drawable.iv_error_time_list_logo);
                }
            } else {
                tvTime.setClickable(false);
            }


            setHighDrawale(bean.getHighVal(), tvSBP);
            setLowDrawable(bean.getLowVal(), tvDBP);
            setHeartRateDrawable(bean.getHearRate(), tvHeartRate);
            //pPD=高压-低压，pPD>60为高异常，pPD<20为低异常，其余情况都为正常
            String s1 = "" + (Integer.parseInt(bean.getHighVal()) - Integer.parseInt(bean.getLowVal()));

            tv_PPD.setText(s1);
            setPPDDrawable(s1, tv_PPD);

            tvTime.setText(bean.getMeasuredTime());
            tvLevelDesc.setText(bean.getRangeDesc());
            tvContent.setText(bean.getStatusDesc());
            // The same counting rule as in shareDialog decides between the full badge set (three
            // flags) and the individual badges ending in 0 (one or two flags).
            int i = 0;
            if (bean.getIfBradycardia().equals("1")) {//ifBradycardia=1就是心动过缓
                i++;
            }
            if (bean.getIfTachycardia().equals("1")) {// ifTachycardia=1就是心动过速
                i++;
            }
            if (bean.getIfArrhythmia().equals("1")) {//ifArrhythmia =1 就是心律失常
                i++;
            }
            if (bean.getMeasuredErrorFlag().equals("1")) {//measuredErrorFlag = 1 就是佩戴异常
                i++;
            }
            if (i == 3) {
                if (bean.getIfTachycardia().equals("1")) {//=1 就是 心动过速
                    ivTachycardia.setVisibility(View.VISIBLE);
                } else {
                    ivIfBradycardia.setVisibility(View.VISIBLE);
                }
                ivWear.setVisibility(View.VISIBLE);
                ivArrhythmia.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.VISIBLE);
            }
            if (i == 1 || i == 2) {//只有1,2项
                ll_error.setVisibility(View.VISIBLE);
                if (bean.getIfTachycardia().equals("1")) {//=1 就是 心动过速
                    ivTachycardia0.setVisibility(View.VISIBLE);
                }
                if (bean.getIfArrhythmia().equals("1")) {//=1 就是心律失常
                    ivArrhythmia0.setVisibility(View.VISIBLE);
                }
                if (bean.getMeasuredErrorFlag().equals("1")) {//=1 就是佩戴异常
                    ivWear0.setVisibility(View.VISIBLE);
                }

                if (bean.getIfBradycardia().equals("1")) {//=1 就是心动过缓
                    ivIfBradycardia0.setVisibility(View.VISIBLE);
                }
            }


            //isInvalid 为"0"时按无效数据显示
            if (bean.getIsInvalid().equals("0")) {
                tvInvalid.setVisibility(View.VISIBLE);
                tvInvalidOne.setVisibility(View.VISIBLE);
                tvRecover.setVisibility(View.VISIBLE);

                ivShare.setVisibility(View.GONE);


                tvSBPTop.setTextColor(Color.parseColor("#999999"));//收缩压
                tvSBP.setTextColor(Color.parseColor("#999999"));
                tvSBPButton.setTextColor(Color.parseColor("#999999"));
                tvDBPButton.setTextColor(Color.parseColor("#999999"));
                tvDBPTop.setTextColor(Color.parseColor("#999999"));// 舒张压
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


                tvSBPTop.setTextColor(Color.parseColor("#666666"));//收缩压
                tvSBP.setTextColor(Color.parseColor("#333333"));
                tvSBPButton.setTextColor(Color.parseColor("#b0b0b0"));
                tvDBPButton.setTextColor(Color.parseColor("#b0b0b0"));
                tvDBPTop.setTextColor(Color.parseColor("#666666"));// 舒张压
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

            //            状态 1=一级高血压 2=二级高血压 3=三级高血压 9=低血压 10=正常血压 11=正常高值
            switch (bean.getStatus()) {
                case 1:
                    iv_xy_blood.setImageResource(R.drawable.iv_level_text_high1);
                    break;
                case 2:
                    iv_xy_blood.setImageResource(R.drawable.iv_level_text_high2);
                    break;
                case 3:
                    iv_xy_blood.setImageResource(R.drawable.iv_level_text_high3);
                    break;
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

            // Same one-time listener as in shareDialog. It sizes ll_line_all at 383:336 and passes
            // the width / 383 scale together with this bean's values.
            View view = ll_line_all;
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int sss = view.getWidth();

                    //按 383:336 的宽高比设置高度
                    int iii = view.getWidth() * 336 / 383;
                    ViewGroup.LayoutParams linearParams = view.getLayoutParams();
                    linearParams.height = iii;
                    view.setLayoutParams(linearParams);
                    Log.i("ll_line_all", sss + " ;" + iii);
                    coordinateView.setXY(bean.getLowVal(), bean.getHighVal(), sss / 383f);
                }
            });
        }
    }

    /**
     * Opens the returned URL in the in-app web view, titled "了解血压", and stops the spinner started
     * by the help click.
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
     * After a restore, requests the same record again; mId already holds the server's id. The
     * refreshed state then arrives through detailData.
     */
    @Override
    public void resetInvalid(String message) {
//        取消无效之后，刷新数据
        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
        postTrendDataStatusBean.setDevMeasurer(mUserType);
        postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
        postTrendDataStatusBean.setMeasuredTime(mInfoTime);
        postTrendDataStatusBean.setDimension(mDimension);
        postTrendDataStatusBean.setRecordKey(mId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(postTrendDataStatusBean));
        mPresenter.detailData(body);
    }


    /**
     * Same reload as resetInvalid, reached when the record's source is not "0".
     */
    @Override
    public void shareResetInvalid(String message) {
        //        取消无效之后，刷新数据
        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
        postTrendDataStatusBean.setDevMeasurer(mUserType);
        postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
        postTrendDataStatusBean.setMeasuredTime(mInfoTime);
        postTrendDataStatusBean.setDimension(mDimension);
        postTrendDataStatusBean.setRecordKey(mId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(postTrendDataStatusBean));
        mPresenter.detailData(body);
    }

    /**
     * Stops the spinner and shows the message. Only code 100402 also finishes all activities,
     * clears the token and login info, and opens the one-click login screen.
     */
    @Override
    public void getError(String message, int code) {
        Loading.stopLoading();
        showToast(message);
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(this, OneClickLoginActivity.class));
        }
    }

    @Override
    public void createExtra(String message) {

    }

    @Override
    public void updateExtra(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getExtraInfo(WriteStatusDataBean bean) {

    }

    /**
     * Sets the home tip flag for the current user type, then reloads the record so the corrected
     * time and the flag state show.
     */
    @Override
    public void updateSuccess(String message) {
//          修改时间之后，刷新数据
        if (mUserType.equals("1")) {
            PrefsHelper.setKEY_ERRORTIME_HOME1_TIP_CLICK(true);
        } else {
            PrefsHelper.setKEY_ERRORTIME_HOME2_TIP_CLICK(true);
        }

        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
        postTrendDataStatusBean.setDevMeasurer(mUserType);
        postTrendDataStatusBean.setDevSn(PrefsHelper.getDeviceSn());
        postTrendDataStatusBean.setMeasuredTime(mInfoTime);
        postTrendDataStatusBean.setDimension(mDimension);
        postTrendDataStatusBean.setRecordKey(mId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(postTrendDataStatusBean));
        mPresenter.detailData(body);
    }


    /**
     * Device timestamp used as the earliest allowed corrected time. It stays 0 until
     * bleSoftwareVersionSuccess runs.
     */
    private long bleSoftwareVersionTimeInt;

    @Override
    public void bleSoftwareVersionSuccess(String s) {
        Log.i("bleSoftwareVersionS", s);
        // Long.parseLong throws NumberFormatException if the response is not plain digits.
        bleSoftwareVersionTimeInt = Long.parseLong(s);
    }


    /**
     * Writes the bitmap as a PNG into the shared Pictures collection through MediaStore. The entry
     * is inserted with IS_PENDING 1, written, and then switched to 0 with update. If insert
     * returns null, nothing is written and no toast appears. RELATIVE_PATH, IS_PENDING and
     * VOLUME_EXTERNAL_PRIMARY are API 29 constants.
     */
    public void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // A millisecond timestamp gives each save a distinct display name.
        String fileName = System.currentTimeMillis() + ".png"; // 为图片指定一个唯一的名字
        ContentResolver resolver = context.getContentResolver(); //获取内容解析器
        ContentValues contentValues = new ContentValues(); //实例化内容值
        //设置图像文件的相关信息
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        //指定相对路径，这里指定为Pictures目录下
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1); // 表示文件是挂起的，即尚未完成写入

        // 尝试将文件保存到MediaStore
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
        if (uri != null) { // 如果URI有效
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(uri); // 获取输出流准备写入文件
                // 将Bitmap压缩为PNG格式并写入输出流
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0); // 标记文件已完成写入
                resolver.update(uri, contentValues, null, null); // 更新文件状态

                showToast("保存成功");
            } catch (IOException e) {
                e.printStackTrace(); // 打印异常信息
                // On an IOException the pending entry is deleted, so no half-written image stays
                // in the gallery.
                if (uri != null) {
                    resolver.delete(uri, null, null); // 如果发生错误，删除已创建的文件
                }
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close(); // 关闭输出流
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sets the arrow for a systolic value as the bottom compound drawable of the text view: 140 or
     * more is up, below 90 is down, and anything else, such as 120, is normal. Below API 21
     * nothing is set, and parseInt throws on non-numeric text.
     */
    private void setHighDrawale(String value, TextView tv) {
        int i = Integer.parseInt(value);
        if (i > 140 || i == 140) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (i < 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }


    /**
     * ImageView version used by the share card, with the same thresholds: at least 140 is up,
     * below 90 is down, and anything else is normal.
     */
    private void setHighDrawale(String value, ImageView tv) {
        int i = Integer.parseInt(value);
        if (i > 140 || i == 140) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * Sets the diastolic arrow: 90 or more is up, below 60 is down, and 60 to 89 is normal. For
     * example, 90 gives up and 59 gives down.
     */
    private void setLowDrawable(String value, TextView tv) {
        int i = Integer.parseInt(value);
        if (i > 90 || i == 90) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (i < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }


    /**
     * ImageView version for the share card, with the same diastolic thresholds of 90 and 60.
     */
    private void setLowDrawable(String value, ImageView tv) {
        int i = Integer.parseInt(value);
        if (i > 90 || i == 90) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * Sets the pulse pressure arrow: above 60 is up, below 20 is down. Both 20 and 60 themselves
     * count as normal.
     */
    private void setPPDDrawable(String value, TextView tv) {
        int i = Integer.parseInt(value);
        if (i > 60) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (i < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }


    /**
     * ImageView version for the share card, with the same bounds: above 60 is up, below 20 is
     * down.
     */
    private void setPPDDrawable(String value, ImageView tv) {
        int i = Integer.parseInt(value);
        if (i > 60) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_normal);
            }
        }
    }


    /**
     * Sets the heart rate arrow: above 100 is up, below 60 is down. Exactly 100 or 60 counts as
     * normal.
     */
    private void setHeartRateDrawable(String value, TextView tv) {
        int i = Integer.parseInt(value);
        if (i > 100) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_up));
            }
        } else if (i < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * ImageView version for the share card, with the same heart rate bounds of 100 and 60.
     */
    private void setHeartRateDrawable(String value, ImageView tv) {
        int i = Integer.parseInt(value);
        if (i > 100) {//高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tv.setImageResource(R.drawable.iv_normal);
            }
        }
    }

}
