// Stand-in for the HTTP request library's base request: builds an OkHttp request, read back as a given type.
package k.f.i;

import okhttp3.Request;

public abstract class r {

    /** A call that reads the reply as the given type, run by whoever it is handed to. */
    public <T> Deferred<T> b(Class<T> type) {
        return new Deferred<>(this, type);
    }

    abstract Request build();
}
