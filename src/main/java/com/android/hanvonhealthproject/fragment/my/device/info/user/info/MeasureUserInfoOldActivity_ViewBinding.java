/*
 * Wires the activity's views and click handling to its layout. The constructor finds the return
 * image and the title text under the source view, stores them on the target, and routes debounced
 * return clicks to target.onClick. unbind reverses this, and it can run only once.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class MeasureUserInfoOldActivity_ViewBinding implements Unbinder {
  private MeasureUserInfoOldActivity target;

  /**
   * Kept so that unbind can detach the click listener from the return view.
   */
  private View view7f0a01ee;

  public MeasureUserInfoOldActivity_ViewBinding(MeasureUserInfoOldActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureUserInfoOldActivity_ViewBinding(final MeasureUserInfoOldActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a01ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasureUserInfoOldActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;

    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
  }
}
