/*
 * Applied with compose: subscribeOn moves the request onto the io pool, and observeOn delivers
 * onNext and onError, and thus BaseObserver's view calls, on the main thread.
 */
package com.example.xu_mvp_library.utils.helper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io threads and delivers its result on the main thread.
 */
public class RxUtil {

    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
