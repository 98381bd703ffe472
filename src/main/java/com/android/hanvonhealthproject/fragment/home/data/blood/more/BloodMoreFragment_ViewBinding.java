/*
 * Butter Knife binding for BloodMoreFragment. The single constructor finds views by id under the
 * given root, assigns them to the fragment's fields, and attaches debouncing click listeners to
 * five of them: the edit text, the select-all text, the all-data text, and the error-time text and
 * icon. All five forward to the fragment's one onClick method. unbind clears every field and then
 * detaches each listener through references kept in this object, and it can run only once.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class BloodMoreFragment_ViewBinding implements Unbinder {
  private BloodMoreFragment target;

  /**
   * These five fields hold the clickable views so unbind can still reach them after the fragment's
   * fields are nulled.
   */
  private View tvEditView;

  private View tvAllSelectTopView;

  private View tvAllDataView;

  private View tvErrorTimeTopView;

  private View ivErrorTimeTopView;

  /**
   * Unlike the activity binding, there is no decor-view constructor, so the caller passes the
   * fragment's inflated root. Every id must exist under that root, or findRequiredView throws an
   * exception naming the field.
   */
  public BloodMoreFragment_ViewBinding(final BloodMoreFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as VeilRecyclerFrameView rather than a plain RecyclerView. The fragment's field type
    // must accept it, or the lookup fails with the field named.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", VeilRecyclerFrameView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl_all_select = Utils.findRequiredViewAsType(source, R.id.rl_all_select, "field 'rl_all_select'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select_top, "field 'tv_all_select_top' and method 'onClick'");
    target.tv_all_select_top = Utils.castView(view, R.id.tv_all_select_top, "field 'tv_all_select_top'", TextView.class);
    tvAllSelectTopView = view;
    // Every click target calls the same onClick, so the fragment has to tell them apart by the id
    // of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_counts = Utils.findRequiredViewAsType(source, R.id.tv_select_counts, "field 'tv_select_counts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_data, "field 'tv_all_data' and method 'onClick'");
    target.tv_all_data = Utils.castView(view, R.id.tv_all_data, "field 'tv_all_data'", TextView.class);
    tvAllDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_all_data = Utils.findRequiredViewAsType(source, R.id.ll_all_data, "field 'll_all_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error_time_top, "field 'tv_error_time_top' and method 'onClick'");
    target.tv_error_time_top = Utils.castView(view, R.id.tv_error_time_top, "field 'tv_error_time_top'", TextView.class);
    tvErrorTimeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error-time icon gets its own listener alongside the text above, so tapping either one
    // reaches onClick with that view.
    view = Utils.findRequiredView(source, R.id.iv_error_time_top, "field 'iv_error_time_top' and method 'onClick'");
    target.iv_error_time_top = Utils.castView(view, R.id.iv_error_time_top, "field 'iv_error_time_top'", ImageView.class);
    ivErrorTimeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // IllegalStateException rather than clearing the views again.
    BloodMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.recycle = null;
    target.mRefreshLayout = null;
    target.ll = null;
    target.rl_all_select = null;
    target.tv_all_select_top = null;
    target.tv_select_counts = null;
    target.tv_all_data = null;
    target.ll_all_data = null;
    target.tv_error_time_top = null;
    target.iv_error_time_top = null;

    // Listeners are removed through the stored View references, because the fragment's own fields
    // were nulled just above.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAllSelectTopView.setOnClickListener(null);
    tvAllSelectTopView = null;
    tvAllDataView.setOnClickListener(null);
    tvAllDataView = null;
    tvErrorTimeTopView.setOnClickListener(null);
    tvErrorTimeTopView = null;
    ivErrorTimeTopView.setOnClickListener(null);
    ivErrorTimeTopView = null;
  }
}
