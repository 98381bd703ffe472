/*
 * A single static field holds the current dialog. Starting replaces it, and stopping dismisses it
 * and drops the reference.
 */
package com.example.xu_mvp_library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.xu_mvp_library.R;

/**
 * One loading dialog at a time with its text; stopping when none shows does nothing.
 */
public class Loading {

    private static Dialog sDialog;

    public static void startLoading(Context context, String msg) {
        // Dismisses any earlier dialog first so a second start never leaves one stranded on
        // screen.
        stopLoading();
        // A dialog cannot be shown on an activity that is going away, so none is created then.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.progress_loading, null);
        ((TextView) view.findViewById(R.id.tv_loading)).setText(msg);
        sDialog = new Dialog(context, R.style.LoadingDialog);
        // Not cancelable: the back key does not close it, only stopLoading does.
        sDialog.setCancelable(false);
        sDialog.setContentView(view);
        sDialog.show();
    }

    public static void stopLoading() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
