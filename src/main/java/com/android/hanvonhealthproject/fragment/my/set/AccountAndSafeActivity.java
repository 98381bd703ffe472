/*
 * Shows the logged-in user's phone number with its middle digits hidden and opens the
 * password-change screen. The number comes from the stored user info when the view is set up, and
 * the full number is kept for the password screen. It also implements the shared settings view
 * contract. A logout response or a session error code clears the stored login data, closes every
 * activity and opens the one-click login screen.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.LoginPwdForgetActivity;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.LogoutBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;

/**
 * 账号与安全页面
 * 显示脱敏后的手机号, 修改密码
 */
public class AccountAndSafeActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_phonenum)
    TextView tv_phonenum;

    /**
     * Holds the full, unmasked number, because the password screen is given this value and not the
     * masked text.
     */
    private String phoneNum = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_and_safe;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires a username of at least 11 characters, or `substring(7, 11)` throws. For
        // example, "13812345678" shows as "138****5678": characters 3 to 6 are hidden and anything
        // after the eleventh is dropped.
        phoneNum = PrefsHelper.getUserInfo().getUsername();
        String s = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
        tv_phonenum.setText(s);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_return,R.id.ll_change_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;

            // `type` is sent as 1 together with the full number; the password screen decides what
            // they mean.
            case R.id.ll_change_pwd:    //修改密码
                Intent intent = new Intent(this, LoginPwdForgetActivity.class);
                intent.putExtra("phoneNum",phoneNum);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void logout(LogoutBean bean) {
        PrefsHelper.removeToken();
        PrefsHelper.removeLoginInfo();
        PrefsHelper.setShowNbClose(true);
        PrefsHelper.setDeviceSn("");
        PrefsHelper.setIsHaveDevice("");
        PrefsHelper.setDeviceType("");
        AppManager.getAppManager().finishAllActivity();
        startActivity(OneClickLoginActivity.class);
    }

    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        // Every error is shown as a toast first. Only server code 100402 also drops the session
        // and returns to login. This branch, unlike `logout`, leaves the device preferences
        // untouched.
        if (code == 100402){
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext,OneClickLoginActivity.class));
        }
    }

    /**
     * This screen sends no join-plan request, so the callback required by the settings contract is
     * left empty.
     */
    @Override
    public void joinPlan(String success) {

    }
}
