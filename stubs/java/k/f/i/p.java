// Stand-in for the HTTP request library's form POST request.
package k.f.i;

import okhttp3.FormBody;
import okhttp3.Request;

public class p extends r {

    private static volatile String baseUrl = "";

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    private p(String url) {
        this.url = url;
    }

    /** Set at start-up; each request goes to base URL + its own url. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A POST form request to base URL + url. */
    public static p n(String url) {
        return new p(url);
    }

    /** Adds a form field. */
    public p d(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    @Override
    Request build() {
        return new Request.Builder().url(baseUrl + url).post(form.build()).build();
    }
}
