// Stand-in for the image loader's configuration builder: no image loader runs here, so the settings are not kept.
package com.c.a.b;

import android.content.Context;

import com.c.a.a.a.b.c;
import com.c.a.b.a.h;

public class l {
    public l(Context context) {
    }

    /** Thread priority. */
    public void b(int priority) {
    }

    /** Deny caching several sizes of one image in memory. */
    public void a() {
    }

    /** Disk cache file name generator. */
    public void b(c generator) {
    }

    /** Disk cache size in bytes. */
    public void f(int bytes) {
    }

    /** Task processing order. */
    public void a(h order) {
    }

    /** Builds the configuration. */
    public l c() {
        return this;
    }
}
