// Stand-in for the async HTTP client's request parameters (kept in order, sent URL-encoded).
package com.loopj.android.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    /**
     * Insertion order is kept here; the real RequestParams uses a ConcurrentHashMap, whose order
     * is not fixed.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    /** The parameters as a query string or form body: k1=v1&k2=v2. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
