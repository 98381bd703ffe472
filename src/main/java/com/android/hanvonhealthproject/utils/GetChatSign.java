package com.android.hanvonhealthproject.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a call to the model service: HMAC-SHA256 over the method, the time stamp and the path, one
 * per line, with the app's secret (the setting hanvon.model.secret), in Base64.
 */
public class GetChatSign {

    public static final String SECRET_PROPERTY = "hanvon.model.secret";

    public static String getSign(String method, String time, String path) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(System.getProperty(SECRET_PROPERTY, "").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sign = mac.doFinal((method + "\n" + time + "\n" + path).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sign, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
