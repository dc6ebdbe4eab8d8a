// Stand-in for WeChat's API (billing): WeChat is not installed here, so a request is kept unpaid and nothing is ever paid.
package com.tencent.b.b.i;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Every pay request sent, in order; none of them is paid. */
    public static final List<com.tencent.b.b.h.a_2> sent = new ArrayList<>();

    a_2() {
    }

    /** Sends a pay request to WeChat: not installed, so it is only kept and false is returned. */
    public boolean a(com.tencent.b.b.h.a_2 req) {
        sent.add(req);
        return false;
    }
}
