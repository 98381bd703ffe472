/*
 * Connects the views of a KeshiyinRePlayFragment3New2026 layout to that fragment's fields using
 * ButterKnife. The constructor looks up each view by resource id inside the given source view and
 * writes it into the matching target field, and unbind later sets all of those fields to null. The
 * two methods share one piece of state, the target reference, which the constructor sets and
 * unbind clears. The expected order is to construct once after the layout is inflated, then unbind
 * exactly once when the view goes away.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.android.hanvonhealthproject.myview.CoordinateViewSmall;
import com.android.hanvonhealthproject.myview.KeshiyinLineView1;
import com.android.hanvonhealthproject.myview.KeshiyinView;
import com.android.hanvonhealthproject.myview.RoundedProgressBar;
import com.android.hanvonhealthproject.myview.RoundedProgressBarV;

public class KeshiyinRePlayFragment3New2026_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private KeshiyinRePlayFragment3New2026 target;

  /**
   * source must be the root of the inflated layout that contains every id below, because each
   * lookup searches only that view's subtree. Binding stops at the first missing id with an
   * exception, so fields assigned before it stay set and fields after it stay unassigned.
   */
  public KeshiyinRePlayFragment3New2026_ViewBinding(KeshiyinRePlayFragment3New2026 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view found
    // is not of the given class. The quoted description is included in that message; for example,
    // a missing play_button reports field 'playButton'.
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", RoundedProgressBar.class);
    target.progressBarV = Utils.findRequiredViewAsType(source, R.id.progressbarV, "field 'progressBarV'", RoundedProgressBarV.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.keshiyinView = Utils.findRequiredViewAsType(source, R.id.KeshiyinView_id, "field 'keshiyinView'", KeshiyinView.class);
    // These ids are bound as ViewGroup, so whatever sits at them in the layout must be a container
    // type. Putting a plain ImageView at one of them would make the cast check throw at bind time.
    target.ivWear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'ivWear'", ViewGroup.class);
    target.ivTachycardia = Utils.findRequiredViewAsType(source, R.id.iv_tachycardia, "field 'ivTachycardia'", ViewGroup.class);
    target.ivArrhythmia = Utils.findRequiredViewAsType(source, R.id.iv_arrhythmia, "field 'ivArrhythmia'", ViewGroup.class);
    target.ivIfBradycardia = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia, "field 'ivIfBradycardia'", ViewGroup.class);
    target.ivAtrialFibrillationFlag = Utils.findRequiredViewAsType(source, R.id.iv_atrialFibrillationFlag, "field 'ivAtrialFibrillationFlag'", ViewGroup.class);
    target.ll_error2 = Utils.findRequiredViewAsType(source, R.id.ll_error2, "field 'll_error2'", ViewGroup.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", ViewGroup.class);
    target.tv_blood_anmi = Utils.findRequiredViewAsType(source, R.id.tv_blood_anmi, "field 'tv_blood_anmi'", TextView.class);
    target.tv_blood_h = Utils.findRequiredViewAsType(source, R.id.tv_blood_h, "field 'tv_blood_h'", TextView.class);
    target.tv_blood_l = Utils.findRequiredViewAsType(source, R.id.tv_blood_l, "field 'tv_blood_l'", TextView.class);
    target.tv_heart_c = Utils.findRequiredViewAsType(source, R.id.tv_heart_c, "field 'tv_heart_c'", TextView.class);
    target.keshiyinLineView1 = Utils.findRequiredViewAsType(source, R.id.KeshiyinLineView1, "field 'keshiyinLineView1'", KeshiyinLineView1.class);
    target.tv_no_sport = Utils.findRequiredViewAsType(source, R.id.tv_no_sport, "field 'tv_no_sport'", TextView.class);
    target.tv_blood_space0 = Utils.findRequiredViewAsType(source, R.id.tv_blood_space0, "field 'tv_blood_space0'", TextView.class);
    target.tv_blood_space = Utils.findRequiredViewAsType(source, R.id.tv_blood_space, "field 'tv_blood_space'", TextView.class);
    // findRequiredView skips the type check and hands back a plain View, so any widget class can
    // sit at view_right1 through view_right3 without breaking the binding.
    target.view_right1 = Utils.findRequiredView(source, R.id.view_right1, "field 'view_right1'");
    target.view_right2 = Utils.findRequiredView(source, R.id.view_right2, "field 'view_right2'");
    target.view_right3 = Utils.findRequiredView(source, R.id.view_right3, "field 'view_right3'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv1_0 = Utils.findRequiredViewAsType(source, R.id.tv1_0, "field 'tv1_0'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv2_0 = Utils.findRequiredViewAsType(source, R.id.tv2_0, "field 'tv2_0'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv3_0 = Utils.findRequiredViewAsType(source, R.id.tv3_0, "field 'tv3_0'", TextView.class);
    // The field name and the id differ here: ll_main is filled from rl_main_bottom. Renaming
    // either the id in the layout or this field means this line must be changed to match.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.rl_main_bottom, "field 'll_main'", ViewGroup.class);
    target.rl_main_bottom2 = Utils.findRequiredViewAsType(source, R.id.rl_main_bottom2, "field 'rl_main_bottom2'", ViewGroup.class);
    target.rl_bottom_new2 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_new2, "field 'rl_bottom_new2'", ViewGroup.class);
    // rl_empty, and rl_line_main further down, are bound as RelativeLayout rather than ViewGroup,
    // so their layout elements must be RelativeLayout or a subclass of it.
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.iv_error = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.tv_error1 = Utils.findRequiredViewAsType(source, R.id.tv_error1, "field 'tv_error1'", TextView.class);
    target.tv_error_tohtml = Utils.findRequiredViewAsType(source, R.id.tv_error_tohtml, "field 'tv_error_tohtml'", TextView.class);
    target.tv_error0 = Utils.findRequiredViewAsType(source, R.id.tv_error0, "field 'tv_error0'", TextView.class);
    target.tv_error2 = Utils.findRequiredViewAsType(source, R.id.tv_error2, "field 'tv_error2'", TextView.class);
    target.tv_cloud_img = Utils.findRequiredViewAsType(source, R.id.tv_cloud_img, "field 'tv_cloud_img'", TextView.class);
    target.tv_hrv = Utils.findRequiredViewAsType(source, R.id.tv_hrv, "field 'tv_hrv'", TextView.class);
    // Unlike its neighbours tv_hrv and tv_hrv2, this title is bound untyped. The target field
    // receives a View, and the layout may use any widget at this id.
    target.tv_title_hrv = Utils.findRequiredView(source, R.id.tv_title_hrv, "field 'tv_title_hrv'");
    target.tv_hrv2 = Utils.findRequiredViewAsType(source, R.id.tv_hrv2, "field 'tv_hrv2'", TextView.class);
    target.rl_line_main = Utils.findRequiredViewAsType(source, R.id.rl_line_main, "field 'rl_line_main'", RelativeLayout.class);
    target.rl_line_in = Utils.findRequiredViewAsType(source, R.id.rl_line_in, "field 'rl_line_in'", ViewGroup.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", ViewGroup.class);
    target.ll_KeshiyinViewDown = Utils.findRequiredViewAsType(source, R.id.ll_KeshiyinViewDown, "field 'll_KeshiyinViewDown'", ViewGroup.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", ViewGroup.class);
    target.ll_line_all_small1 = Utils.findRequiredViewAsType(source, R.id.ll_line_all_small1, "field 'll_line_all_small1'", ViewGroup.class);
    // Custom view classes, such as CoordinateViewSmall here and CoordinateView below, must appear
    // at these ids as that exact class or a subclass, or the cast check throws.
    target.coordinateView_small1 = Utils.findRequiredViewAsType(source, R.id.coordinate_view_small1, "field 'coordinateView_small1'", CoordinateViewSmall.class);
    target.ll_line_all = Utils.findRequiredViewAsType(source, R.id.ll_line_all, "field 'll_line_all'", LinearLayout.class);
    target.coordinateView = Utils.findRequiredViewAsType(source, R.id.coordinate_view, "field 'coordinateView'", CoordinateView.class);
    target.tv_xy_blood = Utils.findRequiredViewAsType(source, R.id.tv_xy_blood, "field 'tv_xy_blood'", TextView.class);
    target.iv_xy_blood = Utils.findRequiredViewAsType(source, R.id.iv_xy_blood, "field 'iv_xy_blood'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_prev = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'tv_prev'", TextView.class);
    // From here on the fields form the ll_edit_status group. Only tv_edit_status needs a TextView;
    // the rest accept any ViewGroup at their ids.
    target.tv_edit_status = Utils.findRequiredViewAsType(source, R.id.tv_edit_status, "field 'tv_edit_status'", TextView.class);
    target.ll_edit_status = Utils.findRequiredViewAsType(source, R.id.ll_edit_status, "field 'll_edit_status'", ViewGroup.class);
    target.ll_edit_status_me = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_me, "field 'll_edit_status_me'", ViewGroup.class);
    target.ll_edit_status_other = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_other, "field 'll_edit_status_other'", ViewGroup.class);
    target.ll_edit_status_mechine_before = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_mechine_before, "field 'll_edit_status_mechine_before'", ViewGroup.class);
    target.ll_edit_status_mechine = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_mechine, "field 'll_edit_status_mechine'", ViewGroup.class);
    target.ll_edit_status_pingj = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_pingj, "field 'll_edit_status_pingj'", ViewGroup.class);
    target.ll_edit_status_jinz = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_jinz, "field 'll_edit_status_jinz'", ViewGroup.class);
    target.ll_edit_status_ill = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_ill, "field 'll_edit_status_ill'", ViewGroup.class);
    target.ll_edit_status_file = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_file, "field 'll_edit_status_file'", ViewGroup.class);
    target.ll_edit_status_woz = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_woz, "field 'll_edit_status_woz'", ViewGroup.class);
    target.ll_edit_status_zuoz = Utils.findRequiredViewAsType(source, R.id.ll_edit_status_zuoz, "field 'll_edit_status_zuoz'", ViewGroup.class);
  }

  /**
   * Releases the fragment's view references so the fragment does not keep a discarded view tree
   * reachable. Afterwards every field assigned in the constructor is null, so fragment code that
   * touches them after unbind gets a NullPointerException.
   */
  @Override
  public void unbind() {
    KeshiyinRePlayFragment3New2026 target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched, and the local copy read above
    // keeps the fragment available for the assignments that follow.
    this.target = null;

    // This list mirrors the constructor field for field. A binding added there without a matching
    // null assignment here would leave that view referenced after unbind.
    target.playButton = null;
    target.tvPlay = null;
    target.progressBar = null;
    target.progressBarV = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.keshiyinView = null;
    target.ivWear = null;
    target.ivTachycardia = null;
    target.ivArrhythmia = null;
    target.ivIfBradycardia = null;
    target.ivAtrialFibrillationFlag = null;
    target.ll_error2 = null;
    target.rl_loading = null;
    target.tv_blood_anmi = null;
    target.tv_blood_h = null;
    target.tv_blood_l = null;
    target.tv_heart_c = null;
    target.keshiyinLineView1 = null;
    target.tv_no_sport = null;
    target.tv_blood_space0 = null;
    target.tv_blood_space = null;
    target.view_right1 = null;
    target.view_right2 = null;
    target.view_right3 = null;
    target.tv1 = null;
    target.tv1_0 = null;
    target.tv2 = null;
    target.tv2_0 = null;
    target.tv3 = null;
    target.tv3_0 = null;
    target.ll_main = null;
    target.rl_main_bottom2 = null;
    target.rl_bottom_new2 = null;
    target.rl_empty = null;
    target.iv_error = null;
    target.tv_error1 = null;
    target.tv_error_tohtml = null;
    target.tv_error0 = null;
    target.tv_error2 = null;
    target.tv_cloud_img = null;
    target.tv_hrv = null;
    target.tv_title_hrv = null;
    target.tv_hrv2 = null;
    target.rl_line_main = null;
    target.rl_line_in = null;
    target.iv_loading = null;
    target.ll_play = null;
    target.ll_KeshiyinViewDown = null;
    target.tvLine1 = null;
    target.ll_line_all_small1 = null;
    target.coordinateView_small1 = null;
    target.ll_line_all = null;
    target.coordinateView = null;
    target.tv_xy_blood = null;
    target.iv_xy_blood = null;
    target.tv_time = null;
    target.tv_next = null;
    target.tv_prev = null;
    target.tv_edit_status = null;
    target.ll_edit_status = null;
    target.ll_edit_status_me = null;
    target.ll_edit_status_other = null;
    target.ll_edit_status_mechine_before = null;
    target.ll_edit_status_mechine = null;
    target.ll_edit_status_pingj = null;
    target.ll_edit_status_jinz = null;
    target.ll_edit_status_ill = null;
    target.ll_edit_status_file = null;
    target.ll_edit_status_woz = null;
    target.ll_edit_status_zuoz = null;
  }
}
