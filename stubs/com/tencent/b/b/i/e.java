// Stand-in for WeChat's API factory.
package com.tencent.b.b.i;

import android.content.Context;

public class e {
    /** Creates the API; the app id has no one to register with here. */
    public static a_2 a(Context context, String appId) {
        return new a_2();
    }
}
