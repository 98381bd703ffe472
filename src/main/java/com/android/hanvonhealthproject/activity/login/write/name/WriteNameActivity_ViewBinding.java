/*
 * Looks up the name screen's six views by id and stores them in its fields, then sends clicks on
 * skip, next and return to the activity's onClick. unbind clears the fields and removes those
 * listeners.
 */
package com.android.hanvonhealthproject.activity.login.write.name;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class WriteNameActivity_ViewBinding implements Unbinder {
  private WriteNameActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View tvSkipView;
  private View tvNextView;
  private View ivReturnView;

  public WriteNameActivity_ViewBinding(WriteNameActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WriteNameActivity_ViewBinding(final WriteNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id makes the lookup throw; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field and content label are stored only as fields and get no click listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
    WriteNameActivity target = this.target;
    // A second unbind call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSkip = null;
    target.etName = null;
    target.tvNext = null;
    target.tvContent = null;
    target.ivReturn = null;

    // The listeners hold the activity directly, so removing them is what stops later onClick
    // calls.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
