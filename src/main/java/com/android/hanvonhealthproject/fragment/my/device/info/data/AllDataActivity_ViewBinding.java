/*
 * Binds AllDataActivity's views and click handlers, the code Butterknife produces for that
 * activity's annotated fields. The constructor looks up each view by id inside the source view,
 * casts it into the target's field, and for the four clickable views stores the view and installs
 * a debouncing listener that forwards to target.onClick. unbind reverses this and may be called
 * only once.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.data;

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

public class AllDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private AllDataActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it; the same holds for the
   * three fields below.
   */
  private View ivReturnView;

  private View tvEditView;

  private View llUserOneView;

  private View llUserTwoView;

  public AllDataActivity_ViewBinding(AllDataActivity target) {
    // Using the window's decor view as the source lets every id be looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AllDataActivity_ViewBinding(final AllDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the description string naming the field
    // and method in the message, so a layout missing any of these views fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not run
    // onClick twice.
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
    target.tvUserOne = Utils.findRequiredViewAsType(source, R.id.tv_user_one, "field 'tvUserOne'", TextView.class);
    target.viewUserOne = Utils.findRequiredView(source, R.id.view_user_one, "field 'viewUserOne'");
    view = Utils.findRequiredView(source, R.id.ll_user_one, "field 'llUserOne' and method 'onClick'");
    target.llUserOne = Utils.castView(view, R.id.ll_user_one, "field 'llUserOne'", LinearLayout.class);
    llUserOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_two, "field 'tvUserTwo'", TextView.class);
    target.viewUserTwo = Utils.findRequiredView(source, R.id.view_user_two, "field 'viewUserTwo'");
    view = Utils.findRequiredView(source, R.id.ll_user_two, "field 'llUserTwo' and method 'onClick'");
    target.llUserTwo = Utils.castView(view, R.id.ll_user_two, "field 'llUserTwo'", LinearLayout.class);
    llUserTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllDataActivity target = this.target;
    // Clearing target first and throwing when it is already null makes unbind a one-shot
    // operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.recycle = null;
    target.tvUserOne = null;
    target.viewUserOne = null;
    target.llUserOne = null;
    target.tvUserTwo = null;
    target.viewUserTwo = null;
    target.llUserTwo = null;
    target.mRefreshLayout = null;
    target.ll = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbinding.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llUserOneView.setOnClickListener(null);
    llUserOneView = null;
    llUserTwoView.setOnClickListener(null);
    llUserTwoView = null;
  }
}
