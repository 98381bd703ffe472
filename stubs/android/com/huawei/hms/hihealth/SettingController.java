/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: authorisation. The request intent opens the consent screen; the user's answer comes back as its result, the granted scopes as the string-array extra "scopes".
 */
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hms.hihealth.result.HealthKitAuthResult;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class SettingController {

    public static final String ACTION_AUTHORIZE = "com.huawei.hms.hihealth.AUTHORIZE";
    public static final String EXTRA_SCOPES = "scopes";
    /** The scopes the user has granted. */
    final Set<String> granted = new LinkedHashSet<>();

    /**
     * enableHealthAuth is ignored here, while in Health Kit it adds the Huawei Health app's own
     * authorisation step.
     */
    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTHORIZE).putExtra(EXTRA_SCOPES, scopes);
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        String[] scopes = data == null ? null : data.getStringArrayExtra(EXTRA_SCOPES);
        if (scopes == null || scopes.length == 0) {
            return new HealthKitAuthResult(false, 50050, null);
        }
        granted.addAll(Arrays.asList(scopes));
        return new HealthKitAuthResult(true, 0, new LinkedHashSet<>(granted));
    }
}
