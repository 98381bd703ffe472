/*
 * Butter Knife binding for BloodMoreActivity. The constructor finds views by id under a root view,
 * assigns them to the activity's fields, and routes clicks on the return icon and the edit text to
 * the activity's onClick through debouncing listeners. unbind reverses this once by clearing the
 * fields and detaching the listeners; a second call throws.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BloodMoreActivity_ViewBinding implements Unbinder {
  private BloodMoreActivity target;

  private View ivReturnView;

  private View tvEditView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required-view lookups throw.
   */
  public BloodMoreActivity_ViewBinding(BloodMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodMoreActivity_ViewBinding(final BloodMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Keeping the view here lets unbind remove its listener after the activity's field has been
    // nulled.
    ivReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind throws
    // IllegalStateException instead of touching cleared views.
    BloodMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.recycle = null;
    target.mRefreshLayout = null;
    target.ll = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
