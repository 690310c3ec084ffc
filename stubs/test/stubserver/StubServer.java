/*
 * Stand-in for the servers the SDK talks to (not part of the SDK): one HTTP program on
 * 127.0.0.1 that serves the JZ server (/sdk/...), the report server (/Log/..., reached through the
 * http.proxyHost setting) and the BrabeVel server (/bv/...). All state is kept in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    public static final int PORT = Integer.getInteger("stub.port", 18080);

    public static final JzServer jz = new JzServer();
    public static final ReportServer report = new ReportServer();
    public static final BrabeVelServer brabevel = new BrabeVelServer();

    private static HttpServer server;

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/sdk/", jz::handle);
        server.createContext("/agreement/", jz::handle);
        server.createContext("/Log/", report::handle);
        server.createContext("/bv/", brabevel::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server on 127.0.0.1:" + PORT);
    }

    static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The form-encoded body, or the query of a GET. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        String text = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery() : body(exchange);
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void json(HttpExchange exchange, Object answer) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer));
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
