/*
 * Drives LoginPresenter directly, without a screen, and reads the error code it passes to a
 * recording LoginContract.View. In one test the token is one the stub never issued, and the
 * login-expired code 100402 must come back. In the other the stub is stopped before the call, so
 * the request cannot connect and -1 must come back. Both tests wait until code leaves its initial
 * 0, so a reported 0 would be indistinguishable from no report at all.
 */
package com.android.hanvonhealthproject.activity.login;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aCallWithAnUnknownTokenGetsTheLoginExpiredCode() throws Exception {
        RecordingView view = new RecordingView();
        LoginPresenter presenter = new LoginPresenter();
        // setVM hands the presenter its model and the view it reports to; it must come before any
        // request call.
        presenter.setVM(new LoginModel(), view);
        PrefsHelper.setToken("unknown");

        // The body is empty; the reply depends only on the unknown token set above.
        presenter.getInfo(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), ""));
        StubServerRule.await(() -> view.code != 0);

        assertEquals(100402, view.code);
    }

    @Test
    public void aServerThatCannotBeReachedEndsInGetError() throws Exception {
        // With the stub stopped, the call fails at connection instead of getting an error reply.
        stub.server.stop();
        RecordingView view = new RecordingView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.setVM(new LoginModel(), view);

        presenter.newLoginPwd(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{}"));
        StubServerRule.await(() -> view.code != 0);

        assertEquals(-1, view.code);
    }

    static class RecordingView implements LoginContract.View {
        /**
         * Only getError sets this; every success callback is empty, so a success leaves 0 and the
         * wait times out.
         */
        int code;

        /**
         * The presenter gets the Robolectric application as its context.
         */
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void getError(String message, int code) { this.code = code; }
        @Override public void newLoginPwdSuccess(UserInfoBean userInfo) { }
        @Override public void getInfo(UserInfoBean userInfo) { }
        @Override public void accountVerify(String result) { }
        @Override public void clickLogin(UserInfoBean userInfo) { }
        @Override public void getLoginCode(String result) { }
        @Override public void login(String result) { }
        @Override public void newLogin(UserInfoBean userInfo) { }
        @Override public void setPwdSuccess(String result) { }
        @Override public void wifiClearStatus(EmptyBean result) { }
        @Override public void wifiNetStatus(String result) { }
    }
}
