/*
 * Connects MeasureUserNewActivity's fields to the views of its layout and sends clicks on the
 * return icon and the two edit rows to its onClick, with unbind reversing all of it. Construction
 * resolves every id under source and assigns it to the matching field, failing at once if one is
 * missing or of the wrong class. Only the three clickable views are also stored here, because
 * unbind needs them to detach listeners, and a second unbind throws.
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

public class MeasureUserNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind reads and clears it, and a null value means the bindings are
   * already gone.
   */
  private MeasureUserNewActivity target;

  /**
   * Raw handles to the clickable views, held only for removing their listeners during unbind.
   */
  private View ivReturnView;
  private View llUserOneEditView;
  private View llUserTwoEditView;

  /**
   * Uses the decor view as the search root, which works only once the activity has inflated its
   * content.
   */
  public MeasureUserNewActivity_ViewBinding(MeasureUserNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasureUserNewActivity_ViewBinding(final MeasureUserNewActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the lookup or the ImageView cast
    // fails, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Each debounced listener forwards to the activity's single onClick with the tapped view; a
    // burst of taps counts as one until the listener's posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without clicks go through findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra handle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserOnePhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_one_photo, "field 'ivUserOnePhoto'", ImageViewRoundOval.class);
    target.tvUserOneName = Utils.findRequiredViewAsType(source, R.id.tv_user_one_name, "field 'tvUserOneName'", TextView.class);
    target.tvUserOneSex = Utils.findRequiredViewAsType(source, R.id.tv_user_one_sex, "field 'tvUserOneSex'", TextView.class);
    target.tvUserOneHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_one_height, "field 'tvUserOneHeight'", TextView.class);
    target.tvUserOneWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_one_weight, "field 'tvUserOneWeight'", TextView.class);
    target.llUserOneAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_one_all_info, "field 'llUserOneAllInfo'", LinearLayout.class);
    target.tvUserOneAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_one_add_info, "field 'tvUserOneAddInfo'", TextView.class);
    // The slot-one edit row is found, cast to LinearLayout, kept for unbind and given the same
    // forwarding listener.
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
    // The slot-two edit row repeats that pattern with its own id and handle.
    view = Utils.findRequiredView(source, R.id.ll_user_two_edit, "field 'llUserTwoEdit' and method 'onClick'");
    target.llUserTwoEdit = Utils.castView(view, R.id.ll_user_two_edit, "field 'llUserTwoEdit'", LinearLayout.class);
    llUserTwoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The slot containers are bound last; each lookup is independent, so their order does not
    // affect the result.
    target.llUserOne = Utils.findRequiredViewAsType(source, R.id.ll_user_one, "field 'llUserOne'", LinearLayout.class);
    target.llUserTwo = Utils.findRequiredViewAsType(source, R.id.ll_user_two, "field 'llUserTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeasureUserNewActivity target = this.target;
    // Guards against a double unbind: the first call already nulled target and removed the
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer keeps its views.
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

    // Removing the listeners matters as much as nulling fields: each anonymous listener holds
    // target, which would keep the activity reachable through the view tree.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llUserOneEditView.setOnClickListener(null);
    llUserOneEditView = null;
    llUserTwoEditView.setOnClickListener(null);
    llUserTwoEditView = null;
  }
}
