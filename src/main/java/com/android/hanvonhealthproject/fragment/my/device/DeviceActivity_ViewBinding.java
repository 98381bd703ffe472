/*
 * Links DeviceActivity's annotated fields to views in its layout and sends taps on the back and
 * add views to its onClick. The one-argument constructor uses the window's decor view as the
 * search root. Each lookup throws if the id is missing or the view has the wrong type, and the
 * message names the field. unbind() clears the fields and both listeners, and it may run only
 * once.
 */
package com.android.hanvonhealthproject.fragment.my.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  /**
   * The two clickable views are kept here only so that unbind can detach their listeners
   * afterwards.
   */
  private View ivReturnView;

  private View tvAddView;

  public DeviceActivity_ViewBinding(DeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the view to
    // target.onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_device = Utils.findRequiredViewAsType(source, R.id.ll_no_device, "field 'll_no_device'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.recycle = null;
    target.tvAdd = null;
    target.mSwipeRefreshLayout = null;
    target.ll_no_device = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the click callbacks.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
