// Stand-in for the remote config server the app asks at start: answers /api/queryConfigByKey from a JSON file.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ConfigServer {

    private static final String NOT_FOUND = "{\"code\":404,\"closeAd\":0,\"vacation\":0,\"obj\":null}";

    private final HttpServer server;
    private final JsonObject replies;

    /** replies: a JSON object of key -> reply. */
    public ConfigServer(int port, File replies) throws IOException {
        try (Reader reader = Files.newBufferedReader(replies.toPath(), StandardCharsets.UTF_8)) {
            this.replies = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", this::answer);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String key = field(body, "key");
        if (key == null) {
            key = field(exchange.getRequestURI().getRawQuery(), "key");
        }
        JsonElement reply = key == null ? null : replies.get(key);
        byte[] bytes = (reply == null ? NOT_FOUND : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The URL-decoded value of name in a form-encoded string, or null. */
    private static String field(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(URLDecoder.decode(k, StandardCharsets.UTF_8))) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Args: port, replies JSON file. Serves until killed. */
    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start();
        System.out.println("config server listening on port " + server.server.getAddress().getPort()
                + ", /api/queryConfigByKey, replies from " + args[1]);
    }
}
