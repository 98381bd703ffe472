/*
 * Binds PreviewActivity's views from a layout root into its fields and routes clicks on the return
 * and share icons to the activity's onClick. The activity may use ivReturn, tvTitle, ivShare and
 * pdfView only after construction. The one-argument constructor uses the window's decor view as
 * that root. Every id is required: a missing view or a view of the wrong type stops construction
 * with an exception naming the field. unbind is meant to run once after construction; it nulls the
 * activity's fields and detaches both listeners.
 */
package com.android.hanvonhealthproject.fragment.home.data.share.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.MyPDFView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View ivReturnView;

  private View ivShareView;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then forwards to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", MyPDFView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail fast with
    // IllegalStateException instead of touching cleared views.
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.pdfView = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
