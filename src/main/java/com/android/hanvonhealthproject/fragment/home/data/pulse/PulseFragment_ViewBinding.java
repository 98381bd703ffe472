/*
 * Connects PulseFragment's annotated fields to views in the inflated layout and sends clicks on
 * the four range tabs to its onClick. The constructor does the lookups and attaches listeners;
 * unbind later clears both. Lookups go through findRequiredView, so a missing view id fails during
 * binding rather than on first use.
 */
package com.android.hanvonhealthproject.fragment.home.data.pulse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;

public class PulseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PulseFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are nulled.
   */
  private View tvHourClickView;
  private View tvDayClickView;
  private View tvWeekClickView;
  private View tvMonthClickView;

  public PulseFragment_ViewBinding(final PulseFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a lookup failure shows what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'onClick'");
    target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    tvHourClickView = view;
    // DebouncingOnClickListener passes clicks to doClick, which forwards the clicked view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMeasureNum = Utils.findRequiredViewAsType(source, R.id.tv_measure_num, "field 'tvMeasureNum'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", AAChartView.class);
  }

  /**
   * Releases the fragment's view references and click listeners.
   */
  @Override
  public void unbind() {
    PulseFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvPulse = null;
    target.tvTime = null;
    target.tvMeasureNum = null;
    target.llTime = null;
    target.lineChartView = null;

    // Listeners are removed after the fields are nulled; the click views themselves stay reachable
    // through these local fields until then.
    tvHourClickView.setOnClickListener(null);
    tvHourClickView = null;
    tvDayClickView.setOnClickListener(null);
    tvDayClickView = null;
    tvWeekClickView.setOnClickListener(null);
    tvWeekClickView = null;
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
  }
}
