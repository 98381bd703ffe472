/*
 * Connects SelectCityActivity's fields to views found by id under a given root, and routes clicks
 * on seven of them to its onClick. Every lookup is required, so the binding has to be made after
 * the activity's layout has been set. unbind reverses the binding: it nulls the fields, drops the
 * click listeners and clears target, after which a second unbind throws.
 */
package com.android.hanvonhealthproject.fragment.my.info.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.utils.flowLyout.TagCloudLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SelectCityActivity target;

  /**
   * Each of these seven fields keeps one clickable view, so unbind can remove its listener after
   * the activity's own fields have been nulled.
   */
  private View view7f0a01ee;

  private View view7f0a0508;

  private View view7f0a0581;

  private View view7f0a04d7;

  private View view7f0a04e2;

  private View view7f0a04d4;

  private View view7f0a04d5;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception raised when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a01ee = view;
    // DebouncingOnClickListener forwards to onClick through doClick. It ignores a click that comes
    // right after another debounced click, before the main thread has re-enabled it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view7f0a0508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivProvince = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'ivProvince'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view7f0a0581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f0a04d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCounty = Utils.findRequiredViewAsType(source, R.id.iv_county, "field 'ivCounty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onClick'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    view7f0a04e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectCity = Utils.findRequiredViewAsType(source, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_china_in, "field 'tvChinaIn' and method 'onClick'");
    target.tvChinaIn = Utils.castView(view, R.id.tv_china_in, "field 'tvChinaIn'", TextView.class);
    view7f0a04d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_china_out, "field 'tvChinaOut' and method 'onClick'");
    target.tvChinaOut = Utils.castView(view, R.id.tv_china_out, "field 'tvChinaOut'", TextView.class);
    view7f0a04d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagCloudLayout = Utils.findRequiredViewAsType(source, R.id.tagCloudLayout, "field 'tagCloudLayout'", TagCloudLayout.class);
    target.llHotCity = Utils.findRequiredViewAsType(source, R.id.ll_hot_city, "field 'llHotCity'", LinearLayout.class);
    target.llChina = Utils.findRequiredViewAsType(source, R.id.ll_china, "field 'llChina'", LinearLayout.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    // recycle has to be bound before initView runs, because initAdapter sets its layout manager
    // and adapter.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.ivProvince = null;
    target.tvProvince = null;
    target.ivCity = null;
    target.tvCity = null;
    target.ivCounty = null;
    target.tvCounty = null;
    target.llSelectCity = null;
    target.tvChinaIn = null;
    target.tvChinaOut = null;
    target.tagCloudLayout = null;
    target.llHotCity = null;
    target.llChina = null;
    target.tvSelectCity = null;
    target.recycle = null;

    // The listeners are removed through the stored views, which still reference them after the
    // activity's fields are nulled; this stops those views from calling back into the activity.
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
    view7f0a0508.setOnClickListener(null);
    view7f0a0508 = null;
    view7f0a0581.setOnClickListener(null);
    view7f0a0581 = null;
    view7f0a04d7.setOnClickListener(null);
    view7f0a04d7 = null;
    view7f0a04e2.setOnClickListener(null);
    view7f0a04e2 = null;
    view7f0a04d4.setOnClickListener(null);
    view7f0a04d4 = null;
    view7f0a04d5.setOnClickListener(null);
    view7f0a04d5 = null;
  }
}
