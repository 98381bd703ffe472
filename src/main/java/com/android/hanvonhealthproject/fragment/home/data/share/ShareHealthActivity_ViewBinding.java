/*
 * Fills ShareHealthActivity's view fields from the layout and points five tappable views at the
 * activity's single onClick: return, week, month, custom and next. It keeps those five views so
 * that unbind can detach their listeners. Binding happens once, in the constructor. After that,
 * unbind nulls every bound field and listener, and it may run only once.
 */
package com.android.hanvonhealthproject.fragment.home.data.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

/**
 * Links the layout views to ShareHealthActivity's fields and sends the bound taps to its click method.
 */
public class ShareHealthActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here is how unbind knows that it has
   * already run.
   */
  private ShareHealthActivity target;

  /**
   * These are the five views that got a click listener, held only so unbind can remove it. The
   * other bound views get no listener.
   */
  private View ivReturnClickView;
  private View tvNextClickView;
  private View llMonthClickView;
  private View llCustomClickView;
  private View llWeekClickView;

  /**
   * Uses the window's decor view as the root for every id lookup, so the activity's content view
   * must be set before this runs.
   */
  public ShareHealthActivity_ViewBinding(ShareHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails fast. findRequiredView throws IllegalStateException when an id is absent
   * from source, and castView throws when the view is not of the field's type. A layout change
   * therefore shows up here, not as a later null.
   */
  public ShareHealthActivity_ViewBinding(final ShareHealthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClickView = view;
    // The debouncing listener ignores further taps, on this or any other debouncing listener,
    // until its posted re-enable runs. This keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the tapped view, so the activity must tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onClick'");
    target.llWeek = Utils.castView(view, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    llWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom, "field 'llCustom' and method 'onClick'");
    target.llCustom = Utils.castView(view, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
    llCustomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tvWeekTime'", TextView.class);
    target.ivWeekSelect = Utils.findRequiredViewAsType(source, R.id.iv_week_select, "field 'ivWeekSelect'", ImageView.class);
    target.tvMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tvMonthTime'", TextView.class);
    target.ivMonthSelect = Utils.findRequiredViewAsType(source, R.id.iv_month_select, "field 'ivMonthSelect'", ImageView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    // viewCustom is bound as a plain View, so any widget type under that id is accepted.
    target.viewCustom = Utils.findRequiredView(source, R.id.view_custom, "field 'viewCustom'");
    target.ivCustomSelect = Utils.findRequiredViewAsType(source, R.id.iv_custom_select, "field 'ivCustomSelect'", ImageView.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.ll_custom_time, "field 'llCustomTime'", LinearLayout.class);
    target.tvStartYear = Utils.findRequiredViewAsType(source, R.id.tv_start_year, "field 'tvStartYear'", TextView.class);
    target.tvStartMonth = Utils.findRequiredViewAsType(source, R.id.tv_start_month, "field 'tvStartMonth'", TextView.class);
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    target.tvEndYear = Utils.findRequiredViewAsType(source, R.id.tv_end_year, "field 'tvEndYear'", TextView.class);
    target.tvEndMonth = Utils.findRequiredViewAsType(source, R.id.tv_end_month, "field 'tvEndMonth'", TextView.class);
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareHealthActivity target = this.target;
    // A second unbind throws instead of running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.llWeek = null;
    target.llMonth = null;
    target.llCustom = null;
    target.tvWeekTime = null;
    target.ivWeekSelect = null;
    target.tvMonthTime = null;
    target.ivMonthSelect = null;
    target.tvCustom = null;
    target.viewCustom = null;
    target.ivCustomSelect = null;
    target.llCustomTime = null;
    target.tvStartYear = null;
    target.tvStartMonth = null;
    target.tvStartDay = null;
    target.tvEndYear = null;
    target.tvEndMonth = null;
    target.tvEndDay = null;
    target.tvNext = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity after unbind.
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    llMonthClickView.setOnClickListener(null);
    llMonthClickView = null;
    llCustomClickView.setOnClickListener(null);
    llCustomClickView = null;
    llWeekClickView.setOnClickListener(null);
    llWeekClickView = null;
  }
}
