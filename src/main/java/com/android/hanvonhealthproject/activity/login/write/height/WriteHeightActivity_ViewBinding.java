/*
 * Looks up the activity's five views by id and stores them in its fields, then sends clicks on the
 * back text, the next button and the return icon to its single onClick. unbind undoes this: it
 * clears the fields and removes the three listeners.
 */
package com.android.hanvonhealthproject.activity.login.write.height;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.weigan.loopview.LoopView;

public class WriteHeightActivity_ViewBinding implements Unbinder {
  private WriteHeightActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View tvLastView;
  private View tvNextView;
  private View ivReturnView;

  public WriteHeightActivity_ViewBinding(WriteHeightActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WriteHeightActivity_ViewBinding(final WriteHeightActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // The debouncing listener can drop a repeated click that comes in too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wheelViewHeight = Utils.findRequiredViewAsType(source, R.id.wheel_view_height, "field 'wheelViewHeight'", LoopView.class);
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
    WriteHeightActivity target = this.target;
    // A second unbind call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLast = null;
    target.tvTitle = null;
    target.wheelViewHeight = null;
    target.tvNext = null;
    target.ivReturn = null;

    // The listeners hold the activity directly, not this.target, so removing them is what stops
    // later onClick calls.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
