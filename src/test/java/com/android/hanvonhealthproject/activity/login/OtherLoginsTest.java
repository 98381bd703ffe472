/*
 * Covers the logins other than the password one: SMS code login with and without the study
 * consent, one-click login, replacing a forgotten password, and opening the service agreement.
 * Codes are never guessed; the stub records the code it sent, and tests read it back through
 * lastCode. awaitStart waits for the next started activity and consumes it. The phone property is
 * cleared after every test, so one-click login sees no number in the tests that follow.
 */
package com.android.hanvonhealthproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.fragment.my.set.BeidaActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherLoginsTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @After
    public void noSim() {
        System.clearProperty(UMVerifyHelper.PHONE_PROPERTY);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent awaitStart(Activity activity) throws InterruptedException {
        // Peeking does not consume the start, while getNextStartedActivity does, so a later call
        // sees the activity started after this one.
        StubServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asks the code for the phone on the code login screen and returns the screen. */
    private LoginActivity codeLogin(String phone) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_user, phone);
        StubServerRule.click(activity.findViewById(R.id.tv_code));
        // Asking for a code is asynchronous; it can only be typed once the stub holds one for this
        // phone.
        StubServerRule.await(() -> stub.server.lastCode(phone) != null);
        // Consent is ticked only after the code is asked for, so asking does not depend on it.
        StubServerRule.click(activity.findViewById(R.id.iv_select_private));
        return activity;
    }

    @Test
    public void codeLoginWithTheSentCodeReachesTheMainScreen() throws Exception {
        LoginActivity activity = codeLogin("13800000002");
        type(activity, R.id.et_pwd, stub.server.lastCode("13800000002"));
        StubServerRule.click(activity.findViewById(R.id.tv_login));

        assertEquals(MainActivity.class.getName(), awaitStart(activity).getComponent().getClassName());
        assertEquals("13800000002", PrefsHelper.getUserInfo().getUsername());
        assertFalse(PrefsHelper.getToken().isEmpty());
        // Without the study box ticked, the member's isJoinRenmin stays "0".
        assertEquals("0", stub.server.member("13800000002").isJoinRenmin);
    }

    @Test
    public void codeLoginWithTheStudyConsentTickedJoinsTheResearchPlan() throws Exception {
        LoginActivity activity = codeLogin("13800000005");
        StubServerRule.click(activity.findViewById(R.id.iv_select_private_beida));
        type(activity, R.id.et_pwd, stub.server.lastCode("13800000005"));
        StubServerRule.click(activity.findViewById(R.id.tv_login));
        awaitStart(activity);

        // A fresh BeidaActivity shows tv_joined_play only once the member has joined, matching
        // isJoinRenmin "1".
        BeidaActivity plan = Robolectric.buildActivity(BeidaActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, plan.findViewById(R.id.tv_joined_play).getVisibility());
        assertEquals("1", stub.server.member("13800000005").isJoinRenmin);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity activity = codeLogin("13800000002");
        // Picks a code that cannot match the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        String wrong = stub.server.lastCode("13800000002").equals("000000") ? "111111" : "000000";
        type(activity, R.id.et_pwd, wrong);
        StubServerRule.click(activity.findViewById(R.id.tv_login));

        StubServerRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", PrefsHelper.getToken());
    }

    @Test
    public void noCodeIsAskedForWithoutAPhone() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StubServerRule.click(activity.findViewById(R.id.tv_code));

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The phone check runs before any request, so nothing reaches the stub.
        assertEquals(0, stub.server.requestCount());
    }

    @Test
    public void oneClickLoginUsesTheSimsNumber() throws Exception {
        // The number put in this property is the one the logged-in user must end up with.
        System.setProperty(UMVerifyHelper.PHONE_PROPERTY, "13800000003");
        OneClickLoginActivity activity = Robolectric.buildActivity(OneClickLoginActivity.class).setup().get();
        StubServerRule.click(activity.findViewById(R.id.iv_select_private));
        StubServerRule.click(activity.findViewById(R.id.tv_one_click_login));

        assertEquals(MainActivity.class.getName(), awaitStart(activity).getComponent().getClassName());
        assertEquals("13800000003", PrefsHelper.getUserInfo().getUsername());
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheCodeIsVerified() throws Exception {
        // The screen is created only for calculateHash, so the stored old hash is the same one the
        // login screen computes.
        LoginPwdActivity hasher = new LoginPwdActivity();
        stub.server.addMember("13800000004", hasher.calculateHash("old").toUpperCase(), "李四");
        LoginPwdForgetActivity forget = Robolectric.buildActivity(LoginPwdForgetActivity.class).setup().get();
        type(forget, R.id.et_user, "13800000004");
        StubServerRule.click(forget.findViewById(R.id.tv_code));
        StubServerRule.await(() -> stub.server.lastCode("13800000004") != null);
        type(forget, R.id.et_code, stub.server.lastCode("13800000004"));
        type(forget, R.id.et_pwd, "new");
        type(forget, R.id.et_pwd_again, "new");
        StubServerRule.click(forget.findViewById(R.id.tv_sure));
        // The forget screen finishes only once the new password is accepted, so its finishing
        // marks the reset as done.
        StubServerRule.await(forget::isFinishing);

        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        StubServerRule.click(login.findViewById(R.id.iv_select_private));
        type(login, R.id.et_user, "13800000004");
        type(login, R.id.et_pwd, "old");
        StubServerRule.click(login.findViewById(R.id.tv_login));
        // The old password being refused proves it was replaced; the new one then logs in from the
        // same screen.
        StubServerRule.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "new");
        StubServerRule.click(login.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), awaitStart(login).getComponent().getClassName());
    }

    @Test
    public void theServiceAgreementOpensInTheWebPage() {
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        StubServerRule.click(login.findViewById(R.id.tv_user_agree));
        // The agreement tap starts the web page at once, without a request, so there is nothing to
        // wait for.
        Intent intent = shadowOf(login).getNextStartedActivity();

        // The web page is given the very intent the tap started, so its title and loaded URL come
        // from that intent's extras.
        WebView2Activity page = Robolectric.buildActivity(WebView2Activity.class, intent).setup().get();
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(intent.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The page itself must not start any further screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
