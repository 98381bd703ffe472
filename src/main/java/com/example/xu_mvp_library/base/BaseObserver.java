/*
 * Subclasses implement only the two abstract callbacks, and onCompleted does nothing. A failed
 * request is logged and shown through the view before it joins the same onServerError path that
 * non-zero statuses take, so callers keep one failure branch.
 */
package com.example.xu_mvp_library.base;

import android.content.Context;
import android.util.Log;

import com.example.xu_mvp_library.utils.ToastUtils;

import rx.Subscriber;

/**
 * Unwraps the envelope: status 0 goes to onSuccess, any other status to onServerError(msg, status).
 * A network or parse failure is shown through the view and reaches onServerError with code -1.
 */
public abstract class BaseObserver<T extends BaseResponse> extends Subscriber<T> {

    private final BaseView mBaseView;

    public BaseObserver(BaseView view) {
        this.mBaseView = view;
    }

    @Override
    public void onNext(T response) {
        if (response.getStatus() == 0) {
            onSuccess(response);
        } else {
            onServerError(response.getMsg(), response.getStatus());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "request failed", e);
        String msg = "网络连接失败，请稍后再试";
        // The view may be null, in which case only onServerError reports the failure. The toast
        // also needs the view's context, which may be null.
        if (mBaseView != null) {
            mBaseView.showNetworkException();
            Context context = mBaseView.getContext();
            if (context != null) {
                ToastUtils.showToast(context, msg);
            }
        }
        // The code -1 marks a failure that never produced a parsed response.
        onServerError(msg, -1);
    }

    @Override
    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void onServerError(String msg, int code);
}
