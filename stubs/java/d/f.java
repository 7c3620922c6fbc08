/*
 * Stand-in for RxJava 1's Scheduler (renamed d.f): wraps an rx.Scheduler.
 */
package d;

import rx.Scheduler;

public class f {
    final Scheduler scheduler;

    public f(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
