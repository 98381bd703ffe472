/*
 * Collects the serial number the user types and passes it to BleConnectNewActivity in the extras
 * "sn" and "type" = "1". The screen then closes itself, so it does not stay on the back stack.
 */
package com.android.hanvonhealthproject.fragment.my.device.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.ble.BleConnectNewActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;

/**
 * Adding a meter: takes the serial printed on it and opens the BLE screen to bind it (type "1").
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
        EditText etSn = findViewById(R.id.et_sn);
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // The serial is trimmed first, so input made only of spaces counts as empty and stops
            // at the toast.
            String sn = etSn.getText().toString().trim();
            if (TextUtils.isEmpty(sn)) {
                showToast("请输入设备序列号");
                return;
            }
            Intent intent = new Intent(this, BleConnectNewActivity.class);
            intent.putExtra("sn", sn);
            intent.putExtra("type", "1");
            startActivity(intent);
            // Because this screen finishes, backing out of the BLE screen skips past this form
            // instead of returning to it.
            finish();
        });
    }
}
