/*
 * Binds the login activity's views to its fields and wires up their clicks, then undoes both in
 * unbind. The constructor looks up each view by id under a root view and casts it to the field's
 * type before storing it on the target. Eight of the views are also kept in private fields and
 * given a debouncing listener, which forwards every click to the activity's one onClick method.
 * unbind nulls the target's fields, removes each listener and drops the kept references, and a
 * second call to it throws.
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

public class LoginActivity_ViewBinding implements Unbinder 
{
  /**
   * The activity that receives the bound views. It is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private LoginActivity target;
  
  /**
   * These eight fields keep the views that got click listeners, so that unbind can remove each
   * listener. The target's own fields are cleared separately.
   */
  private View view7f0a04d9;
  private View view7f0a0536;
  private View view7f0a05f7;
  private View view7f0a057f;
  private View view7f0a01f9;
  private View view7f0a01fa;
  private View view7f0a02c8;
  private View view7f0a02ca;
  
  public LoginActivity_ViewBinding(LoginActivity target)
  {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }
  
  /**
   * Each required lookup throws if the id is absent or the view has the wrong type. The quoted
   * text names the field and method in that error.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source)
  {
    this.target = target;
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // A view that has a handler is found once as a plain View and is used both for the cast field
    // and for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    this.view7f0a04d9 = view;
    // The debouncing listener suppresses a second click in quick succession. Every handler here
    // calls the same onClick, which gets the clicked view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    this.view7f0a0536 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // tvOneClickLogin is only stored and gets no listener. The same holds for ll_type_phone below.
    target.tvOneClickLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_click_login, "field 'tvOneClickLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tvUserAgree' and method 'onClick'");
    target.tvUserAgree = Utils.castView(view, R.id.tv_user_agree, "field 'tvUserAgree'", TextView.class);
    this.view7f0a05f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    this.view7f0a057f = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_private, "field 'ivSelectPrivate' and method 'onClick'");
    target.ivSelectPrivate = Utils.castView(view, R.id.iv_select_private, "field 'ivSelectPrivate'", ImageView.class);
    this.view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_private_beida, "field 'ivSelectPrivateBeiDa' and method 'onClick'");
    target.ivSelectPrivateBeiDa = Utils.castView(view, R.id.iv_select_private_beida, "field 'ivSelectPrivateBeiDa'", ImageView.class);
    this.view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_oneclick, "field 'll_type_oneclick' and method 'onClick'");
    target.ll_type_oneclick = Utils.castView(view, R.id.ll_type_oneclick, "field 'll_type_oneclick'", LinearLayout.class);
    this.view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // ll_type_phone is bound without a click listener, unlike the two layouts around it.
    target.ll_type_phone = Utils.findRequiredViewAsType(source, R.id.ll_type_phone, "field 'll_type_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_type_pwd, "field 'll_type_pwd' and method 'onClick'");
    target.ll_type_pwd = Utils.castView(view, R.id.ll_type_pwd, "field 'll_type_pwd'", LinearLayout.class);
    this.view7f0a02ca = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  /**
   * Releases the activity's views and listeners. The null check makes a second call throw
   * IllegalStateException rather than fail later on the view fields, which are already null by
   * then.
   */
  public void unbind()
  {
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.etUser = null;
    target.etPwd = null;
    target.tvCode = null;
    target.tvLogin = null;
    target.tvOneClickLogin = null;
    target.tvUserAgree = null;
    target.tvPrivacyPolicy = null;
    target.ivSelectPrivate = null;
    target.ivSelectPrivateBeiDa = null;
    target.ll_type_oneclick = null;
    target.ll_type_phone = null;
    target.ll_type_pwd = null;
    // Removing each listener drops its anonymous class, and that class holds a reference to the
    // target activity.
    this.view7f0a04d9.setOnClickListener(null);
    this.view7f0a04d9 = null;
    this.view7f0a0536.setOnClickListener(null);
    this.view7f0a0536 = null;
    this.view7f0a05f7.setOnClickListener(null);
    this.view7f0a05f7 = null;
    this.view7f0a057f.setOnClickListener(null);
    this.view7f0a057f = null;
    this.view7f0a01f9.setOnClickListener(null);
    this.view7f0a01f9 = null;
    this.view7f0a01fa.setOnClickListener(null);
    this.view7f0a01fa = null;
    this.view7f0a02c8.setOnClickListener(null);
    this.view7f0a02c8 = null;
    this.view7f0a02ca.setOnClickListener(null);
    this.view7f0a02ca = null;
  }
}
