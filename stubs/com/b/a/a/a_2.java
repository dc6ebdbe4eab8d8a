// Stand-in for the async HTTP client: real requests through HttpURLConnection on a background thread.
package com.b.a.a;

import a.a.a.a.f_2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final int TIMEOUT_MS = 10000;

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "async-http");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** GET url. */
    public void b(String url, h handler) {
        b(url, null, handler);
    }

    /** GET url with the params as its query string. */
    public void b(String url, aw params, h handler) {
        String query = params == null ? "" : params.toString();
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        send("GET", url, null, handler);
    }

    /** POST the params to url as a form body. */
    public void c(String url, aw params, h handler) {
        send("POST", url, params == null ? "" : params.toString(), handler);
    }

    private void send(String method, String url, String form, h handler) {
        executor.execute(() -> {
            int status = 0;
            f_2[] headers = null;
            byte[] body = null;
            Throwable error = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                conn.setRequestMethod(method);
                if (form != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(form.getBytes("UTF-8"));
                    }
                }
                status = conn.getResponseCode();
                headers = headersOf(conn);
                InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                body = in == null ? new byte[0] : readAll(in);
                if (status >= 300) {
                    error = new IOException("HTTP " + status + " " + conn.getResponseMessage());
                }
                conn.disconnect();
            } catch (Exception e) {
                error = e;
            }
            deliver(handler, status, headers, body, error);
        });
    }

    private void deliver(h handler, int status, f_2[] headers, byte[] body, Throwable error) {
        mainHandler.post(() -> {
            if (error == null) {
                handler.a(status, headers, body);
            } else {
                handler.a(status, headers, body, error);
            }
        });
    }

    private static f_2[] headersOf(HttpURLConnection conn) {
        List<f_2> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() != null) {
                for (String value : e.getValue()) {
                    list.add(new f_2(e.getKey(), value));
                }
            }
        }
        return list.toArray(new f_2[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
