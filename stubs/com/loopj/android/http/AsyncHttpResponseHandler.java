// Stand-in for the async HTTP client's response handler: both callbacks run on the main looper.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

public abstract class AsyncHttpResponseHandler {

    /** A response with a status below 300. */
    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    /** A failed request (status 0, no headers) or an error status (300 and up, with its body). */
    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
