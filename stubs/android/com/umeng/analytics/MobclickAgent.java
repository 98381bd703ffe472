/*
 * Stand-in for Umeng analytics (its served jar fails the JVM's verifier): an analytics service.
 * Events are only logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
