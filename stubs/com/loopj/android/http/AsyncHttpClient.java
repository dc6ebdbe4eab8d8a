// Stand-in for the async HTTP client: real requests through HttpURLConnection on a background thread.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;
import cz.msebera.android.httpclient.Header;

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

public class AsyncHttpClient {
    private static final int TIMEOUT_MS = 10000;

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "async-http");
        t.setDaemon(true);
        return t;
    });
    /**
     * Callbacks always go to the main looper in this stub; the real client posts them to the
     * looper of the thread that created the response handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** GET url. */
    public void get(String url, AsyncHttpResponseHandler handler) {
        get(url, null, handler);
    }

    /** GET url with the params as its query string. */
    public void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        String query = params == null ? "" : params.toString();
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        send("GET", url, null, handler);
    }

    /** POST the params to url as a form body. */
    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        send("POST", url, params == null ? "" : params.toString(), handler);
    }

    private void send(String method, String url, String form, AsyncHttpResponseHandler handler) {
        // One attempt per request in this stub; the real client retries a failed request, up to
        // five times by default.
        executor.execute(() -> {
            int status = 0;
            Header[] headers = null;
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

    private void deliver(AsyncHttpResponseHandler handler, int status, Header[] headers, byte[] body, Throwable error) {
        mainHandler.post(() -> {
            if (error == null) {
                handler.onSuccess(status, headers, body);
            } else {
                handler.onFailure(status, headers, body, error);
            }
        });
    }

    private static Header[] headersOf(HttpURLConnection conn) {
        List<Header> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() != null) {
                for (String value : e.getValue()) {
                    list.add(new Header(e.getKey(), value));
                }
            }
        }
        return list.toArray(new Header[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
