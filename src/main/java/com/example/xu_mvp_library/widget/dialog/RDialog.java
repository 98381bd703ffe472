/*
 * Every subclass gets the custom theme and no title. setFullScreenWidth and setEditText are
 * optional extras a caller applies after creating the dialog.
 */
package com.example.xu_mvp_library.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.example.xu_mvp_library.R;
import com.example.xu_mvp_library.utils.AppUtils;

/**
 * The app's dialog: untitled, on a see-through window; callers give it its content view.
 */
public class RDialog extends AppCompatDialog {

    private EditText mEditText;

    public RDialog(Context context) {
        super(context, R.style.CustomDialogTheme);
        // Window features must be requested before any content is set, which is why this runs in
        // the constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Stretches the window to the screen's width. */
    public void setFullScreenWidth() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The field whose keyboard is hidden when the dialog goes. */
    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void dismiss() {
        if (mEditText != null) {
            // Hidden before super.dismiss, while the field's window token is still valid.
            AppUtils.hideSoftInput(mEditText);
        }
        super.dismiss();
    }
}
