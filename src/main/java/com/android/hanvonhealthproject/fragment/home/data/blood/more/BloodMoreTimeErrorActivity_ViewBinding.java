/*
 * Connects the views of the error-time screen to fields of BloodMoreTimeErrorActivity and routes
 * their clicks to its onClick. The constructor looks up each view by id in source, checks its type
 * and stores it on the activity. It also keeps the nine clickable views locally so unbind can
 * clear their listeners later. unbind may run once after binding, and a second call throws.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weigan.loopview.LoopView;

public class BloodMoreTimeErrorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private BloodMoreTimeErrorActivity target;

  /**
   * These fields exist only so unbind can remove each click listener after the activity's own
   * fields are nulled.
   */
  private View ivReturnView;
  private View tvEditView;
  private View rlSelectYearView;
  private View tvSureView;
  private View ivCloseView;
  private View tvSaveView;
  private View ivCloseEditView;
  private View tvAllSelectTopView;
  private View llSelectYearView;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * content.
   */
  public BloodMoreTimeErrorActivity_ViewBinding(BloodMoreTimeErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodMoreTimeErrorActivity_ViewBinding(final BloodMoreTimeErrorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the field
    // and method. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener swallows clicks that arrive right after another until the main
    // thread re-enables it. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views share the activity's single onClick, which must tell them apart
        // by v's id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and type check in one step, for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_year, "field 'rl_select_year' and method 'onClick'");
    target.rl_select_year = Utils.castView(view, R.id.rl_select_year, "field 'rl_select_year'", RelativeLayout.class);
    rlSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five LoopView wheels are bound without click listeners.
    target.wheel_view_one = Utils.findRequiredViewAsType(source, R.id.wheel_view_one, "field 'wheel_view_one'", LoopView.class);
    target.wheel_view_two = Utils.findRequiredViewAsType(source, R.id.wheel_view_two, "field 'wheel_view_two'", LoopView.class);
    target.wheel_view_three = Utils.findRequiredViewAsType(source, R.id.wheel_view_three, "field 'wheel_view_three'", LoopView.class);
    target.wheel_view_four = Utils.findRequiredViewAsType(source, R.id.wheel_view_four, "field 'wheel_view_four'", LoopView.class);
    target.wheel_view_five = Utils.findRequiredViewAsType(source, R.id.wheel_view_five, "field 'wheel_view_five'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    // tv_sure, iv_close and tv_save are stored as plain View with no cast, so their type is not
    // checked here.
    target.tv_sure = view;
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = view;
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = view;
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myCheckbox = Utils.findRequiredViewAsType(source, R.id.myCheckbox, "field 'myCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_close_edit, "field 'iv_close_edit' and method 'onClick'");
    target.iv_close_edit = Utils.castView(view, R.id.iv_close_edit, "field 'iv_close_edit'", ImageView.class);
    ivCloseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select_top, "field 'tv_all_select_top' and method 'onClick'");
    target.tv_all_select_top = Utils.castView(view, R.id.tv_all_select_top, "field 'tv_all_select_top'", TextView.class);
    tvAllSelectTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_year, "field 'll_select_year' and method 'onClick'");
    target.ll_select_year = Utils.castView(view, R.id.ll_select_year, "field 'll_select_year'", LinearLayout.class);
    llSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BloodMoreTimeErrorActivity target = this.target;
    // Guards against a second unbind, since target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the guard above even if the clearing below
    // fails.
    this.target = null;

    // After this the activity's view fields are null, and any later use of them throws
    // NullPointerException.
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.recycle = null;
    target.mRefreshLayout = null;
    target.ll = null;
    target.tv_describe = null;
    target.rl_select_year = null;
    target.wheel_view_one = null;
    target.wheel_view_two = null;
    target.wheel_view_three = null;
    target.wheel_view_four = null;
    target.wheel_view_five = null;
    target.tv_sure = null;
    target.iv_close = null;
    target.tv_save = null;
    target.myCheckbox = null;
    target.iv_close_edit = null;
    target.tv_all_select_top = null;
    target.ll_select_year = null;

    // Each anonymous listener holds the activity. Removing the listeners stops these views from
    // keeping the activity reachable.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rlSelectYearView.setOnClickListener(null);
    rlSelectYearView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivCloseEditView.setOnClickListener(null);
    ivCloseEditView = null;
    tvAllSelectTopView.setOnClickListener(null);
    tvAllSelectTopView = null;
    llSelectYearView.setOnClickListener(null);
    llSelectYearView = null;
  }
}
