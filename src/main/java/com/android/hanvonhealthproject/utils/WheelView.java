package com.android.hanvonhealthproject.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.weigan.loopview.LoopView;

/**
 * The app's wheel picker: a LoopView read by the selected position.
 */
public class WheelView extends LoopView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedPosition() {
        return getSelectedItem();
    }
}
