/*
 * Runs the SMS-code login screen. Tapping tv_code sends the phone number to the presenter; when
 * getLoginCode comes back, a 59-second countdown disables that button. Tapping tv_login checks the
 * agreement tick, the phone and the code, then posts them as JSON to newLogin. A reply that
 * carries a token is saved to PrefsHelper and opens MainActivity. The other rows open agreement
 * pages in WebView2Activity or switch to the one-click or password login and close this screen.
 * Only getLoginCode, newLogin and getError act; the other contract callbacks are empty.
 */
package com.android.hanvonhealthproject.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostLoginCodeBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login with the phone and a code the server sends by SMS.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_one_click_login)
    TextView tvOneClickLogin;
    @BindView(R.id.tv_user_agree)
    TextView tvUserAgree;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.iv_select_private)
    ImageView ivSelectPrivate;
    @BindView(R.id.iv_select_private_beida)
    ImageView ivSelectPrivateBeiDa;
    @BindView(R.id.ll_type_oneclick)
    LinearLayout ll_type_oneclick;
    @BindView(R.id.ll_type_phone)
    LinearLayout ll_type_phone;
    @BindView(R.id.ll_type_pwd)
    LinearLayout ll_type_pwd;

    /**
     * Agreement tick. Login is refused until it is true, and it starts false on every launch.
     */
    private boolean mIsSelectPrivate;
    /**
     * Study consent, sent as isJoinRenmin "1" or "0". initView forces it to true and hides its
     * controls when PrefsHelper already records consent.
     */
    private boolean mIsSelectPrivateBeiDa;
    /**
     * Counts 59 s in 1 s ticks. For example, 30500 ms left shows "(30s)" because integer division
     * drops the remainder. onFinish restores the label, the colour and the enabled state.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(59 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("(" + millisUntilFinished / 1000 + "s)");
            tvCode.setTextColor(Color.parseColor("#999999"));
            // Disabled on every tick, so repeated taps cannot request another code while the
            // countdown runs.
            tvCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(Color.parseColor("#17B5EE"));
            tvCode.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView consent = findViewById(R.id.tv_beida_agreement);
        // Consent is already stored as "1": the tick and its text are hidden and consent is
        // treated as given, so the login sends "1" without a new tick.
        if ("1".equals(PrefsHelper.getBeidaRenming())) {
            ivSelectPrivateBeiDa.setVisibility(View.GONE);
            consent.setVisibility(View.GONE);
            mIsSelectPrivateBeiDa = true;
        }
        // The study consent's words, its 《知情同意书》 opening the consent page, as on the password login.
        SpannableString text = new SpannableString("已阅读《知情同意书》，同意参与“基于智能精准血压测量的中国真实世界高血压研究(CHS-IBM)”");
        // The span runs from index 3 up to index 10, exclusive. The three-character lead takes
        // indices 0 to 2, so the span covers exactly the seven characters of 《知情同意书》.
        text.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set and super is not called, so the link shows blue without
                // the default underline.
                ds.setColor(Color.parseColor("#17B5EE"));
            }

            @Override
            public void onClick(View widget) {
                startActivity(new Intent(mContext, WebView2Activity.class).putExtra("title", "知情同意书")
                        .putExtra("url", "https://app.example/bpmeter/static/agreement/consents.html"));
            }
        }, 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        consent.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps to the span.
        consent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Serialises any bean with a new Gson and wraps the result as a UTF-8 JSON request body for
     * the presenter.
     */
    private static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    /**
     * Dispatches taps by view id. Each branch checks its own inputs and returns early with a
     * toast, so no request goes out on empty input.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code: {
                String phone = etUser.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                PostLoginCodeBean bean = new PostLoginCodeBean();
                bean.setUsername(phone);
                // The countdown does not start here but in getLoginCode, so a request that fails
                // leaves the button usable.
                mPresenter.getLoginCode(json(bean));
                break;
            }
            case R.id.tv_login: {
                // The agreement check comes first, so an unticked box is reported even when the
                // fields are empty.
                if (!mIsSelectPrivate) {
                    showToast("请阅读并同意协议");
                    return;
                }
                String phone = etUser.getText().toString().trim();
                String code = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                PostLoginCodeBean bean = new PostLoginCodeBean();
                bean.setUsername(phone);
                bean.setCode(code);
                // Platform, app type and the study flag are fixed fields that the login request
                // carries besides the phone and the code.
                bean.setPlatform("2");
                bean.setAppType("1101091290");
                bean.setIsJoinRenmin(mIsSelectPrivateBeiDa ? "1" : "0");
                mPresenter.newLogin(json(bean));
                break;
            }
            case R.id.tv_user_agree:
                openWeb("https://app.example/bpmeter/static/agreement/service.htm", "服务协议");
                break;
            case R.id.tv_privacy_policy:
                openWeb("https://app.example/bpmeter/static/agreement/privacy.htm", "隐私协议");
                break;
            case R.id.iv_select_private:
                // Flips the tick and swaps its icon to match the new state.
                mIsSelectPrivate = !mIsSelectPrivate;
                ivSelectPrivate.setImageResource(mIsSelectPrivate ? R.drawable.iv_select_private : R.drawable.iv_un_select_private);
                break;
            case R.id.iv_select_private_beida:
                mIsSelectPrivateBeiDa = !mIsSelectPrivateBeiDa;
                ivSelectPrivateBeiDa.setImageResource(mIsSelectPrivateBeiDa ? R.drawable.iv_select_private : R.drawable.iv_un_select_private);
                break;
            case R.id.ll_type_oneclick:
                startActivity(OneClickLoginActivity.class);
                // finish removes this screen, so going back from the other login screen does not
                // return here.
                finish();
                break;
            case R.id.ll_type_pwd:
                startActivity(LoginPwdActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void openWeb(String url, String title) {
        Intent intent = new Intent(mContext, WebView2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void getLoginCode(String code) {
        // Runs only after the server has accepted the code request, so the countdown reflects a
        // code that was actually sent.
        countDownTimer.start();
    }

    @Override
    public void newLogin(UserInfoBean loginBean) {
        // A null bean or an empty token leaves the screen open and shows nothing.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
            PrefsHelper.setToken(loginBean.getToken());
            PrefsHelper.setUserInfo(loginBean);
            // The device flag and the device type are written only when none is stored yet, so
            // values already on the phone win over the server's.
            if (TextUtils.isEmpty(PrefsHelper.getIsHaveDevice())) {
                PrefsHelper.setIsHaveDevice(loginBean.getIsHasDev());
            }
            // The type also needs a non-empty server value, so an empty devType never overwrites
            // the empty stored one.
            if (TextUtils.isEmpty(PrefsHelper.getDeviceType()) && !TextUtils.isEmpty(loginBean.getDevType())) {
                PrefsHelper.setDeviceType(loginBean.getDevType());
            }
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void getError(String error, int status) {
        showToast(error);
    }

    @Override
    public void accountVerify(String result) {
    }

    @Override
    public void clickLogin(UserInfoBean userInfo) {
    }

    @Override
    public void getInfo(UserInfoBean userInfo) {
    }

    @Override
    public void login(String result) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching tvCode after the activity is destroyed.
        countDownTimer.cancel();
    }
}
