/*
 * Connects MeasureUserInfoGoalActivity's annotated fields to views in its layout and routes clicks
 * on the return icon, both value labels and both rows to its onClick. The constructor looks up
 * each view by id, casts it and registers a listener. It keeps the clickable views so that unbind
 * can detach their listeners and clear the activity's fields.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class MeasureUserInfoGoalActivity_ViewBinding implements Unbinder {
  private MeasureUserInfoGoalActivity target;

  private View ivReturnView;

  private View tvHighView;

  private View tvLowView;

  private View llHighView;

  private View llLowView;

  @UiThread
  public MeasureUserInfoGoalActivity_ViewBinding(MeasureUserInfoGoalActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureUserInfoGoalActivity_ViewBinding(final MeasureUserInfoGoalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_high, "field 'tv_high' and method 'onClick'");
    target.tv_high = Utils.castView(view, R.id.tv_high, "field 'tv_high'", TextView.class);
    tvHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low, "field 'tv_low' and method 'onClick'");
    target.tv_low = Utils.castView(view, R.id.tv_low, "field 'tv_low'", TextView.class);
    tvLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'textView2'", TextView.class);
    // The rows have no field in the activity; they are kept here only so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.ll_high, "method 'onClick'");
    llHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_low, "method 'onClick'");
    llLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureUserInfoGoalActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tv_high = null;
    target.tv_low = null;
    target.textView1 = null;
    target.textView2 = null;

    // Each stored view loses its listener so it no longer holds a reference to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvHighView.setOnClickListener(null);
    tvHighView = null;
    tvLowView.setOnClickListener(null);
    tvLowView = null;
    llHighView.setOnClickListener(null);
    llHighView = null;
    llLowView.setOnClickListener(null);
    llLowView = null;
  }
}
