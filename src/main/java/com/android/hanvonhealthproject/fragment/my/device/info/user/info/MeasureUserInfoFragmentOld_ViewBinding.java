/*
 * Binds MeasureUserInfoFragmentOld's rows, labels and sex icon from a given root view. Seven taps
 * go to the fragment's single onClick: return plus the name, sex, age, height, weight and ill
 * rows. Those seven views are kept so unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

/**
 * Links the layout views to MeasureUserInfoFragmentOld's fields and sends the bound taps to its click method.
 */
public class MeasureUserInfoFragmentOld_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here makes a second unbind throw.
   */
  private MeasureUserInfoFragmentOld target;

  /**
   * Held only so their listeners can be removed in unbind. The labels and icons bound below get no
   * listener.
   */
  private View ivReturnClickView;
  private View llNameClickView;
  private View llSexClickView;
  private View llAgeClickView;
  private View llHeightClickView;
  private View llWeightClickView;
  private View llIllClickView;

  /**
   * There is only a constructor that takes a source view, so the caller supplies the root to
   * search. Every id must exist in it, because findRequiredView throws IllegalStateException when
   * one is absent.
   */
  public MeasureUserInfoFragmentOld_ViewBinding(final MeasureUserInfoFragmentOld target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    // castView throws if the view under iv_return is not an ImageView. Each row below is checked
    // against LinearLayout the same way.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClickView = view;
    // The debouncing listener drops further taps on any debouncing listener until its posted
    // re-enable runs, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onClick must switch on the view id to know
        // which row was tapped.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvIll = Utils.findRequiredViewAsType(source, R.id.tv_ill, "field 'tvIll'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    llAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onClick'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    llHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onClick'");
    target.llWeight = Utils.castView(view, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
    llWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ill, "field 'llIll' and method 'onClick'");
    target.llIll = Utils.castView(view, R.id.ll_ill, "field 'llIll'", LinearLayout.class);
    llIllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // tv_height_d, tv_weight_d and tv_age_d are bound without a listener.
    target.tv_height_d = Utils.findRequiredViewAsType(source, R.id.tv_height_d, "field 'tv_height_d'", TextView.class);
    target.tv_weight_d = Utils.findRequiredViewAsType(source, R.id.tv_weight_d, "field 'tv_weight_d'", TextView.class);
    target.tv_age_d = Utils.findRequiredViewAsType(source, R.id.tv_age_d, "field 'tv_age_d'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasureUserInfoFragmentOld target = this.target;
    // Throwing here keeps a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvIll = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llName = null;
    target.llSex = null;
    target.llAge = null;
    target.llHeight = null;
    target.llWeight = null;
    target.llIll = null;
    target.ivSex = null;
    target.tv_height_d = null;
    target.tv_weight_d = null;
    target.tv_age_d = null;

    // Removing each listener releases the anonymous class that holds target, so the views stop
    // referencing the fragment.
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    llNameClickView.setOnClickListener(null);
    llNameClickView = null;
    llSexClickView.setOnClickListener(null);
    llSexClickView = null;
    llAgeClickView.setOnClickListener(null);
    llAgeClickView = null;
    llHeightClickView.setOnClickListener(null);
    llHeightClickView = null;
    llWeightClickView.setOnClickListener(null);
    llWeightClickView = null;
    llIllClickView.setOnClickListener(null);
    llIllClickView = null;
  }
}
