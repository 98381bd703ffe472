/*
 * Runs the password login screen: it reads a phone number and password, checks that the agreement
 * checkbox is ticked, hashes the password with SM3 as upper-case hex and posts it as JSON through
 * the presenter. The presenter answers through the view callbacks. The success callbacks store the
 * token and user info in PrefsHelper, then open MainActivity and finish this screen. The two
 * consent flags are set by checkbox clicks and read when the login is sent. The one-click option
 * first runs an environment check, and its listener either opens OneClickLoginActivity or shows
 * the error text returned by the check.
 */
package com.android.hanvonhealthproject.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostLoginPwdBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

public class LoginPwdActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {


    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_agree)
    TextView tvUserAgree;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.iv_select_private)
    ImageView ivSelectPrivate;
    /**
     * Must be true before the login request is sent; each tap on iv_select_private flips it and
     * swaps the checkbox image to match.
     */
    private boolean mIsSelectPrivate = false;
    /**
     * Flipped on each tv_code tap; true means the password field uses plain text input.
     */
    private boolean isPwdOpen;
    @BindView(R.id.ll_type_oneclick)
    LinearLayout ll_type_oneclick;
    @BindView(R.id.ll_type_phone)
    LinearLayout ll_type_phone;
    @BindView(R.id.ll_type_pwd)
    LinearLayout ll_type_pwd;
    @BindView(R.id.iv_select_private_beida)
    ImageView ivSelectPrivateBeiDa;
    /**
     * Sent as isJoinRenmin "1" when true and "0" when false; initView forces it to true when the
     * stored preference is "1".
     */
    private boolean mIsSelectPrivateBeiDa;
    /**
     * Counts down 59 s in 1 s steps. onTick divides the remaining milliseconds by 1000 with
     * truncation, so 58999 ms becomes "(58s)", and it greys out and disables tvCode. onFinish
     * restores the label, the colour and the click. It is started only from getLoginCode.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(59 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int s = Integer.valueOf((int) (millisUntilFinished / 1000));
            String time = String.valueOf(s);
            tvCode.setText("(" + time + "s)");
            tvCode.setTextColor(Color.parseColor("#999999"));
            tvCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(Color.parseColor("#17B5EE"));
            tvCode.setEnabled(true);
        }
    };
    @BindView(R.id.tv_one_click_login)
    TextView tvOneClickLogin;
    /**
     * Holds the stored preference; a null value is turned into "" so the equals check in initView
     * cannot throw.
     */
    private String isJoinRenminFrom = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the intent carries no such extra.
        isFromOne = getIntent().getIntExtra("isFromOne", 0);
        isJoinRenminFrom = PrefsHelper.getBeidaRenming();
        if (isJoinRenminFrom == null) {
            isJoinRenminFrom = "";
        }
        TextView tvBeiDaAgree = findViewById(R.id.tv_beida_agreement);
        // When the stored value is "1", the study-consent row is hidden and its flag is preset, so
        // every login from here sends isJoinRenmin "1".
        if (isJoinRenminFrom.equals("1")) {
            ivSelectPrivateBeiDa.setVisibility(View.GONE);
            tvBeiDaAgree.setVisibility(View.GONE);
            mIsSelectPrivateBeiDa = true;
        }

        String str = "已阅读《知情同意书》，同意参与“基于智能精准血压测量的中国真实世界高血压研究(CHS-IBM)”";
        SpannableString spannableString = new SpannableString(str);
        // 设置高亮区域
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#17B5EE"));
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebView2Activity.class);
                intent.putExtra("url", "https://app.example/bpmeter/static/agreement/consents.html");
                intent.putExtra("title", "知情同意书");
                startActivity(intent);
            }
        }, 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBeiDaAgree.setText(spannableString);
        // Without LinkMovementMethod the TextView does not dispatch touches to the ClickableSpan,
        // and the link would not respond.
        tvBeiDaAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One handler serves every bound view and branches on its id; the click listeners are attached
     * by LoginPwdActivity_ViewBinding.
     */
    @OnClick({R.id.tv_code, R.id.tv_login, R.id.ll_type_oneclick, R.id.ll_type_phone, R.id.tv_user_agree, R.id.tv_privacy_policy, R.id.iv_select_private, R.id.iv_select_private_beida, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                startActivity(LoginPwdForgetActivity.class);
                break;
            case R.id.iv_select_private_beida:
                if (mIsSelectPrivateBeiDa) {
                    ivSelectPrivateBeiDa.setImageResource(R.drawable.iv_un_select_private);
                } else {
                    ivSelectPrivateBeiDa.setImageResource(R.drawable.iv_select_private);
                }
                mIsSelectPrivateBeiDa = !mIsSelectPrivateBeiDa;
                break;
            // Switches the password field between TYPE_CLASS_TEXT alone, which shows the text, and
            // the same class plus TYPE_TEXT_VARIATION_PASSWORD, which masks it, and swaps the eye
            // icon to match.
            case R.id.tv_code:
                isPwdOpen = !isPwdOpen;
                if (isPwdOpen) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    tvCode.setBackgroundResource(R.mipmap.iv_pwd_open);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tvCode.setBackgroundResource(R.mipmap.iv_pwd_close);
                }
                break;
            // Checks run in order: consent first, then an empty phone, then an empty password.
            // Each failure shows a toast and returns before any request is built. Both inputs are
            // trimmed, so input made only of spaces counts as empty.
            case R.id.tv_login:
                if (!mIsSelectPrivate) {
                    showToast("请阅读并同意协议");
                    return;
                } else {
                    String phone = etUser.getText().toString().trim();
                    String pwd = etPwd.getText().toString().trim();
                    String isJoinRenmin = "0";
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入密码");
                        return;
                    }
                    if (mIsSelectPrivateBeiDa) {
                        isJoinRenmin = "1";
                    } else {
                        isJoinRenmin = "0";
                    }
                    // calculateHash returns 64 lower-case hex characters for the 32-byte SM3
                    // digest, and they are upper-cased before being sent.
                    String str = calculateHash(pwd).toUpperCase();//转大写
                    PostLoginPwdBean postLoginPwdBean = new PostLoginPwdBean();
                    postLoginPwdBean.setUsername(phone);
                    postLoginPwdBean.setPassword(str);
                    postLoginPwdBean.setPlatform("2");
                    postLoginPwdBean.setAppType("1101091290");
                    postLoginPwdBean.setIsJoinRenmin(isJoinRenmin);
                    // The bean is serialized by Gson into a UTF-8 JSON body. The reply comes back
                    // through newLoginPwdSuccess or getError.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postLoginPwdBean));
                    mPresenter.newLoginPwd(requestBody);
                }
                break;
            case R.id.tv_user_agree:
                Intent intent = new Intent(mContext, WebView2Activity.class);
                intent.putExtra("url", "https://app.example/bpmeter/static/agreement/service.htm");
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy:
                Intent intent1 = new Intent(mContext, WebView2Activity.class);
                intent1.putExtra("url", "https://app.example/bpmeter/static/agreement/privacy.htm");
                intent1.putExtra("title", "隐私协议");
                startActivity(intent1);
                break;
            case R.id.iv_select_private:
                if (mIsSelectPrivate) {
                    ivSelectPrivate.setImageResource(R.drawable.iv_un_select_private);
                } else {
                    ivSelectPrivate.setImageResource(R.drawable.iv_select_private);
                }
                mIsSelectPrivate = !mIsSelectPrivate;
                break;
            case R.id.ll_type_phone:
                startActivity(LoginActivity.class);
                break;
            case R.id.ll_type_oneclick:
                // The helper is fetched with mTokenListener each time this option is tapped. The
                // outcome of checkEnvAvailable arrives asynchronously on that listener, not here.
                umVerifyHelper = UMVerifyHelper.getInstance(this, mTokenListener);
                umVerifyHelper.checkEnvAvailable(2);
                break;
            default:
                break;
        }

    }

    private int isFromOne = 0;

    /**
     * On API 26 and above it returns true only when the SIM state is READY. Below 26 it returns
     * true when the SIM serial number is non-empty. On both paths a missing TelephonyManager
     * yields true.
     */
    private boolean SIMCard() {
        TelephonyManager telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            if (telephonyManager != null) {
                int simState = telephonyManager.getSimState();
                if (simState == TelephonyManager.SIM_STATE_READY) {
                    return true;
                }
                return false;
            }
            return true;
        } else {
            if (telephonyManager != null) {
                return !telephonyManager.getSimSerialNumber().isEmpty();
            }
            return true;
        }
    }

    @Override
    public void getLoginCode(String code) {
        countDownTimer.start();
    }

    @Override
    public void setPwdSuccess(String result) {

    }

    @Override
    public void wifiNetStatus(String s) {

    }

    @Override
    public void wifiClearStatus(EmptyBean result) {


    }


    @Override
    public void login(String token) {
        PrefsHelper.setToken(token);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void newLogin(UserInfoBean loginBean) {
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
            PrefsHelper.setToken(loginBean.getToken());
            PrefsHelper.setUserInfo(loginBean);
            if (TextUtils.isEmpty(PrefsHelper.getIsHaveDevice())) {
                PrefsHelper.setIsHaveDevice(loginBean.getIsHasDev());
            }
            if (TextUtils.isEmpty(PrefsHelper.getDeviceType())) {
                if (!TextUtils.isEmpty(loginBean.getDevType())) {
                    PrefsHelper.setDeviceType(loginBean.getDevType());
                }
            }
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void getInfo(UserInfoBean bean) {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void clickLogin(UserInfoBean bean) {
        if (bean != null)
            PrefsHelper.setToken(bean.getToken());
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void accountVerify(String result) {
    }

    @Override
    public void getError(String error, int status) {
        showToast(error);
    }

    @Override
    public void newLoginPwdSuccess(UserInfoBean s) {
        if (s != null && !TextUtils.isEmpty(s.getToken())) {
            PrefsHelper.setToken(s.getToken());
            PrefsHelper.setUserInfo(s);
            if (TextUtils.isEmpty(PrefsHelper.getIsHaveDevice())) {
                PrefsHelper.setIsHaveDevice(s.getIsHasDev());
            }
            if (TextUtils.isEmpty(PrefsHelper.getDeviceType())) {
                if (!TextUtils.isEmpty(s.getDevType())) {
                    PrefsHelper.setDeviceType(s.getDevType());
                }
            }
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * 判断是否为手机号
     */
    public static boolean checkPhoneNum(String str) {
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9])|)\\d{8}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Encodes the string with the platform default charset, feeds it to SM3 and returns the
     * 32-byte digest as 64 lower-case hex characters.
     */
    public String calculateHash(String str) {
        SM3Digest digest = new SM3Digest();
        byte[] bytes = str.getBytes();

        digest.update(bytes, 0, bytes.length);

        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);

        return new String(Hex.encode(hash));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Created on the first one-click tap and replaced on each later tap.
     */
    private UMVerifyHelper umVerifyHelper;

    /**
     * 一键登录环境检测的结果回调
     */
    private UMTokenResultListener mTokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {
            Log.e(TAG, "获取token成功");
            startActivity(OneClickLoginActivity.class);
        }

        @Override
        public void onTokenFailed(String s) {
            Log.e(TAG, "获取token失败：" + s);
            JsonParser parser = new JsonParser();
            JsonObject object = parser.parse(s).getAsJsonObject();
            String msg = object.get("msg").getAsString();
            showToast(msg);
        }
    };

}
