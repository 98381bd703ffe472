/*
 * Connects ImageListActivityNew's annotated fields to views in its layout and routes clicks on six
 * views to its single onClick handler. The constructors must run after the layout is set, because
 * each lookup requires its id to exist under the root view. unbind reverses the work: it clears
 * the fields and listeners and drops the target, so a second call throws.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class ImageListActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what makes a repeated unbind throw.
   */
  private ImageListActivityNew target;
  /**
   * Views holding click listeners, kept only so unbind can detach them.
   */
  private View ivReturnView;
  private View tvSureView;
  private View rlSexBoyView;
  private View rlSexGirlView;
  private View prevView;
  private View nextView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public ImageListActivityNew_ViewBinding(ImageListActivityNew activity) {
    this(activity,activity.getWindow().getDecorView());
  }

  public ImageListActivityNew_ViewBinding(final ImageListActivityNew target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    this.ivReturnView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, then passes the
    // clicked view to onClick, whose id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    this.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_boy, "field 'rlSexBoy' and method 'onClick'");
    target.rlSexBoy = Utils.castView(view, R.id.rl_sex_boy, "field 'rlSexBoy'", RelativeLayout.class);
    this.rlSexBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_girl, "field 'rlSexGirl' and method 'onClick'");
    target.rlSexGirl = Utils.castView(view, R.id.rl_sex_girl, "field 'rlSexGirl'", RelativeLayout.class);
    this.rlSexGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSexBoy = Utils.findRequiredViewAsType(source, R.id.iv_sex_boy, "field 'ivSexBoy'", ImageView.class);
    target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tv_sex_boy, "field 'tvSexBoy'", TextView.class);
    target.ivSexGirl = Utils.findRequiredViewAsType(source, R.id.iv_sex_girl, "field 'ivSexGirl'", ImageView.class);
    target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tv_sex_girl, "field 'tvSexGirl'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_small_img, "field 'recyclerView'", RecyclerView.class);
    // The prev and next arrows have no field in the activity; only the listener is bound, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_img_small_list_prev, "method 'onClick'");
    this.prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_small_list_next, "method 'onClick'");
    this.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields first, then removes each listener, so the views no longer hold the
   * listeners' captured reference to the activity.
   */
  @Override
  public void unbind() {
    ImageListActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.rlSexBoy = null;
    target.rlSexGirl = null;
    target.ivSexBoy = null;
    target.tvSexBoy = null;
    target.ivSexGirl = null;
    target.tvSexGirl = null;
    target.ivPhoto = null;
    target.recyclerView = null;
    this.ivReturnView.setOnClickListener(null);
    this.ivReturnView = null;
    this.tvSureView.setOnClickListener(null);
    this.tvSureView = null;
    this.rlSexBoyView.setOnClickListener(null);
    this.rlSexBoyView = null;
    this.rlSexGirlView.setOnClickListener(null);
    this.rlSexGirlView = null;
    this.prevView.setOnClickListener(null);
    this.prevView = null;
    this.nextView.setOnClickListener(null);
    this.nextView = null;
  }
}
