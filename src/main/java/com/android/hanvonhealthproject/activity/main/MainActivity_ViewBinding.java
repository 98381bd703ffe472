/*
 * Binds MainActivity's annotated view fields to views looked up by id, and clears them again on
 * unbind. Either constructor looks up every view at once, so all of them must exist in the layout
 * before the binding is created. unbind then nulls the same fields and drops the target, and may
 * be called only once.
 */
package com.android.hanvonhealthproject.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.CoordinateView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks that the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field from the quoted string,
   * when an id is missing or the view has another type. Fields declared as plain View use
   * findRequiredView, which checks only that the view exists.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.rbMeasure = Utils.findRequiredViewAsType(source, R.id.rb_measure, "field 'rbMeasure'", RadioButton.class);
    target.rbHealth = Utils.findRequiredViewAsType(source, R.id.rb_health, "field 'rbHealth'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.rl_line_main = Utils.findRequiredViewAsType(source, R.id.rl_line_main, "field 'rl_line_main'", RelativeLayout.class);
    target.rl_line_in = Utils.findRequiredViewAsType(source, R.id.rl_line_in, "field 'rl_line_in'", ViewGroup.class);
    target.ll_line_all = Utils.findRequiredViewAsType(source, R.id.ll_line_all, "field 'll_line_all'", LinearLayout.class);
    target.coordinateView = Utils.findRequiredViewAsType(source, R.id.coordinate_view, "field 'coordinateView'", CoordinateView.class);
    target.tv_xy_blood = Utils.findRequiredViewAsType(source, R.id.tv_xy_blood, "field 'tv_xy_blood'", TextView.class);
    target.iv_xy_blood = Utils.findRequiredViewAsType(source, R.id.iv_xy_blood, "field 'iv_xy_blood'", ImageView.class);
    target.rl_ble_connect = Utils.findRequiredViewAsType(source, R.id.rl_ble_connect, "field 'rl_ble_connect'", RelativeLayout.class);
    target.llScanning = Utils.findRequiredViewAsType(source, R.id.ll_scanning, "field 'llScanning'", LinearLayout.class);
    target.llDisconnect = Utils.findRequiredViewAsType(source, R.id.ll_disconnect, "field 'llDisconnect'", LinearLayout.class);
    target.llGetData = Utils.findRequiredViewAsType(source, R.id.ll_get_data, "field 'llGetData'", LinearLayout.class);
    target.tv_disconnect_again = Utils.findRequiredViewAsType(source, R.id.tv_disconnect_again, "field 'tv_disconnect_again'", TextView.class);
    target.iv_wait_connect = Utils.findRequiredView(source, R.id.iv_wait_connect, "field 'iv_wait_connect'");
    target.iv_close_ll_scanning = Utils.findRequiredView(source, R.id.iv_close_ll_scanning, "field 'iv_close_ll_scanning'");
    target.iv_close_ll_disconnect = Utils.findRequiredView(source, R.id.iv_close_ll_disconnect, "field 'iv_close_ll_disconnect'");
    target.iv_close_ll_get_data = Utils.findRequiredView(source, R.id.iv_close_ll_get_data, "field 'iv_close_ll_get_data'");
    target.ivScanning = Utils.findRequiredViewAsType(source, R.id.iv_scanning, "field 'ivScanning'", ImageView.class);
    target.iv_connect_getting_data = Utils.findRequiredViewAsType(source, R.id.iv_connect_getting_data, "field 'iv_connect_getting_data'", ImageView.class);
    target.ivGetting = Utils.findRequiredViewAsType(source, R.id.iv_getting, "field 'ivGetting'", ImageView.class);
    target.gettingDataTv3 = Utils.findRequiredViewAsType(source, R.id.getting_data_tv3, "field 'gettingDataTv3'", TextView.class);
    target.bg_get_data_s = Utils.findRequiredViewAsType(source, R.id.bg_get_data_s, "field 'bg_get_data_s'", ImageView.class);
    target.iv_connect_getting_data3 = Utils.findRequiredViewAsType(source, R.id.iv_connect_getting_data3, "field 'iv_connect_getting_data3'", ImageView.class);
  }

  /**
   * Nulling target before clearing makes a second call fail with IllegalStateException instead of
   * clearing again. Clearing the fields drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.rbMeasure = null;
    target.rbHealth = null;
    target.rbMy = null;
    target.rgMain = null;
    target.ivChat = null;
    target.rl_line_main = null;
    target.rl_line_in = null;
    target.ll_line_all = null;
    target.coordinateView = null;
    target.tv_xy_blood = null;
    target.iv_xy_blood = null;
    target.rl_ble_connect = null;
    target.llScanning = null;
    target.llDisconnect = null;
    target.llGetData = null;
    target.tv_disconnect_again = null;
    target.iv_wait_connect = null;
    target.iv_close_ll_scanning = null;
    target.iv_close_ll_disconnect = null;
    target.iv_close_ll_get_data = null;
    target.ivScanning = null;
    target.iv_connect_getting_data = null;
    target.ivGetting = null;
    target.gettingDataTv3 = null;
    target.bg_get_data_s = null;
    target.iv_connect_getting_data3 = null;
  }
}
