/*
 * Binds BigDataActivity's chart, labels and time controls from its layout, and wires eight of them
 * so that a tap reaches the activity's single onClick method through Butter Knife's debouncing
 * listener. The constructor looks up each view and stores it on the activity; for each clickable
 * view it also keeps the view in a field of its own. unbind clears the activity's fields first and
 * then detaches each stored listener, so after it runs no view here can call back into the
 * activity.
 */
package com.android.hanvonhealthproject.fragment.home.data.big;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;

public class BigDataActivity_ViewBinding implements Unbinder {
  private BigDataActivity target;

  /**
   * The clickable views are also kept here, outside the activity, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View tvReturnView;

  private View tvHourView;

  private View tvDayView;

  private View tvWeekView;

  private View tvMonthView;

  private View ivChangeView;

  private View tvAllDataView;

  private View llTimeView;

  /**
   * Uses the decor view as the search root, so call it only after the activity's content view is
   * set.
   */
  public BigDataActivity_ViewBinding(BigDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigDataActivity_ViewBinding(final BigDataActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method and appears in the exception thrown when
    // the id is missing. castView then adds a type check that throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances. After
    // one tap, further taps on any of these views are dropped until a runnable posted by that
    // first tap runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound view calls the same onClick with the view that was tapped, so the handler
        // has to tell them apart itself.
        target.onClick(clicked);
      }
    });
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", AAChartView.class);
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'onClick'");
    target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    tvHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onClick'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two labels only display values, so they are bound without a listener or a stored view.
    target.tv140 = Utils.findRequiredViewAsType(source, R.id.tv_140, "field 'tv140'", TextView.class);
    target.tv90 = Utils.findRequiredViewAsType(source, R.id.tv_90, "field 'tv90'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_data, "field 'tvAllData' and method 'onClick'");
    target.tvAllData = Utils.castView(view, R.id.tv_all_data, "field 'tvAllData'", TextView.class);
    tvAllDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    BigDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturn = null;
    target.lineChartView = null;
    target.tvHour = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.ivChange = null;
    target.tv140 = null;
    target.tv90 = null;
    target.tvAllData = null;
    target.tvTime = null;
    target.llTime = null;
    target.ivTime = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable from the view tree. Clearing them also stops taps from arriving after unbind.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvHourView.setOnClickListener(null);
    tvHourView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    tvAllDataView.setOnClickListener(null);
    tvAllDataView = null;
    // Each stored view is nulled after its listener is removed, so this object holds no views once
    // unbind finishes.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
