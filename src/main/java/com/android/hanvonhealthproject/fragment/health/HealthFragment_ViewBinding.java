/*
 * Fills HealthFragment's ll_beida from the given root view and clears it again on unbind. The
 * constructor fails if the layout lacks that view or it is not a ViewGroup.
 */
package com.android.hanvonhealthproject.fragment.health;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    target.ll_beida = Utils.findRequiredViewAsType(source, R.id.ll_beida, "field 'll_beida'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_beida = null;
  }
}
