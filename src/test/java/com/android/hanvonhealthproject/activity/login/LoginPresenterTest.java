package com.android.hanvonhealthproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private static final String HASH = "A1B2";

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), text);
    }

    @Test
    public void passwordLoginThenInfoWithTheIssuedToken() throws Exception {
        stub.server.addMember("13800000001", HASH, "张三");
        RecordingView view = new RecordingView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.setVM(new LoginModel(), view);

        presenter.newLoginPwd(json("{\"username\":\"13800000001\",\"password\":\"" + HASH + "\"}"));
        StubServerRule.await(() -> view.user != null);
        assertNotNull(view.user.getToken());

        PrefsHelper.setToken(view.user.getToken());
        view.user = null;
        presenter.getInfo(json(""));
        StubServerRule.await(() -> view.user != null);
        assertEquals("张三", view.user.getNickname());
    }

    @Test
    public void serverErrorsReachGetErrorWithTheirStatus() throws Exception {
        stub.server.addMember("13800000001", HASH, "张三");
        RecordingView view = new RecordingView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.setVM(new LoginModel(), view);

        presenter.newLoginPwd(json("{\"username\":\"13800000001\",\"password\":\"BAD\"}"));
        StubServerRule.await(() -> view.error != null);
        assertEquals("账号或密码错误", view.error);

        view.error = null;
        PrefsHelper.setToken("unknown");
        presenter.getInfo(json(""));
        StubServerRule.await(() -> view.error != null);
        assertEquals(100402, view.code);
    }

    static class RecordingView implements LoginContract.View {
        UserInfoBean user;
        String error;
        int code;

        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void getError(String message, int code) { this.error = message; this.code = code; }
        @Override public void newLoginPwdSuccess(UserInfoBean userInfo) { user = userInfo; }
        @Override public void getInfo(UserInfoBean userInfo) { user = userInfo; }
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
