/*
 * Gives every screen the same creation order, a permission helper and a matching teardown.
 * onCreate sets the layout before ButterKnife binds views, registers the activity with AppManager,
 * creates presenter and model, and only then calls initView, so subclasses can use both views and
 * mPresenter there. onDestroy undoes this in turn: presenter, view binding, then AppManager
 * registration. requestRunPermission and onRequestPermissionsResult share mPermissionListener and
 * request code 1, so only one permission request can be pending at a time.
 */
package com.android.hanvonhealthproject.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.PermissionListener;
import com.example.xu_mvp_library.base.TypeArguments;
import com.example.xu_mvp_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets getLayoutId(), binds the views, creates the presenter and model
 * named by the type arguments and attaches them, then runs initView. A screen that uses this class
 * raw has no presenter.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    /**
     * Lets onRequestPermissionsResult ignore answers to requests this class did not make.
     */
    private static final int REQUEST_RUN_PERMISSION = 1;

    /**
     * Holds the runtime subclass's name, for example "WebView2Activity".
     */
    protected final String TAG = getClass().getSimpleName();
    public Context mContext;
    public P mPresenter;
    public M mModel;
    private Unbinder mUnbinder;
    /**
     * Replaced on every requestRunPermission call; if a second call comes before the answer, the
     * first listener is never told.
     */
    private PermissionListener mPermissionListener;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the content just set.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // Indexes 0 and 1 are the positions of P and M in the subclass's type arguments.
        mPresenter = TypeArguments.create(getClass(), 0);
        mModel = TypeArguments.create(getClass(), 1);
        // Skipped for raw subclasses; setVM hands the presenter its model and this view.
        if (mPresenter != null) {
            mPresenter.setVM(mModel, this);
        }
        // Runs last, so views, presenter and model are all ready inside it.
        initView(savedInstanceState);
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Draws the status bar light with dark icons when asked. */
    public void setBar(boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Two digits at least: 5 gives "05". */
    public String formatTimeUnit(int unit) {
        // For example, 12 gives "12".
        return unit < 10 ? "0" + unit : String.valueOf(unit);
    }

    /** Asks for the permissions not yet held; the listener hears once all answers are in. */
    public void requestRunPermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Called at once, before this method returns, when everything is already held; no
            // dialog appears.
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_RUN_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers with another request code, or with no listener set, are ignored.
        if (requestCode != REQUEST_RUN_PERMISSION || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Reads the two parallel arrays by index and collects the names whose entry is not
        // granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(denied);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
