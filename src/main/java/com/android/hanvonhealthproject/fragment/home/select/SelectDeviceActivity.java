/*
 * Shows the user's bound devices and lets them pick one as the current device, rename devices, or
 * open ScanActivity to add one. Every onResume refetches the list through the presenter, whose
 * callback list refills mList and the adapter. A rename made in edit mode is posted through
 * editDeviceName, and its callback fetches the list again. Picking a device saves its serial, its
 * type and the ShowNbClose flag in PrefsHelper, then closes the screen with a slide-out animation.
 * Scanning needs camera permission, which is requested through an explanation dialog and an
 * activity result launcher.
 */
package com.android.hanvonhealthproject.fragment.home.select;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.bean.ble.BleRssiDevice;
import com.android.hanvonhealthproject.bean.post.PostBindDeviceBean;
import com.android.hanvonhealthproject.fragment.my.device.scan.ScanActivity;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.AppUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectDeviceActivity extends BaseActivity<SelectDevicePresenter, SelectDeviceModel> implements SelectDeviceContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private BaseQuickAdapter<DeviceListBean, BaseViewHolder> mAdapter;
    private ActivityResultLauncher<String[]> requestPermissionBleLauncher;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    /**
     * Device picked by a tap outside edit mode; the Bluetooth permission callback reads its serial
     * and type from here.
     */
    private DeviceListBean mBean;
    /**
     * Rename-mode flag: each row bind reads it to show or hide ll_edit, and each card tap reads it
     * to choose between renaming and selecting.
     */
    private boolean mIsEdit = false;
    /**
     * Holds the last fetched device list; list clears it and refills it.
     */
    private List<DeviceListBean> mList = new ArrayList<>();
    /**
     * Shared BLE instance, used here only to check whether Bluetooth is on.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();


    /**
     * Both permission launchers are registered here because the androidx result API requires
     * registration before the activity is started; they are launched later from click handlers.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
       /*
        蓝牙权限适配
        * */
        requestPermissionBleLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> map) {
                // An empty map comes back when the request is cancelled, and in that case nothing
                // happens.
                if (map.size() > 0) {
                    // All four location and Bluetooth permissions must be granted; a refusal of
                    // any one shows a toast and opens the app's permission settings.
                    if (map.get(Manifest.permission.ACCESS_COARSE_LOCATION) && map.get(Manifest.permission.ACCESS_FINE_LOCATION) && map.get(Manifest.permission.BLUETOOTH) && map.get(Manifest.permission.BLUETOOTH_ADMIN)) {
                        // 用户已经同意该权限
                        //判断手机蓝牙是否开启
                        if (ble.isBleEnable()) {
                            //已打开
                            PrefsHelper.setDeviceSn(mBean.getDevSn());
                            // Same steps as a card tap outside edit mode; the type is stored as a
                            // string, so type 1 is saved as "1".
                            PrefsHelper.setShowNbClose(true);
                            PrefsHelper.setDeviceType(String.valueOf(mBean.getDevType()));
                            finish();
                            overridePendingTransition(R.anim.no_anim, R.anim.out_from_top);
                        } else {
                            //去开启
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Asks the system to turn Bluetooth on, under request code 1001.
                            startActivityForResult(enableBtIntent, 1001);
                        }


                    } else {
                        showToast("请设置权限");
                        PermissionCompat.getInstance().goPermissionSet(mContext);
                    }
                }
            }
        });


        /*
         * 相机权限适配
         * */
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> map) {
                if (map.size() > 0) {
                    // requestPermissionLauncher asks only for CAMERA, so that single entry decides
                    // between opening ScanActivity and sending the user to settings.
                    if (map.get(Manifest.permission.CAMERA)) {
                        // 用户已经同意该权限
                        startActivity(ScanActivity.class);
                    } else {
                        showToast("请设置权限");
                        PermissionCompat.getInstance().goPermissionSet(mContext);
                    }
                }
            }
        });


        // Each row shows a name, a serial, an icon and a mark chosen by device type; rows bind
        // again through notifyDataSetChanged when edit mode changes.
        mAdapter = new BaseQuickAdapter<DeviceListBean, BaseViewHolder>(R.layout.item_select_device) {
            @Override
            protected void convert(BaseViewHolder holder, DeviceListBean item) {
                // A blank device name falls back to a fixed default label.
                if (TextUtils.isEmpty(item.getDevName()))
                    holder.setText(R.id.tv_name, "医用电子血压计");
                else holder.setText(R.id.tv_name, item.getDevName());
                holder.setText(R.id.tv_content, item.getDevSn());
                // The row whose serial equals the stored current serial gets the highlighted
                // background, and every other row gets the plain one.
                if (PrefsHelper.getDeviceSn().equals(item.getDevSn()))
                    holder.getView(R.id.rl).setBackgroundResource(R.drawable.bg_adapter_my_device_new);
                else
                    holder.getView(R.id.rl).setBackgroundResource(R.drawable.bg_adapter_my_device_un_new);
                Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.iv_placeholder)).into((ImageView) holder.getView(R.id.iv_device_icon));
                // Type 1 shows the iv_ble_mark drawable and type 4 shows iv_wifi_mark; any other
                // type hides the mark view.
                if (item.getDevType() == 1) {
                    holder.getView(R.id.iv_ble_mark).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_ble_mark)).setImageResource(R.drawable.iv_ble_mark);
                } else if (item.getDevType() == 4) {
                    holder.getView(R.id.iv_ble_mark).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_ble_mark)).setImageResource(R.drawable.iv_wifi_mark);

                } else holder.getView(R.id.iv_ble_mark).setVisibility(View.GONE);
                if (mIsEdit) holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
                else holder.getView(R.id.ll_edit).setVisibility(View.GONE);
                // A new listener is set on every bind, so it always refers to the item now in that
                // row, and mIsEdit is read at the moment of the tap.
                holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsEdit) changeNameDialog(item.getDevName(), item.getDevSn());
                        else {
                            // mBean is stored before the preferences are written, so the Bluetooth
                            // permission callback can use the same device.
                            mBean = item;
                            PrefsHelper.setDeviceSn(item.getDevSn());
                            PrefsHelper.setShowNbClose(true);
                            PrefsHelper.setDeviceType(String.valueOf(item.getDevType()));
                            finish();
                            overridePendingTransition(R.anim.no_anim, R.anim.out_from_top);
                        }
                    }
                });


            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        // The adapter starts on the empty mList; data arrives from the request sent in onResume.
        mAdapter.setNewData(mList);
    }

    /**
     * Location counts as usable when either the GPS or the network provider is on; for example,
     * GPS off with network on gives false.
     */
    public boolean isOpenLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isOpenNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isCanUseLocation = isOpenGPS || isOpenNet;
        //返回值:GPS和网络定位都未开启时返回true，否则返回false
        return !isCanUseLocation;

    }

    @Override
    public void list(List<DeviceListBean> bean) {
        // The stored list is emptied first, so a reply replaces the old data instead of adding to
        // it.
        if (mList.size() > 0) mList.clear();
        // A null reply resets the adapter to the now-empty mList, which clears any old rows.
        if (bean != null) {
            // With more than one device, the list scrolls to the entry whose serial matches the
            // stored one.
            if (bean.size() > 1) {
                for (int i = 0; i < bean.size(); i++) {
                    if (PrefsHelper.getDeviceSn().equals(bean.get(i).getDevSn())) {
                        recycle.smoothScrollToPosition(i);
                    }
                }
            }
            // mList is kept in step with the reply, while the adapter receives the incoming list
            // object itself.
            mList.addAll(bean);
            mAdapter.setNewData(bean);
        } else mAdapter.setNewData(mList);
    }

    @Override
    public void editDeviceName(String bean) {
        // The rename result itself is not used; the list is fetched again with an empty body, the
        // same request onResume sends, so the new name shows up.
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.list(body2);
    }


    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        // Code 100402 finishes every open activity, removes the stored token and login info, and
        // starts OneClickLoginActivity; any other code only shows the message.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();

            Intent intent1 = new Intent(mContext, OneClickLoginActivity.class);
            startActivity(intent1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume picks up devices added in ScanActivity once the user returns
        // here.
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.list(body2);
    }

    @OnClick({R.id.iv_return, R.id.tv_add, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.out_from_top);
                break;
            case R.id.tv_add:

                // -1 is PackageManager.PERMISSION_DENIED; when the permission is denied, an
                // explanation dialog comes first, and its confirm button starts the camera
                // permission request.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == -1) {
                    dialog("请允许相机权限，以便扫描条形码绑定设备", "权限申请");
                } else {
                    startActivity(ScanActivity.class);
                }
                break;
            case R.id.tv_edit:
                // The assignment flips mIsEdit and tests the new value. Entering edit mode changes
                // the hint and button text and hides the add and return controls, so renaming is
                // the only action left; leaving edit mode restores them.
                if (mIsEdit = !mIsEdit) {
                    tvExplain.setText("点击卡片修改设备名称");
                    tvEdit.setText("完成");
                    tvAdd.setVisibility(View.GONE);
                    ivReturn.setVisibility(View.GONE);
                } else {
                    tvExplain.setText("点击卡片切换已添加的设备");
                    tvEdit.setText("重命名");
                    tvAdd.setVisibility(View.VISIBLE);
                    ivReturn.setVisibility(View.VISIBLE);
                }
                // Every row binds again to pick up the new mIsEdit for ll_edit visibility and tap
                // behaviour.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 说明dialog
     */
    private void dialog(String content, String explain) {
        // Fills dialog_transfer with the given content and title and hides its extra explanation
        // line; cancel only closes the dialog, while confirm closes it and starts the camera
        // permission request.
        RDialog bindDialog = new RDialog(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView iv_title = inflate.findViewById(R.id.iv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvExplain = inflate.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        iv_title.setText(explain);
        tvExplain.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindDialog.dismiss();
                requestPermissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
            }
        });
        bindDialog.setContentView(inflate);
        bindDialog.show();
    }


    /**
     * 修改设备名称
     */
    private void changeNameDialog(String name, String devSn) {

        // Opens a rename dialog filled with the current name; only a non-blank name leads to a
        // request, keyed by the card's serial.
        RDialog renovationAddDialog = new RDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_name, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        EditText etName = inflate.findViewById(R.id.et_name);
        ImageView ivClean = inflate.findViewById(R.id.iv_clean);
        tvTitle.setText("设备重命名");
        etName.setHint("请输入设备名");
        etName.setText(name);
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // The keyboard is opened 200 ms later rather than at once; show runs further down in this
        // method.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                AppUtils.openSoftInput(etName);
            }
        }, 200);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftInput(etName);
                renovationAddDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name that is empty after trimming, such as "   ", keeps the dialog open with a
                // toast and sends nothing.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入设备名称");
                    return;
                }

                AppUtils.hideSoftInput(etName);
                renovationAddDialog.dismiss();

                //调用接口
                PostBindDeviceBean bean = new PostBindDeviceBean();
                // The trimmed name and the serial are sent as JSON through Gson, and a successful
                // reply leads to a list refetch.
                bean.setDevName(etName.getText().toString().trim());
                bean.setDevSn(devSn);
                RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                mPresenter.editDeviceName(body2);
            }
        });
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
            }
        });
        // Touching outside does not close the dialog, so it closes only through cancel or a valid
        // confirm.
        renovationAddDialog.setCanceledOnTouchOutside(false);
        renovationAddDialog.setContentView(inflate);
        renovationAddDialog.show();

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_device;
    }


}
