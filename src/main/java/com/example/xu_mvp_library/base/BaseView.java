/*
 * Only getContext must be implemented. BaseObserver calls showNetworkException and uses the
 * context for its toast. Callers of showLoadingDialog must accept a null dialog from the default.
 */
package com.example.xu_mvp_library.base;

import android.app.Dialog;
import android.content.Context;

/**
 * What every screen offers its presenter; the loading and failure hooks default to doing nothing.
 */
public interface BaseView {

    Context getContext();

    default Dialog showLoadingDialog(String msg) {
        return null;
    }

    default void dismissLoadingDialog() {
    }

    default void showLoadingComplete() {
    }

    default void showNetworkException() {
    }

    default void showUnknownException() {
    }

    default void showDataException(String msg) {
    }
}
