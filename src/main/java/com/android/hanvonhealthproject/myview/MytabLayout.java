/*
 * A TabLayout whose setLongClickable override drops every call, so nothing passed through that
 * method changes the long-click flag; the constructors only forward to TabLayout.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class MytabLayout extends TabLayout {
    public MytabLayout(Context context) {
        super(context);
    }

    public MytabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MytabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLongClickable(boolean longClickable) {
        // 忽略长按设置
    }

}
