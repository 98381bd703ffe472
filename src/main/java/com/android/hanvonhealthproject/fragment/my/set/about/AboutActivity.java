/*
 * Shows the installed version and lets the user check for a newer build. A tap on the update text
 * posts a JSON request through the presenter, and the reply comes back to getUpdateInfo, which
 * compares version codes. A newer build is installed straight from a cached APK when one for that
 * version exists. Otherwise the user is sent to a store app chosen by device brand or, failing
 * that, through the install-permission screen to MainActivity.update. Download progress arrives as
 * EventBus events on the main thread and switches mType between idle and downloading, so taps
 * during a download are ignored.
 */
package com.android.hanvonhealthproject.fragment.my.set.about;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.event.UpdateProgress;
import com.android.hanvonhealthproject.bean.post.PostAppUpdateBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.AppUtils;
import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter, mContext and showToast, used below but not declared here, are inherited from
 * BaseActivity.
 */
public class AboutActivity extends BaseActivity<AboutPresenter, AboutModel> implements AboutContract.View {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    /**
     * Set only when the server reports a newer version; the permission callback and goToAppMarket
     * both pass it to MainActivity.update, so it must be filled before either of them runs.
     */
    private AppUpdateInfoBean mUpdateBean;
    /**
     * Opens the unknown-sources settings screen and, when the user returns, rechecks the install
     * permission before updating.
     */
    private ActivityResultLauncher<Intent> requestAllowedLauncher;

    private String mType = "1";//1:检查更新，2：正在更新
    private int mCode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Pairs with the unregister call in onDestroy; without it onUpdate never receives download
        // progress.
        EventBus.getDefault().register(this);

