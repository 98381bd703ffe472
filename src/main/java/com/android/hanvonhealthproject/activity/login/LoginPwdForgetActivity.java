/*
 * Resets or changes a password in two server steps. The code button sends the phone number, and a
 * 59-second countdown runs once getLoginCode returns. The confirm button checks the phone, the
 * code and the repeated password, keeps them in fields and asks the presenter to verify the phone
 * and code. Only when accountVerify answers does it send the phone, the code and the SM3 hash of
 * the password to setPwd. setPwdSuccess shows a toast and closes the screen, and errors appear as
 * toasts.
 */
package com.android.hanvonhealthproject.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostLoginCodeBean;
import com.google.gson.Gson;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sets a new password after the SMS code is verified: a forgotten one from the password login, or
 * a change from the account screen (extras phoneNum and type 1, the phone then fixed).
 */
public class LoginPwdForgetActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    private EditText etUser;
    private EditText etCode;
    private EditText etPwd;
    private EditText etPwdAgain;
    private TextView tvCode;
    /**
     * mPhone, mCode and mPassword are captured by submit and read later in accountVerify, so
     * editing the fields in between does not change what is sent.
     */
    private String mPhone;
    private String mCode;
    private String mPassword;

    /**
     * Same 59 s countdown as the code login: the button is disabled and shows the remaining
     * seconds until onFinish re-enables it.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(59 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("(" + millisUntilFinished / 1000 + "s)");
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd_forget;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etUser = findViewById(R.id.et_user);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        etPwdAgain = findViewById(R.id.et_pwd_again);
        tvCode = findViewById(R.id.tv_code);
        TextView tvTitle = findViewById(R.id.tv_title);
        // type 1 means a change from the account screen, where the phone comes from phoneNum and
        // cannot be edited. Any other or missing type is the forgotten-password flow.
        boolean change = getIntent().getIntExtra("type", 0) == 1;
        tvTitle.setText(change ? "修改密码" : "忘记密码");
        if (change) {
            etUser.setText(getIntent().getStringExtra("phoneNum"));
            etUser.setEnabled(false);
        }
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        // Only sends the request; the countdown starts when getLoginCode is called back.
        tvCode.setOnClickListener(v -> {
            String phone = etUser.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            PostLoginCodeBean bean = new PostLoginCodeBean();
            bean.setUsername(phone);
            mPresenter.getLoginCode(json(bean));
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> submit());
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast.
     */
    private void submit() {
        mPhone = etUser.getText().toString().trim();
        mCode = etCode.getText().toString().trim();
        mPassword = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(mCode)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(mPassword)) {
            showToast("请输入密码");
        } else if (!mPassword.equals(etPwdAgain.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
        } else {
            PostLoginCodeBean bean = new PostLoginCodeBean();
            bean.setUsername(mPhone);
            bean.setCode(mCode);
            // This step only verifies the code; the new password is not sent until accountVerify
            // answers.
            mPresenter.accountVerify(json(bean));
        }
    }

    private static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    /** Upper-case hex of the SM3 digest, as the password login sends it. */
    private static String hash(String password) {
        SM3Digest digest = new SM3Digest();
        byte[] bytes = password.getBytes();
        digest.update(bytes, 0, bytes.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        // Hex.encode gives lower-case digits; toUpperCase turns them into upper case.
        return new String(Hex.encode(out)).toUpperCase();
    }

    @Override
    public void getLoginCode(String result) {
        countDownTimer.start();
    }

    @Override
    public void accountVerify(String result) {
        // Sends the same phone and code that were just verified, together with the hashed
        // password, as one setPwd request.
        PostLoginCodeBean bean = new PostLoginCodeBean();
        bean.setUsername(mPhone);
        bean.setCode(mCode);
        bean.setPassword(hash(mPassword));
        mPresenter.setPwd(json(bean));
    }

    @Override
    public void setPwdSuccess(String result) {
        showToast("密码设置成功");
        finish();
    }

    @Override
    public void getError(String message, int code) {
        showToast(message);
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
    public void newLogin(UserInfoBean userInfo) {
    }

    @Override
    public void newLoginPwdSuccess(UserInfoBean userInfo) {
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
        // Stops pending ticks from touching tvCode after the screen is gone.
        countDownTimer.cancel();
    }
}
