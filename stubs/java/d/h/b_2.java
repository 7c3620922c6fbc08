/*
 * Stand-in for RxJava 1's CompositeSubscription (renamed d.h.b_2): hands on to
 * rx.subscriptions.CompositeSubscription.
 */
package d.h;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class b_2 {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription s) {
        subscriptions.add(s);
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
