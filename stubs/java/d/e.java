/*
 * Stand-in for RxJava 1's Observable (renamed d.e): hands on to rx.Observable.
 * b = subscribeOn, a(f) = observeOn, a(onNext, onError) = subscribe.
 */
package d;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class e<T> {
    private final Observable<T> observable;

    public e(Observable<T> observable) {
        this.observable = observable;
    }

    public e<T> b(f scheduler) {
        return new e<T>(observable.subscribeOn(scheduler.scheduler));
    }

    public e<T> a(f scheduler) {
        return new e<T>(observable.observeOn(scheduler.scheduler));
    }

    public Subscription a(final d.c.b_2<? super T> onNext, final d.c.b_2<Throwable> onError) {
        return observable.subscribe(new Action1<T>() {
            @Override
            public void call(T t) {
                onNext.call(t);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError.call(throwable);
            }
        });
    }
}
