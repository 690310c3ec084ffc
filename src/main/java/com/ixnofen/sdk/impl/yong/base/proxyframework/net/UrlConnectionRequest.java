/*
 * Runs each request on a pooled worker thread with 10-second connect and read timeouts, then posts
 * the outcome to a handler on the main looper, so ICallback methods run on the main thread. get
 * encodes the map into the URL's query, and both posts write a UTF-8 body, either plain text or
 * form-encoded pairs. Only status 200 leads to onSuccess, with the body decoded as UTF-8. Any
 * exception, including a thrown non-200 status, leads to onFailure.
 */
package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HttpRequest over HttpURLConnection: each request runs on a worker thread and its answer is
 * posted to the main thread. A status other than 200 is a failure with that status as the code.
 */
public class UrlConnectionRequest implements HttpRequest {

    private static final int TIMEOUT_MS = 10000;
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones, so requests
     * run in parallel with no fixed limit.
     */
    private final ExecutorService worker = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void get(String url, Map<String, String> params, ICallback callback) {
        String query = encode(params);
        send(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, null, callback);
    }

    @Override
    public void post(String url, String content, ICallback callback) {
        send(url, content, "text/plain; charset=utf-8", callback);
    }

    @Override
    public void post(String url, Map<String, String> params, ICallback callback) {
        // A null map still gives a non-null empty body, so the request goes out as a POST with no
        // content.
        send(url, encode(params), "application/x-www-form-urlencoded; charset=utf-8", callback);
    }

    private void send(final String url, final String body, final String contentType, final ICallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when the failure comes before any status arrives, such as a bad URL, a
                // refused connection or a timeout, so onFailure then gets -1.
                int code = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    // A null body, which get passes, leaves the connection on its default GET
                    // method.
                    if (body != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", contentType);
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    code = connection.getResponseCode();
                    // Any status other than 200, including 201 and 204, is thrown here so that the
                    // catch reports it with the status in code.
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code + " from " + url);
                    }
                    final String result = read(connection.getInputStream());
                    connection.disconnect();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    final int failCode = code;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(failCode, e);
                        }
                    });
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads until read signals end of stream. All bytes are gathered before a single UTF-8
        // decode, so a character split across two buffers stays intact.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys and values are URL-encoded as UTF-8, with a space becoming "+"; a null
                // value is sent as an empty string, giving "key=".
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
