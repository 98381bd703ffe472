/*
 * Connects EditDeviceNameActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's field, and routes clicks on the return, confirm and clear views to the
 * activity's onClick, while unbind undoes all of this. The clickable views are also kept here so
 * that their listeners can be removed later.
 */
package com.android.hanvonhealthproject.fragment.my.device.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class EditDeviceNameActivity_ViewBinding implements Unbinder {
  private EditDeviceNameActivity target;

  private View viewIvReturn;

  private View viewTvSure;

  private View viewIvClean;

  public EditDeviceNameActivity_ViewBinding(EditDeviceNameActivity target) {
    // The single-argument form binds against the activity's window decor view, so it must be
    // called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EditDeviceNameActivity_ViewBinding(final EditDeviceNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one already handled, so a
    // quick double tap on confirm does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    viewIvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditDeviceNameActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.etName = null;
    target.ivClean = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvClean.setOnClickListener(null);
    viewIvClean = null;
  }
}
