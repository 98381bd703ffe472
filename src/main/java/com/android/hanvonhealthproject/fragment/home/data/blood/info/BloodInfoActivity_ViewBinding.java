/*
 * Connects a blood reading screen's activity to its inflated layout: it looks up every view the
 * activity uses by resource id, casts each view to its field's type, stores it in that field, and
 * sends clicks from thirteen views to the activity's single onClick handler. The constructor must
 * run after the layout is in place. unbind reverses this work once: it clears the activity's view
 * fields and removes each click listener. Fields that are not cleared would keep the views and the
 * activity reachable after the screen is gone.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.weigan.loopview.LoopView;

/**
 * Holds the activity and the clickable views for exactly one bind/unbind cycle.
 */
public class BloodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a null value later makes
   * a second unbind throw.
   */
  private BloodInfoActivity target;

  /**
   * Each of the thirteen *View fields keeps a clickable view only so unbind can detach its
   * listener. The activity's own fields are nulled before that step, so these are the only
   * references left for it.
   */
  private View ivReturnView;

  private View tvTimeView;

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

  /**
   * This field and the two above it keep views that are bound only for clicks and have no matching
   * field on the activity.
   */
  private View llSelectYearView;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity has set
   * its content view. Otherwise each required lookup fails and the constructor throws.
   */
  public BloodInfoActivity_ViewBinding(BloodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source in a fixed order. Any missing id or wrong view type throws
   * IllegalStateException, and the binding object is never returned. Clickable views get a
   * listener as soon as they are found.
   */
  public BloodInfoActivity_ViewBinding(final BloodInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the found view can be
    // cast and also kept in a *View field.
    View view;
    // The description string appears only in the exception message when R.id.iv_return is not
    // under source. It names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    // castView checks the found view against the requested class and throws with the field
    // description if the types differ.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops a tap that comes before its shared re-enable step has run on
    // the main thread. The flag is shared by every such listener, so a second tap on any of these
    // views in that window is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view sends its click to this same handler, so the View argument is the
        // only sign of which control was tapped.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need a field
    // but no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSBP = Utils.findRequiredViewAsType(source, R.id.tv_SBP, "field 'tvSBP'", TextView.class);
    target.tvDBP = Utils.findRequiredViewAsType(source, R.id.tv_DBP, "field 'tvDBP'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onClick'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wear, "field 'ivWear' and method 'onClick'");
    // The field is typed ViewGroup, so the layout element with this id must be a ViewGroup or a
    // subclass, or the cast throws.
    target.ivWear = Utils.castView(view, R.id.iv_wear, "field 'ivWear'", ViewGroup.class);
    ivWearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tachycardia, "field 'ivTachycardia' and method 'onClick'");
    target.ivTachycardia = Utils.castView(view, R.id.iv_tachycardia, "field 'ivTachycardia'", ViewGroup.class);
    ivTachycardiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrhythmia, "field 'ivArrhythmia' and method 'onClick'");
    target.ivArrhythmia = Utils.castView(view, R.id.iv_arrhythmia, "field 'ivArrhythmia'", ViewGroup.class);
    ivArrhythmiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five ViewGroups are stored without listeners, so taps on them do not reach onClick
    // from this binding.
    target.ivWear0 = Utils.findRequiredViewAsType(source, R.id.iv_wear0, "field 'ivWear0'", ViewGroup.class);
    target.ivTachycardia0 = Utils.findRequiredViewAsType(source, R.id.iv_tachycardia0, "field 'ivTachycardia0'", ViewGroup.class);
    target.ivIfBradycardia0 = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia0, "field 'ivIfBradycardia0'", ViewGroup.class);
    target.ivIfBradycardia = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia, "field 'ivIfBradycardia'", ViewGroup.class);
    target.ivArrhythmia0 = Utils.findRequiredViewAsType(source, R.id.iv_arrhythmia0, "field 'ivArrhythmia0'", ViewGroup.class);
    // Cast to RelativeLayout, not ViewGroup, so changing this element's layout type in the XML
    // would break the bind.
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", RelativeLayout.class);
    // Six level/marker ImageView pairs are bound in order one through six. Each pair is just two
    // more required lookups.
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
    // tvRecover, ivShare and iv_edit_time below follow the same pattern: find the view, cast it,
    // store it in a *View field, then attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_recover, "field 'tvRecover' and method 'onClick'");
    target.tvRecover = Utils.castView(view, R.id.tv_recover, "field 'tvRecover'", TextView.class);
    tvRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_PPD = Utils.findRequiredViewAsType(source, R.id.tv_PPD, "field 'tv_PPD'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.iv_xy_blood = Utils.findRequiredViewAsType(source, R.id.iv_xy_blood, "field 'iv_xy_blood'", ImageView.class);
    target.ll_line_all = Utils.findRequiredViewAsType(source, R.id.ll_line_all, "field 'll_line_all'", LinearLayout.class);
    // Bound to the app's own CoordinateView type, so the id must point to that class or a
    // subclass.
    target.coordinateView = Utils.findRequiredViewAsType(source, R.id.coordinate_view, "field 'coordinateView'", CoordinateView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_time, "field 'iv_edit_time' and method 'onClick'");
    target.iv_edit_time = Utils.castView(view, R.id.iv_edit_time, "field 'iv_edit_time'", ImageView.class);
    ivEditTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.iv_edit_time_line = Utils.findRequiredView(source, R.id.iv_edit_time_line, "field 'iv_edit_time_line'");
    target.ll_updated_bottom = Utils.findRequiredViewAsType(source, R.id.ll_updated_bottom, "field 'll_updated_bottom'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_select_year, "field 'rl_select_year' and method 'onClick'");
    target.rl_select_year = Utils.castView(view, R.id.rl_select_year, "field 'rl_select_year'", RelativeLayout.class);
    rlSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Five LoopView wheels are bound as plain fields. Any listeners they need are not set here.
    target.wheel_view_one = Utils.findRequiredViewAsType(source, R.id.wheel_view_one, "field 'wheel_view_one'", LoopView.class);
    target.wheel_view_two = Utils.findRequiredViewAsType(source, R.id.wheel_view_two, "field 'wheel_view_two'", LoopView.class);
    target.wheel_view_three = Utils.findRequiredViewAsType(source, R.id.wheel_view_three, "field 'wheel_view_three'", LoopView.class);
    target.wheel_view_four = Utils.findRequiredViewAsType(source, R.id.wheel_view_four, "field 'wheel_view_four'", LoopView.class);
    target.wheel_view_five = Utils.findRequiredViewAsType(source, R.id.wheel_view_five, "field 'wheel_view_five'", LoopView.class);
    // A CheckBox is required at this id, and no change listener is attached by this binding.
    target.myCheckbox = Utils.findRequiredViewAsType(source, R.id.myCheckbox, "field 'myCheckbox'", CheckBox.class);
    target.tv_uploadtime = Utils.findRequiredViewAsType(source, R.id.tv_uploadtime, "field 'tv_uploadtime'", TextView.class);
    target.tv_update_bottom = Utils.findRequiredViewAsType(source, R.id.tv_update_bottom, "field 'tv_update_bottom'", TextView.class);
    target.iv_error = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.ll_select_year_check = Utils.findRequiredViewAsType(source, R.id.ll_select_year_check, "field 'll_select_year_check'", LinearLayout.class);
    // The description mentions only the method because no activity field receives this view. Like
    // iv_close and ll_select_year below, it is kept only in a local *View field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. Once it succeeds, every *View field is non-null, which unbind
    // depends on when it calls setOnClickListener on each one without a check.
    view = Utils.findRequiredView(source, R.id.ll_select_year, "method 'onClick'");
    llSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Takes the activity out of this binding in three stages: drop target, null the activity's view
   * fields, then detach and forget each clickable view. This object cannot be used again
   * afterwards.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the nulling below even after the field itself
    // is cleared.
    BloodInfoActivity target = this.target;
    // A second call finds target null and throws. Callers must therefore unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the guard above is already armed if anything later in
    // this method throws.
    this.target = null;

    // Each view field set by the constructor is reset to null, so the activity no longer refers to
    // any view from this layout. Code in the activity that touches these fields after unbind will
    // see null.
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

    // Removing each listener breaks the link from the view back through the anonymous listener to
    // the activity, since each listener's doClick calls target. The *View field is then nulled as
    // well.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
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
    // These three views have no activity field to clear, so detaching their listeners here is the
    // only cleanup they get.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    // Last step. After it, this binding holds no views and no activity, and any later call to
    // unbind throws from the guard above.
    llSelectYearView.setOnClickListener(null);
    llSelectYearView = null;
  }
}