        tvVersion.setText("当前版本：" + AppUtils.getAppVersionName(this));
        tvUpdate.setText("检查更新");
        // The androidx result API requires registration before the activity is started, so this
        // call must stay in setup code and not move into a click handler.
        requestAllowedLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The result code is ignored. Below Android O there is no per-app install
                // permission, so the update always proceeds; on O and later it proceeds only if
                // the user granted the permission in settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                        showToast("请开启安装权限");
                    } else {
                        MainActivity.update(mContext, mUpdateBean);
                    }
                } else {
                    MainActivity.update(mContext, mUpdateBean);
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the bus drop its reference to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_return, R.id.tv_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_update:
                // While a download runs (mType "2") the tap does nothing, so a second check cannot
                // start mid-download.
                if (mType.equals("1")) {
                    PostAppUpdateBean postAppUpdateBean = new PostAppUpdateBean();
                    postAppUpdateBean.setProductId("app_bpmeter_android");
                    // The body is the bean with only its product ID set, serialised by Gson into
                    // JSON.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postAppUpdateBean));
                    mPresenter.getUpdateInfo(body);
                }
                break;
        }
    }

    @Override
    public void getUpdateInfo(AppUpdateInfoBean bean) {
        int versionCode = AppUtils.getAppVersionCode(mContext);
        // The server's version string is saved before the comparison and parsed as an int, so a
        // non-numeric value makes parseInt throw. For example, installed code 12 and server "13"
        // gives 12 < 13 and takes the update path, while server "12" only shows the up-to-date
        // toast.
        PrefsHelper.setUpdateCode(bean.getVersion());
        if (versionCode < Integer.parseInt(bean.getVersion())) {
            mUpdateBean = bean;
            File cacheDir = com.king.app.updater.util.AppUtils.getApkCacheFilesDir(mContext);
            File file = new File(cacheDir, "hwhealth.apk");
            // If the updater's cache already holds hwhealth.apk for the server's version, it is
            // installed directly through the app's file provider, skipping both the store and the
            // download.
            if (com.king.app.updater.util.AppUtils.apkExists(mContext, Integer.parseInt(bean.getVersion()), file)) {
                com.king.app.updater.util.AppUtils.installApk(mContext, file, "com.android.hanvonhealthproject.fileprovider");
            } else {


                // With no cached APK, a store app is tried first; goToAppMarket falls back to the
                // direct update when no matching store is found.
                goToAppMarket(mContext);
            }

        } else {
            showToast("当前已是最新版本");
        }

    }

    @Override
    public void getError(String err, int code) {
        showToast(err);
        // For code 100402 every open activity is closed and the stored token and login info are
        // erased before the login screen opens, so the user starts again signed out.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /**
     * Message "1" carries progress: with total 2000 and progress 500 the bar gets max 2000 and
     * shows a quarter. The long values are cast to int, so sizes beyond Integer.MAX_VALUE would
     * wrap. Messages "2" and "3" both reset to idle, and any other message leaves the state
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateProgress bannerUpdate) {
        if (bannerUpdate.message.equals("1")) {
            mType = "2";
            tvUpdate.setText("下载中");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax((int) bannerUpdate.total);
            progressBar.setProgress((int) bannerUpdate.progress);
        } else if (bannerUpdate.message.equals("2")) {
            mType = "1";
            tvUpdate.setText("检查更新");
            progressBar.setVisibility(View.GONE);
        } else if (bannerUpdate.message.equals("3")) {
            mType = "1";
            tvUpdate.setText("检查更新");
            progressBar.setVisibility(View.GONE);
        }


    }

    private void update(AppUpdateInfoBean updateBean) {
        progressBar.setVisibility(View.VISIBLE);
        AppUpdater appUpdater = new AppUpdater(this, updateBean.getFileUrl());
        appUpdater.setUpdateCallback(new AppUpdateCallback() {
            @Override
            public void onProgress(long progress, long total, boolean isChange) {
                mType = "2";
                if (tvUpdate != null && progressBar != null) {
                    tvUpdate.setText("下载中");
                    progressBar.setVisibility(View.VISIBLE);
                    if (isChange) {
                        progressBar.setMax((int) total);
                        progressBar.setProgress((int) progress);
                    }
                }
            }

            @Override
            public void onFinish(File apkFile) {
                mType = "1";
                if (tvUpdate != null && progressBar != null) {
                    tvUpdate.setText("检查更新");
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        appUpdater.start();
    }
    public void goToAppMarket(Context context) {
        try {
            String marketpkg = "";
            String brand = android.os.Build.BRAND.toUpperCase();
            if ("HUAWEI".equals(brand) || "HONOR".equals(brand)) {
                marketpkg = "com.huawei.appmarket";
            } else if ("OPPO".equals(brand)) {
                // For this brand the store package differs from API 29 onward, so the choice
                // depends on the SDK level.
                if (Build.VERSION.SDK_INT >= 29) {
                    marketpkg = "com.heytap.market";
                } else {
                    marketpkg = "com.oppo.market";
                }
            } else if ("VIVO".equals(brand)) {
                marketpkg = "com.bbk.appstore";
            } else if ("XIAOMI".equals(brand) || "REDMI".equals(brand)) {

                marketpkg = "com.xiaomi.market";
            } else if ("MEIZU".equals(brand)) {
                marketpkg = "com.meizu.mstore";
            } else if ("SAMSUNG".equals(brand)) {
                marketpkg = "com.sec.android.app.samsungapps";
            }
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
            if (appList.size() > 0) {
                for (int i = 0; i < appList.size(); i++) {
                    ResolveInfo info = appList.get(i);
                    String packageName = info.activityInfo.packageName;

                    // The resolved package name is lower-cased before comparing; every marketpkg
                    // value is already lower case.
                    if (packageName.toLowerCase().equals(marketpkg)) {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                        intent2.setComponent(new ComponentName(packageName, info.activityInfo.name));
                        context.startActivity(intent2);
                        return;
                    }
                }

            }
            // Reached when no store matched. On O and later without install permission, the
            // settings screen opens and requestAllowedLauncher's callback resumes the update;
            // otherwise the update runs at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                    Uri packageUri = Uri.parse("package:" + getPackageName());
                    Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    requestAllowedLauncher.launch(intent2);
                } else {
                    MainActivity.update(mContext, mUpdateBean);
                }
            } else {
                MainActivity.update(mContext, mUpdateBean);
            }
        } catch (Exception e) {
            // Any failure while querying or launching the store takes the same
            // permission-then-update path as the no-match case.
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                    Uri packageUri = Uri.parse("package:" + getPackageName());
                    Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    requestAllowedLauncher.launch(intent2);
                } else {
                    MainActivity.update(mContext, mUpdateBean);
                }
            } else {
                MainActivity.update(mContext, mUpdateBean);
            }
        }

    }
}
