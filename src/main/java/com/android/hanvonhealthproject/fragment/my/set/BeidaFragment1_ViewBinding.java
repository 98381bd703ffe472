/*
 * Connects BeidaFragment1's content TextView to the inflated view tree and releases it again;
 * unbind works once per instance, because it clears the stored target and a second call throws
 * IllegalStateException.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

public class BeidaFragment1_ViewBinding implements Unbinder {
    private BeidaFragment1 target;

    public BeidaFragment1_ViewBinding(BeidaFragment1 target, View source) {
        this.target = target;

        // Fails at once if the layout lacks this id or the view is not a TextView.
        target.tv_beida1_content = Utils.findRequiredViewAsType(source, R.id.tv_beida1_content, "field 'tv_beida1_content'", TextView.class);
    }

    @Override
    public void unbind() {
        BeidaFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_beida1_content = null;
    }
}
