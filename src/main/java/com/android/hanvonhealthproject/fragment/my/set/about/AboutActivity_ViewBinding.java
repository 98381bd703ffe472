/*
 * Binds AboutActivity's views by ID and routes clicks on the return icon and the update text to
 * AboutActivity.onClick through debouncing listeners. The two clickable views are kept in fields
 * only so unbind can detach their listeners. unbind nulls every bound field and works once; a
 * second call throws IllegalStateException.
 */
package com.android.hanvonhealthproject.fragment.my.set.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0a01ee;

  private View view7f0a05f3;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the whole window, so it must run after the content view is set, or the
    // required lookups throw for the missing IDs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a01ee = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view7f0a05f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvUpdate = null;
    target.progressBar = null;

    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
    view7f0a05f3.setOnClickListener(null);
    view7f0a05f3 = null;
  }
}
