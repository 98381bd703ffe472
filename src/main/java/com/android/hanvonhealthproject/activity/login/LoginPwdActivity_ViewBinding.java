/*
 * Connects LoginPwdActivity to its layout with Butter Knife. The constructor looks up each view by
 * id, stores it in the activity's field and, for clickable ids, attaches a debouncing listener
 * that forwards the click to target.onClick, which branches on the view id. Each clicked view is
 * also kept in a field here so unbind can detach its listener. unbind clears the activity fields
 * and those listeners and may run only once, because a second call throws.
 */
package com.android.hanvonhealthproject.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that are already released.
   */
  private LoginPwdActivity target;

  /**
   * Kept only so unbind can remove the listener from each clickable view.
   */
  private View tvCodeClickView;
  private View tvLoginClickView;
  private View tvUserAgreeClickView;
  private View tvPrivacyPolicyClickView;
  private View ivSelectPrivateClickView;
  private View llTypeOneclickClickView;
  private View llTypePhoneClickView;
  private View ivSelectPrivateBeidaClickView;
  private View tvForgetPwdClickView;

  /**
   * Looks views up in the window's decor view, so the activity's content must already be set when
   * this runs.
   */
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from the layout, so every id listed here must
   * exist in the bound layout.
   */
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The view is found once and then cast, so the same object serves as the field value and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so
    // rapid taps on any bound view call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvOneClickLogin, like ll_type_pwd further down, is bound as a field only and gets no click
    // listener.
    target.tvOneClickLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_click_login, "field 'tvOneClickLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tvUserAgree' and method 'onClick'");
    target.tvUserAgree = Utils.castView(view, R.id.tv_user_agree, "field 'tvUserAgree'", TextView.class);
    tvUserAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_private, "field 'ivSelectPrivate' and method 'onClick'");
    target.ivSelectPrivate = Utils.castView(view, R.id.iv_select_private, "field 'ivSelectPrivate'", ImageView.class);
    ivSelectPrivateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_oneclick, "field 'll_type_oneclick' and method 'onClick'");
    target.ll_type_oneclick = Utils.castView(view, R.id.ll_type_oneclick, "field 'll_type_oneclick'", LinearLayout.class);
    llTypeOneclickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_phone, "field 'll_type_phone' and method 'onClick'");
    target.ll_type_phone = Utils.castView(view, R.id.ll_type_phone, "field 'll_type_phone'", LinearLayout.class);
    llTypePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_type_pwd = Utils.findRequiredViewAsType(source, R.id.ll_type_pwd, "field 'll_type_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_private_beida, "field 'ivSelectPrivateBeiDa' and method 'onClick'");
    target.ivSelectPrivateBeiDa = Utils.castView(view, R.id.iv_select_private_beida, "field 'ivSelectPrivateBeiDa'", ImageView.class);
    ivSelectPrivateBeidaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_forget_pwd has no field in the activity; only its click is wired, so it is found without
    // a cast.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    tvForgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPwdActivity target = this.target;
    // Calling unbind twice reaches this check and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPwd = null;
    target.tvCode = null;
    target.tvLogin = null;
    target.tvOneClickLogin = null;
    target.tvUserAgree = null;
    target.tvPrivacyPolicy = null;
    target.ivSelectPrivate = null;
    target.ll_type_oneclick = null;
    target.ll_type_phone = null;
    target.ll_type_pwd = null;
    target.ivSelectPrivateBeiDa = null;

    // Removing each listener drops the inner class's reference to the activity, and nulling the
    // fields releases the views.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvUserAgreeClickView.setOnClickListener(null);
    tvUserAgreeClickView = null;
    tvPrivacyPolicyClickView.setOnClickListener(null);
    tvPrivacyPolicyClickView = null;
    ivSelectPrivateClickView.setOnClickListener(null);
    ivSelectPrivateClickView = null;
    llTypeOneclickClickView.setOnClickListener(null);
    llTypeOneclickClickView = null;
    llTypePhoneClickView.setOnClickListener(null);
    llTypePhoneClickView = null;
    ivSelectPrivateBeidaClickView.setOnClickListener(null);
    ivSelectPrivateBeidaClickView = null;
    tvForgetPwdClickView.setOnClickListener(null);
    tvForgetPwdClickView = null;
  }
}
