/*
 * Inflates the two-choice sheet and exposes the camera and gallery rows as public fields for the
 * caller's listeners. The cancel row is wired here.
 */
package com.example.xu_mvp_library.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.xu_mvp_library.R;

/**
 * Bottom sheet that offers the camera or the gallery for a picture; the caller sets what each does.
 */
public class DialogChooseImage extends RDialog {

    public TextView mTvCamera;
    public TextView mTvFile;

    public DialogChooseImage(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_picker_pictrue, null);
        mTvCamera = view.findViewById(R.id.tv_camera);
        mTvFile = view.findViewById(R.id.tv_file);
        // cancel() notifies any cancel listener and then dismisses through RDialog.dismiss.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        setContentView(view);
        if (getWindow() != null) {
            // Bottom gravity pins the window to the lower edge of the screen.
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
