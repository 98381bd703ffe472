/*
 * Checks password login on LoginPwdActivity against the stub. A stored member logs in and the
 * screen moves on to MainActivity. A wrong password shows the server's message and stores no
 * token. Missing consent or an empty password stops the login before any request is sent. open()
 * fills in both fields and optionally ticks consent, so each test only taps tv_login and then
 * inspects the started activity, the latest toast, PrefsHelper and the stub's request count.
 */
package com.android.hanvonhealthproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPwdActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Each call builds a new, fully set-up screen, so one test can open two with different input.
     */
    private LoginPwdActivity open(String phone, String password, boolean consent) {
        LoginPwdActivity activity = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        if (consent) {
            // Consent is given by tapping the checkbox image, the same way a user gives it.
            StubServerRule.click(activity.findViewById(R.id.iv_select_private));
        }
        return activity;
    }

    @Test
    public void registeredMemberLogsInAndReachesTheMainScreen() throws Exception {
        // The stored password is the screen's own calculateHash of the plain text, upper-cased, so
        // login succeeds only if the screen hashes the typed password the same way.
        stub.server.addMember("13800000001", new LoginPwdActivity().calculateHash("secret").toUpperCase(), "张三");
        LoginPwdActivity activity = open("13800000001", "secret", true);

        StubServerRule.click(activity.findViewById(R.id.tv_login));
        // Login runs asynchronously; the wait ends when the screen has started its next activity.
        StubServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefsHelper.getToken().isEmpty());
        assertEquals("张三", PrefsHelper.getUserInfo().getNickname());
        // Besides the token, the nickname from the server's reply must be stored, and the login
        // screen must finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        stub.server.addMember("13800000001", new LoginPwdActivity().calculateHash("secret").toUpperCase(), "张三");
        LoginPwdActivity activity = open("13800000001", "wrong", true);

        StubServerRule.click(activity.findViewById(R.id.tv_login));
        // A refused login ends in a toast, not a started activity, so the wait is on the toast.
        StubServerRule.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // An unset token reads here as an empty string, so this proves no token was saved.
        assertEquals("", PrefsHelper.getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nothingIsSentWithoutConsentOrWithAnEmptyField() {
        LoginPwdActivity activity = open("13800000001", "secret", false);
        StubServerRule.click(activity.findViewById(R.id.tv_login));
        // The consent check runs first, before the fields are validated.
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());

        activity = open("13800000001", "", true);
        StubServerRule.click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Zero requests across both attempts shows that neither check let a request through.
        assertEquals(0, stub.server.requestCount());
    }
}
