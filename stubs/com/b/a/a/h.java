// Stand-in for the async HTTP client's response handler: both callbacks run on the main looper.
package com.b.a.a;

import a.a.a.a.f_2;

public abstract class h {

    /** A response with a status below 300. */
    public abstract void a(int statusCode, f_2[] headers, byte[] responseBody);

    /** A failed request (status 0, no headers) or an error status (300 and up, with its body). */
    public abstract void a(int statusCode, f_2[] headers, byte[] responseBody, Throwable error);
}
