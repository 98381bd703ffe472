/*
 * Connects DataFragment's view fields to its inflated layout, wires its click targets, and later
 * releases both. The constructor looks up each view by resource id and assigns it into the
 * fragment. Fourteen of those views also get a debouncing click listener that forwards to the
 * fragment's single onClick(View), and those views are kept in fields of this object. unbind runs
 * after the constructor and at most once: it nulls every fragment field and removes the fourteen
 * listeners, and a second call throws.
 */
package com.android.hanvonhealthproject.fragment.home.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds it needs only that type to release the
 * bindings.
 */
public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private DataFragment target;

  /**
   * Kept only so unbind can reach the views whose click listeners it must remove; display-only
   * views are not stored in this object.
   */
  private View ivReturnView;
  private View tvAllDataView;
  private View tvHourView;
  private View tvDayView;
  private View tvWeekView;
  private View tvMonthView;
  private View ivChangeView;
  private View ivExpansionView;
  private View rlTrendLevelView;
  private View llTimeView;
  private View llKnowBloodView;
  private View llShareView;
  private View llEditMeasureInfoView;
  private View llChatView;

  /**
   * source is the root to search, and every id must exist under it. findRequiredView throws
   * IllegalStateException naming the quoted field when a view is missing, and castView or
   * findRequiredViewAsType throws when the view has the wrong class.
   */
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped result of findRequiredView long enough
    // to cast it into the fragment field, store it, and attach the listener.
    View view;
    // Clickable views use findRequiredView plus castView rather than findRequiredViewAsType, since
    // the plain View is what gets stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After handling a
    // click it ignores further clicks on any debounced view until a runnable posted to the view
    // re-enables them, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes only the clicked view, so DataFragment.onClick has to tell the fourteen sources
        // apart from p0 alone. The listener also captures target, which is why unbind removes it.
        target.onClick(p0);
      }
    });
    // Display-only views are found and typed in one call and get no listener, so nothing about
    // them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_data, "field 'tvAllData' and method 'onClick'");
    target.tvAllData = Utils.castView(view, R.id.tv_all_data, "field 'tvAllData'", TextView.class);
    tvAllDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'onClick'");
    target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    tvHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onClick'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expansion, "field 'ivExpansion' and method 'onClick'");
    target.ivExpansion = Utils.castView(view, R.id.iv_expansion, "field 'ivExpansion'", ImageView.class);
    ivExpansionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSBP = Utils.findRequiredViewAsType(source, R.id.tv_SBP, "field 'tvSBP'", TextView.class);
    target.tvDBP = Utils.findRequiredViewAsType(source, R.id.tv_DBP, "field 'tvDBP'", TextView.class);
    // rlTrendLevel is the only RelativeLayout target. If the layout declares another class under
    // this id, castView throws here.
    view = Utils.findRequiredView(source, R.id.rl_trend_level, "field 'rlTrendLevel' and method 'onClick'");
    target.rlTrendLevel = Utils.castView(view, R.id.rl_trend_level, "field 'rlTrendLevel'", RelativeLayout.class);
    rlTrendLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBloodLevelTime = Utils.findRequiredViewAsType(source, R.id.tv_blood_level_time, "field 'tvBloodLevelTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvMeasureNum = Utils.findRequiredViewAsType(source, R.id.tv_measure_num, "field 'tvMeasureNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvAverageHeightNum = Utils.findRequiredViewAsType(source, R.id.tv_average_height_num, "field 'tvAverageHeightNum'", TextView.class);
    target.tvAverageLowNum = Utils.findRequiredViewAsType(source, R.id.tv_average_low_num, "field 'tvAverageLowNum'", TextView.class);
    target.tvMaxHeightNum = Utils.findRequiredViewAsType(source, R.id.tv_max_height_num, "field 'tvMaxHeightNum'", TextView.class);
    target.tvMaxLowNum = Utils.findRequiredViewAsType(source, R.id.tv_max_low_num, "field 'tvMaxLowNum'", TextView.class);
    target.tvMinHeightNum = Utils.findRequiredViewAsType(source, R.id.tv_min_height_num, "field 'tvMinHeightNum'", TextView.class);
    target.tvMinLowNum = Utils.findRequiredViewAsType(source, R.id.tv_min_low_num, "field 'tvMinLowNum'", TextView.class);
    target.tv_trend_level_average = Utils.findRequiredViewAsType(source, R.id.tv_trend_level_average, "field 'tv_trend_level_average'", TextView.class);
    target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_know_blood, "field 'llKnowBlood' and method 'onClick'");
    target.llKnowBlood = Utils.castView(view, R.id.ll_know_blood, "field 'llKnowBlood'", LinearLayout.class);
    llKnowBloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both charts must be AAChartView in the layout; any other class under these ids makes the
    // lookup throw.
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", AAChartView.class);
    target.lineBloodLevelChartView = Utils.findRequiredViewAsType(source, R.id.lineBloodLevelChartView, "field 'lineBloodLevelChartView'", AAChartView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_measure_info, "field 'llEditMeasureInfo' and method 'onClick'");
    target.llEditMeasureInfo = Utils.castView(view, R.id.ll_edit_measure_info, "field 'llEditMeasureInfo'", LinearLayout.class);
    llEditMeasureInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEditMeasureInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_measure_info, "field 'tvEditMeasureInfo'", TextView.class);
    target.tv140 = Utils.findRequiredViewAsType(source, R.id.tv_140, "field 'tv140'", TextView.class);
    target.tv90 = Utils.findRequiredViewAsType(source, R.id.tv_90, "field 'tv90'", TextView.class);
    target.tv60 = Utils.findRequiredViewAsType(source, R.id.tv_60, "field 'tv60'", TextView.class);
    target.tvSBPVal = Utils.findRequiredViewAsType(source, R.id.tv_SBP_val, "field 'tvSBPVal'", TextView.class);
    target.tvDBPVal = Utils.findRequiredViewAsType(source, R.id.tv_DBP_val, "field 'tvDBPVal'", TextView.class);
    target.tvPulseVal = Utils.findRequiredViewAsType(source, R.id.tv_pulse_val, "field 'tvPulseVal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If any earlier lookup threw, the fragment keeps the fields set so far and none
    // after it, and no Unbinder is returned that could clear them.
    target.tvPPD = Utils.findRequiredViewAsType(source, R.id.tv_ppd, "field 'tvPPD'", TextView.class);
  }

  /**
   * Called at most once per binding; it is the only path here that releases these references and
   * listeners.
   */
  @Override
  public void unbind() {
    DataFragment target = this.target;
    // target was copied to a local first, so the field can be cleared before the work below. A
    // second call then fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each fragment field the constructor assigned, so the fragment keeps no reference to
    // the old view tree. Any DataFragment code that reads these fields after unbind sees null.
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvAllData = null;
    target.tvHour = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.ivChange = null;
    target.ivExpansion = null;
    target.tvSBP = null;
    target.tvDBP = null;
    target.rlTrendLevel = null;
    target.tvPulse = null;
    target.tvTime = null;
    target.tvBloodLevelTime = null;
    target.ivTime = null;
    target.tvMeasureNum = null;
    target.llTime = null;
    target.tvAllNum = null;
    target.llLevel = null;
    target.tvAverageHeightNum = null;
    target.tvAverageLowNum = null;
    target.tvMaxHeightNum = null;
    target.tvMaxLowNum = null;
    target.tvMinHeightNum = null;
    target.tvMinLowNum = null;
    target.tv_trend_level_average = null;
    target.llToday = null;
    target.llKnowBlood = null;
    target.lineChartView = null;
    target.lineBloodLevelChartView = null;
    target.tvChange = null;
    target.llShare = null;
    target.llEditMeasureInfo = null;
    target.tvEditMeasureInfo = null;
    target.tv140 = null;
    target.tv90 = null;
    target.tv60 = null;
    target.tvSBPVal = null;
    target.tvDBPVal = null;
    target.tvPulseVal = null;
    target.llChat = null;
    target.tvPPD = null;

    // Each listener captured the fragment through target, so removing the listeners breaks the
    // link from every clickable view back to the fragment; the stored view is then dropped as
    // well.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvAllDataView.setOnClickListener(null);
    tvAllDataView = null;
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
    ivExpansionView.setOnClickListener(null);
    ivExpansionView = null;
    rlTrendLevelView.setOnClickListener(null);
    rlTrendLevelView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llKnowBloodView.setOnClickListener(null);
    llKnowBloodView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llEditMeasureInfoView.setOnClickListener(null);
    llEditMeasureInfoView = null;
    // llChat comes last, as in the constructor. A clickable view added there needs its own field,
    // a removal here, and a null-out above, or the fragment stays reachable from that view.
    llChatView.setOnClickListener(null);
    llChatView = null;
  }
}
