/*
 * Connects ImageListActivity's annotated fields, including its ViewPager and the rl layout, to
 * views in its layout, and routes clicks on the return, confirm and two sex views to its onClick.
 * Construction follows the same find, cast, store and listen order for each clickable view. unbind
 * clears the fields and listeners and throws if called twice.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class ImageListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private ImageListActivity target;
  private View ivReturnView;
  private View tvSureView;
  private View rlSexBoyView;
  private View rlSexGirlView;

  /**
   * Binds against the activity's decor view.
   */
  public ImageListActivity_ViewBinding(ImageListActivity activity) {
    this(activity,activity.getWindow().getDecorView());
  }

  public ImageListActivity_ViewBinding(final ImageListActivity target, View source) {
    this.target = target;

    View view;
    // An id that is both a field and a click target is found once, cast to the field type, stored
    // for unbind and given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    this.ivReturnView = view;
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
    // Views without click handlers are found and cast in one step.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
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
  }

  /**
   * Releases fields first, then the four listeners, which also drops the listeners' captured
   * reference to the activity.
   */
  @Override
  public void unbind() {
    ImageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.viewpager = null;
    target.rl = null;
    target.rlSexBoy = null;
    target.rlSexGirl = null;
    target.ivSexBoy = null;
    target.tvSexBoy = null;
    target.ivSexGirl = null;
    target.tvSexGirl = null;
    target.ivPhoto = null;
    this.ivReturnView.setOnClickListener(null);
    this.ivReturnView = null;
    this.tvSureView.setOnClickListener(null);
    this.tvSureView = null;
    this.rlSexBoyView.setOnClickListener(null);
    this.rlSexBoyView = null;
    this.rlSexGirlView.setOnClickListener(null);
    this.rlSexGirlView = null;
  }
}
