/*
 * Shows one blood pressure measurement in detail and lets the user share it or save it as an
 * image. initUI reads the record keys from the host activity's intent, registers the permission
 * launcher and asks the presenter for the detail. The presenter answers through detailData, which
 * fills the page, keeps the bean in mBean, and greys everything out when the record is marked
 * invalid. The recover button asks the presenter to restore the record, and both restore callbacks
 * send the same detail request again, so the page redraws from fresh data. Sharing first needs
 * storage permissions; shareDialog then copies the values already on the page into a second
 * layout, which is drawn into a bitmap and either sent through the WeChat SDK or written to the
 * media store.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.android.hanvonhealthproject.bean.post.PostSetInvalidBean;
import com.android.hanvonhealthproject.bean.post.PostTrendDataStatusBean;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.ToolsUtil;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.Loading;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 血压详情页面
 */
public class BloodInfoFragment extends BaseFragment<BloodInfoPresenter, BloodInfoModel> implements BloodInfoContract.View {
    @BindView(R.id.top_rl)
    View top_rl;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_recover)
    TextView tvRecover;//恢复数据
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_data)
    TextView tvData;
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
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_SBP_button)
    TextView tvSBPButton;
    @BindView(R.id.tv_DBP_button)
    TextView tvDBPButton;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_heart_rate_button)
    TextView tvHeartRateButton;
    @BindView(R.id.tv_DBP_top)
    TextView tvDBPTop;
    @BindView(R.id.tv_heart_rate_top)
    TextView tvHeartRateTop;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_SBP_top)
    TextView tvSBPTop;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_invalid_one)
    TextView tvInvalidOne;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    /**
     * Chart that plots the diastolic and systolic pair; it gets its values and pixel scale only
     * after ll_line_all has been laid out.
     */
    @BindView(R.id.coordinate_view)
    CoordinateView coordinateView;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    /**
     * The plain tachycardia, wear and arrhythmia groups are the combined icons, shown only when
     * all three flags are set.
     */
    @BindView(R.id.iv_tachycardia)
    ViewGroup ivTachycardia;
    @BindView(R.id.iv_wear)
    ViewGroup ivWear;
    @BindView(R.id.iv_arrhythmia)
    ViewGroup ivArrhythmia;
    @BindView(R.id.iv_xy_blood)
    ImageView iv_xy_blood;
    @BindView(R.id.tv_PPD)
    TextView tv_PPD;
    @BindView(R.id.tv_uploadtime)
    TextView tv_uploadtime;
    /**
     * The groups ending in 0 are single icons, shown one per set flag when one or two flags are
     * set.
     */
    @BindView(R.id.iv_tachycardia0)
    ViewGroup ivTachycardia0;
    @BindView(R.id.iv_wear0)
    ViewGroup ivWear0;
    @BindView(R.id.iv_arrhythmia0)
    ViewGroup ivArrhythmia0;
    /**
     * Holds the chart; its height is derived from its width once layout has given it a width.
     */
    @BindView(R.id.ll_line_all)
    LinearLayout ll_line_all;
    @BindView(R.id.ll_error)
    RelativeLayout ll_error;


    /**
     * The last detail received. shareDialog reads its flags, status and values, so sharing relies
     * on detailData having run first.
     */
    private BloodDetailDataBean mBean;
    /**
     * The intent's type extra. It is sent as the measurer and decides in shareDialog which stored
     * profile is used: "1" means user one and any other value means user two.
     */
    private String mUserType = "";
    /**
     * Sent as the measured time in every detail request, both the first one and each reload.
     */
    private String mInfoTime = "";
    private String mDimension = "";
    /**
     * The record key: first the intent's id extra, then the id from each detail response. The
     * recover request parses it with Integer.valueOf, so at that point it must hold a decimal
     * integer.
     */
    private String mId = "";
    /**
     * The intent's source extra. "0" routes recover to resetInvalid and any other value routes it
     * to shareResetInvalid.
     */
    private String mSource = "";
    private String mDevSn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_info;
    }


    /**
     * Runs the one-time setup: it reads the intent extras, hides the top bar views, registers with
     * the WeChat SDK, registers the permission launcher, starts the loading overlay and posts the
     * first detail request. The extras are read before the body is built because the body is
     * filled from those fields.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // All five values come from the host activity's intent, so the activity that starts this
        // page has to supply type, dimension, id, source and sn.
        mUserType = getActivity().getIntent().getStringExtra("type");
        mDimension = getActivity().getIntent().getStringExtra("dimension");
        mId = getActivity().getIntent().getStringExtra("id");
        mSource = getActivity().getIntent().getStringExtra("source");
        mDevSn = getActivity().getIntent().getStringExtra("sn");
        // Both top views start gone, so the click cases listed for them receive no taps.
        top_view.setVisibility(View.GONE);
        top_rl.setVisibility(View.GONE);
        // The api object is created and registered once here and reused by every chat share in
        // shareDialog.
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID,
                true);
        api.registerApp(APP_ID);
        // The launcher is registered during setup, so it already exists when the confirm button in
        // dialog() calls launch.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // An empty result map skips both branches. Otherwise the share sheet opens only
                // when both read and write were granted; if either is missing, a toast asks for
                // permission and PermissionCompat.goPermissionSet is called with the context.
                if (result.size() > 0) {
                    if (result.get(Manifest.permission.READ_EXTERNAL_STORAGE) && result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        shareDialog();
                    } else {
                        showToast("请设置权限");
                        PermissionCompat.getInstance().goPermissionSet(mContext);
                    }
                }
            }
        });
        // The loading overlay started here is stopped in detailData, or in getError when a
        // request fails.
        Loading.startLoading(getActivity(), "正在加载数据");
        // Gson serializes the measurer, device serial, measured time, dimension, record key and
        // source into the JSON body. resetInvalid and shareResetInvalid build the same body for
        // their reloads.
        PostTrendDataStatusBean postDetailOneBean = new PostTrendDataStatusBean();
        postDetailOneBean.setDevMeasurer(mUserType);
        postDetailOneBean.setDevSn(mDevSn);
        postDetailOneBean.setMeasuredTime(mInfoTime);
        postDetailOneBean.setDimension(mDimension);
        postDetailOneBean.setRecordKey(mId);
        postDetailOneBean.setSource(mSource);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postDetailOneBean));
        // The answer arrives in detailData on success or in getError on failure.
        mPresenter.detailData(body);
    }


    private IWXAPI api;

    /**
     * Handles the ButterKnife-bound taps. Ids in the list that have no case in the switch take no
     * action here.
     */
    @OnClick({R.id.iv_help, R.id.iv_return, R.id.tv_recover, R.id.iv_share, R.id.top_rl, R.id.top_view, R.id.tv_ps})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_help:
                // A tap that ToolsUtil.isFastClick reports as too fast is dropped before any
                // overlay or request starts.
                if (ToolsUtil.isFastClick()) {
                    return;
                }
                Loading.startLoading(getActivity(), "加载中。。。");
                // The help request sends an empty body with the JSON media type. knowHtmlUrl or
                // getError stops the overlay started just above.
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                mPresenter.knowHtmlUrl(body1);
                break;
            case R.id.iv_return:
                // Return finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;

            case R.id.tv_recover:
                // Both branches send the same PostSetInvalidBean with a one-element id list built
                // from mId; only the presenter call differs by source. For example, mId "57" gives
                // ids [57].
                if (mSource.equals("0")) {
                    List<Integer> list = new ArrayList<>();
                    list.add(Integer.valueOf(mId));
                    PostSetInvalidBean bean = new PostSetInvalidBean();
                    bean.setIds(list);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.resetInvalid(body);
                } else {
                    List<Integer> list = new ArrayList<>();
                    list.add(Integer.valueOf(mId));
                    PostSetInvalidBean bean = new PostSetInvalidBean();
                    bean.setIds(list);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    mPresenter.shareResetInvalid(body);
                }

                break;
            case R.id.iv_share:
                // Taps less than 500 ms after the last accepted share tap are ignored.
                // lastClickTime is updated only when a tap gets through.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                //判断权限
                int write = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int read = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                // checkSelfPermission returns -1 (PERMISSION_DENIED) for a missing grant, so only
                // with both granted does the share sheet open at once. Otherwise an explanation
                // dialog comes first, and only its confirm button requests the permissions.
                if (write != -1 && read != -1) {
                    shareDialog();
                } else {
                    dialog("请允许读写权限，以便分享健康报告", "权限申请");
                }
                break;
        }
    }

    /**
     * Passed to WXAPIFactory.createWXAPI and registerApp in initUI.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Time of the last accepted share tap in epoch milliseconds; the starting value of 0 lets the
     * first tap through.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 500;


    /**
     * Shows the explanation dialog inflated from dialog_transfer, with the given hint and title
     * and its explain line hidden. Cancel only dismisses it. Confirm dismisses it and launches the
     * read and write request, whose result comes back in the callback registered in initUI.
     */
    private void dialog(String hint, String title) {
        final RDialog dialog = new RDialog(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_sure = v.findViewById(R.id.tv_sure);
        TextView iv_title = v.findViewById(R.id.iv_title);
        TextView tv_content = v.findViewById(R.id.tv_content);
        TextView tv_explain = v.findViewById(R.id.tv_explain);
        tv_content.setText(hint);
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
                dialog.dismiss();
                // The order of the two permissions does not matter, because the callback looks
                // each one up by name in the result map.
                requestPermissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }


    /**
     * Set in initUI. dialog() launches it, and its callback opens shareDialog when both
     * permissions are granted.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    /**
     * Builds the bottom share sheet from dialog_share_info as a copy of the page. Profile fields
     * come from PrefsHelper, readings and level come from the page's views, and flags and status
     * come from mBean. Only the rl container is drawn into the bitmap that is sent or saved, so
     * views outside it are not in the image.
     */
    private void shareDialog() {
        final RDialog dialogShare = new RDialog(mContext);
        View vShare = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_info, null);
        LinearLayout ll = vShare.findViewById(R.id.ll);
        LinearLayout ll_share_user_info = vShare.findViewById(R.id.ll_share_user_info);
        LinearLayout ll_share_show_or_hide_info = vShare.findViewById(R.id.ll_share_show_or_hide_info);
        LinearLayout ll_share_wx = vShare.findViewById(R.id.ll_share_wx);
        LinearLayout ll_share_save = vShare.findViewById(R.id.ll_share_save);
        TextView tv_share_name = vShare.findViewById(R.id.tv_share_name);
        TextView tv_share_name_end = vShare.findViewById(R.id.tv_share_name_end);
        TextView tv_share_sex = vShare.findViewById(R.id.tv_share_sex);
        TextView tv_share_age = vShare.findViewById(R.id.tv_share_age);
        TextView tv_share_height = vShare.findViewById(R.id.tv_share_height);
        TextView tv_share_weight = vShare.findViewById(R.id.tv_share_weight);
        TextView tv_share_SBP = vShare.findViewById(R.id.tv_share_SBP);
        TextView tv_share_DBP = vShare.findViewById(R.id.tv_share_DBP);
        ImageView iv_share_SBP = vShare.findViewById(R.id.iv_share_SBP);
        ImageView iv_share_DBP = vShare.findViewById(R.id.iv_share_DBP);
        ImageView iv_share_heart_rate = vShare.findViewById(R.id.iv_share_heart_rate);
        ImageView iv_share_PPD = vShare.findViewById(R.id.iv_share_PPD);
        TextView tv_share_heart_rate = vShare.findViewById(R.id.tv_share_heart_rate);
        TextView tv_share_level = vShare.findViewById(R.id.tv_share_level);
        TextView tv_share_level_desc = vShare.findViewById(R.id.tv_share_level_desc);
        TextView tv_share_time = vShare.findViewById(R.id.tv_share_time);
        TextView tv_share_show_or_hide_info = vShare.findViewById(R.id.tv_share_show_or_hide_info);
        ImageView iv_share_level_one = vShare.findViewById(R.id.iv_share_level_one);
        ImageView iv_share_marker_one = vShare.findViewById(R.id.iv_share_marker_one);
        ImageView iv_share_level_two = vShare.findViewById(R.id.iv_share_level_two);
        ImageView iv_share_marker_two = vShare.findViewById(R.id.iv_share_marker_two);
        ImageView iv_share_level_three = vShare.findViewById(R.id.iv_share_level_three);
        ImageView iv_share_marker_three = vShare.findViewById(R.id.iv_share_marker_three);
        ImageView iv_share_level_four = vShare.findViewById(R.id.iv_share_level_four);
        ImageView iv_share_marker_four = vShare.findViewById(R.id.iv_share_marker_four);
        ImageView iv_share_level_five = vShare.findViewById(R.id.iv_share_level_five);
        ImageView iv_share_marker_five = vShare.findViewById(R.id.iv_share_marker_five);
        ImageView iv_share_level_six = vShare.findViewById(R.id.iv_share_level_six);
        ImageView iv_share_marker_six = vShare.findViewById(R.id.iv_share_marker_six);
        ImageView iv_share_show_or_hide_info = vShare.findViewById(R.id.iv_share_show_or_hide_info);
        RelativeLayout ll_share_error = vShare.findViewById(R.id.ll_share_error);
        RelativeLayout ll_share_error_no = vShare.findViewById(R.id.ll_share_error_no);
        ViewGroup iv_share_wear = vShare.findViewById(R.id.iv_share_wear);
        ViewGroup iv_share_tachycardia = vShare.findViewById(R.id.iv_share_tachycardia);
        ViewGroup iv_share_arrhythmia = vShare.findViewById(R.id.iv_share_arrhythmia);
        TextView tv_share_PPD = vShare.findViewById(R.id.tv_share_PPD);
        ViewGroup iv_share_tachycardia0 = vShare.findViewById(R.id.iv_share_tachycardia0);
        ViewGroup iv_share_wear0 = vShare.findViewById(R.id.iv_share_wear0);
        ViewGroup iv_share_arrhythmia0 = vShare.findViewById(R.id.iv_share_arrhythmia0);
        RelativeLayout rl_one = vShare.findViewById(R.id.rl_one);
        RelativeLayout rl_two = vShare.findViewById(R.id.rl_two);
        RelativeLayout rl_three = vShare.findViewById(R.id.rl_three);
        RelativeLayout rl_four = vShare.findViewById(R.id.rl_four);
        RelativeLayout rl_five = vShare.findViewById(R.id.rl_five);
        RelativeLayout rl_six = vShare.findViewById(R.id.rl_six);
        RelativeLayout rl = vShare.findViewById(R.id.rl);
        ImageView iv_xy_blood_share = vShare.findViewById(R.id.iv_xy_blood_share);
        LinearLayout ll_line_all_share = vShare.findViewById(R.id.ll_line_all_share);
        CoordinateView coordinateView_share = vShare.findViewById(R.id.coordinate_view_share);

        // Type "1" reads user one's profile and any other type reads user two's. An empty nickname
        // or a missing profile shows the default label alone. A nickname equal to the default
        // label shows once. Any other nickname is followed by the label in brackets, so nickname
        // "Runner" for user one shows "Runner（用户1）".
        MeasureUserInfoBean measureUserInfoBean = null;
        if (mUserType.equals("1")) {
            measureUserInfoBean = PrefsHelper.getUserOneInfo();
            if (measureUserInfoBean != null) {
                if (TextUtils.isEmpty(measureUserInfoBean.getNickname())) {
                    tv_share_name.setText("用户1");
                    tv_share_name_end.setVisibility(View.GONE);
                } else {
                    if (measureUserInfoBean.getNickname().equals("用户1")) {
                        tv_share_name.setText(measureUserInfoBean.getNickname());
                        tv_share_name_end.setVisibility(View.GONE);
                    } else {
                        tv_share_name.setText(measureUserInfoBean.getNickname());
                        tv_share_name_end.setText("（用户1）");
                        tv_share_name_end.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tv_share_name.setText("用户1");
                tv_share_name_end.setVisibility(View.GONE);
            }


        } else {
            measureUserInfoBean = PrefsHelper.getUserTwoInfo();
            if (measureUserInfoBean != null) {
                if (TextUtils.isEmpty(measureUserInfoBean.getNickname())) {
                    tv_share_name.setText("用户2");
                    tv_share_name_end.setVisibility(View.GONE);
                } else {
                    if (measureUserInfoBean.getNickname().equals("用户2")) {
                        tv_share_name.setText(measureUserInfoBean.getNickname());
                        tv_share_name_end.setVisibility(View.GONE);
                    } else {
                        tv_share_name.setText(measureUserInfoBean.getNickname());
                        tv_share_name_end.setText("（用户2）");
                        tv_share_name_end.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tv_share_name.setText("用户2");
                tv_share_name_end.setVisibility(View.GONE);
            }

        }

        // Each profile field is copied only when it is non-empty, so blank fields keep the
        // layout's own text. Sex "1" shows male, "-1" or empty leaves the default text, and any
        // other value shows female.
        if (measureUserInfoBean != null) {
            if (!TextUtils.isEmpty(measureUserInfoBean.getAge())) {
                tv_share_age.setText(measureUserInfoBean.getAge());
            }
            if (!TextUtils.isEmpty(measureUserInfoBean.getSex()) && !measureUserInfoBean.getSex().equals("-1")) {
                if (measureUserInfoBean.getSex().equals("1")) {
                    tv_share_sex.setText("男");
                } else {
                    tv_share_sex.setText("女");
                }
            }
            if (!TextUtils.isEmpty(measureUserInfoBean.getHeight())) {
                tv_share_height.setText(measureUserInfoBean.getHeight());
            }

            if (!TextUtils.isEmpty(measureUserInfoBean.getWeight())) {
                tv_share_weight.setText(measureUserInfoBean.getWeight());
            }
        }
        // The readings are read back from the page's text views rather than from mBean, so the
        // sheet shows exactly what the page shows. parseInt in the helpers and below throws
        // NumberFormatException if that text is not a plain integer.
        tv_share_SBP.setText(tvSBP.getText().toString());
        setHighDrawale(tvSBP.getText().toString(), iv_share_SBP);
        tv_share_DBP.setText(tvDBP.getText().toString());
        setLowDrawable(tvDBP.getText().toString(), iv_share_DBP);
        tv_share_heart_rate.setText(tvHeartRate.getText().toString());
        setHeartRateDrawable(tvHeartRate.getText().toString(), iv_share_heart_rate);

        // Pulse pressure is systolic minus diastolic. For example, 128 and 82 give "46", which
        // setPPDDrawable marks as normal because it lies within 20 to 60.
        String s = (Integer.parseInt(tvSBP.getText().toString()) - (Integer.parseInt(tvDBP.getText().toString()))) + "";

        tv_share_PPD.setText(s);
        setPPDDrawable(s, iv_share_PPD);

        tv_share_level.setText(tvLevel.getText().toString());
        // getTextColors copies the whole colour state list, so the level keeps the grey or normal
        // colour that the page set.
        tv_share_level.setTextColor(tvLevel.getTextColors());
        tv_share_level_desc.setText(tvLevelDesc.getText().toString());
        tv_share_time.setText(tvTime.getText().toString());
        // Counts the three flags that equal "1". A count of three shows the combined tachycardia,
        // arrhythmia and wear icons. One or two shows only the single icon for each set flag. Zero
        // changes none of these views. Any non-zero count shows the error area and hides the
        // no-error area.
        int error = 0;
        if (mBean.getIfTachycardia().equals("1")) {
            error = error + 1;
        }
        if (mBean.getIfArrhythmia().equals("1")) {
            error = error + 1;

        }
        if (mBean.getMeasuredErrorFlag().equals("1")) {
            error = error + 1;

        }
        if (error == 3) {
            ll_share_error.setVisibility(View.VISIBLE);
            iv_share_tachycardia.setVisibility(View.VISIBLE);
            iv_share_arrhythmia.setVisibility(View.VISIBLE);
            iv_share_wear.setVisibility(View.VISIBLE);
            ll_share_error_no.setVisibility(View.GONE);
        }
        if (error == 1 || error == 2) {
            ll_share_error.setVisibility(View.VISIBLE);
            ll_share_error_no.setVisibility(View.GONE);
            if (mBean.getIfTachycardia().equals("1")) {
                iv_share_tachycardia0.setVisibility(View.VISIBLE);
            }
            if (mBean.getIfArrhythmia().equals("1")) {
                iv_share_arrhythmia0.setVisibility(View.VISIBLE);
            }
            if (mBean.getMeasuredErrorFlag().equals("1")) {
                iv_share_wear0.setVisibility(View.VISIBLE);
            }
        }

        // Status 1, 2, 3 and 11 share one image, while 9 and 10 each have their own. Any other
        // status leaves the image from the layout.
        switch (mBean.getStatus()) {
            case 1:
            case 2:
            case 3:
                iv_xy_blood_share.setImageResource(R.drawable.iv_level_text_normal_high);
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

        // Chart sizing waits for layout because the width is 0 before that. The listener removes
        // itself so it runs once. It sets the height to width × 336 / 383 and scales the chart by
        // width / 383; for example, width 766 gives height 672 and scale 2.0.
        ll_line_all_share.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_line_all_share.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = ll_line_all_share.getWidth();
                int height = width * 336 / 383;
                ViewGroup.LayoutParams layoutParams = ll_line_all_share.getLayoutParams();
                layoutParams.height = height;
                ll_line_all_share.setLayoutParams(layoutParams);
                Log.i("ll_line_all", width + " ;" + height);
                // setXY takes the diastolic value first, then the systolic value, then the pixel
                // scale.
                coordinateView_share.setXY(mBean.getLowVal(), mBean.getHighVal(), (float) width / 383f);
            }
        });

        // A one-element array lets the anonymous listener flip the state. true means the profile
        // block is visible, which is how the sheet opens.
        boolean[] flag = {true};
        ll_share_show_or_hide_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag[0]) {
                    iv_share_show_or_hide_info.setImageResource(R.drawable.iv_dialog_info_share_hide);
                    tv_share_show_or_hide_info.setText("显示个人信息");
                    flag[0] = false;
                    ll_share_user_info.setVisibility(View.GONE);
                } else {
                    iv_share_show_or_hide_info.setImageResource(R.drawable.iv_dialog_info_share_show);
                    tv_share_show_or_hide_info.setText("隐藏个人信息");
                    flag[0] = true;
                    ll_share_user_info.setVisibility(View.VISIBLE);
                }
            }
        });

        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the chat app is not installed, only a toast shows and the sheet stays open.
                if (!api.isWXAppInstalled()) {
                    showToast("请安装微信");
                    return;
                } else {
                    // The bitmap takes rl's measured size, which is known once the sheet has been
                    // shown and laid out. Drawing rl renders the whole report into it.
                    Bitmap bmp = Bitmap.createBitmap(rl.getMeasuredWidth(), rl.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    rl.draw(canvas);

                    WXImageObject imageObject = new WXImageObject(bmp);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;
                    //设置缩略图
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                    // The thumbnail is scaled from bmp before this recycle, because a recycled
                    // bitmap can no longer be read.
                    bmp.recycle();
                    msg.setThumbImage(thumbBmp);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the transaction string.
                    // WXSceneSession targets a chat conversation.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // sendReq hands the request to the installed app, and the sheet is dismissed
                    // right away without waiting for the share result.
                    api.sendReq(req);
                    dialogShare.dismiss();
                }
            }
        });

        ll_share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save renders the same rl container as the chat share and passes the bitmap to
                // saveBitmapToGallery. The sheet then closes whatever the save outcome.
                Bitmap bmp = Bitmap.createBitmap(rl.getMeasuredWidth(), rl.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                rl.draw(canvas);
                saveBitmapToGallery(mContext, bmp);
                dialogShare.dismiss();
            }
        });

        // The sheet sits at the bottom of the screen. On API 30 and above it fits no window insets
        // and gets a transparent navigation bar, so it can reach the screen edge.
        Window dialogWindow = dialogShare.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        if (Build.VERSION.SDK_INT >= 30) {
            dialogWindow.getAttributes().setFitInsetsTypes(0);
            dialogWindow.getAttributes().setFitInsetsSides(0);
            dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        }
        dialogShare.setFullScreenWidth();
        dialogShare.setContentView(vShare);
        dialogShare.show();


    }

    /**
     * Presenter callback for every detail request, both the first one and each reload after a
     * restore. It stops the overlay, stores the bean and its id, fills the readings, arrows and
     * pulse pressure, shows the flag icons, applies invalid or normal colouring, sets the status
     * image and schedules chart sizing. A null bean only stops the overlay and leaves the page as
     * it was.
     */
    @Override
    public void detailData(BloodDetailDataBean bean) {
        Loading.stopLoading();
        if (bean != null) {
            mBean = bean;
            // Replacing mId with the response's id means later recover and reload requests use the
            // id from the server.
            mId = bean.getId();
            tvSBP.setText(bean.getHighVal());
            tvDBP.setText(bean.getLowVal());
            tvHeartRate.setText(bean.getHearRate());
            setHighDrawale(bean.getHighVal(), tvSBP);
            setLowDrawable(bean.getLowVal(), tvDBP);
            setHeartRateDrawable(bean.getHearRate(), tvHeartRate);
            // The same pulse-pressure rule as in shareDialog: high minus low, both parsed as int.
            String ppd = (Integer.parseInt(bean.getHighVal()) - (Integer.parseInt(bean.getLowVal()))) + "";
            tv_PPD.setText(ppd);
            setPPDDrawable(ppd, tv_PPD);
            tvTime.setText(bean.getMeasuredTime());
            tvLevelDesc.setText(bean.getRangeDesc());
            tvContent.setText(bean.getStatusDesc());
            // A flag counts only when its string equals "1"; any other value, such as "0", does
            // not count.
            int error = 0;
            if (bean.getIfTachycardia().equals("1")) {
                error = error + 1;
            }
            if (bean.getIfArrhythmia().equals("1")) {
                error = error + 1;

            }
            if (bean.getMeasuredErrorFlag().equals("1")) {
                error = error + 1;

            }
            // In the page view, a count of 3 shows the tachycardia, arrhythmia and wear icons plus
            // the error area.
            if (error == 3) {
                ivTachycardia.setVisibility(View.VISIBLE);
                ivArrhythmia.setVisibility(View.VISIBLE);
                ivWear.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.VISIBLE);
            }
            // With one or two flags set, only the single icons for the set flags appear. With zero
            // flags, none of these views change.
            if (error == 1 || error == 2) {
                ll_error.setVisibility(View.VISIBLE);
                if (bean.getIfTachycardia().equals("1")) {
                    ivTachycardia0.setVisibility(View.VISIBLE);
                }
                if (bean.getIfArrhythmia().equals("1")) {
                    ivArrhythmia0.setVisibility(View.VISIBLE);
                }
                if (bean.getMeasuredErrorFlag().equals("1")) {
                    ivWear0.setVisibility(View.VISIBLE);
                }
            }

            // isInvalid "0" marks the record invalid: the invalid labels and the recover button
            // show, share is hidden, and the texts and level images turn grey. Any other value
            // hides those labels, shows share and applies the normal colours.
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

            // The same status-to-image mapping as in the share sheet; keep the two switches in
            // step.
            switch (bean.getStatus()) {
                case 1:
                case 2:
                case 3:
                    iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal_high);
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

            // Deferred to layout in the same way as the share chart. For example, width 383 gives
            // height 336 and scale 1.0. Each detail response adds a new listener, and each one
            // removes itself after one pass.
            ll_line_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll_line_all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = ll_line_all.getWidth();
                    int height = width * 336 / 383;
                    ViewGroup.LayoutParams layoutParams = ll_line_all.getLayoutParams();
                    layoutParams.height = height;
                    ll_line_all.setLayoutParams(layoutParams);
                    Log.i("ll_line_all", width + " ;" + height);
                    coordinateView.setXY(bean.getLowVal(), bean.getHighVal(), (float) width / 383f);

                }
            });


        }
    }

    /**
     * Opens the help page in WebView2Activity with the returned url and a fixed title, then stops
     * the overlay started by the help tap.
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
     * Called after the restore request for source "0" succeeds. The result string is not read; a
     * fresh detail request is sent so that detailData redraws the page with the record's new
     * state.
     */
    @Override
    public void resetInvalid(String stringHttpResult) {
        // The reload uses the device serial and source from the intent. It
        // also uses the id saved from the last detail response.
        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
        postTrendDataStatusBean.setDevMeasurer(mUserType);
        postTrendDataStatusBean.setDevSn(mDevSn);
        postTrendDataStatusBean.setSource(mSource);
        postTrendDataStatusBean.setMeasuredTime(mInfoTime);
        postTrendDataStatusBean.setDimension(mDimension);
        postTrendDataStatusBean.setRecordKey(mId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTrendDataStatusBean));
        mPresenter.detailData(body);

    }

    /**
     * Counterpart for any other source. It sends the same detail request as resetInvalid, so both
     * restore paths end in detailData.
     */
    @Override
    public void shareResetInvalid(String stringHttpResult) {
        PostTrendDataStatusBean postTrendDataStatusBean = new PostTrendDataStatusBean();
        postTrendDataStatusBean.setDevMeasurer(mUserType);
        postTrendDataStatusBean.setDevSn(mDevSn);
        postTrendDataStatusBean.setSource(mSource);
        postTrendDataStatusBean.setMeasuredTime(mInfoTime);
        postTrendDataStatusBean.setDimension(mDimension);
        postTrendDataStatusBean.setRecordKey(mId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postTrendDataStatusBean));
        mPresenter.detailData(body);
    }

    /**
     * These contract callbacks have empty bodies, so this page takes no action when they are
     * called.
     */
    @Override
    public void bleSoftwareVersionSuccess(String s) {

    }

    @Override
    public void getExtraInfo(WriteStatusDataBean writeStatusDataBean) {

    }

    @Override
    public void createExtra(String inputExtraBean) {

    }

    @Override
    public void updateExtra(String str) {

    }

    @Override
    public void updateSuccess(String str) {

    }

    /**
     * Stops the overlay and shows the message for every failure. For code 100402 it also finishes
     * all activities through AppManager, removes the stored token and login info, and starts
     * OneClickLoginActivity.
     */
    @Override
    public void getError(String msg, int code) {
        Loading.stopLoading();
        showToast(msg);
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(getContext(), OneClickLoginActivity.class));
        }
    }

    /**
     * Returns the host activity, so the result is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    /**
     * Writes bmp as a PNG, named by the current time in milliseconds, into the shared image
     * collection and shows a toast on success.
     */
    public void saveBitmapToGallery(Context context, Bitmap bmp) {
        String filename = System.currentTimeMillis() + ".png";
        ContentResolver resolver = context.getContentResolver();
//保存的路径
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // On API 29 and above the file goes under Pictures and is marked pending, which keeps it
        // hidden from other apps until writing ends.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }
        // If insert returns null, nothing is written and no toast appears.
        Uri uri = resolver.insert(Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(uri);
                // The quality value of 100 has no effect for PNG, which is lossless.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // 在最后通知图库更新
                if (Build.VERSION.SDK_INT >= 29) {
                    // Clearing IS_PENDING publishes the finished file. Before API 29 there is no
                    // pending flag to clear.
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(uri, contentValues, null, null);
                }
                showToast("保存成功");
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the half-written entry is deleted, so no broken image stays
                // in the gallery, and no toast is shown.
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
            } finally {
                // The stream is closed in finally, after both success and failure.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 收缩压
     */
    private void setHighDrawale(String str, TextView tv) {
        // Systolic rule: 140 or more shows the up arrow, under 90 the down arrow, and anything
        // else the normal mark, drawn as the bottom compound drawable. For example, 139 is normal
        // and 140 is up. Below API 21 nothing is set.
        int i = Integer.parseInt(str);
        if (i > 140 || i == 140) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_up));
            }
        } else if (i < 90) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_down));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_normal));
            }
        }
    }


    /**
     * ImageView twin used by the share sheet. It has the same 140 and 90 bounds but sets the image
     * resource directly.
     */
    private void setHighDrawale(String str, ImageView iv) {
        int i = Integer.parseInt(str);
        if (i > 140 || i == 140) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 90) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * 舒张压
     */
    private void setLowDrawable(String str, TextView tv) {
        // Diastolic rule: 90 or more is up, under 60 is down, and 60 to 89 is normal; for example,
        // 82 is normal.
        int i = Integer.parseInt(str);
        if (i > 90 || i == 90) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_up));
            }
        } else if (i < 60) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_down));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_normal));
            }
        }
    }


    /**
     * Share-sheet twin with the same 90 and 60 bounds.
     */
    private void setLowDrawable(String str, ImageView iv) {
        int i = Integer.parseInt(str);
        if (i > 90 || i == 90) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 60) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * 脉压差
     */

    private void setPPDDrawable(String str, TextView tv) {
        // Pulse-pressure rule with strict bounds: over 60 is up and under 20 is down, so 20 and 60
        // are both normal.
        int i = Integer.parseInt(str);
        if (i > 60) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_up));
            }
        } else if (i < 20) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_down));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_normal));
            }
        }
    }


    /**
     * Share-sheet twin with the same 60 and 20 bounds.
     */
    private void setPPDDrawable(String str, ImageView iv) {
        int i = Integer.parseInt(str);
        if (i > 60) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 20) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_normal);
            }
        }
    }

    /**
     * 脉率
     */

    private void setHeartRateDrawable(String str, TextView tv) {
        // Pulse-rate rule: over 100 is up, under 60 is down, and 60 to 100 is normal; for example,
        // 100 is normal and 101 is up.
        int i = Integer.parseInt(str);
        if (i > 100) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_up));
            }
        } else if (i < 60) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getActivity().getDrawable(R.drawable.iv_normal));
            }
        }
    }


    /**
     * Share-sheet twin with the same 100 and 60 bounds.
     */
    private void setHeartRateDrawable(String str, ImageView iv) {
        int i = Integer.parseInt(str);
        if (i > 100) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_up);
            }
        } else if (i < 60) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_down);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                iv.setImageResource(R.drawable.iv_normal);
            }
        }
    }
}
