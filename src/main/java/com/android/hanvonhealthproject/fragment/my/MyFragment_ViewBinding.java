/*
 * Connects MyFragment's annotated fields to views in the inflated layout and sends clicks from
 * five of them to MyFragment.onClick. The constructor looks up each view by id and casts it to the
 * field's type. For the clickable views, it also installs a debouncing listener and keeps the view
 * in a private field. unbind reverses this: it nulls the fragment's fields, removes each listener
 * and drops the kept views, and it may run only once per binding.
 */
package com.android.hanvonhealthproject.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.example.xu_mvp_library.utils.ImageViewRoundOval;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each of these five fields holds one clickable view so that unbind can detach its listener.
   */
  private android.view.View view7f0a02cc;

  private android.view.View view7f0a02ce;

  private android.view.View view7f0a0295;

  private android.view.View view7f0a01af;

  private android.view.View view7f0a02b4;

  public MyFragment_ViewBinding(final MyFragment target, android.view.View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageViewRoundOval.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the llUser field and its click listener; the view is then cast
    // separately so an error can name the field.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    view7f0a02cc = view;
    // DebouncingOnClickListener ignores clicks arriving too soon after one it has accepted.
    // doClick passes the view on, and onClick tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_and_device, "field 'llUserAndDevice' and method 'onClick'");
    target.llUserAndDevice = Utils.castView(view, R.id.ll_user_and_device, "field 'llUserAndDevice'", LinearLayout.class);
    view7f0a02ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_measure, "field 'llMeasure' and method 'onClick'");
    target.llMeasure = Utils.castView(view, R.id.ll_measure, "field 'llMeasure'", LinearLayout.class);
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drug, "field 'ivDrug' and method 'onClick'");
    target.ivDrug = Utils.castView(view, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    view7f0a01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    view7f0a02b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.tvName = null;
    target.llUser = null;
    target.llUserAndDevice = null;
    target.llMeasure = null;
    target.ivDrug = null;
    target.llSet = null;

    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
    view7f0a02b4.setOnClickListener(null);
    view7f0a02b4 = null;
  }
}
