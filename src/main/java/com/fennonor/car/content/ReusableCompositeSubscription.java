/*
 * Tracks Rx subscriptions in a CompositeSubscription that is replaced whenever everything is
 * cancelled.
 */
package com.fennonor.car.content;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 可重复使用的订阅集合：unsubscribe() 取消已加入的订阅后仍可继续加入新的订阅，
 * 而 CompositeSubscription 在 unsubscribe() 之后会立即取消所有新加入的订阅。
 */
public class ReusableCompositeSubscription {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public boolean hasSubscriptions() {
        return subscriptions.hasSubscriptions();
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
        // The old set stays unsubscribed. Replacing it means the next add goes into a live set
        // instead of being cancelled at once.
        subscriptions = new CompositeSubscription();
    }
}
