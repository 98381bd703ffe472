/*
 * clear unsubscribes every held subscription but, unlike unsubscribe, leaves the composite open,
 * so requests can still be added after a clear.
 */
package com.example.xu_mvp_library.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a presenter's requests so that they are cancelled together when the screen goes away.
 */
public class RxManager {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void clear() {
        mSubscriptions.clear();
    }
}
