/*
 * setVM stores the model and view before calling onStart, so onStart can already use both.
 * onDestroy cancels everything registered with mRxManager.
 */
package com.example.xu_mvp_library.base;

/**
 * Base of the contract presenters: holds the model and the view, and the requests in flight.
 */
public abstract class BasePresenter<M, V> {

    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public void setVM(M model, V view) {
        this.mModel = model;
        this.mView = view;
        onStart();
    }

    public abstract void onStart();

    public void onDestroy() {
        mRxManager.clear();
    }
}
