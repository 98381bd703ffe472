/*
 * Wires SettingActivity's views and click handling: it looks up each required view under a root,
 * stores eleven typed fields on the activity and routes eleven clickable views to the single
 * onClick. Views that get a click handler are also kept in fields of this class, so unbind can
 * remove their listeners. unbind must follow construction exactly once; it nulls the activity's
 * fields, detaches the listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Click views held so unbind can clear their listeners; the last three have no matching field
     * on the activity.
     */
    private View ivReturnView;
    private View llUserAgreementView;
    private View llPrivateView;
    private View llAboutView;
    private View llProposalView;
    private View llServiceView;
    private View tvExitView;
    private View llLogoutView;
    private View llWifiView;
    private View llAccountAndSafeView;
    private View llBeidaView;

    /**
     * Uses the window's decor view as the search root, so every id must be reachable from the
     * activity's window.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call its onClick.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing; castView then checks the type before assigning.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // Each DebouncingOnClickListener forwards to onClick; the library shares one enabled flag
        // across all such listeners, so a second tap that arrives before the first has been
        // handled on the main thread is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups with no listener: tvTitle and messageSwitch are only assigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.messageSwitch = Utils.findRequiredViewAsType(source, R.id.message_switch, "field 'messageSwitch'", Switch.class);
        view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onClick'");
        target.llUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
        llUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_private, "field 'llPrivate' and method 'onClick'");
        target.llPrivate = Utils.castView(view, R.id.ll_private, "field 'llPrivate'", LinearLayout.class);
        llPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
        target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
        llAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_proposal, "field 'llProposal' and method 'onClick'");
        target.llProposal = Utils.castView(view, R.id.ll_proposal, "field 'llProposal'", LinearLayout.class);
        llProposalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_service is wired like the others, so its taps reach onClick with that id.
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvDot is looked up for onResume's visibility toggle and gets no listener.
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
        target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        llLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_wifi, ll_account_and_safe and ll_beida are only click targets; their description
        // strings name just the method, and nothing is cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.ll_wifi, "method 'onClick'");
        llWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_and_safe, "method 'onClick'");
        llAccountAndSafeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last lookup; a missing ll_beida aborts the constructor after the earlier listeners are
        // already attached.
        view = Utils.findRequiredView(source, R.id.ll_beida, "method 'onClick'");
        llBeidaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind, since this.target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views it held; any code that still reads them
        // afterwards sees null.
        target.ivReturn = null;
        target.tvTitle = null;
        target.messageSwitch = null;
        target.llUserAgreement = null;
        target.llPrivate = null;
        target.llAbout = null;
        target.llProposal = null;
        target.llService = null;
        target.tvExit = null;
        target.tvDot = null;
        target.llLogout = null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // the anonymous listeners, which hold the activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        llUserAgreementView.setOnClickListener(null);
        llUserAgreementView = null;
        llPrivateView.setOnClickListener(null);
        llPrivateView = null;
        llAboutView.setOnClickListener(null);
        llAboutView = null;
        llProposalView.setOnClickListener(null);
        llProposalView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        llLogoutView.setOnClickListener(null);
        llLogoutView = null;
        llWifiView.setOnClickListener(null);
        llWifiView = null;
        llAccountAndSafeView.setOnClickListener(null);
        llAccountAndSafeView = null;
        llBeidaView.setOnClickListener(null);
        llBeidaView = null;
    }
}
