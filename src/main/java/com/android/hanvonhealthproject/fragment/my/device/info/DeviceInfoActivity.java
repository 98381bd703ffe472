/*
 * Fills the device screen from the extras, wires each row to its screen and at once asks for the
 * device's measurer list to show how many there are. The list request and the unbind request send
 * the same kind of JSON body, holding only the serial. A new name comes back through
 * onActivityResult. An error with code 100402 ends the session and restarts at one-click login.
 */
package com.android.hanvonhealthproject.fragment.my.device.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBean;
import com.android.hanvonhealthproject.fragment.my.device.edit.EditDeviceNameActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.data.AllDataActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.MeasureUserNewActivity;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One bound device (extras name, devSn, bg, devType): its picture, name and serial, renaming it,
 * its measurers, all its readings, and unbinding it after a confirmation.
 */
public class DeviceInfoActivity extends BaseActivity<DeviceInfoPresenter, DeviceInfoModel> implements DeviceInfoContract.View {

    /**
     * Request code for the rename screen. onActivityResult accepts a name only with this code
     * together with result code 1.
     */
    private static final int REQUEST_NAME = 1;

    private TextView tvName;
    private String mDevSn;
    private RDialog mUnbindDialog;
    /**
     * Starts at 2 and is replaced by the list size when measureList answers. A tap on all data
     * before that sends 2 as userCount.
     */
    private int mUserCount = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDevSn = getIntent().getStringExtra("devSn");
        tvName = findViewById(R.id.tv_name);
        // A missing or empty name extra shows the default device label instead.
        tvName.setText(TextUtils.isEmpty(getIntent().getStringExtra("name")) ? "医用电子血压计" : getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_title)).setText("设备详情");
        ((TextView) findViewById(R.id.tv_sn)).setText(mDevSn);
        String bg = getIntent().getStringExtra("bg");
        if (bg != null && !bg.isEmpty()) {
            Glide.with(this).load(bg).into((ImageView) findViewById(R.id.iv_device_icon));
        }
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        findViewById(R.id.ll_name).setOnClickListener(v -> {
            Intent intent = new Intent(this, EditDeviceNameActivity.class);
            // Passes the name shown now, so after a rename the edit screen opens with the new
            // name.
            intent.putExtra("name", tvName.getText().toString());
            intent.putExtra("devSn", mDevSn);
            startActivityForResult(intent, REQUEST_NAME);
        });
        findViewById(R.id.ll_user).setOnClickListener(v ->
                startActivity(new Intent(this, MeasureUserNewActivity.class).putExtra("sn", mDevSn)));
        findViewById(R.id.tv_all_data).setOnClickListener(v ->
                startActivity(new Intent(this, AllDataActivity.class).putExtra("sn", mDevSn).putExtra("userCount", mUserCount)));
        findViewById(R.id.tv_unbind).setOnClickListener(v -> confirmUnbind());
        // Requested once here. Its answer sets mUserCount and the count text.
        mPresenter.measureList(body());
    }

    /**
     * Builds a new body for each request from a PostDeviceIdBean with only devSn set.
     */
    private RequestBody body() {
        PostDeviceIdBean bean = new PostDeviceIdBean();
        bean.setDevSn(mDevSn);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    private void confirmUnbind() {
        // The dialog is created once and reused. Its content view is inflated again on every
        // opening, so the button listeners always belong to the current content.
        if (mUnbindDialog == null) {
            mUnbindDialog = new RDialog(this);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_transfer, null);
        ((TextView) contentView.findViewById(R.id.iv_title)).setText("解除绑定");
        ((TextView) contentView.findViewById(R.id.tv_content)).setText("确定解除绑定该设备吗？");
        contentView.findViewById(R.id.tv_explain).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mUnbindDialog.dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The dialog closes before the request goes out, so a slow or failed unbind leaves no
            // dialog open. The outcome arrives through unbind or getError.
            mUnbindDialog.dismiss();
            mPresenter.unbind(body());
        });
        mUnbindDialog.setContentView(contentView);
        mUnbindDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data updates the name. RESULT_OK (-1) or a cancelled rename
        // leaves the name unchanged.
        if (requestCode == REQUEST_NAME && resultCode == 1 && data != null) {
            tvName.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void unbind(String msg) {
        // Overwrites the stored serial with an empty string only when it equals this device's
        // serial. Otherwise the stored serial is left as it is.
        if (mDevSn.equals(PrefsHelper.getDeviceSn())) {
            PrefsHelper.setDeviceSn("");
        }
        showToast("解绑成功");
        finish();
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> list) {
        // A null list counts as 0 measurers.
        mUserCount = list == null ? 0 : list.size();
        ((TextView) findViewById(R.id.tv_user_count)).setText(String.valueOf(mUserCount));
    }

    @Override
    public void editDeviceName(String msg) {
    }

    @Override
    public void getError(String msg, int code) {
        // Code 100402 closes every activity, removes the token and login info and opens one-click
        // login. The return skips the toast.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(OneClickLoginActivity.class);
            return;
        }
        showToast(msg);
    }
}
