/*
 * Binds MainInfoActivity's @BindView fields to their views and later releases them. Each lookup
 * goes through Utils.findRequiredViewAsType, passing the field name for the error message, so an
 * id missing from the source view or of another view type fails at binding time. unbind clears the
 * target and every bound field, and may run only once.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class MainInfoActivity_ViewBinding implements Unbinder {
    private MainInfoActivity target;

    /**
     * Defaults the source to the window's decor view, so the activity's layout must already be
     * set.
     */
    public MainInfoActivity_ViewBinding(MainInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainInfoActivity_ViewBinding(MainInfoActivity target, View source) {
        this.target = target;

        // Fields are assigned directly, which is why they are package-private or public in
        // MainInfoActivity.
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        target.rbMeasure = Utils.findRequiredViewAsType(source, R.id.rb_measure, "field 'rbMeasure'", RadioButton.class);
        target.rbHealth = Utils.findRequiredViewAsType(source, R.id.rb_health, "field 'rbHealth'", RadioButton.class);
        target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
        target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_edit_exit = Utils.findRequiredViewAsType(source, R.id.tv_edit_exit, "field 'tv_edit_exit'", TextView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.tab_bottom_error_time_tip = Utils.findRequiredViewAsType(source, R.id.tab_bottom_error_time_tip, "field 'tab_bottom_error_time_tip'", ImageView.class);
        target.referse = Utils.findRequiredViewAsType(source, R.id.referse, "field 'referse'", TextView.class);
    }

    @Override
    public void unbind() {
        MainInfoActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops them from holding on to the old views after unbinding.
        target.fragment = null;
        target.rbMeasure = null;
        target.rbHealth = null;
        target.rbMy = null;
        target.rgMain = null;
        target.tv_type = null;
        target.tv_title = null;
        target.tv_edit_exit = null;
        target.rl_top = null;
        target.tab_bottom_error_time_tip = null;
        target.referse = null;
    }
}
