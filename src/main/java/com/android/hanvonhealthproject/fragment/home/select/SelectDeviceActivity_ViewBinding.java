/*
 * Binds SelectDeviceActivity's views from a layout root into its fields and routes clicks on the
 * return, add and edit controls to the activity's single onClick. The one-argument constructor
 * uses the window's decor view as that root. Every id is required, so a missing view or a view of
 * the wrong type stops construction with an exception naming the field. The activity may use
 * recycle, tvExplain and the three controls only after construction and until unbind. unbind
 * clears those fields and detaches the three listeners.
 */
package com.android.hanvonhealthproject.fragment.home.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class SelectDeviceActivity_ViewBinding implements Unbinder {
  private SelectDeviceActivity target;

  /**
   * Only the views that have click listeners are held, so unbind can detach them; recycle and
   * tvExplain need no such handle.
   */
  private View ivReturnView;

  private View tvAddView;

  private View tvEditView;

  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDeviceActivity_ViewBinding(final SelectDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // All three listeners forward to the same onClick, which tells the controls apart by view id;
    // a click that arrives while an earlier one is pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeviceActivity target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind throw instead of acting
    // on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.recycle = null;
    target.tvAdd = null;
    target.tvExplain = null;
    target.tvEdit = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
