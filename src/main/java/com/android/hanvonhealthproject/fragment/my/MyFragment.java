/*
 * Shows the signed-in user's name and avatar and opens the profile, device, reminder, medication
 * and settings screens. On setup it registers the calendar-permission launcher and asks the
 * presenter for user info. The reply reaches getInfo, which fills the header and caches the bean
 * in PrefsHelper, or getError, which may log the user out. onResume redraws the header from that
 * cache, so edits made on other screens show when the user returns. Reminders need both calendar
 * permissions, gathered through an explanation dialog and then the launcher.
 */
package com.android.hanvonhealthproject.fragment.my;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.my.device.DeviceActivity;
import com.android.hanvonhealthproject.fragment.my.drug.DrugActivity;
import com.android.hanvonhealthproject.fragment.my.info.InfoActivity;
import com.android.hanvonhealthproject.fragment.my.set.SettingActivity;
import com.android.hanvonhealthproject.fragment.my.warn.WarnActivity;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.ImageViewRoundOval;
import com.example.xu_mvp_library.widget.dialog.RDialog;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyFragment extends BaseFragment<MyPresenter, MyModel> implements MyContract.View {

    @BindView(R.id.iv_user_photo)
    ImageViewRoundOval ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user)
    LinearLayout llUser;

    @BindView(R.id.ll_user_and_device)
    LinearLayout llUserAndDevice;

    @BindView(R.id.ll_measure)
    LinearLayout llMeasure;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    private UserInfoBean mBean;

    /**
     * Created in initUI and launched only from the dialog's confirm button; its callback decides
     * whether WarnActivity opens.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // AndroidX requires registerForActivityResult to run before the fragment is started, so
        // this belongs in setup and cannot move into the click handler.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts
                        .RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // An empty map, as when the request is interrupted, leads to nothing.
                        // Otherwise both calendar permissions must be granted to open
                        // WarnActivity, and a refusal shows a toast and opens the permission
                        // settings.
                        if (result.size() > 0) {
                            if (result.get(Manifest.permission.WRITE_CALENDAR) && result.get(Manifest.permission.READ_CALENDAR)) {
                                startActivity(new Intent(mContext, WarnActivity.class));
                            } else {
                                showToast("请设置权限");
                                PermissionCompat.getInstance().goPermissionSet(mContext);
                            }
                        }
                    }
                });
        // The request has a JSON media type and no content; the token is attached later by
        // MyModel.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.getInfo(body);
    }

    @OnClick({R.id.ll_user, R.id.ll_user_and_device, R.id.ll_measure, R.id.iv_drug, R.id.ll_set})
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.ll_user://资料
                startActivity(new Intent(mContext, InfoActivity.class));
                break;
            case R.id.ll_user_and_device://设备
                startActivity(new Intent(mContext, DeviceActivity.class));
                break;
            case R.id.ll_measure://提醒
                int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_CALENDAR);
                int permissionCheck1 = ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.READ_CALENDAR);
                // A result of -1 is PackageManager.PERMISSION_DENIED. If either permission is
                // missing, the explanation dialog appears; only with both granted does
                // WarnActivity open directly.
                if (permissionCheck == -1 || permissionCheck1 == -1) {
                    dialog("请允许日历权限，您在应用内创建的测量提醒将同步到系统日历，以日程待办的形式提醒您按时测量血压。", "权限申请");
                } else {
                    startActivity(new Intent(mContext, WarnActivity.class));
                }

                break;
            case R.id.iv_drug://用药
                startActivity(new Intent(mContext, DrugActivity.class));
                break;
            case R.id.ll_set://设置
                startActivity(new Intent(mContext, SettingActivity.class));
                break;

        }
    }

    /**
     * 日历权限提醒弹窗
     */
    private void dialog(String s, String s2) {
        // Builds a two-button dialog from dialog_transfer: cancel only dismisses it, while confirm
        // dismisses it and starts the request for both calendar permissions.
        RDialog dialog = new RDialog(mContext);
        android.view.View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        // The only caller passes a title without 删除, so the blue confirm background and the plain
        // cancel label are what appear.
        if (s2.contains("删除")) {
            tvSure.setBackgroundResource(R.drawable.bg_oval_red);
            tvCancel.setText("稍后再说");
        } else {
            tvSure.setBackgroundResource(R.drawable.bg_oval_blue);
            tvCancel.setText("取消");
        }
        tvContent.setText(s);
        tvTitle.setText(s2);
        tvExplain.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
                requestPermissionLauncher.launch(new String[]{
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                });
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads PrefsHelper rather than mBean, so the header follows whatever info getInfo or
        // other screens cached; nothing changes when no info is cached yet.
        if (PrefsHelper.getUserInfo() != null) {
            if (PrefsHelper.getUserInfo().getIsJoinRenmin() != null) {
                // setBeidaRenmin("1") runs only when getIsJoinRenmin is non-null and equal to "1";
                // any other value leaves the stored flag as it was.
                if (PrefsHelper.getUserInfo().getIsJoinRenmin().equals("1")) {
                    PrefsHelper.setBeidaRenmin("1");
                }
            }
            //更新修改用户信息
            if (!TextUtils.isEmpty(PrefsHelper.getUserInfo().getAvatarUrl())) {
                Log.i("photo", PrefsHelper.getUserInfo().getAvatarUrl());
                ivUserPhoto.setType(0);
                Glide.with(mContext).asBitmap().load(PrefsHelper.getUserInfo().getAvatarUrl()).into(ivUserPhoto);
            }
            // The nickname wins; an empty or null nickname falls back to the username, as in
            // getInfo.
            if (TextUtils.isEmpty(PrefsHelper.getUserInfo().getNickname())) {
                tvName.setText(PrefsHelper.getUserInfo().getUsername());
            } else {
                tvName.setText(PrefsHelper.getUserInfo().getNickname());
            }
        }

    }

    @Override
    public void getInfo(UserInfoBean mBean) {
        this.mBean = mBean;
        // A null bean leaves both the header and the cache unchanged.
        if (mBean != null) {
            if (TextUtils.isEmpty(mBean.getNickname())) {
                tvName.setText(mBean.getUsername());
            } else {
                tvName.setText(mBean.getNickname());
            }

            // Only a null URL is skipped here; an empty one still goes to Glide, and the options
            // set the default photo as placeholder, fallback and error image.
            if (mBean.getAvatarUrl() != null) {
                ivUserPhoto.setType(0);
                RequestOptions requestOptions = new RequestOptions()
                        .fallback(R.drawable.iv_user_default_photo)
                        .placeholder(R.drawable.iv_user_default_photo)
                        .error(R.drawable.iv_user_default_photo);
                Glide.with(mContext).asBitmap().load(mBean.getAvatarUrl()).apply(requestOptions).into(ivUserPhoto);
            }
            // Caching the bean is what lets onResume redraw the header later without another
            // request.
            PrefsHelper.setUserInfo(mBean);
        }
    }

    @Override
    public void getError(String error, int code) {
        showToast(error);
        // Every error shows a toast. Only code 100402 also finishes all activities, clears the
        // token and login info, and opens OneClickLoginActivity; the stack is finished before the
        // login screen starts.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

}
