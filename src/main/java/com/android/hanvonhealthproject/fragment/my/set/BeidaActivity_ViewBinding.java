/*
 * Connects `BeidaActivity` to its layout for ButterKnife. The constructor looks up each annotated
 * view and casts it into the activity's field. It attaches debouncing listeners to the return
 * icon, exit, join, consent checkbox and agreement link, and each listener forwards to the
 * activity's `onClick`. The joined label, pager and tab layout are bound as fields only. `unbind`
 * clears every field, then removes the listeners and drops the stored views.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.google.android.material.tabs.TabLayout;

public class BeidaActivity_ViewBinding implements Unbinder {
    private BeidaActivity target;

    /**
     * One field per clicked view, kept so that `unbind` can remove exactly the listeners added
     * here.
     */
    private View view2131362286;
    private View view2131363075;
    private View view2131363111;
    private View view2131362298;
    private View view2131363319;

    public BeidaActivity_ViewBinding(BeidaActivity target) {
        // Looks up views in the window's decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BeidaActivity_ViewBinding(final BeidaActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view2131362286 = view;
        // The debouncing listener ignores rapid repeat taps, which also helps keep the join or
        // exit request from being sent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_plan, "field 'tv_exit_plan' and method 'onClick'");
        target.tv_exit_plan = Utils.castView(view, R.id.tv_exit_plan, "field 'tv_exit_plan'", TextView.class);
        view2131363075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The joined label only changes visibility, so it is bound without a click listener.
        target.tv_joined_play = Utils.findRequiredViewAsType(source, R.id.tv_joined_play, "field 'tv_joined_play'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_join_plan, "field 'tv_join_plan' and method 'onClick'");
        target.tv_join_plan = Utils.castView(view, R.id.tv_join_plan, "field 'tv_join_plan'", TextView.class);
        view2131363111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The consent checkbox gets its own listener. Its toggling and the join check both happen
        // in the activity's `onClick`.
        view = Utils.findRequiredView(source, R.id.iv_select_private_beida, "field 'ivSelectPrivateBeiDa' and method 'onClick'");
        target.ivSelectPrivateBeiDa = Utils.castView(view, R.id.iv_select_private_beida, "field 'ivSelectPrivateBeiDa'", ImageView.class);
        view2131362298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tv_user_agree' and method 'onClick'");
        target.tv_user_agree = Utils.castView(view, R.id.tv_user_agree, "field 'tv_user_agree'", TextView.class);
        view2131363319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The pager and tab layout are required too: a layout missing either one fails here,
        // before `initView` uses them.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        BeidaActivity target = this.target;
        // Calling `unbind` twice throws, because the first call sets `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tv_exit_plan = null;
        target.tv_joined_play = null;
        target.tv_join_plan = null;
        target.ivSelectPrivateBeiDa = null;
        target.tv_user_agree = null;
        target.viewPager = null;
        target.tabLayout = null;

        // The listeners are removed after the fields are cleared, and each stored view is then set
        // to null, so nothing here holds the views or the activity.
        view2131362286.setOnClickListener(null);
        view2131362286 = null;
        view2131363075.setOnClickListener(null);
        view2131363075 = null;
        view2131363111.setOnClickListener(null);
        view2131363111 = null;
        view2131362298.setOnClickListener(null);
        view2131362298 = null;
        view2131363319.setOnClickListener(null);
        view2131363319 = null;
    }
}
