/*
 * Binds LoginWifi's views and taps in ButterKnife's binding form. The two-argument constructor
 * finds each view by id under source, casts it where the field has a type and stores it in
 * LoginWifi's fields. For each clickable view it attaches a debouncing listener that forwards to
 * LoginWifi.onClick, and it keeps that view in a private field so unbind can remove the listener
 * later. unbind clears LoginWifi's fields and the listeners, and it may run only once.
 */
package com.android.hanvonhealthproject.activity.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

/**
 * Links the layout views to LoginWifi's fields and sends the bound taps to its click method.
 */
public class LoginWifi_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which lets a second unbind detect it and throw.
   */
  private LoginWifi target;

  /**
   * These fields hold the clickable views only so that unbind can detach their listeners; views
   * without a tap handler are not kept here.
   */
  private View ivCloseStep0ClickView;
  private View ivCloseStep00ClickView;
  private View ivCloseStep1ClickView;
  private View ivCloseStep2ClickView;
  private View ivCloseStep3sClickView;
  private View ivCloseStep3fClickView;
  private View tvCodeClickView;
  private View tvConnectWifiClickView;
  private View tvLoginClickView;
  private View tvChoiceWifiClickView;
  private View tvPrev0ClickView;
  private View tvPrev1ClickView;
  private View tvPrev2ClickView;
  private View tvReClickView;
  private View tvPrev01ClickView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity when this runs.
   */
  public LoginWifi_ViewBinding(LoginWifi target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginWifi_ViewBinding(final LoginWifi target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first, then cast into its field if it has one,
    // then kept for unbind.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error message.
    target.step0 = Utils.findRequiredViewAsType(source, R.id.step0, "field 'step0'", ViewGroup.class);
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", ViewGroup.class);
    target.step00 = Utils.findRequiredViewAsType(source, R.id.step00, "field 'step00'", ViewGroup.class);
    target.step01 = Utils.findRequiredViewAsType(source, R.id.step01, "field 'step01'", ViewGroup.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", ViewGroup.class);
    // Clickable views are found untyped first, so the same View can get the listener and be
    // stored; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.tv_connect_wifi, "field 'tv_connect_wifi' and method 'onClick'");
    target.tv_connect_wifi = Utils.castView(view, R.id.tv_connect_wifi, "field 'tv_connect_wifi'", TextView.class);
    tvConnectWifiClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag among all such listeners, so a
    // second tap on any bound view before the first is handled is dropped. Every listener passes
    // the tapped view, so onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_step3s, "field 'iv_close_step3s' and method 'onClick'");
    // iv_close_step3s is declared as a plain View, so it is stored without a cast.
    target.iv_close_step3s = view;
    ivCloseStep3sClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The success and failure step panels have no tap handler of their own; only their close icons
    // are bound for clicks.
    target.step3f = Utils.findRequiredViewAsType(source, R.id.step3f, "field 'step3f'", ViewGroup.class);
    target.step3s = Utils.findRequiredViewAsType(source, R.id.step3s, "field 'step3s'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_close_step3f, "field 'iv_close_step3f' and method 'onClick'");
    target.iv_close_step3f = view;
    ivCloseStep3fClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_wifi_scan_loading = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan_loading, "field 'iv_wifi_scan_loading'", ImageView.class);
    target.iv_wifi_scan_status = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan_status, "field 'iv_wifi_scan_status'", ImageView.class);
    target.tv_sercth_wifi = Utils.findRequiredViewAsType(source, R.id.tv_sercth_wifi, "field 'tv_sercth_wifi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prev2, "field 'tv_prev2' and method 'onClick'");
    // tv_prev2 is also a plain View field, so it needs no castView.
    target.tv_prev2 = view;
    tvPrev2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.tv_qipao = Utils.findRequiredViewAsType(source, R.id.tv_qipao, "field 'tv_qipao'", TextView.class);
    target.tv_step0_content = Utils.findRequiredViewAsType(source, R.id.tv_step0_content, "field 'tv_step0_content'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // tvCode is bound both as a field and for taps, so LoginWifi can change its text and enabled
    // state as well as react to it.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGetting = Utils.findRequiredViewAsType(source, R.id.iv_getting, "field 'ivGetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_wifi, "field 'tv_choice_wifi' and method 'onClick'");
    target.tv_choice_wifi = Utils.castView(view, R.id.tv_choice_wifi, "field 'tv_choice_wifi'", TextView.class);
    tvChoiceWifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_connect_success_result = Utils.findRequiredViewAsType(source, R.id.tv_connect_success_result, "field 'tv_connect_success_result'", TextView.class);
    target.tv_connect_success_result2 = Utils.findRequiredViewAsType(source, R.id.tv_connect_success_result2, "field 'tv_connect_success_result2'", TextView.class);
    target.tv_connect_success_title = Utils.findRequiredViewAsType(source, R.id.tv_connect_success_title, "field 'tv_connect_success_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prev01, "field 'tv_prev01' and method 'onClick'");
    target.tv_prev01 = Utils.castView(view, R.id.tv_prev01, "field 'tv_prev01'", TextView.class);
    tvPrev01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re, "field 'tv_re' and method 'onClick'");
    target.tv_re = Utils.castView(view, R.id.tv_re, "field 'tv_re'", TextView.class);
    tvReClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button is bound last among the field and tap views; the binding order does not
    // affect how taps are dispatched.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_login_step0 = Utils.findRequiredViewAsType(source, R.id.tv_login_step0, "field 'tv_login_step0'", TextView.class);
    // The close icons and the first two back buttons have no fields and are kept only for their
    // listeners, so the lookup message names the method alone.
    view = Utils.findRequiredView(source, R.id.iv_close_step0, "method 'onClick'");
    ivCloseStep0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_step00, "method 'onClick'");
    ivCloseStep00ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_step1, "method 'onClick'");
    ivCloseStep1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_step2, "method 'onClick'");
    ivCloseStep2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prev0, "method 'onClick'");
    tvPrev0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prev1, "method 'onClick'");
    tvPrev1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything in a fixed order: target first, so any later call throws; then LoginWifi's
   * view fields; then each listener.
   */
  @Override
  public void unbind() {
    LoginWifi target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LoginWifi's view fields are null, so any code that still reads them meets null.
    target.step0 = null;
    target.step1 = null;
    target.step00 = null;
    target.step01 = null;
    target.step2 = null;
    target.tv_connect_wifi = null;
    target.iv_close_step3s = null;
    target.step3f = null;
    target.step3s = null;
    target.iv_close_step3f = null;
    target.iv_wifi_scan_loading = null;
    target.iv_wifi_scan_status = null;
    target.tv_sercth_wifi = null;
    target.tv_prev2 = null;
    target.etUser = null;
    target.tv_qipao = null;
    target.tv_step0_content = null;
    target.etPwd = null;
    target.tvCode = null;
    target.ivGetting = null;
    target.tv_choice_wifi = null;
    target.tv_connect_success_result = null;
    target.tv_connect_success_result2 = null;
    target.tv_connect_success_title = null;
    target.tv_prev01 = null;
    target.tv_re = null;
    target.tvLogin = null;
    target.tv_login_step0 = null;

    // The listeners are removed from the views too, since each one still references the LoginWifi
    // target through its onClick call.
    ivCloseStep0ClickView.setOnClickListener(null);
    ivCloseStep0ClickView = null;
    ivCloseStep00ClickView.setOnClickListener(null);
    ivCloseStep00ClickView = null;
    ivCloseStep1ClickView.setOnClickListener(null);
    ivCloseStep1ClickView = null;
    ivCloseStep2ClickView.setOnClickListener(null);
    ivCloseStep2ClickView = null;
    ivCloseStep3sClickView.setOnClickListener(null);
    ivCloseStep3sClickView = null;
    ivCloseStep3fClickView.setOnClickListener(null);
    ivCloseStep3fClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvConnectWifiClickView.setOnClickListener(null);
    tvConnectWifiClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvChoiceWifiClickView.setOnClickListener(null);
    tvChoiceWifiClickView = null;
    tvPrev0ClickView.setOnClickListener(null);
    tvPrev0ClickView = null;
    tvPrev1ClickView.setOnClickListener(null);
    tvPrev1ClickView = null;
    tvPrev2ClickView.setOnClickListener(null);
    tvPrev2ClickView = null;
    tvReClickView.setOnClickListener(null);
    tvReClickView = null;
    tvPrev01ClickView.setOnClickListener(null);
    tvPrev01ClickView = null;
  }
}
