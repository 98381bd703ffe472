/*
 * Lists the SSIDs from the last Wi-Fi scan and returns the picked one with the password typed
 * above the list. names reads WifiManager's scan results once when the screen opens, drops empty
 * SSIDs and removes duplicates while keeping the first-seen order. Tapping a row sets result 888
 * with both extras and closes the screen.
 */
package com.android.hanvonhealthproject.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The Wi-Fi networks in reach; picking one returns its name as "wifiname" and the typed password
 * as "pwd" with result 888.
 */
public class WifiListActivity extends BaseActivity {

    /**
     * Own result code, so callers compare resultCode against RESULT_WIFI rather than RESULT_OK.
     */
    public static final int RESULT_WIFI = 888;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        EditText etPwd = findViewById(R.id.et_pwd);
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wifi, names()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra("wifiname", (String) a.getData().get(position));
            // The password is read at tap time and not trimmed, so leading and trailing spaces are
            // kept.
            data.putExtra("pwd", etPwd.getText().toString());
            setResult(RESULT_WIFI, data);
            finish();
        });
        recycle.setAdapter(adapter);
    }

    private List<String> names() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // LinkedHashSet drops the repeats that several access points of one network produce while
        // keeping scan order; for example A, B, A becomes A, B.
        Set<String> names = new LinkedHashSet<>();
        if (wifiManager != null) {
            // getScanResults returns the last stored scan and starts no new one, so the list can
            // be empty or out of date.
            for (ScanResult result : wifiManager.getScanResults()) {
                if (!TextUtils.isEmpty(result.SSID)) {
                    names.add(result.SSID);
                }
            }
        }
        return new ArrayList<>(names);
    }
}
