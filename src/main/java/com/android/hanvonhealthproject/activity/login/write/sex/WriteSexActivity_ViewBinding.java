/*
 * Wires WriteSexActivity's views and click handling without reflection. The constructor looks up
 * each view by id and assigns it to the activity's field. The five clickable views get debounced
 * listeners that forward to the activity's onClick, and those views are kept here so unbind can
 * detach them. unbind clears the fields and listeners and can run only once.
 */
package com.android.hanvonhealthproject.activity.login.write.sex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class WriteSexActivity_ViewBinding implements Unbinder {
  private WriteSexActivity target;

  private View tvLastView;
  private View ivBoyView;
  private View ivGirlView;
  private View tvNextView;
  private View ivReturnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public WriteSexActivity_ViewBinding(WriteSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings name the field and method; Utils.findRequiredView reports them if the
   * layout lacks the id.
   */
  public WriteSexActivity_ViewBinding(final WriteSexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick. Every
    // clickable view in this class funnels into the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title only needs a field, so it is looked up by type and given no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_boy, "field 'ivBoy' and method 'onClick'");
    target.ivBoy = Utils.castView(view, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    ivBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girl, "field 'ivGirl' and method 'onClick'");
    target.ivGirl = Utils.castView(view, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    ivGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLast = null;
    target.tvTitle = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.tvNext = null;
    target.ivReturn = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    ivBoyView.setOnClickListener(null);
    ivBoyView = null;
    ivGirlView.setOnClickListener(null);
    ivGirlView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
