/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: revoking the app's authorisation.
 */
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;

public class ConsentsController {

    private final SettingController settings;

    ConsentsController(SettingController settings) {
        this.settings = settings;
    }

    /**
     * deleteData is ignored here, while Health Kit also deletes the data when it is true.
     */
    public Task<Void> cancelAuthorization(boolean deleteData) {
        settings.granted.clear();
        return Task.success(null);
    }
}
