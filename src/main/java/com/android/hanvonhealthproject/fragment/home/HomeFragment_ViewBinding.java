/*
 * Binds HomeFragment's layout views to its fields and routes their clicks to one handler, in the
 * ButterKnife Unbinder pattern. The constructor takes the fragment and an inflated view tree. It
 * looks up each view by resource id, casts it to the field's type, and stores it on the fragment.
 * Eighteen views also get a click listener that forwards to target.onClick, and each of them is
 * kept in a private field. unbind() reverses all of this once: it nulls every fragment field it
 * assigned, then detaches the eighteen listeners, using the private fields because the fragment's
 * own fields are already null by then.
 */
package com.android.hanvonhealthproject.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.CoordinateViewSmall;

/**
 * Holds one fragment binding. It is built once per inflated view tree and must be unbound exactly
 * once. A second unbind throws instead of doing nothing.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how unbind tells that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * The eighteen ...ClickView fields each keep a view that got a click listener. They are kept
   * separately from the fragment's fields so that unbind can still reach the views after it has
   * nulled those fields.
   */
  private View llSpinnerClickView;

  private View rlOne1UserClickView;

  private View rlOneClickView;

  private View rlTwoClickView;

  private View ivCourseClickView;

  private View ivRefreshClickView;

  private View ivUserOneSexClickView;

  private View ivUserTwoSexClickView;

  private View tvAddDeviceClickView;

  private View tvBleConnectClickView;

  private View tvLine1ClickView;

  private View tvLine11UserClickView;

  private View tvLine2ClickView;

  private View tvNbNoRefreseClickView;

  private View ivWifiSetClickView;

  private View rlOne3UserClickView;

  private View rlTwo3UserClickView;

  private View rlTherr3UserClickView;

  /**
   * Every lookup is required, so the first id missing from source, or of the wrong type, throws
   * and stops binding. Fields assigned before that point stay set on the fragment, and nothing
   * after it is bound. source must be the root that contains all of these ids, usually the
   * fragment's inflated layout.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast. The quoted string names the field
    // only so that the library's error message can say which binding failed.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // A single local is reused for every clickable view. It is reassigned before each use, so it
    // only ever refers to the view bound just above it.
    View view;
    // The plain lookup is used here because the raw View is needed twice: once cast for the field,
    // and once uncast for the listener and the ClickView field. The description names both the
    // field and onClick so that a failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner' and method 'onClick'");
    // castView throws if the view at ll_spinner is not a LinearLayout. This means the layout and
    // the field's declared type must change together.
    target.llSpinner = Utils.castView(view, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    // The view is stored before the listener is attached. unbind later calls
    // setOnClickListener(null) on this field, so it must be set whenever binding gets past this
    // point.
    llSpinnerClickView = view;
    // DebouncingOnClickListener passes clicks on to doClick but filters out rapid repeated clicks.
    // Without it, a double tap could call onClick twice for the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners call the same onClick with the clicked view. The fragment
        // therefore has to tell them apart itself, for example by p0.getId(). Adding a clickable
        // view here means adding a matching case there.
        target.onClick(p0);
      }
    });
    // These fields are only assigned, never given listeners, so tapping them does nothing unless
    // the fragment attaches something itself.
    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    target.tvOneSBP = Utils.findRequiredViewAsType(source, R.id.tv_one_SBP, "field 'tvOneSBP'", TextView.class);
    target.tvOneDBP = Utils.findRequiredViewAsType(source, R.id.tv_one_DBP, "field 'tvOneDBP'", TextView.class);
    target.tvOnePPD = Utils.findRequiredViewAsType(source, R.id.tv_one_PPD, "field 'tvOnePPD'", TextView.class);
    target.tvOnePulse = Utils.findRequiredViewAsType(source, R.id.tv_one_pulse, "field 'tvOnePulse'", TextView.class);
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
    // The 1user set is a second, parallel group of the same kinds of fields with separate ids.
    // Each one must exist in the layout even if it is hidden, because the lookups are required.
    target.tvOneName1User = Utils.findRequiredViewAsType(source, R.id.tv_one_name_1user, "field 'tvOneName1User'", TextView.class);
    target.tvOneSBP1User = Utils.findRequiredViewAsType(source, R.id.tv_one_SBP_1user, "field 'tvOneSBP1User'", TextView.class);
    target.tvOneDBP1User = Utils.findRequiredViewAsType(source, R.id.tv_one_DBP_1user, "field 'tvOneDBP1User'", TextView.class);
    target.tvOnePPD1User = Utils.findRequiredViewAsType(source, R.id.tv_one_PPD_1user, "field 'tvOnePPD1User'", TextView.class);
    target.tvOnePulse1User = Utils.findRequiredViewAsType(source, R.id.tv_one_pulse_1user, "field 'tvOnePulse1User'", TextView.class);
    target.tvOneTime1User = Utils.findRequiredViewAsType(source, R.id.tv_one_time_1user, "field 'tvOneTime1User'", TextView.class);
    // The description string uses the raw field name rl_one_1user. Error messages quote it exactly
    // as written here.
    view = Utils.findRequiredView(source, R.id.rl_one_1user, "field 'rl_one_1user' and method 'onClick'");
    target.rl_one_1user = Utils.castView(view, R.id.rl_one_1user, "field 'rl_one_1user'", RelativeLayout.class);
    rlOne1UserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as ll_spinner: look up, cast to RelativeLayout, remember for unbind, forward
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onClick'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two group mirrors the one group above, with its own ids. The fragment can fill both
    // groups independently.
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    target.tvTwoSBP = Utils.findRequiredViewAsType(source, R.id.tv_two_SBP, "field 'tvTwoSBP'", TextView.class);
    target.tvTwoDBP = Utils.findRequiredViewAsType(source, R.id.tv_two_DBP, "field 'tvTwoDBP'", TextView.class);
    target.tvTwoPPD = Utils.findRequiredViewAsType(source, R.id.tv_two_PPD, "field 'tvTwoPPD'", TextView.class);
    target.tvTwoPulse = Utils.findRequiredViewAsType(source, R.id.tv_two_pulse, "field 'tvTwoPulse'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'tvTwoTime'", TextView.class);
    // rl_two is the clickable container of the two group. Clicks on it reach onClick with this
    // view as p0.
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onClick'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only. Only ivCourse and ivRefresh, below, get listeners among the nearby image
    // views.
    target.ivBleConnectType = Utils.findRequiredViewAsType(source, R.id.iv_ble_connect_type, "field 'ivBleConnectType'", ImageView.class);
    // ivCourse is cast to ImageView, so a layout that swaps it for another widget type fails here
    // at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_course, "field 'ivCourse' and method 'onClick'");
    target.ivCourse = Utils.castView(view, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    ivCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same lookup, cast, store and listener sequence as the other clickable views, for iv_refresh.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex icon in the one group is clickable, while its 1user counterpart two statements below
    // is bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_user_one_sex, "field 'ivUserOneSex' and method 'onClick'");
    target.ivUserOneSex = Utils.castView(view, R.id.iv_user_one_sex, "field 'ivUserOneSex'", ImageView.class);
    ivUserOneSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This binding only assigns a field. The matching ClickView field and listener exist only for
    // iv_user_one_sex, not for this 1user view.
    target.ivUserOneSex1User = Utils.findRequiredViewAsType(source, R.id.iv_user_one_sex_1user, "field 'ivUserOneSex1User'", ImageView.class);
    target.rl_one_1user_top = Utils.findRequiredViewAsType(source, R.id.rl_one_1user_top, "field 'rl_one_1user_top'", RelativeLayout.class);
    // Same pattern for the two group's sex icon. It goes to the same onClick as ivUserOneSex, so
    // the fragment must tell them apart by view.
    view = Utils.findRequiredView(source, R.id.iv_user_two_sex, "field 'ivUserTwoSex' and method 'onClick'");
    target.ivUserTwoSex = Utils.castView(view, R.id.iv_user_two_sex, "field 'ivUserTwoSex'", ImageView.class);
    ivUserTwoSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add_device is clickable. Its neighbours llNoDevice and llNbNoOpen are bound only as
    // containers without listeners.
    view = Utils.findRequiredView(source, R.id.tv_add_device, "field 'tvAddDevice' and method 'onClick'");
    target.tvAddDevice = Utils.castView(view, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    tvAddDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers the fragment can show or hide. The binding assigns them and nothing more.
    target.llNoDevice = Utils.findRequiredViewAsType(source, R.id.ll_no_device, "field 'llNoDevice'", LinearLayout.class);
    target.llNbNoOpen = Utils.findRequiredViewAsType(source, R.id.ll_nb_no_open, "field 'llNbNoOpen'", LinearLayout.class);
    target.ivSpinner = Utils.findRequiredViewAsType(source, R.id.iv_spinner, "field 'ivSpinner'", ImageView.class);
    target.tvOneNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_one_name_end, "field 'tvOneNameEnd'", TextView.class);
    target.tvTwoNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_two_name_end, "field 'tvTwoNameEnd'", TextView.class);
    // Cast to the androidx SwipeRefreshLayout, so the layout must use that class, or a subclass,
    // at this id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The Left fields are separate TextViews for each group, bound without listeners.
    target.tvOneSBPLeft = Utils.findRequiredViewAsType(source, R.id.tv_one_SBP_left, "field 'tvOneSBPLeft'", TextView.class);
    target.tvOneDBPLeft = Utils.findRequiredViewAsType(source, R.id.tv_one_DBP_left, "field 'tvOneDBPLeft'", TextView.class);
    target.tvOnePulseLeft = Utils.findRequiredViewAsType(source, R.id.tv_one_pulse_left, "field 'tvOnePulseLeft'", TextView.class);
    target.tvTwoSBPLeft = Utils.findRequiredViewAsType(source, R.id.tv_two_SBP_left, "field 'tvTwoSBPLeft'", TextView.class);
    target.tvTwoDBPLeft = Utils.findRequiredViewAsType(source, R.id.tv_two_DBP_left, "field 'tvTwoDBPLeft'", TextView.class);
    target.tvTwoPulseLeft = Utils.findRequiredViewAsType(source, R.id.tv_two_pulse_left, "field 'tvTwoPulseLeft'", TextView.class);
    // tv_ble_connect follows the same clickable pattern. ivBleScan, bound next, gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_ble_connect, "field 'tvBleConnect' and method 'onClick'");
    target.tvBleConnect = Utils.castView(view, R.id.tv_ble_connect, "field 'tvBleConnect'", TextView.class);
    tvBleConnectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only image. It is not among the eighteen views whose listeners unbind clears.
    target.ivBleScan = Utils.findRequiredViewAsType(source, R.id.iv_ble_scan, "field 'ivBleScan'", ImageView.class);
    // Despite the tv prefix, the field is cast to ViewGroup. Any ViewGroup subclass in the layout
    // passes the cast, but a plain TextView at this id would throw.
    view = Utils.findRequiredView(source, R.id.tv_line1, "field 'tvLine1' and method 'onClick'");
    target.tvLine1 = Utils.castView(view, R.id.tv_line1, "field 'tvLine1'", ViewGroup.class);
    tvLine1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_line_all_small1 = Utils.findRequiredViewAsType(source, R.id.ll_line_all_small1, "field 'll_line_all_small1'", ViewGroup.class);
    // CoordinateViewSmall is the app's own view class. The cast requires the layout to declare
    // exactly that class, or a subclass, at this id.
    target.coordinateView_small1 = Utils.findRequiredViewAsType(source, R.id.coordinate_view_small1, "field 'coordinateView_small1'", CoordinateViewSmall.class);
    // The clickable row for the 1user chart. Its ClickView field is tvLine11UserClickView, whose
    // name is derived differently from the field name tvLine1_1user.
    view = Utils.findRequiredView(source, R.id.tv_line1_1user, "field 'tvLine1_1user' and method 'onClick'");
    target.tvLine1_1user = Utils.castView(view, R.id.tv_line1_1user, "field 'tvLine1_1user'", ViewGroup.class);
    tvLine11UserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name ll_line_all_small_1user drops the "1" that appears in the id
    // ll_line_all_small1_1user. Renaming either one needs care.
    target.ll_line_all_small_1user = Utils.findRequiredViewAsType(source, R.id.ll_line_all_small1_1user, "field 'll_line_all_small_1user'", ViewGroup.class);
    target.coordinateView_small1_1user = Utils.findRequiredViewAsType(source, R.id.coordinate_view_small1_1user, "field 'coordinateView_small1_1user'", CoordinateViewSmall.class);
    // The second chart row. It is bound in the same way as tv_line1 and has its own ClickView
    // field.
    view = Utils.findRequiredView(source, R.id.tv_line2, "field 'tvLine2' and method 'onClick'");
    target.tvLine2 = Utils.castView(view, R.id.tv_line2, "field 'tvLine2'", ViewGroup.class);
    tvLine2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_line_all_small2 = Utils.findRequiredViewAsType(source, R.id.ll_line_all_small2, "field 'll_line_all_small2'", ViewGroup.class);
    target.coordinateView_small2 = Utils.findRequiredViewAsType(source, R.id.coordinate_view_small2, "field 'coordinateView_small2'", CoordinateViewSmall.class);
    // The field keeps the spelling tv_nb_no_refrese, which matches its id. Its ClickView field is
    // tvNbNoRefreseClickView.
    view = Utils.findRequiredView(source, R.id.tv_nb_no_refrese, "field 'tv_nb_no_refrese' and method 'onClick'");
    target.tv_nb_no_refrese = Utils.castView(view, R.id.tv_nb_no_refrese, "field 'tv_nb_no_refrese'", TextView.class);
    tvNbNoRefreseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A block of display-only TextViews. They are assigned here and nulled in unbind with no other
    // handling.
    target.tvCget = Utils.findRequiredViewAsType(source, R.id.tv_c_get, "field 'tvCget'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_c_all, "field 'tvCall'", TextView.class);
    target.tvCdbId = Utils.findRequiredViewAsType(source, R.id.tv_cdb_id, "field 'tvCdbId'", TextView.class);
    target.tvCdbTime = Utils.findRequiredViewAsType(source, R.id.tv_cdb_time, "field 'tvCdbTime'", TextView.class);
    target.tvDget = Utils.findRequiredViewAsType(source, R.id.tv_d_get, "field 'tvDget'", TextView.class);
    target.tvDall = Utils.findRequiredViewAsType(source, R.id.tv_d_all, "field 'tvDall'", TextView.class);
    target.tvBget = Utils.findRequiredViewAsType(source, R.id.tv_b_get, "field 'tvBget'", TextView.class);
    target.tvBall = Utils.findRequiredViewAsType(source, R.id.tv_b_all, "field 'tvBall'", TextView.class);
    // One error image per chart: data1, data1_1user and data2, matching the three chart rows bound
    // above.
    target.iv_error_time_data1 = Utils.findRequiredViewAsType(source, R.id.iv_error_time_data1, "field 'iv_error_time_data1'", ImageView.class);
    target.iv_error_time_data1_1user = Utils.findRequiredViewAsType(source, R.id.iv_error_time_data1_1user, "field 'iv_error_time_data1_1user'", ImageView.class);
    target.iv_error_time_data2 = Utils.findRequiredViewAsType(source, R.id.iv_error_time_data2, "field 'iv_error_time_data2'", ImageView.class);
    // These flag indicators are bound as ViewGroup, not ImageView. The layout can therefore wrap
    // each flag in a container, and the fragment can only use ViewGroup methods on them without
    // casting.
    target.ivTachycardia0 = Utils.findRequiredViewAsType(source, R.id.iv_tachycardia0, "field 'ivTachycardia0'", ViewGroup.class);
    target.ivIfBradycardia0 = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia0, "field 'ivIfBradycardia0'", ViewGroup.class);
    target.ivArrhythmia0 = Utils.findRequiredViewAsType(source, R.id.iv_arrhythmia0, "field 'ivArrhythmia0'", ViewGroup.class);
    target.iv_atrialFibrillationFlag0 = Utils.findRequiredViewAsType(source, R.id.iv_atrialFibrillationFlag0, "field 'iv_atrialFibrillationFlag0'", ViewGroup.class);
    target.ivTachycardia0_1user = Utils.findRequiredViewAsType(source, R.id.iv_tachycardia0_1user, "field 'ivTachycardia0_1user'", ViewGroup.class);
    target.ivIfBradycardia0_1user = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia0_1user, "field 'ivIfBradycardia0_1user'", ViewGroup.class);
    target.ivArrhythmia0_1user = Utils.findRequiredViewAsType(source, R.id.iv_arrhythmia0_1user, "field 'ivArrhythmia0_1user'", ViewGroup.class);
    target.iv_atrialFibrillationFlag0_1user = Utils.findRequiredViewAsType(source, R.id.iv_atrialFibrillationFlag0_1user, "field 'iv_atrialFibrillationFlag0_1user'", ViewGroup.class);
    target.ivTachycardia2 = Utils.findRequiredViewAsType(source, R.id.iv_tachycardia2, "field 'ivTachycardia2'", ViewGroup.class);
    target.ivIfBradycardia2 = Utils.findRequiredViewAsType(source, R.id.iv_ifBradycardia2, "field 'ivIfBradycardia2'", ViewGroup.class);
    target.ivArrhythmia2 = Utils.findRequiredViewAsType(source, R.id.iv_arrhythmia2, "field 'ivArrhythmia2'", ViewGroup.class);
    target.iv_atrialFibrillationFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_atrialFibrillationFlag2, "field 'iv_atrialFibrillationFlag2'", ViewGroup.class);
    // tv_status_1user is bound only for the 1user group. The one and two groups have no matching
    // status field in this binding.
    target.tv_status_1user = Utils.findRequiredViewAsType(source, R.id.tv_status_1user, "field 'tv_status_1user'", TextView.class);
    // Unlike the other clickable views, iv_wifi_set is not passed through castView.
    view = Utils.findRequiredView(source, R.id.iv_wifi_set, "field 'iv_wifi_set' and method 'onClick'");
    // The raw View is assigned directly, so the fragment field must be declared as View or a
    // supertype of it. No type check happens at bind time.
    target.iv_wifi_set = view;
    ivWifiSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The 3user group has three clickable rows: rl_one_3user, rl_two_3user and rl_therr_3user.
    // Each is cast to ViewGroup and has its own ClickView field.
    view = Utils.findRequiredView(source, R.id.rl_one_3user, "field 'rl_one_3user' and method 'onClick'");
    target.rl_one_3user = Utils.castView(view, R.id.rl_one_3user, "field 'rl_one_3user'", ViewGroup.class);
    rlOne3UserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second 3user row follows the same pattern as rl_one_3user.
    view = Utils.findRequiredView(source, R.id.rl_two_3user, "field 'rl_two_3user' and method 'onClick'");
    target.rl_two_3user = Utils.castView(view, R.id.rl_two_3user, "field 'rl_two_3user'", ViewGroup.class);
    rlTwo3UserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field, the id and the ClickView field all keep the spelling "therr", and the three must
    // stay consistent.
    view = Utils.findRequiredView(source, R.id.rl_therr_3user, "field 'rl_therr_3user' and method 'onClick'");
    target.rl_therr_3user = Utils.castView(view, R.id.rl_therr_3user, "field 'rl_therr_3user'", ViewGroup.class);
    rlTherr3UserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the three 3user groups binds a name, SBP, DBP, pulse, time and a sex icon. Unlike
    // the one and two groups, they have no PPD view.
    target.tv_one_name_3user = Utils.findRequiredViewAsType(source, R.id.tv_one_name_3user, "field 'tv_one_name_3user'", TextView.class);
    target.tv_one_SBP_3user = Utils.findRequiredViewAsType(source, R.id.tv_one_SBP_3user, "field 'tv_one_SBP_3user'", TextView.class);
    target.tv_one_DBP_3user = Utils.findRequiredViewAsType(source, R.id.tv_one_DBP_3user, "field 'tv_one_DBP_3user'", TextView.class);
    target.tv_one_pulse_3user = Utils.findRequiredViewAsType(source, R.id.tv_one_pulse_3user, "field 'tv_one_pulse_3user'", TextView.class);
    target.tv_one_time_3user = Utils.findRequiredViewAsType(source, R.id.tv_one_time_3user, "field 'tv_one_time_3user'", TextView.class);
    target.iv_user_one_sex_3user = Utils.findRequiredViewAsType(source, R.id.iv_user_one_sex_3user, "field 'iv_user_one_sex_3user'", ImageView.class);
    target.tv_two_name_3user = Utils.findRequiredViewAsType(source, R.id.tv_two_name_3user, "field 'tv_two_name_3user'", TextView.class);
    target.tv_two_SBP_3user = Utils.findRequiredViewAsType(source, R.id.tv_two_SBP_3user, "field 'tv_two_SBP_3user'", TextView.class);
    target.tv_two_DBP_3user = Utils.findRequiredViewAsType(source, R.id.tv_two_DBP_3user, "field 'tv_two_DBP_3user'", TextView.class);
    target.tv_two_pulse_3user = Utils.findRequiredViewAsType(source, R.id.tv_two_pulse_3user, "field 'tv_two_pulse_3user'", TextView.class);
    target.tv_two_time_3user = Utils.findRequiredViewAsType(source, R.id.tv_two_time_3user, "field 'tv_two_time_3user'", TextView.class);
    target.iv_user_two_sex_3user = Utils.findRequiredViewAsType(source, R.id.iv_user_two_sex_3user, "field 'iv_user_two_sex_3user'", ImageView.class);
    // The third 3user group, bound with the same six lookups as the first two.
    target.tv_three_name_3user = Utils.findRequiredViewAsType(source, R.id.tv_three_name_3user, "field 'tv_three_name_3user'", TextView.class);
    target.tv_three_SBP_3user = Utils.findRequiredViewAsType(source, R.id.tv_three_SBP_3user, "field 'tv_three_SBP_3user'", TextView.class);
    target.tv_three_DBP_3user = Utils.findRequiredViewAsType(source, R.id.tv_three_DBP_3user, "field 'tv_three_DBP_3user'", TextView.class);
    target.tv_three_pulse_3user = Utils.findRequiredViewAsType(source, R.id.tv_three_pulse_3user, "field 'tv_three_pulse_3user'", TextView.class);
    target.tv_three_time_3user = Utils.findRequiredViewAsType(source, R.id.tv_three_time_3user, "field 'tv_three_time_3user'", TextView.class);
    // This is the last required lookup. If it succeeds, every field and all eighteen listeners are
    // in place.
    target.iv_user_three_sex_3user = Utils.findRequiredViewAsType(source, R.id.iv_user_three_sex_3user, "field 'iv_user_three_sex_3user'", ImageView.class);
  }

  /**
   * Detaches the fragment from its views, typically when the view tree is destroyed. It must run
   * at most once per binding.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so the field can be cleared first and the local used for the
    // nulling below.
    HomeFragment target = this.target;
    // A second call finds the field null and throws instead of silently doing nothing. This
    // catches a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any later unbind sees null and throws, even if one of the
    // steps below fails.
    this.target = null;

    // Every fragment field assigned in the constructor is set to null. This lets the fragment drop
    // its references to the old view tree.
    target.tvDeviceName = null;
    target.llSpinner = null;
    target.tvOneName = null;
    target.tvOneSBP = null;
    target.tvOneDBP = null;
    target.tvOnePPD = null;
    target.tvOnePulse = null;
    target.tvOneTime = null;
    target.tvOneName1User = null;
    target.tvOneSBP1User = null;
    target.tvOneDBP1User = null;
    target.tvOnePPD1User = null;
    target.tvOnePulse1User = null;
    target.tvOneTime1User = null;
    target.rl_one_1user = null;
    target.rlOne = null;
    target.tvTwoName = null;
    target.tvTwoSBP = null;
    target.tvTwoDBP = null;
    target.tvTwoPPD = null;
    target.tvTwoPulse = null;
    target.tvTwoTime = null;
    target.rlTwo = null;
    target.ivBleConnectType = null;
    target.ivCourse = null;
    target.ivRefresh = null;
    target.ivUserOneSex = null;
    target.ivUserOneSex1User = null;
    target.rl_one_1user_top = null;
    target.ivUserTwoSex = null;
    target.tvAddDevice = null;
    target.llNoDevice = null;
    target.llNbNoOpen = null;
    target.ivSpinner = null;
    target.tvOneNameEnd = null;
    target.tvTwoNameEnd = null;
    target.swipeRefreshLayout = null;
    target.tvOneSBPLeft = null;
    target.tvOneDBPLeft = null;
    target.tvOnePulseLeft = null;
    target.tvTwoSBPLeft = null;
    target.tvTwoDBPLeft = null;
    target.tvTwoPulseLeft = null;
    target.tvBleConnect = null;
    target.ivBleScan = null;
    target.tvLine1 = null;
    target.ll_line_all_small1 = null;
    target.coordinateView_small1 = null;
    target.tvLine1_1user = null;
    target.ll_line_all_small_1user = null;
    target.coordinateView_small1_1user = null;
    target.tvLine2 = null;
    target.ll_line_all_small2 = null;
    target.coordinateView_small2 = null;
    target.tv_nb_no_refrese = null;
    target.tvCget = null;
    target.tvCall = null;
    target.tvCdbId = null;
    target.tvCdbTime = null;
    target.tvDget = null;
    target.tvDall = null;
    target.tvBget = null;
    target.tvBall = null;
    target.iv_error_time_data1 = null;
    target.iv_error_time_data1_1user = null;
    target.iv_error_time_data2 = null;
    target.ivTachycardia0 = null;
    target.ivIfBradycardia0 = null;
    target.ivArrhythmia0 = null;
    target.iv_atrialFibrillationFlag0 = null;
    target.ivTachycardia0_1user = null;
    target.ivIfBradycardia0_1user = null;
    target.ivArrhythmia0_1user = null;
    target.iv_atrialFibrillationFlag0_1user = null;
    target.ivTachycardia2 = null;
    target.ivIfBradycardia2 = null;
    target.ivArrhythmia2 = null;
    target.iv_atrialFibrillationFlag2 = null;
    // The 1user status field is cleared along with the rest, so after unbind the fragment must not
    // touch any of these fields until it binds again.
    target.tv_status_1user = null;
    target.iv_wifi_set = null;
    target.rl_one_3user = null;
    target.rl_two_3user = null;
    target.rl_therr_3user = null;
    target.tv_one_name_3user = null;
    target.tv_one_SBP_3user = null;
    target.tv_one_DBP_3user = null;
    target.tv_one_pulse_3user = null;
    target.tv_one_time_3user = null;
    target.iv_user_one_sex_3user = null;
    target.tv_two_name_3user = null;
    target.tv_two_SBP_3user = null;
    target.tv_two_DBP_3user = null;
    target.tv_two_pulse_3user = null;
    target.tv_two_time_3user = null;
    target.iv_user_two_sex_3user = null;
    target.tv_three_name_3user = null;
    target.tv_three_SBP_3user = null;
    target.tv_three_DBP_3user = null;
    target.tv_three_pulse_3user = null;
    target.tv_three_time_3user = null;
    // The fragment fields are all null at this point. Any listener removal must therefore go
    // through this class's own ClickView fields.
    target.iv_user_three_sex_3user = null;

    // Each listener captured the constructor's target parameter, not the field. Detaching it
    // removes the last link from the view back to the fragment. Without this, the view could still
    // call onClick after unbind.
    llSpinnerClickView.setOnClickListener(null);
    // Each ClickView field is set to null after its listener is removed, so this binding also
    // releases its references to the views.
    llSpinnerClickView = null;
    rlOne1UserClickView.setOnClickListener(null);
    rlOne1UserClickView = null;
    rlOneClickView.setOnClickListener(null);
    rlOneClickView = null;
    rlTwoClickView.setOnClickListener(null);
    rlTwoClickView = null;
    ivCourseClickView.setOnClickListener(null);
    ivCourseClickView = null;
    ivRefreshClickView.setOnClickListener(null);
    ivRefreshClickView = null;
    ivUserOneSexClickView.setOnClickListener(null);
    ivUserOneSexClickView = null;
    ivUserTwoSexClickView.setOnClickListener(null);
    ivUserTwoSexClickView = null;
    tvAddDeviceClickView.setOnClickListener(null);
    tvAddDeviceClickView = null;
    tvBleConnectClickView.setOnClickListener(null);
    tvBleConnectClickView = null;
    tvLine1ClickView.setOnClickListener(null);
    tvLine1ClickView = null;
    tvLine11UserClickView.setOnClickListener(null);
    tvLine11UserClickView = null;
    tvLine2ClickView.setOnClickListener(null);
    tvLine2ClickView = null;
    tvNbNoRefreseClickView.setOnClickListener(null);
    tvNbNoRefreseClickView = null;
    // iv_wifi_set's listener is removed through ivWifiSetClickView like the others, even though
    // its fragment field was never cast.
    ivWifiSetClickView.setOnClickListener(null);
    ivWifiSetClickView = null;
    rlOne3UserClickView.setOnClickListener(null);
    rlOne3UserClickView = null;
    rlTwo3UserClickView.setOnClickListener(null);
    rlTwo3UserClickView = null;
    // rl_therr_3user is the last of the eighteen. If binding failed before this view was reached,
    // this field is still null when unbind runs.
    rlTherr3UserClickView.setOnClickListener(null);
    // Once this line runs, the binding holds no references to the fragment or its views, and any
    // further unbind throws.
    rlTherr3UserClickView = null;
  }
}
