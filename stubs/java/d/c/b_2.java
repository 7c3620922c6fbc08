/*
 * Stand-in for RxJava 1's Action1 (renamed d.c.b_2).
 */
package d.c;

public interface b_2<T> {
    void call(T t);
}
