/*
 * Connects InfoActivity's fields to its layout and routes clicks on nine views to the activity's
 * single onClick method. The two-argument constructor looks up each id in the given view tree. For
 * each clickable view it keeps the found View in a field of its own and installs a
 * DebouncingOnClickListener that calls target.onClick(v), so onClick must tell the views apart by
 * v. unbind reverses both steps. It nulls every activity field, then detaches each listener
 * through the saved View references and clears those as well.
 */
package com.android.hanvonhealthproject.fragment.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.example.xu_mvp_library.utils.ImageViewRoundOval;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. The activity's own
   * fields are nulled before that step, so the listeners could not be reached through them.
   */
  private View ivReturnView;
  private View llPhotoView;
  private View llNameView;
  private View llAgeView;
  private View llSexView;
  private View llHeightView;
  private View llWeightView;
  private View llAddressView;
  private View tvSureView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // The decor view is the search root here, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as plain Views and then cast. The same object can then be
    // stored in the activity field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks and hands the
    // remaining ones to doClick. target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle and ivUserPhoto get no listener, so only their activity fields are set. Taps on the
    // photo area are caught by llPhoto below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageViewRoundOval.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onClick'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onClick'");
    target.llWeight = Utils.castView(view, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSure shares the one onClick entry point with the return icon and the seven rows above.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivUserPhoto = null;
    target.llPhoto = null;
    target.tvName = null;
    target.llName = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvHeight = null;
    target.llHeight = null;
    target.tvWeight = null;
    target.llWeight = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSure = null;

    // Listeners are detached only after the fields are cleared, using the saved references. Each
    // reference is then set to null, so the binding no longer holds any view.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
