// Stand-in for the image loader singleton: nothing in the app loads images through it, so init does nothing.
package com.c.a.b;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 a() {
        return INSTANCE;
    }

    /** Initialises the loader with its configuration. */
    public void a(l configuration) {
    }
}
