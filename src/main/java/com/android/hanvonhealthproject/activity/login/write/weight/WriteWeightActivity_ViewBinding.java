/*
 * Wires WriteWeightActivity's views and click handling. The constructor looks up each view by id,
 * assigns it to the activity's field, and gives the three clickable views debounced listeners that
 * forward to onClick. unbind later clears the fields and detaches those listeners, and it can run
 * only once.
 */
package com.android.hanvonhealthproject.activity.login.write.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.weigan.loopview.LoopView;

public class WriteWeightActivity_ViewBinding implements Unbinder {
  private WriteWeightActivity target;

  private View tvLastView;
  private View tvNextView;
  private View ivReturnView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public WriteWeightActivity_ViewBinding(WriteWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteWeightActivity_ViewBinding(final WriteWeightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // Every click goes through DebouncingOnClickListener and then into the activity's single
    // onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the wheel need only fields; the wheel is read in onClick rather than listened
    // to.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wheelViewWeight = Utils.findRequiredViewAsType(source, R.id.wheel_view_weight, "field 'wheelViewWeight'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteWeightActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLast = null;
    target.tvTitle = null;
    target.wheelViewWeight = null;
    target.tvNext = null;
    target.ivReturn = null;

    // Removing the listeners releases their captured reference to the activity.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
