/*
 * Binds the connection screen's views to the fields of a BleConnectActivity, casting each to the
 * type the field expects, and sends clicks on the return, retry and confirm views to the
 * activity's single onClick through debouncing listeners. The one-argument constructor searches
 * the activity's window decor view, and the two-argument one does the lookups from any root view.
 * unbind undoes this. It clears the target, sets every bound field to null and detaches the three
 * listeners, and it may run only once for each binding object.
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

public class BleConnectActivity_ViewBinding implements Unbinder {
  private BleConnectActivity target;

  /**
   * Keeps the return view so unbind can remove its listener; the two view fields below do the same
   * for the retry and confirm views.
   */
  private View view2131297120;

  private View view2131297234;

  private View view2131297020;

  public BleConnectActivity_ViewBinding(BleConnectActivity target) {
    // The activity's content must already be set, because every lookup searches the decor view and
    // a required id that is not there makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public BleConnectActivity_ViewBinding(final BleConnectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297120 = view;
    // All three clickable views call the same onClick, so the activity has to tell them apart by
    // the view passed in; the debouncing listener drops rapid repeated clicks.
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
    target.iv_connect_getting_data = Utils.findRequiredViewAsType(source, R.id.iv_connect_getting_data, "field 'iv_connect_getting_data'", ImageView.class);
    target.gettingDataTv3 = Utils.findRequiredViewAsType(source, R.id.getting_data_tv3, "field 'gettingDataTv3'", TextView.class);
    // gettingDataTv2 and gettingDataTv1 are bound as LinearLayout, so the activity's fields must
    // have that type or a supertype, or the lookup fails.
    target.gettingDataTv2 = Utils.findRequiredViewAsType(source, R.id.getting_data_tv2, "field 'gettingDataTv2'", LinearLayout.class);
    target.gettingDataTv1 = Utils.findRequiredViewAsType(source, R.id.getting_data_tv1, "field 'gettingDataTv1'", LinearLayout.class);
    target.bg_get_data_s = Utils.findRequiredViewAsType(source, R.id.bg_get_data_s, "field 'bg_get_data_s'", ImageView.class);
    target.iv_connect_getting_data3 = Utils.findRequiredViewAsType(source, R.id.iv_connect_getting_data3, "field 'iv_connect_getting_data3'", ImageView.class);
  }

  @Override
  public void unbind() {
    BleConnectActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding no longer refers to the activity, even though the
    // fields below are cleared through the local copy.
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivScanning = null;
    target.ivGetting = null;
    target.llScanning = null;
    target.tvDisconnectAgain = null;
    target.llDisconnect = null;
    target.llGetData = null;
    target.tvGetDataSure = null;
    target.llGetDataFail = null;
    target.iv_connect_getting_data = null;
    target.gettingDataTv3 = null;
    target.gettingDataTv2 = null;
    target.gettingDataTv1 = null;
    target.bg_get_data_s = null;
    target.iv_connect_getting_data3 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
