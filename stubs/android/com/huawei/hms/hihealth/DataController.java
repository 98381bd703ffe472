/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: the health store; inserted sample sets are kept and can be read back with getSampleSets().
 */
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.SampleSet;

import java.util.ArrayList;
import java.util.List;

public class DataController {

    private final SettingController settings;
    private final List<SampleSet> store = new ArrayList<>();

    DataController(SettingController settings) {
        this.settings = settings;
    }

    public Task<Void> insert(SampleSet sampleSet) {
        // Any granted scope allows any insert here, while Health Kit needs the write scope for the
        // data type.
        if (settings.granted.isEmpty()) {
            return Task.failure(new SecurityException("50005: not authorised"));
        }
        store.add(sampleSet);
        return Task.success(null);
    }

    public List<SampleSet> getSampleSets() {
        return new ArrayList<>(store);
    }
}
