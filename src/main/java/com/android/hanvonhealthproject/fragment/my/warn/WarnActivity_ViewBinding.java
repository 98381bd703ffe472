/*
 * Connects WarnActivity's annotated fields and its onClick method to views in the layout. The
 * constructor looks up each view by id and casts it to the field's type. It also gives the back,
 * manage and add views a debouncing listener that forwards to target.onClick. unbind reverses this
 * by clearing the fields and those listeners, and it may run only once.
 */
package com.android.hanvonhealthproject.fragment.my.warn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class WarnActivity_ViewBinding implements Unbinder {
  private WarnActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ivFinishView;

  private View tvManageView;

  private View tvAddView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * content.
   */
  @UiThread
  public WarnActivity_ViewBinding(WarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnActivity_ViewBinding(final WarnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing, so
    // a layout without one of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoWarn = Utils.findRequiredViewAsType(source, R.id.ll_no_warn, "field 'llNoWarn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvTitle = null;
    target.tvManage = null;
    target.recycler = null;
    target.tvAdd = null;
    target.llNoWarn = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
