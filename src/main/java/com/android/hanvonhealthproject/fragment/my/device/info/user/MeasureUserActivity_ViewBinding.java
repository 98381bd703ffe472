/*
 * Wires a MeasureUserActivity's layout views into its fields and routes clicks on three of them to
 * its onClick, then undoes all of that in unbind. The one-argument constructor uses the activity's
 * window decor view as the lookup root and passes it to the two-argument constructor. That
 * constructor resolves each id, checks its class and stores the view on the target. The target and
 * the three clickable views are kept in fields so unbind can clear the target's references and
 * detach the listeners, and unbind may run only once per instance.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.example.xu_mvp_library.utils.ImageViewRoundOval;

public class MeasureUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared by unbind, which treats null here as
   * the already-unbound marker.
   */
  private MeasureUserActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the other bound views get
   * no listener and need no handle here.
   */
  private View ivReturnView;
  private View llUserOneEditView;
  private View llUserTwoEditView;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups below fail.
   */
  public MeasureUserActivity_ViewBinding(MeasureUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasureUserActivity_ViewBinding(final MeasureUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // under source, and castView throws if the view is not an ImageView, so a layout without
    // iv_return fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the main thread
    // re-enables it, so a quick double tap calls onClick once; the activity tells the three
    // sources apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast helper because no raw handle has
    // to be kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserOnePhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_one_photo, "field 'ivUserOnePhoto'", ImageViewRoundOval.class);
    target.tvUserOneName = Utils.findRequiredViewAsType(source, R.id.tv_user_one_name, "field 'tvUserOneName'", TextView.class);
    target.tvUserOneSex = Utils.findRequiredViewAsType(source, R.id.tv_user_one_sex, "field 'tvUserOneSex'", TextView.class);
    target.tvUserOneHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_one_height, "field 'tvUserOneHeight'", TextView.class);
    target.tvUserOneWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_one_weight, "field 'tvUserOneWeight'", TextView.class);
    target.llUserOneAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_one_all_info, "field 'llUserOneAllInfo'", LinearLayout.class);
    target.tvUserOneAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_one_add_info, "field 'tvUserOneAddInfo'", TextView.class);
    // Same pattern as iv_return: the raw view is kept for unbind and its click goes to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_user_one_edit, "field 'llUserOneEdit' and method 'onClick'");
    target.llUserOneEdit = Utils.castView(view, R.id.ll_user_one_edit, "field 'llUserOneEdit'", LinearLayout.class);
    llUserOneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserTwoPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_two_photo, "field 'ivUserTwoPhoto'", ImageViewRoundOval.class);
    target.tvUserTwoName = Utils.findRequiredViewAsType(source, R.id.tv_user_two_name, "field 'tvUserTwoName'", TextView.class);
    target.tvUserTwoSex = Utils.findRequiredViewAsType(source, R.id.tv_user_two_sex, "field 'tvUserTwoSex'", TextView.class);
    target.tvUserTwoHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_two_height, "field 'tvUserTwoHeight'", TextView.class);
    target.tvUserTwoWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_two_weight, "field 'tvUserTwoWeight'", TextView.class);
    target.llUserTwoAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_two_all_info, "field 'llUserTwoAllInfo'", LinearLayout.class);
    target.tvUserTwoAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_two_add_info, "field 'tvUserTwoAddInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_two_edit, "field 'llUserTwoEdit' and method 'onClick'");
    target.llUserTwoEdit = Utils.castView(view, R.id.ll_user_two_edit, "field 'llUserTwoEdit'", LinearLayout.class);
    llUserTwoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserOne = Utils.findRequiredViewAsType(source, R.id.ll_user_one, "field 'llUserOne'", LinearLayout.class);
    target.llUserTwo = Utils.findRequiredViewAsType(source, R.id.ll_user_two, "field 'llUserTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeasureUserActivity target = this.target;
    // A second call finds target null and throws, since the fields and listeners were already
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a later unbind fail fast.
    this.target = null;

    // Dropping the target's view references lets the views be collected even if the activity
    // object outlives its layout.
    target.ivReturn = null;
    target.tvTitle = null;
    target.ivUserOnePhoto = null;
    target.tvUserOneName = null;
    target.tvUserOneSex = null;
    target.tvUserOneHeight = null;
    target.tvUserOneWeight = null;
    target.llUserOneAllInfo = null;
    target.tvUserOneAddInfo = null;
    target.llUserOneEdit = null;
    target.ivUserTwoPhoto = null;
    target.tvUserTwoName = null;
    target.tvUserTwoSex = null;
    target.tvUserTwoHeight = null;
    target.tvUserTwoWeight = null;
    target.llUserTwoAllInfo = null;
    target.tvUserTwoAddInfo = null;
    target.llUserTwoEdit = null;
    target.llUserOne = null;
    target.llUserTwo = null;

    // Each anonymous listener captures target, so removing them breaks the link from the view tree
    // back to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llUserOneEditView.setOnClickListener(null);
    llUserOneEditView = null;
    llUserTwoEditView.setOnClickListener(null);
    llUserTwoEditView = null;
  }
}
