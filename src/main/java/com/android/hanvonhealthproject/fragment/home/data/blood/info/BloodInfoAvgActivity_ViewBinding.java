/*
 * Wires the views of a layout into fields of a BloodInfoAvgActivity and sends clicks from twelve
 * of those views to the activity's single onClick(View) method. The constructor looks up each id
 * under a root view, casts the view to the field's declared type and stores it on the activity.
 * For a clickable view it also keeps the View in a private field of its own. unbind() reverses
 * both steps: it nulls the activity's fields and then detaches each stored listener, and it may
 * run only once per instance.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weigan.loopview.LoopView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind() to
 * release the views bound here.
 */
public class BloodInfoAvgActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it is set in the constructor, and unbind() clears it to
   * null and reads that null to detect a repeated call.
   */
  private BloodInfoAvgActivity target;

  /**
   * Each of these twelve fields holds a view that gets a click listener in the constructor, and it
   * is kept only so unbind() can remove that listener; tvSureView, ivCloseView and
   * llSelectYearView have no matching field on the activity, so these are the binding's only
   * references to those views.
   */
  private View ivReturnView;
  private View ivHelpView;
  private View ivWearView;
  private View ivTachycardiaView;
  private View ivArrhythmiaView;
  private View tvRecoverView;
  private View ivShareView;
  private View ivEditTimeView;
  private View rlSelectYearView;
  private View tvSureView;
  private View ivCloseView;
  private View llSelectYearView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window; the activity's content view must already be set when this runs, or the required
   * lookups below throw.
   */
  public BloodInfoAvgActivity_ViewBinding(BloodInfoAvgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view in one pass; each lookup is required, so if the layout lacks a listed id or
   * holds it under an incompatible class, construction throws and the fields already assigned stay
   * set.
   */
  public BloodInfoAvgActivity_ViewBinding(final BloodInfoAvgActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the id is
    // looked up once and the same instance gets both the cast and the listener.
    View view;
    // If the id is missing, the description string goes into the exception message and names both
    // the field and the method that expected the view.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted after the
    // previous click has run, so a fast double tap calls onClick once; every listener here passes
    // on the clicked view, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views the
    // activity reads or changes but that get no listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSBP = Utils.findRequiredViewAsType(source, R.id.tv_SBP, "field 'tvSBP'", TextView.class);
    target.tvDBP = Utils.findRequiredViewAsType(source, R.id.tv_DBP, "field 'tvDBP'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onClick'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wear, "field 'ivWear' and method 'onClick'");
    // Cast to ViewGroup, so whatever class the layout uses for iv_wear must extend ViewGroup; the
    // same holds for ivTachycardia and ivArrhythmia below.
    target.ivWear = Utils.castView(view, R.id.iv_wear, "field 'ivWear'", ViewGroup.class);
    ivWearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tachycardia, "field 'ivTachycardia' and method 'onClick'");
    target.ivTachycardia = Utils.castView(view, R.id.iv_tachycardia, "field 'ivTachycardia'", ViewGroup.class);
    ivTachycardiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrhythmia, "field 'ivArrhythmia' and method 'onClick'");
    target.ivArrhythmia = Utils.castView(view, R.id.iv_arrhythmia, "field 'ivArrhythmia'", ViewGroup.class);
    ivArrhythmiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These five ViewGroups are bound without listeners, unlike the ivWear, ivTachycardia and
    // ivArrhythmia groups above.
    target.ivWear0 = Utils.findRequiredViewAsType(source, R.id.iv_wear0, "field 'ivWear0'", ViewGroup.class);
    target.ivTachycardia0 = Utils.findRequiredViewAsType(source, R.id.iv_tachycardia0, "field 'ivTachycardia0'", ViewGroup.class);
    target.ivIfBradycardia0 = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia0, "field 'ivIfBradycardia0'", ViewGroup.class);
    target.ivIfBradycardia = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia, "field 'ivIfBradycardia'", ViewGroup.class);
    target.ivArrhythmia0 = Utils.findRequiredViewAsType(source, R.id.iv_arrhythmia0, "field 'ivArrhythmia0'", ViewGroup.class);
    // The cast targets RelativeLayout, so the layout element behind ll_error must be a
    // RelativeLayout or a subclass of it.
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", RelativeLayout.class);
    // Six level images, each followed by its marker image, are bound in order from one to six;
    // adding a seventh pair needs a new activity field, a layout id and a matching null assignment
    // in unbind().
    target.ivLevelOne = Utils.findRequiredViewAsType(source, R.id.iv_level_one, "field 'ivLevelOne'", ImageView.class);
    target.ivMarkerOne = Utils.findRequiredViewAsType(source, R.id.iv_marker_one, "field 'ivMarkerOne'", ImageView.class);
    target.ivLevelTwo = Utils.findRequiredViewAsType(source, R.id.iv_level_two, "field 'ivLevelTwo'", ImageView.class);
    target.ivMarkerTwo = Utils.findRequiredViewAsType(source, R.id.iv_marker_two, "field 'ivMarkerTwo'", ImageView.class);
    target.ivLevelThree = Utils.findRequiredViewAsType(source, R.id.iv_level_three, "field 'ivLevelThree'", ImageView.class);
    target.ivMarkerThree = Utils.findRequiredViewAsType(source, R.id.iv_marker_three, "field 'ivMarkerThree'", ImageView.class);
    target.ivLevelFour = Utils.findRequiredViewAsType(source, R.id.iv_level_four, "field 'ivLevelFour'", ImageView.class);
    target.ivMarkerFour = Utils.findRequiredViewAsType(source, R.id.iv_marker_four, "field 'ivMarkerFour'", ImageView.class);
    target.ivLevelFive = Utils.findRequiredViewAsType(source, R.id.iv_level_five, "field 'ivLevelFive'", ImageView.class);
    target.ivMarkerFive = Utils.findRequiredViewAsType(source, R.id.iv_marker_five, "field 'ivMarkerFive'", ImageView.class);
    target.ivLevelSix = Utils.findRequiredViewAsType(source, R.id.iv_level_six, "field 'ivLevelSix'", ImageView.class);
    target.ivMarkerSix = Utils.findRequiredViewAsType(source, R.id.iv_marker_six, "field 'ivMarkerSix'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.tvSBPTop = Utils.findRequiredViewAsType(source, R.id.tv_SBP_top, "field 'tvSBPTop'", TextView.class);
    target.tvSBPButton = Utils.findRequiredViewAsType(source, R.id.tv_SBP_button, "field 'tvSBPButton'", TextView.class);
    target.tvDBPTop = Utils.findRequiredViewAsType(source, R.id.tv_DBP_top, "field 'tvDBPTop'", TextView.class);
    target.tvDBPButton = Utils.findRequiredViewAsType(source, R.id.tv_DBP_button, "field 'tvDBPButton'", TextView.class);
    target.tvHeartRateTop = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_top, "field 'tvHeartRateTop'", TextView.class);
    target.tvHeartRateButton = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_button, "field 'tvHeartRateButton'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvInvalidOne = Utils.findRequiredViewAsType(source, R.id.tv_invalid_one, "field 'tvInvalidOne'", TextView.class);
    // tvRecover is both stored and clickable; it is the only view here cast to TextView that also
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_recover, "field 'tvRecover' and method 'onClick'");
    target.tvRecover = Utils.castView(view, R.id.tv_recover, "field 'tvRecover'", TextView.class);
    tvRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_PPD = Utils.findRequiredViewAsType(source, R.id.tv_PPD, "field 'tv_PPD'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.iv_xy_blood = Utils.findRequiredViewAsType(source, R.id.iv_xy_blood, "field 'iv_xy_blood'", ImageView.class);
    target.ll_line_all = Utils.findRequiredViewAsType(source, R.id.ll_line_all, "field 'll_line_all'", LinearLayout.class);
    // The layout must declare the app's own CoordinateView class for coordinate_view, or the cast
    // fails.
    target.coordinateView = Utils.findRequiredViewAsType(source, R.id.coordinate_view, "field 'coordinateView'", CoordinateView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_time, "field 'iv_edit_time' and method 'onClick'");
    target.iv_edit_time = Utils.castView(view, R.id.iv_edit_time, "field 'iv_edit_time'", ImageView.class);
    ivEditTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound with findRequiredView and no cast, so any View satisfies it; tv_title_right_line and
    // tv_title_left_line below are bound the same way.
    target.iv_edit_time_line = Utils.findRequiredView(source, R.id.iv_edit_time_line, "field 'iv_edit_time_line'");
    target.ll_updated_bottom = Utils.findRequiredViewAsType(source, R.id.ll_updated_bottom, "field 'll_updated_bottom'", ViewGroup.class);
    // rl_select_year must be a RelativeLayout; it is clickable, like the ll_select_year view bound
    // last, which has no activity field.
    view = Utils.findRequiredView(source, R.id.rl_select_year, "field 'rl_select_year' and method 'onClick'");
    target.rl_select_year = Utils.castView(view, R.id.rl_select_year, "field 'rl_select_year'", RelativeLayout.class);
    rlSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Five LoopView wheels are bound without listeners, so this binding does no selection handling
    // for them.
    target.wheel_view_one = Utils.findRequiredViewAsType(source, R.id.wheel_view_one, "field 'wheel_view_one'", LoopView.class);
    target.wheel_view_two = Utils.findRequiredViewAsType(source, R.id.wheel_view_two, "field 'wheel_view_two'", LoopView.class);
    target.wheel_view_three = Utils.findRequiredViewAsType(source, R.id.wheel_view_three, "field 'wheel_view_three'", LoopView.class);
    target.wheel_view_four = Utils.findRequiredViewAsType(source, R.id.wheel_view_four, "field 'wheel_view_four'", LoopView.class);
    target.wheel_view_five = Utils.findRequiredViewAsType(source, R.id.wheel_view_five, "field 'wheel_view_five'", LoopView.class);
    target.myCheckbox = Utils.findRequiredViewAsType(source, R.id.myCheckbox, "field 'myCheckbox'", CheckBox.class);
    target.tv_uploadtime = Utils.findRequiredViewAsType(source, R.id.tv_uploadtime, "field 'tv_uploadtime'", TextView.class);
    target.tv_update_bottom = Utils.findRequiredViewAsType(source, R.id.tv_update_bottom, "field 'tv_update_bottom'", TextView.class);
    target.iv_error = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.ll_select_year_check = Utils.findRequiredViewAsType(source, R.id.ll_select_year_check, "field 'll_select_year_check'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The id refreshLayout and the field name mRefreshLayout differ, so renaming either one
    // requires changing this line to match; the same goes for R.id.ScrollView and scrollView
    // below.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_count_top = Utils.findRequiredViewAsType(source, R.id.tv_count_top, "field 'tv_count_top'", TextView.class);
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", ScrollView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.tv_title_right_line = Utils.findRequiredView(source, R.id.tv_title_right_line, "field 'tv_title_right_line'");
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    target.tv_title_left_line = Utils.findRequiredView(source, R.id.tv_title_left_line, "field 'tv_title_left_line'");
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The description names only the method because tv_sure, iv_close and ll_select_year have no
    // activity field; each view is held only in its private field so that unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_year, "method 'onClick'");
    llSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor bound; calling it a second time throws instead of doing
   * nothing.
   */
  @Override
  public void unbind() {
    // Copies the target to a local variable so the field can be cleared first while the method can
    // still reach the activity's fields.
    BloodInfoAvgActivity target = this.target;
    // A second unbind() fails here because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity stops referring to these
    // views; any field added to the constructor needs a line here too.
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvSBP = null;
    target.tvDBP = null;
    target.tvHeartRate = null;
    target.tvTime = null;
    target.tvLevel = null;
    target.ivHelp = null;
    target.ivWear = null;
    target.ivTachycardia = null;
    target.ivArrhythmia = null;
    target.ivWear0 = null;
    target.ivTachycardia0 = null;
    target.ivIfBradycardia0 = null;
    target.ivIfBradycardia = null;
    target.ivArrhythmia0 = null;
    target.ll_error = null;
    target.ivLevelOne = null;
    target.ivMarkerOne = null;
    target.ivLevelTwo = null;
    target.ivMarkerTwo = null;
    target.ivLevelThree = null;
    target.ivMarkerThree = null;
    target.ivLevelFour = null;
    target.ivMarkerFour = null;
    target.ivLevelFive = null;
    target.ivMarkerFive = null;
    target.ivLevelSix = null;
    target.ivMarkerSix = null;
    target.tvContent = null;
    target.tvLevelDesc = null;
    target.tvInvalid = null;
    target.tvSBPTop = null;
    target.tvSBPButton = null;
    target.tvDBPTop = null;
    target.tvDBPButton = null;
    target.tvHeartRateTop = null;
    target.tvHeartRateButton = null;
    target.tvPs = null;
    target.tvData = null;
    target.tvInvalidOne = null;
    target.tvRecover = null;
    target.ivShare = null;
    target.tv_PPD = null;
    target.tv_middle = null;
    target.iv_xy_blood = null;
    target.ll_line_all = null;
    target.coordinateView = null;
    target.iv_edit_time = null;
    target.iv_edit_time_line = null;
    target.ll_updated_bottom = null;
    target.rl_select_year = null;
    target.wheel_view_one = null;
    target.wheel_view_two = null;
    target.wheel_view_three = null;
    target.wheel_view_four = null;
    target.wheel_view_five = null;
    target.myCheckbox = null;
    target.tv_uploadtime = null;
    target.tv_update_bottom = null;
    target.iv_error = null;
    target.ll_select_year_check = null;
    target.recycle = null;
    target.mRefreshLayout = null;
    target.tv_count_top = null;
    target.tv_count_bottom = null;
    target.scrollView = null;
    target.tv_title_right = null;
    target.tv_title_right_line = null;
    target.tv_title_left = null;
    target.tv_title_left_line = null;
    target.ll_top = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable; removing the listener and then dropping the view reference ends
    // both links.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    ivWearView.setOnClickListener(null);
    ivWearView = null;
    ivTachycardiaView.setOnClickListener(null);
    ivTachycardiaView = null;
    ivArrhythmiaView.setOnClickListener(null);
    ivArrhythmiaView = null;
    tvRecoverView.setOnClickListener(null);
    tvRecoverView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivEditTimeView.setOnClickListener(null);
    ivEditTimeView = null;
    rlSelectYearView.setOnClickListener(null);
    rlSelectYearView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llSelectYearView.setOnClickListener(null);
    llSelectYearView = null;
  }
}
