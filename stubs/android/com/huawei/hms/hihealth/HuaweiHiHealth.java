/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: the entry point; one store of granted scopes and inserted samples for the process.
 */
package com.huawei.hms.hihealth;

import android.content.Context;

public class HuaweiHiHealth {

    private static final SettingController SETTINGS = new SettingController();
    private static final DataController DATA = new DataController(SETTINGS);
    private static final ConsentsController CONSENTS = new ConsentsController(SETTINGS);

    public static SettingController getSettingController(Context context) {
        return SETTINGS;
    }

    public static DataController getDataController(Context context) {
        return DATA;
    }

    public static ConsentsController getConsentsController(Context context) {
        return CONSENTS;
    }
}
