// Stand-in for the image loader's task processing order.
package com.c.a.b.a;

public enum h {
    LIFO
}
