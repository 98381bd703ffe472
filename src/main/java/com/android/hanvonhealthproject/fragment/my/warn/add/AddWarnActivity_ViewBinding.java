/*
 * Butter Knife binding for AddWarnActivity: it finds each annotated view under a root, assigns the
 * activity's fields, and sends clicks on the return and finish views to the activity's onClick.
 * unbind() reverses all of this and may run only once.
 */
package com.android.hanvonhealthproject.fragment.my.warn.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class AddWarnActivity_ViewBinding implements Unbinder {
  private AddWarnActivity target;

  private View ivReturnView;
  private View tvFinishView;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  public AddWarnActivity_ViewBinding(AddWarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWarnActivity_ViewBinding(final AddWarnActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names if the id is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept so unbind() can remove the listener after the field is cleared.
    ivReturnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.timepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timepicker'", TimePicker.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddWarnActivity target = this.target;
    // A second unbind() fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.timepicker = null;
    target.etTitle = null;
    target.spinner = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
