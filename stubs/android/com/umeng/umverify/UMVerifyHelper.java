/*
 * Stand-in for Umeng's one-click (carrier) sign-in SDK, which no registry serves. There is no
 * carrier here: the environment counts as available only when the system property
 * "umverify.phone" names the SIM's number, and the login token it hands out is that number
 * prefixed with "umverify:". Answers are JSON like the SDK's: {code, msg[, token]}.
 */
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {

    public static final String PHONE_PROPERTY = "umverify.phone";
    public static final String CODE_ENV_OK = "600024";
    public static final String CODE_TOKEN_OK = "600000";

    private final UMTokenResultListener mListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        mListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    private static String phone() {
        String phone = System.getProperty(PHONE_PROPERTY);
        return phone == null || phone.isEmpty() ? null : phone;
    }

    /** Answers through the listener whether a one-click login can be tried. */
    public void checkEnvAvailable(int type) {
        if (phone() == null) {
            mListener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
        } else {
            mListener.onTokenSuccess("{\"code\":\"" + CODE_ENV_OK + "\",\"msg\":\"终端支持认证\"}");
        }
    }

    /** Hands the listener a login token for the SIM's number. */
    public void getLoginToken(Context context, int timeout) {
        // The context and timeout go unused, and the listener answers before this returns; in the
        // SDK, the timeout bounds the request to the carrier.
        String phone = phone();
        if (phone == null) {
            mListener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
        } else {
            mListener.onTokenSuccess("{\"code\":\"" + CODE_TOKEN_OK + "\",\"msg\":\"获取token成功\",\"token\":\"umverify:" + phone + "\"}");
        }
    }
}
