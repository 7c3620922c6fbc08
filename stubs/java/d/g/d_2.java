/*
 * Stand-in for RxJava 1's Schedulers (renamed d.g.d_2; c = io).
 */
package d.g;

import d.f;
import rx.schedulers.Schedulers;

public class d_2 {

    public static f c() {
        return new f(Schedulers.io());
    }
}
