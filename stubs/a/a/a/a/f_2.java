// Stand-in for the HTTP library's response header (name and value).
package a.a.a.a;

public class f_2 {
    public final String name;
    public final String value;

    public f_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
