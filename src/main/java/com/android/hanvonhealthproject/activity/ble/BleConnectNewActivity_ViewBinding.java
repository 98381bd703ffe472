/*
 * Binds the newer connection screen's views to the fields of a BleConnectNewActivity and sends
 * clicks on the return, retry and confirm views to its single onClick through debouncing
 * listeners. Unlike the older screen's binding, it binds a CircularProgressBar and leaves out the
 * getting-data views. unbind sets every bound field to null and removes the three listeners. It
 * may run only once for each binding object.
 */
package com.android.hanvonhealthproject.activity.ble;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.utils.progress.CircularProgressBar;

public class BleConnectNewActivity_ViewBinding implements Unbinder {
  private BleConnectNewActivity target;

  private View view2131297120;

  private View view2131297234;

  private View view2131297020;

  public BleConnectNewActivity_ViewBinding(BleConnectNewActivity target) {
    // Uses the window's decor view as the root, so this works only after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BleConnectNewActivity_ViewBinding(final BleConnectNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297120 = view;
    // The same onClick handles the return, retry and confirm clicks, so it must branch on the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivScanning = Utils.findRequiredViewAsType(source, R.id.iv_scanning, "field 'ivScanning'", ImageView.class);
    target.ivGetting = Utils.findRequiredViewAsType(source, R.id.iv_getting, "field 'ivGetting'", ImageView.class);
    target.llScanning = Utils.findRequiredViewAsType(source, R.id.ll_scanning, "field 'llScanning'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_disconnect_again, "field 'tvDisconnectAgain' and method 'onClick'");
    target.tvDisconnectAgain = Utils.castView(view, R.id.tv_disconnect_again, "field 'tvDisconnectAgain'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDisconnect = Utils.findRequiredViewAsType(source, R.id.ll_disconnect, "field 'llDisconnect'", LinearLayout.class);
    // The layout's progress view has to be a CircularProgressBar, or the typed lookup fails.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressBar.class);
    target.llGetData = Utils.findRequiredViewAsType(source, R.id.ll_get_data, "field 'llGetData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_data_sure, "field 'tvGetDataSure' and method 'onClick'");
    target.tvGetDataSure = Utils.castView(view, R.id.tv_get_data_sure, "field 'tvGetDataSure'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGetDataFail = Utils.findRequiredViewAsType(source, R.id.ll_get_data_fail, "field 'llGetDataFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BleConnectNewActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivScanning = null;
    target.ivGetting = null;
    target.llScanning = null;
    target.tvDisconnectAgain = null;
    target.llDisconnect = null;
    target.progress = null;
    target.llGetData = null;
    target.tvGetDataSure = null;
    target.llGetDataFail = null;

    // Removing the listeners frees the anonymous listeners that refer to the activity.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
