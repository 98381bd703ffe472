/*
 * Asks the user to grant this app a HiHealth blood-pressure write permission, then forwards to
 * HWHealthOpenActivity. initView obtains the SettingController and wires the confirm button to
 * requestAuth. requestAuth launches the authorization screen for a result under REQUEST_AUTH, and
 * onActivityResult parses the outcome. On success the stored counter KEY_HW_HEALTH_ALL decides the
 * next step: at zero the activity moves on at once, and otherwise dialog3 asks first. Both paths
 * increase the counter, pass mUserType along and store a true KEY_HW_HEALTH flag for that user
 * type.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

/**
 * 华为运动健康授权
 */
public class HWHealthActivity extends BaseActivity  {
    private static final String TAG = "HealthKitAuthActivity";
    private View tv_get_data_sure;
    /**
     * Request code that onActivityResult matches to recognise the authorization result; results
     * with any other code are not handled here.
     */
    private static final int REQUEST_AUTH = 1002;
    /**
     * Assigned only in initService; requestAuth and onActivityResult both dereference it, so
     * initService has to run before either.
     */
    private SettingController mSettingController;
    RDialog dialogOpen;
    /**
     * Read from the launching Intent's "mUserType" extra, forwarded to HWHealthOpenActivity and
     * used as the key for PrefsHelper.setKEY_HW_HEALTH.
     */
    String mUserType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hauwei_data1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hauwei_data1);

        tv_get_data_sure = findViewById(R.id.tv_get_data_sure);
        mUserType = getIntent().getStringExtra("mUserType");
        Log.i("mUserType_HWHealthActivity", mUserType);
        tv_get_data_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //授权界面
                requestAuth();
            }
        });

        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Builds the authorization Intent for a single write scope and starts it for a result, so
     * control comes back through onActivityResult with REQUEST_AUTH.
     */
    private void requestAuth() {
        String[] scopeArray = new String[]
                {
                        "https://www.huawei.com/healthkit/bloodpressure.write",
                };

        Intent intent = mSettingController.requestAuthorizationIntent(scopeArray, true);
        //返回授权Activity
        Log.i(TAG, "start authorization activity");

        startActivityForResult(intent, REQUEST_AUTH);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_get_data_sure = findViewById(R.id.tv_get_data_sure);
        // initService runs before the click listener is set, so mSettingController is ready by the
        // time requestAuth can be triggered.
        initService();
        mUserType = getIntent().getStringExtra("mUserType");
        Log.i("mUserType_HWHealthActivity", mUserType);
        tv_get_data_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //授权界面
                requestAuth();
            }
        });

        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Confirmation dialog shown when authorization succeeds but the counter is already above zero.
     * The RDialog is created once and reused, while its content view is re-inflated on every call.
     */
    private void dialog3() {
        if (dialogOpen == null) {
            dialogOpen = new RDialog(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_hw_share, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_no = view.findViewById(R.id.tv_no);
        // Cancelling only closes the dialog: the counter and flag stay unchanged, and the user
        // remains on this activity.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOpen.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("KEY_HW_HEALTH_ALL", "+1");
                // Confirming increments the stored counter, for example from 1 to 2, so repeated
                // successes keep raising it rather than stopping at 1.
                PrefsHelper.setKEY_HW_HEALTH_ALL(PrefsHelper.getKEY_HW_HEALTH_ALL()+1);
                dialogOpen.dismiss();
                // finish() only marks the activity to close, so the startActivity below still
                // launches from this context.
                finish();
                Intent intent = new Intent(HWHealthActivity.this, HWHealthOpenActivity.class);
                intent.putExtra("mUserType", mUserType);
                startActivity(intent);
                PrefsHelper.setKEY_HW_HEALTH(mUserType,true);
            }
        });
        dialogOpen.setContentView(view);
        dialogOpen.show();
    }

    private void initService() {
        mSettingController = HuaweiHiHealth.getSettingController(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == REQUEST_AUTH) {
            //解析HealthKitAuthResult结果
            HealthKitAuthResult result = mSettingController.parseHealthKitAuthResultFromIntent(data);
            // A null parse result counts as failure: the method logs and returns without touching
            // preferences.
            if (result == null) {
                Log.w(TAG, "authorization fail");
                return;
            }
            if (result.isSuccess()) {
                Log.i(TAG, "authorization success");
                if (result.getAuthAccount() != null && result.getAuthAccount().getAuthorizedScopes() != null) {
                    Log.i(TAG, "authorization scope size " + result.getAuthAccount().getAuthorizedScopes().size());
                }
                Log.i("KEY_HW_HEALTH_ALL", " "+PrefsHelper.getKEY_HW_HEALTH_ALL());
                // On the first success, with the counter at 0, it is set to 1 and the user goes
                // straight on without the dialog. Any later success, with the counter at 1 or
                // more, goes through dialog3 instead.
                if (PrefsHelper.getKEY_HW_HEALTH_ALL() == 0) {
                    Log.i("KEY_HW_HEALTH_ALL", "+1");
                    PrefsHelper.setKEY_HW_HEALTH_ALL(PrefsHelper.getKEY_HW_HEALTH_ALL()+1);
                    Intent intent = new Intent(HWHealthActivity.this, HWHealthOpenActivity.class);
                    intent.putExtra("mUserType", mUserType);
                    startActivity(intent);
                    PrefsHelper.setKEY_HW_HEALTH(mUserType,true);
                    finish();
                } else {
                    dialog3();
                }
            } else {
                // On a failed result nothing is stored and the activity stays open, so the user
                // can tap the button again.
                Log.w(TAG, "authorization fail, errorCode:" + result.getErrorCode());
            }
        }
    }
}
