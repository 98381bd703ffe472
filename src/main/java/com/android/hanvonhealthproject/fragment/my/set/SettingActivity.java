/*
 * Settings screen that routes taps to other screens, opens agreement pages in a web view, and asks
 * for confirmation before logging out or cancelling the account. A confirmed dialog sends an empty
 * JSON body to SettingPresenter.logout, and the presenter answers through logout on success or
 * getError on a server error. On success every running activity is closed, stored session and
 * device preferences are cleared and the login screen is started. onResume recomputes the update
 * dot each time the screen becomes visible, so an update code stored while another screen was open
 * shows on return.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.LoginWifi;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.LogoutBean;
import com.android.hanvonhealthproject.fragment.my.set.about.AboutActivity;
import com.android.hanvonhealthproject.fragment.my.set.question.QuestProposalActivity;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.AppUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能: 设置界面
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.message_switch)
    Switch messageSwitch;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_private)
    LinearLayout llPrivate;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_proposal)
    LinearLayout llProposal;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the update dot only when the stored update code is newer than the installed
        // version code; no code stored yet (About not opened) counts as 0.
        if(AppUtils.getAppVersionCode( SettingActivity.this ) < Integer.parseInt( "0" + PrefsHelper.getUpdateCode())){
            // With an installed version code of 24 and a stored "25", the string "025" parses to
            // 25, so the dot shows; a stored "" becomes "0", parses to 0 and hides it.
            tvDot.setVisibility( View.VISIBLE );
        }else{
            tvDot.setVisibility( View.GONE );
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_return, R.id.ll_wifi, R.id.ll_account_and_safe, R.id.ll_user_agreement, R.id.ll_private, R.id.ll_about, R.id.ll_proposal, R.id.ll_beida, R.id.tv_exit, R.id.ll_service, R.id.ll_logout})
    public void onClick(View v) {
        // Exit and account cancel open the same confirmation dialog with different title and
        // message, and both confirm paths send the same logout request.
        switch (v.getId()) {
            case R.id.iv_return://返回
                finish();
                break;
            case R.id.tv_exit:
                dialog("确定退出账号？", "退出登录");
                break;
            case R.id.ll_wifi:
                startActivity(LoginWifi.class);
                break;
            case R.id.ll_account_and_safe://账户与安全
                startActivity(AccountAndSafeActivity.class);
                break;
            case R.id.ll_user_agreement://用户协议
                // Passes the page address and header text to WebView2Activity as the "url" and
                // "title" extras.
                Intent intent2 = new Intent(mContext, WebView2Activity.class);
                intent2.putExtra( "url", "https://bpm.vendor.example/bpmeter/static/agreement/service.htm" );
                intent2.putExtra( "title", "服务协议" );
                startActivity(intent2);
                break;
            case R.id.ll_private: //隐私协议
                Intent intent = new Intent(mContext, WebView2Activity.class);
                intent.putExtra( "url", "https://bpm.vendor.example/bpmeter/static/agreement/privacy.htm" );
                intent.putExtra( "title", "隐私协议" );
                startActivity(intent);
                break;
            case R.id.ll_about://关于
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_logout://注销账号
                dialog("确定注销账号？", "注销账号");
                break;
            case R.id.ll_proposal: //建议反馈
                startActivity(QuestProposalActivity.class);
                break;
            case R.id.ll_beida://beida
                startActivity(BeidaActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a confirmation dialog from dialog_transfer, where text1 becomes the title and text
     * the message. Cancel only dismisses; confirm dismisses first and then starts the network
     * call, so a failure is reported by getError after the dialog is gone.
     */
    private void dialog(String text, String text1) {
        RDialog dialog = new RDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_transfer, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_sure = dialogView.findViewById(R.id.tv_sure);
        TextView iv_title = dialogView.findViewById(R.id.iv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        iv_title.setText(text1);
        tv_content.setText(text);
        tv_cancel.setOnClickListener(new View.OnClickListener() {//取消事件
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {//确定事件
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The request body is empty and typed as UTF-8 JSON; the stored token is attached
                // separately by SettingModel.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                mPresenter.logout(body);
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Runs only after the server accepts the logout: clears the token, drops Bluetooth links,
     * resets the device preferences, then closes every activity tracked by AppManager before
     * opening the login screen; logoutBean is not read.
     */
    @Override
    public void logout(LogoutBean logoutBean) {
        PrefsHelper.removeToken();//清除Token
        if ((Ble) Ble.getInstance() != null) {//清除蓝牙
            Ble.getInstance().disconnectAll();
        }
        PrefsHelper.setShowNbClose(true);
        PrefsHelper.setDeviceSn("");
        PrefsHelper.setIsHaveDevice("");
        PrefsHelper.setDeviceType("");
        AppManager.getAppManager().finishAllActivity();
        startActivity(OneClickLoginActivity.class);
        PrefsHelper.removeLoginInfo();
    }

    @Override
    public void joinPlan(String msg) {

    }

    /**
     * Every server error is shown as a toast; code 100402 also ends the session like logout does,
     * but without the Bluetooth and device resets.
     */
    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        if (code == 100402) {//请重新登录
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();//清除Token
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /**
     * Returns the activity itself as the Context that the base view contract asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
