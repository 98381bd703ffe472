/*
 * Shows the user's bound devices in a pull-to-refresh list and reloads it from the presenter on
 * every resume and on every swipe. Results come back through list(), which either shows the
 * empty-state layout or fills the adapter, and records in preferences whether any device exists.
 * getError() shows the message and, for one code, clears the stored login and opens the login
 * screen. The add button opens the scanner at once if camera permission is already held; otherwise
 * a dialog asks first, and the permission launcher's callback opens the scanner or the permission
 * settings. Tapping a row opens the detail screen with that row's fields passed as extras.
 */
package com.android.hanvonhealthproject.fragment.my.device;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.fragment.my.device.info.DeviceInfoActivity;
import com.android.hanvonhealthproject.fragment.my.device.scan.ScanActivity;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.widget.dialog.RDialog;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceActivity extends BaseActivity<DevicePresenter, DeviceModel> implements DeviceContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set once in initView; the dialog's confirm button launches it, so the dialog must not be
     * shown before initView has run.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter<DeviceListBean, BaseViewHolder> mAdapter;
    @BindView(R.id.ll_no_device)
    LinearLayout ll_no_device;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The Activity Result API only accepts registration before the activity is started, so
        // this is done during setup rather than inside the dialog's click handler.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // An empty result map is ignored and nothing opens; otherwise a granted camera
                // goes straight to the scanner, and a denial shows a toast and sends the user to
                // the permission settings.
                if (result.size() > 0) {
                    if (result.get(Manifest.permission.CAMERA)) {
                        startActivity(ScanActivity.class);
                    } else {
                        showToast("请设置权限");
                        PermissionCompat.getInstance().goPermissionSet(mContext);
                    }

                }
            }
        });

        initRefresh();
        initAdapter();
    }


    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.purple_700);
        // 设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<DeviceListBean, BaseViewHolder>(R.layout.item_device) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceListBean item) {

                // TextUtils.isEmpty covers both null and "", so a device with no name still gets a
                // fixed default label.
                if (TextUtils.isEmpty(item.getDevName())) {
                    helper.setText(R.id.tv_name, "医用电子血压计");
                } else {
                    helper.setText(R.id.tv_name, item.getDevName());
                }
                // The serial number is shown as the subtitle; the image falls back to the
                // placeholder drawable while loading.
                helper.setText(R.id.tv_content, item.getDevSn());
                Glide.with(mContext)
                        .load(item.getImgUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.iv_placeholder))
                        .into((ImageView) helper.getView(R.id.iv_device_icon));
                // Only devType 1 and 4 show a mark, each with its own icon. Every other type must
                // hide it explicitly, because a recycled row holder may still show the mark from
                // the row it displayed before.
                if (item.getDevType() == 1) {
                    //蓝牙
                    helper.getView(R.id.iv_ble_mark).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_ble_mark)).setImageResource(R.drawable.iv_ble_mark);
                } else if (item.getDevType() == 4) {
                    //Wi-Fi
                    helper.getView(R.id.iv_ble_mark).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_ble_mark)).setImageResource(R.drawable.iv_wifi_mark);
                } else {
                    //不显示
                    helper.getView(R.id.iv_ble_mark).setVisibility(View.GONE);

                }
                // A new listener is set on every bind and captures this call's item, so a recycled
                // row always opens the device it currently shows. The extra keys below are the
                // ones the detail screen must read.
                helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DeviceActivity.this.getContext(), DeviceInfoActivity.class);
                        intent.putExtra("name", item.getDevName());
                        intent.putExtra("devSn", item.getDevSn());
                        intent.putExtra("bg", item.getImgUrl());
                        intent.putExtra("devType", item.getDevType());
                        startActivity(intent);
                    }
                });

            }
        };
        mAdapter.openLoadAnimation();
        // The layout manager is set before the adapter, and the adapter starts empty until list()
        // supplies data.
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_add:
                // Only an explicit denial goes through the explanatory dialog; if the permission
                // is held, the scanner opens without asking.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    dialog("请允许相机权限，以便扫描条形码绑定设备", "权限申请");
                } else {
                    startActivity(ScanActivity.class);
                }
                //有权限我们可以直接使用
                break;

        }


    }

    /**
     * Builds a new RDialog from the dialog_transfer layout on each call and hides its explanation
     * line. Cancel only dismisses it. Confirm dismisses it and then launches the camera permission
     * request, whose answer is handled in the callback registered in initView.
     */
    private void dialog(String content, String title) {
        //创建dialog
        RDialog dialog = new RDialog(mContext);
        // 加载窗口布局的
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        // 绑定所有控件，取消，确定以及提示内容控件
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView ivTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tv_explain = view.findViewById(R.id.tv_explain);

        tvContent.setText(content);
        ivTitle.setText(title);
        tv_explain.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestPermissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
            }
        });


        dialog.setContentView(view);
        // 显示提示框
        dialog.show();
    }

    @Override
    public void list(List<DeviceListBean> data) {
        // The refresh spinner is stopped before anything else, both here and in getError, so it
        // never keeps spinning whether the load succeeds, is empty or fails.
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty list stores "0", shows the empty-state layout and hides the whole
        // refresh layout. The adapter keeps its previous rows, but they are hidden. A non-empty
        // list stores "1" and replaces the adapter's data.
        if (data == null || data.size() == 0) {
            PrefsHelper.setIsHaveDevice("0");
            ll_no_device.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            PrefsHelper.setIsHaveDevice("1");

            ll_no_device.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void getError(String message, int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        showToast(message);

        // Code 100402 closes every activity tracked by AppManager and removes the token and login
        // info. Only then is the login screen started, so it begins after the stack has been
        // cleared.
        if (code == 100402) {
            //未登录
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();

            Intent intent = new Intent(mContext, OneClickLoginActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void onRefresh() {
        // The body is an empty JSON-typed payload; the token is added separately by the model.
        // onResume sends the same request, so returning from the scanner or detail screen also
        // reloads the list.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.list(body);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.list(body);
    }
}
