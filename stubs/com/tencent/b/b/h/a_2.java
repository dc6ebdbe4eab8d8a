// Stand-in for WeChat's pay request: the fields the server's pay parameters fill in.
package com.tencent.b.b.h;

public class a_2 {
    /** App id. */
    public String c;
    /** Partner id. */
    public String d;
    /** Prepay id. */
    public String e;
    /** Nonce. */
    public String f;
    /** Time stamp. */
    public String g;
    /** Package value. */
    public String h;
    /** Sign. */
    public String i;
    /** Extra data. */
    public String j;
}
