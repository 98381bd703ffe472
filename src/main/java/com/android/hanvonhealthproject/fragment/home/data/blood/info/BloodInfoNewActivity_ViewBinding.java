/*
 * Binds BloodInfoNewActivity's return button, pager, tab layout, share icon and title to the
 * activity's fields. Return-button clicks go through a debouncing listener to onClick. unbind()
 * clears those fields and the listener, and throws if it is called twice.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.MytabLayout;

public class BloodInfoNewActivity_ViewBinding implements Unbinder {
  private BloodInfoNewActivity target;

  /**
   * Keeps the return-button view so unbind() can remove its listener.
   */
  private View view2131362286;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public BloodInfoNewActivity_ViewBinding(BloodInfoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodInfoNewActivity_ViewBinding(final BloodInfoNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131362286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; this binder adds no
    // listener to these four views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_tabLayout, "field 'tabLayout'", MytabLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodInfoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.ivShare = null;
    target.tvTitle = null;

    view2131362286.setOnClickListener(null);
    view2131362286 = null;
  }
}
