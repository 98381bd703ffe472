/*
 * Watches every global layout of the activity's content child. When the visible window height
 * changes, it sets that child's height to the visible height, or back to MATCH_PARENT.
 */
package com.android.hanvonhealthproject.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shrinks a full-screen activity's content to the part the soft keyboard leaves visible, which
 * adjustResize does not do for full-screen windows.
 */
public class AndroidBug5497Workaround {

    private final View mChild;
    private final FrameLayout.LayoutParams mParams;
    private int mPreviousHeight;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // assistActivity must run after the content view is set, because the first child of
        // android.R.id.content is taken here.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChild = content.getChildAt(0);
        mParams = (FrameLayout.LayoutParams) mChild.getLayoutParams();
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        int visible = r.bottom - r.top;
        if (visible != mPreviousHeight) {
            int total = mChild.getRootView().getHeight();
            // A hidden strip larger than a quarter of the root height counts as the keyboard. For
            // example, 2000 px total with 1200 visible leaves 800 > 500, so the height becomes
            // 1200.
            mParams.height = total - visible > total / 4 ? visible : FrameLayout.LayoutParams.MATCH_PARENT;
            mChild.requestLayout();
            // Remembering the height means the layout pass caused by requestLayout does not
            // trigger another resize.
            mPreviousHeight = visible;
        }
    }
}
