package com.android.hanvonhealthproject.fragment.my.device.scan;

import android.os.Bundle;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;

/**
 * Adding a meter: for now its title and the way back; the scan and the binding come with the BLE
 * issue.
 */
public class ScanActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("添加设备");
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
    }
}
