// Stand-in part of the HTTP request library: a request and its reply type, run through OkHttp and Gson.
package k.f.i;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class Deferred<T> {

    /** Turns the call into whatever runs it. */
    public interface Converter<T, R> {
        R convert(Deferred<T> call);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final r request;
    private final Class<T> type;

    Deferred(r request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    public <R> R g(Converter<T, R> converter) {
        return converter.convert(this);
    }

    /** Runs the request on the calling thread and parses the reply body. */
    public T execute() throws IOException {
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            T result = GSON.fromJson(response.body().string(), type);
            if (result == null) {
                throw new JsonParseException("empty body");
            }
            return result;
        }
    }
}
