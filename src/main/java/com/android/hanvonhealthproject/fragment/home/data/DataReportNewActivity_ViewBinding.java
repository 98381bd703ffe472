/*
 * Binds the views of the data report screen's layout into fields of DataReportNewActivity and
 * releases them again, using Butter Knife's lookup helpers. The constructor resolves every field
 * from a source view, which is either the activity's window decor view or one the caller passes,
 * and fails fast when an id is absent or has the wrong type. unbind later nulls the same fields in
 * the same order, so the two methods must be kept in step whenever a field is added or removed. No
 * click listeners are attached here.
 */
package com.android.hanvonhealthproject.fragment.home.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.R;

/**
 * Holds the activity only between binding and unbind. The activity's view fields are written
 * directly from this class, so they cannot be private.
 */
public class DataReportNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it was already
   * called.
   */
  private DataReportNewActivity target;

  /**
   * Searches the activity's decor view, so it finds the layout's views only when called after the
   * content view has been set.
   */
  public DataReportNewActivity_ViewBinding(DataReportNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the layout, such as an inflated root, so the binding can
   * work on something other than the window.
   */
  public DataReportNewActivity_ViewBinding(DataReportNewActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not found under source, or if the
    // found view is not of the requested class. The quoted text only names the field in that
    // message. A single missing view therefore stops the constructor before any later field is
    // bound.
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", AAChartView.class);
    target.tv140 = Utils.findRequiredViewAsType(source, R.id.tv_140, "field 'tv140'", TextView.class);
    target.tv90 = Utils.findRequiredViewAsType(source, R.id.tv_90, "field 'tv90'", TextView.class);
    target.tv60 = Utils.findRequiredViewAsType(source, R.id.tv_60, "field 'tv60'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_report1 = Utils.findRequiredViewAsType(source, R.id.tv_report1, "field 'tv_report1'", TextView.class);
    target.tv_report2 = Utils.findRequiredViewAsType(source, R.id.tv_report2, "field 'tv_report2'", TextView.class);
    target.tv_report3 = Utils.findRequiredViewAsType(source, R.id.tv_report3, "field 'tv_report3'", TextView.class);
    target.tv_report4 = Utils.findRequiredViewAsType(source, R.id.tv_report4, "field 'tv_report4'", TextView.class);
    target.tv_report5 = Utils.findRequiredViewAsType(source, R.id.tv_report5, "field 'tv_report5'", TextView.class);
    target.tv_report6 = Utils.findRequiredViewAsType(source, R.id.tv_report6, "field 'tv_report6'", TextView.class);
    target.tv_blood_level_time = Utils.findRequiredViewAsType(source, R.id.tv_blood_level_time, "field 'tv_blood_level_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_table1 = Utils.findRequiredViewAsType(source, R.id.tv_table1, "field 'tv_table1'", TextView.class);
    target.tv_table2 = Utils.findRequiredViewAsType(source, R.id.tv_table2, "field 'tv_table2'", TextView.class);
    target.tv_table3 = Utils.findRequiredViewAsType(source, R.id.tv_table3, "field 'tv_table3'", TextView.class);
    target.tv_table4 = Utils.findRequiredViewAsType(source, R.id.tv_table4, "field 'tv_table4'", TextView.class);
    target.tv_table5 = Utils.findRequiredViewAsType(source, R.id.tv_table5, "field 'tv_table5'", TextView.class);
    target.tv_red_report1 = Utils.findRequiredViewAsType(source, R.id.tv_red_report1, "field 'tv_red_report1'", TextView.class);
    target.tv_red_report2 = Utils.findRequiredViewAsType(source, R.id.tv_red_report2, "field 'tv_red_report2'", TextView.class);
    // These containers are checked only against ViewGroup, so any layout class the XML uses for
    // these ids passes.
    target.ll_red = Utils.findRequiredViewAsType(source, R.id.ll_red, "field 'll_red'", ViewGroup.class);
    target.ll_pdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'll_pdf'", ViewGroup.class);
    target.lineBloodLevelChartView = Utils.findRequiredViewAsType(source, R.id.lineBloodLevelChartView, "field 'lineBloodLevelChartView'", AAChartView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", ViewGroup.class);
    // findRequiredView checks that the view is present but not its type, so this entry binds
    // whatever view class sits at the id.
    target.iv_share = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_return = Utils.findRequiredView(source, R.id.iv_return, "field 'iv_return'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_pdf1 = Utils.findRequiredViewAsType(source, R.id.ll_pdf1, "field 'll_pdf1'", LinearLayout.class);
    target.ll_pdf2 = Utils.findRequiredViewAsType(source, R.id.ll_pdf2, "field 'll_pdf2'", ViewGroup.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", ViewGroup.class);
    target.view_top1 = Utils.findRequiredView(source, R.id.view_top1, "field 'view_top1'");
    target.rl_top1 = Utils.findRequiredViewAsType(source, R.id.rl_top1, "field 'rl_top1'", ViewGroup.class);
    target.ll_pdf3 = Utils.findRequiredViewAsType(source, R.id.ll_pdf3, "field 'll_pdf3'", ViewGroup.class);
    target.ll_pdf31 = Utils.findRequiredViewAsType(source, R.id.ll_pdf31, "field 'll_pdf31'", ViewGroup.class);
    target.ll_pdf32 = Utils.findRequiredViewAsType(source, R.id.ll_pdf32, "field 'll_pdf32'", ViewGroup.class);
    target.ll_pdf4 = Utils.findRequiredViewAsType(source, R.id.ll_pdf4, "field 'll_pdf4'", ViewGroup.class);
    target.ll_pdf5 = Utils.findRequiredViewAsType(source, R.id.ll_pdf5, "field 'll_pdf5'", ViewGroup.class);
    target.text1 = Utils.findRequiredView(source, R.id.text1, "field 'text1'");
    target.tv_ttr_goal = Utils.findRequiredViewAsType(source, R.id.tv_ttr_goal, "field 'tv_ttr_goal'", TextView.class);
    target.tv_goal1 = Utils.findRequiredViewAsType(source, R.id.tv_goal1, "field 'tv_goal1'", TextView.class);
    target.tv_goal2 = Utils.findRequiredViewAsType(source, R.id.tv_goal2, "field 'tv_goal2'", TextView.class);
    target.tv_goal3 = Utils.findRequiredViewAsType(source, R.id.tv_goal3, "field 'tv_goal3'", TextView.class);
    // If any lookup above throws, the fields already assigned stay set on the activity, because
    // the constructor rolls nothing back.
    target.tv_loading = Utils.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
  }

  @Override
  public void unbind() {
    // Reading into a local lets the guard and the clearing share one reference. A second unbind
    // finds null and throws rather than passing silently.
    DataReportNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view tree be collected even if the activity object
    // outlives its layout.
    target.lineChartView = null;
    target.tv140 = null;
    target.tv90 = null;
    target.tv60 = null;
    target.ll_main = null;
    target.tv_report1 = null;
    target.tv_report2 = null;
    target.tv_report3 = null;
    target.tv_report4 = null;
    target.tv_report5 = null;
    target.tv_report6 = null;
    target.tv_blood_level_time = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_height = null;
    target.tv_age = null;
    target.tv_weight = null;
    target.tv_table1 = null;
    target.tv_table2 = null;
    target.tv_table3 = null;
    target.tv_table4 = null;
    target.tv_table5 = null;
    target.tv_red_report1 = null;
    target.tv_red_report2 = null;
    target.ll_red = null;
    target.ll_pdf = null;
    target.lineBloodLevelChartView = null;
    target.rl = null;
    target.iv_share = null;
    target.iv_return = null;
    target.scrollView = null;
    target.ll_pdf1 = null;
    target.ll_pdf2 = null;
    target.ll_level = null;
    target.view_top1 = null;
    target.rl_top1 = null;
    target.ll_pdf3 = null;
    target.ll_pdf31 = null;
    target.ll_pdf32 = null;
    target.ll_pdf4 = null;
    target.ll_pdf5 = null;
    target.text1 = null;
    target.tv_ttr_goal = null;
    target.tv_goal1 = null;
    target.tv_goal2 = null;
    target.tv_goal3 = null;
    // Must mirror the constructor's list; a field bound there but missed here keeps its view
    // reachable after unbind.
    target.tv_loading = null;
  }
}
