/*
 * Decides at start-up between the main screen and login: a stored token sends the user straight
 * on, otherwise the screen wires a privacy checkbox, the one-click button, a link to the password
 * page and two agreement pages. The one-click path runs from the button to
 * UMVerifyHelper.getLoginToken, back through mTokenListener, into mPresenter.clickLogin with a
 * JSON body, and ends in the clickLogin callback, which stores the session through PrefsHelper and
 * opens MainActivity. Failures from the SDK and from the presenter both end as toasts. Only
 * clickLogin and getError do work; the other LoginContract.View callbacks are left empty.
 */
package com.android.hanvonhealthproject.activity.login.one;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.LoginContract;
import com.android.hanvonhealthproject.activity.login.LoginModel;
import com.android.hanvonhealthproject.activity.login.LoginPresenter;
import com.android.hanvonhealthproject.activity.login.LoginPwdActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostClickLoginBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The entry of the app and the screen every logout returns to: with a stored token it goes on to
 * the main screen; otherwise it offers the one-click login with the phone's number, and the other
 * ways to log in.
 */
public class OneClickLoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    private ImageView ivSelectPrivate;
    /**
     * Starts false on every creation and is not saved, so the box must be ticked again after the
     * screen is recreated; the one-click button checks it before calling the SDK.
     */
    private boolean mIsSelectPrivate;
    /**
     * Stays null when initView returns early for a stored token.
     */
    private UMVerifyHelper umVerifyHelper;

    /**
     * Handed to UMVerifyHelper.getInstance in initView; both callbacks receive the SDK's result as
     * a JSON string.
     */
    private final UMTokenResultListener mTokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {
            JsonObject object = JsonParser.parseString(s).getAsJsonObject();
            // Only the success code leads to a login request; any other code arriving here does
            // nothing, and the token is read from the same object.
            if (UMVerifyHelper.CODE_TOKEN_OK.equals(object.get("code").getAsString())) {
                PostClickLoginBean bean = new PostClickLoginBean();
                bean.setToken(object.get("token").getAsString());
                // Platform and app type are fixed values sent with every one-click request.
                bean.setPlatform("2");
                bean.setAppType("1101091290");
                // The bean goes out as a Gson-built JSON body; the presenter's answer comes back
                // through clickLogin or getError below.
                mPresenter.clickLogin(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean)));
            }
        }

        @Override
        public void onTokenFailed(String s) {
            // Shows the SDK's own msg text to the user as it is.
            showToast(JsonParser.parseString(s).getAsJsonObject().get("msg").getAsString());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_click_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A stored token means the user is already logged in; the return keeps the rest of the
        // screen from being wired on an activity that is finishing.
        if (!TextUtils.isEmpty(PrefsHelper.getToken())) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        ivSelectPrivate = findViewById(R.id.iv_select_private);
        umVerifyHelper = UMVerifyHelper.getInstance(this, mTokenListener);
        // Each tap flips the flag and swaps the icon, so the picture always matches
        // mIsSelectPrivate.
        ivSelectPrivate.setOnClickListener(v -> {
            mIsSelectPrivate = !mIsSelectPrivate;
            ivSelectPrivate.setImageResource(mIsSelectPrivate ? R.drawable.iv_select_private : R.drawable.iv_un_select_private);
        });
        findViewById(R.id.tv_one_click_login).setOnClickListener(v -> {
            // Without agreement the SDK is never called; only a toast asking the user to accept
            // the agreements appears.
            if (!mIsSelectPrivate) {
                showToast("请阅读并同意协议");
                return;
            }
            // Starts the SDK's token fetch with a 5000 ms wait; the result arrives in
            // mTokenListener.
            umVerifyHelper.getLoginToken(this, 5000);
        });
        findViewById(R.id.tv_other_login).setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginPwdActivity.class);
            // Tells LoginPwdActivity it was opened from this screen, which stays below it on the
            // stack.
            intent.putExtra("isFromOne", 1);
            startActivity(intent);
        });
        findViewById(R.id.tv_user_agree).setOnClickListener(v ->
                openWeb("https://app.example/bpmeter/static/agreement/service.htm", "服务协议"));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v ->
                openWeb("https://app.example/bpmeter/static/agreement/privacy.htm", "隐私协议"));
    }

    /**
     * Passes url and title under the extra keys that WebView2Activity reads.
     */
    private void openWeb(String url, String title) {
        Intent intent = new Intent(this, WebView2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void clickLogin(UserInfoBean bean) {
        // A null bean or an empty token leaves the user on this screen with no message.
        if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
            PrefsHelper.setToken(bean.getToken());
            PrefsHelper.setUserInfo(bean);
            // The device flag and type are written only when nothing is stored yet, so an earlier
            // value is not overwritten by the server's; the type also needs a non-empty server
            // value.
            if (TextUtils.isEmpty(PrefsHelper.getIsHaveDevice())) {
                PrefsHelper.setIsHaveDevice(bean.getIsHasDev());
            }
            if (TextUtils.isEmpty(PrefsHelper.getDeviceType()) && !TextUtils.isEmpty(bean.getDevType())) {
                PrefsHelper.setDeviceType(bean.getDevType());
            }
            startActivity(MainActivity.class);
            // Finishing keeps Back on the main screen from returning to login.
            finish();
        }
    }

    @Override
    public void getError(String message, int code) {
        // Presenter errors become a toast; the code is not used.
        showToast(message);
    }

    @Override
    public void accountVerify(String result) {
    }

    @Override
    public void getInfo(UserInfoBean userInfo) {
    }

    @Override
    public void getLoginCode(String result) {
    }

    @Override
    public void login(String result) {
    }

    @Override
    public void newLogin(UserInfoBean userInfo) {
    }

    @Override
    public void newLoginPwdSuccess(UserInfoBean userInfo) {
    }

    @Override
    public void setPwdSuccess(String result) {
    }

    @Override
    public void wifiClearStatus(EmptyBean result) {
    }

    @Override
    public void wifiNetStatus(String result) {
    }
}
