/*
 * Attaches the views of KeshiyinRePlayFragment3's inflated layout to the fragment's fields and
 * detaches them later. The constructor searches the root view for each resource id and writes the
 * found view, cast where a type is given, into the fragment. Any missing id or wrong view class
 * makes construction throw, so the layout must contain all of them. unbind() undoes the work once:
 * it forgets the fragment and sets each bound field back to null.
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
import com.android.hanvonhealthproject.myview.KeshiyinViewDown;
import com.android.hanvonhealthproject.myview.KeshiyinViewDownS;
import com.android.hanvonhealthproject.myview.RoundedProgressBar;
import com.android.hanvonhealthproject.myview.RoundedProgressBarV;

/**
 * Unlike the KeshiyinRePlayFragment3New binding, this one binds four KeshiyinViewDown and four
 * KeshiyinViewDownS views plus tv_time_s. It does not bind tv_no_sport or ll_KeshiyinViewDown.
 */
public class KeshiyinRePlayFragment3_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind(). Null afterwards, which is what unbind()
   * checks to refuse a second call.
   */
  private KeshiyinRePlayFragment3 target;

  /**
   * Every lookup runs against source, so it has to be the inflated layout root or an ancestor of
   * these views. The fields stay valid until unbind() runs.
   */
  public KeshiyinRePlayFragment3_ViewBinding(KeshiyinRePlayFragment3 target, View source) {
    this.target = target;

    // The third argument feeds only the exception message raised for a missing or wrongly typed
    // view.
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", RoundedProgressBar.class);
    target.progressBarV = Utils.findRequiredViewAsType(source, R.id.progressbarV, "field 'progressBarV'", RoundedProgressBarV.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.keshiyinView = Utils.findRequiredViewAsType(source, R.id.KeshiyinView_id, "field 'keshiyinView'", KeshiyinView.class);
    // Four separate KeshiyinViewDown ids are required. The layout needs all of
    // KeshiyinView_id_down through KeshiyinView_id_down4, and each must be that class or a
    // subclass.
    target.keshiyinViewDown = Utils.findRequiredViewAsType(source, R.id.KeshiyinView_id_down, "field 'keshiyinViewDown'", KeshiyinViewDown.class);
    target.keshiyinViewDown2 = Utils.findRequiredViewAsType(source, R.id.KeshiyinView_id_down2, "field 'keshiyinViewDown2'", KeshiyinViewDown.class);
    target.keshiyinViewDown3 = Utils.findRequiredViewAsType(source, R.id.KeshiyinView_id_down3, "field 'keshiyinViewDown3'", KeshiyinViewDown.class);
    target.keshiyinViewDown4 = Utils.findRequiredViewAsType(source, R.id.KeshiyinView_id_down4, "field 'keshiyinViewDown4'", KeshiyinViewDown.class);
    // The S-variant views use the KeshiyinViewDownS class and fields that start with a capital
    // letter. Any rename must keep the field name, the id and the message string in step.
    target.KeshiyinViewDownS1 = Utils.findRequiredViewAsType(source, R.id.KeshiyinViewDownS1, "field 'KeshiyinViewDownS1'", KeshiyinViewDownS.class);
    target.KeshiyinViewDownS2 = Utils.findRequiredViewAsType(source, R.id.KeshiyinViewDownS2, "field 'KeshiyinViewDownS2'", KeshiyinViewDownS.class);
    target.KeshiyinViewDownS3 = Utils.findRequiredViewAsType(source, R.id.KeshiyinViewDownS3, "field 'KeshiyinViewDownS3'", KeshiyinViewDownS.class);
    target.KeshiyinViewDownS4 = Utils.findRequiredViewAsType(source, R.id.KeshiyinViewDownS4, "field 'KeshiyinViewDownS4'", KeshiyinViewDownS.class);
    // Declared as ViewGroup, so any container type is accepted for the loading area.
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", ViewGroup.class);
    target.tv_blood_anmi = Utils.findRequiredViewAsType(source, R.id.tv_blood_anmi, "field 'tv_blood_anmi'", TextView.class);
    target.tv_blood_h = Utils.findRequiredViewAsType(source, R.id.tv_blood_h, "field 'tv_blood_h'", TextView.class);
    target.tv_blood_l = Utils.findRequiredViewAsType(source, R.id.tv_blood_l, "field 'tv_blood_l'", TextView.class);
    target.tv_heart_c = Utils.findRequiredViewAsType(source, R.id.tv_heart_c, "field 'tv_heart_c'", TextView.class);
    // The line view is checked against KeshiyinLineView1, so the layout element under this id must
    // be that class or a subclass.
    target.keshiyinLineView1 = Utils.findRequiredViewAsType(source, R.id.KeshiyinLineView1, "field 'keshiyinLineView1'", KeshiyinLineView1.class);
    target.tv_blood_space0 = Utils.findRequiredViewAsType(source, R.id.tv_blood_space0, "field 'tv_blood_space0'", TextView.class);
    target.tv_blood_space = Utils.findRequiredViewAsType(source, R.id.tv_blood_space, "field 'tv_blood_space'", TextView.class);
    // These three use the untyped lookup, so the fields receive any View found for the id with no
    // cast check.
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
    // Here the class is checked as RelativeLayout, so the empty-state container must stay a
    // RelativeLayout or subclass in the layout.
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.iv_error = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.tv_error1 = Utils.findRequiredViewAsType(source, R.id.tv_error1, "field 'tv_error1'", TextView.class);
    target.tv_error_tohtml = Utils.findRequiredViewAsType(source, R.id.tv_error_tohtml, "field 'tv_error_tohtml'", TextView.class);
    target.tv_error0 = Utils.findRequiredViewAsType(source, R.id.tv_error0, "field 'tv_error0'", TextView.class);
    target.tv_error2 = Utils.findRequiredViewAsType(source, R.id.tv_error2, "field 'tv_error2'", TextView.class);
    target.tv_cloud_img = Utils.findRequiredViewAsType(source, R.id.tv_cloud_img, "field 'tv_cloud_img'", TextView.class);
    target.tv_hrv = Utils.findRequiredViewAsType(source, R.id.tv_hrv, "field 'tv_hrv'", TextView.class);
    // Untyped lookup as well, so the element under this id may be of any View class.
    target.tv_title_hrv = Utils.findRequiredView(source, R.id.tv_title_hrv, "field 'tv_title_hrv'");
    target.tv_hrv2 = Utils.findRequiredViewAsType(source, R.id.tv_hrv2, "field 'tv_hrv2'", TextView.class);
    // tv_time_s exists only in this fragment's binding; the New variant's layout is not required
    // to have it.
    target.tv_time_s = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tv_time_s'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    // ll_play is the last lookup. Like the other ViewGroup fields, its container type can change
    // freely in the layout.
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the instance field can be cleared before the fragment's fields are
    // reset.
    KeshiyinRePlayFragment3 target = this.target;
    // Guards against double unbinding, for example when teardown code calls unbind() twice on the
    // same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as spent before any field is touched, so a repeated call fails at the
    // check above.
    this.target = null;

    // From here on the fragment no longer holds references to the views of its layout. Code that
    // still uses these fields after teardown will hit a NullPointerException.
    target.playButton = null;
    target.tvPlay = null;
    target.progressBar = null;
    target.progressBarV = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.keshiyinView = null;
    target.keshiyinViewDown = null;
    target.keshiyinViewDown2 = null;
    target.keshiyinViewDown3 = null;
    target.keshiyinViewDown4 = null;
    target.KeshiyinViewDownS1 = null;
    target.KeshiyinViewDownS2 = null;
    target.KeshiyinViewDownS3 = null;
    target.KeshiyinViewDownS4 = null;
    target.rl_loading = null;
    target.tv_blood_anmi = null;
    target.tv_blood_h = null;
    target.tv_blood_l = null;
    target.tv_heart_c = null;
    target.keshiyinLineView1 = null;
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
    target.tv_time_s = null;
    target.iv_loading = null;
    target.ll_play = null;
  }
}
