// Stand-in for the image loader's disk-cache file name generator; a plain marker, it names nothing.
package com.c.a.a.a.b;

public class c {
}
