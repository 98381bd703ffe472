/*
 * Binds the views of the fragment's inflated layout to its fields and releases them again. The
 * constructor takes the fragment and the root view, looks up each child by resource id and stores
 * it in the matching field. A layout that lacks any of these ids makes the lookup throw, so
 * construction fails rather than leaving a field null. unbind() is the only way back: it detaches
 * the fragment and nulls every field the constructor set, and it may run once per binding
 * instance.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.KeshiyinLineView1;
import com.android.hanvonhealthproject.myview.KeshiyinView;
import com.android.hanvonhealthproject.myview.RoundedProgressBar;
import com.android.hanvonhealthproject.myview.RoundedProgressBarV;

public class KeshiyinRePlayFragment3New_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. A null value here is how unbind() tells that the
   * bindings were already cleared.
   */
  private KeshiyinRePlayFragment3New target;

  /**
   * source must be the root of the inflated layout, or a view above it, because every id below is
   * searched for inside it. After this returns, the fragment's view fields are usable until
   * unbind() is called.
   */
  public KeshiyinRePlayFragment3New_ViewBinding(KeshiyinRePlayFragment3New target, View source) {
    this.target = target;

    // The quoted string is used only to build the exception message when the id is missing or the
    // view has the wrong class, so it should match the field name.
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    // A cast to RoundedProgressBar is checked here, so swapping the widget in the layout for a
    // plain ProgressBar would throw at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", RoundedProgressBar.class);
    target.progressBarV = Utils.findRequiredViewAsType(source, R.id.progressbarV, "field 'progressBarV'", RoundedProgressBarV.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.keshiyinView = Utils.findRequiredViewAsType(source, R.id.KeshiyinView_id, "field 'keshiyinView'", KeshiyinView.class);
    // Typed only as ViewGroup, so the layout may use any container for this id without changing
    // the binding.
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", ViewGroup.class);
    target.tv_blood_anmi = Utils.findRequiredViewAsType(source, R.id.tv_blood_anmi, "field 'tv_blood_anmi'", TextView.class);
    target.tv_blood_h = Utils.findRequiredViewAsType(source, R.id.tv_blood_h, "field 'tv_blood_h'", TextView.class);
    target.tv_blood_l = Utils.findRequiredViewAsType(source, R.id.tv_blood_l, "field 'tv_blood_l'", TextView.class);
    target.tv_heart_c = Utils.findRequiredViewAsType(source, R.id.tv_heart_c, "field 'tv_heart_c'", TextView.class);
    target.keshiyinLineView1 = Utils.findRequiredViewAsType(source, R.id.KeshiyinLineView1, "field 'keshiyinLineView1'", KeshiyinLineView1.class);
    // tv_no_sport is bound only in this binding and not in the KeshiyinRePlayFragment3 one, so
    // layouts shared between the two fragments must still provide this id here.
    target.tv_no_sport = Utils.findRequiredViewAsType(source, R.id.tv_no_sport, "field 'tv_no_sport'", TextView.class);
    target.tv_blood_space0 = Utils.findRequiredViewAsType(source, R.id.tv_blood_space0, "field 'tv_blood_space0'", TextView.class);
    target.tv_blood_space = Utils.findRequiredViewAsType(source, R.id.tv_blood_space, "field 'tv_blood_space'", TextView.class);
    // findRequiredView does no type check, so these three fields accept whatever View the layout
    // puts under each id.
    target.view_right1 = Utils.findRequiredView(source, R.id.view_right1, "field 'view_right1'");
    target.view_right2 = Utils.findRequiredView(source, R.id.view_right2, "field 'view_right2'");
    target.view_right3 = Utils.findRequiredView(source, R.id.view_right3, "field 'view_right3'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv1_0 = Utils.findRequiredViewAsType(source, R.id.tv1_0, "field 'tv1_0'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv2_0 = Utils.findRequiredViewAsType(source, R.id.tv2_0, "field 'tv2_0'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv3_0 = Utils.findRequiredViewAsType(source, R.id.tv3_0, "field 'tv3_0'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", ViewGroup.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.iv_error = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.tv_error1 = Utils.findRequiredViewAsType(source, R.id.tv_error1, "field 'tv_error1'", TextView.class);
    target.tv_error_tohtml = Utils.findRequiredViewAsType(source, R.id.tv_error_tohtml, "field 'tv_error_tohtml'", TextView.class);
    target.tv_error0 = Utils.findRequiredViewAsType(source, R.id.tv_error0, "field 'tv_error0'", TextView.class);
    target.tv_error2 = Utils.findRequiredViewAsType(source, R.id.tv_error2, "field 'tv_error2'", TextView.class);
    target.tv_cloud_img = Utils.findRequiredViewAsType(source, R.id.tv_cloud_img, "field 'tv_cloud_img'", TextView.class);
    target.tv_hrv = Utils.findRequiredViewAsType(source, R.id.tv_hrv, "field 'tv_hrv'", TextView.class);
    // Bound as a plain View like the view_right fields, so changing this element's class in the
    // layout does not break binding.
    target.tv_title_hrv = Utils.findRequiredView(source, R.id.tv_title_hrv, "field 'tv_title_hrv'");
    target.tv_hrv2 = Utils.findRequiredViewAsType(source, R.id.tv_hrv2, "field 'tv_hrv2'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", ViewGroup.class);
    // This container id is required only by this fragment; the other replay fragment binds
    // individual down views instead.
    target.ll_KeshiyinViewDown = Utils.findRequiredViewAsType(source, R.id.ll_KeshiyinViewDown, "field 'll_KeshiyinViewDown'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the fragment's fields are
    // reset.
    KeshiyinRePlayFragment3New target = this.target;
    // A second unbind() on the same instance, or a call after the target is gone, fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a later call hits the check above even if something below
    // were to throw.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views. Any fragment code that runs
    // after unbind() and touches these fields gets a NullPointerException, so such code must check
    // for null or run before unbind().
    target.playButton = null;
    target.tvPlay = null;
    target.progressBar = null;
    target.progressBarV = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.keshiyinView = null;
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
    target.iv_loading = null;
    target.ll_play = null;
    target.ll_KeshiyinViewDown = null;
  }
}
