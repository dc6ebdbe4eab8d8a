// Stand-in for the HTTP library's response header (name and value).
package cz.msebera.android.httpclient;

/**
 * A class with public fields in this stub; the library's Header is an interface with getName and
 * getValue.
 */
public class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
