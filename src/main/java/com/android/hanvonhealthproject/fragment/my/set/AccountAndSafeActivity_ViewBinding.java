/*
 * Connects `AccountAndSafeActivity` to its layout for ButterKnife. The constructor looks up the
 * return icon and the phone-number text, stores them in the activity's fields, and attaches
 * debouncing click listeners. The listeners on the return icon and the password row both forward
 * to the activity's `onClick`. `unbind` reverses this, clearing the fields and removing those
 * listeners.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class AccountAndSafeActivity_ViewBinding implements Unbinder {
    private AccountAndSafeActivity target;

    /**
     * The clicked views are kept here only so that `unbind` can remove their listeners later.
     */
    private View view2131362286;
    private View view2131362404;

    public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target) {
        // With no explicit source, views are searched in the window's decor view, so this
        // constructor must run after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountAndSafeActivity_ViewBinding(final AccountAndSafeActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws if the id is missing from the layout, so a renamed or removed
        // view fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view2131362286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_phonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tv_phonenum'", TextView.class);

        // The password row has a click handler but no field in the activity, so it is only kept
        // locally for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onClick'");
        view2131362404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountAndSafeActivity target = this.target;
        // A second `unbind` throws, because `target` is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tv_phonenum = null;

        view2131362286.setOnClickListener(null);
        view2131362286 = null;
        view2131362404.setOnClickListener(null);
        view2131362404 = null;
    }
}
