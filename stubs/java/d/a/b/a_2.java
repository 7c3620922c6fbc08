/*
 * Stand-in for RxAndroid's AndroidSchedulers (renamed d.a.b.a_2; a = mainThread): runs work by
 * posting it to a Handler on the main Looper.
 */
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import d.f;
import rx.schedulers.Schedulers;

public class a_2 {

    public static f a() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new f(Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        }));
    }
}
