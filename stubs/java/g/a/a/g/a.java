// Stand-in for the reactive library's observer.
package g.a.a.g;

public interface a<T> {
    /** Subscribed. */
    void a();

    void f(T t);

    void onError(Throwable throwable);
}
