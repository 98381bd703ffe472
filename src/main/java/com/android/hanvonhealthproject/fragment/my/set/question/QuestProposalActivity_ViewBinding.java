/*
 * Binds the feedback activity's seven views by id and routes the clicks of its back, post and
 * send-log views to the activity's onClick. The three clickable views are also kept here so unbind
 * can detach their listeners. unbind clears every bound field and may run only once.
 */
package com.android.hanvonhealthproject.fragment.my.set.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class QuestProposalActivity_ViewBinding implements Unbinder {
  private QuestProposalActivity target;

  private View ivReturnView;
  private View tvPostView;
  private View tvSendLogView;

  @UiThread
  public QuestProposalActivity_ViewBinding(QuestProposalActivity target) {
    // Uses the window's decor view as the root that ids are searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestProposalActivity_ViewBinding(final QuestProposalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept so unbind can remove this view's listener later.
    ivReturnView = view;
    // DebouncingOnClickListener drops a click that comes right after another, then forwards to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_log, "field 'tvSendLog' and method 'onClick'");
    target.tvSendLog = Utils.castView(view, R.id.tv_send_log, "field 'tvSendLog'", TextView.class);
    tvSendLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestProposalActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.etInfo = null;
    target.recycle = null;
    target.etPhone = null;
    target.tvPost = null;
    target.tvSendLog = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvSendLogView.setOnClickListener(null);
    tvSendLogView = null;
  }
}
