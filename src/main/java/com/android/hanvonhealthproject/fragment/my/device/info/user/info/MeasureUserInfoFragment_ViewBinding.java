/*
 * Binds MeasureUserInfoFragment's profile, goal and bottom views from a given root. Six taps go to
 * the fragment's onClick: bottom bar, goal set, go-to-finish, return, name row and age row. The
 * six tapped views are kept so unbind can detach their listeners. unbind clears every field once
 * and throws if called again.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

/**
 * Links the layout views to MeasureUserInfoFragment's fields and sends the bound taps to its click method.
 */
public class MeasureUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The next unbind checks it and throws.
   */
  private MeasureUserInfoFragment target;

  /**
   * These are only the six clickable views. Labels such as tv_finish_count and tv_last are bound
   * without a listener.
   */
  private View ivReturnClickView;
  private View tvGoalSetClickView;
  private View tvGotoFinishClickView;
  private View rlBottomClickView;
  private View llNameClickView;
  private View llAgeClickView;

  /**
   * The caller supplies the root to search. findRequiredView throws IllegalStateException if any
   * id is absent, so every id here must exist in that layout.
   */
  public MeasureUserInfoFragment_ViewBinding(final MeasureUserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
    target.rl_bottom = Utils.castView(view, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    rlBottomClickView = view;
    // Debouncing drops a repeat tap that arrives before the listener re-enables itself, so one
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners share onClick and pass the tapped view, so the fragment must dispatch
        // by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goal_set, "field 'tv_goal_set' and method 'onClick'");
    target.tv_goal_set = Utils.castView(view, R.id.tv_goal_set, "field 'tv_goal_set'", TextView.class);
    tvGoalSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_finish, "field 'tv_goto_finish' and method 'onClick'");
    target.tv_goto_finish = Utils.castView(view, R.id.tv_goto_finish, "field 'tv_goto_finish'", TextView.class);
    tvGotoFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    // Here ll_age is cast to RelativeLayout, not to LinearLayout as in the old fragment's binding.
    // This layout's ll_age must therefore be a RelativeLayout, or castView throws.
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    llAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
    // tvTitle is bound without a listener, so the fragment can set its text, but taps on it reach
    // nothing here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_huawei_data = Utils.findRequiredViewAsType(source, R.id.rl_huawei_data, "field 'rl_huawei_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeasureUserInfoFragment target = this.target;
    // A second unbind throws rather than running against null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bottom = null;
    target.tv_goal_set = null;
    target.tv_finish_count = null;
    target.tv_goto_finish = null;
    target.ivReturn = null;
    target.llName = null;
    target.tvName = null;
    target.ivSex = null;
    target.llAge = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tv_last = null;
    target.tvTitle = null;
    target.rl_huawei_data = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the fragment.
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    tvGoalSetClickView.setOnClickListener(null);
    tvGoalSetClickView = null;
    tvGotoFinishClickView.setOnClickListener(null);
    tvGotoFinishClickView = null;
    rlBottomClickView.setOnClickListener(null);
    rlBottomClickView = null;
    llNameClickView.setOnClickListener(null);
    llNameClickView = null;
    llAgeClickView.setOnClickListener(null);
    llAgeClickView = null;
  }
}
