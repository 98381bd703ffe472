/*
 * Binds the views of a BloodFragment layout into the fragment's fields with ButterKnife, and sends
 * taps on five of them to the fragment's single onClick method. The constructor does every lookup
 * at once. It must therefore run after the layout is inflated and before the fields are read.
 * unbind undoes the constructor by nulling each field the constructor set and removing the click
 * listeners. The two calls pair one to one, so a second unbind throws.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;

/**
 * Holds the fragment only between construction and unbind, and keeps the five clickable views so
 * that unbind can detach their listeners.
 */
public class BloodFragment_ViewBinding implements Unbinder {
  private BloodFragment target;

  /**
   * These references are kept because unbind needs the clickable views after the constructor's
   * local variable is gone.
   */
  private View hourClickView;
  private View dayClickView;
  private View weekClickView;
  private View monthClickView;
  private View expansionClickView;

  /**
   * Every lookup here is required. If the layout lacks an id, or a view's type differs from its
   * field's, ButterKnife throws, and the quoted description names the field in the error.
   */
  public BloodFragment_ViewBinding(BloodFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, since each view is needed three times: for the
    // cast, for the saved field and for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'onClick'");
    target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    hourClickView = view;
    // DebouncingOnClickListener passes one click on and drops further clicks on any debounced view
    // until it re-enables on the next main-thread pass, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on, so onClick must tell the five sources apart by id. The
        // listener captures the constructor's target parameter, not the field.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    dayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    weekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The expansion image is the only clickable view bound as an ImageView, and it shares the one
    // handler with the four text labels above.
    view = Utils.findRequiredView(source, R.id.iv_expansion, "field 'ivExpansion' and method 'onClick'");
    target.ivExpansion = Utils.castView(view, R.id.iv_expansion, "field 'ivExpansion'", ImageView.class);
    expansionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views get no listener, so findRequiredViewAsType finds and casts each one in a
    // single step, and no extra reference is kept.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMeasureNum = Utils.findRequiredViewAsType(source, R.id.tv_measure_num, "field 'tvMeasureNum'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", AAChartView.class);
    target.tvLevelOne = Utils.findRequiredViewAsType(source, R.id.tv_level_one, "field 'tvLevelOne'", TextView.class);
    target.tvLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_level_two, "field 'tvLevelTwo'", TextView.class);
    target.tvLevelThree = Utils.findRequiredViewAsType(source, R.id.tv_level_three, "field 'tvLevelThree'", TextView.class);
    target.tvLevelFour = Utils.findRequiredViewAsType(source, R.id.tv_level_four, "field 'tvLevelFour'", TextView.class);
    target.tvLevelFive = Utils.findRequiredViewAsType(source, R.id.tv_level_five, "field 'tvLevelFive'", TextView.class);
    target.tvLowNum = Utils.findRequiredViewAsType(source, R.id.tv_low_num, "field 'tvLowNum'", TextView.class);
    target.llLevelOne = Utils.findRequiredViewAsType(source, R.id.ll_level_one, "field 'llLevelOne'", LinearLayout.class);
    target.tvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'tvNormalNum'", TextView.class);
    target.llLevelTwo = Utils.findRequiredViewAsType(source, R.id.ll_level_two, "field 'llLevelTwo'", LinearLayout.class);
    target.tvNormalTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_two_num, "field 'tvNormalTwoNum'", TextView.class);
    target.llLevelThree = Utils.findRequiredViewAsType(source, R.id.ll_level_three, "field 'llLevelThree'", LinearLayout.class);
    target.tvOneLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_one_level_num, "field 'tvOneLevelNum'", TextView.class);
    target.llLevelFour = Utils.findRequiredViewAsType(source, R.id.ll_level_four, "field 'llLevelFour'", LinearLayout.class);
    target.tvTwoLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_two_level_num, "field 'tvTwoLevelNum'", TextView.class);
    target.llLevelFive = Utils.findRequiredViewAsType(source, R.id.ll_level_five, "field 'llLevelFive'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvAverageHeightNum = Utils.findRequiredViewAsType(source, R.id.tv_average_height_num, "field 'tvAverageHeightNum'", TextView.class);
    target.tvAverageLowNum = Utils.findRequiredViewAsType(source, R.id.tv_average_low_num, "field 'tvAverageLowNum'", TextView.class);
    target.tvMaxHeightNum = Utils.findRequiredViewAsType(source, R.id.tv_max_height_num, "field 'tvMaxHeightNum'", TextView.class);
    target.tvMaxLowNum = Utils.findRequiredViewAsType(source, R.id.tv_max_low_num, "field 'tvMaxLowNum'", TextView.class);
    target.tvMinHeightNum = Utils.findRequiredViewAsType(source, R.id.tv_min_height_num, "field 'tvMinHeightNum'", TextView.class);
    target.tvMinLowNum = Utils.findRequiredViewAsType(source, R.id.tv_min_low_num, "field 'tvMinLowNum'", TextView.class);
    target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    target.tvSBP = Utils.findRequiredViewAsType(source, R.id.tv_SBP, "field 'tvSBP'", TextView.class);
    target.tvDBP = Utils.findRequiredViewAsType(source, R.id.tv_DBP, "field 'tvDBP'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodFragment target = this.target;
    // Reading target and then clearing this.target makes a repeated call fail at once instead of
    // touching a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so any new binding must be added in both
    // places.
    target.tvHour = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.ivExpansion = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.tvMeasureNum = null;
    target.llTime = null;
    target.lineChartView = null;
    target.tvLevelOne = null;
    target.tvLevelTwo = null;
    target.tvLevelThree = null;
    target.tvLevelFour = null;
    target.tvLevelFive = null;
    target.tvLowNum = null;
    target.llLevelOne = null;
    target.tvNormalNum = null;
    target.llLevelTwo = null;
    target.tvNormalTwoNum = null;
    target.llLevelThree = null;
    target.tvOneLevelNum = null;
    target.llLevelFour = null;
    target.tvTwoLevelNum = null;
    target.llLevelFive = null;
    target.tvAllNum = null;
    target.llAll = null;
    target.llLevel = null;
    target.tvAverageHeightNum = null;
    target.tvAverageLowNum = null;
    target.tvMaxHeightNum = null;
    target.tvMaxLowNum = null;
    target.tvMinHeightNum = null;
    target.tvMinLowNum = null;
    target.llToday = null;
    target.tvSBP = null;
    target.tvDBP = null;

    // Nulling the fields is not enough, because each listener still holds the fragment through its
    // captured parameter. The listeners are removed so the views stop pointing at it.
    hourClickView.setOnClickListener(null);
    hourClickView = null;
    dayClickView.setOnClickListener(null);
    dayClickView = null;
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    expansionClickView.setOnClickListener(null);
    expansionClickView = null;
  }
}
